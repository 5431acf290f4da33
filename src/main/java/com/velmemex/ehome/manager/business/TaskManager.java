/*
 * Turns task-related events into workflow and file-service requests. The constructor files one
 * handler object under each integer key in the inherited eventProcessContainer. Each handler reads
 * the TaskEvent fields it needs and copies them into a request object built from the event's
 * detail. Many TaskEvent fields carry values unrelated to their names: title holds the sysId,
 * serial the orgId, sourceType the job id. The handler then builds a body and a header from the
 * request, gets an Observable from HttpService, wraps both in a RequestEvent and posts it on the
 * default EventBus. Attachment downloads and uploads instead cut a file-service address out of the
 * event's file URL, and they report progress by changing the event's detail object and posting it
 * again.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;
import android.text.TextUtils;

import com.velmemex.ehome.activity.meeting.attachment.MeetingAttachmentPresenter;
import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.api.req.progress.ProgressRequestBody;
import com.velmemex.ehome.api.req.progress.ProgressResponseBody;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.AddJobAttachment;
import com.velmemex.ehome.model.ApplyDelay;
import com.velmemex.ehome.model.AuditingModel;
import com.velmemex.ehome.model.CheckStateModel;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.Delay;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.model.JobAttachmentDetails;
import com.velmemex.ehome.model.JobCount;
import com.velmemex.ehome.model.JobLog;
import com.velmemex.ehome.model.JobOperator;
import com.velmemex.ehome.model.NewTask;
import com.velmemex.ehome.model.OperatorType;
import com.velmemex.ehome.model.ProgressWorkTask;
import com.velmemex.ehome.model.TaskAttachmentList;
import com.velmemex.ehome.model.TaskInfoModel;
import com.velmemex.ehome.model.WorkTaskModel;
import com.velmemex.ehome.model.WorkTaskUploadURL;
import com.velmemex.ehome.request.file.DownFileRequest;
import com.velmemex.ehome.request.file.UploadFileRequest;
import com.velmemex.ehome.request.workflow.job.FinishTaskListRequest;
import com.velmemex.ehome.request.workflow.job.JobChildListRequest;
import com.velmemex.ehome.request.workflow.job.JobCountRequest;
import com.velmemex.ehome.request.workflow.job.JobDelRequest;
import com.velmemex.ehome.request.workflow.job.JobListRequest;
import com.velmemex.ehome.request.workflow.job.JobRequest;
import com.velmemex.ehome.request.workflow.job.JobTransferRequest;
import com.velmemex.ehome.request.workflow.job.JobUpdateRequest;
import com.velmemex.ehome.request.workflow.job.JoinChildListRequest;
import com.velmemex.ehome.request.workflow.job.JoinProjectRequest;
import com.velmemex.ehome.request.workflow.job.NewTaskRequest;
import com.velmemex.ehome.request.workflow.job.ProgressWorkTaskRequest;
import com.velmemex.ehome.request.workflow.job.TaskSearchRequest;
import com.velmemex.ehome.request.workflow.job.application.CancelDelayRequest;
import com.velmemex.ehome.request.workflow.job.application.DelayCheckRequest;
import com.velmemex.ehome.request.workflow.job.application.DelayListRequest;
import com.velmemex.ehome.request.workflow.job.application.DelayRequest;
import com.velmemex.ehome.request.workflow.job.application.JobApplyDelayRequest;
import com.velmemex.ehome.request.workflow.job.attachment.AddJobAttachmentRequest;
import com.velmemex.ehome.request.workflow.job.attachment.DeleteJobAttachmentRequest;
import com.velmemex.ehome.request.workflow.job.attachment.JobAttachmentDetailsRequest;
import com.velmemex.ehome.request.workflow.job.attachment.JobAttachmentListRequest;
import com.velmemex.ehome.request.workflow.job.attachment.WorkTaskUploadURLRequest;
import com.velmemex.ehome.request.workflow.job.attention.AddAttentionTaskRequest;
import com.velmemex.ehome.request.workflow.job.attention.DeleteAttentionTaskRequest;
import com.velmemex.ehome.request.workflow.job.check.JobCheckRequest;
import com.velmemex.ehome.request.workflow.job.check.WorkTaskActivationRequest;
import com.velmemex.ehome.request.workflow.job.check.WorkTaskRequest;
import com.velmemex.ehome.request.workflow.job.log.JobLogListRequest;
import com.velmemex.ehome.request.workflow.job.msg.TaskInfoRequest;
import com.velmemex.ehome.request.workflow.job.operator.JobOperatorRequest;
import com.velmemex.ehome.request.workflow.job.operator.TaskMemberChangeRequest;
import com.velmemex.ehome.request.workflow.job.operator.TaskPersonDeleteRequest;
import com.velmemex.ehome.request.workflow.job.operator.TypeSpecifiedTaskOperatingPersonnelRequest;
import com.velmemex.ehome.request.workflow.job.progress.JobUpdateProgressRequest;
import com.velmemex.ehome.request.workflow.job.progress.TastProgressWorkHourRequest;
import com.velmemex.ehome.task.attachment.TaskAttachmentFragment;
import com.velmemex.ehome.util.DigestUtils;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.viewmodel.newtask.JoinProjectViewModel;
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
 * 任务管理
 */
public class TaskManager extends BaseManager<TaskEvent> {

