/*
 * Turns group-related GroupEvents into signed HTTP calls to the group, member and proclamation
 * endpoints of the CPF service. The constructor maps integer event codes to inner IEventProcess
 * handlers, and each handler deals with the event whose code it is registered under. Each handler
 * runs the same pipeline: build a request from the event's user, copy event fields into it,
 * serialize it with SecureBodyFactory.buildJsonBody, and sign it with encryptJson under a method
 * name. It then gets an rx Observable from HttpService, wraps it in a RequestEvent and posts it on
 * the default EventBus via GEvent.Builder. No handler subscribes to the Observable itself, so
 * running the call, caching and delivering the result are left to whoever receives the posted
 * GEvent.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.mapper.group.GroupMapper;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.AddGroup;
import com.velmemex.ehome.model.AddGroupAnnouncement;
import com.velmemex.ehome.model.DivGroupMember;
import com.velmemex.ehome.model.Group;
import com.velmemex.ehome.model.GroupAnncouncement;
import com.velmemex.ehome.request.cpf.osys.group.GroupAddRequest;
import com.velmemex.ehome.request.cpf.osys.group.GroupInfoRequest;
import com.velmemex.ehome.request.cpf.osys.group.GroupListRequest;
import com.velmemex.ehome.request.cpf.osys.group.GroupTransferRequest;
import com.velmemex.ehome.request.cpf.osys.group.UpdateCustomGroupRequest;
import com.velmemex.ehome.request.cpf.osys.group_member.DivGroupMemberListRequest;
import com.velmemex.ehome.request.cpf.osys.group_member.GroupAddMemberRequest;
import com.velmemex.ehome.request.cpf.osys.group_member.GroupRemoveMemberRequest;
import com.velmemex.ehome.request.cpf.osys.group_member.LeaveCustomRequest;
import com.velmemex.ehome.request.cpf.osys.group_proclamation.GroupAddAnnoucementRequest;
import com.velmemex.ehome.request.cpf.osys.group_proclamation.GroupAnnouncementRequest;
import com.velmemex.ehome.request.cpf.osys.group_proclamation.GroupDeleteAnnoucementRequest;
import com.velmemex.ehome.request.cpf.osys.meeting.AddMembersRequest;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.ICacheIntercept;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class GroupManager extends BaseManager<GroupEvent> {

    /**
     * Each key here must equal the code carried by the GroupEvent it should handle. Codes 1 to 8
     * and 10 to 16 are registered here; nothing is registered under 9.
     */
    protected GroupManager(Context context) {
        super(context);

        this.eventProcessContainer.put(3, new GetGroupListProcess());
        this.eventProcessContainer.put(1, new GetGroupInfoProcess());
        this.eventProcessContainer.put(2, new AddGroupProcess());
        this.eventProcessContainer.put(4, new AddGroupMemberProcess());
        this.eventProcessContainer.put(5, new GetOrgGroupListProcess());
        this.eventProcessContainer.put(6, new GetDivGroupListProcess());
        this.eventProcessContainer.put(8, new GroupRemoveMemberProcess());
        this.eventProcessContainer.put(7, new GroupTransferProcess());
        this.eventProcessContainer.put(10, new UpdateCustomGroupProcess());
        this.eventProcessContainer.put(11, new LeaveCustomGroupProcess());
        this.eventProcessContainer.put(12, new DisbandCustomGroupProcess());

        this.eventProcessContainer.put(13, new requestGroupAnnouncementList());
        this.eventProcessContainer.put(14, new requestAddGroupAnnouncement());
        this.eventProcessContainer.put(15, new requestDeleteGroupAnnouncement());
        this.eventProcessContainer.put(16,new requestAddMembersToGroup());
    }

    /**
     * Adds no group-specific intercepts, so the cacheInterceptContainer lookup in
     * GetGroupListProcess only finds what BaseManager installs.
     */
    @Override
    protected void initCacheIntercept() {
        super.initCacheIntercept();
    }

    /**
     * Fetches the list of groups the user has joined. It is the only handler here that looks up a
     * cache intercept by event code and attaches a GroupMapper as the result callback.
     */
    private class GetGroupListProcess implements IEventProcess<GroupEvent> {

        @Override
        public void processEvent(GroupEvent event) {
            GroupListRequest request = new GroupListRequest(event.getUser());
            // The sys id comes from the global MyApp.token, not from the event, so the token must
            // already be set when this event is fired.
            request.setSysId(MyApp.token);

            // The body is serialized here, before signing, from the fully filled request. A field
            // set on the request after this line would be missing from the body even if it reached
            // the signature, so all setters must run first. The same order holds in every handler.
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.self.join.list.get", request);
            Observable<List<Group>> call = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAllGroup(signo, body);

            // The lookup key is the event's own code, which is 3 for events routed here by the
            // constructor.
            ICacheIntercept intercept = GroupManager.this.cacheInterceptContainer.get(event.getCode());
            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.org.self.list.get", intercept);
            // GroupMapper is the callback that receives this call's result, unlike the handlers
            // that forward the caller's organization object.
            requestEvent.setCallback(new GroupMapper());

            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Requests one group's details by id. No cache or refresh flags are set, so RequestEvent's
     * defaults apply.
     */
    private class GetGroupInfoProcess implements IEventProcess<GroupEvent> {

        @Override
        public void processEvent(GroupEvent event) {
            GroupInfoRequest request = new GroupInfoRequest(event.getUser());
            request.setGroupId(event.getGroupId());

            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.get", request);
            Observable<Group> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestGroupInfo(signo, body);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.get");

            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Creates a group and posts the request marked both cacheable and force-refresh.
     */
    private class AddGroupProcess implements IEventProcess<GroupEvent> {

        @Override
        public void processEvent(GroupEvent event) {
            GroupAddRequest request = new GroupAddRequest(event.getUser());
            request.setSysId(event.getGroupName());
            request.setGroupName(event.getGroupDesc());

            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.add", request);
            Observable<AddGroup> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddGroup(signo, body);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.add");

            // Both flags are set together here and in the proclamation and batch-add handlers.
            // What they do is decided by the consumer of RequestEvent, not in this class.
            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Adds one member to a group. The user id is read from the event's groupLeader field and the
     * user name from its groupIcon field, so callers must fill those two fields for this code.
     */
    private class AddGroupMemberProcess implements IEventProcess<GroupEvent> {

        @Override
        public void processEvent(GroupEvent event) {
            GroupAddMemberRequest request = new GroupAddMemberRequest(event.getUser());
            request.setGroupId(event.getGroupId());
            request.setUserId(event.getGroupLeader());

            request.setUserName(event.getGroupIcon());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.member.add", request);
            Observable<Object> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddGroupMember(signo, body);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.member.add");

            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class GetOrgGroupListProcess implements IEventProcess<GroupEvent> {

        @Override
        public void processEvent(GroupEvent event) {

        }

    }

    /**
     * Lists the members of one group. The event's organization object is attached as the callback,
     * so the result goes to a handler the caller supplies rather than to a mapper built here.
     */
    private class GetDivGroupListProcess implements IEventProcess<GroupEvent> {

        @Override
        public void processEvent(GroupEvent event) {
            String orgId = event.getGroupId();
            DivGroupMemberListRequest request = new DivGroupMemberListRequest(event.getUser());
            request.setGroupId(orgId);
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.member.list.get", request);
            Observable<List<DivGroupMember>> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestDivGroupMember(signo, body);
            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.member.list.get");
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }

    }

    /**
     * Removes one member from a group, taking the user id from the event's groupLeader field. The
     * request is marked cacheable but not force-refresh.
     */
    private class GroupRemoveMemberProcess implements IEventProcess<GroupEvent> {

        @Override
        public void processEvent(GroupEvent event) {
            GroupRemoveMemberRequest request = new GroupRemoveMemberRequest(event.getUser());
            request.setGroupId(event.getGroupId());
            request.setUserId(event.getGroupLeader());

            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.member.delete", request);
            Observable<Object> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestGroupRemove(signo, body);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.member.delete");

            requestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Sends a transfer update for a group, taking the heir id from the event's groupTag field.
     */
    private class GroupTransferProcess implements IEventProcess<GroupEvent>{

        @Override
        public void processEvent(GroupEvent event) {
            GroupTransferRequest request = new GroupTransferRequest(event.getUser());
            request.setGroupId(event.getGroupId());
            request.setHeirId(event.getGroupTag());

            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.transfer.update", request);
            Observable<Object> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestGroupTransfer(signo, body);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.transfer.update");

            requestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Updates a custom group. The name comes from the event's groupDesc, the remark from
     * createTime and the mode from updateTime, so callers must put those values in these fields.
     */
    private class UpdateCustomGroupProcess implements IEventProcess<GroupEvent>{

        @Override
        public void processEvent(GroupEvent event) {
            UpdateCustomGroupRequest request = new UpdateCustomGroupRequest(event.getUser());
            request.setGroupId(event.getGroupId());
            request.setGroupName(event.getGroupDesc());
            request.setRemark(event.getCreateTime());
            request.setMode(event.getUpdateTime());

            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.update", request);
            Observable<Object> call = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustUpdateCustomGroup(signo, body);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.update");

            requestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Asks the server to remove the current user from a custom group. Only the group id is sent,
     * besides what the request takes from the user.
     */
    private class LeaveCustomGroupProcess implements IEventProcess<GroupEvent>{

        @Override
        public void processEvent(GroupEvent event) {
            LeaveCustomRequest request = new LeaveCustomRequest(event.getUser());
            request.setGroupId(event.getGroupId());

            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.member.quit.delete", request);
            Observable<Object> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestLeaveCustomGroup(signo, body);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.member.quit.delete");

            requestEvent.setCacheable(true);

            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Builds the same LeaveCustomRequest as the leave handler, carrying only the group id. Only
     * the signed method name and the HttpService call differ, so the two requests share one body
     * shape.
     */
    private class DisbandCustomGroupProcess implements IEventProcess<GroupEvent>{

        @Override
        public void processEvent(GroupEvent event) {
            LeaveCustomRequest request = new LeaveCustomRequest(event.getUser());
            request.setGroupId(event.getGroupId());

            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.delete", request);
            Observable<Object> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestDisbandCustomGroup(signo, body);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.delete");

            requestEvent.setCacheable(true);

            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Fetches a page of group proclamations. The target id comes from the event's sortNo, the page
     * number from remark and the page size from status. The caller's organization object receives
     * the list.
     */
    private class requestGroupAnnouncementList implements IEventProcess<GroupEvent> {

        @Override
        public void processEvent(GroupEvent event) {
            GroupAnnouncementRequest request = new GroupAnnouncementRequest(event.getUser());
            request.setTargetId(event.getSortNo());
            request.set_page(event.getRemark());
            request.set_pageSize(event.getStatus());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.proclamation.list.get", request);
            Observable<List<GroupAnncouncement>> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestGetGroupList(signo, body);
            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.proclamation.list.get");
            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Adds a proclamation to a target. The target id comes from sortNo and the proclamation text
     * from the event's ownerName field.
     */
    private class requestAddGroupAnnouncement implements IEventProcess<GroupEvent> {

        @Override
        public void processEvent(GroupEvent event) {
            GroupAddAnnoucementRequest request = new GroupAddAnnoucementRequest(event.getUser());
            request.setTargetId(event.getSortNo());
            request.setProclamation(event.getOwnerName());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.proclamation.add", request);
            Observable<AddGroupAnnouncement> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddGroupAnnouncement(signo, body);
            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.proclamation.add");
            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Deletes one proclamation, whose id is carried in the event's extra field. No group id is
     * sent.
     */
    private class requestDeleteGroupAnnouncement implements IEventProcess<GroupEvent> {

        @Override
        public void processEvent(GroupEvent event) {
            GroupDeleteAnnoucementRequest request = new  GroupDeleteAnnoucementRequest (event.getUser());
            request.setProclamationId(event.getExtra());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.proclamation.delete", request);
            Observable<Object> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestDeleteGroupAnnouncement(signo, body);
            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.proclamation.delete");
            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Adds several members in one call, taking the ids from getMemberIds. It uses the batch
     * member-add method rather than the single-member add of code 4.
     */
    private class requestAddMembersToGroup implements IEventProcess<GroupEvent>{

        @Override
        public void processEvent(GroupEvent event) {
            AddMembersRequest request = new AddMembersRequest(event.getUser());
            request.setGroupId(event.getGroupId());
            request.setUserIds(event.getMemberIds());

            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.osys.group.member.batch.add", request);
            Observable<Object> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestMembersAdd(signo, body);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.group.member.batch.add");

            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);
            requestEvent.setCallback(event.getOrganization());

            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }
}
