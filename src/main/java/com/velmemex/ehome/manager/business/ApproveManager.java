/*
 * Turns each approval-workflow ApproveEvent into a prepared network call and posts it on the
 * default EventBus; it does not run the call itself. The constructor registers twenty handlers in
 * the inherited eventProcessContainer, one per integer code. Eighteen handlers follow one path:
 * build a typed request from the event's user object, serialise it twice through
 * SecureBodyFactory, get an rx Observable from HttpApiManager's HttpService, wrap it in a
 * RequestEvent and post it through GEvent.Builder. The upload and download handlers instead split
 * a signed URL taken from getReason and report progress by changing the event's user object and
 * posting it again.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;
import android.text.TextUtils;

import com.velmemex.ehome.activity.JsBridge.AttachmentUploadEvent;
import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.api.req.progress.ProgressRequestBody;
import com.velmemex.ehome.api.req.progress.ProgressRequestBody.UploadProgressListener;
import com.velmemex.ehome.api.req.progress.ProgressResponseBody.DownloadProgressListener;
import com.velmemex.ehome.approval.detail.ApproveMoreInfoFragment.AttachmentDownloadResp;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.util.DigestUtils;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.Approval;
import com.velmemex.ehome.model.ApprovalProcessInstanceAttachment;
import com.velmemex.ehome.model.ApprovalProcessInstanceDownloadURL;
import com.velmemex.ehome.model.ApprovalProcessInstanceUploadURL;
import com.velmemex.ehome.model.ApprovalRecord;
import com.velmemex.ehome.model.ApproveModel;
import com.velmemex.ehome.model.ApproveTypeModel;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.LastApprove;
import com.velmemex.ehome.model.Procdef;
import com.velmemex.ehome.model.ProcessTask;
import com.velmemex.ehome.model.ProcessTaskCount;
import com.velmemex.ehome.model.ProcessTaskDetails;
import com.velmemex.ehome.model.Procins;
import com.velmemex.ehome.request.file.DownFileRequest;
import com.velmemex.ehome.request.file.UploadFileRequest;
import com.velmemex.ehome.request.workflow.approve.attachment.ApprovalProcessInstanceAttachmentRequest;
import com.velmemex.ehome.request.workflow.approve.attachment.ApprovalProcessInstanceDownloadURLRequest;
import com.velmemex.ehome.request.workflow.approve.attachment.ApprovalProcessInstanceUploadURLRequest;
import com.velmemex.ehome.request.workflow.approve.his_task.ApprovalRecordRequest;
import com.velmemex.ehome.request.workflow.approve.his_task.FinishApproveListRequest;
import com.velmemex.ehome.request.workflow.approve.his_task.LastApproveRequest;
import com.velmemex.ehome.request.workflow.approve.model.ApprovalModelListRequest;
import com.velmemex.ehome.request.workflow.approve.model.ApprovelModelRequest;
import com.velmemex.ehome.request.workflow.approve.model_type.ApprovalModelTypeListRequest;
import com.velmemex.ehome.request.workflow.approve.procdef.ProcdefRequest;
import com.velmemex.ehome.request.workflow.approve.procins.ApproveCancelRequest;
import com.velmemex.ehome.request.workflow.approve.procins.ApproveListRequest;
import com.velmemex.ehome.request.workflow.approve.procins.ProcinsRequest;
import com.velmemex.ehome.request.workflow.approve.task.ApprovalProcessRequest;
import com.velmemex.ehome.request.workflow.approve.task.AssigneeApproveListRequest;
import com.velmemex.ehome.request.workflow.approve.task.ProcessTaskCountRequest;
import com.velmemex.ehome.request.workflow.approve.task.ProcessTaskDetailsRequest;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Typed to ApproveEvent, so every handler receives the same event class. Handlers read their
 * inputs through getters whose names often do not match the value carried, for example
 * getStartTime holding a process instance id. Nothing in this class subscribes to the Observables
 * it creates.
 */
public class ApproveManager extends BaseManager<ApproveEvent> {

