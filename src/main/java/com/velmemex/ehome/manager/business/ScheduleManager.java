/*
 * Maps integer event codes to handlers that each turn a ScheduleEvent into one schedule,
 * attendance, log or voice-file request and post it on the default EventBus. The constructor fills
 * eventProcessContainer with one handler per code. Each handler copies the event fields it needs
 * into a request object, builds a JSON body and an encrypted string from that object, and gets an
 * Observable from HttpService. It then wraps the Observable and the request object in a
 * RequestEvent, which GEvent.Builder carries onward. No handler subscribes to its Observable or
 * keeps state between calls. Most handlers pass getOrganizer as the callback; the two voice-file
 * handlers instead parse a server URL from getCreator and use the file service.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;

import com.velmemex.ehome.activity.schedule.SpeechActivity;
import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.api.req.progress.ProgressRequestBody;
import com.velmemex.ehome.api.req.progress.ProgressResponseBody;
import com.velmemex.ehome.response.ResultExtras;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.util.DigestUtils;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.AddAttendanceExplain;
import com.velmemex.ehome.model.AddCustomSchedule;
import com.velmemex.ehome.model.ApprovalProcessInstanceDownloadURL;
import com.velmemex.ehome.model.Attendance;
import com.velmemex.ehome.model.AttendanceDetail;
import com.velmemex.ehome.model.AttendanceException;
import com.velmemex.ehome.model.AttendanceExplainCount;
import com.velmemex.ehome.model.AttendanceExplainDetails;
import com.velmemex.ehome.model.AttendanceRuleModel;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.CustomSchedule;
import com.velmemex.ehome.model.DayDetail;
import com.velmemex.ehome.model.DayWork;
import com.velmemex.ehome.model.MonthWork;
import com.velmemex.ehome.model.RemindCodeModel;
import com.velmemex.ehome.model.Schedule;
import com.velmemex.ehome.model.ScheduleDetail;
import com.velmemex.ehome.model.ScheduleLookUser;
import com.velmemex.ehome.model.SelfLog;
import com.velmemex.ehome.model.SubmitLog;
import com.velmemex.ehome.model.SubmitLogWithWorkType;
import com.velmemex.ehome.model.UploadURL;
import com.velmemex.ehome.model.WeekAndMonth;
import com.velmemex.ehome.model.WeekWork;
import com.velmemex.ehome.model.WorkProgressUpdateRecord;
import com.velmemex.ehome.model.WorkTypeSchedule;
import com.velmemex.ehome.request.cpf.oc.attendance.AddAttendanceExplainRequest;
import com.velmemex.ehome.request.cpf.oc.attendance.AttendanceDetailListRequest;
import com.velmemex.ehome.request.cpf.oc.attendance.AttendanceExplainDetailsRequest;
import com.velmemex.ehome.request.cpf.oc.attendance.AttendanceListRequest;
import com.velmemex.ehome.request.cpf.oc.attendance.DeleteAttendanceExplainRequest;
import com.velmemex.ehome.request.cpf.oc.attendance.UpdateAttendanceExplainRequest;
import com.velmemex.ehome.request.cpf.oc.file_url.ScheduleVoiceDownloadURLRequest;
import com.velmemex.ehome.request.cpf.oc.file_url.ScheduleVoiceUploadURLRequest;
import com.velmemex.ehome.request.cpf.osys.attendance.AttendanceComplaintRequest;
import com.velmemex.ehome.request.cpf.osys.attendance.AttendanceExceptionListRequest;
import com.velmemex.ehome.request.cpf.osys.attendance.AttendanceExplainCountRequest;
import com.velmemex.ehome.request.cpf.osys.attendance.AttendanceRuleRequest;
import com.velmemex.ehome.request.cpf.osys.attendance.RemindCodeRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.AddDayWorkRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.AddMonthPlanRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.AddMonthReportRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.AddScheduleRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.AddScheduleWorkUserRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.AddWeekPlanRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.AddWeekReportRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.CustomScheduleRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.DayDetailRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.DayWorkRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.DeleteCustomScheduleRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.DeleteScheduleWorkUserRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.MonthWorkRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.ScheduleDetailRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.ScheduleListRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.ScheduleListWithWorkTypeRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.ScheduleOtherRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.SelfLogRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.SubmitSelfLogWithWorkTypeRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.UpdateCustomScheduleRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.UpdateScheduleWorkUserRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.WeekRequest;
import com.velmemex.ehome.request.cpf.osys.schedule.WeekWorkRequest;
import com.velmemex.ehome.request.file.DownFileRequest;
import com.velmemex.ehome.request.file.UploadFileRequest;
import com.velmemex.ehome.request.workflow.job.progress.WorkProgressUpdateRecordRequest;
import com.velmemex.ehome.viewmodel.schedule.ScheduleOtherViewModel;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns each ScheduleEvent into one server request. The handlers read ScheduleEvent fields under
 * fixed meanings rather than by their names: getLabel is the sysId, getScope the date, getPriority
 * the year, getCategory the week, getDescription the yearMonth, getTitle the workType, getVersion
 * and getFlag the begin and end dates, getOrganizer the converter of the reply, getTypeName the userId and getOwner the status. A caller has to fill the
 * fields a handler reads with these meanings.
 */
public class ScheduleManager extends BaseManager<ScheduleEvent> {

    /**
     * Registers one handler per event code. Codes 1 to 41 each appear exactly once, and the order
     * of the puts (14 to 16 come after 17 and 18) has no effect on which handler a code reaches.
     * The handlers are inner classes with no fields of their own, so the one instance stored per
     * code is reused for every event routed to that code. A new handler needs an unused code and a
     * put here, because nothing else in this class registers handlers.
     */
    protected ScheduleManager(Context context) {
        super(context);
        //注册获取日程-列表事件执行体
        eventProcessContainer.put(1, new GetScheduleListProcess());
        //注册获取日程-列表详细信息事件执行体
        eventProcessContainer.put(2, new GetScheduleDetailListProcess());
        //注册获取自定义日程-列表事件执行体
        eventProcessContainer.put(3, new GetCustomScheduleListProcess());
        //注册添加日工作事件执行体
        eventProcessContainer.put(4, new AddDayWorkProcess());
        //查询任务进度更新记录信息列表
        eventProcessContainer.put(5, new WorkProgressUpdateRecordProcess());
        //注册请求日工作事件执行体
        eventProcessContainer.put(6, new DayWorkProcess());
        //新建日程事件执行体
        eventProcessContainer.put(7, new AddNewSchedule());
        //获取日程详情信息事件执行体
        eventProcessContainer.put(8, new GetScheduleDetail());
        //删除自定义日程
        eventProcessContainer.put(9, new DeleteCustomSchedule());
        //更新自定义日程
        eventProcessContainer.put(10, new UpdateCustomSchedule());
        //查询周工作列表事件执行体
        eventProcessContainer.put(11, new WeekWorkProcess());
        //添加周计划事件执行体
        eventProcessContainer.put(12, new AddWeekPlanProcess());
        //添加周报告事件执行体
        eventProcessContainer.put(13, new AddWeekReportProcess());
        //查询自我日志列表事件执行体
        eventProcessContainer.put(17, new GetSelfLogInfo());
        //查询提交日志列表事件执行体
        eventProcessContainer.put(18, new GetSubmitSelfLog());
        //查询月日程事件执行体
        eventProcessContainer.put(14, new MonthWorkProcess());
        //月计划添加事件执行体
        eventProcessContainer.put(15, new AddMonthPlanProcess());
        //月报告添加事件执行体
        eventProcessContainer.put(16, new AddMonthReportProcess());
        //查询考勤日志列表
        eventProcessContainer.put(19, new GetAttendanceListProcess());
        //查询考勤细节日志列表
        eventProcessContainer.put(20, new GetAttendanceDetailListProcess());
        //新增当前日程可查看人员
        eventProcessContainer.put(21, new AddScheduleWorkUserProcess());
        //删除当前日程可查看人员
        eventProcessContainer.put(22, new DeleteScheduleWorkUserProcess());
        //更新当前日程可查看人员
        eventProcessContainer.put(23, new UpdateScheduleWorkUserProcess());
        //查看日程可查看人和是否已读列表
        eventProcessContainer.put(24, new ScheduleLookUserProcess());
        //查看考勤申言列表
        eventProcessContainer.put(25, new AttendanceComplaintListProcess());
        //新增考勤申言提交事件
        eventProcessContainer.put(26, new AddAttendanceExplainProcess());
        //查询考勤解释数量事件
        eventProcessContainer.put(27, new GetAttendanceExplainCountProcess());
        //查询考勤解释详情事件
        eventProcessContainer.put(28, new GetAttendanceExplainDetailsProcess());
        //删除考勤解释事件
        eventProcessContainer.put(29, new DeleteAttendanceExplainProcess());
        //更新考勤解释事件
        eventProcessContainer.put(30, new UpdateAttendanceExplainProcess());
        //查询区分工作类型的日程列表
        eventProcessContainer.put(31, new GetScheduleListWithWorkTypeProcess());
        //获取区分工作类型的个人填写日志信息列表
        eventProcessContainer.put(32, new GetSubmitSelfLogWithWorkTypeProcess());
        //获取考勤异常列表
        eventProcessContainer.put(33, new GetAttendanceExceptionProcess());
        //获取周月日程内容
        eventProcessContainer.put(34, new GetWeekAndMonthListProcess());
        //获取日志其它信息
        eventProcessContainer.put(35, new GetWeekAndMonthOhterProcess());
        //语音备忘日程事件执行体
        eventProcessContainer.put(36, new GetScheduleVoiceUploadURLProcess());//语音上传地址
        // Codes 36 to 39 handle voice files. Codes 36 and 37 ask the CPF service for file
        // addresses as JSON calls. Codes 38 and 39 move the file itself through the file service,
        // at a URL that the caller puts in getCreator.
        eventProcessContainer.put(37, new GetScheduleVoiceDownloadURLProcess());//语音下载地址
        eventProcessContainer.put(38, new ScheduleVoiceFileUploadProcess());//语音文件上传
        eventProcessContainer.put(39, new ScheduleVoiceFileDownLoadProcess());//语音文件下载

        //获取考勤规则
        eventProcessContainer.put(40, new GetAttendanceRuleListProcess());
        //获取提醒码
        eventProcessContainer.put(41, new GetRemindCodeProcess());
    }