    /**
     * Each handler is stored under its own integer key, and no two handlers share a key. The keys
     * run from 1 to 40 and 19 is not used. The handlers are inner classes with no fields of their
     * own. Each one works only from its TaskEvent argument and posts its result to the default
     * EventBus, so one instance per key can serve any number of events. A new handler needs a key
     * that is not taken yet.
     */
    protected TaskManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new GetJobListProcess());
        eventProcessContainer.put(2, new GetJobCountProcess());
        eventProcessContainer.put(3, new GetJobOperatorProcess());
        eventProcessContainer.put(4, new GetJobLogProcess());
        eventProcessContainer.put(5, new GetJobProcess());
        eventProcessContainer.put(6, new JobUpdateProgressProcess());
        eventProcessContainer.put(7, new JobApplyDelayProcess());
        eventProcessContainer.put(8, new GetDelayListProcess());
        eventProcessContainer.put(9, new JobUpdateProcess());
        eventProcessContainer.put(10, new DelayCancelProcess());
        eventProcessContainer.put(11, new JobDelProcess());
        eventProcessContainer.put(12, new DelayCheckProcess());
        eventProcessContainer.put(13, new JobCheckProcess());
        eventProcessContainer.put(14, new JobCreateProcess());
        eventProcessContainer.put(15, new GetJobChildListProcess());
        eventProcessContainer.put(16, new GetFinishJobListProcess());
        eventProcessContainer.put(17, new ChangeMemberProcess());
        eventProcessContainer.put(18, new JobTransferProcess());
        eventProcessContainer.put(20, new WorkTaskActivationProcess());
        eventProcessContainer.put(21, new TypeSpecifiedTaskOperatingPersonnelProcess());
        eventProcessContainer.put(22, new GetWorkAuditingPersonnelProcess());
        eventProcessContainer.put(23, new ProgressWorkTaskProcess());
        eventProcessContainer.put(24, new UpdateProgressWorkHourProcess());
        eventProcessContainer.put(25, new GetSearchTaskListProcess());
        eventProcessContainer.put(26, new GetAddFollowTaskProcess());
        eventProcessContainer.put(27, new GetDeleteFollowTaskProcess());
        eventProcessContainer.put(28, new GetDelayTaskProcess());
        eventProcessContainer.put(29, new AddJobAttachmentProcess());
        eventProcessContainer.put(30, new DeleteJobAttachmentProcess());
        eventProcessContainer.put(31, new GetJobAttachmentListProcess());
        eventProcessContainer.put(32, new GetJobAttachmentDetailsProcess());
        eventProcessContainer.put(33, new DeletePersonByTypeProcess());
        eventProcessContainer.put(34, new JoinProjectProcess());
        eventProcessContainer.put(35, new GetJoinChildListProcess());
        eventProcessContainer.put(36, new GetWorkTaskUploadURLProcess());
        eventProcessContainer.put(37, new AddFilePlatformJobAttachmentProcess());
        eventProcessContainer.put(38, new TaskAttachmentDownLoadProcess());
        eventProcessContainer.put(39, new GetTaskInfoList());
        eventProcessContainer.put(40, new MeetingAttachmentDownLoadProcess());
    }

    /**
     * 任务流信息
     */
    private class GetTaskInfoList implements IEventProcess<TaskEvent> {

        /**
         * Fetches the message list of one job, with the job id taken from sourceType as in most
         * job handlers here. The local version constant feeds both the header and the
         * RequestEvent, so the two cannot name different calls. The reply is typed as a list of
         * TaskInfoModel, and the event's leader is passed on as the callback.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.msg.list.get";

            TaskInfoRequest taskInfoRequest = new TaskInfoRequest(taskEvent.getDetail());
            taskInfoRequest.setJobId(taskEvent.getSourceType());

            // The body and the header are made from the same request after all of its fields are
            // set. The version goes into the header only. Any new field must be set above these
            // two lines, and every JSON handler below keeps this order.
            RequestBody body = SecureBodyFactory.buildJsonBody(taskInfoRequest);
            String header = SecureBodyFactory.encryptJson(version, taskInfoRequest);
            Observable<List<TaskInfoModel>> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestTaskInfoList(header, body);
            // The RequestEvent carries the unstarted Observable together with the request and the
            // version. The callback comes from the event's leader, and the request is both
            // cacheable and force-refreshed.
            RequestEvent<List<TaskInfoModel>> event = new RequestEvent<>(api, taskInfoRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            // Nothing subscribes to the Observable here. It is only wrapped in a GEvent and posted
            // on the default EventBus, and running it is left to whatever receives that GEvent.
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 会议附件 -- 下载
     */
    private class MeetingAttachmentDownLoadProcess implements IEventProcess<TaskEvent> {

        /**
         * Downloads a meeting attachment from a file service whose address is cut out of the
         * event's file URL. The event's detail must be a
         * MeetingAttachmentPresenter.DownloadAttachmentResponse, because it seeds the
         * DownFileRequest and the progress listener casts it back. A detail of any other type
         * fails with a ClassCastException at the first progress update.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            DownFileRequest request = new DownFileRequest(taskEvent.getDetail());
            // Each progress update changes the same response object and posts it again, so
            // subscribers see one object whose downloaded count grows. The count is capped at the
            // total size. With a total of 1000, 400 bytes read reports 400 and 1200 reports 1000.
            // readTime, isDone and result are ignored, so completion is not signalled through this
            // object.
            ProgressResponseBody.DownloadProgressListener downListener = new ProgressResponseBody.DownloadProgressListener() {
                @Override
                public void update(long downloadSize, long readTime, boolean isDone, Object result) {
                    MeetingAttachmentPresenter.DownloadAttachmentResponse response
                            = (MeetingAttachmentPresenter.DownloadAttachmentResponse) taskEvent.getDetail();
                    Long fileSize = Long.valueOf(response.getTotalSize());
                    response.setDownloaded(downloadSize > fileSize ? fileSize : downloadSize);
                    EventBus.getDefault().post(response);
                }
            };

            // url: <baseUrl>/<service>/<fileName>?<key1>=<value1>&<key2>=<value2>
            String url = taskEvent.getFileUrl();
            // For h/x/svc/a.pdf?k1=v1&k2=v2, path is h/x/svc, baseUrl is h/x/ and the service is
            // svc. The file name is a.pdf, elf1 is k1 with elfValue1 v1, and elf2 is k2 with
            // fileId v2. The URL needs a '?' after its last '/' and exactly two key=value pairs
            // joined by one '&'. A missing '?', '=' or '&' makes substring throw
            // StringIndexOutOfBoundsException, and an '=' or '&' inside a value moves the cut
            // points.
            String path = url.substring(0, url.lastIndexOf("/"));
            String baseUrl = path.substring(0, path.lastIndexOf("/")) + "/";
            String downServiceName = path.substring(path.lastIndexOf("/") + 1, path.length());
            String downFileName = url.substring(url.lastIndexOf("/") + 1, url.indexOf("?"));
            String elf1 = url.substring(url.lastIndexOf("?") + 1, url.indexOf("="));
            String elfValue1 = url.substring(url.indexOf("=") + 1, url.indexOf("&"));
            String elf2 = url.substring(url.lastIndexOf("&") + 1, url.lastIndexOf("="));
            String fileId = url.substring(url.lastIndexOf("=") + 1);

            // The two query pairs go back into a map under their own keys, so the service call
            // repeats the query the URL carried. The second value, held in fileId, goes only into
            // this map and is not copied onto the request.
            Map<String, String> params = new HashMap<>();
            params.put(elf1, elfValue1);
            params.put(elf2, fileId);

            // The header is built with a null version, and the RequestEvent below also gets null
            // as its version. The workflow handlers pass a version string to both instead.
            String header = SecureBodyFactory.encryptJson(null, request);
            SecureBodyFactory.buildJsonBody(request);
            // This getFileService call takes the progress listener, the request's file id and the
            // base URL cut out above. No id is set on the request in this meeting variant, so the
            // id passed is whatever DownFileRequest holds after being built from the detail.
            Observable<ResponseBody> api =
                    HttpApiManager.getInstance().getFileService(HttpService.class, downListener, request.getFileId(), baseUrl).commonDownload(downServiceName, downFileName, params, header);
            RequestEvent<ResponseBody> event = new RequestEvent<>(api, request, null);
            // Both download handlers tag their event with the event's file name and set code 2.
            // The upload handler sets neither and also sets no callback.
            event.setRequestTag(taskEvent.getFileName());
            event.setCode(2);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }


    /**
     * 附件 -- 下载
     */
    private class TaskAttachmentDownLoadProcess implements IEventProcess<TaskEvent> {

        /**
         * Follows the same download flow as the meeting variant, but for task attachments. The
         * detail must be a TaskAttachmentFragment.DownloadAttachmentResp, since it seeds the
         * request and is cast back in the listener. The event's startDate field supplies the
         * attachment id.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            DownFileRequest request = new DownFileRequest(taskEvent.getDetail());
            // startDate fills fileId, targetId and tag alike. fileId is then handed to
            // getFileService below, so this one value reaches both the request fields and the
            // file-service lookup.
            request.setFileId(taskEvent.getStartDate());
            request.setTargetId(taskEvent.getStartDate());
            request.setTag(taskEvent.getStartDate());
            ProgressResponseBody.DownloadProgressListener downListener = new ProgressResponseBody.DownloadProgressListener() {
                @Override
                public void update(long downloadSize, long readTime, boolean isDone, Object result) {
                    // Casts the detail back, caps the reported size and posts the same object
                    // again. setFileSize receives the bytes read, limited to the value from
                    // getSizeText. With a size of 500, 300 bytes read reports 300 and 700 reports
                    // 500. The other listener arguments are ignored.
                    TaskAttachmentFragment.DownloadAttachmentResp response
                            = (TaskAttachmentFragment.DownloadAttachmentResp) taskEvent.getDetail();
                    Long fileSize = Long.valueOf(response.getSizeText());
                    response.setFileSize(downloadSize > fileSize ? fileSize : downloadSize);
                    EventBus.getDefault().post(response);
                }
            };

            // url: <baseUrl>/<service>/<fileName>?<key1>=<value1>&<key2>=<value2>
            String url = taskEvent.getFileUrl();
            // The URL is cut exactly as in the meeting download, so it needs the same shape: a '?'
            // after the last '/' and two key=value pairs. For h/y/dl/b.doc?p=1&q=9, baseUrl is
            // h/y/, the service is dl and the file is b.doc. The map then gets p=1 and q=9.
            String path = url.substring(0, url.lastIndexOf("/"));
            String baseUrl = path.substring(0, path.lastIndexOf("/")) + "/";
            String downServiceName = path.substring(path.lastIndexOf("/") + 1, path.length());
            String downFileName = url.substring(url.lastIndexOf("/") + 1, url.indexOf("?"));
            String elf1 = url.substring(url.lastIndexOf("?") + 1, url.indexOf("="));
            String elfValue1 = url.substring(url.indexOf("=") + 1, url.indexOf("&"));
            String elf2 = url.substring(url.lastIndexOf("&") + 1, url.lastIndexOf("="));
            String fileId = url.substring(url.lastIndexOf("=") + 1);

            Map<String, String> params = new HashMap<>();
            params.put(elf1, elfValue1);
            params.put(elf2, fileId);

            // The header and the RequestEvent both get a null version, as for meeting downloads.
            // Only the request differs, because its ids were set from startDate above.
            String header = SecureBodyFactory.encryptJson(null, request);
            SecureBodyFactory.buildJsonBody(request);
            Observable<ResponseBody> api =
                    HttpApiManager.getInstance().getFileService(HttpService.class, downListener, request.getFileId(), baseUrl).commonDownload(downServiceName, downFileName, params, header);
            RequestEvent<ResponseBody> event = new RequestEvent<>(api, request, null);
            event.setRequestTag(taskEvent.getFileName());
            event.setCode(2);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 附件 -- 添加文件平台上的附件
     */
    private class AddFilePlatformJobAttachmentProcess implements IEventProcess<TaskEvent> {

        /**
         * Uploads a local file to the file service and reports progress while doing so. The detail
         * must be a TaskAttachmentFragment.AddAttachmentResp, because it seeds the upload request
         * and the listener casts it back. The target address comes from the event's file URL, and
         * the resulting CommonUploadFile reply is posted inside a RequestEvent with no version and
         * no callback.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            // Here the event's end-date field carries the local file path and its file-name field
            // the file name. Its start-date field is the local id and the progress tag.
            File file = new File(taskEvent.getEndDate());
            // If hashing throws, the exception is only printed and fileMD5 stays null. The request
            // then goes on with a null file hash instead of stopping, for example when the path
            // names a file that cannot be read.
            String fileMD5 = null;
            try {
                fileMD5 = DigestUtils.fileMd5(taskEvent.getEndDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            UploadFileRequest request = new UploadFileRequest(taskEvent.getDetail());
            request.setFileName(taskEvent.getFileName());
            request.setFileHash(fileMD5);


            // The file-name field supplies the file name both for the request and for the multipart
            // part.
            RequestBody body = SecureBodyFactory.buildMultipartBody(file, request, taskEvent.getFileName());
            // Each callback reads the file length again, caps the progress at it, stamps the
            // detail with the local id from startDate and posts the detail again. For a 2048-byte
            // file, 1024 reports 1024 and 3000 reports 2048. total, index and tag are not used, so
            // the cap comes from the file on disk and not from the reported total.
            ProgressRequestBody.UploadProgressListener listener = new ProgressRequestBody.UploadProgressListener() {
                @Override
                public void onProgress(long progress, long total, int index, String tag) {
                    Long fileSize = Long.valueOf(file.length());
                    TaskAttachmentFragment.AddAttachmentResp response
                            = (TaskAttachmentFragment.AddAttachmentResp) taskEvent.getDetail();
                    response.setFileSize(progress > fileSize ? fileSize : progress);
                    response.setLocalId(taskEvent.getStartDate());
                    EventBus.getDefault().post(response);
                }
            };
            String header = SecureBodyFactory.encryptJson(null, request);
            // The progress body wraps the multipart body and is tagged with startDate. This is the
            // same value the listener writes into localId, so both identify the same local item.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(body, listener, taskEvent.getStartDate());
            String url = taskEvent.getFileUrl();
            // For h/x/up?k1=v1&k2=v2, baseUrl is h/x/ with the final '/' kept and the service is
            // up. elf1 is k1, mapped to v1, which is held in fileName; elf2 is k2, mapped to v2.
            // This fileName is the first query value, not the event's file name used for the
            // request and the multipart part. The query must contain no '/', otherwise lastIndexOf
            // lands inside it and the service cut throws.
            String baseUrl = url.substring(0, url.lastIndexOf("/") + 1);
            String service = url.substring(baseUrl.length(), url.lastIndexOf("?"));
            String elf1 = url.substring(url.lastIndexOf("?") + 1, url.indexOf("="));
            String fileName = url.substring(url.indexOf("=") + 1, url.indexOf("&"));
            String elf2 = url.substring(url.lastIndexOf("&") + 1, url.lastIndexOf("="));
            String elfValue2 = url.substring(url.lastIndexOf("=") + 1);
            Map<String, String> elfParams = new HashMap<>();
            elfParams.put(elf1, fileName);
            elfParams.put(elf2, elfValue2);
            // This getFileService overload takes only the base URL and no listener, because
            // progress comes from the ProgressRequestBody. The RequestEvent is built without a
            // version.
            Observable<CommonUploadFile> api = HttpApiManager.getInstance()
                    .getFileService(HttpService.class, baseUrl).commonUpload(service, elfParams, header, progressRequestBody);
            RequestEvent<CommonUploadFile> event = new RequestEvent<>(api, request);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }


    /**
     * 获取工作流文件上传地址
     */
    private class GetWorkTaskUploadURLProcess implements IEventProcess<TaskEvent> {

        /**
         * Asks the workflow service for an upload address. Only the detail seeds the request and
         * no event field is copied onto it. The reply is a single WorkTaskUploadURL.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.attachment.upload.url.get";

            WorkTaskUploadURLRequest workTaskUploadURLRequest = new WorkTaskUploadURLRequest(taskEvent.getDetail());

            RequestBody body = SecureBodyFactory.buildJsonBody(workTaskUploadURLRequest);
            String header = SecureBodyFactory.encryptJson(version, workTaskUploadURLRequest);
            Observable<WorkTaskUploadURL> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestWorkTaskUploadURL(header, body);
            RequestEvent<WorkTaskUploadURL> event = new RequestEvent<>(api, workTaskUploadURLRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 加入项目筛选列表
     */
    private class JoinProjectProcess implements IEventProcess<TaskEvent> {

        /**
         * Lists projects to join within an organisation and a system. orgId comes from serial and
         * sysId from title, the same two fields every handler here uses for these ids. The reply
         * is a list of JoinProjectViewModel.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.project.list.get";

            JoinProjectRequest joinProjectRequest = new JoinProjectRequest(taskEvent.getDetail());
            joinProjectRequest.setOrgId(taskEvent.getSerial());
            joinProjectRequest.setSysId(taskEvent.getTitle());

            RequestBody body = SecureBodyFactory.buildJsonBody(joinProjectRequest);
            String header = SecureBodyFactory.encryptJson(version, joinProjectRequest);
            Observable<List<JoinProjectViewModel>> api = HttpApiManager.getInstance().
                    getWFLOWService(HttpService.class).requestJoinProjectList(header, body);

            RequestEvent<List<JoinProjectViewModel>> event = new RequestEvent<>(api, joinProjectRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));

        }
    }

    /**
     * 删除某个成员
     */

    private class DeletePersonByTypeProcess implements IEventProcess<TaskEvent> {

        /**
         * Removes operators from a job. The job id comes from sourceType, and the event's operator
         * list is passed as given. The reply is untyped, and the request is both cacheable and
         * force-refreshed.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.operators.delete";

            TaskPersonDeleteRequest taskPersonDeleteRequest = new TaskPersonDeleteRequest(taskEvent.getDetail());

            taskPersonDeleteRequest.setJobId(taskEvent.getSourceType());
            taskPersonDeleteRequest.setOperators(taskEvent.getOperators());

            RequestBody body = SecureBodyFactory.buildJsonBody(taskPersonDeleteRequest);
            String header = SecureBodyFactory.encryptJson(version, taskPersonDeleteRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class)
                    .requestDeletePerson(header, body);
            RequestEvent<Object> event = new RequestEvent<>(api, taskPersonDeleteRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 根据id获取附件信息
     */
    private class GetJobAttachmentDetailsProcess implements IEventProcess<TaskEvent> {

        /**
         * Looks up one attachment, with the attachment id taken from the flag field and
         * attachmentView used as the request tag. DeleteJobAttachmentProcess reads the same flag
         * field for its attachment id.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.attachment.get";

            JobAttachmentDetailsRequest jobAttachmentDetailsRequest = new JobAttachmentDetailsRequest(taskEvent.getDetail());
            jobAttachmentDetailsRequest.setAttachmentId(taskEvent.getFlag());
            jobAttachmentDetailsRequest.setTag(taskEvent.getAttachmentView());

            RequestBody body = SecureBodyFactory.buildJsonBody(jobAttachmentDetailsRequest);
            String header = SecureBodyFactory.encryptJson(version, jobAttachmentDetailsRequest);
            Observable<JobAttachmentDetails> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class)
                    .requestGetJobAttachmentDetails(header, body);
            RequestEvent<JobAttachmentDetails> event = new RequestEvent<>(api, jobAttachmentDetailsRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }


    /**
     * 文件列表
     */
    private class GetJobAttachmentListProcess implements IEventProcess<TaskEvent> {

        /**
         * Lists the attachments of one target. The target id comes from finishTime, the same field
         * AddJobAttachmentProcess uses for its targetId. attachmentListTag becomes the request
         * tag, and the reply is a list of TaskAttachmentList.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.attachment.list.get";

            JobAttachmentListRequest jobAttachmentListRequest = new JobAttachmentListRequest(taskEvent.getDetail());
            jobAttachmentListRequest.setTargetId(taskEvent.getFinishTime());
            jobAttachmentListRequest.setTag(taskEvent.getAttachmentListTag());

            RequestBody body = SecureBodyFactory.buildJsonBody(jobAttachmentListRequest);
            String header = SecureBodyFactory.encryptJson(version, jobAttachmentListRequest);
            Observable<List<TaskAttachmentList>> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class)
                    .requestGetJobAttachmentList(header, body);
            RequestEvent<List<TaskAttachmentList>> event = new RequestEvent<>(api, jobAttachmentListRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 删除附件
     */
    private class DeleteJobAttachmentProcess implements IEventProcess<TaskEvent> {

        /**
         * Deletes one attachment by the id in flag, the same field the details handler reads. The
         * reply is untyped.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.attachment.delete";

            DeleteJobAttachmentRequest deleteJobAttachmentRequest = new DeleteJobAttachmentRequest(taskEvent.getDetail());
            deleteJobAttachmentRequest.setAttachmentId(taskEvent.getFlag());

            RequestBody body = SecureBodyFactory.buildJsonBody(deleteJobAttachmentRequest);
            String header = SecureBodyFactory.encryptJson(version, deleteJobAttachmentRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class)
                    .requestDeleteJobAttachment(header, body);

            RequestEvent<Object> event = new RequestEvent<>(api, deleteJobAttachmentRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 提交附件
     */
    private class AddJobAttachmentProcess implements IEventProcess<TaskEvent> {

        /**
         * Records an attachment in the workflow service. finishTime gives the target id, reason
         * the target model, fileName the name, projectName the file id and projectCode the size;
         * orgId and sysId come from serial and title. Callers must fill these reused fields by
         * this mapping, not by what their names suggest.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.attachment.add";

            AddJobAttachmentRequest request = new AddJobAttachmentRequest(taskEvent.getDetail());
            request.setTargetId(taskEvent.getFinishTime());
            request.setTargetModel(taskEvent.getReason());
            request.setName(taskEvent.getFileName());
            request.setOrgId(taskEvent.getSerial());
            request.setSysId(taskEvent.getTitle());
            request.setFileId(taskEvent.getProjectName());
            request.setSize(taskEvent.getProjectCode());

            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String header = SecureBodyFactory.encryptJson(version, request);
            Observable<AddJobAttachment> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).
                    requestAddJobAttachment(header, body);

            RequestEvent<AddJobAttachment> event = new RequestEvent<>(api, request, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }


    /**
     * 获得申请延期状态
     */

    private class GetDelayTaskProcess implements IEventProcess<TaskEvent> {

        /**
         * Fetches one delay application by the id in reference. DelayCancelProcess and
         * DelayCheckProcess read the same field for the application id.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.applicantion.get";

            DelayRequest delayRequest = new DelayRequest(taskEvent.getDetail());
            delayRequest.setApplicantionId(taskEvent.getReference());

            RequestBody body = SecureBodyFactory.buildJsonBody(delayRequest);
            String header = SecureBodyFactory.encryptJson(version, delayRequest);
            Observable<Delay> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestDelayTask(header, body);
            RequestEvent<Delay> event = new RequestEvent<>(api, delayRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 删除关注-接口
     */

    private class GetDeleteFollowTaskProcess implements IEventProcess<TaskEvent> {

        /**
         * Sends the job id from sourceType to the attention delete call and returns an untyped
         * reply. GetAddFollowTaskProcess is the same apart from its version and endpoint.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {

            final String version = "ehome.workflow.job.attention.delete";
            DeleteAttentionTaskRequest deleteAttentionTaskRequest = new DeleteAttentionTaskRequest(taskEvent.getDetail());

            deleteAttentionTaskRequest.setJobId(taskEvent.getSourceType());
            RequestBody body = SecureBodyFactory.buildJsonBody(deleteAttentionTaskRequest);
            String header = SecureBodyFactory.encryptJson(version, deleteAttentionTaskRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestDeleteFollowTask(header, body);
            RequestEvent<Object> event = new RequestEvent<>(api, deleteAttentionTaskRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));

        }
    }

    /**
     * 添加关注
     */

    private class GetAddFollowTaskProcess implements IEventProcess<TaskEvent> {

        /**
         * Mirrors the delete handler above: the same job id from sourceType, but with the
         * attention add version and endpoint. It is cacheable and force-refreshed as well.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.attention.add";
            AddAttentionTaskRequest addAttentionTaskRequest = new AddAttentionTaskRequest(taskEvent.getDetail());

            addAttentionTaskRequest.setJobId(taskEvent.getSourceType());

            RequestBody body = SecureBodyFactory.buildJsonBody(addAttentionTaskRequest);
            String header = SecureBodyFactory.encryptJson(version, addAttentionTaskRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestAddFollowTask(header, body);
            RequestEvent<Object> event = new RequestEvent<>(api, addAttentionTaskRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);

            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }


    /**
     * 任务搜索
     */
    private class GetSearchTaskListProcess implements IEventProcess<TaskEvent> {

        /**
         * Searches jobs by the text in taskContent within the sysId from title. It uses the same
         * version string as the list handlers below but goes through requestTaskSearchList. The
         * header and the event therefore carry the list version while the endpoint differs.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.list.get";

            TaskSearchRequest taskSearchRequest = new TaskSearchRequest(taskEvent.getDetail());

            taskSearchRequest.setSysId(taskEvent.getTitle());
            taskSearchRequest.setSearchValue(taskEvent.getTaskContent());


            RequestBody body = SecureBodyFactory.buildJsonBody(taskSearchRequest);
            String header = SecureBodyFactory.encryptJson(version, taskSearchRequest);
            Observable<List<Job>> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class)
                    .requestTaskSearchList(header, body);

            RequestEvent<List<Job>> event = new RequestEvent<>(api, taskSearchRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }


    /**
     * 根据任务进度id更新工时
     */

    private class UpdateProgressWorkHourProcess implements IEventProcess<TaskEvent> {

        /**
         * Updates the work hours of one progress entry. The entry id comes from the event's
         * progressId and the hours from groupName, the same field JobUpdateProgressProcess uses
         * for its workHour. The reply is typed as AuditingModel.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.progress.update";

            TastProgressWorkHourRequest tastProgressWorkHourRequest = new TastProgressWorkHourRequest(taskEvent.getDetail());

            tastProgressWorkHourRequest.setProgressId(taskEvent.getProgressId());
            tastProgressWorkHourRequest.setWorkHour(taskEvent.getGroupName());


            RequestBody body = SecureBodyFactory.buildJsonBody(tastProgressWorkHourRequest);
            String header = SecureBodyFactory.encryptJson(version, tastProgressWorkHourRequest);
            Observable<AuditingModel> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestAuditingList(header, body);

            RequestEvent<AuditingModel> event = new RequestEvent<>(api, tastProgressWorkHourRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }


    /**
     * 按操作人类型获取进行中的任务列表
     */
    private class ProgressWorkTaskProcess implements IEventProcess<TaskEvent> {

        /**
         * Lists in-progress tasks filtered by the operator types in memberIds, within the orgId
         * and sysId from serial and title. The time range runs from alias to label, the same start
         * and end pairing that job creation and update use.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {

            final String version = "ehome.workflow.job.progressing.list.get";

            ProgressWorkTaskRequest progressWorkTaskRequest = new ProgressWorkTaskRequest(taskEvent.getDetail());

            progressWorkTaskRequest.setOperatorTypeIn(taskEvent.getMemberIds());
            progressWorkTaskRequest.setSysId(taskEvent.getTitle());
            progressWorkTaskRequest.setOrgId(taskEvent.getSerial());
            progressWorkTaskRequest.setStartTime(taskEvent.getAlias());
            progressWorkTaskRequest.setEndTime(taskEvent.getLabel());

            RequestBody body = SecureBodyFactory.buildJsonBody(progressWorkTaskRequest);

            String header = SecureBodyFactory.encryptJson(version, progressWorkTaskRequest);
            Observable<List<ProgressWorkTask>> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class)
                    .requestProgressWorkTaskList(header, body);

            RequestEvent<List<ProgressWorkTask>> event = new RequestEvent<>(api, progressWorkTaskRequest, version);

            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);

            EventBus.getDefault().post(GEvent.Builder(event));

        }
    }


    /**
     * 获取指定类型审核人
     */

    private class GetWorkAuditingPersonnelProcess implements IEventProcess<TaskEvent> {

        /**
         * Fetches check data by the id in taskName, the field the check and activation handlers
         * send as checkerId. The reply is a WorkTaskModel.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {

            final String version = "ehome.workflow.job.check.get";
            WorkTaskRequest workTaskRequest = new WorkTaskRequest(taskEvent.getDetail());

            workTaskRequest.setCheckId(taskEvent.getTaskName());

            RequestBody body = SecureBodyFactory.buildJsonBody(workTaskRequest);
            String header = SecureBodyFactory.encryptJson(version, workTaskRequest);
            Observable<WorkTaskModel> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestWorkTask(header, body);
            RequestEvent<WorkTaskModel> event = new RequestEvent<>(api, workTaskRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }


    /**
     * 获取指定类型的任务操作人员
     */

    private class TypeSpecifiedTaskOperatingPersonnelProcess implements IEventProcess<TaskEvent> {

        /**
         * Sends a userId taken from status and a jobId taken from sourceType, and returns an
         * untyped reply. The request is cacheable and force-refreshed.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {

            final String version = "ehome.workflow.job.operator.types.get";

            TypeSpecifiedTaskOperatingPersonnelRequest typeSpecifiedTaskOperatingPersonnelRequest = new
                    TypeSpecifiedTaskOperatingPersonnelRequest(taskEvent.getDetail());

            typeSpecifiedTaskOperatingPersonnelRequest.setUserId(taskEvent.getStatus());
            typeSpecifiedTaskOperatingPersonnelRequest.setJobId(taskEvent.getSourceType());

            RequestBody body = SecureBodyFactory.buildJsonBody(typeSpecifiedTaskOperatingPersonnelRequest);
            String header = SecureBodyFactory.encryptJson(version, typeSpecifiedTaskOperatingPersonnelRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestJobTransfer(header, body);

            RequestEvent<Object> event = new RequestEvent<>(api, typeSpecifiedTaskOperatingPersonnelRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }


    /**
     * 激活工作流
     */
    private class WorkTaskActivationProcess implements IEventProcess<TaskEvent> {

        /**
         * Activates a job using its jobId, orgId and sysId. It also sends checker from taskId and
         * checkerId from taskName, the same pairing JobCheckProcess and DelayCheckProcess use.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.activate";

            WorkTaskActivationRequest workTaskActivationRequest = new WorkTaskActivationRequest(taskEvent.getDetail());

            workTaskActivationRequest.setSysId(taskEvent.getTitle());
            workTaskActivationRequest.setJobId(taskEvent.getSourceType());
            workTaskActivationRequest.setOrgId(taskEvent.getSerial());
            workTaskActivationRequest.setChecker(taskEvent.getTaskId());
            workTaskActivationRequest.setCheckerId(taskEvent.getTaskName());

            RequestBody body = SecureBodyFactory.buildJsonBody(workTaskActivationRequest);
            String header = SecureBodyFactory.encryptJson(version, workTaskActivationRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestJobTransfer(header, body);

            RequestEvent<Object> event = new RequestEvent<>(api, workTaskActivationRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));

        }
    }


    /**
     * 工作流转单
     */

    private class JobTransferProcess implements IEventProcess<TaskEvent> {
        /**
         * Transfers a job from one user to another. The target user id comes from typeCode and the
         * target name from ownerName; the source user id comes from subject and the source name
         * from category. The request is cacheable, but forceRefresh is never set, so it keeps the
         * RequestEvent's default.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.transfer";
            JobTransferRequest jobTransferRequest = new JobTransferRequest(taskEvent.getDetail());

            jobTransferRequest.setSysId(taskEvent.getTitle());
            jobTransferRequest.setJobId(taskEvent.getSourceType());
            jobTransferRequest.setOrgId(taskEvent.getSerial());
            jobTransferRequest.setTargetUserId(taskEvent.getTypeCode());
            jobTransferRequest.setTargetUserName(taskEvent.getOwnerName());
            jobTransferRequest.setSourceUserName(taskEvent.getCategory());
            jobTransferRequest.setSourceUserId(taskEvent.getSubject());
            RequestBody body = SecureBodyFactory.buildJsonBody(jobTransferRequest);
            String header = SecureBodyFactory.encryptJson(version, jobTransferRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestJobTransfer(header, body);
            RequestEvent<Object> event = new RequestEvent<>(api, jobTransferRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }


    /**
     * 成员管理
     */

    private class ChangeMemberProcess implements IEventProcess<TaskEvent> {
        /**
         * Sends the users in members for the operator type in unit on the job from sourceType,
         * within the orgId and sysId. Like the transfer, it sets cacheable and leaves forceRefresh
         * at its default.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.operators.update.by.type";
            TaskMemberChangeRequest taskMemberChangeRequest = new TaskMemberChangeRequest(taskEvent.getDetail());
            taskMemberChangeRequest.setSysId(taskEvent.getTitle());
            taskMemberChangeRequest.setOrgId(taskEvent.getSerial());
            taskMemberChangeRequest.setType(taskEvent.getUnit());
            taskMemberChangeRequest.setJobId(taskEvent.getSourceType());
            taskMemberChangeRequest.setUsers(taskEvent.getMembers());
            RequestBody body = SecureBodyFactory.buildJsonBody(taskMemberChangeRequest);
            String header = SecureBodyFactory.encryptJson(version, taskMemberChangeRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestChangeMember(header, body);
            RequestEvent<Object> event = new RequestEvent<>(api, taskMemberChangeRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }


    /**
     * 新建工作流
     */
    private class JobCreateProcess implements IEventProcess<TaskEvent> {

        /**
         * Builds a new job from reused event fields. alias and label are the start and end times,
         * source the title, deadlineText the project, urgency the project id and memo the remark;
         * jobType and newOperators carry what their names say. JobUpdateProcess reads the same
         * fields for the same values, so any change to this mapping must be made in both.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            final String version = "ehome.workflow.job.add";

            NewTaskRequest newTaskRequest = new NewTaskRequest(taskEvent.getDetail());

            newTaskRequest.setOrgId(taskEvent.getSerial());
            newTaskRequest.setJobType(taskEvent.getJobType());
            newTaskRequest.setSysId(taskEvent.getTitle());
            newTaskRequest.setEndTime(taskEvent.getLabel());
            newTaskRequest.setStartTime(taskEvent.getAlias());
            newTaskRequest.setProject(taskEvent.getDeadlineText());
            newTaskRequest.setProjectId(taskEvent.getUrgency());
            newTaskRequest.setTitle(taskEvent.getSource());
            newTaskRequest.setRemark(taskEvent.getMemo());

            // TextUtils.isEmpty treats null and the empty string alike. With sourceId null or
            // empty no parentId is set and the request keeps its own value; with sourceId j1 the
            // new job is sent with parent j1.
            if (!TextUtils.isEmpty(taskEvent.getSourceId())) {
                newTaskRequest.setParentId(taskEvent.getSourceId());
            }

            newTaskRequest.setOperators(taskEvent.getNewOperators());

            RequestBody body = SecureBodyFactory.buildJsonBody(newTaskRequest);
            String header = SecureBodyFactory.encryptJson(version, newTaskRequest);
            Observable<NewTask> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestNewTask(header, body);
            RequestEvent<NewTask> event = new RequestEvent<>(api, newTaskRequest, version);
            event.setCallback(taskEvent.getLeader());
            event.setForceRefresh(true);
            event.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 审核
     */
    private class JobCheckProcess implements IEventProcess<TaskEvent> {

        /**
         * Submits a check result for a job. The reason comes from path, the result from taskCode,
         * checkerId from taskName and checker from taskId. The version literal is written twice,
         * for the header and for the RequestEvent, and the two must stay equal. The request is
         * cacheable, and forceRefresh is not set.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            String jobId = taskEvent.getSourceType();
            String sysId = taskEvent.getTitle();
            String checkerId = taskEvent.getTaskName();
            String checkeReason = taskEvent.getPath();
            String orgId = taskEvent.getSerial();
            String checkerResult = taskEvent.getTaskCode();
            String userId = taskEvent.getTaskId();

            JobCheckRequest jobCheckRequest = new JobCheckRequest(taskEvent.getDetail());
            jobCheckRequest.setCheckerId(checkerId);
            jobCheckRequest.setChecker(userId);
            jobCheckRequest.setCheckReason(checkeReason);
            jobCheckRequest.setJobId(jobId);
            jobCheckRequest.setSysId(sysId);
            jobCheckRequest.setOrgId(orgId);
            jobCheckRequest.setResult(checkerResult);

            RequestBody body = SecureBodyFactory.buildJsonBody(jobCheckRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.check", jobCheckRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestJobCheck(header, body);
            RequestEvent<Object> event = new RequestEvent<>(api, jobCheckRequest, "ehome.workflow.job.check");
            event.setCacheable(true);
            event.setCallback(taskEvent.getLeader());
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 申请延期的审核
     */
    private class DelayCheckProcess implements IEventProcess<TaskEvent> {

        /**
         * Checks a delay application whose id comes from reference. The state comes from sequence,
         * the same field GetDelayListProcess filters on. The checker fields follow the taskId and
         * taskName pairing, and the version literal appears twice and must stay equal.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            String applicantionId = taskEvent.getReference();
            String checkerId = taskEvent.getTaskName();
            String checker = taskEvent.getTaskId();
            String checkReason = taskEvent.getPath();
            String state = taskEvent.getSequence();

            DelayCheckRequest delayCheckRequest = new DelayCheckRequest(taskEvent.getDetail());
            delayCheckRequest.setApplicantionId(applicantionId);
            delayCheckRequest.setCheckReason(checkReason);
            delayCheckRequest.setChecker(checker);
            delayCheckRequest.setCheckerId(checkerId);
            delayCheckRequest.setState(state);

            RequestBody body = SecureBodyFactory.buildJsonBody(delayCheckRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.applicantion.check", delayCheckRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestDelayCheck(header, body);
            RequestEvent<Object> event = new RequestEvent<>(api, delayCheckRequest, "ehome.workflow.job.applicantion.check");
            event.setCacheable(true);
            event.setCallback(taskEvent.getLeader());
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 删除工作流
     */
    private class JobDelProcess implements IEventProcess<TaskEvent> {

        /**
         * Deletes the job whose id is in sourceType. It is cacheable and force-refreshed, unlike
         * the update and check writes nearby.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            String jobId = taskEvent.getSourceType();

            JobDelRequest jobDelRequest = new JobDelRequest(taskEvent.getDetail());
            jobDelRequest.setJobId(jobId);

            RequestBody body = SecureBodyFactory.buildJsonBody(jobDelRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.delete", jobDelRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestDeleteJob(header, body);
            RequestEvent<Object> event = new RequestEvent<>(api, jobDelRequest, "ehome.workflow.job.delete");
            event.setCacheable(true);
            event.setForceRefresh(true);
            event.setCallback(taskEvent.getLeader());
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 申请延期取消
     */
    private class DelayCancelProcess implements IEventProcess<TaskEvent> {

        /**
         * Deletes the delay application whose id is in reference. It is cacheable, and
         * forceRefresh stays at its default.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {

            String id = taskEvent.getReference();

            CancelDelayRequest cancelDelayRequest = new CancelDelayRequest(taskEvent.getDetail());
            cancelDelayRequest.setApplicantionId(id);

            RequestBody body = SecureBodyFactory.buildJsonBody(cancelDelayRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.applicantion.delete", cancelDelayRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestCancelDelay(header, body);
            RequestEvent<Object> event = new RequestEvent<>(api, cancelDelayRequest, "ehome.workflow.job.applicantion.delete");
            event.setCacheable(true);

            event.setCallback(taskEvent.getLeader());
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 修改工作流
     */
    private class JobUpdateProcess implements IEventProcess<TaskEvent> {

        /**
         * Reads the same event fields as JobCreateProcess for the same values, plus the job id
         * from sourceType. orgId, sysId, jobType, parentId and the operators are not sent by this
         * handler.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {

            String jobId = taskEvent.getSourceType();
            String startTime = taskEvent.getAlias();
            String endTime = taskEvent.getLabel();
            String title = taskEvent.getSource();
            String project = taskEvent.getDeadlineText();
            String projectId = taskEvent.getUrgency();
            String remark = taskEvent.getMemo();

            JobUpdateRequest jobUpdateRequest = new JobUpdateRequest(taskEvent.getDetail());
            jobUpdateRequest.setJobId(jobId);
            jobUpdateRequest.setTitle(title);
            jobUpdateRequest.setStartTime(startTime);
            jobUpdateRequest.setEndTime(endTime);
            jobUpdateRequest.setProjectId(projectId);
            jobUpdateRequest.setProject(project);
            jobUpdateRequest.setRemark(remark);

            RequestBody body = SecureBodyFactory.buildJsonBody(jobUpdateRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.update", jobUpdateRequest);
            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestJobUpdate(header, body);
            RequestEvent<Object> event = new RequestEvent<>(api, jobUpdateRequest, "ehome.workflow.job.update");
            event.setCacheable(true);
            event.setCallback(taskEvent.getLeader());
            EventBus.getDefault().post(GEvent.Builder(event));

        }
    }

    /**
     * 获取申请延期列表
     */
    private class GetDelayListProcess implements IEventProcess<TaskEvent> {

        /**
         * Lists the delay applications of the job in sourceType, filtered by the state in
         * sequence. The reply is a list of Delay.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            String jobId = taskEvent.getSourceType();
            String state = taskEvent.getSequence();

            DelayListRequest delayListRequest = new DelayListRequest(taskEvent.getDetail());
            delayListRequest.setJobId(jobId);
            delayListRequest.setState(state);

            RequestBody body = SecureBodyFactory.buildJsonBody(delayListRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.applicantion.list.get", delayListRequest);
            Observable<List<Delay>> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestDelayList(header, body);
            RequestEvent<List<Delay>> event = new RequestEvent<>(api, delayListRequest, "ehome.workflow.job.applicantion.list.get");
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 申请延期
     */
    private class JobApplyDelayProcess implements IEventProcess<TaskEvent> {

        /**
         * Applies for a delay on a job. delayTime comes from scope, applicantor from kind,
         * applicantorId from note and the reason from createUser. Neither cacheable nor
         * forceRefresh is set, so both stay at the RequestEvent defaults.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {

            String jobId = taskEvent.getSourceType();
            String sysId = taskEvent.getTitle();
            String orgId = taskEvent.getSerial();
            String delayTime = taskEvent.getScope();
            String applicantor = taskEvent.getKind();
            String applicantorId = taskEvent.getNote();
            String applicantReason = taskEvent.getCreateUser();

            JobApplyDelayRequest jobApplyDelayRequest = new JobApplyDelayRequest(taskEvent.getDetail());
            jobApplyDelayRequest.setDelayTime(delayTime);
            jobApplyDelayRequest.setJobId(jobId);
            jobApplyDelayRequest.setOrgId(orgId);
            jobApplyDelayRequest.setSysId(sysId);
            jobApplyDelayRequest.setApplicantor(applicantor);
            jobApplyDelayRequest.setApplicantorId(applicantorId);
            jobApplyDelayRequest.setApplicantReason(applicantReason);

            RequestBody body = SecureBodyFactory.buildJsonBody(jobApplyDelayRequest);

            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.applicantion.add", jobApplyDelayRequest);
            Observable<ApplyDelay> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestApplyDelay(header, body);
            RequestEvent<ApplyDelay> event = new RequestEvent<>(api, jobApplyDelayRequest, "ehome.workflow.job.applicantion.add");
            event.setCallback(taskEvent.getLeader());
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 进展汇报
     */
    private class JobUpdateProgressProcess implements IEventProcess<TaskEvent> {

        /**
         * Reports progress on the job in sourceType. The int from getProgress is passed as is with
         * no range check, the description comes from group and the hours from groupName.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            String jobId = taskEvent.getSourceType();
            int progress = taskEvent.getProgress();
            String progressDes = taskEvent.getGroup();
            String workHour = taskEvent.getGroupName();

            JobUpdateProgressRequest jobUpdateProgressRequest = new JobUpdateProgressRequest(taskEvent.getDetail());
            jobUpdateProgressRequest.setJobId(jobId);
            jobUpdateProgressRequest.setWorkHour(workHour);
            jobUpdateProgressRequest.setProgress(progress);
            jobUpdateProgressRequest.setProgressDes(progressDes);

            RequestBody body = SecureBodyFactory.buildJsonBody(jobUpdateProgressRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.progress.add", jobUpdateProgressRequest);

            Observable<Object> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestUpdateProcess(header, body);
            RequestEvent<Object> event = new RequestEvent<>(api, jobUpdateProgressRequest, "ehome.workflow.job.progress.add");
            event.setCacheable(true);
            event.setForceRefresh(true);
            event.setCallback(taskEvent.getLeader());
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 工作流详情
     */
    private class GetJobProcess implements IEventProcess<TaskEvent> {

        /**
         * Fetches one job by the id in sourceType, and the reply is a single Job. The request is
         * cacheable and force-refreshed.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {

            String jobId = taskEvent.getSourceType();

            JobRequest jobRequest = new JobRequest(taskEvent.getDetail());
            jobRequest.setJobId(jobId);

            RequestBody body = SecureBodyFactory.buildJsonBody(jobRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.get", jobRequest);
            Observable<Job> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestJob(header, body);
            RequestEvent<Job> event = new RequestEvent<>(api, jobRequest, "ehome.workflow.job.get");
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /***
     * 流转信息
     */
    private class GetJobLogProcess implements IEventProcess<TaskEvent> {

        /**
         * Fetches the log list of the job in sourceType. No cache flags are set, so this read
         * relies on the RequestEvent defaults, as the count handler below does.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {

            String jobId = taskEvent.getSourceType();
            JobLogListRequest jobLogListRequest = new JobLogListRequest(taskEvent.getDetail());
            jobLogListRequest.setJobId(jobId);

            RequestBody body = SecureBodyFactory.buildJsonBody(jobLogListRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.log.list.get", jobLogListRequest);
            Observable<List<JobLog>> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestJobLog(header, body);
            RequestEvent<List<JobLog>> event = new RequestEvent<>(api, jobLogListRequest, "ehome.workflow.job.log.list.get");
            event.setCallback(taskEvent.getLeader());
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 工作流成员列表
     */
    private class GetJobOperatorProcess implements IEventProcess<TaskEvent> {

        @Override
        public void processEvent(TaskEvent taskEvent) {

            String jobId = taskEvent.getSourceType();
            String unit = taskEvent.getUnit();

            JobOperatorRequest jobOperatorRequest = new JobOperatorRequest(taskEvent.getDetail());
            jobOperatorRequest.setJobId(jobId);
            // Only a null unit skips the type. An empty string is still set, unlike the isEmpty
            // checks in the create and list handlers.
            if (unit != null) {
                jobOperatorRequest.setType(unit);
            }

            RequestBody body = SecureBodyFactory.buildJsonBody(jobOperatorRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.operator.list.get", jobOperatorRequest);
            Observable<List<JobOperator>> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestJobOperator(header, body);
            RequestEvent<List<JobOperator>> event = new RequestEvent<>(api, jobOperatorRequest, "ehome.workflow.job.operator.list.get");
            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 工作流数量
     */
    private class GetJobCountProcess implements IEventProcess<TaskEvent> {

        /**
         * Counts jobs for a sysId and a list of check states. parentId is copied from sourceId
         * even when it is null or empty, unlike JobCreateProcess, which skips an empty one. No
         * cache flags are set.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            String sysId = taskEvent.getTitle();
            String parentId = taskEvent.getSourceId();
            List<CheckStateModel> checkStates = taskEvent.getCheckStates();

            JobCountRequest jobCountRequest = new JobCountRequest(taskEvent.getDetail());
            jobCountRequest.setSysId(sysId);
            jobCountRequest.setCheckStateIn(checkStates);
            jobCountRequest.setParentId(parentId);

            RequestBody body = SecureBodyFactory.buildJsonBody(jobCountRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.list.count.get", jobCountRequest);
            Observable<JobCount> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestJobCount(header, body);
            RequestEvent<JobCount> event = new RequestEvent<>(api, jobCountRequest, "ehome.workflow.job.list.count.get");
            event.setCallback(taskEvent.getLeader());
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * 工作流列表
     */
    private class GetJobListProcess implements IEventProcess<TaskEvent> {

        /**
         * Fetches one page of jobs filtered by check states and operator types within the sysId
         * from title. The optional fields are applied only when present.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            String sysId = taskEvent.getTitle();
            List<CheckStateModel> checkStates = taskEvent.getCheckStates();
            List<OperatorType> operatorTypes = taskEvent.getOperatorTypes();

            JobListRequest jobListRequest = new JobListRequest(taskEvent.getDetail());
            // The extra field carries the order type.
            jobListRequest.setOrderType(taskEvent.getExtra());
            // Page and page size are set only when positive. Zero or a negative value leaves the
            // request's own defaults, so count 2 with count2 20 asks for page 2 of 20 rows, and 0
            // with 0 sends neither.
            if (taskEvent.getCount() > 0) {
                jobListRequest.set_page(taskEvent.getCount());
            }
            if (taskEvent.getCount2() > 0) {
                jobListRequest.set_pageSize(taskEvent.getCount2());
            }
            // remark is copied into attentioned only when it is neither null nor empty. Otherwise
            // the request keeps its own value.
            if (!TextUtils.isEmpty(taskEvent.getRemark())) {
                jobListRequest.setAttentioned(taskEvent.getRemark());
            }
            jobListRequest.setSysId(sysId);
            jobListRequest.setCheckStateIn(checkStates);
            jobListRequest.setOperatorTypes(operatorTypes);
            // The tag is a two-element array holding startTime and then createTime. It stays on
            // the request, which travels with the RequestEvent.
            jobListRequest.setTag(new String[]{taskEvent.getStartTime(), taskEvent.getCreateTime()});

            RequestBody body = SecureBodyFactory.buildJsonBody(jobListRequest);
            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.list.get", jobListRequest);

            Observable<List<Job>> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestAllJob(header, body);
            RequestEvent<List<Job>> event = new RequestEvent<>(api, jobListRequest, "ehome.workflow.job.list.get");
            event.setCacheable(true);
            event.setForceRefresh(true);
            event.setCallback(taskEvent.getLeader());
            EventBus.getDefault().post(GEvent.Builder(event));

        }
    }

    /**
     * 子工作流列表
     */
    private class GetJobChildListProcess implements IEventProcess<TaskEvent> {

        /**
         * Lists the child jobs of the parent in sourceId, the field JobCreateProcess reads for
         * parentId. It uses the same version and endpoint as the main list but no paging.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            String sysId = taskEvent.getTitle();
            List<CheckStateModel> checkStates = taskEvent.getCheckStates();

            JobChildListRequest jobChildListRequest = new JobChildListRequest(taskEvent.getDetail());

            jobChildListRequest.setSysId(sysId);
            jobChildListRequest.setCheckStateIn(checkStates);
            jobChildListRequest.setParentId(taskEvent.getSourceId());

            RequestBody body = SecureBodyFactory.buildJsonBody(jobChildListRequest);

            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.list.get", jobChildListRequest);
            Observable<List<Job>> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestAllJob(header, body);
            RequestEvent<List<Job>> event = new RequestEvent<>(api, jobChildListRequest, "ehome.workflow.job.list.get");

            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));

        }
    }

    /**
     * 加入项目的子列表
     */

    private class GetJoinChildListProcess implements IEventProcess<TaskEvent> {

        /**
         * Lists the jobs of the project whose id is in urgency, the field create and update use
         * for projectId. It uses the same list version and endpoint, with no paging.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {
            String sysId = taskEvent.getTitle();
            List<CheckStateModel> checkStates = taskEvent.getCheckStates();

            JoinChildListRequest joinChildListRequest = new JoinChildListRequest(taskEvent.getDetail());

            joinChildListRequest.setSysId(sysId);
            joinChildListRequest.setCheckStateIn(checkStates);
            joinChildListRequest.setProjectId(taskEvent.getUrgency());

            RequestBody body = SecureBodyFactory.buildJsonBody(joinChildListRequest);

            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.list.get", joinChildListRequest);
            Observable<List<Job>> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestAllJob(header, body);
            RequestEvent<List<Job>> event = new RequestEvent<>(api, joinChildListRequest, "ehome.workflow.job.list.get");

            event.setCallback(taskEvent.getLeader());
            event.setCacheable(true);
            event.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(event));

        }
    }

    /**
     * 根据状态获取已完成任务列表，可分页
     */
    private class GetFinishJobListProcess implements IEventProcess<TaskEvent> {

        /**
         * Fetches a page of jobs in one check state, given as text in taskContent. Paging follows
         * GetJobListProcess: a count of 3 with count2 of 10 asks for page 3 of 10 rows, and zero
         * or a negative value leaves the request's defaults.
         */
        @Override
        public void processEvent(TaskEvent taskEvent) {

            String sysId = taskEvent.getTitle();
            String checkState = taskEvent.getTaskContent();

            FinishTaskListRequest finishTaskListRequest = new FinishTaskListRequest(taskEvent.getDetail());

            finishTaskListRequest.setSysId(sysId);
            finishTaskListRequest.setCheckState(checkState);

            if (taskEvent.getCount() > 0) {
                finishTaskListRequest.set_page(taskEvent.getCount());
            }
            if (taskEvent.getCount2() > 0) {
                finishTaskListRequest.set_pageSize(taskEvent.getCount2());
            }

            // The check-state string is also the request tag, so pages for different states carry
            // different tags.
            finishTaskListRequest.setTag(checkState);

            RequestBody body = SecureBodyFactory.buildJsonBody(finishTaskListRequest);

            String header = SecureBodyFactory.encryptJson("ehome.workflow.job.list.get", finishTaskListRequest);
            Observable<List<Job>> api = HttpApiManager.getInstance().getWFLOWService(HttpService.class).requestAllJob(header, body);
            RequestEvent<List<Job>> event = new RequestEvent<>(api, finishTaskListRequest, "ehome.workflow.job.list.get");

            event.setCallback(taskEvent.getLeader());
            // The request is cacheable, but forceRefresh is not set here, unlike the main list,
            // which sets both.
            event.setCacheable(true);

            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

}
