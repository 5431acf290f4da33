/*
 * Issues four organization requests through the EventBus: the full organization list, the user's
 * own list, the details of one organization, and its logo. Both list handlers fill sysId from the
 * static MyApp.token and use the same reqeustAllOrg service call; they differ in request class and
 * method name. Only the own-list handler marks its event cacheable and force-refreshed. The info
 * and logo handlers read the organization id from the orgName slot. The logo handler passes a new
 * AvatarConverter as its callback, while the other three pass the event's organization slot.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.AvatarConverter;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.Logo;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.request.cpf.oc.logo.OrgLogoRequest;
import com.velmemex.ehome.request.cpf.oc.org.OrgInfoRequest;
import com.velmemex.ehome.request.cpf.osys.org.OrgListRequest;
import com.velmemex.ehome.request.cpf.osys.org.SelfOrgListRequest;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class OrgManager extends BaseManager<OrgEvent> {
    protected OrgManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new GetOrgListProcess());
        eventProcessContainer.put(2, new GetSelfOrgListProcess());
        eventProcessContainer.put(3, new GetOrgInfoProcess());
        eventProcessContainer.put(4, new GetOrgLogoProcess());
    }

    private class GetOrgListProcess implements IEventProcess<OrgEvent> {
        @Override
        public void processEvent(OrgEvent orgEvent) {
            OrgListRequest orgListRequest = new OrgListRequest(orgEvent.getUser());
            // sysId comes from the static MyApp.token field rather than from the event, so it
            // takes whatever that field holds at the moment the event is processed.
            orgListRequest.setSysId(MyApp.token);
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(orgListRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.org.list.get", orgListRequest);
            Observable<List<Org>> callOrgList = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).reqeustAllOrg(bodySign, requestBody);

            RequestEvent requestEvent = new RequestEvent(callOrgList, orgListRequest, "ehome.osys.org.list.get");
            requestEvent.setCallback(orgEvent.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class GetSelfOrgListProcess implements IEventProcess<OrgEvent> {
        @Override
        public void processEvent(OrgEvent orgEvent) {
            SelfOrgListRequest orgListRequest = new SelfOrgListRequest(orgEvent.getUser());
            orgListRequest.setSysId(MyApp.token);
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(orgListRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.org.self.list.get", orgListRequest);
            // Uses the same reqeustAllOrg call as key 1, so both lists arrive as List<Org>. The
            // two differ only in request class and in the method name given to the sign and to
            // RequestEvent.
            Observable<List<Org>> callOrgList = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).reqeustAllOrg(bodySign, requestBody);

            RequestEvent requestEvent = new RequestEvent(callOrgList, orgListRequest, "ehome.osys.org.self.list.get");
            requestEvent.setCallback(orgEvent.getOrganization());
            // Only this handler in OrgManager sets the refresh and cache flags; key 1 leaves them
            // at their defaults.
            requestEvent.setForceRefresh(true);
            requestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class GetOrgInfoProcess implements IEventProcess<OrgEvent> {
        @Override
        public void processEvent(OrgEvent orgEvent) {
            OrgInfoRequest orgInfoRequest = new OrgInfoRequest(orgEvent.getUser());
            // The orgName slot carries the organization id here, and in the logo handler as well.
            orgInfoRequest.setOrgId(orgEvent.getOrgName());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(orgInfoRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.org.get", orgInfoRequest);
            Observable<Org> callOrgInfo = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestOrgInfo(bodySign, requestBody);
            RequestEvent orgInfoRequestEvent = new RequestEvent(callOrgInfo, orgInfoRequest, "ehome.org.get");
            orgInfoRequestEvent.setCallback(orgEvent.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(orgInfoRequestEvent));
        }
    }


    private class GetOrgLogoProcess implements IEventProcess<OrgEvent> {
        @Override
        public void processEvent(OrgEvent orgEvent) {
            OrgLogoRequest orgLogoRequest = new OrgLogoRequest(orgEvent.getUser());
            orgLogoRequest.setOrgId(orgEvent.getOrgName());
            // The same orgName value fills both orgId and tag.
            orgLogoRequest.setTag(orgEvent.getOrgName());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(orgLogoRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.org.logo.get", orgLogoRequest);
            Observable<Logo> callLogo = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).requestOrgLogo(bodySign, requestBody);
            RequestEvent LogoListRequestEvent = new RequestEvent(callLogo, orgLogoRequest, "ehome.org.logo.get");
            // A new AvatarConverter is the callback here instead of the event's organization slot.
            // From the OrgEvent, only the user and orgName are used.
            LogoListRequestEvent.setCallback(new AvatarConverter());
            EventBus.getDefault().post(GEvent.Builder(LogoListRequestEvent));
        }
    }
}