    //获取提醒码
    private class GetRemindCodeProcess implements IEventProcess<ScheduleEvent> {
        /**
         * Asks for the remind code of the system in getLabel. The request is cacheable,
         * force-refreshed and converted by getOrganizer, as in most handlers here.
         */
        @Override
        public void processEvent(ScheduleEvent event) {
            // Every request object in this class is constructed from getDetail, the one event
            // field that all handlers read. The upload handler also checks the type of that same
            // object to decide where progress goes.
            RemindCodeRequest params = new RemindCodeRequest(event.getDetail());
            params.setSysId(event.getLabel());
            // All setters run before the two SecureBodyFactory calls, and every handler here keeps
            // that order, so both the body and the secure string are built from the fully filled
            // params.
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            // Each handler writes its method name twice, once in encryptJson and once in the
            // RequestEvent. Both literals are edited together so that the secure string and the
            // posted event name the same call.
            String secure = SecureBodyFactory.encryptJson("ehome.osys.attendance.remind.code.get", params);
            // Calling the HttpService method only yields an Observable. This handler does not
            // subscribe to it, so the request runs wherever the posted RequestEvent is consumed.
            Observable<RemindCodeModel> remindCodeList = HttpApiManager.getInstance().getCPFService(HttpService.class).requestRemindCode(secure, jsonBody);
            RequestEvent re = new RequestEvent(remindCodeList, params, "ehome.osys.attendance.remind.code.get");
            re.setCallback(event.getOrganizer());
            re.setCacheable(true);
            re.setForceRefresh(true);
            // The RequestEvent is wrapped by GEvent.Builder and posted to the default EventBus,
            // not to a bus owned by this manager. The reply therefore reaches the caller only
            // through the converter set with setCallback.
            EventBus.getDefault().post(GEvent.Builder(re));
        }
    }

    //获取考勤规则
    private class GetAttendanceRuleListProcess implements IEventProcess<ScheduleEvent> {

