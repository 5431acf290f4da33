/*
 * Turns enterprise events into CPF requests. The constructor registers six processes under codes 1
 * to 6: the followed-enterprise list, the session's self list, an enterprise's contact list,
 * enterprise info, an enterprise search and a token refresh. Each process copies event fields into
 * a request, builds a JSON body and a method string with SecureBodyFactory, takes an Observable
 * from HttpService and posts a RequestEvent on the default EventBus. The two list processes keyed
 * on MyApp.token map results through EnterPriseMapper, while the other four pass them to
 * event.getOrganization(). Both paged requests always ask for page 1 with a page size of 20.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.EnterPriseEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.LoginModel;
import com.velmemex.ehome.mapper.enterprise.EnterPriseMapper;
import com.velmemex.ehome.model.EnterPrise;
import com.velmemex.ehome.model.EnterpriseContact;
import com.velmemex.ehome.request.cpf.oauth.token.RefreshTokenRequest;
import com.velmemex.ehome.request.cpf.oc.enterprise.EnterPriseInfoRequest;
import com.velmemex.ehome.request.cpf.oc.enterprise.EnterpriseSearchListRequest;
import com.velmemex.ehome.request.cpf.oc.enterprisecontacts.EnterpriseContactListRequest;
import com.velmemex.ehome.request.cpf.osys.attention_enterprise.EnterPriseListRequest;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业
 */

public class EnterPriseManager extends BaseManager<EnterPriseEvent> {

    protected EnterPriseManager(Context context) {
        super(context);

        eventProcessContainer.put(1, new GetEnterPriseListProcess());

        eventProcessContainer.put(2, new GetSelfEnterPriseListProcess());

        eventProcessContainer.put(3, new GetEnterPriseContactListProcess());

        eventProcessContainer.put(4, new GetEnterPriseInfoProcess());

        eventProcessContainer.put(5, new GetEnterPriseSearchListProcess());
        eventProcessContainer.put(6, new GetRefreshTokenProcess());
    }

    private class GetRefreshTokenProcess implements IEventProcess<EnterPriseEvent> {

        /**
         * Refreshes the session token through the requestBill endpoint. It sets both forceRefresh
         * and cacheable, the same pair the self enterprise list uses.
         */
        @Override
        public void processEvent(final EnterPriseEvent event) {
            RefreshTokenRequest request = new RefreshTokenRequest(event.getUser());
            // The refresh token is read from the event's enterprise address field. The result is
            // typed as LoginModel.
            request.setRefreshToken(event.getEnterpriseAddress());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.token.refresh.update", request);
            Observable<LoginModel> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestBill(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.token.refresh.update");
            requestEvent.setCallback(event.getOrganization());
            requestEvent.setForceRefresh(true);
            requestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class GetEnterPriseSearchListProcess implements IEventProcess<EnterPriseEvent> {

        /**
         * Searches enterprises by name, sending the event's enterpriseType as orgName. Page and
         * page size are strings fixed at "1" and "20", so only the first page of 20 is ever
         * requested; a later page would need another request with a different page value.
         */
        @Override
        public void processEvent(final EnterPriseEvent event) {
            EnterpriseSearchListRequest request = new EnterpriseSearchListRequest(event.getUser());
            request.set_page("1");
            request.set_pageSize("20");
            request.setOrgName(event.getEnterpriseType());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.org.enterprise.num.list.get", request);
            Observable<List<EnterPrise>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestSearchEnterpriseAll(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.org.enterprise.num.list.get");
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class GetEnterPriseInfoProcess implements IEventProcess<EnterPriseEvent> {

        /**
         * Loads one enterprise. Its id is read from the event's enterpriseName field and is sent
         * both as enterpriseNumId and as the request tag.
         */
        @Override
        public void processEvent(final EnterPriseEvent event) {
            String enterpriseNumId = event.getEnterpriseName();
            EnterPriseInfoRequest request = new EnterPriseInfoRequest(event.getUser());
            request.setEnterpriseNumId(enterpriseNumId);
            request.setTag(enterpriseNumId);
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.org.enterprise.num.get", request);
            Observable<EnterPrise> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestEnterPriseInfo(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.org.enterprise.num.get");
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class GetEnterPriseContactListProcess implements IEventProcess<EnterPriseEvent> {

        /**
         * Lists an enterprise's contacts, taking the id from enterpriseName as the info process
         * does and reusing it as the tag. Only page 1 with a size of 20 is requested, so a longer
         * contact list needs another request with a different page.
         */
        @Override
        public void processEvent(final EnterPriseEvent event) {
            String enterpriseNumId = event.getEnterpriseName();
            EnterpriseContactListRequest request = new EnterpriseContactListRequest(event.getUser());
            request.set_page("1");
            request.set_pageSize("20");
            request.setEnterpriseNumId(enterpriseNumId);
            request.setTag(enterpriseNumId);
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.org.enterprise.num.contact.user.list.get", request);
            Observable<List<EnterpriseContact>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAllEnterPriceContact(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.org.enterprise.num.contact.user.list.get");
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class GetSelfEnterPriseListProcess implements IEventProcess<EnterPriseEvent> {

        /**
         * Lists the enterprises tied to the session token, reusing EnterPriseListRequest and
         * requestAllEnterPrice from the followed list. The two differ only in the method name and
         * in this process setting cacheable and forceRefresh.
         */
        @Override
        public void processEvent(EnterPriseEvent event) {
            EnterPriseListRequest request = new EnterPriseListRequest(event.getUser());
            request.setSysId(MyApp.token);
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.osys.enterprise.num.self.list.get", request);
            Observable<List<EnterPrise>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAllEnterPrice(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.osys.enterprise.num.self.list.get");
            // A new EnterPriseMapper is created for each event rather than shared between
            // requests.
            requestEvent.setCallback(new EnterPriseMapper());
            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    // 获取关注的企业列表
    private class GetEnterPriseListProcess implements IEventProcess<EnterPriseEvent> {

        /**
         * Requests the followed enterprises for the session: sysId is MyApp.token rather than an
         * event field. Unlike the self list, this request sets neither cacheable nor forceRefresh.
         */
        @Override
        public void processEvent(EnterPriseEvent event) {

            EnterPriseListRequest request = new EnterPriseListRequest(event.getUser());
            request.setSysId(MyApp.token);
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.osys.attention.enterprise.num.list.get", request);
            Observable<List<EnterPrise>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAllEnterPrice(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.osys.attention.enterprise.num.list.get");
            requestEvent.setCallback(new EnterPriseMapper());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

}
