/*
 * Turns update events into network calls. The constructor registers one processor under key 1 and
 * another under key 2 in the inherited eventProcessContainer. Each processor builds a request from
 * the event's user and version, and prepares a JSON body plus an encrypted string tagged with a
 * method name. It then gets an Observable from HttpService and posts it on the default EventBus
 * inside a RequestEvent carrying the same request and method name. Neither processor subscribes to
 * the Observable here; the receiver of the posted event handles the response.
 */
package com.velmemex.ehome.manager.common;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.event2.UpdateEvent;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.AppVersion;
import com.velmemex.ehome.model.UpGrate;
import com.velmemex.ehome.request.cpf.oauth.app_version.AppVersionRequest;
import com.velmemex.ehome.request.cpf.oauth.app_version.UpGrateRequest;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @Package: com.velmemex.ehome.manager.common
 * @Description: 更新管理
 */
public class UpdateManager extends BaseManager<UpdateEvent> {
    protected UpdateManager(Context context) {
        super(context);
        // The integer key picks the processor: an UpdateEvent routed with 1 runs the
        // version-control lookup, and one routed with 2 runs the version-list lookup.
        eventProcessContainer.put(1, new UpGrateProcess());
        eventProcessContainer.put(2, new AppVersionProcess());
    }

    private class UpGrateProcess implements IEventProcess<UpdateEvent> {
        @Override
        public void processEvent(UpdateEvent updateEvent) {
            UpGrateRequest request = new UpGrateRequest(updateEvent.getUser());
            request.setVersion(updateEvent.getVersion());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String s = SecureBodyFactory.encryptJson("ehome.app.version.control.get", request);
            Observable<UpGrate> upGrate = HttpApiManager.getInstance()
                    .getService(HttpService.class).requestUpGrate(s,body);
            RequestEvent requestEvent = new RequestEvent(upGrate,request,"ehome.app.version.control.get");
            // Only this single-result check turns off the loading indicator and the toast; the
            // list request below keeps the RequestEvent defaults.
            requestEvent.setNoLoading(true);
            requestEvent.setNoToast(true);
                EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }
    private class AppVersionProcess implements IEventProcess<UpdateEvent> {

        @Override
        public void processEvent(UpdateEvent baseEvent) {
            // The alias only renames the parameter. Both processors read nothing from the event
            // but getUser and getVersion.
            UpdateEvent updateEvent = baseEvent;
            AppVersionRequest request = new AppVersionRequest(updateEvent.getUser());
            request.setVersion(updateEvent.getVersion());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String s = SecureBodyFactory.encryptJson("ehome.app.version.list.get", request);
            Observable<List<AppVersion>> appVersion = HttpApiManager.getInstance()
                    .getService(HttpService.class).requestAppVersion(s,body);
            RequestEvent requestEvent = new RequestEvent(appVersion,request,"ehome.app.version.list.get");
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }
}
