/*
 * Describes one HTTP request for RequestManager: an RxJava Observable target, the BaseRequest, a
 * converter callback, and options for caching, tags, forced refresh and quiet handling. Every
 * constructor sets code 1 on the base event. They differ only in how much cache setup they add,
 * from none to a cache key, an intercept and a cache parameter. Fields left unset read null or
 * false, so isCacheable is false unless setCacheable(true) is called.
 */
package com.velmemex.ehome.event2;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.manager.common.http.RequestManager;
import com.velmemex.ehome.request.BaseRequest;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.ICacheIntercept;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class RequestEvent<T> extends BaseEvent {
    /**
     * The Observable is only stored; nothing in this class subscribes to it or runs it.
     */
    private rx.Observable target;
    private BaseRequest request;
    private String cacheKey;
    private boolean cacheable;
    private String requestTag;
    private String responseTag;
    private boolean forceRefresh;
    /** Set by UpdateManager for the silent version check; no screen reads them. */
    private boolean noLoading;
    private boolean noToast;
    public Converter2 getCallback() {
        return callback;
    }

    public void setCallback(Converter2 callback1) {
        this.callback = callback1;
    }

    private Converter2 callback;
    public RequestEvent(rx.Observable target,BaseRequest request){
        this.setTarget(target);
        this.setRequest(request);
        // Code 1 is set in every constructor; the two longest ones reach it by delegating to the
        // three-argument form.
        this.setCode(1);
    }

    public RequestEvent(rx.Observable target,BaseRequest request,String cacheKey){
        this.setTarget(target);
        this.setRequest(request);
        this.setCode(1);
        // cacheKey may be null; nothing here checks it, and the two-argument constructor leaves it
        // null.
        this.setCacheKey(cacheKey);
    }
    public RequestEvent(rx.Observable target,BaseRequest request,String cacheKey,ICacheIntercept intercept){
        // Delegation runs the three-argument constructor first, so target, request, code and cache
        // key are set before the intercept is attached.
        this(target, request, cacheKey);
        setCacheIntercept(intercept);
    }
    public RequestEvent(rx.Observable target,BaseRequest request,String cacheKey,ICacheIntercept intercept,Object cacheParam){
        this(target, request, cacheKey);
        setCacheIntercept(intercept);
        setCacheParam(cacheParam);
    }





    public void setRequest(BaseRequest request){
        this.request = request;
    }
    public void setTarget(rx.Observable target){
        this.target = target;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return RequestManager.class;
    }



    public rx.Observable getTarget() {
        return target;
    }



    public BaseRequest getRequest() {
        return request;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public String getResponseTag() {
        return responseTag;
    }

    /** The name RequestManager's image process (code 3) gives the downloaded file after "token-". */
    public void setResponseTag(String responseTag) {
        this.responseTag = responseTag;
    }

    /**
     * forceRefresh defaults to false and is only stored here.
     */
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void setNoLoading(boolean noLoading) {
        this.noLoading = noLoading;
    }

    public void setNoToast(boolean noToast) {
        this.noToast = noToast;
    }


}
