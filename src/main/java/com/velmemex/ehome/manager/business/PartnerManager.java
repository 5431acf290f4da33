/*
 * Turns partner list, add and remove actions carried by a PartnerEvent into calls against the CPF
 * HttpService. The constructor registers three handlers under keys 1, 2 and 3. Each handler copies
 * event fields into a request object, serialises it to a JSON body, and derives an encrypted
 * string from the API method name plus that request. It then gets an Observable from the service
 * and posts it inside a RequestEvent on the default EventBus. No handler subscribes to the
 * Observable or keeps state between events.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.event.PartnerEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.Partner;
import com.velmemex.ehome.request.cpf.osys.partner.AddPartnerRequest;
import com.velmemex.ehome.request.cpf.osys.partner.PartnerListRequest;
import com.velmemex.ehome.request.cpf.osys.partner.RemovePartnerRequest;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 合作单位信息管理
 */

public class PartnerManager extends BaseManager<PartnerEvent> {

    protected PartnerManager(Context context) {
        super(context);
        // Each handler sits in the inherited eventProcessContainer under a fixed integer, so code
        // elsewhere that uses these numbers has to agree with this mapping.
        eventProcessContainer.put(1, new GetPartanerListProcess());
        eventProcessContainer.put(2, new AddPartanerProcess());
        eventProcessContainer.put(3, new RemovePartanerProcess());
    }

    private class GetPartanerListProcess implements IEventProcess<PartnerEvent> {
        @Override
        public void processEvent(PartnerEvent event) {
            PartnerListRequest request = new PartnerListRequest(event.getUser());
            // Beyond the user passed to the constructor, the list request carries only sysId,
            // taken from the event's partnerId.
            request.setSysId(event.getPartnerId());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            // One method name string labels both the encrypted string and the RequestEvent. The
            // encrypted string is passed to the service as the first argument, next to the plain
            // JSON body.
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.partner.list.get", request);
            Observable<List<Partner>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestPartnerList(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.partner.list.get");
            // The event's organization object becomes the callback carried by the RequestEvent,
            // and the result is flagged as cacheable.
            rEvent.setCallback(event.getOrganization());
            rEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    private class AddPartanerProcess implements IEventProcess<PartnerEvent> {
        @Override
        public void processEvent(PartnerEvent event) {
            AddPartnerRequest request = new AddPartnerRequest(event.getUser());
            request.setSysId(event.getPartnerId());
            // The request's partnerId takes the event's partnerName and its partnerSysId takes the
            // event's contact, while sysId takes the event's partnerId. A sender must fill the
            // event by this mapping rather than by the field names.
            request.setPartnerId(event.getPartnerName());
            request.setPartnerSysId(event.getContact());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.partner.add", request);
            Observable<Object> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddPartner(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.partner.add");
            rEvent.setCallback(event.getOrganization());
            rEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    private class RemovePartanerProcess implements IEventProcess<PartnerEvent> {
        @Override
        public void processEvent(PartnerEvent event) {
            RemovePartnerRequest request = new RemovePartnerRequest(event.getUser());
            // Removal sends only partnerId, again read from the event's partnerName, with no
            // sysId. The response is typed as plain Object.
            request.setPartnerId(event.getPartnerName());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.partner.delete", request);
            Observable<Object> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestRemovePartner(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.partner.delete");
            rEvent.setCallback(event.getOrganization());
            rEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }
}
