/*
 * Builds two member-list requests, one scoped by a target id and one by an application id, and
 * posts each on the EventBus as a RequestEvent. Key 1 looks up a cache interceptor under the
 * event's code and passes it, with the event's cache parameter, into the RequestEvent. Key 2 sets
 * the cacheable and force-refresh flags instead. Both replies are typed as lists of OrgMember.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;
import android.text.TextUtils;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.event.MemberEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.OrgMember;
import com.velmemex.ehome.request.cpf.oc.member.OrgMemberListRequest;
import com.velmemex.ehome.request.cpf.osys.member.OsysMemberListRequest;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.ICacheIntercept;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MemberManager extends BaseManager<MemberEvent> {
    protected MemberManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new GetOrgMemberListProcess());
        eventProcessContainer.put(2, new GetOsysMemberListProcess());
    }

    /**
     * Left empty, so this class puts nothing into cacheInterceptContainer. Whatever the key-1
     * lookup returns was not registered here.
     */
    @Override
    protected void initCacheIntercept() {

    }

    private class GetOrgMemberListProcess implements IEventProcess<MemberEvent> {
        @Override
        public void processEvent(MemberEvent memberEvent) {
            // The memberId slot supplies the target id of the listing, not the id of one member.
            String tagetId = memberEvent.getMemberId();
            OrgMemberListRequest orgMemberListRequest = new OrgMemberListRequest(memberEvent.getUser());
            orgMemberListRequest.setTargetId(tagetId);
            // isContainDept is set only when title is neither null nor empty. Otherwise the field
            // keeps whatever value the request object starts with.
            if (!TextUtils.isEmpty(memberEvent.getTitle())) {
                orgMemberListRequest.setIsContainDept(memberEvent.getTitle());
            }
            orgMemberListRequest.setTag(memberEvent.getEnabled());
            orgMemberListRequest.set_query(memberEvent.getRoles());

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(orgMemberListRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.org.member.list.get", orgMemberListRequest);

            Observable<List<OrgMember>> callOrgMemberList = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).reqeustAllOrgMember(bodySign, requestBody);
            Object param = memberEvent.getCacheParam();
            // This is the only handler in these managers that hands RequestEvent an interceptor
            // and a cache parameter. It sets neither cacheable nor forceRefresh.
            ICacheIntercept iCacheIntercept = cacheInterceptContainer.get(memberEvent.getCode());
            RequestEvent memberListRequestEvent = new RequestEvent(callOrgMemberList, orgMemberListRequest, "ehome.org.member.list.get", iCacheIntercept, param);
            memberListRequestEvent.setCallback(memberEvent.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(memberListRequestEvent));
        }
    }

    private class GetOsysMemberListProcess implements IEventProcess<MemberEvent> {
        @Override
        public void processEvent(MemberEvent memberEvent) {
            // Here memberName carries the application id, and memberCode carries the user name
            // used as a filter.
            String tagetId = memberEvent.getMemberName();
            String targetCode = memberEvent.getMemberCode();

            OsysMemberListRequest osysMemberRequest = new OsysMemberListRequest(memberEvent.getUser());
            osysMemberRequest.setSysId(tagetId);
            osysMemberRequest.setTag(memberEvent.getEnabled());
            osysMemberRequest.setUserName(targetCode);

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(osysMemberRequest);
            String bodySign = SecureBodyFactory.encryptJson("ehome.osys.member.list.get", osysMemberRequest);
            Observable<List<OrgMember>> callOrgMemberList = HttpApiManager.getInstance()
                    .getCPFService(HttpService.class).reqeustAllOsysMember(bodySign, requestBody);

            RequestEvent memberListRequestEvent = new RequestEvent(callOrgMemberList, osysMemberRequest, "ehome.osys.member.list.get");
            memberListRequestEvent.setCallback(memberEvent.getOrganization());
            memberListRequestEvent.setCacheable(true);
            memberListRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(memberListRequestEvent));

        }
    }
}
