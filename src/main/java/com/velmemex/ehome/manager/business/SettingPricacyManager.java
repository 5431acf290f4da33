/*
 * Reads and edits a member's work contact details and privacy settings. It also lists and updates
 * designated contacts. Five handlers are registered under keys 2 to 6. Each one fills a request
 * from SettingPrivacyEvent getters, builds the body and encrypted string, and posts the service
 * Observable inside a RequestEvent on the default EventBus, with getPrivacyOwner as the callback.
 * Two handlers use the secure JSON variants of SecureBodyFactory and the rest use the plain ones.
 * Update and list handlers set forceRefresh together with cacheable.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;
import android.text.TextUtils;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.SettingPrivacyEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.SettingPrivacy;
import com.velmemex.ehome.model.TargetModel;
import com.velmemex.ehome.request.cpf.osys.member_base.PricacyUpdateRequest;
import com.velmemex.ehome.request.cpf.osys.member_contact.SettingPricacyRequest;
import com.velmemex.ehome.request.cpf.osys.member_contact.UpdateContactRequest;
import com.velmemex.ehome.request.cpf.osys.member_contact_appointor.TargetRequest;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 隐私设置管理
 */

public class SettingPricacyManager extends BaseManager<SettingPrivacyEvent> {
    protected SettingPricacyManager(Context context) {
        super(context);
        // Registration starts at key 2, and no handler is stored under key 1 in this manager.
        eventProcessContainer.put(2, new GetSettrinPricacy());
        eventProcessContainer.put(3, new PricacyUpdateProcess());
        eventProcessContainer.put(4, new PricacyAddProcess());
        eventProcessContainer.put(5, new TargetListProcess());
        eventProcessContainer.put(6, new UpdateContactProcess());

    }

    /**
     * 获取工作联系方式
     */
    private class GetSettrinPricacy implements IEventProcess<SettingPrivacyEvent> {
        @Override
        public void processEvent(SettingPrivacyEvent event) {
            // The event's privacy name is used as the user id for this lookup.
            String userId = event.getPrivacyName();
            SettingPricacyRequest request = new SettingPricacyRequest(event.getPrivacyDetail());
            // TextUtils.isEmpty is true for null and for an empty string, and in both cases the
            // app-wide MyApp.token is sent as sysId. Any other privacy id is sent unchanged.
            if (TextUtils.isEmpty(event.getPrivacyId()))
                request.setSysId(MyApp.token);
            else
                request.setSysId(event.getPrivacyId());
            request.setUserId(userId);
            // The same user id fills both userId and tag on the request.
            request.setTag(userId);
            // The body and the encrypted string both come from the secure pair of
            // SecureBodyFactory methods, unlike the update and add handlers below.
            RequestBody body = SecureBodyFactory.buildSecureJsonBody(request);
            String secrit = SecureBodyFactory.encryptSecureJson("ehome.osys.member.base.contact.get", request);
            Observable<SettingPrivacy> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestSettingPricacy(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.member.base.contact.get");
            // This fetch sets neither cacheable nor forceRefresh, so both flags keep their
            // RequestEvent defaults.
            rEvent.setCallback(event.getPrivacyOwner());
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    /**
     * 修改工作通讯隐私设置
     */
    private class PricacyUpdateProcess implements IEventProcess<SettingPrivacyEvent> {
        @Override
        public void processEvent(SettingPrivacyEvent event) {
            PricacyUpdateRequest request = new PricacyUpdateRequest(event.getPrivacyDetail());
            request.setSysId(event.getPrivacyId());
            // isHide is read from the event's description, number from its scope and orgId from
            // its level.
            request.setIsHide(event.getPrivacyDesc());
            request.setNumber(event.getPrivacyScope());
            request.setOrgId(event.getPrivacyLevel());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.member.base.update", request);
            Observable<Object> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestUpdatePricacy(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.member.base.update");
            rEvent.setCallback(event.getPrivacyOwner());
            rEvent.setCacheable(true);
            // forceRefresh is set together with cacheable here, whereas the add handler sets only
            // cacheable.
            rEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    /**
     * 新增工作通讯隐私设置
     */
    private class PricacyAddProcess implements IEventProcess<SettingPrivacyEvent> {
        @Override
        public void processEvent(SettingPrivacyEvent event) {
            // Add reuses PricacyUpdateRequest. Compared with update it also sets userId from
            // getPrivacyName and calls the org member base add method.
            PricacyUpdateRequest request = new PricacyUpdateRequest(event.getPrivacyDetail());
            request.setSysId(event.getPrivacyId());
            request.setUserId(event.getPrivacyName());
            request.setIsHide(event.getPrivacyDesc());
            request.setNumber(event.getPrivacyScope());
            request.setOrgId(event.getPrivacyLevel());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.org.member.base.add", request);
            Observable<Object> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddPricacy(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.org.member.base.add");
            rEvent.setCallback(event.getPrivacyOwner());
            rEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    /**
     * 获取特定联系人
     */
    private class TargetListProcess implements IEventProcess<SettingPrivacyEvent> {
        @Override
        public void processEvent(SettingPrivacyEvent event) {
            TargetRequest request = new TargetRequest(event.getPrivacyDetail());
            // The designated contact list is keyed only by sysId, taken from the event's privacy
            // id.
            request.setSysId(event.getPrivacyId());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.member.contact.appointor.list.get", request);
            Observable<List<TargetModel>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestTargetPersonList(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.member.contact.appointor.list.get");
            rEvent.setCallback(event.getPrivacyOwner());
            rEvent.setCacheable(true);
            rEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    /**
     * 修改常用联系人
     */
    private class UpdateContactProcess implements IEventProcess<SettingPrivacyEvent> {
        @Override
        public void processEvent(SettingPrivacyEvent event) {
            UpdateContactRequest request = new UpdateContactRequest(event.getPrivacyDetail());
            // contactId is read from getPrivacyValue, which no other handler here reads. isHide
            // again comes from the description.
            request.setContactId(event.getPrivacyValue());
            request.setIsHide(event.getPrivacyDesc());
            // Like the contact lookup, this update uses the secure body and secure encryption
            // pair.
            RequestBody body = SecureBodyFactory.buildSecureJsonBody(request);
            String secrit = SecureBodyFactory.encryptSecureJson("ehome.osys.member.contact.update", request);
            Observable<Object> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestUpdateWorkContactMethod(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.member.contact.update");
            rEvent.setCallback(event.getPrivacyOwner());
            rEvent.setCacheable(true);
            rEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }
}
