/*
 * Issues three project list queries: the organization's own projects, the project types of an
 * organization, and the projects of an organization filtered by type and status. Keys 1 to 3
 * select the handler. Each handler builds its request from getProjectDetail, fills the rest from
 * other event getters, encrypts it with the method name and posts the Observable inside a
 * cacheable RequestEvent. All three use getProjectLeader as the callback. The event getters feed
 * request fields whose names differ from theirs, so the mapping in each handler is the contract
 * for senders.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.event.ProjectEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.OrgProject;
import com.velmemex.ehome.model.OrgProjectType;
import com.velmemex.ehome.model.Project;
import com.velmemex.ehome.request.cpf.oc.project.OrgProjectSpecificListRequest;
import com.velmemex.ehome.request.cpf.oc.project.OrgProjectTypeListRequest;
import com.velmemex.ehome.request.cpf.osys.project.ProjectListRequest;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目信息管理
 */

public class ProjectManager extends BaseManager<ProjectEvent> {
    protected ProjectManager(Context context) {
        super(context);
        // Keys 1, 2 and 3 map to the self list, the type list and the filtered list, in that
        // order.
        eventProcessContainer.put(1, new GetProjectListProcess());
        eventProcessContainer.put(2, new GetProjectTypeListProcess());
        eventProcessContainer.put(3, new GetProjectSpecificListProcess());
    }

    private class GetProjectListProcess implements IEventProcess<ProjectEvent> {
        @Override
        public void processEvent(ProjectEvent projectEvent) {
            // getProjectDetail supplies the constructor argument for every request in this class.
            ProjectListRequest request = new ProjectListRequest(projectEvent.getProjectDetail());
            request.setSysId(projectEvent.getProjectId());
            // The page number comes from getProjectStatus and the page size from
            // getProjectStartTime. The project name comes from getProjectCode and the project
            // number from getProjectName.
            request.set_page(projectEvent.getProjectStatus());
            request.set_pageSize(projectEvent.getProjectStartTime());
            request.setProjectName(projectEvent.getProjectCode());
            request.setProjectNum(projectEvent.getProjectName());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit = SecureBodyFactory
                    .encryptJson("ehome.osys.org.project.self.list.get", request);
            Observable<List<Project>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class)
                    .requestProjectAll(secrit, body);
            RequestEvent rEvent =
                    new RequestEvent(apiCall, request, "ehome.osys.org.project.self.list.get");
            // Results go to the object returned by getProjectLeader and are marked cacheable, the
            // same as in the other two handlers.
            rEvent.setCallback(projectEvent.getProjectLeader());
            rEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    private class GetProjectTypeListProcess implements IEventProcess<ProjectEvent> {
        @Override
        public void processEvent(ProjectEvent projectEvent) {
            OrgProjectTypeListRequest request =
                    new OrgProjectTypeListRequest(projectEvent.getProjectDetail());
            // The type list needs only an organization id, which is read from getProjectEndTime.
            request.setOrgId(projectEvent.getProjectEndTime());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit =
                    SecureBodyFactory.encryptJson("ehome.org.project.type.list.get",
                            request);
            Observable<List<OrgProjectType>> apiCall =
                    HttpApiManager.getInstance().getCPFService(HttpService.class)
                            .requestOrgProjectTypeList(secrit, body);
            RequestEvent rEvent =
                    new RequestEvent(apiCall, request, "ehome.org.project.type.list.get");
            rEvent.setCallback(projectEvent.getProjectLeader());
            rEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }

    private class GetProjectSpecificListProcess implements IEventProcess<ProjectEvent> {
        @Override
        public void processEvent(ProjectEvent projectEvent) {
            OrgProjectSpecificListRequest request =
                    new OrgProjectSpecificListRequest(projectEvent.getProjectDetail());
            request.setOrgId(projectEvent.getProjectEndTime());
            // Type id comes from getProjectRemark and status from getProjectOwner. Paging and the
            // name fields follow the self list mapping, so an event whose projectStatus holds 2
            // and projectStartTime holds 20 asks for page 2 with page size 20.
            request.setProjectTypeId(projectEvent.getProjectRemark());
            request.setStatus(projectEvent.getProjectOwner());
            request.set_page(projectEvent.getProjectStatus());
            request.set_pageSize(projectEvent.getProjectStartTime());
            request.setProjectName(projectEvent.getProjectCode());
            request.setProjectNum(projectEvent.getProjectName());
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String secrit =
                    SecureBodyFactory.encryptJson("ehome.org.project.list.get", request);
            Observable<List<OrgProject>> apiCall =
                    HttpApiManager.getInstance().getCPFService(HttpService.class)
                            .requestOrgProjectList(secrit, body);
            RequestEvent rEvent =
                    new RequestEvent(apiCall, request, "ehome.org.project.list.get");
            rEvent.setCallback(projectEvent.getProjectLeader());
            rEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(rEvent));
        }
    }
}
