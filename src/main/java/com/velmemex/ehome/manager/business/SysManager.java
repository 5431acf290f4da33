/*
 * Loads the list of organizations the user belongs to (key 1) and a single organization's details
 * (key 2). Each handler encrypts its request with the method name and builds an explicit HttpUrl
 * from HttpApiManager.CPF_URL and CPF_PORT. It obtains HttpService for that url through
 * getService, instead of getCPFService as the other managers do. The Observable is posted in a
 * RequestEvent on the default EventBus. Neither handler sets a callback, cacheable or
 * forceRefresh.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.event.SysEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.Sys;
import com.velmemex.ehome.request.cpf.osys.SysInfoRequest;
import com.velmemex.ehome.request.cpf.osys.SysListRequest;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 单位信息管理
 */

public class SysManager extends BaseManager<SysEvent> {
    protected SysManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new GetSysListProcess());
        eventProcessContainer.put(2, new GetSysInfoProcess());
    }

    private class GetSysListProcess implements IEventProcess<SysEvent> {
        @Override
        public void processEvent(SysEvent event) {
            // The list request is built from getSysDetail alone, with no further fields set.
            SysListRequest request = new SysListRequest(event.getSysDetail());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.self.list.get", request);
            // The url is forced to plain http on CPF_URL and CPF_PORT. OkHttp's builder throws
            // IllegalArgumentException for a host it cannot parse or a port outside 1 to 65535.
            HttpUrl url = new HttpUrl.Builder().scheme("http")
                    .host(HttpApiManager.CPF_URL).port(HttpApiManager.CPF_PORT).build();
            Observable<List<Sys>> apiCall = HttpApiManager.getInstance().getService(HttpService.class, url).requestAllCompany(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.self.list.get");
            // No callback is attached, so whatever consumes this RequestEvent gets it without one.
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    private class GetSysInfoProcess implements IEventProcess<SysEvent> {
        @Override
        public void processEvent(SysEvent event) {
            SysInfoRequest request = new SysInfoRequest(event.getSysDetail());
            // The organization to fetch is named by getSysCode, which is sent as sysId.
            request.setSysId(event.getSysCode());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.get", request);
            HttpUrl url = new HttpUrl.Builder().scheme("http")
                    .host(HttpApiManager.CPF_URL).port(HttpApiManager.CPF_PORT).build();
            Observable<Sys> apiCall = HttpApiManager.getInstance().getService(HttpService.class, url).requestSys(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.get");
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }
}
