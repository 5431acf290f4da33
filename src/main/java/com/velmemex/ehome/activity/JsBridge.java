/*
 * Connects a WebView page to native Android features: methods marked @JavascriptInterface take
 * calls from page scripts, then either start an activity or post a request wrapped in GEvent onto
 * the default EventBus. The @Subscribe handlers get the matching result events on the main thread
 * and answer by loading a "javascript:callback('payload')" URL into the same WebView. Requests
 * carry their JS callback name inside the result event, so replies find their way back;
 * activity-based flows (member picking, scanning, file and photo choosing) keep the callback in a
 * field and only finish when the host activity hands its results to onActivityResult. The
 * constructor registers the bridge on EventBus, so unregister must be called once the page is
 * gone. Attachment uploads chain through choosing files, requesting an upload URL per component
 * type, posting the upload and receiving progress and result events.
 */
package com.velmemex.ehome.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.activity.setting.QRActivity;
import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.api.sign.Base64Codec;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.response.ResultExtras;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.event2.ImageTransferEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.ApprovalProcessInstanceUploadURL;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.FileDown;
import com.velmemex.ehome.model.ImageInfo;
import com.velmemex.ehome.model.UploadURL;
import com.velmemex.ehome.model.WorkTaskUploadURL;
import com.velmemex.ehome.model.db.CommonImage;
import com.velmemex.ehome.model.db.TaskAttachment;
import com.velmemex.ehome.model.web.ChoosePersonModel;
import com.velmemex.ehome.model.web.ChooseUserModel;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.FileOpenUtil;
import com.velmemex.ehome.util.FileUtils;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.viewmodel.approve.ApproveAttachmentViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.then.manager.core.GEvent;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one WebView. Per-flow callback names live in plain fields, so starting the
 * same flow again before its result arrives replaces the earlier callback and the first caller is
 * never answered.
 */
public class JsBridge {

    private Activity activity;
    private WebView webView;
    private com.google.gson.Gson gson;
    private String orgId;
    /**
     * Filled on the first getOauthInfo call and then reused unchanged for the life of this bridge.
     */
    private Map<String, String> oauthInfoCache;
    /**
     * Lazily filled by getImgServer with host and port, then reused.
     */
    private Map<String, String> imageServerCache;
    /**
     * Lazily filled by getFileServer with host and port, then reused.
     */
    private Map<String, String> fileServerCache;
    /**
     * Callback name saved by fileIsExist and read when the TaskAttachment query with task type 0
     * returns.
     */
    private String fileExistCallback;
    /**
     * Callback name saved by saveFile and used by saveAttachment to report the stored file name.
     */
    private String saveFileCallback;
    /**
     * Replaced in the constructor with the external storage directory plus "/ehome/file/";
     * saveFile appends the bare file name to it.
     */
    private String saveDir = "";
    /**
     * Callback name saved by qrCodeScan and used when request code 110 returns with scan content.
     */
    private String scanCallback;
    /**
     * Despite the name, holds a JS callback name: it receives the list of chosen files (name,
     * size, fileKey) when request code 155 returns.
     */
    private String chooseFileTaskId;
    /**
     * Component type from gotoSelectFile: "job" and "approval" pick their own upload URL request,
     * anything else goes to the meeting request.
     */
    private String chooseFileType;
    /**
     * Callback for the four-argument selectMember, answered when request code 101 returns.
     */
    private String selectMemberCallback;
    /**
     * Callback for each finished attachment upload, reported from addAttachmentResp with the
     * fileKey handed out at choose time.
     */
    private String attachmentCallback;
    /**
     * Callback for the photo picker, answered when request code 2027 returns.
     */
    private String selectPhotoCallback;
    /**
     * Static, so it is shared by every bridge instance; set by showQuickToolDialog just before the
     * quick tool panel is toggled.
     */
    public static String quickToolAction;
    /**
     * Static and shared across instances; stays "-1" until a page calls controlSwitch.
     */
    public static String switchState = "-1";
    private final int modeNone = 0;
    /**
     * goBack acts only on "0" or "1"; any other value set through setimgPreviewState makes it do
     * nothing.
     */
    private String previewState = "0"; //0:可以触发返回，1：不能
    private final int modeBack = 1;
    /**
     * Callback for the two-argument selectMember, answered when request code 2031 returns.
     */
    private String selectMemberSecondCallback;

    public JsBridge(Activity activity, WebView webView, String orgId) {
        this.activity = activity;
        this.webView = webView;
        this.orgId = orgId;
        // Built once per bridge; every file written by saveFile lands directly in this folder.
        saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ehome/file/";

        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // registration from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            com.logging.core.Logger.log("注册eventBus");
            EventBus.getDefault().register(this);
        }
        // Every JSON payload handed to page callbacks goes through this instance.
        gson = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    /**
     * Must be called when the host is torn down; otherwise EventBus keeps a reference to this
     * bridge and its handlers keep loading URLs into the old WebView.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * 上传审批组件文件
     */
    private class ApprovalUploadUrlEvent extends ApiResult<ApprovalProcessInstanceUploadURL> {
        /**
         * Carries the chosen file's name and path through the approval URL request, so
         * approvalProcessInstanceUploadURLResp knows which local file to upload once the URL
         * arrives.
         */
        private String filePath;
        private String fileName;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * 上传会议组件文件
     */
    private class MeetingUploadUrlEvent extends ApiResult<UploadURL> {
        /**
         * Same role as the approval variant, but for meeting uploads; EventBus delivers it to
         * meetingProcessInstanceUploadURLResp by its class.
         */
        private String filePath;
        private String fileName;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * Carries name and path through the task URL request so wrokURLResp can start the upload for
     * the right file.
     */
    public static class WorkTaskUploadUrlEvent extends ApiResult<WorkTaskUploadURL> {
        private String filePath;
        private String fileName;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * 任务附件数据库查询结果
     */
    private static class TaskAttachmentQueryEvent extends ApiResult<List<TaskAttachment>> {
        /**
         * 0 means the query answers fileIsExist; 1 means it answers openFile;
         * queryTaskAttachmentResp switches on this value.
         */
        private int taskType;

        /**
         * The task type is fixed at construction, so one query result always goes to exactly one
         * of the two branches.
         */
        public TaskAttachmentQueryEvent(int taskType) {
            this.taskType = taskType;
        }

        public int getTaskType() {
            return taskType;
        }
    }

    /**
     * 客户端添加文件进行Url申请,随后返回的数据类型
     */
    private static class FileUploadUrlEvent extends ApiResult<UploadURL> {
        /**
         * Keeps the page's uploadId, the file name, its absolute path and the JS callback through
         * the URL request so fileUploadUrlResp can start the upload with them.
         */
        String uploadId;
        String fileName;
        String filePath;
        String callback;

        public String getUploadId() {
            return uploadId;
        }

        public void setUploadId(String uploadId) {
            this.uploadId = uploadId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }
    }