    /**
     * Each code from 1 to 20 gets exactly one handler instance, created here and shared by every
     * event that carries that code. None of the handler classes has fields, so a call keeps no
     * state between events beyond what it reads from its own event. Codes 13 to 20 have no label
     * here; the registered classes show they are model, process definition, upload URL, download
     * URL, attachment list, upload, download and task count.
     */
    protected ApproveManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new GetApproveListProcess());//获取审批列表
        eventProcessContainer.put(2, new GetLastApproveProcess());//获取上一审批人
        eventProcessContainer.put(3, new GetAssigneeApproveListProcess());//获取待办审批列表
        eventProcessContainer.put(4, new GetProcinsProcess());//获取实例
        eventProcessContainer.put(5, new GetApprovelRecordListProcess());//获取审批记录
        eventProcessContainer.put(6, new ApprovelAgreeProcess());//普通意见
        eventProcessContainer.put(7, new ApprovelDisAgreeProcess());//驳回意见
        eventProcessContainer.put(8, new ApprovelCancelProcess());//取消流程
        eventProcessContainer.put(9, new GetApprovelModelTypeListProcess());//审批模型种类
        eventProcessContainer.put(10, new GetApprovelModelListProcess());//所有审批模型
        eventProcessContainer.put(11, new GetFinishApproveListProcess());//获取已完成的流程
        eventProcessContainer.put(12, new GetProcessTaskDetailsProcess());//获取任务详情
        eventProcessContainer.put(13, new GetApprovelModelProcess());
        eventProcessContainer.put(14, new GetProcdefProcess());
        eventProcessContainer.put(15, new GetApprovalProcessInstanceUploadURLProcess());
        eventProcessContainer.put(16, new GetApprovalProcessInstanceDownloadURLProcess());
        eventProcessContainer.put(17, new GetApprovalProcessInstanceAttachmentListProcess());
        eventProcessContainer.put(18, new ApproveAttachmentUploadProcess());
        eventProcessContainer.put(19, new ApproveAttachmentDownLoadProcess());
        eventProcessContainer.put(20, new GetProcessTaskCountProcess());

    }

    /**
     * 下载
     */
    private class ApproveAttachmentDownLoadProcess implements IEventProcess<ApproveEvent> {

        /**
         * Downloads one attachment from a signed URL held in getReason. getUser does double duty:
         * it is the user passed to DownFileRequest, and it is also the AttachmentDownloadResp that
         * receives progress updates.
         */
        @Override
        public void processEvent(final ApproveEvent event) {
            // getFileId fills three slots: the file id, the target id and the request tag. The
            // same id is passed to getFileService below.
            DownFileRequest request = new DownFileRequest(event.getUser());
            request.setFileId(event.getFileId());
            request.setTargetId(event.getFileId());
            request.setTag(event.getFileId());
            DownloadProgressListener listener = new DownloadProgressListener() {
                @Override
                public void update(final long totalBytes, final long contentLength, final boolean done, final Object tag) {
                    // Every update casts getUser to AttachmentDownloadResp, so a user of any other
                    // type fails with ClassCastException on the first callback. The same object is
                    // changed and posted again on each update; no new object is created.
                    AttachmentDownloadResp resp = (AttachmentDownloadResp) event.getUser();
                    long len = Long.valueOf(resp.getTotalBytes());
                    // Transferred bytes are capped at the response's expected total. With an
                    // expected total of 1000 and 1200 bytes reported, 1000 is stored; with 400
                    // reported, 400 is stored.
                    resp.setTransferredBytes(totalBytes > len ? len : totalBytes);
                    EventBus.getDefault().post(resp);
                }
            };
            // The signed URL is split by hand. For "h/base/dir/f.pdf?k1=v1&k2=v2", bashPath is
            // "h/base/dir", preBashPath is "h/base/" (the service base), path is "dir" and name is
            // "f.pdf". Then k1=v1 and k2=v2 become the two query parameters. A '/' inside the
            // query would move every lastIndexOf("/") result into the query.
            String fullPath = event.getReason();
            String bashPath = fullPath.substring(0, fullPath.lastIndexOf("/"));
            String preBashPath = bashPath.substring(0, bashPath.lastIndexOf("/")) + "/";
            String path = bashPath.substring(bashPath.lastIndexOf("/") + 1, bashPath.length());
            String name = fullPath.substring(fullPath.lastIndexOf("/") + 1, fullPath.indexOf("?"));
            // These substrings need '?', '=' and '&' all present, with the first '=' after the
            // '?'. If one is missing, indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException. Only the first and last parameters are read: in
            // "a=1&b=2&c=3", a=1 and c=3 are kept and b=2 is dropped.
            String sign1 = fullPath.substring(fullPath.lastIndexOf("?") + 1, fullPath.indexOf("="));
            String signValue1 = fullPath.substring(fullPath.indexOf("=") + 1, fullPath.indexOf("&"));
            String sign2 = fullPath.substring(fullPath.lastIndexOf("&") + 1, fullPath.lastIndexOf("="));
            String signValue2 = fullPath.substring(fullPath.lastIndexOf("=") + 1);
            // If both parameters have the same name, HashMap keeps only the second value.
            Map<String, String> params = new HashMap<>();
            params.put(sign1, signValue1);
            params.put(sign2, signValue2);
            // Unlike the workflow calls, the encrypted body here carries a null method name. It
            // goes to commonDownload along with the path segment, the file name and the two query
            // parameters.
            String body = SecureBodyFactory.encryptJson(null, request);
            SecureBodyFactory.buildJsonBody(request);
            // getFileService gets the progress listener, the file id and preBashPath as the base.
            // The progress reporting is therefore attached to the service, not to the body, which
            // is the reverse of the upload handler.
            Observable<ResponseBody> call = HttpApiManager.getInstance().getFileService(HttpService.class, listener, request.getFileId(), preBashPath).commonDownload(path, name, params, body);
            RequestEvent downloadEvent = new RequestEvent(call, request, null);
            // getNextNode is used as a file name in the upload handler; here it becomes the
            // download event's request tag.
            downloadEvent.setRequestTag(event.getNextNode());
            downloadEvent.setCode(2);
            EventBus.getDefault().post(GEvent.Builder(downloadEvent));
        }

    }

    private class ApproveAttachmentUploadProcess implements IEventProcess<ApproveEvent> {

        /**
         * Uploads the local file at getFilePath to a signed URL held in getReason. getNextNode
         * supplies the file name, and getFileId the local id that each progress event carries.
         */
        @Override
        public void processEvent(final ApproveEvent event) {
            com.logging.core.Logger.log("文件测试：开始请求上传");
            final File file = new File(event.getFilePath());
            String fileHash = null;
            // If hashing throws, the stack trace is printed and the request still goes out with a
            // null file hash.
            try {
                fileHash = DigestUtils.fileMd5(event.getFilePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            UploadFileRequest request = new UploadFileRequest(event.getUser());
            request.setFileName(event.getNextNode());
            request.setFileHash(fileHash);
            // This raw multipart body is not sent directly. It is wrapped in ProgressRequestBody
            // below, and the wrapped body is the one passed to commonUpload, so progress callbacks
            // fire while it is written.
            RequestBody requestBody = SecureBodyFactory.buildMultipartBody(file, request, event.getNextNode());
            UploadProgressListener listener = new UploadProgressListener() {
                @Override
                public void onProgress(final long totalBytes, final long contentLength, int id, final String tag) {
                    long fileSize;
                    // Progress is capped at File.length(). For a missing file that length is 0, so
                    // every update then reports 0.
                    fileSize = totalBytes > file.length() ? file.length() : totalBytes;
                    // The cast requires getUser to be an AttachmentUploadEvent; any other type
                    // throws ClassCastException on the first update. The same object is changed
                    // and posted again each time.
                    AttachmentUploadEvent resp = (AttachmentUploadEvent) event.getUser();
                    resp.setFileSize(fileSize);
                    // Setting getFileId as the local id on every update ties each posted progress
                    // event to the local file it belongs to.
                    resp.setLocalId(event.getFileId());
                    EventBus.getDefault().post(resp);
                    com.logging.core.Logger.log("文件上传：onProgress");
                }
            };
            String body = SecureBodyFactory.encryptJson(null, request);
            // The file id is also the progress id handed to ProgressRequestBody.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, listener, event.getFileId());
            String fullPath = event.getReason();
            // Here the base keeps its trailing slash. For "h/up/obj?k1=v1&k2=v2", bashPath is
            // "h/up/" and path is "obj", taken from the last '/' to the last '?'. The query is
            // then split exactly as in the download handler and needs the same '?', '=' and '&'.
            String bashPath = fullPath.substring(0, fullPath.lastIndexOf("/") + 1);
            String path = fullPath.substring(bashPath.length(), fullPath.lastIndexOf("?"));
            String sign1 = fullPath.substring(fullPath.lastIndexOf("?") + 1, fullPath.indexOf("="));
            String signValue1 = fullPath.substring(fullPath.indexOf("=") + 1, fullPath.indexOf("&"));
            String sign2 = fullPath.substring(fullPath.lastIndexOf("&") + 1, fullPath.lastIndexOf("="));
            String signValue2 = fullPath.substring(fullPath.lastIndexOf("=") + 1);
            Map<String, String> params = new HashMap<>();
            params.put(sign1, signValue1);
            params.put(sign2, signValue2);
            // Unlike the download, getFileService receives only the base; the progress listener
            // travels inside progressRequestBody instead.
            Observable<CommonUploadFile> call = HttpApiManager.getInstance().getFileService(HttpService.class, bashPath).commonUpload(path, params, body, progressRequestBody);
            // Uses the two-argument RequestEvent. An upload therefore sets no method name,
            // callback or cache flags, unlike every workflow handler.
            RequestEvent uploadEvent = new RequestEvent(call, request);
            EventBus.getDefault().post(GEvent.Builder(uploadEvent));
        }

    }

    /**
     * 获取附件列表
     */
    private class GetApprovalProcessInstanceAttachmentListProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            // The process instance id travels in getStartTime. The cancel, record,
            // process-instance and last-approver handlers read it the same way.
            ApprovalProcessInstanceAttachmentRequest request = new ApprovalProcessInstanceAttachmentRequest(event.getUser());
            request.setProcessInstanceId(event.getStartTime());
            request.setTag(event.getAttachments());
            // The request is serialised twice. buildJsonBody gives the RequestBody, and
            // encryptJson gives an encrypted string keyed by the method name; both go into the
            // service call. The same method name appears three times (encryptJson, the
            // RequestEvent and the literal passed to both), and all eighteen workflow handlers
            // keep the three copies identical.
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.attachment.list.get", request);
            Observable<List<ApprovalProcessInstanceAttachment>> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestProcessInstanceAttachmentList(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.attachment.list.get");
            // getOrganization supplies the callback in all eighteen workflow handlers.
            taskEvent.setCallback(event.getOrganization());
            // Cacheable with a forced refresh, the combination used by most of the lookups and by
            // the agree, disagree, pending-list, my-list and task-count handlers.
            taskEvent.setCacheable(true);
            taskEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取附件下载链接
     */
    private class GetApprovalProcessInstanceDownloadURLProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            ApprovalProcessInstanceDownloadURLRequest request = new ApprovalProcessInstanceDownloadURLRequest(event.getUser());
            // Besides the user, only the attachment id is copied into the request.
            request.setAttachmentId(event.getAttachmentId());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.attachment.download.url.get", request);
            Observable<ApprovalProcessInstanceDownloadURL> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestProcessInstanceDownloadURL(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.attachment.download.url.get");
            taskEvent.setCallback(event.getOrganization());
            taskEvent.setCacheable(true);
            taskEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取附件上传链接
     */
    private class GetApprovalProcessInstanceUploadURLProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            // No event field except the user reaches this request, so the upload URL depends only
            // on what the user object supplies.
            ApprovalProcessInstanceUploadURLRequest request = new ApprovalProcessInstanceUploadURLRequest(event.getUser());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.attachment.upload.url.get", request);
            Observable<ApprovalProcessInstanceUploadURL> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestProcessInstanceUploadURL(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.attachment.upload.url.get");
            taskEvent.setCallback(event.getOrganization());
            taskEvent.setCacheable(true);
            taskEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取流程定义
     */
    private class GetProcdefProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            // The process definition key travels in getSortOrder.
            String processDefinitionKey = event.getSortOrder();
            ProcdefRequest request = new ProcdefRequest(event.getUser());
            request.setProcessDefinitionKey(processDefinitionKey);
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.procdef.get", request);
            Observable<Procdef> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestProcdef(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.procdef.get");
            taskEvent.setCallback(event.getOrganization());
            taskEvent.setCacheable(true);
            taskEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取审批模型
     */
    private class GetApprovelModelProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            // The model id travels in getApproveId.
            String id = event.getApproveId();
            ApprovelModelRequest request = new ApprovelModelRequest(event.getUser());
            request.setId(id);
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.model.get", request);
            Observable<ApproveModel> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestApproveModel(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.model.get");
            taskEvent.setCallback(event.getOrganization());
            taskEvent.setCacheable(true);
            taskEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取任务详情
     */
    private class GetProcessTaskDetailsProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            ProcessTaskDetailsRequest request = new ProcessTaskDetailsRequest(event.getUser());
            // The task id travels in getContent, the same getter the agree and disagree handlers
            // use for their task id.
            String id = event.getContent();
            request.setTaskId(id);
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.task.get", request);
            Observable<ProcessTaskDetails> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestProcessTaskDetails(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.task.get");
            taskEvent.setCallback(event.getOrganization());
            taskEvent.setCacheable(true);
            taskEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取审批模型列表
     */
    private class GetApprovelModelListProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            // The name filter comes from getSortField.
            String nameLike = event.getSortField();
            ApprovalModelListRequest request = new ApprovalModelListRequest(event.getUser());
            // The remaining filters are copied as they stand, null included. getApplyTime feeds
            // setSubspended and getRemark feeds setDeployed.
            request.setSysId(event.getType());
            request.setOrgId(event.getOrgId());
            request.setSubspended(event.getApplyTime());
            request.setDeployed(event.getRemark());
            // TextUtils.isEmpty treats null and "" alike, so either one leaves nameLike at the
            // request's default; a non-empty value such as "leave" is set.
            if (!TextUtils.isEmpty(nameLike))
                request.setNameLike(nameLike);
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.model.list.get", request);
            Observable<List<ApproveModel>> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).reqeustAllApproveModel(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.model.list.get");
            // Only cacheable is set here, with no forced refresh. The model type list and cancel
            // handlers do the same, while the record, process-instance, finished-list and
            // last-approver handlers set neither flag.
            taskEvent.setCacheable(true);
            taskEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取所有审批model类别
     */
    private class GetApprovelModelTypeListProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            ApprovalModelTypeListRequest request = new ApprovalModelTypeListRequest(event.getUser());
            // Filters by the same sysId and orgId getters as the model list, but with no name,
            // suspended or deployed filters.
            request.setSysId(event.getType());
            request.setOrgId(event.getOrgId());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.model.type.list.get", request);
            Observable<List<ApproveTypeModel>> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).reqeustAllApproveTypeModel(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.model.type.list.get");
            taskEvent.setCallback(event.getOrganization());
            taskEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 取消流程
     */
    private class ApprovelCancelProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            ApproveCancelRequest request = new ApproveCancelRequest(event.getUser());
            // Cancelling needs only the process instance id, and the response is untyped (Object).
            request.setProcessInstanceId(event.getStartTime());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.procins.cancel", request);
            Observable<Object> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestApprovalCancel(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.procins.cancel");
            taskEvent.setCallback(event.getOrganization());
            taskEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 驳回意见
     */
    private class ApprovelDisAgreeProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            // Has the same request shape as the agree handler: task id from getContent, comment
            // text from getApplicantName. Only the method name and the service method differ, so a
            // change to how the request is filled must be made in both handlers.
            ApprovalProcessRequest request = new ApprovalProcessRequest(event.getUser());
            request.setTaskId(event.getContent());
            request.setComment(event.getApplicantName());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.task.disagree", request);
            Observable<Object> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestApprovalUnAgree(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.task.disagree");
            taskEvent.setCallback(event.getOrganization());
            taskEvent.setCacheable(true);
            taskEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 普通意见
     */
    private class ApprovelAgreeProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            // getApplicantName supplies the comment text, not a name.
            ApprovalProcessRequest request = new ApprovalProcessRequest(event.getUser());
            request.setTaskId(event.getContent());
            request.setComment(event.getApplicantName());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.task.complete", request);
            Observable<Object> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestApprovalAgree(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.task.complete");
            taskEvent.setCacheable(true);
            taskEvent.setForceRefresh(true);
            taskEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取审批流程处理记录
     */
    private class GetApprovelRecordListProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            ApprovalRecordRequest request = new ApprovalRecordRequest(event.getUser());
            request.setProcessInstanceId(event.getStartTime());
            // sysId comes from getType in every handler here that sets it.
            request.setSysId(event.getType());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.his.task.list.get", request);
            Observable<List<ApprovalRecord>> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestApprovalRecordAll(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.his.task.list.get");
            taskEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    private class GetProcinsProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            // Fetches one process instance by its id. No cache flags are set, so the RequestEvent
            // defaults apply.
            ProcinsRequest request = new ProcinsRequest(event.getUser());
            request.setProcessInstanceId(event.getStartTime());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.procins.get", request);
            Observable<Procins> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestProcins(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.procins.get");
            taskEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取已完成的审批列表
     */
    private class GetFinishApproveListProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            // The finished list is filtered only by sysId and start user, and sends no page or
            // page size, unlike the pending list and the my-approvals list.
            FinishApproveListRequest request = new FinishApproveListRequest(event.getUser());
            request.setSysId(event.getType());
            // event.getStatus() carries the start user id.
            request.setStartUserId(event.getStatus());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.his.procins.list.get", request);
            Observable<List<Approval>> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestHisApproveAll(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.his.procins.list.get");
            taskEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取待办审批列表
     */
    private class GetAssigneeApproveListProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            AssigneeApproveListRequest request = new AssigneeApproveListRequest(event.getUser());
            request.setSysId(event.getType());
            // The optional filters are copied only when non-empty, so null and "" both leave the
            // request default. assignee comes from getEndTime, approve from getFilterType, the
            // process instance id from getStartTime and the candidate user from getBeginDate.
            if (!TextUtils.isEmpty(event.getEndTime())) {
                request.setAssignee(event.getEndTime());
            }
            // Zero means unset here. pageIndex 0 becomes page 1 and pageSize 0 becomes 10, while
            // pageIndex 3 with pageSize 50 passes through unchanged. Negative values are not
            // corrected.
            if (event.getPageIndex() != 0) {
                request.set_page(event.getPageIndex());
            } else {
                request.set_page(1);
            }
            if (event.getPageSize() != 0) {
                request.set_pageSize(event.getPageSize());
            } else {
                request.set_pageSize(10);
            }
            if (!TextUtils.isEmpty(event.getFilterType())) {
                request.setApprove(event.getFilterType());
            }
            if (!TextUtils.isEmpty(event.getStartTime())) {
                request.setProcessInstanceId(event.getStartTime());
            }
            if (!TextUtils.isEmpty(event.getBeginDate())) {
                request.setCandidateUserId(event.getBeginDate());
            }
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.task.list.get", request);
            Observable<List<ProcessTask>> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestAssigneeApproveAll(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.task.list.get");
            taskEvent.setCallback(event.getOrganization());
            taskEvent.setCacheable(true);
            taskEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取上一审批人id
     */
    private class GetLastApproveProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            // Built from the process instance id and sysId only. No cache flags are set.
            LastApproveRequest request = new LastApproveRequest(event.getUser());
            request.setProcessInstanceId(event.getStartTime());
            request.setSysId(event.getType());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.his.task.last.get", request);
            Observable<LastApprove> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestLastApprove(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.his.task.last.get");
            taskEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * 获取我的审批列表
     */
    private class GetApproveListProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            ApproveListRequest request = new ApproveListRequest(event.getUser());
            // startUserId comes from getStatus, notifyUserId from getFinishDate and searchForMy
            // from getFlowId. Each is copied even when null or empty.
            request.setStartUserId(event.getStatus());
            request.setNotifyUserId(event.getFinishDate());
            request.setSearchForMy(event.getFlowId());
            request.setSysId(event.getType());
            // Follows the pending list's defaults except for the size: 0 gives page 1 and 20 rows
            // here, against 10 rows in the pending list.
            if (event.getPageIndex() != 0) {
                request.set_page(event.getPageIndex());
            } else {
                request.set_page(1);
            }
            if (event.getPageSize() != 0) {
                request.set_pageSize(event.getPageSize());
            } else {
                request.set_pageSize(20);
            }
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.procins.list.get", request);
            Observable<List<Approval>> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestCheckLanchAll(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.procins.list.get");
            taskEvent.setCallback(event.getOrganization());
            taskEvent.setCacheable(true);
            taskEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    private class GetProcessTaskCountProcess implements IEventProcess<ApproveEvent> {

        @Override
        public void processEvent(ApproveEvent event) {
            ProcessTaskCountRequest request = new ProcessTaskCountRequest(event.getUser());
            request.setSysId(event.getType());
            // Uses the same candidate-user and approve getters as the pending list but copies them
            // unconditionally. An empty or null value is therefore set on the request, where the
            // pending list would leave that field untouched. No paging fields are set.
            request.setCandidateUserId(event.getBeginDate());
            request.setApprove(event.getFilterType());
            RequestBody requestBody = SecureBodyFactory.buildJsonBody(request);
            String body = SecureBodyFactory.encryptJson("ehome.workflow.task.list.count.get", request);
            Observable<ProcessTaskCount> call = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestProcessTaskCount(body, requestBody);
            RequestEvent taskEvent = new RequestEvent(call, request, "ehome.workflow.task.list.count.get");
            taskEvent.setCallback(event.getOrganization());
            taskEvent.setCacheable(true);
            taskEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

}