        /**
         * Asks for the attendance rules of the system in getLabel for the date in getScope. The
         * reply is typed as a list of AttendanceRuleModel. Like the remind-code handler, the
         * request is cacheable and force-refreshed.
         */
        @Override
        public void processEvent(ScheduleEvent event) {
            AttendanceRuleRequest params = new AttendanceRuleRequest(event.getDetail());
            params.setSysId(event.getLabel());
            params.setDate(event.getScope());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.attendance.rule.self.get", params);
            Observable<List<AttendanceRuleModel>> attendanceRuleList = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAttendanceRuleList(secure, jsonBody);
            RequestEvent re = new RequestEvent(attendanceRuleList, params, "ehome.attendance.rule.self.get");
            re.setCallback(event.getOrganizer());
            re.setCacheable(true);
            re.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(re));
        }
    }

    /**
     * Downloads a voice file. The URL in getCreator is split into a base URL, a path segment, a
     * method segment and two query pairs, and commonDownload is then called on a file service
     * built for that base URL.
     */
    private class ScheduleVoiceFileDownLoadProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(final ScheduleEvent schedule) {
            //文件下载
            DownFileRequest fileRequest = new DownFileRequest(schedule.getDetail());
            // The file id from getCreateTime is also used as the request tag. It is passed to
            // getFileService below together with the listener.
            fileRequest.setFileId(schedule.getCreateTime());//fileid
            fileRequest.setTag(schedule.getCreateTime());
            // The body of update is empty, so this handler posts no progress for downloads, unlike
            // the upload handler, which posts on every progress step.
            ProgressResponseBody.DownloadProgressListener downloadProgressListener = new ProgressResponseBody.DownloadProgressListener() {
                @Override
                public void update(long read, long total, boolean done,Object tag) {
                }
            };
            // getCreator must hold a download URL with at least two '/' before the query, one '?'
            // and exactly two name=value pairs joined by '&'. For a value shaped like
            // s/a/b/m?x=1&y=2 the steps give serverpath s/a/b, actionUrl s/a/, path b, method m
            // and the map {x=1, y=2}.
            String serverUrl = schedule.getCreator();
            // serverpath drops the last segment and everything after it, so the last '/' of the
            // whole URL must come before the '?'. A '/' inside the query would move this cut into
            // the query.
            String serverpath = serverUrl.substring(0, serverUrl.lastIndexOf("/"));
            // actionUrl keeps everything up to and including the second-to-last '/', so it always
            // ends in '/' and serves as the base for getFileService.
            String actionUrl = serverpath.substring(0,serverpath.lastIndexOf("/")) +"/";
            // path is the single segment between the last two '/' before the query. It goes to
            // commonDownload as its own argument instead of staying inside actionUrl.
            String path = serverpath.substring(serverpath.lastIndexOf("/")+1,serverpath.length());
            // method runs from the last '/' to the first '?'. Without a '?', indexOf returns -1
            // and substring throws StringIndexOutOfBoundsException before any request is built.
            String method = serverUrl.substring(serverUrl.lastIndexOf("/")+1,serverUrl.indexOf("?"));
            // The first name starts after the last '?' but ends at the first '=', so the URL must
            // hold a single '?' that comes before every '='.
            String para1 = serverUrl.substring(serverUrl.lastIndexOf("?")+1,serverUrl.indexOf("="));
            // The first value ends at the first '&'. With no '&' the end index is -1 and substring
            // throws, so a URL with a single query pair cannot pass this step.
            String paraValue1 = serverUrl.substring(serverUrl.indexOf("=")+1,serverUrl.indexOf("&"));
            // The second name lies between the last '&' and the last '='. A third pair, or an '='
            // inside the second value, would shift these bounds. For x=1&y=2 the result is y.
            String para2 = serverUrl.substring(serverUrl.lastIndexOf("&")+1,serverUrl.lastIndexOf("="));
            // The second value is everything after the last '='. It is taken as a raw substring,
            // so percent escapes are passed on without decoding.
            String paraValue2 = serverUrl.substring(serverUrl.lastIndexOf("=")+1);
            // If both names are equal, the second put replaces the first, and only one pair
            // reaches commonDownload.
            Map<String ,String> map = new HashMap<>();
            map.put(para1,paraValue1);
            map.put(para2,paraValue2);
            // encryptJson gets no method name here, unlike the JSON handlers. The resulting string
            // is passed to commonDownload as its last argument.
            String secure = SecureBodyFactory.encryptJson(null, fileRequest);
            SecureBodyFactory.buildJsonBody(fileRequest);
            // getFileService receives the listener, the file id and the actionUrl parsed above, so
            // each download builds its service for the base taken from this event's URL.
            Observable<ResponseBody> responseCall=HttpApiManager.getInstance()
                    .getFileService(HttpService.class,downloadProgressListener,fileRequest.getFileId(),actionUrl)
                    .commonDownload(path,method,map,secure);
            // The RequestEvent gets no method name and no callback. getRemindContent becomes its
            // request tag and its code is set to 2, which sets it apart from the JSON requests
            // posted by the other handlers.
            RequestEvent request=new RequestEvent(responseCall,fileRequest,null);
            request.setRequestTag(schedule.getRemindContent());
            request.setCode(2);
            EventBus.getDefault().post(GEvent.Builder(request));
        }
    }


    /**
     * Uploads the local file whose path is in getPubTime to the upload URL in getCreator. Progress
     * is reported through the object in getDetail.
     */
    private class ScheduleVoiceFileUploadProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(final ScheduleEvent event) {
            // getPubTime is read as a file path. The File is final so that the progress listener
            // below can read its length.
            final File file = new File(event.getPubTime());
            // If hashing throws, the exception is printed and md5 stays null, so the upload still
            // goes ahead with a null file hash.
            String md5 = null;
            try{
                md5 = DigestUtils.fileMd5(event.getPubTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            UploadFileRequest params = new UploadFileRequest(event.getDetail());
            // getRemindContent names the file in params and again in the multipart part. The
            // add-schedule handler (code 7) also reads its file name from getRemindContent.
            params.setFileName(event.getRemindContent());
            params.setFileHash(md5);
            // The multipart part is built from the file and params first. ProgressRequestBody then
            // wraps this part together with the listener, and it is the wrapped body that is sent.
            RequestBody filePart = SecureBodyFactory.buildMultipartBody(file, params,event.getRemindContent());
            ProgressRequestBody.UploadProgressListener progressListener = new ProgressRequestBody.UploadProgressListener() {
                @Override
                public void onProgress(long total, long bytesWritten, int currentProgress,String tag) {
                    // The listener branches on the type of getDetail. A VoiceFileUploadResp or a
                    // ResultExtras is updated and posted on each progress call; for any other type
                    // nothing is posted.
                    Object obj = event.getDetail();
                    if(obj instanceof SpeechActivity.VoiceFileUploadResp) {

                        // startOffset caps total at the file length. With total 5000 and a
                        // 4096-byte file it is 4096; with total 3000 it stays 3000.
                        long startOffset = total > file.length() ? file.length() : total;
                        SpeechActivity.VoiceFileUploadResp resp = (SpeechActivity.VoiceFileUploadResp) event.getDetail();
                        // The same resp object from the event is changed and posted on each call,
                        // so a subscriber that keeps a reference sees later sizes overwrite
                        // earlier ones.
                        resp.setFileSize(startOffset);
                        EventBus.getDefault().post(resp);
                    } else if(obj instanceof ResultExtras){
                        // The ResultExtras fields carry progress: startOffset gets total,
                        // totalCount gets bytesWritten, pageSize gets currentProgress and cursor
                        // gets the tag passed to the listener.
                        ResultExtras extras = (ResultExtras)event.getDetail();
                        extras.setStartOffset(total);
                        extras.setTotalCount(bytesWritten);
                        extras.setPageSize(currentProgress);
                        extras.setCursor(tag);
                        // As with resp, the single extras object from the event is changed and
                        // posted again on every progress step, not copied.
                        EventBus.getDefault().post(extras);
                    }
                }
            };
            // As in the download handler, encryptJson is called with no method name. The string
            // goes to commonUpload alongside the query map.
            String secure = SecureBodyFactory.encryptJson(null, params);
            // getRemindTime is passed to ProgressRequestBody as its third argument, next to the
            // listener whose callback receives a String tag.
            ProgressRequestBody uploadFileBody = new ProgressRequestBody(filePart, progressListener,event.getRemindTime());
            String serverUrl = event.getCreator();
            // Unlike the download handler, actionUrl keeps the URL up to and including its last
            // '/', with no separate path segment. For s/a/up?x=1&y=2, actionUrl is s/a/, method is
            // up and the map is {x=1, y=2}.
            String actionUrl = serverUrl.substring(0, serverUrl.lastIndexOf("/")+1);
            // method runs from the end of actionUrl to the last '?'. With no '?' the end index is
            // -1 and substring throws.
            String method = serverUrl.substring(actionUrl.length(),serverUrl.lastIndexOf("?"));
            // The query is parsed as in the download handler, so it needs one '?' and two
            // name=value pairs joined by a single '&'.
            String para1 = serverUrl.substring(serverUrl.lastIndexOf("?")+1,serverUrl.indexOf("="));
            String paraValue1 = serverUrl.substring(serverUrl.indexOf("=")+1,serverUrl.indexOf("&"));
            String para2 = serverUrl.substring(serverUrl.lastIndexOf("&")+1,serverUrl.lastIndexOf("="));
            String paraValue2 = serverUrl.substring(serverUrl.lastIndexOf("=")+1);
            // As in the download handler, two pairs with the same name collapse into one map
            // entry.
            Map<String ,String> map = new HashMap<>();
            map.put(para1,paraValue1);
            map.put(para2,paraValue2);

            // getFileService here takes no listener. Progress comes only from the
            // ProgressRequestBody passed to commonUpload.
            Observable<CommonUploadFile> errandRequestCall = HttpApiManager.getInstance()
                    .getFileService(HttpService.class,actionUrl)
                    .commonUpload(method,map,secure,uploadFileBody);
            // This RequestEvent has no method name, callback, cache flag or code, so the upload
            // reply is not passed through a getOrganizer converter.
            RequestEvent re = new RequestEvent(errandRequestCall, params);
            EventBus.getDefault().post(GEvent.Builder(re));
        }
    }

    /**
     * Asks for a voice upload address. Apart from the detail object and the converter, no field is
     * set.
     */
    private class GetScheduleVoiceUploadURLProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            ScheduleVoiceUploadURLRequest params = new ScheduleVoiceUploadURLRequest(scheduleEvent.getDetail());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.org.file.upload.url.get", params);
            // The reply is typed as UploadURL. The upload handler (code 38) reads its URL from
            // getCreator, so a caller that wants this address used puts it in that field.
            Observable<UploadURL> requestScheduleVoiceUploadURL = HttpApiManager.getInstance().getCPFService(HttpService.class).requestScheduleVoiceUploadURL(secure, jsonBody);
            RequestEvent scheduleLookUserRequestEvent = new RequestEvent(requestScheduleVoiceUploadURL, params, "ehome.org.file.upload.url.get");
            scheduleLookUserRequestEvent.setCallback(scheduleEvent.getOrganizer());
            scheduleLookUserRequestEvent.setCacheable(true);
            scheduleLookUserRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(scheduleLookUserRequestEvent));
        }
    }

    /**
     * Asks for a download address for the voice file whose id is in getCreateTime. The file
     * download handler (code 39) reads the same field as its file id.
     */
    private class GetScheduleVoiceDownloadURLProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            ScheduleVoiceDownloadURLRequest params = new ScheduleVoiceDownloadURLRequest(scheduleEvent.getDetail());
            params.setFileId(scheduleEvent.getCreateTime());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.org.file.download.url.get", params);
            // The reply is typed as ApprovalProcessInstanceDownloadURL and fetched through
            // requestProcessInstanceDownloadURL. What makes this request about a voice file is the
            // file id and the method name given to encryptJson.
            Observable<ApprovalProcessInstanceDownloadURL> requestProcessInstanceDownloadURL = HttpApiManager.getInstance().getCPFService(HttpService.class).requestProcessInstanceDownloadURL(secure, jsonBody);
            RequestEvent scheduleLookUserRequestEvent = new RequestEvent(requestProcessInstanceDownloadURL, params, "ehome.org.file.download.url.get");
            scheduleLookUserRequestEvent.setCallback(scheduleEvent.getOrganizer());
            scheduleLookUserRequestEvent.setCacheable(true);
            scheduleLookUserRequestEvent.setForceRefresh(true);
            EventBus.getDefault().post(GEvent.Builder(scheduleLookUserRequestEvent));
        }
    }


    //获取周日程-月日程-日志详情内容
    private class GetWeekAndMonthOhterProcess implements IEventProcess<ScheduleEvent> {
        /**
         * Asks for one page of schedule log entries under the other-list method, for the period
         * and workType in the event.
         */
        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            ScheduleOtherRequest params = new ScheduleOtherRequest(scheduleEvent.getDetail());
            params.setSysId(scheduleEvent.getLabel());
            // Paging values are sent as strings: level 1 and repeatCount 20 become "1" and "20".
            params.set_page(String.valueOf(scheduleEvent.getLevel()));
            params.set_pageSize(String.valueOf(scheduleEvent.getRepeatCount()));
            params.setWorkType(scheduleEvent.getTitle());
            // "M" selects a month period taken from getDescription. Any other title, including
            // null, selects a week taken from getPriority and getCategory, so a category of 12 is
            // sent as week "12". Only the fields of the chosen period are set.
            if("M".equals(scheduleEvent.getTitle())) {
                params.setYearMonth(scheduleEvent.getDescription());
            } else {
                params.setYear(scheduleEvent.getPriority());
                params.setWeek(String.valueOf(scheduleEvent.getCategory()));
            }
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.log.other.list.get", params);
            Observable<List<ScheduleOtherViewModel>> requestWeekAndMonthLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestWeekAndMonthOtherList(secure, jsonBody);
            RequestEvent scheduleLookUserRequestEvent = new RequestEvent(requestWeekAndMonthLit, params, "ehome.osys.schedule.log.other.list.get");
            scheduleLookUserRequestEvent.setCallback(scheduleEvent.getOrganizer());
            scheduleLookUserRequestEvent.setForceRefresh(true);
            scheduleLookUserRequestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(scheduleLookUserRequestEvent));
        }
    }

    //获取周日程-月日程-日志内容
    private class GetWeekAndMonthListProcess implements IEventProcess<ScheduleEvent> {

        /**
         * Makes the same period choice as the other-list handler, but without paging and under the
         * schedule list method. The reply is typed as a list of WeekAndMonth.
         */
        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            WeekRequest params = new WeekRequest(scheduleEvent.getDetail());
            // worktype holds the same value as getTitle. The branch tests this local copy, while
            // setWorkType reads the getter again.
            String worktype = scheduleEvent.getTitle();
            params.setSysId(scheduleEvent.getLabel());
            params.setWorkType(scheduleEvent.getTitle());
            if ("M".equals(worktype)) {
               params.setYearMonth(scheduleEvent.getDescription());
            } else {
                params.setYear(scheduleEvent.getPriority());
                params.setWeek(String.valueOf(scheduleEvent.getCategory()));
            }
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            // This method name is shared with code 31 and code 1. The three handlers differ in the
            // fields they send, the HttpService method they call and the reply type they declare.
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.list.get", params);
            Observable<List<WeekAndMonth>> requestWeekAndMonthLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestWeekAndMonthList(secure, jsonBody);
            RequestEvent scheduleLookUserRequestEvent = new RequestEvent(requestWeekAndMonthLit, params, "ehome.osys.schedule.list.get");
            scheduleLookUserRequestEvent.setCallback(scheduleEvent.getOrganizer());
            scheduleLookUserRequestEvent.setForceRefresh(true);
            scheduleLookUserRequestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(scheduleLookUserRequestEvent));
        }
    }

    /**
     * Cacheable and converted by getOrganizer, but setForceRefresh is not called here.
     */
    private class GetAttendanceExceptionProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            // Asks for the abnormal attendance records of the system in getLabel on the date in
            // getScope. The reply is typed as a list of AttendanceException.
            AttendanceExceptionListRequest params = new AttendanceExceptionListRequest(scheduleEvent.getDetail());
            params.setSysId(scheduleEvent.getLabel());
            params.setDate(scheduleEvent.getScope());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.attendance.abnormal.list.get", params);
            Observable<List<AttendanceException>> attendanceExceptionList = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAttendanceExceptionList(secure, jsonBody);
            RequestEvent requestEvent = new RequestEvent(attendanceExceptionList, params, "ehome.attendance.abnormal.list.get");
            requestEvent.setCacheable(true);
            requestEvent.setCallback(scheduleEvent.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Only the converter is set. setCacheable and setForceRefresh are not called.
     */
    private class GetScheduleListWithWorkTypeProcess implements IEventProcess<ScheduleEvent> {
        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            // Sends the system, date and workType under the schedule list method also used by
            // codes 1 and 34. The reply here is typed as a list of WorkTypeSchedule.
            ScheduleListWithWorkTypeRequest params = new ScheduleListWithWorkTypeRequest(scheduleEvent.getDetail());
            params.setSysId(scheduleEvent.getLabel());
            params.setDate(scheduleEvent.getScope());
            params.setWorkType(scheduleEvent.getTitle());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.list.get", params);
            Observable<List<WorkTypeSchedule>> workTypeSchedule = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustWorkTypeSchedule(secure, jsonBody);
            RequestEvent requestEvent = new RequestEvent(workTypeSchedule, params, "ehome.osys.schedule.list.get");
            requestEvent.setCallback(scheduleEvent.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * The explanation is identified by org (getName), user (getTypeName), date (getScope) and
     * attendance time (getEndTime). The result and status come from getRemark and getStatus.
     */
    private class UpdateAttendanceExplainProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            UpdateAttendanceExplainRequest params = new UpdateAttendanceExplainRequest(scheduleEvent.getDetail());
            params.setOrgId(scheduleEvent.getName());
            params.setUserId(scheduleEvent.getTypeName());
            params.setDate(scheduleEvent.getScope());
            // getEndTime is the attendance time in all four explanation handlers (codes 26, 28, 29
            // and 30), so that field, with date and org, picks one explanation across add, get,
            // delete and update.
            params.setAttndTime(scheduleEvent.getEndTime());
            params.setDealResoult(scheduleEvent.getRemark());
            params.setDealStatus(scheduleEvent.getStatus());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.org.attendance.explain.update", params);
            Observable<Object> updateAttendanceExplain = HttpApiManager.getInstance().getCPFService(HttpService.class).requestUpdateAttendanceExplain(secure, jsonBody);
            RequestEvent requestEvent = new RequestEvent(updateAttendanceExplain, params, "ehome.org.attendance.explain.update");
            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);
            requestEvent.setCallback(scheduleEvent.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Deletes an explanation keyed by date, org and attendance time. Unlike get and update, and
     * like add, it sends no userId. The request is cacheable and force-refreshed.
     */
    private class DeleteAttendanceExplainProcess implements IEventProcess<ScheduleEvent> {
        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            DeleteAttendanceExplainRequest params = new DeleteAttendanceExplainRequest(scheduleEvent.getDetail());
            params.setDate(scheduleEvent.getScope());
            params.setOrgId(scheduleEvent.getName());
            params.setAttndTime(scheduleEvent.getEndTime());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.org.attendance.explain.delete", params);
            Observable<Object> requestDeleteAttendanceExplain = HttpApiManager.getInstance().getCPFService(HttpService.class).requestDeleteAttendanceExplain(secure, jsonBody);
            RequestEvent requestEvent = new RequestEvent(requestDeleteAttendanceExplain, params, "ehome.org.attendance.explain.delete");
            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);
            requestEvent.setCallback(scheduleEvent.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }


    /**
     * Asks for a single explanation, keyed like the update handler by org, user, date and
     * attendance time. The reply is one AttendanceExplainDetails.
     */
    private class GetAttendanceExplainDetailsProcess implements IEventProcess<ScheduleEvent> {
        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            AttendanceExplainDetailsRequest params = new AttendanceExplainDetailsRequest(scheduleEvent.getDetail());
            params.setOrgId(scheduleEvent.getName());
            params.setDate(scheduleEvent.getScope());
            params.setAttndTime(scheduleEvent.getEndTime());
            params.setUserId(scheduleEvent.getTypeName());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.org.attendance.explain.get", params);
            Observable<AttendanceExplainDetails> getAttendanceExplainDetails = HttpApiManager.getInstance().getCPFService(HttpService.class).requestGetAttendanceExplainDetails(secure, jsonBody);
            RequestEvent requestEvent = new RequestEvent(getAttendanceExplainDetails, params, "ehome.org.attendance.explain.get");
            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);
            requestEvent.setCallback(scheduleEvent.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Asks for the explanation appeal count of the system in getLabel. No date, org or user is
     * sent; the reply is one AttendanceExplainCount.
     */
    private class GetAttendanceExplainCountProcess implements IEventProcess<ScheduleEvent> {
        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            AttendanceExplainCountRequest  params = new AttendanceExplainCountRequest(scheduleEvent.getDetail());
            params.setSysId(scheduleEvent.getLabel());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.attendance.appeal.count.get", params);
            Observable<AttendanceExplainCount> requestGetAttendanceExplainCount = HttpApiManager.getInstance().getCPFService(HttpService.class).requestGetAttendanceExplainCount(secure, jsonBody);
            RequestEvent requestEvent = new RequestEvent(requestGetAttendanceExplainCount, params, "ehome.attendance.appeal.count.get");
            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);
            requestEvent.setCallback(scheduleEvent.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Submits a new explanation for the attendance record at getScope and getEndTime in the org
     * from getName. The reason text comes from getLocation, a field no other handler here reads.
     */
    private class AddAttendanceExplainProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            AddAttendanceExplainRequest params = new AddAttendanceExplainRequest(scheduleEvent.getDetail());
            params.setDate(scheduleEvent.getScope());
            params.setAttndTime(scheduleEvent.getEndTime());
            params.setOrgId(scheduleEvent.getName());
            params.setExplainReason(scheduleEvent.getLocation());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.org.attendance.explain.add", params);
            Observable<AddAttendanceExplain> requestAddAttendanceExplain = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddAttendanceExplain(secure, jsonBody);
            RequestEvent requestEvent = new RequestEvent(requestAddAttendanceExplain, params, "ehome.org.attendance.explain.add");
            requestEvent.setCacheable(true);
            requestEvent.setForceRefresh(true);
            requestEvent.setCallback(scheduleEvent.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Asks for one page of explanations in the system from getLabel. The reply type, a list of
     * AttendanceExplainDetails, is the list form of the single reply of code 28.
     */
    private class AttendanceComplaintListProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent schedule) {
            AttendanceComplaintRequest  params = new AttendanceComplaintRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            // As in code 35, the page and page size are turned into strings before they are set.
            params.set_page(String.valueOf(schedule.getLevel()));
            params.set_pageSize(String.valueOf(schedule.getRepeatCount()));
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.attendance.explain.list.get", params);
            Observable<List<AttendanceExplainDetails>> requestGetAttendanceComlaintLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestGetAttendanceComplaintList(secure, jsonBody);
            RequestEvent attendanceComlaintLitRequestEvent = new RequestEvent(requestGetAttendanceComlaintLit, params, "ehome.osys.attendance.explain.list.get");
            attendanceComlaintLitRequestEvent.setCacheable(true);
            attendanceComlaintLitRequestEvent.setForceRefresh(true);
            attendanceComlaintLitRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(attendanceComlaintLitRequestEvent));
        }
    }

    /**
     * Asks who may view a schedule and whether each viewer has read it. The request object is an
     * UpdateScheduleWorkUserRequest, the same type as the read update (code 23), filled with the
     * same seven fields, so both identify a schedule in the same way.
     */
    private class ScheduleLookUserProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            UpdateScheduleWorkUserRequest params = new UpdateScheduleWorkUserRequest(scheduleEvent.getDetail());
            // All period fields (date, year, week and yearMonth) are set at once, with no branch
            // on workType, unlike codes 34 and 35, which set only the fields of the chosen period.
            params.setDate(scheduleEvent.getScope());
            params.setYear(scheduleEvent.getPriority());
            params.setWeek(scheduleEvent.getCategory());
            params.setUserId(scheduleEvent.getTypeName());
            params.setYearMonth(scheduleEvent.getDescription());
            params.setSysId(scheduleEvent.getLabel());
            params.setWorkType(scheduleEvent.getTitle());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.work.user.list.get", params);
            Observable<List<ScheduleLookUser>> requestGetScheduleLookUserList = HttpApiManager.getInstance().getCPFService(HttpService.class).requestGetScheduleLookUserList(secure, jsonBody);
            RequestEvent scheduleLookUserRequestEvent = new RequestEvent(requestGetScheduleLookUserList, params, "ehome.osys.schedule.work.user.list.get");
            scheduleLookUserRequestEvent.setCacheable(true);
            scheduleLookUserRequestEvent.setForceRefresh(true);
            scheduleLookUserRequestEvent.setCallback(scheduleEvent.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(scheduleLookUserRequestEvent));
        }
    }

    /**
     * Marks the schedule as read. The schedule is keyed by the same period fields and workType as
     * the viewer list, for the user in getTypeName.
     */
    private class UpdateScheduleWorkUserProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            UpdateScheduleWorkUserRequest  params = new UpdateScheduleWorkUserRequest(scheduleEvent.getDetail());
            params.setDate(scheduleEvent.getScope());
            params.setYear(scheduleEvent.getPriority());
            params.setWeek(scheduleEvent.getCategory());
            params.setYearMonth(scheduleEvent.getDescription());
            params.setSysId(scheduleEvent.getLabel());
            params.setUserId(scheduleEvent.getTypeName());
            params.setWorkType(scheduleEvent.getTitle());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.work.read.update", params);
            Observable<Object> requestUpdateScheduleLookUser = HttpApiManager.getInstance().getCPFService(HttpService.class).requestUpdateScheduleLookUser(secure, jsonBody);
            RequestEvent scheduleLookUserRequestEvent = new RequestEvent(requestUpdateScheduleLookUser, params, "ehome.osys.schedule.work.read.update");
            scheduleLookUserRequestEvent.setCacheable(true);
            scheduleLookUserRequestEvent.setForceRefresh(true);
            scheduleLookUserRequestEvent.setCallback(scheduleEvent.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(scheduleLookUserRequestEvent));
        }
    }


    /**
     * Removes the viewer in getTargetId from the schedule identified by the same period fields and
     * workType that the viewer list uses.
     */
    private class DeleteScheduleWorkUserProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            DeleteScheduleWorkUserRequest params = new DeleteScheduleWorkUserRequest(scheduleEvent.getDetail());
            params.setDate(scheduleEvent.getScope());
            params.setYear(scheduleEvent.getPriority());
            params.setWeek(scheduleEvent.getCategory());
            params.setYearMonth(scheduleEvent.getDescription());
            params.setSysId(scheduleEvent.getLabel());
            params.setTargetId(scheduleEvent.getTargetId());
            params.setWorkType(scheduleEvent.getTitle());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.work.user.delete", params);
            Observable<Object> requestDeleteScheduleLookUser = HttpApiManager.getInstance().getCPFService(HttpService.class).requestDeleteScheduleLookUser(secure, jsonBody);
            RequestEvent scheduleLookUserRequestEvent = new RequestEvent(requestDeleteScheduleLookUser, params, "ehome.osys.schedule.work.user.delete");
            scheduleLookUserRequestEvent.setCacheable(true);
            scheduleLookUserRequestEvent.setForceRefresh(true);
            scheduleLookUserRequestEvent.setCallback(scheduleEvent.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(scheduleLookUserRequestEvent));
        }
    }

    /**
     * Adds viewers from getAttendees through setTargetIds, while deleting (code 22) sends a single
     * target from getTargetId. The schedule is identified by the same period fields and workType.
     */
    private class AddScheduleWorkUserProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent scheduleEvent) {
            AddScheduleWorkUserRequest params = new AddScheduleWorkUserRequest(scheduleEvent.getDetail());
            params.setDate(scheduleEvent.getScope());
            params.setYear(scheduleEvent.getPriority());
            params.setWeek(scheduleEvent.getCategory());
            params.setYearMonth(scheduleEvent.getDescription());
            params.setSysId(scheduleEvent.getLabel());
            params.setTargetIds(scheduleEvent.getAttendees());
            params.setWorkType(scheduleEvent.getTitle());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.work.user.add", params);
            Observable<Object> requestAddScheduleLookUser = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddScheduleLookUser(secure, jsonBody);
            RequestEvent scheduleLookUserRequestEvent = new RequestEvent(requestAddScheduleLookUser, params, "ehome.osys.schedule.work.user.add");
            scheduleLookUserRequestEvent.setCacheable(true);
            scheduleLookUserRequestEvent.setForceRefresh(true);
            scheduleLookUserRequestEvent.setCallback(scheduleEvent.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(scheduleLookUserRequestEvent));
        }
    }

    /**
     * Asks for the attendance records of the user in getTypeName in the org in getName on the date in
     * getScope.
     */
    private class GetAttendanceDetailListProcess  implements IEventProcess<ScheduleEvent> {
        @Override
        public void processEvent(ScheduleEvent schedule) {
            AttendanceDetailListRequest  params = new AttendanceDetailListRequest(schedule.getDetail());
            params.setDate(schedule.getScope());
            params.setOrgId(schedule.getName());
            params.setUserId(schedule.getTypeName());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.org.attendance.record.list.get", params);
            Observable<List<AttendanceDetail>> requestAttendanceDetailList = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAttendanceDetailList(secure, jsonBody);
            RequestEvent attendanceListRequestEvent = new RequestEvent(requestAttendanceDetailList, params, "ehome.org.attendance.record.list.get");
            attendanceListRequestEvent.setCacheable(true);
            attendanceListRequestEvent.setForceRefresh(true);
            attendanceListRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(attendanceListRequestEvent));
        }
    }

    /**
     * Asks for attendance reports in the org from getName for the date in getScope and the range
     * from getVersion to getFlag.
     */
    private class GetAttendanceListProcess  implements IEventProcess<ScheduleEvent> {
        @Override
        public void processEvent(ScheduleEvent schedule) {
            AttendanceListRequest  params = new AttendanceListRequest(schedule.getDetail());
            params.setDate(schedule.getScope());
            params.setOrgId(schedule.getName());
            params.setBeginDate(schedule.getVersion());
            params.setEndDate(schedule.getFlag());
            // The tag list is built only when both ends are present. If either end is null, the
            // begin and end values are still sent but setTag is not called.
            if(schedule.getVersion() != null && schedule.getFlag() != null) {
                List<String> dataList = DateHelper.getDateRange(schedule.getVersion(),schedule.getFlag());
                // The list from DateHelper.getDateRange is reversed in place before it becomes the
                // tag, so the date it gave last comes first; a range returned as a, b, c is stored
                // as c, b, a.
                Collections.reverse(dataList);
                params.setTag(dataList);
            }
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.org.attendance.report.list.get", params);
            Observable<List<Attendance>> attendanceLitRequest = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAttendanceList(secure, jsonBody);
            RequestEvent attendanceListRequestEvent = new RequestEvent(attendanceLitRequest, params, "ehome.org.attendance.report.list.get");
            attendanceListRequestEvent.setCacheable(true);
            attendanceListRequestEvent.setForceRefresh(true);
            attendanceListRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(attendanceListRequestEvent));
        }
    }

    /**
     * Asks for one page of logs of the workType in getTitle on the date in getScope. Unlike codes
     * 25 and 35, the page values go to the setters without String.valueOf. It shares its method
     * name with codes 18 and 35.
     */
    private class GetSubmitSelfLogWithWorkTypeProcess implements IEventProcess<ScheduleEvent> {
        @Override
        public void processEvent(ScheduleEvent schedule) {
            SubmitSelfLogWithWorkTypeRequest  params = new SubmitSelfLogWithWorkTypeRequest(schedule.getDetail());
            params.setWorkType(schedule.getTitle());
            params.setDate(schedule.getScope());
            params.set_page(schedule.getLevel());
            params.set_pageSize(schedule.getRepeatCount());
            params.setSysId(schedule.getLabel());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.log.other.list.get", params);
            Observable<List<SubmitLogWithWorkType>> submitLoglit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestSubmitSelfLogWithWorkType(secure, jsonBody);
            RequestEvent submitLogRequestEvent = new RequestEvent(submitLoglit, params, "ehome.osys.schedule.log.other.list.get");
            submitLogRequestEvent.setCacheable(true);
            submitLogRequestEvent.setForceRefresh(true);
            submitLogRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(submitLogRequestEvent));
        }
    }

    //查询雇员提交日志列表事件处理体
    private class GetSubmitSelfLog implements IEventProcess<ScheduleEvent> {

        /**
         * Asks for the logs submitted by the users in getTags between getVersion and getFlag. It
         * uses the SelfLogRequest type of code 17 plus the user ids, but sends them under the
         * other-list method name instead of the self-list one.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            SelfLogRequest params = new SelfLogRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setBeginDate(schedule.getVersion());
            params.setEndDate(schedule.getFlag());
            params.setUserIds(schedule.getTags());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.log.other.list.get", params);
            Observable<List<SubmitLog>> submitLoglit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestSubmitSelfLog(secure, jsonBody);
            RequestEvent submitLogRequestEvent = new RequestEvent(submitLoglit, params, "ehome.osys.schedule.log.other.list.get");
            submitLogRequestEvent.setCacheable(true);
            submitLogRequestEvent.setForceRefresh(true);
            submitLogRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(submitLogRequestEvent));
        }
    }

    //添加月报告事件处理体
    private class AddMonthReportProcess implements IEventProcess<ScheduleEvent> {

        /**
         * Adds a report on one month plan item: getReminderType is the item id, getMemo the remark
         * and getStatus the status. Like the other plan and report adds, it is cacheable but not
         * force-refreshed.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            AddMonthReportRequest params = new AddMonthReportRequest(schedule.getDetail());
            params.setMonthItemId(schedule.getReminderType());
            params.setRemark(schedule.getMemo());
            params.setStatus(schedule.getStatus());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.month.report.add", params);
            Observable<Object> addMonthReportLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddMonthReport(secure, jsonBody);
            RequestEvent addMonthReportLitRequestEvent = new RequestEvent(addMonthReportLit, params, "ehome.osys.schedule.month.report.add");
            addMonthReportLitRequestEvent.setCallback(schedule.getOrganizer());
            addMonthReportLitRequestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(addMonthReportLitRequestEvent));
        }
    }

    //添加月计划事件处理体
    private class AddMonthPlanProcess implements IEventProcess<ScheduleEvent> {
        @Override
        public void processEvent(ScheduleEvent schedule) {
            // Sends a month plan for the yearMonth in getDescription, with one item built from
            // each ScheduleItem of the event.
            AddMonthPlanRequest params = new AddMonthPlanRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setYearMonth(schedule.getDescription());
            List<AddMonthPlanRequest.Items> itemList = new ArrayList<>();
            // Each item maps name to content, value to beginDate and key to endDate. An empty
            // getItems sends an empty item list; a null one throws NullPointerException in the
            // loop before anything is posted.
            for (ScheduleEvent.ScheduleItem item : schedule.getItems()) {
                AddMonthPlanRequest.Items items = new AddMonthPlanRequest.Items();
                items.setContent(item.getName());
                items.setBeginDate(item.getValue());
                items.setEndDate(item.getKey());
                itemList.add(items);
            }
            params.setItems(itemList);
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.month.plan.add", params);
            Observable<Object> addMonthPlanLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddMonthPlan(secure, jsonBody);
            RequestEvent addMonthPlanLitRequestEvent = new RequestEvent(addMonthPlanLit, params, "ehome.osys.schedule.month.plan.add");
            addMonthPlanLitRequestEvent.setCallback(schedule.getOrganizer());
            addMonthPlanLitRequestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(addMonthPlanLitRequestEvent));
        }
    }

    //查询月工作列表事件处理体
    private class MonthWorkProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent schedule) {
            // Asks for the month work of the user in getTypeName. getMembers goes in as the query
            // and getSequence as the tag, the same mapping the week work handler uses.
            MonthWorkRequest params = new MonthWorkRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setYearMonth(schedule.getDescription());
            params.set_query(schedule.getMembers());
            params.setUserId(schedule.getTypeName());
            params.setTag(schedule.getSequence());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.month.work.list.get", params);
            Observable<List<MonthWork>> monthWorkLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAllMonthWork(secure, jsonBody);
            RequestEvent monthWorkLitRequestEvent = new RequestEvent(monthWorkLit, params, "ehome.osys.schedule.month.work.list.get");
            monthWorkLitRequestEvent.setCallback(schedule.getOrganizer());
            monthWorkLitRequestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(monthWorkLitRequestEvent));
        }
    }

    //添加周报告事件处理体
    private class AddWeekReportProcess implements IEventProcess<ScheduleEvent> {
        /**
         * Works like the month report handler, except that the item id comes from getSerial and is
         * set through setWeekItemId.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            AddWeekReportRequest params = new AddWeekReportRequest(schedule.getDetail());
            params.setWeekItemId(schedule.getSerial());
            params.setRemark(schedule.getMemo());
            params.setStatus(schedule.getStatus());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.week.report.add", params);
            Observable<Object> addPlanWeekReportLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddWeekReport(secure, jsonBody);
            RequestEvent addPlanWeekReportLitRequestEvent = new RequestEvent(addPlanWeekReportLit, params, "ehome.osys.schedule.week.report.add");
            addPlanWeekReportLitRequestEvent.setCallback(schedule.getOrganizer());
            addPlanWeekReportLitRequestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(addPlanWeekReportLitRequestEvent));
        }
    }

    //添加周计划事件处理体
    private class AddWeekPlanProcess implements IEventProcess<ScheduleEvent> {
        /**
         * Week form of the month plan: the period is a year from getPriority and a week from
         * getCategory instead of a yearMonth.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            AddWeekPlanRequest params = new AddWeekPlanRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setYear(schedule.getPriority());
            params.setWeek(schedule.getCategory());
            List<AddWeekPlanRequest.Items> itemList = new ArrayList<>();
            // Items are copied with the same name, value and key mapping as the month plan loop,
            // so a caller fills both lists the same way. A null getItems throws here as well.
            for (ScheduleEvent.ScheduleItem item : schedule.getItems()) {
                AddWeekPlanRequest.Items items = new AddWeekPlanRequest.Items();
                items.setContent(item.getName());
                items.setBeginDate(item.getValue());
                items.setEndDate(item.getKey());
                itemList.add(items);
            }
            params.setItems(itemList);
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.week.plan.add", params);
            Observable<Object> addPlanWeekLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddWeekPlan(secure, jsonBody);
            RequestEvent addPlanWeekLitRequestEvent = new RequestEvent(addPlanWeekLit, params, "ehome.osys.schedule.week.plan.add");
            addPlanWeekLitRequestEvent.setCallback(schedule.getOrganizer());
            addPlanWeekLitRequestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(addPlanWeekLitRequestEvent));
        }
    }

    //请求周日程列表事件处理体
    private class WeekWorkProcess implements IEventProcess<ScheduleEvent> {

        /**
         * Asks for the week work of the user in getTypeName for the year and week in the event. It
         * is cacheable but not force-refreshed.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            WeekWorkRequest params = new WeekWorkRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setYear(schedule.getPriority());
            params.setWeek(schedule.getCategory());
            params.setUserId(schedule.getTypeName());
            params.set_query(schedule.getMembers());
            params.setTag(schedule.getSequence());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.week.work.list.get", params);
            Observable<List<WeekWork>> weekWorkLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAllWeekWork(secure, jsonBody);
            RequestEvent weekWorkLitRequestEvent = new RequestEvent(weekWorkLit, params, "ehome.osys.schedule.week.work.list.get");
            weekWorkLitRequestEvent.setCallback(schedule.getOrganizer());
            weekWorkLitRequestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(weekWorkLitRequestEvent));
        }
    }

    //请求雇员自我填写日志事件处理体
    private class GetSelfLogInfo implements IEventProcess<ScheduleEvent> {

        /**
         * Asks for self logs in the system from getLabel between getVersion and getFlag. The reply
         * is typed as a list of SelfLog, and the request is cacheable and force-refreshed.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            SelfLogRequest params = new SelfLogRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setBeginDate(schedule.getVersion());
            params.setEndDate(schedule.getFlag());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.log.self.list.get", params);
            Observable<List<SelfLog>> selfLog = HttpApiManager.getInstance().getCPFService(HttpService.class).requestGetSelfLog(secure, jsonBody);
            RequestEvent weekWorkLitRequestEvent = new RequestEvent(selfLog, params, "ehome.osys.schedule.log.self.list.get");
            weekWorkLitRequestEvent.setCacheable(true);
            weekWorkLitRequestEvent.setForceRefresh(true);
            weekWorkLitRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(weekWorkLitRequestEvent));
        }
    }

    //修改自定日程事件处理体
    private class UpdateCustomSchedule implements IEventProcess<ScheduleEvent> {

        /**
         * The schedule id comes from getScheduleId and the content from getSourceId. The times come from
         * getStartDate2 and getEndDate2, not getStartDate or getEndDate.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            UpdateCustomScheduleRequest params = new UpdateCustomScheduleRequest(schedule.getDetail());
            params.setScheduleId(schedule.getScheduleId());
            params.setContent(schedule.getSourceId());
            params.setBeginTime(schedule.getStartDate2());
            params.setEndTime(schedule.getEndDate2());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.custom.update", params);
            Observable<Object> customScheduleLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestUpdateCustomSchedule(secure, jsonBody);
            RequestEvent customScheduleRequestEvent = new RequestEvent(customScheduleLit, params, "ehome.osys.schedule.custom.update");
            customScheduleRequestEvent.setCallback(schedule.getOrganizer());
            customScheduleRequestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(customScheduleRequestEvent));
        }
    }

    //删除自定日程事件处理体
    private class DeleteCustomSchedule implements IEventProcess<ScheduleEvent> {

        /**
         * The schedule id comes from getScheduleId, as in update and detail.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            DeleteCustomScheduleRequest params = new DeleteCustomScheduleRequest(schedule.getDetail());
            params.setScheduleId(schedule.getScheduleId());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.custom.delete", params);
            Observable<Object> customScheduleLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestDeleteCustomSchedule(secure, jsonBody);
            RequestEvent customScheduleRequestEvent = new RequestEvent(customScheduleLit, params, "ehome.osys.schedule.custom.delete");
            customScheduleRequestEvent.setCallback(schedule.getOrganizer());
            customScheduleRequestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(customScheduleRequestEvent));
        }
    }

    //获取日程详情事件处理体
    private class GetScheduleDetail implements IEventProcess<ScheduleEvent> {

        /**
         * Only the converter is set. setCacheable is not called here.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            ScheduleDetailRequest params = new ScheduleDetailRequest(schedule.getDetail());
            params.setScheduleId(schedule.getScheduleId());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.custom.get", params);
            // With no cache flags set, this detail request is posted with only the converter, like
            // code 1 and code 6.
            Observable<ScheduleDetail> scheduleDetail = HttpApiManager.getInstance().getCPFService(HttpService.class).requestScheduleDetail(secure, jsonBody);
            RequestEvent scheduleDetailRequestEvent = new RequestEvent(scheduleDetail, params, "ehome.osys.schedule.custom.get");
            scheduleDetailRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(scheduleDetailRequestEvent));
        }
    }

    //新建日程事件处理体
    private class AddNewSchedule implements IEventProcess<ScheduleEvent> {

        /**
         * Creates a custom schedule that may refer to a voice file. Content comes from getSourceId
         * and the times from getStartDate2 and getEndDate2, as in the update handler. The file id,
         * name and size come from getCreateTime, getRemindContent and getContent, and the voice
         * handlers read the same first two fields as file id and name.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            AddScheduleRequest params = new AddScheduleRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setContent(schedule.getSourceId());
            params.setFileId(schedule.getCreateTime());
            params.setFileName(schedule.getRemindContent());
            params.setFileSize(schedule.getContent());
            params.setTimeLen(schedule.getTimeLength());
            params.setBeginTime(schedule.getStartDate2());
            params.setEndTime(schedule.getEndDate2());
            // getEndDate supplies the schedule type, while the end time comes from getEndDate2.
            params.setType(schedule.getEndDate());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.custom.add", params);
            Observable<AddCustomSchedule> addCustomLit = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAddSchedule(secure, jsonBody);
            RequestEvent addScheduleRequestEvent = new RequestEvent(addCustomLit, params, "ehome.osys.schedule.custom.add");
            // Only the converter is set; the add is neither cacheable nor force-refreshed. The
            // reply is one AddCustomSchedule.
            addScheduleRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(addScheduleRequestEvent));
        }
    }

    //请求日工作事件处理体
    private class DayWorkProcess implements IEventProcess<ScheduleEvent> {

        /**
         * Asks for the day work of the user in getTypeName on the date in getScope. Only the
         * converter is set.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            DayWorkRequest params = new DayWorkRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setDate(schedule.getScope());
            params.setUserId(schedule.getTypeName());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.day.work.get", params);
            Observable<DayWork> dayWorkLit = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustDayWork(secure, jsonBody);
            RequestEvent dayWorkListRequestEvent = new RequestEvent(dayWorkLit, params, "ehome.osys.schedule.day.work.get");
            dayWorkListRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(dayWorkListRequestEvent));
        }
    }

    /**
     * 查询任务进度更新记录列表事件处理体
     */
    private class WorkProgressUpdateRecordProcess implements IEventProcess<ScheduleEvent> {

        /**
         * Asks for the progress updates of the job in getGroupId between getStartDate2 and
         * getEndDate2.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            WorkProgressUpdateRecordRequest params = new WorkProgressUpdateRecordRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setJobId(schedule.getGroupId());
            params.setBeginTime(schedule.getStartDate2());
            params.setEndTime(schedule.getEndDate2());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.workflow.job.progress.list.get", params);
            // This is the one handler that goes through getWFLOWService. The two file handlers use
            // getFileService, and every other handler uses getCPFService.
            Observable<List<WorkProgressUpdateRecord>> workProgressUpdateRecordLit = HttpApiManager.
                    getInstance().getWFLOWService(HttpService.class).reqeustWorkProgressUpdateRecord(secure, jsonBody);
            RequestEvent workProgressUpdateRecordRequestEvent = new RequestEvent(workProgressUpdateRecordLit, params, "ehome.workflow.job.progress.list.get");
            workProgressUpdateRecordRequestEvent.setCacheable(true);
            workProgressUpdateRecordRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(workProgressUpdateRecordRequestEvent));
        }
    }

    //新增日工作事件处理体
    private class AddDayWorkProcess implements IEventProcess<ScheduleEvent> {

        /**
         * Adds the day work for the date in getScope: getSourceId is the content and getParentId
         * the next plan's content. It is cacheable but not force-refreshed.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            AddDayWorkRequest params = new AddDayWorkRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setDate(schedule.getScope());
            params.setContent(schedule.getSourceId());
            params.setNextPlanContent(schedule.getParentId());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.day.work.add", params);
            Observable<Object> customScheduleLit = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAddDayWork(secure, jsonBody);
            RequestEvent customScheduleRequestEvent = new RequestEvent(customScheduleLit, params, "ehome.osys.schedule.day.work.add");
            customScheduleRequestEvent.setCacheable(true);
            customScheduleRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(customScheduleRequestEvent));
        }
    }

    /**
     * 请求自定日程列表事件处理体
     */
    private class GetCustomScheduleListProcess implements IEventProcess<ScheduleEvent> {

        /**
         * Asks for the custom schedules of the system in getLabel on the date in getScope. The
         * request is cacheable but not force-refreshed.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            CustomScheduleRequest params = new CustomScheduleRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setDate(schedule.getScope());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.custom.list.get", params);
            Observable<List<CustomSchedule>> customScheduleLit = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAllCustomSchedule(secure, jsonBody);
            RequestEvent customScheduleRequestEvent = new RequestEvent(customScheduleLit, params, "ehome.osys.schedule.custom.list.get");
            customScheduleRequestEvent.setCallback(schedule.getOrganizer());
            customScheduleRequestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(customScheduleRequestEvent));
        }
    }

    /**
     * 获取日程详细信息列表事件处理体
     */
    private class GetScheduleDetailListProcess implements IEventProcess<ScheduleEvent> {

        @Override
        public void processEvent(ScheduleEvent schedule) {
            // getScope is sent twice, as the tag and as the date, so the request carries its date
            // in both places.
            DayDetailRequest params = new DayDetailRequest(schedule.getDetail());
            params.setTag(schedule.getScope());
            params.setSysId(schedule.getLabel());
            params.setDate(schedule.getScope());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.info.list.get", params);
            Observable<List<DayDetail>> dayDetailLit = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAllDayDetail(secure, jsonBody);
            RequestEvent dayDetailListRequestEvent = new RequestEvent(dayDetailLit, params, "ehome.osys.schedule.info.list.get");
            dayDetailListRequestEvent.setCacheable(true);
            dayDetailListRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(dayDetailListRequestEvent));
        }
    }

    /**
     * 获取日程列表事件处理体
     */
    private class GetScheduleListProcess implements IEventProcess<ScheduleEvent> {

        /**
         * Asks for the schedules between getVersion and getFlag. Only the converter is set.
         */
        @Override
        public void processEvent(ScheduleEvent schedule) {
            ScheduleListRequest params = new ScheduleListRequest(schedule.getDetail());
            params.setSysId(schedule.getLabel());
            params.setBeginDate(schedule.getVersion());
            params.setEndDate(schedule.getFlag());
            RequestBody jsonBody = SecureBodyFactory.buildJsonBody(params);
            String secure = SecureBodyFactory.encryptJson("ehome.osys.schedule.list.get", params);
            Observable<List<Schedule>> schedules = HttpApiManager.getInstance().getCPFService(HttpService.class).reqeustAllSchedule(secure, jsonBody);
            RequestEvent scheduleListRequestEvent = new RequestEvent(schedules, params, "ehome.osys.schedule.list.get");
            scheduleListRequestEvent.setCallback(schedule.getOrganizer());
            EventBus.getDefault().post(GEvent.Builder(scheduleListRequestEvent));
        }
    }
}
