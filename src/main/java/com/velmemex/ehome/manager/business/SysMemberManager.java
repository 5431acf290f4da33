/*
 * Serves member lookups for one organization: a member's base info, posts, frequent contacts,
 * superior leaders, and adding or deleting a designated contact. Six handlers are registered under
 * keys 1 to 6. Each builds a request from getMemberDetail plus other SysMemberEvent getters, makes
 * the body and encrypted string keyed by the method name, and posts the service Observable in a
 * RequestEvent on the default EventBus. Most use getMemberInfo as the callback. The post list uses
 * a new SysPostConverter instead, and only the contact list uses the secure JSON variants.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.converter.SysPostConverter;
import com.velmemex.ehome.event.SysMemberEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.ContactModel;
import com.velmemex.ehome.model.Leader;
import com.velmemex.ehome.model.SysMemberInfo;
import com.velmemex.ehome.model.SysPostName;
import com.velmemex.ehome.request.cpf.osys.member.SysMemberPostListRequest;
import com.velmemex.ehome.request.cpf.osys.member_base.SysMumberInfoRequest;
import com.velmemex.ehome.request.cpf.osys.member_contact.ContactRequest;
import com.velmemex.ehome.request.cpf.osys.member_contact_appointor.AddTargetRequest;
import com.velmemex.ehome.request.cpf.osys.member_contact_appointor.DeleteTargetRequest;
import com.velmemex.ehome.request.cpf.osys.member_relation.GetImmediateSuperiorLeadershipRequest;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 平台成员信息管理
 */

public class SysMemberManager extends BaseManager<SysMemberEvent> {
    protected SysMemberManager(Context context) {
        super(context);
        // Keys 1 to 6 select info, posts, contact list, delete, add and superior list, in that
        // order.
        eventProcessContainer.put(1, new GetMumberInfo());
        eventProcessContainer.put(2, new GetMumberPostListProcess());
        eventProcessContainer.put(3, new GetContactListProcess());
        eventProcessContainer.put(4, new DeleteTarget());
        eventProcessContainer.put(5, new AddTarget());
        eventProcessContainer.put(6, new GetRelationSupListProcess());
    }

    /**
     * 获取平台成员信息
     */
    private class GetMumberInfo implements IEventProcess<SysMemberEvent> {
        @Override
        public void processEvent(SysMemberEvent event) {
            SysMumberInfoRequest request = new SysMumberInfoRequest(event.getMemberDetail());
            // userId comes from getMemberId and sysId from getMemberName. The post and superior
            // list handlers use the same mapping.
            request.setUserId(event.getMemberId());
            request.setSysId(event.getMemberName());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.member.base.get", request);
            Observable<SysMemberInfo> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestSysMemberInfo(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.member.base.get");
            // Member info is neither cached nor force refreshed, unlike the contact and superior
            // lookups.
            rEvent.setCallback(event.getMemberInfo());
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    /**
     * 获取平台成员岗位信息
     */
    private class GetMumberPostListProcess implements IEventProcess<SysMemberEvent> {
        @Override
        public void processEvent(SysMemberEvent event) {
            SysMemberPostListRequest request = new SysMemberPostListRequest(event.getMemberDetail());
            request.setSysId(event.getMemberName());
            request.setUserId(event.getMemberId());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.member.post.list.get", request);
            Observable<List<SysPostName>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestPostList(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.member.post.list.get");
            // A fresh SysPostConverter is the callback here, which sets this handler apart from
            // the others that pass getMemberInfo.
            rEvent.setCallback(new SysPostConverter());
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    /**
     * 获取常用联系人
     */
    private class GetContactListProcess implements IEventProcess<SysMemberEvent> {
        @Override
        public void processEvent(SysMemberEvent event) {
            ContactRequest request = new ContactRequest(event.getMemberDetail());
            request.setSysId(event.getMemberName());
            // The contact list uses the secure body and secure encryption pair, and sysId is again
            // getMemberName.
            RequestBody body = SecureBodyFactory.buildSecureJsonBody(request);
            String secrit = SecureBodyFactory.encryptSecureJson("ehome.osys.member.contact.list.get", request);
            Observable<List<ContactModel>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestWorkPersonList(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.member.contact.list.get");
            rEvent.setCallback(event.getMemberInfo());
            rEvent.setCacheable(true);
            // forceRefresh together with cacheable marks this list for caching while also asking
            // for a refresh.
            rEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    /**
     * 删除通常联系人
     */
    private class DeleteTarget implements IEventProcess<SysMemberEvent> {
        @Override
        public void processEvent(SysMemberEvent event) {
            DeleteTargetRequest request = new DeleteTargetRequest(event.getMemberDetail());
            // The designated contact is identified by getMemberCode, sent as appointorId, within
            // the organization given by getMemberName.
            request.setAppointorId(event.getMemberCode());
            request.setSysId(event.getMemberName());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.member.contact.appointor.delete", request);
            Observable<Object> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestDeleteTargetPerson(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.member.contact.appointor.delete");
            rEvent.setCallback(event.getMemberInfo());
            rEvent.setForceRefresh(true);
            rEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    /**
     * 添加常用联系人
     */
    private class AddTarget implements IEventProcess<SysMemberEvent> {
        @Override
        public void processEvent(SysMemberEvent event) {
            // Add fills its request exactly like delete, from getMemberCode and getMemberName. The
            // request class and method name string are what differ between the two.
            AddTargetRequest request = new AddTargetRequest(event.getMemberDetail());
            request.setAppointorId(event.getMemberCode());
            request.setSysId(event.getMemberName());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.member.contact.appointor.add", request);
            Observable<Object> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestDeleteTargetPerson(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.member.contact.appointor.add");
            // As with delete, the result goes to getMemberInfo and is flagged both cacheable and
            // forceRefresh.
            rEvent.setCallback(event.getMemberInfo());
            rEvent.setForceRefresh(true);
            rEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    /**
     * 获取上级成员
     */
    private class GetRelationSupListProcess implements IEventProcess<SysMemberEvent> {
        @Override
        public void processEvent(SysMemberEvent event) {
            // The superior leader list is scoped by sysId from getMemberName and userId from
            // getMemberId. The result is cached and force refreshed like the contact list.
            GetImmediateSuperiorLeadershipRequest request = new GetImmediateSuperiorLeadershipRequest(event.getMemberDetail());
            request.setSysId(event.getMemberName());
            request.setUserId(event.getMemberId());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory.encryptJson("ehome.osys.member.relation.sup.list.get", request);
            Observable<List<Leader>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestGetImmediateSuperiorLeadershipList(secrit, body);
            RequestEvent rEvent = new RequestEvent(apiCall, request, "ehome.osys.member.relation.sup.list.get");
            rEvent.setCallback(event.getMemberInfo());
            rEvent.setCacheable(true);
            rEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }
}
