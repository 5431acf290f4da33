/*
 * Turns user events into server calls. The constructor maps event codes 1 to 5 to handlers for
 * user info, login, setting a QR code, getting a QR code and the self QR code. Each handler copies
 * event fields into a request object and builds a body and an encrypted header string from it
 * under one method name string. It then gets an Observable from HttpService, wraps all three in a
 * RequestEvent and posts it on the default EventBus. Login and self QR use
 * buildJsonBody/encryptJson and the others the Secure variants; only login uses getService rather
 * than getCPFService.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.LoginModel;
import com.velmemex.ehome.model.QR;
import com.velmemex.ehome.model.QRNoSec;
import com.velmemex.ehome.model.SelfQrCode;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.request.cpf.ac.UserInfoRequest;
import com.velmemex.ehome.request.cpf.oauth.login.LoginRequest;
import com.velmemex.ehome.request.cpf.osys.code.GetQRRequest;
import com.velmemex.ehome.request.cpf.osys.code.SelfQrRequest;
import com.velmemex.ehome.request.cpf.osys.code.SetQRRequest;
import com.velmemex.ehome.response.LoginResult;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UserManager extends BaseManager<UserEvent> {

    protected UserManager(Context context) {
        super(context);

        // Keys are event codes; a UserEvent whose code is outside 1 to 5 finds no handler
        // registered by this class.
        eventProcessContainer.put(2, new LoginProcess());
        eventProcessContainer.put(3, new SetQRProcess());
        eventProcessContainer.put(4, new GetQRProcess());
        eventProcessContainer.put(5, new SelfQrProcess());
        eventProcessContainer.put(1, new GetUserInfoProcess());
    }

    private class LoginProcess implements IEventProcess<UserEvent> {

        @Override
        public void processEvent(UserEvent event) {
            // Login passes a fresh LoginResult to the request, while every other handler here
            // passes event.getUserDetail().
            LoginRequest request = new LoginRequest(new LoginResult());

            request.setLoginName(event.getAccount());
            request.setPwd(event.getUserName());
            request.setVersion(event.getNickname());

            // The body and the header string come from the same request and use the same method
            // name that is later given to RequestEvent.
            RequestBody b = SecureBodyFactory.buildJsonBody(request);
            String c = SecureBodyFactory.encryptJson("ehome.ac.login.get", request);

            Observable<LoginModel> call = HttpApiManager.getInstance().getService(HttpService.class).login(c, b);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.ac.login.get");
            // Login is the only request in this class marked cacheable, and forceRefresh is set as
            // well.
            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);

            EventBus.getDefault().post(GEvent.Builder(requestEvent));

        }
    }

    private class SetQRProcess implements IEventProcess<UserEvent> {

        @Override
        public void processEvent(UserEvent event) {
            // The sys id sent with this request is read from the event's password field.
            String data = event.getPassword();
            SetQRRequest request = new SetQRRequest(event.getUserDetail());
            request.setSysId(data);

            RequestBody b = SecureBodyFactory.buildSecureJsonBody(request);
            String c = SecureBodyFactory.encryptSecureJson("ehome.osys.code.card.self.get", request);

            Observable<QR> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestSetQR(c, b);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.code.card.self.get");
            // The event's getUserInfo value becomes the RequestEvent callback; GetQR, SelfQr and
            // GetUserInfo pass it the same way.
            requestEvent.setCallback(event.getUserInfo());
            requestEvent.setForceRefresh(true);

            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class GetQRProcess implements IEventProcess<UserEvent> {

        @Override
        public void processEvent(UserEvent event) {
            GetQRRequest request = new GetQRRequest(event.getUserDetail());
            request.setSecCodeCard(event.getPosition());

            RequestBody b = SecureBodyFactory.buildSecureJsonBody(request);
            String c = SecureBodyFactory.encryptSecureJson("ehome.osys.code.card.decryption.get", request);

            Observable<QRNoSec> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestGetQR(c, b);

            // Unlike the other handlers, this one sets neither forceRefresh nor cacheable on its
            // request event.
            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.code.card.decryption.get");
            requestEvent.setCallback(event.getUserInfo());

            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class SelfQrProcess implements IEventProcess<UserEvent> {

        @Override
        public void processEvent(UserEvent event) {
            // Six event fields are reused as request fields: password to sysId, phone to mbDevId,
            // email to pipeCode, avatar to longitude, department to latitude and gender to
            // mbDevName.
            SelfQrRequest request = new SelfQrRequest(event.getUserDetail());
            request.setSysId(event.getPassword());
            request.setMbDevId(event.getPhone());
            request.setPipeCode(event.getEmail());
            request.setLongitude(event.getAvatar());
            request.setLatitude(event.getDepartment());
            request.setMbDevName(event.getGender());

            RequestBody b = SecureBodyFactory.buildJsonBody(request);
            String c = SecureBodyFactory.encryptJson("ehome.attendance.code.self.get", request);

            Observable<SelfQrCode> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestSelfQrCode(c, b);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.attendance.code.self.get");
            requestEvent.setCallback(event.getUserInfo());
            requestEvent.setForceRefresh(true);

            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class GetUserInfoProcess implements IEventProcess<UserEvent> {

        @Override
        public void processEvent(UserEvent event) {
            String id = event.getUserId();

            // The user id read from the event is set on a request that wraps the event's user
            // detail, as the other secure requests do.
            UserInfoRequest request = new UserInfoRequest(event.getUserDetail());
            request.setUserId(id);

            RequestBody b = SecureBodyFactory.buildSecureJsonBody(request);
            String c = SecureBodyFactory.encryptSecureJson("ehome.user.get", request);

            Observable<UserInfo> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestUserInfo(c, b);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.user.get");
            requestEvent.setCallback(event.getUserInfo());
            requestEvent.setForceRefresh(true);

            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }
}
