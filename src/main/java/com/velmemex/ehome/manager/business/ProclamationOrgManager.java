/*
 * Fetches one page of organization proclamations. The single handler, registered under key 1,
 * copies the event's proclamation id, page index and page size into a list request, builds the
 * JSON body and encrypted string from it, and posts the service Observable as a RequestEvent on
 * the default EventBus.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.event.ProclamationOrgEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.ProclamationOrg;
import com.velmemex.ehome.request.cpf.osys.proclamation.ProclamationOrgListRequest;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 公告管理
 */

public class ProclamationOrgManager extends BaseManager<ProclamationOrgEvent> {

    protected ProclamationOrgManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new GetProclamationOrgListProcess());
    }

    private class GetProclamationOrgListProcess implements IEventProcess<ProclamationOrgEvent> {
        @Override
        public void processEvent(ProclamationOrgEvent event) {
            ProclamationOrgListRequest request = new ProclamationOrgListRequest(event.getUser());
            request.setSysId(event.getProclamationId());
            // Page index and page size pass straight through from the event with no range check,
            // so the page base and row limit are whatever the sender supplies.
            request.set_page(event.getPageIndex());
            request.set_pageSize(event.getPageSize());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.proclamation.list.get", request);
            Observable<List<ProclamationOrg>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAllProclamationOrg(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.proclamation.list.get");
            // Unlike the other managers' list calls, this one does not set cacheable, so the
            // RequestEvent keeps its default for that flag.
            rEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }
}
