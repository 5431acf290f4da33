/*
 * Turns attention events into server calls. The constructor registers five processes under integer
 * codes 1 to 5 in the inherited eventProcessContainer; together they list, add and cancel
 * attention to users and to enterprises. Each process copies event fields into a request object
 * and builds a JSON body and a method string through SecureBodyFactory. It then takes an rx
 * Observable from the CPF HttpService and posts a RequestEvent, wrapped by GEvent.Builder, on the
 * default EventBus. Only the list process attaches a converter callback, and both cancel processes
 * mark their request as cacheable.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.AttentionUserConverter;
import com.velmemex.ehome.event.AttentionEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.AddAttention;
import com.velmemex.ehome.model.AttentionUser;
import com.velmemex.ehome.request.cpf.osys.attention_enterprise.AddEnterpriseAttentionRequest;
import com.velmemex.ehome.request.cpf.osys.attention_enterprise.CancelEnterpriseAttentionRequest;
import com.velmemex.ehome.request.cpf.osys.attention_user.AddAttentionRequest;
import com.velmemex.ehome.request.cpf.osys.attention_user.AttentionUserListRequest;
import com.velmemex.ehome.request.cpf.osys.attention_user.CancelAttentionRequest;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.ICacheIntercept;
import com.then.manager.core.IEventProcess;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注
 */

public class AttentionManager extends BaseManager<AttentionEvent> {

    /**
     * Code 1 lists, 2 adds and 3 cancels attention to a user; 4 adds and 5 cancels attention to an
     * enterprise.
     */
    protected AttentionManager(Context context) {
        super(context);

        // 获取列表
        eventProcessContainer.put(1, new GetAttentionListProcess());

        // 删除关注
        eventProcessContainer.put(3, new CancelAttentionProcess());

        // 添加关注
        eventProcessContainer.put(2, new AddAttentionProcess());

        // 添加关注 - 企业
        eventProcessContainer.put(4, new AddEnterpriseAttentionProcess());

        // 删除关注 - 企业
        eventProcessContainer.put(5, new CancelEnterpriseAttentionProcess());
    }


    // 添加关注
    private class AddEnterpriseAttentionProcess implements IEventProcess<AttentionEvent> {

        /**
         * Adds attention to an enterprise: the event's attentionName becomes the request's sysId
         * and its groupName becomes the enterpriseNumId. It calls the same requestAddAttention
         * endpoint as the user add process, so only the request type and the method name string
         * tell the two apart.
         */
        @Override
        public void processEvent(AttentionEvent event) {
            AddEnterpriseAttentionRequest request = new AddEnterpriseAttentionRequest(event.getUser());

            request.setSysId(event.getAttentionName());
            request.setEnterpriseNumId(event.getGroupName());

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            // The same method name literal is also passed to the RequestEvent two lines below, so
            // renaming it means changing both places.
            String method = SecureBodyFactory.encryptJson("ehome.osys.attention.enterprise.num.add", request);
            rx.Observable<AddAttention> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddAttention(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.osys.attention.enterprise.num.add");
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    // 删除关注
    private class CancelEnterpriseAttentionProcess implements IEventProcess<AttentionEvent> {

        /**
         * Cancels enterprise attention by id, and that id is read from the event's createTime
         * field. It shares requestCancelAttention with the user cancel process and differs only in
         * request type and method name.
         */
        @Override
        public void processEvent(AttentionEvent event) {
            CancelEnterpriseAttentionRequest request = new CancelEnterpriseAttentionRequest(event.getUser());

            request.setAttentionId(event.getCreateTime());

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.osys.attention.enterprise.num.delete", request);
            rx.Observable<AddAttention> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestCancelAttention(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.osys.attention.enterprise.num.delete");
            // Cancel requests are flagged cacheable, while both add processes leave the flag
            // unset.
            requestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }


    /**
     * Left empty, so this class adds no entries to cacheInterceptContainer; the list process gets
     * whatever the inherited container holds under key 1.
     */
    @Override
    protected void initCacheIntercept() {
    }


    // 添加关注
    private class AddAttentionProcess implements IEventProcess<AttentionEvent> {

        /**
         * Adds attention to a user from three event fields: attentionName is sent as sysId,
         * attentionId as userId and memo as attentionUserSysId. The reply is typed AddAttention,
         * the same type the enterprise add process uses.
         */
        @Override
        public void processEvent(AttentionEvent event) {
            AddAttentionRequest request = new AddAttentionRequest(event.getUser());

            request.setSysId(event.getAttentionName());
            request.setUserId(event.getAttentionId());
            request.setAttentionUserSysId(event.getMemo());

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.osys.attention.user.add", request);
            rx.Observable<AddAttention> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddAttention(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.osys.attention.user.add");
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    // 删除关注
    private class CancelAttentionProcess implements IEventProcess<AttentionEvent> {

        /**
         * Mirrors the enterprise cancel: the event's createTime supplies the attention id, the
         * endpoint is requestCancelAttention, and only the request class and method name differ.
         */
        @Override
        public void processEvent(AttentionEvent event) {
            CancelAttentionRequest request = new CancelAttentionRequest(event.getUser());

            request.setAttentionId(event.getCreateTime());

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.osys.attention.user.delete", request);
            rx.Observable<AddAttention> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestCancelAttention(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.osys.attention.user.delete");
            requestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    // 获取列表
    private class GetAttentionListProcess implements IEventProcess<AttentionEvent> {

        /**
         * Lists the users followed in the current session. The sysId comes from the static
         * MyApp.token rather than from the event, so the event supplies only its user and its
         * attention flag. This is the only process here that looks up a cache intercept and sets a
         * callback, a new AttentionUserConverter.
         */
        @Override
        public void processEvent(AttentionEvent event) {
            AttentionUserListRequest request = new AttentionUserListRequest(event.getUser());

            request.setSysId(MyApp.token);

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.osys.attention.user.list.get", request);
            rx.Observable<List<AttentionUser>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAllAttentionUser(method, requestBody);
            ICacheIntercept cacheIntercept = cacheInterceptContainer.get(1);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.osys.attention.user.list.get", cacheIntercept);
            requestEvent.setCallback(new AttentionUserConverter());
            // Caching is chosen per event: if getAttentionFlag() is true the posted request is
            // cacheable, and if it is false it is not.
            requestEvent.setCacheable(event.getAttentionFlag());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

}