    /**
     * 附件上传进度及结果
     */
    public static class AttachmentUploadEvent extends ApiResult<CommonUploadFile> {
        /**
         * Path is the lookup key into fileKeyMap; size holds the total byte count as a decimal
         * string and unit the label chosen by RequestSignUtils.sizeUnit, both read when progress
         * is formatted.
         */
        private String path;
        private String size;
        private String unit;
        private long uploadedSize;
        private String name;
        private String localId;

        /**
         * Bytes sent so far; only meaningful while neither data nor error is set.
         */
        public long getUploadedSize() {
            return uploadedSize;
        }

        public void setUploadedSize(long uploadedSize) {
            this.uploadedSize = uploadedSize;
        }

        /**
         * Bytes sent so far, as ApproveManager reports upload progress.
         */
        public void setFileSize(long fileSize) {
            // Writes the same field as setUploadedSize, so either setter feeds the progress value
            // read in addAttachmentResp.
            this.uploadedSize = fileSize;
        }

        /**
         * Local id shared with the ApproveAttachmentViewModel and sent with the upload request as
         * the creator field.
         */
        public void setLocalId(String localId) {
            this.localId = localId;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    private static class WrappedWebRequest extends BaseRequest {
        /**
         * Wraps the result event in a BaseRequest so RequestEvent can deliver the HTTP outcome to
         * nativeResp.
         */
        public WrappedWebRequest(ApiResult result) {
            super(result);
        }
    }

    private static class CommonImageQueryEvent extends ApiResult<List<CommonImage>> {
        /**
         * Keeps the original mapJson so that, on a cache miss, queryDBImageResp can start
         * downloadImage with the same size and key specification.
         */
        private String callback;
        private String imageId;
        private String mapJson;

        public CommonImageQueryEvent(String callback, String imageId, String mapJson) {
            this.callback = callback;
            this.imageId = imageId;
            this.mapJson = mapJson;
        }

        public String getCallback() {
            return callback;
        }

        public String getImageId() {
            return imageId;
        }

        public String getMapJson() {
            return mapJson;
        }
    }

    private static class DownImageEvent extends ResultExtras<FileDown> {
        /**
         * Mirrors the w, c, h and p values sent with the download so downImageResp can store them
         * alongside the downloaded path.
         */
        private String width;
        private String compressedPath;
        private String height;
        private String fileKey;
        private String callback;
        private String imageId;

        public DownImageEvent(String callback, String imageId) {
            this.callback = callback;
            this.imageId = imageId;
        }

        public String getCallback() {
            return callback;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getImageId() {
            return imageId;
        }

        public void setCompressedPath(String compressedPath) {
            this.compressedPath = compressedPath;
        }

        public String getWidth() {
            return width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getCompressedPath() {
            return compressedPath;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }


        public String getHeight() {
            return height;
        }


        public String getFileKey() {
            return fileKey;
        }

    }

    /**
     * 图片信息请求
     */
    private static class ImageInfoEvent extends ApiResult<ImageInfo> {
        /**
         * Carries the image id and callback through the remote info request to imgInfoResp.
         */
        private String callback;
        private String imageId;

        public ImageInfoEvent(String imageId, String callback) {
            this.imageId = imageId;
            this.callback = callback;
        }

        public String getCallback() {
            return callback;
        }

        public String getImageId() {
            return imageId;
        }
    }

    /**
     * 图片数据库查询
     */
    private static class ImageInfoQueryEvent extends ApiResult<List<ImageInfo>> {
        /**
         * Carries the image id and callback through the local info query; on a miss they are
         * reused for the remote request.
         */
        private String callback;
        private String imageId;

        public ImageInfoQueryEvent(String callback, String imageId) {
            this.callback = callback;
            this.imageId = imageId;
        }

        public String getCallback() {
            return callback;
        }

        public String getImageId() {
            return imageId;
        }
    }

    /**
     * 可选择报文请求调用
     */
    private static class NativeRequestEvent extends ApiResult<Object> {
        /**
         * Only the callback name is kept; nativeResp reads the body and error from the base
         * result.
         */
        private String callback;

        public NativeRequestEvent(String callback) {
            this.callback = callback;
        }

        public String getCallback() {
            return callback;
        }
    }

    /**
     * 头像请求
     */
    private static class AvatarEvent extends ApiResult<AvatarViewModel> {
        /**
         * Pairs the requested user id with the callback so the reply can name which avatar it
         * belongs to.
         */
        private String callback;
        private String userId;

        public AvatarEvent(String userId, String callback) {
            this.callback = callback;
            this.userId = userId;
        }

        public String getCallback() {
            return callback;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * 文件上传结果包装类
     */
    private static class FileUploadEvent extends ResultExtras<CommonUploadFile> {
        /**
         * Progress and result of a generic upload; fileUploadResp compares uploadedSize with
         * totalSize to derive the state sent to the page.
         */
        private String uploadId;
        private String fileName;
        private String filePath;
        private String callback;
        private long uploadedSize;
        private long totalSize;

        public long getUploadedSize() {
            return uploadedSize;
        }

        public void setUploadedSize(long uploadedSize) {
            this.uploadedSize = uploadedSize;
        }

        public long getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(long totalSize) {
            this.totalSize = totalSize;
        }

        public String getUploadId() {
            return uploadId;
        }

        public String getCallback() {
            return callback;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setUploadId(String uploadId) {
            this.uploadId = uploadId;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }
    }

    /**
     * 公共文件实体结果新的下载地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downImageResp(DownImageEvent btResp) {
        com.logging.core.Logger.d((Object) "图片下载完成");
        FileDown fileDown = btResp.getData();

        String callback = btResp.getCallback();
        String imageId = btResp.getImageId();
        String width = btResp.getWidth();
        String height = btResp.getHeight();
        String compressedPath = btResp.getCompressedPath();
        String fileKey = btResp.getFileKey();

        if (fileDown != null) {
            String url = fileDown.getFilePath();
            // Stored before replying so that the next getImg for the same id and specification is
            // served from the database.
            saveCommonImage(imageId, url, width, height, compressedPath, fileKey);

            Map<String, String> map = new HashMap<>();
            map.put("imgId", imageId);
            map.put("url", url);
            String json = gson.toJson(map);

            // The payload is {"imgId","url"} placed inside single quotes, so the page callback
            // receives it as a string it must parse.
            String js = "javascript:" + callback + "('" + json + "')";
            webView.loadUrl(js);
        }
    }

    /**
     * 文件上传进度及结果回调给js
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fileUploadResp(FileUploadEvent uploadEvent) {
        long uploadedSize = uploadEvent.getUploadedSize();
        long totalSize = uploadEvent.getTotalSize();
        String uploadId = uploadEvent.getUploadId();
        CommonUploadFile uploadFile = uploadEvent.getData();
        // fileId stays empty until the result carries an uploaded file, so progress callbacks have
        // an empty fileId.
        String fileId = uploadFile != null ? uploadFile.getFileId() : "";
        String callback = uploadEvent.getCallback();

        Map<String, String> map = new HashMap<>();
        map.put("uploadId", uploadId);
        map.put("uploadedSize", "" + uploadedSize);
        map.put("totalSize", "" + totalSize);
        // State "1" when all bytes are sent, "0" while fewer are; for example 512 of 2048 gives
        // "0" and 2048 of 2048 gives "1". A count above the total leaves the key out.
        if (uploadedSize == totalSize) {
            map.put("state", "1");
        } else if (uploadedSize < totalSize) {
            map.put("state", "0");
        }
        map.put("fileId", fileId);
        String js = "javascript:" + callback + "('" + gson.toJson(map) + "')";
        webView.loadUrl(js);
    }

    /**
     * 任务组件获取Url相应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fileUploadUrlResp(FileUploadUrlEvent urlEvent) {
        if (urlEvent.getData() != null) {
            String fileUrl = urlEvent.getData().getUrl();
            com.logging.core.Logger.log("文件Url返回" + fileUrl);
            String uploadId = urlEvent.getUploadId();
            String fileName = urlEvent.getFileName();
            String path = urlEvent.getFilePath();
            String callback = urlEvent.getCallback();
            postFileUploadRecord(uploadId, fileName, path, callback, fileUrl);
        }
    }

    /**
     * 发起文件上传
     */
    private void postFileUploadRecord(String uploadId, String fileName, String path, String callback, String fileUrl) {
        ImageTransferEvent imageTransferEvent = new ImageTransferEvent();
        imageTransferEvent.setCode(2);
        imageTransferEvent.setBucket(fileName);
        imageTransferEvent.setFilePath(path);
        imageTransferEvent.setUploadId(uploadId);
        imageTransferEvent.setUploadUrl(fileUrl);

        FileUploadEvent fileUploadEvent = new FileUploadEvent();
        fileUploadEvent.setUploadId(uploadId);
        fileUploadEvent.setFileName(fileName);
        fileUploadEvent.setFilePath(path);
        fileUploadEvent.setCallback(callback);

        imageTransferEvent.setResultEvent(fileUploadEvent);
        EventBus.getDefault().post(GEvent.Builder(imageTransferEvent));
    }

    /**
     * 请求文件上传Url
     */
    private void requestFileUploadUrl(String uploadId, String fileName, String path, String callback) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(36);
        FileUploadUrlEvent fileUploadUrlEvent = new FileUploadUrlEvent();
        fileUploadUrlEvent.setUploadId(uploadId);
        fileUploadUrlEvent.setFileName(fileName);
        fileUploadUrlEvent.setFilePath(path);
        fileUploadUrlEvent.setCallback(callback);
        scheduleEvent.setResultEvent(fileUploadUrlEvent);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }


    /**
     * 主动保存获取到的缓存的图片信息
     */
    private void saveCommonImage(String imgId, String path, String width, String height, String compressedPath, String fileKey) {
        CommonImage commonImage = new CommonImage();
        commonImage.setId(UUID.randomUUID().toString());
        commonImage.setImageId(imgId);
        commonImage.setFilePath(path);

        // P, H, C and W store the p, h, c and w values from the page's mapJson, which
        // queryCommonImage filters on later.
        commonImage.setP(fileKey);
        commonImage.setH(height);

        commonImage.setC(compressedPath);
        commonImage.setW(width);

        DbEvent dbEvent = new DbEvent(CommonImage.class);
        // Code 1 is the value this class uses for each database insert; queries use code 5.
        dbEvent.setCode(1);
        dbEvent.setData(commonImage);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * 请求会议组件上传Url
     */
    private void requestMeetingUploadUrl(String fileName, String path) {
        com.logging.core.Logger.log("文件测试：会议请求Url");
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(36);
        MeetingUploadUrlEvent meetingUploadUrlEvent = new MeetingUploadUrlEvent();
        meetingUploadUrlEvent.setFileName(fileName);
        meetingUploadUrlEvent.setFilePath(path);
        scheduleEvent.setResultEvent(meetingUploadUrlEvent);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * 请求工作组件url地址
     */
    private void requestWorkUploadUrl(String fileName, String path) {
        com.logging.core.Logger.log("文件测试：工作Url请求");
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(36);
        WorkTaskUploadUrlEvent workTaskUploadUrlEvent = new WorkTaskUploadUrlEvent();
        workTaskUploadUrlEvent.setFileName(fileName);
        workTaskUploadUrlEvent.setFilePath(path);
        taskEvent.setResultEvent(workTaskUploadUrlEvent);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * 审批上传文件Url请求
     */
    private void requestApprovalUploadUrl(String fileName, String path) {
        com.logging.core.Logger.log("文件测试：审批请求Url");
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setCode(15);
        ApprovalUploadUrlEvent approvalUploadUrlEvent = new ApprovalUploadUrlEvent();
        approvalUploadUrlEvent.setFileName(fileName);
        approvalUploadUrlEvent.setFilePath(path);
        approveEvent.setResultEvent(approvalUploadUrlEvent);
        EventBus.getDefault().post(GEvent.Builder(approveEvent));
    }


    /**
     * 服务端返回的Url回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wrokURLResp(WorkTaskUploadUrlEvent urlEvent) {
        com.logging.core.Logger.log("文件测试：工作Url返回");
        if (urlEvent.getData() != null) {
            String fileUrl = urlEvent.getData().getUrl();
            String fileName = urlEvent.getFileName();
            String path = urlEvent.getFilePath();
            uploadAttachment(fileName, path, fileUrl);
        }
    }

    /**
     * 审批Url返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalProcessInstanceUploadURLResp(ApprovalUploadUrlEvent urlEvent) {
        com.logging.core.Logger.log("文件测试：审批Url返回");
        if (urlEvent.getData() != null) {
            String fileUrl = urlEvent.getData().getUrl();
            String fileName = urlEvent.getFileName();
            String path = urlEvent.getFilePath();
            uploadAttachment(fileName, path, fileUrl);
        }
    }

    /**
     * 会议Url返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingProcessInstanceUploadURLResp(MeetingUploadUrlEvent urlEvent) {
        com.logging.core.Logger.log("文件测试：会议Url返回");
        if (urlEvent.getData() != null) {
            String fileUrl = urlEvent.getData().getUrl();
            String fileName = urlEvent.getFileName();
            String path = urlEvent.getFilePath();
            uploadAttachment(fileName, path, fileUrl);
        }
    }

    /**
     * 文件组件最后请求,文件上传
     */
    private void uploadAttachment(String attachmentName, String path, String fileUrl) {
        com.logging.core.Logger.log("文件测试：开始请求上传+addAttachmentReq");
        ApproveAttachmentViewModel approveAttachmentViewModel = new ApproveAttachmentViewModel();
        approveAttachmentViewModel.setLocalId(UUID.randomUUID().toString());
        approveAttachmentViewModel.setFileTypeRes(ChatUtils.getFileIconRes(attachmentName));
        approveAttachmentViewModel.setAttachmentName(attachmentName);
        File file = new File(path);
        // The total is read from disk now; if the path does not exist, File.length returns 0 and
        // the size is reported as zero.
        String sizeInfo = RequestSignUtils.formatSize(file.length());

        approveAttachmentViewModel.setAttachmentSizeUnit(RequestSignUtils.sizeUnit(file.length()));
        // Shows zero bytes sent against the full size, joining "0", the unit and the formatted
        // total around a slash.
        approveAttachmentViewModel.setTransferSize("0" + approveAttachmentViewModel.getAttachmentSizeUnit() + "/" + sizeInfo);
        approveAttachmentViewModel.setAttachmentSize(String.valueOf(file.length()));
        approveAttachmentViewModel.setUploader("");
        approveAttachmentViewModel.setUploaderId(MyApp.userId);
        approveAttachmentViewModel.setTransferStatus("正在上传");
        approveAttachmentViewModel.setAttachmentMachine(true);
        approveAttachmentViewModel.setDeleteAttachment(true);
        approveAttachmentViewModel.setAttachmentLocalPath(path);
        approveAttachmentViewModel.setRightIconRes(R.drawable.ic_delete_attachment);

        ApproveEvent approveEvent = new ApproveEvent();
        // Code 18 asks for the upload; name, path, upload URL and local id ride in the nextNode,
        // ownerId, reason and creator fields.
        approveEvent.setCode(18);
        approveEvent.setNextNode(attachmentName);
        approveEvent.setOwnerId(path);
        approveEvent.setReason(fileUrl);
        approveEvent.setCreator(approveAttachmentViewModel.getLocalId());

        // Progress and the final result arrive as this event in addAttachmentResp; its path is
        // what later finds the fileKey in fileKeyMap.
        AttachmentUploadEvent approvalUploadEvent = new AttachmentUploadEvent();
        approvalUploadEvent.setPath(path);//文件路径
        approvalUploadEvent.setSize(approveAttachmentViewModel.getAttachmentSize());//文件大小
        approvalUploadEvent.setLocalId(approveAttachmentViewModel.getLocalId());//本地ID
        approvalUploadEvent.setUnit(approveAttachmentViewModel.getAttachmentSizeUnit());//文件大小单位
        approvalUploadEvent.setName(approveAttachmentViewModel.getAttachmentName());//文件名称
        approveEvent.setResultEvent(approvalUploadEvent);
        EventBus.getDefault().post(GEvent.Builder(approveEvent));
    }


    /**
     * 记录已保存的文件并回调js
     */
    public void saveAttachment(File file, String fileId) {
        TaskAttachment taskAttachment = new TaskAttachment();
        taskAttachment.setSelfId(MyApp.userId);
        taskAttachment.setSwitchService(MyApp.serviceSide);

        // The page's fileId becomes the local attachment id, the column queryAttachment matches
        // on.
        taskAttachment.setAttachmentLocalId(fileId);
        taskAttachment.setAttachmentSize(file.length() + "");
        taskAttachment.setAttachmentName(file.getName());
        taskAttachment.setAttachmentPath(file.getAbsolutePath());
        taskAttachment.setUploaderId(MyApp.userId);

        DbEvent dbEvent = new DbEvent(TaskAttachment.class);
        dbEvent.setData(taskAttachment);
        dbEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));


        Map<String, String> callBackMap = new HashMap<>();
        callBackMap.put("fileName", file.getName());
        callBackMap.put("success", "true");
        // Only success is ever reported here; when saveFile fails, no callback is sent.
        callJs(callBackMap, saveFileCallback);
    }

    /**
     * 文件路径与fileKey的对应表
     */
    private Map<String, String> fileKeyMap = new HashMap<>();

    /**
     * 处理页面返回结果
     */
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Each chosen member becomes a ChooseUserModel with id and name; an empty selection
            // still answers with an empty list.
            case 101:
                ArrayList<ChooseMemberViewModel> chooseMembers = data.getParcelableArrayListExtra("choosed_members");
                List<ChooseUserModel> users = new ArrayList<>();
                if (chooseMembers.size() > 0) {
                    for (ChooseMemberViewModel chooseMember : chooseMembers) {
                        ChooseUserModel user = new ChooseUserModel();
                        user.setUserId(chooseMember.getUserId());
                        user.setUserName(chooseMember.getUserName());
                        users.add(user);
                    }
                }
                callJs(users, selectMemberCallback);
                break;
            // Same conversion as request 101, but answered through the callback of the
            // two-argument selectMember.
            case 2031:
                List<ChooseUserModel> chosen = new ArrayList<>();
                for (ChooseMemberViewModel chooseMember : data.<ChooseMemberViewModel>getParcelableArrayListExtra("choosed_members")) {
                    ChooseUserModel user = new ChooseUserModel();
                    user.setUserId(chooseMember.getUserId());
                    user.setUserName(chooseMember.getUserName());
                    chosen.add(user);
                }
                callJs(chosen, selectMemberSecondCallback);
                break;
            // Empty or missing scan content sends nothing to the page.
            case 110:
                if (data != null) {
                    String content = data.getStringExtra("INTENT_RESULT_DATA_SCAN_CONTENT");
                    if (!TextUtils.isEmpty(content)) {
                        // 扫码内容作为js字符串字面量传入，避免注入
                        String js = "javascript:" + scanCallback + "(" + JSONObject.quote(content) + ")";
                        webView.loadUrl(js);
                    }
                }
                break;
            // Each selected path is returned with its last path segment as the file name, e.g.
            // "/a/b/c.jpg" becomes "c.jpg".
            case 2027:
                if (data != null) {
                    // Get the result list of select image paths
                    ArrayList<String> selectImageList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    List<Map<String, String>> photoData = new ArrayList<>();
                    for (String selectImagePath : selectImageList) {
                        Map<String, String> fileObj = new HashMap<>();
                        String[] photoUrls = selectImagePath.split("/");
                        if (photoUrls.length > 0) {
                            fileObj.put("fileName", photoUrls[photoUrls.length - 1]);
                            fileObj.put("fileUrl", selectImagePath);
                            photoData.add(fileObj);
                        }
                    }
                    String go = gson.toJson(photoData);
                    String js = "javascript:" + selectPhotoCallback + "('" + go + "')";
                    webView.loadUrl(js);
                }
                break;
            // First tells the page what was chosen, then requests an upload URL for each file; the
            // order matters because fileKeyMap must be filled before any upload result arrives.
            case 155:
                fileKeyMap.clear();
                ArrayList<String> selectImageList = data.getStringArrayListExtra("intnet_key_choose_file");//图片
                if (selectImageList != null) {
                    if (selectImageList.size() > 0) {
                        List<Map<String, String>> files = new ArrayList<>();
                        for (String selectImagePath : selectImageList) {
                            Map<String, String> fileObj = new HashMap<>();
                            // A new random key per file lets the page match the later upload
                            // result, which reports the same key.
                            String fileKey = UUID.randomUUID().toString();
                            fileObj.put("name", new File(selectImagePath).getName());
                            fileObj.put("size", new File(selectImagePath).length() + "");
                            fileObj.put("fileKey", fileKey);
                            fileKeyMap.put(selectImagePath, fileKey);
                            files.add(fileObj);
                        }
                        callJs(files, chooseFileTaskId);
                    }
                }
                if (selectImageList == null) {
                    break;
                }
                // The list is walked a second time, so files skipped by the size check were
                // already announced to the page but never upload.
                for (String selectImagePath : selectImageList) {
                    String[] photoUrls = selectImagePath.split("/");
                    if (photoUrls.length > 0) {
                        // The limit is 50 × 1024 × 1024 = 52,428,800 bytes; a file of 52,428,801
                        // bytes shows the toast and is skipped.
                        if (new File(selectImagePath).length() > 50 * 1024 * 1024) {
                            Toast.makeText(activity.getApplicationContext(), "上传文件不能超过50MB", Toast.LENGTH_SHORT).show();
                            continue;
                        }
                        String fileName = photoUrls[photoUrls.length - 1];
                        if ("job".equals(chooseFileType)) {
                            requestWorkUploadUrl(fileName, selectImagePath);
                        } else if ("approval".equals(chooseFileType)) {
                            requestApprovalUploadUrl(fileName, selectImagePath);
                        } else {
                            requestMeetingUploadUrl(fileName, selectImagePath);
                        }
                    }
                }
                break;
            default:
        }
    }

    public void callJs(final Object object, final String callback) {
        try {
            final String js = "javascript:" + callback + "('" + gson.toJson(object) + "')";
            com.logging.core.Logger.log("文件js:" + js);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(js);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Like callJs but the string is inserted as is, without JSON serialization.
     */
    public void returnString(final String string, final String callback) {
        final String js = "javascript:" + callback + "('" + string + "')";
        com.logging.core.Logger.log("返回String:" + js);
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(js);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttachmentResp(AttachmentUploadEvent addAttachmentBaseResp) {
        if (addAttachmentBaseResp.getData() == null && addAttachmentBaseResp.getError() == null) {
            // Progress is formatted in the file's own unit; e.g. size "3145728", unit "MB" and
            // 1572864 bytes sent give "1.50MB" of "3.00MB". An unknown unit leaves both strings
            // empty. The result is only logged.
            long uploadedSize = addAttachmentBaseResp.getUploadedSize();
            String fileSizeUnit = addAttachmentBaseResp.getUnit();
            String fileSizeT = "";
            String totalSizeT = "";
            DecimalFormat df = new DecimalFormat("######0.00");
            //计算进度
            if ("bytes".equals(fileSizeUnit)) {
                fileSizeT = df.format((double) uploadedSize) + "bytes";
                Double totalSize = Double.valueOf(addAttachmentBaseResp.getSize());
                totalSizeT = df.format(totalSize) + "bytes";

            } else if ("KB".equals(fileSizeUnit)) {
                fileSizeT = df.format((double) uploadedSize / 1024) + "KB";
                Double totalSize = Double.valueOf(addAttachmentBaseResp.getSize());
                totalSizeT = df.format(totalSize / 1024) + "KB";
            } else if ("MB".equals(fileSizeUnit)) {

                fileSizeT = df.format((double) uploadedSize / 1024 / 1024) + "MB";
                //计算文件大小
                Double totalSize = Double.valueOf(addAttachmentBaseResp.getSize());
                totalSizeT = df.format(totalSize / 1024 / 1024) + "MB";
            } else if ("GB".equals(fileSizeUnit)) {
                fileSizeT = df.format((double) uploadedSize / 1024 / 1024 / 1024) + "GB";
                //计算文件大小
                Double totalSize = Double.valueOf(addAttachmentBaseResp.getSize());
                totalSizeT = df.format(totalSize / 1024 / 1024 / 1024) + "GB";
            }
            com.logging.core.Logger.log("文件测试：Size:" + fileSizeT + " SizeFile:" + totalSizeT);
        } else if (addAttachmentBaseResp.getData() != null) {
            com.logging.core.Logger.log("文件测试：上传成功");
            //上传成功处理
            CommonUploadFile addAttachmentResult = addAttachmentBaseResp.getData();
            Map<String, String> callBackMap = new HashMap<>();
            //获取文件路径对应的fileKey
            String localFileKey = fileKeyMap.get(addAttachmentBaseResp.getPath());
            callBackMap.put("name", addAttachmentBaseResp.getName());
            callBackMap.put("size", addAttachmentBaseResp.getSize() + "");
            callBackMap.put("fileId", addAttachmentResult.getFileId());
            callBackMap.put("fileKey", localFileKey);
            callJs(callBackMap, attachmentCallback);
            com.logging.core.Logger.log("文件上传：上传成功："
                    + "attachmentId:" + addAttachmentResult.getFileId() + "\n"
                    + "attachmentName:" + addAttachmentBaseResp.getName() + "\n"
                    + "attachmentSize:" + addAttachmentBaseResp.getSize());
        } else if (addAttachmentBaseResp.getError() != null) {
            // Failures are only logged; the page's attachment callback is not called.
            com.logging.core.Logger.log("文件上传：上传失败");
        }
    }

    /**
     * 公共头像响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResponse(AvatarEvent avatarResp) {
        AvatarViewModel avatar = avatarResp.getData();
        String avatarUrl;
        if (avatar == null) {
            avatarUrl = "file:///android_asset/ic_member_defult_avatar.png";
        } else {
            avatarUrl = avatar.getUrl();
        }

        String userId = avatarResp.getUserId();
        String callback = avatarResp.getCallback();

        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("url", avatarUrl);
        String js = "javascript:" + callback + "('" + gson.toJson(map) + "')";
        webView.loadUrl(js);
    }

    //调用返回按钮
    public void goBack() {
        com.logging.core.Logger.log("返回");
        if ("1".equals(previewState)) {
            closePreview2();
        } else if ("0".equals(previewState)) {
            //结束界面
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                activity.moveTaskToBack(true);
            }
        }
    }

    /**
     * 服务端返回native查询图片结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imgInfoResp(ImageInfoEvent imageInfoResp) {
        String callback = imageInfoResp.getCallback();
        String imageId = imageInfoResp.getImageId();
        ImageInfo imageInfo = imageInfoResp.getData();
        if (imageInfo != null) {
            Map<String, String> map = new HashMap<>();
            imageInfo.setImageId(imageId);
            saveImageInfo(imageInfo);
            map.put("imgId", imageId);
            map.put("size", imageInfo.getSize());//包规格
            map.put("height", imageInfo.getHeight());//图像高度
            map.put("width", imageInfo.getWidth());//图像宽度
            String js = "javascript:" + callback + "('" + gson.toJson(map) + "')";
            webView.loadUrl(js);
        }
    }

    /**
     * 图片保存在数据库
     */
    private void saveImageInfo(ImageInfo imageInfo) {
        DbEvent dbEvent = new DbEvent(ImageInfo.class);
        dbEvent.setCode(1);
        dbEvent.setData(imageInfo);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }


    @JavascriptInterface
    public String getClientId() {
        return "YOUR_CLIENT_ID";
    }

    /**
     * 打开人员详情
     *
     * @param userId 成员ID
     */
    @JavascriptInterface
    public void getOrganizerInfo(String userId, String orgId) {
        com.logging.core.Logger.log("打开人员详情" + userId);
        Intent intent = new Intent(activity.getApplicationContext(), PersonalInfoActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    /**
     * 获取头像
     */
    @JavascriptInterface
    public void getAvatar(String userId, String callback) {
        com.velmemex.ehome.event2.AvatarEvent avatarRequestEvent = new com.velmemex.ehome.event2.AvatarEvent();
        avatarRequestEvent.setCode(1);
        avatarRequestEvent.setPath(userId);
        avatarRequestEvent.setResult(userId);
        avatarRequestEvent.setDone(true);
        avatarRequestEvent.setUser(new AvatarEvent(userId, callback));
        EventBus.getDefault().post(GEvent.Builder(avatarRequestEvent));
    }

    /**
     * 获取文件存储服务器
     */
    @JavascriptInterface
    public String getFileServer() {
        if (fileServerCache == null) {
            fileServerCache = new HashMap<>();

            fileServerCache.put("host", HttpApiManager.FILE_SERVICE_URL);
            fileServerCache.put("port", HttpApiManager.FILE_SERVICE_PORT + "");
        }
        return gson.toJson(fileServerCache);
    }

    @JavascriptInterface
    public void controlSwitch(String code) {
        switchState = code;
    }


    /**
     * 获取图片査询服务器
     */
    @JavascriptInterface
    public String getImgServer() {
        if (imageServerCache == null) {
            imageServerCache = new HashMap<>();

            imageServerCache.put("host", HttpApiManager.IMAGE_SERVICE_URL);
            imageServerCache.put("port", HttpApiManager.IMAGE_SERVICE_PORT + "");
        }
        return gson.toJson(imageServerCache);
    }


    /**
     * 返回图片对应的存储路径
     * 先查数据库,没有则下载
     */
    @JavascriptInterface
    public void getImg(String imgId, String mapJson, String callback) {
        queryCommonImage(imgId, mapJson, callback);
    }

    /**
     * 返回图片对应的包规格
     */
    @JavascriptInterface
    public void getImgInfo(String imgId, String callback) {
        queryImageInfo(imgId, callback);
    }


    @JavascriptInterface
    public void nativeBack() {
        activity.finish();
    }

    @JavascriptInterface
    public void exportExcel(String content) {
        com.logging.core.Logger.log("导出报表");
        Toast.makeText(activity.getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
        com.i.a.ClipboardUtils.copyToClipboard(activity.getApplicationContext(), content);
    }

    @JavascriptInterface
    public void exportSignUrl(String content) {
        Toast.makeText(activity.getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
        com.i.a.ClipboardUtils.copyToClipboard(activity.getApplicationContext(), content);
    }


    /**
     * 按图片ID及规格查询图片数据库
     */
    private void queryCommonImage(String imgId, String mapJson, String callback) {
        Map<String, String> map = gson.fromJson(mapJson, Map.class);
        String compressedPath = map.get("c");
        String width = map.get("w");
        String height = map.get("h");
        String fileKey = map.get("p");
        QueryBuilder qb = new QueryBuilder<CommonImage>(CommonImage.class);
        qb.whereEquals("imageId", imgId);
        if (!TextUtils.isEmpty(compressedPath)) {
            qb.whereAppendAnd().whereEquals("c", compressedPath);
        }
        if (!TextUtils.isEmpty(width)) {
            qb.whereAppendAnd().whereEquals("w", width);
        }
        if (!TextUtils.isEmpty(height)) {
            qb.whereAppendAnd().whereEquals("h", height);
        }
        if (!TextUtils.isEmpty(fileKey)) {
            qb.whereAppendAnd().whereEquals("p", fileKey);
        }
        DbEvent dbEvent = new DbEvent(CommonImage.class);
        dbEvent.setResultEvent(new CommonImageQueryEvent(callback, imgId, mapJson));
        dbEvent.setCode(5);
        dbEvent.setQueryBuilder(qb);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * 查询图片信息数据库
     */
    private void queryImageInfo(String imgId, String callback) {
        QueryBuilder qb = new QueryBuilder<ImageInfo>(ImageInfo.class);
        qb.whereEquals("imageId", imgId);
        DbEvent dbEvent = new DbEvent(ImageInfo.class);
        dbEvent.setResultEvent(new ImageInfoQueryEvent(callback, imgId));
        dbEvent.setCode(5);
        dbEvent.setQueryBuilder(qb);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }


    /**
     * 申请图片信息
     */
    private void requestImageInfo(String imgId, String callback) {
        ImageTransferEvent imageTransferEvent = new ImageTransferEvent();
        imageTransferEvent.setCode(3);
        imageTransferEvent.setRegion(imgId);
        imageTransferEvent.setResultEvent(new ImageInfoEvent(imgId, callback));
        EventBus.getDefault().post(GEvent.Builder(imageTransferEvent));
    }


    /**
     * 下载图片
     */
    private void downloadImage(String imgId, String mapJson, String callback) {
        com.logging.core.Logger.d((Object) "开始下载图片");
        com.logging.core.Logger.d((Object) ("imgId:" + imgId));
        Map<String, String> map = gson.fromJson(mapJson, Map.class);
        ImageTransferEvent imageTransferEvent = new ImageTransferEvent();
        imageTransferEvent.setCode(1);

        String compressedPath = map.get("c");//图片压缩最小包路径
        String width = map.get("w");//宽度
        String height = map.get("h");//高度
        String fileKey = map.get("p");//图片原始数据key

        DownImageEvent downImageEvent = new DownImageEvent(callback, imgId);
        //照片压缩包下载路径
        if (!TextUtils.isEmpty(compressedPath)) {
            imageTransferEvent.setCompressedPath(compressedPath);
            downImageEvent.setCompressedPath(compressedPath);
        }
        //宽度
        if (!TextUtils.isEmpty(width)) {
            imageTransferEvent.setWidth(width);
            downImageEvent.setWidth(width);
        }
        //高度
        if (!TextUtils.isEmpty(height)) {
            imageTransferEvent.setHeight(height);
            downImageEvent.setHeight(height);
        }
        //fileKey
        if (!TextUtils.isEmpty(fileKey)) {
            imageTransferEvent.setFileKey(fileKey);
            downImageEvent.setFileKey(fileKey);
        }

        imageTransferEvent.setResultEvent(downImageEvent);
        // The user id is sent as the token, the image id as the region and a fresh random UUID as
        // the bucket.
        imageTransferEvent.setToken(MyApp.userId);
        imageTransferEvent.setRegion(imgId);

        imageTransferEvent.setBucket(UUID.randomUUID().toString());
        EventBus.getDefault().post(GEvent.Builder(imageTransferEvent));
    }

    /**
     * 保存文件形势
     */
    @JavascriptInterface
    public void saveFile(String fileInfo, String data, String callback) {
        this.saveFileCallback = callback;
        com.logging.core.Logger.log("fileJson:" + fileInfo);
        com.logging.core.Logger.log("Base64:" + data);
        try {
            // Strips a data-URL prefix, e.g. "data:...;base64,XXXX" becomes "XXXX"; 7 is the
            // length of "base64,".
            if (data.contains("base64,")) {
                int base64 = data.indexOf("base64,");
                data = data.substring(base64 + 7);
            }
            byte[] byteData = Base64Codec.decode(data);
            JSONObject jsonObject = new JSONObject(fileInfo);
            // Only the last path segment is kept, e.g. "a/b/report.pdf" becomes "report.pdf", so
            // the file always lands directly in saveDir.
            String fileName = new File(jsonObject.getString("fileName")).getName();
            String fileId = jsonObject.getString("fileId");
            String filePath = saveDir + fileName;
            FileUtils.saveBytesToFile(byteData, fileName, filePath);

            File file = new File(filePath);
            saveAttachment(file, fileId);
            scanFile(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据文件ID查询数据库中的附件
     */
    private void queryAttachment(String fileId, int taskType) {
        QueryBuilder qb = new QueryBuilder<TaskAttachment>(TaskAttachment.class)
                .where("selfId=?", MyApp.userId)
                .whereAnd("attachmentLocalId=?", fileId)
                .whereAnd("switchService=?", MyApp.serviceSide);
        DbEvent dbEvent = new DbEvent(TaskAttachment.class);
        dbEvent.setCode(5);
        dbEvent.setResultEvent(new TaskAttachmentQueryEvent(taskType));
        dbEvent.setQueryBuilder(qb);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    @JavascriptInterface
    public void fileIsExist(String fileId, String callback) {
        this.fileExistCallback = callback;
        queryAttachment(fileId, 0);
    }

    @JavascriptInterface
    public void openFile(String fileId) {
        queryAttachment(fileId, 1);
    }

    @JavascriptInterface
    public void gotoSelectFile(String type, String event, String callback) {
        com.logging.core.Logger.log("文件测试：gotoSelectFile");
        chooseFileTaskId = event;
        attachmentCallback = callback;
        chooseFileType = type;//区分哪个组件
        Intent intent = new Intent(activity.getApplicationContext(), FileChooseActivity.class);
        activity.startActivityForResult(intent, 155);
    }

    /**
     * 扫描文件加入媒体库
     */
    private void scanFile(String uri) {
        String[] paths = new String[]{uri};
        MediaScannerConnection.scanFile(activity, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                com.logging.core.Logger.log("onScanCompleted");
                Log.i("ExternalStorage", "Scanned " + path + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
                FileUtils.updateFileDatabase((BaseActivity) activity);
            }
        });
    }

    /**
     * 上传文件
     */
    @JavascriptInterface
    public void uploadFile(String uploadId, String fileUrl, String callback) {
        String[] nameParts = fileUrl.split("\\.");
        String suffix = nameParts[nameParts.length - 1];
        Log.d("TribeJSObj", "suffix:" + suffix);
        String absolutePath = new File(Uri.parse(fileUrl).getPath()).getAbsolutePath();
        Log.d("TribeJSObj", "fileUrl:" + absolutePath);
        String[] pathParts = absolutePath.split("/");
        if (pathParts.length > 0) {
            requestFileUploadUrl(uploadId, pathParts[pathParts.length - 1], absolutePath, callback);
        }
    }

    @JavascriptInterface
    public void nativeReq(String serviceId, String mapJson, final String callback, final String token, String isCompress ) {
        Log.d("JavaScriptObject", "android端接收到参数" + mapJson);
        String oauthInfo = RequestSignUtils.signRequest(mapJson, token, !"false".equals(isCompress));
        String bodyContent = RequestSignUtils.encodeBody(mapJson, !"false".equals(isCompress));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), bodyContent.getBytes());
        HttpService httpService = null;
        // "workflow" selects the workflow service; any other id goes to the CPF service.
        if("workflow".equals(serviceId)){
            httpService =  HttpApiManager.getInstance().getWFLOWService(HttpService.class);
        }else {
            httpService =  HttpApiManager.getInstance().getCPFService(HttpService.class);
        }
        rx.Observable<Object> apiCall = httpService.requestForWebPage(oauthInfo, requestBody);
        NativeRequestEvent event = new NativeRequestEvent(callback);
        WrappedWebRequest wrappedRequest = new WrappedWebRequest(event);
        // The result reaches nativeResp through the NativeRequestEvent wrapped above; cacheable
        // together with forceRefresh asks for a fresh call whose result is also cached.
        RequestEvent webRequestEvent = new RequestEvent(apiCall, wrappedRequest, token);
        webRequestEvent.setCacheable(true);
        webRequestEvent.setForceRefresh(true);

        EventBus.getDefault().post(GEvent.Builder(webRequestEvent));
    }

    /**
     * 扫码启动
     */
    @JavascriptInterface
    public void qrCodeScan(String callback) {
        com.logging.core.Logger.log("扫码");
        scanCallback = callback;
        Intent intent = new Intent(activity.getApplicationContext(), QRActivity.class);
        intent.putExtra("INTENT_KEY_SCAN_RESULT_FINISH", true);
        activity.startActivityForResult(intent, 110);
    }


    /**
     * 这里直接调用回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nativeResp(NativeRequestEvent apiResultEvent) {
        String callback = apiResultEvent.getCallback();
        com.velmemex.ehome.model.Error error = apiResultEvent.getError();
        String returnMsg = apiResultEvent.getRemoteContent();//请求到的执行解析数据
        com.logging.core.Logger.log("returnMsg:" + returnMsg);
        try {
            if (error != null) {
                // A timeout is renamed to "4040" so the next check replaces the body with the
                // error JSON; other errors with a body still pass the body through.
                if ("REQUEST_TIME_OUT".equals(error.getCode())) {
                    error.setCode("4040");
                }
                if ("4040".equals(error.getCode()) || returnMsg == null) {
                    returnMsg = new com.google.gson.Gson().toJson(error);
                }
            }
            // URLEncoder uses form encoding (spaces become "+"), so the page must decode the
            // string; it also keeps quotes from breaking the single-quoted call.
            returnMsg = URLEncoder.encode(returnMsg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String js = "javascript:" + callback + "('" + returnMsg + "')";
        webView.loadUrl(js);
    }

    /**
     * 查询图片数据库
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryDBImageResp(CommonImageQueryEvent qrResp) {
        List<CommonImage> commonImages = qrResp.getData();
        String callback = qrResp.getCallback();
        String imageId = qrResp.getImageId();
        String mapJson = qrResp.getMapJson();
        Log.d("TribeJSObj", "commonImages.size():" + (commonImages == null ? 0 : commonImages.size()));

        if (commonImages == null || commonImages.size() <= 0) {
            downloadImage(imageId, mapJson, callback);
        } else {
            String imgPath = commonImages.get(0).getFilePath();
            if (!new File(imgPath).exists()) {
                downloadImage(imageId, mapJson, callback);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("imgId", imageId);
                map.put("url", imgPath);
                String js = "javascript:" + callback + "('" + gson.toJson(map) + "')";
                webView.loadUrl(js);
            }
        }
    }

    /**
     * 查询图片信息数据库返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryImageInfoDBResp(ImageInfoQueryEvent qrResp) {
        List<ImageInfo> imageInfos = qrResp.getData();
        String callback = qrResp.getCallback();
        String imageId = qrResp.getImageId();
        if (imageInfos == null || imageInfos.size() <= 0) {
            requestImageInfo(imageId, callback);
        } else {
            ImageInfo imageInfo = imageInfos.get(0);
            Map<String, String> map = new HashMap<>();
            map.put("imgId", imageId);
            map.put("size", imageInfo.getSize());//包规格
            map.put("height", imageInfo.getHeight());//图像高度
            map.put("width", imageInfo.getWidth());//图像宽度
            String js = "javascript:" + callback + "('" + gson.toJson(map) + "')";
            webView.loadUrl(js);
        }
    }

    /**
     * 所有文件存储后的查询
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryTaskAttachmentResp(TaskAttachmentQueryEvent attachmentDBFileResp) {
        List<TaskAttachment> attachments = attachmentDBFileResp.getData();
        switch (attachmentDBFileResp.getTaskType()) {
            case 0://0为查询是否存在
                String callback = fileExistCallback;
                Map<String, String> callBackMap = new HashMap<>();
                String fileName = "";
                if (attachments != null && attachments.size() > 0) {
                    fileName = attachments.get(0).getAttachmentName();
                }
                callBackMap.put("fileName", fileName);
                String isExist;
                if (attachments == null || attachments.size() <= 0) {
                    isExist = "false";
                } else {
                    isExist = "true";
                }
                callBackMap.put("isExist", isExist);
                callJs(callBackMap, callback);
                break;
            case 1://1为打开文件
                if (attachments != null && attachments.size() > 0) {
                    Intent intent = FileOpenUtil.getOpenFileIntent(attachments.get(0).getAttachmentPath());
                    activity.startActivity(intent);
                }
                break;
        }
    }


    @JavascriptInterface
    public String getOauthInfo() {
        if (oauthInfoCache == null) {
            oauthInfoCache = new HashMap<>();

            SystemSp.SystemInfo systemInfo = SystemSp.instance().getSystemInfo();
            String accessToken = systemInfo.getAccessToken();
            String tokenKey = systemInfo.getAccessTokenKey();
            String userId = systemInfo.getUserId();

            oauthInfoCache.put("accessToken", accessToken);
            oauthInfoCache.put("accessTokenKey", tokenKey);
            oauthInfoCache.put("userId", userId);

        }
        return gson.toJson(oauthInfoCache);
    }

    @JavascriptInterface
    public void showQuickToolDialog(String action) {
        quickToolAction = action;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.toggleQuickTool();
            }
        });
    }

    @JavascriptInterface
    public void dailyWorkComplete() {
        com.logging.core.Logger.log("每日工作返回");
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    @JavascriptInterface
    public void setStatusbar(final int flag) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.updateTribeBackground(flag);
            }
        });
    }

    @JavascriptInterface
    public void jumptoMyInfoPage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.closeQuickTool();
            }
        });
    }

    @JavascriptInterface
    public void setimgPreviewState(String style) {
        previewState = style;
    }

    @JavascriptInterface
    public void closeH5() {
        if (activity instanceof TaskWebViewActivity) {
            ((TaskWebViewActivity) activity).finishWithResult();
        } else {
            activity.finish();
        }
    }

    @JavascriptInterface
    public String getOrgId() {
        return orgId;
    }

    /**
     * Calls the page's global closePreview function; nothing happens if the WebView is null.
     */
    private void closePreview2() {
        if (webView != null)
            webView.loadUrl("javascript:" + "closePreview" + "()");
    }

    @JavascriptInterface
    public String getTheme() {
        String theme = "0";
        if (TextUtils.isEmpty(MyApp.skinUrl)) {
            theme = "0";
        } else if ("unicom.skin".equals(MyApp.skinUrl)) {
            theme = "1";
        } else if ("court.skin".equals(MyApp.skinUrl)) {
            theme = "1";
        } else {
            theme = "1";
        }
        return theme;
    }

    @JavascriptInterface
    public String getSysId() {
        return MyApp.token;
    }

    @JavascriptInterface
    public void selectMember(String type, String selectList, String callback, String filterList) {
        com.logging.core.Logger.log("人员选择");
        com.logging.core.Logger.log("Type:" + type);
        com.logging.core.Logger.log("selectList" + selectList);
        com.logging.core.Logger.log("filterList" + filterList);
        this.selectMemberCallback = callback;
        List<ChooseMemberViewModel> chooseMemberChildList = JSON.parseArray(selectList, ChooseMemberViewModel.class);
        List<ChooseMemberViewModel> exceptChoiceList = JSON.parseArray(filterList, ChooseMemberViewModel.class);
        ChoosePersonModel chooseSelecModel = JSON.parseObject(type, ChoosePersonModel.class);
        com.logging.core.Logger.log("开始Intent");
        Intent intent = new Intent(activity.getApplicationContext(), ChooseMembersActivity.class);
        if (chooseSelecModel.isSingle()) {
            intent.putExtra("intent_key_selecmodel", 5);
        }

        if (exceptChoiceList != null && exceptChoiceList.size() > 0) {//要过滤的
            ArrayList<String> exceptUserIds = new ArrayList<String>();
            for (ChooseMemberViewModel chooseMemberViewModel : exceptChoiceList) {
                exceptUserIds.add(chooseMemberViewModel.getUserId());
            }
            intent.putStringArrayListExtra("not_show_ids", exceptUserIds);
        }
        if (chooseMemberChildList != null && chooseMemberChildList.size() > 0) {//已选中的人
            ArrayList<ChooseMemberViewModel> chooseMemberModelList = (ArrayList<ChooseMemberViewModel>) chooseMemberChildList;
            intent.putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", chooseMemberModelList);
        }
        com.logging.core.Logger.log("启动iNtent");
        activity.startActivityForResult(intent, 101);
    }

    @JavascriptInterface
    public void selectMember(String json, String callback) {
        ArrayList<ChooseMemberViewModel> memberViewModels = null;
        if (!"[]".equals(json)) {
            JSONArray objArray = null;
            try {
                objArray = new JSONArray(json);
                memberViewModels = new ArrayList<>();
                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject object = objArray.getJSONObject(i);
                    String userName = object.getString("userName");
                    String userId = object.getString("userId");
                    ChooseMemberViewModel viewModel = new ChooseMemberViewModel();
                    viewModel.setUserId(userId);
                    viewModel.setUserName(userName);
                    memberViewModels.add(viewModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        this.selectMemberSecondCallback = callback;

        ArrayList<String> exceptUserIds = new ArrayList<String>();
        // The current user is always hidden from this picker, whatever the page passes.
        exceptUserIds.add(MyApp.userId);
        Intent intent = new Intent(activity.getApplicationContext(), ChooseMembersActivity.class);
        if (memberViewModels != null) {
            intent.putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", memberViewModels);
        }
        intent.putStringArrayListExtra("not_show_ids", exceptUserIds);
        activity.startActivityForResult(intent, 2031);
    }


    @JavascriptInterface
    public void selectFile(int maxSelectNum, String callback) {
        // The chosen photo paths return as request code 2027 and go to this callback.
        this.selectPhotoCallback = callback;

        me.iwf.photopicker.a_2.a_3 picker = new me.iwf.photopicker.a_2.a_3();
        picker.a(maxSelectNum);
        picker.a(false);
        picker.b(true);

        Intent intent = picker.a(activity.getApplicationContext());
        activity.startActivityForResult(intent, 2027);
    }
}
