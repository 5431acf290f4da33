/*
 * Turns department events into CPF requests. The constructor registers seven processes under codes
 * 1 to 7, covering organization department lists, sub and superior lists, freelancer departments,
 * single department info, osys department sync and a composite request. Each process fills a
 * request from event fields, builds a body and a method string with SecureBodyFactory, gets an
 * Observable from HttpService and posts the wrapped RequestEvent on the default EventBus. Six of
 * the seven pass event.getOrganization() as the callback, so the caller supplies the result
 * handling; the department info process sets none. Only the department list process consults
 * cacheInterceptContainer.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.DeptEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.Dept;
import com.velmemex.ehome.model.SelfDept;
import com.velmemex.ehome.request.cpf.composite.CompositeRequest;
import com.velmemex.ehome.request.cpf.oc.dept.DeptInfoRequest;
import com.velmemex.ehome.request.cpf.oc.dept.DeptListRequest;
import com.velmemex.ehome.request.cpf.oc.dept.SubDeptListRequest;
import com.velmemex.ehome.request.cpf.oc.dept.SupDeptListRequest;
import com.velmemex.ehome.request.cpf.osys.dept.OsysDeptListRequest;
import com.velmemex.ehome.request.cpf.osys.dept.SelfDeptListRequest;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.ICacheIntercept;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 部门
 */

public class DeptManager extends BaseManager<DeptEvent> {
    protected DeptManager(Context context) {
        super(context);

        // 获取部门列表
        eventProcessContainer.put(1, new GetDeptListProcess());

        // 获取子部门列表
        eventProcessContainer.put(2, new GetChildDeptListProcess());

        // 获取自由职业者部门
        eventProcessContainer.put(3, new GetSelfDeptListProcess());


        //获取部门信息
        eventProcessContainer.put(4, new GetDeptInfoProcess());

        // 获取部门不分页上级列表
        eventProcessContainer.put(5, new GetSupDeptListProcess());

        //同步部门列表数据
        eventProcessContainer.put(6, new GetOsysDeptListProcess());

        // 组合请求
        eventProcessContainer.put(7, new GetCompositeProcess());


    }

    private class GetCompositeProcess implements IEventProcess<DeptEvent> {

