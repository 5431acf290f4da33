/*
 * Sends user feedback. The constructor registers one process under code 1, which copies two event
 * fields into a FeedbackRequest, builds the JSON body and method string, and posts the
 * RequestEvent on the default EventBus with caching enabled.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.event.FeedBackEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.request.cpf.app.feedback.FeedbackRequest;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 反馈
 */

public class FeedBackManager extends BaseManager<FeedBackEvent> {

    protected FeedBackManager(Context context) {
        super(context);
        // 添加反馈
        eventProcessContainer.put(1, new FeedBackAddProcess());
    }

    // 添加反馈
    private class FeedBackAddProcess implements IEventProcess<FeedBackEvent> {

        /**
         * The request's content is read from the event's feedBackId and its version from the
         * event's content. The reply is typed only as Object, so no model class is bound to it.
         */
        @Override
        public void processEvent(FeedBackEvent event) {
            FeedbackRequest request = new FeedbackRequest(event.getUser());

            request.setContent(event.getFeedBackId());
            request.setVersion(event.getContent());

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.app.feedback.add", request);
            Observable<Object> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestFeedBackAdd(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.app.feedback.add");
            requestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

}