        /**
         * Bundles several calls into one composite request, with event.getMembers() becoming the
         * request's complex field. The request is not sent through buildJsonBody: fastjson
         * serializes it with a filter, and it goes out as a text body with encryptText. The reply
         * is a raw List<Object> that the organization callback has to interpret.
         */
        @Override
        public void processEvent(final DeptEvent event) {
            CompositeRequest request = new CompositeRequest(event.getUser());
            request.setComplex(event.getMembers());

            PropertyFilter propertyFilter = new PropertyFilter() {
                //在这个里面写需要序列化的字段，可根据字段来过滤
                /**
                 * @param source 当前对象
                 * @param name   属性名称
                 * @param value  属性值
                 * @return 返回true需要序列化，返回false不需要序列化
                 */
                @Override
                public boolean apply(Object source, String name, Object value) {
                    // The comparison ignores case, so "response", "Response" and "RESPONSE" are
                    // all dropped. Every other property is serialized, whatever its value.
                    if (name.equalsIgnoreCase("response")) {
                        return false;
                    }
                    return true;
                }
            };

            // The request is serialized twice with the same filter, once for the body and once for
            // the method string, so both carry identical JSON. Changing the filter in only one
            // call would make the two strings differ.
            RequestBody requestBody = SecureBodyFactory.buildTextBody(JSON.toJSONString(request, propertyFilter));
            String method = SecureBodyFactory.encryptText("ehome.complex.list.get", JSON.toJSONString(request, propertyFilter));
            Observable<List<Object>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestComposite(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.complex.list.get");
            requestEvent.setCallback(event.getOrganization());
            // Composite results are marked cacheable.
            requestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class GetOsysDeptListProcess implements IEventProcess<DeptEvent> {

        /**
         * Syncs osys departments through the locals key and value: the event's deptId is sent as
         * sysId and its deptCode as deptName.
         */
        @Override
        public void processEvent(final DeptEvent event) {
            String key = event.getDeptId();
            String value = event.getDeptCode();

            OsysDeptListRequest request = new OsysDeptListRequest(event.getUser());

            request.setSysId(key);
            request.setDeptName(value);

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.osys.dept.list.get", request);
            Observable<List<Dept>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestOsysDeptList(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.osys.dept.list.get");
            requestEvent.setCallback(event.getOrganization());

            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    // 获取自由职务者部门
    private class GetSelfDeptListProcess implements IEventProcess<DeptEvent> {

        /**
         * Lists freelancer departments for the current session: sysId is the static MyApp.token
         * rather than an event field, and tag is always true.
         */
        @Override
        public void processEvent(DeptEvent event) {
            SelfDeptListRequest request = new SelfDeptListRequest(event.getUser());

            request.setSysId(MyApp.token);
            request.setTag(true);

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.osys.dept.self.list.get", request);
            Observable<List<SelfDept>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAllSelfDept(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.osys.dept.self.list.get");
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }


    // 获取部门列表
    private class GetDeptListProcess implements IEventProcess<DeptEvent> {

        /**
         * Lists an organization's departments, taking the org id from the event's deptName field.
         * It is the only process in this class that hands a cache intercept and a cache parameter
         * to RequestEvent.
         */
        @Override
        public void processEvent(final DeptEvent event) {
            String orgId = event.getDeptName();
            DeptListRequest request = new DeptListRequest(event.getUser());

            request.setOrgId(orgId);

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.org.dept.list.get", request);
            Observable<List<Dept>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAllDept(method, requestBody);
            // The intercept is looked up by the event's own code; for example, an event whose code
            // is 1 reads whatever the container stores under key 1.
            ICacheIntercept cacheIntercept = cacheInterceptContainer.get(event.getCode());
            Object param = event.getCacheParam();
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.org.dept.list.get", cacheIntercept, param);
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class GetSupDeptListProcess implements IEventProcess<DeptEvent> {

        /**
         * Lists the superior departments of the department whose id is the event's parentId. It
         * uses the same reqeustAllDept endpoint as the list and sub-list processes, so the three
         * differ only in request type and method name.
         */
        @Override
        public void processEvent(DeptEvent event) {
            String id = event.getParentId();

            SupDeptListRequest request = new SupDeptListRequest(event.getUser());

            request.setDeptId(id);

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.org.dept.all.sup.list.get", request);

            Observable<List<Dept>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAllDept(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.org.dept.all.sup.list.get");
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    // 获取子部门列表
    private class GetChildDeptListProcess implements IEventProcess<DeptEvent> {

        /**
         * Lists the sub-departments of the department given by the event's parentId, through the
         * same reqeustAllDept endpoint and Dept list type as the superior list.
         */
        @Override
        public void processEvent(DeptEvent event) {
            String id = event.getParentId();

            SubDeptListRequest request = new SubDeptListRequest(event.getUser());
            request.setDeptId(id);

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.org.dept.sub.list.get", request);

            Observable<List<Dept>> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAllDept(method, requestBody);
            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.org.dept.sub.list.get");
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    //获取部门信息
    private class GetDeptInfoProcess implements IEventProcess<DeptEvent> {

        /**
         * Fetches a single Dept for the id in the event's parentId. It is the only process in this
         * class that sets no callback, so the posted RequestEvent carries just the call, the
         * request and the method name.
         */
        @Override
        public void processEvent(DeptEvent event) {

            DeptInfoRequest request = new DeptInfoRequest(event.getUser());
            request.setDeptId(event.getParentId());

            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String method = SecureBodyFactory.encryptJson("ehome.org.dept.get", request);
            Observable<Dept> apiCall = HttpApiManager.getInstance().getCPFService(HttpService.class).requestDeptInfo(method, requestBody);

            RequestEvent requestEvent = new RequestEvent(apiCall, request, "ehome.org.dept.get");
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Left empty, so this class adds no intercepts to cacheInterceptContainer.
     */
    @Override
    protected void initCacheIntercept() {
    }
}
