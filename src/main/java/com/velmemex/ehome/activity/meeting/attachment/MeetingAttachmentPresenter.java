/*
 * Runs the attachment list and sign-up flow of a meeting screen. It posts request events on
 * EventBus and handles each matching reply object in a main-thread subscriber method. An upload
 * runs file pick, upload-URL request, new local row with upload request, then progress and result
 * replies. A download runs download-URL request, file download, then progress and result replies.
 * Both keep a MeetingAttachment database record per attachment, and transfer replies find their
 * row in attachmentMap by localId. The same row objects live in the caller-supplied
 * attachmentList. meetingType 0 enables the time pickers and removes rows at once; other values
 * load and sync stored attachments and show a per-row menu.
 */
package com.velmemex.ehome.activity.meeting.attachment;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.velmemex.ehome.databinding.MeetingActivityCommondBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.approve.NewCreateApprovalActivity;
import com.velmemex.ehome.activity.meeting.MeetingCommonActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.event.MeetingEvent;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.mapper.meeting.MeetingAttachmentMapper;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.FileOpenUtil;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddMeetingAttachmentModel;
import com.velmemex.ehome.model.ApprovalProcessInstanceDownloadURL;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.FileDown;
import com.velmemex.ehome.model.MeetingDetailModel;
import com.velmemex.ehome.model.UploadURL;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.model.db.ApproveAttachment;
import com.velmemex.ehome.model.db.MeetingAttachment;
import com.velmemex.ehome.model.db.TaskAttachment;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.view.popup.ActionPopup;
import com.velmemex.ehome.view.dialog.SublimePickerDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;
import com.velmemex.ehome.viewmodel.meeting.MeetingViewModel;
import com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the picker dialog's callback (onDateTimeSet, onCancelled) and as the click target
 * registered with ViewListenerManager (actionViewModel), besides holding EventBus subscriber
 * methods; unregisterListeners removes it from ViewListenerManager and EventBus.
 */
public class MeetingAttachmentPresenter implements SublimePickerDialog.DatePickerCallback, ModelAdapter.ViewModelListener {
    protected MeetingActivityCommondBinding binding;
    protected MeetingViewModel viewModel;
    protected MeetingCommonActivity activity;
    //申请附件item
    private ObservableArrayList<Observable> attachmentList = new ObservableArrayList<>();
    /**
     * Stays null until userInfoResp handles the reply to the request sent from the constructor, so
     * any upload record created before then carries a null uploader name.
     */
    protected String uploaderName;
    protected String meetingId;
    /**
     * Uploaded files waiting to be registered with the meeting; addAttachmentResp appends one per
     * successful upload and submitNewAttachments empties it after posting one request per entry.
     */
    protected List<TaskAttachmentViewModel> newAttachments = new ArrayList<>();
    /**
     * Maps localId to the same view-model objects held in attachmentList; every progress, result
     * and delete reply looks its row up here, so a row missing from this map cannot be updated by
     * its replies.
     */
    private Map<String, TaskAttachmentViewModel> attachmentMap = new HashMap<>();

    private SublimePickerDialog datePicker;
    /**
     * Checked as 0 or 1 throughout: 0 enables the time pickers, uses the delete icon and removes
     * rows directly, while 1 submits uploads to the meeting and allows deleting on-device files
     * from the menu.
     */
    protected int meetingType;
    /**
     * 0 means the open picker edits the start time, any other value the end time; actionViewModel
     * sets it just before showing the picker.
     */
    private int pickerMode;
    /**
     * The most recent popup from showAttachmentMenu, kept so actionViewModel can dismiss it after
     * a menu item is chosen.
     */
    private ActionPopup optionMenu;
    /**
     * Set by updateSignUpButton to the opposite of its argument, so it is true while the button
     * shows the sign-up label.
     */
    protected boolean isSignUpMode = false;
    /**
     * Null until onMeetingDetailLoaded gets a successful reply for a non-zero meetingType; the
     * sign-up methods dereference it.
     */
    private MeetingDetailModel meetingDetail;

    /**
     * Keeps the caller's list instead of the field's initial one, so every add and remove made
     * here is visible to the caller. Order: request the user name, wire the header clicks, then
     * register for item clicks.
     */
    public MeetingAttachmentPresenter(MeetingActivityCommondBinding binding, MeetingViewModel viewModel,
                                      MeetingCommonActivity activity,ObservableArrayList<Observable> attachmentList,  int meetingType, String meetingId) {
        this.binding = binding;
        this.activity = activity;
        this.meetingType = meetingType;
        this.attachmentList = attachmentList;
        this.meetingId=meetingId;
        this.viewModel = viewModel;
        loadCurrentUser();
        bindClickListeners();
        ViewListenerManager.getInstance().reigester(this);
    }

    /**
     * Fetches the current user so uploaderName can be filled in by userInfoResp.
     */
    private void loadCurrentUser() {
        //设置申请人
        requestUserInfo(MyApp.userId);
    }

    /**
     * A distinct subclass so userInfoResp receives only this reply, since EventBus matches
     * subscribers by the posted object's class.
     */
    private static class UserInfoResponse extends ApiResult<UserInfo> {
    }

    /**
     * Builds eleven option models but adds at most two to the popup: download (id 5) and delete
     * (id 11), the two ids actionViewModel acts on. The other models are never shown.
     */
    private void showAttachmentMenu(View v, TaskAttachmentViewModel attachmentViewModel) {
        OptionBarViewModel pauseUploadModel = new OptionBarViewModel();
        pauseUploadModel.setMeunId(1);
        pauseUploadModel.setObject(attachmentViewModel);
        pauseUploadModel.setTitle("暂停上传");
        OptionBarViewModel continueUploadModel = new OptionBarViewModel();
        continueUploadModel.setMeunId(2);
        continueUploadModel.setObject(attachmentViewModel);
        continueUploadModel.setTitle("继续上传");
        OptionBarViewModel replyUploadModel = new OptionBarViewModel();
        replyUploadModel.setMeunId(3);
        replyUploadModel.setObject(attachmentViewModel);
        replyUploadModel.setTitle("重新上传");
        OptionBarViewModel cancelModel = new OptionBarViewModel();
        cancelModel.setMeunId(4);
        cancelModel.setObject(attachmentViewModel);
        cancelModel.setTitle("取消");
        OptionBarViewModel startDownloadModel = new OptionBarViewModel();
        startDownloadModel.setMeunId(5);
        startDownloadModel.setObject(attachmentViewModel);
        startDownloadModel.setTitle("下载");
        OptionBarViewModel pauseDownloadModel = new OptionBarViewModel();
        pauseDownloadModel.setMeunId(6);
        pauseDownloadModel.setObject(attachmentViewModel);
        pauseDownloadModel.setTitle("暂停下载");
        OptionBarViewModel continueDownloadModel = new OptionBarViewModel();
        continueDownloadModel.setMeunId(7);
        continueDownloadModel.setObject(attachmentViewModel);
        continueDownloadModel.setTitle("继续下载");
        OptionBarViewModel openModel = new OptionBarViewModel();
        openModel.setMeunId(8);
        openModel.setObject(attachmentViewModel);
        openModel.setTitle("使用其他程序打开");
        OptionBarViewModel forwardModel = new OptionBarViewModel();
        forwardModel.setMeunId(9);
        forwardModel.setObject(attachmentViewModel);
        forwardModel.setTitle("转发");
        OptionBarViewModel renameModel = new OptionBarViewModel();
        renameModel.setMeunId(10);
        renameModel.setObject(attachmentViewModel);
        renameModel.setTitle("重命名");
        OptionBarViewModel deleteModel = new OptionBarViewModel();
        deleteModel.setMeunId(11);
        deleteModel.setObject(attachmentViewModel);
        deleteModel.setTitle("删除");
        ObservableList<Observable> optionList = new ObservableArrayList<>();
        // An on-device file offers delete only when it is deletable and meetingType is 1. A
        // server-only file always offers download, plus delete when deletable.
        if (attachmentViewModel.isAttachmentMachine()) {
            //在本地
            if (attachmentViewModel.isDeleteAttachment()&&meetingType==1) {
                optionList.add(deleteModel);
            }
        } else {
            //需要从服务器下载
            optionList.add(startDownloadModel);
            if (attachmentViewModel.isDeleteAttachment()) {
                optionList.add(deleteModel);
            }
        }
        com.logging.core.Logger.log("线程"+Thread.currentThread().getName());
        // With no options there is no popup, e.g. an on-device file in meetingType 0.
        if (optionList.size()>0){
            optionMenu = new ActionPopup(optionList, activity, 0);
            optionMenu.show(v, true);
        }
    }

    /**
     * DbEvent code 1 with the entity as data; downloadWorkAttachment uses this to store the record
     * for a file being downloaded.
     */
    private void saveMeetingAttachment(MeetingAttachment attachment) {
        DbEvent dbRequest = new DbEvent(MeetingAttachment.class);
        dbRequest.setData(attachment);
        dbRequest.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dbRequest));
    }

    /**
     * Asks the server to delete the attachment. The reply carries the row's localId so
     * deleteAttachmentResp can remove the right row afterwards.
     */
    private void deleteAttachmentRemote(TaskAttachmentViewModel attachmentViewModel) {
        //微服务删除附件
        MeetingEvent deleteEvent = new MeetingEvent();
        deleteEvent.setCode(12);
        // The attachment's attId travels in the deptName field. For fresh uploads attId is set by
        // meetingListresp.
        deleteEvent.setDeptName(attachmentViewModel.getAttId());
        DeleteAttachmentResponse resp = new DeleteAttachmentResponse(attachmentViewModel.getLocalId());
        deleteEvent.setOrganization(resp);
        EventBus.getDefault().post(GEvent.Builder(deleteEvent));

    }

    /**
     * Stores the server attachment id and an upload timestamp on the record created by
     * addLocalAttachment, matched by localId alone.
     */
    private void updateAttachmentUploadTime(String localId, String remoteAttachmentId, long uploadTime) {
        Map<String, Object> updateValues = new HashMap<>();
        updateValues.put("attachmentId", remoteAttachmentId);
        updateValues.put("uploadTime", uploadTime);
        //更新附件业务记录attachmentId
        DbEvent dbEvent = new DbEvent(MeetingAttachment.class);
        WhereBuilder whereBuilder2 = new WhereBuilder(MeetingAttachment.class);
        whereBuilder2.equals("attachmentLocalId", localId);
        dbEvent.setWhereBuilder(whereBuilder2);
        dbEvent.setValues(updateValues);
        dbEvent.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Creates the row for a picked file, starts its upload, and stores its record. The new localId
     * ties the row, the map entry, the upload reply and the database record together.
     */
    private void addLocalAttachment(String fileName, String filePath, String uploadUrl) {
        //增加上传进度条条目
        TaskAttachmentViewModel uploadItem = new TaskAttachmentViewModel();
        // A random UUID is the localId for an upload; downloaded rows keep the localId given by
        // the list reply.
        uploadItem.setLocalId(UUID.randomUUID().toString());
        uploadItem.setFileTypeRes(ChatUtils.getFileIconRes(fileName));
        uploadItem.setAttachmentName(fileName);
        File localFile = new File(filePath);
        String totalSize = RequestSignUtils.formatSize(localFile.length());
        uploadItem.setAttachmentSizeUnit(RequestSignUtils.sizeUnit(localFile.length()));
        // Starts the counter at zero in the file's unit, e.g. "0" + "MB" + "/" + formatSize of the
        // length; addAttachmentResp later overwrites it with progress.
        uploadItem.setTransferSize("0" + uploadItem.getAttachmentSizeUnit() + "/" + totalSize);
        uploadItem.setAttachmentSize(String.valueOf(localFile.length()));
        uploadItem.setUploader(uploaderName);//上传用户名
        uploadItem.setUploaderId(MyApp.userId);
        uploadItem.setTransferStatus("正在上传");
        uploadItem.setAttachmentMachine(true);
        uploadItem.setDeleteAttachment(true);
        uploadItem.setAttachmentLocalPath(filePath);
        //删除按钮
        if (meetingType==0){
            uploadItem.setRightIconRes(R.drawable.ic_delete_attachment);
        }else {
            uploadItem.setRightIconRes(R.drawable.ic_meeting_attacment_option);
        }
        // Shows the list and hides the empty-state views, since the list now has at least one row.
        binding.itemList.setVisibility(View.VISIBLE);
        binding.applyAttachmentItem.setVisibility(View.GONE);
        binding.notUploadText.setVisibility(View.GONE);
        //添加到附件
        attachmentList.add(uploadItem);
        // The map entry is added before the upload request is posted, because addAttachmentResp
        // looks the row up by localId for every progress reply.
        attachmentMap.put(uploadItem.getLocalId(), uploadItem);
        //发送远程上传请求
        ApproveEvent apiRequest = new ApproveEvent();
        // ApproveEvent code 18 carries the file name in nextNode, the path in ownerId, the upload
        // URL in reason and the localId in creator.
        apiRequest.setCode(18);
        apiRequest.setNextNode(fileName);
        apiRequest.setOwnerId(filePath);
        apiRequest.setReason(uploadUrl);
        apiRequest.setCreator(uploadItem.getLocalId());
        // The reply object is seeded with size, localId, unit and name; addAttachmentResp reads
        // these back to format progress and build the newAttachments entry.
        NewCreateApprovalActivity.AttachmentUploadResponse resp = new NewCreateApprovalActivity.AttachmentUploadResponse();
        resp.setSize(uploadItem.getAttachmentSize());
        resp.setLocalId(uploadItem.getLocalId());
        resp.setSizeUnit(uploadItem.getAttachmentSizeUnit());
        resp.setName(uploadItem.getAttachmentName());
        apiRequest.setOrganization(resp);
        EventBus.getDefault().post(GEvent.Builder(apiRequest));

        //保存到附件业务表中
        MeetingAttachment attachment = new MeetingAttachment();
        attachment.setSelfId(MyApp.userId);
        attachment.setSwitchService(MyApp.serviceSide);
        attachment.setAttachmentLocalId(uploadItem.getLocalId());
        attachment.setAttachmentSize(uploadItem.getAttachmentSize());
        attachment.setAttachmentName(fileName);
        attachment.setAttachmentPath(filePath);
        attachment.setUploader(uploaderName);//上传用户名
        attachment.setUploaderId(MyApp.userId);//上传用户id

        // The record has no attachmentId yet; updateAttachmentUploadTime fills it in after a
        // successful upload.
        saveApproveAttachment(attachment);
    }

    /**
     * Starts the actual file download once a URL is known. size must be a decimal byte count,
     * because Long.valueOf throws NumberFormatException on anything else.
     */
    private void downloadAttachmentFile(String localId, String attachmentId, String size, String attachmentName, String createTime) {
        TaskEvent apiRequest = new TaskEvent();
        apiRequest.setCode(40);
        apiRequest.setLocalId(localId);
        apiRequest.setUrl(attachmentId);
        apiRequest.setSize(size);
        apiRequest.setAttachmentName(attachmentName);
        DownloadAttachmentResponse resp = new DownloadAttachmentResponse();
        resp.setLocalId(localId);
        resp.setTotalSize(size);
        // The unit chosen from the total size is reused to format every progress value, so the
        // downloaded and total figures share a unit.
        resp.setUnit(RequestSignUtils.sizeUnit(Long.valueOf(size)));
        // createTime rides in the status field and becomes the row's transfer status when the
        // download finishes.
        resp.setStatus(createTime);
        apiRequest.setDetail(resp);
        EventBus.getDefault().post(GEvent.Builder(apiRequest));
    }

    /**
     * Asks for the meeting's attachment list from the server with the stored records keyed by
     * attachment id and a mapper; the reply goes to meetingAttachmentListresp.
     */
    private void syncMeetingAttachments(Map<String, MeetingAttachment> attachments) {
        MeetingEvent query = new MeetingEvent();
        query.setCode(10);
        query.setRemark(meetingId);
        query.setAttachments(attachments);
        MeetingAttachmentMapper mapper = new MeetingAttachmentMapper();
        query.setMapper(mapper);
        MeetingAttachmentListResponse resp = new MeetingAttachmentListResponse();
        query.setOrganization(resp);
        EventBus.getDefault().post(GEvent.Builder(query));
    }

    /**
     * First step of the sync chain: query the stored records, then queryTaskAttachmentResp builds
     * a map and calls syncMeetingAttachments, and meetingAttachmentListresp rebuilds the list.
     */
    private void loadLocalAttachments() {
        //从本地获取已有附件
        QueryBuilder qb = new QueryBuilder(MeetingAttachment.class)
                .where("selfId=?", MyApp.userId)
                .whereAnd("switchService=?", MyApp.serviceSide);
        // Code 5 is the query request; the listener object set here is the type
        // queryTaskAttachmentResp subscribes to.
        DbEvent request = new DbEvent(MeetingAttachment.class);
        request.setCode(5);
        request.setListener(new QueryAttachmentsResponse());
        request.setQueryBuilder(qb);
        EventBus.getDefault().post(GEvent.Builder(request));
    }

    /**
     * Carries the stored MeetingAttachment rows for queryTaskAttachmentResp.
     */
    private static class QueryAttachmentsResponse extends ApiResult<List<MeetingAttachment>> {
    }

    /**
     * Same code-1 request as saveMeetingAttachment, but the DbEvent is constructed with
     * ApproveAttachment.class while the data is a MeetingAttachment.
     */
    private void saveApproveAttachment(MeetingAttachment attachment) {
        DbEvent dbRequest = new DbEvent(ApproveAttachment.class);
        dbRequest.setData(attachment);
        dbRequest.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dbRequest));
    }


    /**
     * Marks the row as downloading, asks for a download URL by attachment id, and stores a record
     * for the file. The row must be in attachmentMap, since it is fetched with no null check.
     */
    private void downloadWorkAttachment(TaskAttachmentViewModel attachmentViewModel) {
        //通过附件id获取下载路径
        attachmentMap.get(attachmentViewModel.getLocalId()).setTransferStatus("正在下载");
        attachmentMap.get(attachmentViewModel.getLocalId()).setAttachmentStatus(2);
        ScheduleEvent apiRequest = new ScheduleEvent();
        apiRequest.setCode(37);
        // The attachment id travels in the createTime field of ScheduleEvent code 37.
        apiRequest.setCreateTime(attachmentViewModel.getAttachmentId());
        WorkDownloadResponse resp = new WorkDownloadResponse();
        resp.setLocalId(attachmentViewModel.getLocalId());
        resp.setModel(attachmentViewModel);
        apiRequest.setDetail(resp);
        EventBus.getDefault().post(GEvent.Builder(apiRequest));
        //更新本地附件信息 并保存到数据库
        MeetingAttachment attachment = new MeetingAttachment();
        // The record names the current user as uploader, not the row's original uploader;
        // downloadAttachmentResp separately checks the row's uploaderId for delete rights.
        attachment.setSelfId(MyApp.userId);
        attachment.setSwitchService(MyApp.serviceSide);
        attachment.setAttachmentLocalId(attachmentViewModel.getLocalId());
        attachment.setAttachmentSize(attachmentViewModel.getAttachmentSize());
        attachment.setAttachmentName(attachmentViewModel.getAttachmentName());
        attachment.setAttachmentId(attachmentViewModel.getAttachmentId());
        attachment.setUploader(uploaderName);//上传用户名
        attachment.setUploaderId(MyApp.userId);//上传用户id
        saveMeetingAttachment(attachment);
    }

    /**
     * Reply to the download-URL request; it keeps the row's localId and the row itself so
     * workDownloadAttachmentResp can read size, name and creation time.
     */
    public static class WorkDownloadResponse extends ApiResult<ApprovalProcessInstanceDownloadURL> {
        private String localId;
        private TaskAttachmentViewModel model;

        public String getLocalId() {
            return localId;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }

        public void setModel(TaskAttachmentViewModel model) {
            this.model = model;
        }

        public TaskAttachmentViewModel getModel() {
            return model;
        }
    }

    /**
     * Deletes from the MeetingAttachment table, matching user, service side and localId.
     */
    private void deleteLocalAttachment(String localId) {
        WhereBuilder whereB = WhereBuilder.create(MeetingAttachment.class)
                .equals("selfId", MyApp.userId)
                .andEquals("switchService", MyApp.serviceSide)
                .andEquals("attachmentLocalId", localId);
        DbEvent deleteRequest = new DbEvent(MeetingAttachment.class);
        // Code 9 is the delete request; deleteLocalMeetingAttachment builds an identical one.
        deleteRequest.setCode(9);
        deleteRequest.setWhereBuilder(whereB);
        EventBus.getDefault().post(GEvent.Builder(deleteRequest));
    }


    /**
     * Records where a finished download was saved, matched by localId alone, so the row can be
     * opened later.
     */
    private void updateAttachmentPath(String localId, String localPath) {
        Map<String, Object> updateValues = new HashMap<>();
        updateValues.put("attachmentPath", localPath);
        //更新附件业务记录attachmentPath
        DbEvent dbEvent = new DbEvent(MeetingAttachment.class);
        WhereBuilder whereBuilder2 = new WhereBuilder(MeetingAttachment.class);
        whereBuilder2.equals("attachmentLocalId", localId);
        dbEvent.setWhereBuilder(whereBuilder2);
        dbEvent.setValues(updateValues);
        dbEvent.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }


    /**
     * UserEvent code 1 for the given id; the reply goes to userInfoResp.
     */
    private void requestUserInfo(String userId) {
        UserEvent apiRequest = new UserEvent();
        apiRequest.setUserId(userId);
        apiRequest.setUserDetail(new MeetingAttachmentPresenter.UserInfoResponse());
        apiRequest.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(apiRequest));
    }

    /**
     * First step of an upload: request an upload URL. File name and path ride in the reply so
     * scheduleVoiceUploadURLResp can pass them on to addLocalAttachment.
     */
    private void requestVoiceUploadUrl(String fileName, String filePath) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(36);
        VoiceUploadUrlResponse resp = new VoiceUploadUrlResponse();
        resp.setFileName(fileName);
        resp.setFilePath(filePath);
        event.setDetail(resp);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Builds the same delete as deleteLocalAttachment; addAttachmentResp uses it when an upload
     * fails.
     */
    private void deleteLocalMeetingAttachment(String localId) {
        WhereBuilder whereB = WhereBuilder.create(MeetingAttachment.class)
                .equals("selfId", MyApp.userId)
                .andEquals("switchService", MyApp.serviceSide)
                .andEquals("attachmentLocalId", localId);
        DbEvent deleteRequest = new DbEvent(MeetingAttachment.class);
        deleteRequest.setCode(9);
        deleteRequest.setWhereBuilder(whereB);
        EventBus.getDefault().post(GEvent.Builder(deleteRequest));
    }

    /**
     * Both time layouts pass through actionViewModel, which dispatches on the clicked view's id.
     * They reach a picker only if their ids match the starttime or endtime case. The back layout
     * finishes the activity.
     */
    private void bindClickListeners() {
        binding.endTimeLayout.setOnClickListener(
                view -> actionViewModel(view, null, 1));
        binding.startTimeLayout.setOnClickListener(
                view -> actionViewModel(view, null, 1));
        binding.backLayout.setOnClickListener(
                view -> {
                    activity.finish();
                }
        );

    }

    /**
     * Sign-up starts by creating a group keyed by the meeting id with the current user as the only
     * member; addGroupResp continues the flow.
     */
    private void joinMeetingGroup() {
        String[] ids = new String[1];
        ids[0] = MyApp.userId;
        createGroup(meetingId, ids);
    }

    /**
     * Refreshes the meeting detail before the dialog opens. Either button only dismisses the
     * dialog.
     */
    private void showSignUpSuccess() {
        //报名成功刷新视图
        activity.requestMeetingDetail(meetingId);
        CommonDialog signUpSuccessDialog = new CommonDialog(activity);
        signUpSuccessDialog.setMessageText("报名成功，请准时出席会议").setPositiveText("确定").setSingleButton(true).setListener(new CommonDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick() {
                signUpSuccessDialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                signUpSuccessDialog.dismiss();
            }
        }).show();
    }

    /**
     * Only request 233 with RESULT_OK is handled; each selected path that passes the size and
     * existence checks starts its own upload-URL request.
     */
    public void onPhotoPickerResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 233:
                    //添加文件
                    List<String> photoList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    for (String file : photoList) {
                        // The last path segment is the file name, e.g. "/sdcard/docs/report.pdf"
                        // yields "report.pdf". A path made only of slashes splits to an empty
                        // array and is skipped.
                        String[] arr = file.split("/");
                        if (arr.length > 0) {
                            long size = new File(file).length();
                            // The limit is 50 * 1024 * 1024 = 52,428,800 bytes. File.length()
                            // returns 0 for a missing file, so a missing file passes this check
                            // and is caught by the exists test below.
                            if (size > (50 * 1024 * 1024)) {
                                Toast.makeText(activity.getApplicationContext(), "上传文件不能超过50MB", Toast.LENGTH_SHORT).show();
                            } else {
                                String fileName = arr[arr.length - 1];
                                if (new File(file).exists()) {
                                    requestVoiceUploadUrl(fileName, file);
                                } else {
                                    Toast.makeText(activity.getApplicationContext(), "文件不存在，请刷新后重试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Validates the chosen date and time against now and the other end of the range, then stores
     * the raw value and an HTML label on the view model. pickerMode decides which end is edited.
     */
    @Override
    public void onDateTimeSet(SelectedDate selectedDate, int hourOfDay,
                              int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                              String recurrenceRule) throws ParseException {
        // Hour and minute are appended without zero padding, so 9:05 gives "... 9:5:00".
        String time = DateHelper.normalizeDate(selectedDate.toString()) + " " + hourOfDay + ":" + minute + ":00";
        if (pickerMode == 0) {
            //开始时间
            int cycle = com.i.a.DateUtils2.compare(time, com.i.a.DateUtils2.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
            // A start equal to the current time is accepted (compare result 0); the end branch
            // below needs a result of exactly 1.
            if (cycle>=0) {
                int cycle2 = com.i.a.DateUtils2.compare(time, viewModel.getOverTime(), "yyyy-MM-dd HH:mm:ss");
                // The start must be before the existing end, or the end must still be empty;
                // otherwise a toast is shown and nothing changes.
                if (-1 == cycle2 || TextUtils.isEmpty(viewModel.getOverTime())) {
                    String dataTime = com.i.a.DateUtils2.convertFormat(time, "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd HH:mm:ss");
                    viewModel.setBeginTime(dataTime);
                    String week1 = DateHelper.getWeek(dataTime);
                    String hour1 = DateHelper.getHourMinute(dataTime);
                    String data1 = DateHelper.getDate(dataTime);
                    // The label is HTML: date and time in dark grey, the weekday in light grey and
                    // parentheses.
                    viewModel.setStartTime("<font color='#373737'>" + data1 + "</font><font color='#B6B6B6'> (" + week1 + ") " + "</font><font color='#373737'>" + hour1 + "</font>");

                } else {
                    Toast.makeText(activity.getApplicationContext(), "开始时间不可大于结束时间", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "开始时间不能早于当前时间", Toast.LENGTH_SHORT).show();
            }

        } else {
            int cycle = com.i.a.DateUtils2.compare(time, com.i.a.DateUtils2.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
            // The end must be strictly after the current time.
            if (cycle == 1) {
                int cycle2 = com.i.a.DateUtils2.compare(time, viewModel.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
                // The end must be after the start, or the start must still be empty.
                if (1 == cycle2 || TextUtils.isEmpty(viewModel.getBeginTime())) {
                    String dataTime = com.i.a.DateUtils2.convertFormat(time, "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd HH:mm:ss");
                    viewModel.setOverTime(dataTime);
                    String week = DateHelper.getWeek(dataTime);
                    String hour = DateHelper.getHourMinute(dataTime);
                    String data = DateHelper.getDate(dataTime);
                    viewModel.setEndTime("<font color='#373737'>" + data + "</font><font color='#B6B6B6'> (" + week + ") " + "</font><font color='#373737'>" + hour + "</font>");
                } else {
                    Toast.makeText(activity.getApplicationContext(), "结束时间不可小于开始时间", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "结束时间不能早于当前时间", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * For meetingType 0, neither local attachments nor meetingDetail are loaded.
     * updateSignUpButton, checkEnrollStatus, addGroupResp and showSignUpConfirmDialog all read
     * meetingDetail. A failed reload keeps the detail already loaded.
     */
    public void onMeetingDetailLoaded(MeetingCommonActivity.MeetingDetailResponse resp) {
        if (meetingType != 0) {
            // Posted on every reply for a non-zero meetingType, including failed ones, so the
            // attachment sync runs even when the detail is not updated.
            loadLocalAttachments();
            if (resp.getError() == null) {
                meetingDetail = resp.getData();
            }
        }
    }


    /**
     * Opens the date-time picker seeded with the given time; the chosen value arrives in
     * onDateTimeSet and a dismissal in onCancelled.
     */
    protected void showDateTimePicker(String time) {
        datePicker = new SublimePickerDialog();
        // Options
        SublimeOptions options = new SublimeOptions();
        DateHelper.initPickerOptions(options, time);
        // Passed straight to SublimeOptions as its display-options mask.
        options.setDisplayOptions(3);
        android.support.v4.util.Pair optionsPair = new android.support.v4.util.Pair<>(true, options);
        Bundle bundle = new Bundle();
        // The callback must be set before show, so the result reaches onDateTimeSet.
        datePicker.setCallback(this);
        bundle.putParcelable("SUBLIME_OPTIONS", (Parcelable) optionsPair.second);
        datePicker.setArguments(bundle);
        datePicker.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        datePicker.show(activity.getSupportFragmentManager(), "SUBLIME_PICKER");

    }

    /**
     * Single click dispatcher for popup menu items, the time fields, the add button and attachment
     * rows; viewModel is the clicked item's model and is null for the header layouts.
     */
    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int pos) {
        switch (view.getId()) {
            // Here viewModel is the popup option and its object is the attachment row; only ids 5
            // (download) and 11 (delete) act.
            case R.id.item_option_menu_btn:
                OptionBarViewModel optionBarViewModel = (OptionBarViewModel) viewModel;
                if (optionBarViewModel.getMeunId() == 5) {
                    //开始下载
                    downloadWorkAttachment((TaskAttachmentViewModel) optionBarViewModel.getObject());
                } else if (optionBarViewModel.getMeunId() == 11) {
                    //删除附件
                    deleteAttachmentRemote((TaskAttachmentViewModel) optionBarViewModel.getObject());
                }
                // The popup is dismissed after any option, including ids with no action.
                if (optionMenu != null) {
                    optionMenu.dismissPopup();
                }
                break;
            // Time pickers open only for meetingType 0; pickerMode is set first so onDateTimeSet
            // knows which end to edit.
            case R.id.meeting_activity_commmond_starttime:
                if (meetingType == 0) {
                    pickerMode = 0;
                    showDateTimePicker(this.viewModel.getBeginTime());
                }
                break;
            case R.id.meeting_activity_commmond_endtime:
                if (meetingType == 0) {
                    pickerMode = 1;
                    showDateTimePicker(this.viewModel.getOverTime());
                }
                break;
            case R.id.meeting_activity_add_attachment:
                // The picked files come back as request 233 under the picker's "SELECTED_PHOTOS".
                activity.startActivityForResult(new me.iwf.photopicker.a_2.a_3().a(activity.getApplicationContext()), 233);
                break;
            case R.id.meeting_item_attachment_list_rl_attachment:
                //点击打开附件
                TaskAttachmentViewModel taskattachment = (TaskAttachmentViewModel) viewModel;
                // An on-device file opens through an intent built from its local path; otherwise a
                // toast tells the user to download it first.
                if (taskattachment.isAttachmentMachine()) {
                    Intent attachIntent = FileOpenUtil.getOpenFileIntent(taskattachment.getAttachmentLocalPath());
                    activity.startActivity(attachIntent);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "本机没有请下载", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.meeting_item_attachment_list_iv_more:
                //显示更多提示
                TaskAttachmentViewModel model = (TaskAttachmentViewModel) viewModel;
                // meetingType 0 removes the row at once, with no server call and no database
                // change. Other types open the option menu.
                if (meetingType == 0) {
                    attachmentList.remove(model);
                    List<TaskAttachmentViewModel> temps = new ArrayList<>();
                    // Matches by file name, so every pending upload with the same name is dropped,
                    // e.g. two files named "a.pdf" both leave newAttachments when one row is
                    // removed. The row stays in attachmentMap.
                    for (TaskAttachmentViewModel newItem : newAttachments) {
                        if (newItem.getAttachmentName().equals(model.getAttachmentName())) {
                            temps.add(newItem);
                        }
                    }
                    newAttachments.removeAll(temps);
                    // The heading shows the count only when rows remain, e.g. "会议资料(3)".
                    if (attachmentList.size() <= 0) {
                        binding.attachmentText.setText("会议资料");
                    } else {
                        binding.attachmentText.setText("会议资料" + "(" + attachmentList.size() + ")");
                    }
                } else {
                    //显示更多提示
                    showAttachmentMenu(view, model);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Handles three reply states for an upload: both data and error null means progress, data set
     * means success, error set means failure. The row is always fetched from attachmentMap by the
     * reply's localId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttachmentResp(NewCreateApprovalActivity.AttachmentUploadResponse resp) {
        //显示上载进度或完成后显示条目状态
        if (resp.getData() == null && resp.getError() == null) {
            //正在上传
            long uploadBytes = resp.getUploadedBytes();
            String uploadUnit = resp.getSizeUnit();
            String totalSize = resp.getSize();
            DecimalFormat df = new DecimalFormat("######0.00");
            String uploadedSize = "";
            String totalSize1 = "";
            // Both values are scaled to the unit chosen at creation, e.g. unit "MB" with 1,572,864
            // of 3,145,728 bytes gives "1.50MB/3.00MB". An unknown unit leaves both strings empty,
            // giving "/".
            if ("bytes".equals(uploadUnit)) {
                uploadedSize = df.format(Double.valueOf(uploadBytes)) + "bytes";
                totalSize1 = df.format(Double.valueOf(totalSize)) + "bytes";
            } else if ("KB".equals(uploadUnit)) {
                uploadedSize = df.format(Double.valueOf(uploadBytes) / 1024) + "KB";
                totalSize1 = df.format(Double.valueOf(totalSize) / 1024) + "KB";
            } else if ("MB".equals(uploadUnit)) {
                uploadedSize = df.format(Double.valueOf(uploadBytes) / 1024 / 1024) + "MB";
                totalSize1 = df.format(Double.valueOf(totalSize) / 1024 / 1024) + "MB";
            } else if ("GB".equals(uploadUnit)) {
                uploadedSize = df.format(Double.valueOf(uploadBytes) / 1024 / 1024 / 1024) + "GB";
                totalSize1 = df.format(Double.valueOf(totalSize) / 1024 / 1024 / 1024) + "GB";
            }
            // Only the counter text changes during progress; the row's status stays at its upload
            // label.
            attachmentMap.get(resp.getLocalId()).setTransferSize(uploadedSize + "/" + totalSize1);
        } else if (resp.getData() != null) {
            attachmentMap.get(resp.getLocalId()).setTransferStatus("上传成功");
            CommonUploadFile attachment = resp.getData();
            //上传远程附件成功 保存到本地
            attachmentMap.get(resp.getLocalId()).setAttachmentId(attachment.getFileId());

            //更新upaload状态
            updateAttachmentUploadTime(resp.getLocalId(), attachment.getFileId(), System.currentTimeMillis());
            // The pending entry holds only the server file id, name and size, which is all
            // submitNewAttachments sends.
            TaskAttachmentViewModel newOne = new TaskAttachmentViewModel();
            newOne.setAttachmentId(attachment.getFileId());
            newOne.setAttachmentName(resp.getName());
            newOne.setAttachmentSize(resp.getSize());
            newAttachments.add(newOne);
            // attachmentList already contains the row from addLocalAttachment, so this count
            // includes it.
            if (attachmentList.size() <= 0) {
                binding.attachmentText.setText("会议资料");
            } else {
                binding.attachmentText.setText("会议资料" + "(" + attachmentList.size() + ")");
            }
            // Within this class only meetingType 1 submits; for other types the entry stays in
            // newAttachments.
            if (meetingType == 1) {
                //提交附件
                submitNewAttachments(meetingId, resp.getLocalId());
            }

        } else if (resp.getError() != null) {
            //显示失败
            attachmentMap.get(resp.getLocalId()).setTransferStatus("上传失败");
            // The stored record is deleted but the row stays in the list showing the failure
            // status.
            deleteLocalMeetingAttachment(resp.getLocalId());
        }
    }


    /**
     * Sends one request per entry in newAttachments, each tagged with the localId passed in, and
     * then empties it, so each file is recorded once. MyApp.token travels in the meetingId field
     * and the meeting id in remark.
     */
    protected void submitNewAttachments(String meetingId, String localId) {
        if (newAttachments.size() > 0) {
            for (TaskAttachmentViewModel taskViewModel : newAttachments) {
                MeetingEvent apiRequest = new MeetingEvent();
                apiRequest.setCode(9);
                apiRequest.setMeetingId(MyApp.token);
                apiRequest.setRemark(meetingId);
                apiRequest.setCreator(taskViewModel.getAttachmentId());
                apiRequest.setCreateTime(taskViewModel.getAttachmentName());
                apiRequest.setUpdateTime(taskViewModel.getAttachmentSize());
                // The reply carries the localId passed in plus this entry's server id, and
                // meetingListresp uses them to set the row's attId.
                MeetingAttachmentIdResponse resp = new MeetingAttachmentIdResponse(localId, taskViewModel.getAttachmentId());
                apiRequest.setOrganization(resp);
                EventBus.getDefault().post(GEvent.Builder(apiRequest));
            }
            newAttachments.clear();
        }
    }

    /**
     * Reply type for the sync request; meetingAttachmentListresp subscribes to it.
     */
    private static class MeetingAttachmentListResponse extends ApiResult<List<TaskAttachmentViewModel>> {
    }

    /**
     * MeetingEvent code 4 with the token in meetingId, the group id in remark and the members; the
     * reply goes to addGroupResp.
     */
    protected void createGroup(String groupId, String[] memberIds) {
        com.logging.core.Logger.log("添加自定义群成员");
        MeetingEvent apiRequest = new MeetingEvent();
        apiRequest.setCode(4);
        apiRequest.setMeetingId(MyApp.token);
        apiRequest.setRemark(groupId);
        apiRequest.setAttendeeIds(memberIds);
        CreateGroupResponse resp = new CreateGroupResponse();
        apiRequest.setOrganization(resp);
        EventBus.getDefault().post(GEvent.Builder(apiRequest));
    }

    /**
     * true shows the "签名" label and shows the button only if the meeting needs sign-in or sign-out
     * ("T"). false shows "报名" and leaves visibility as it was. meetingDetail is read only on the
     * true path.
     */
    public void updateSignUpButton(boolean isSignUp) {
        binding.authorPastButton.setText(isSignUp ? "签名" : "报名");
        if (isSignUp) {
            if ("T".equals(meetingDetail.getNeedSignIn()) || "T".equals(meetingDetail.getNeedSignOut())) {
                binding.authorPastButton.setVisibility(View.VISIBLE);
            } else {
                binding.authorPastButton.setVisibility(View.GONE);
            }
        }
        // Inverts the argument, e.g. updateSignUpButton(false) leaves isSignUpMode true.
        isSignUpMode = !isSignUp;
    }


    /**
     * Reply to a submit request; holds the upload's localId and server attachment id for
     * meetingListresp.
     */
    private static class MeetingAttachmentIdResponse extends ApiResult<AddMeetingAttachmentModel> {
        private String localId;
        private String attId;

        public MeetingAttachmentIdResponse(String localId, String attId) {
            this.localId = localId;
            this.attId = attId;
        }

        public String getLocalId() {
            return localId;
        }

        public String getAttId() {
            return attId;
        }
    }

    /**
     * Reply type for createGroup; addGroupResp subscribes to it.
     */
    private static class CreateGroupResponse extends ApiResult<Object> {

    }


    /**
     * On success, a meeting with a group id adds the user to that group and waits for
     * addMemberToGroupResp; without one, sign-up completes here. On error only a toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGroupResp(CreateGroupResponse resp){
        if (resp.getError()==null){
            if (!TextUtils.isEmpty(meetingDetail.getGroupId())){
                String[] ids = new String[1];
                ids[0] = MyApp.userId;
                addGroupMembers(meetingDetail.getGroupId(),ids);
            }else {
                updateSignUpButton(true);
                showSignUpSuccess();
            }
        }else {
            Toast.makeText(activity.getApplicationContext(),"报名失败，请重试",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Completes sign-up whatever the reply holds; its error is not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMemberToGroupResp(AddGroupMembersResponse resp){
        updateSignUpButton(true);
        showSignUpSuccess();

    }

    /**
     * GroupEvent code 16 adds the members to the group; the reply goes to addMemberToGroupResp.
     */
    protected void addGroupMembers(String groupId, String[] ids) {
        GroupEvent apiRequest=new GroupEvent();
        apiRequest.setCode(16);
        apiRequest.setOrganization(new AddGroupMembersResponse());
        apiRequest.setGroupId(groupId);
        apiRequest.setMemberIds(ids);
        EventBus.getDefault().post(GEvent.Builder(apiRequest));
    }

    /**
     * Reply type for addGroupMembers; addMemberToGroupResp subscribes to it.
     */
    private static class AddGroupMembersResponse extends ApiResult<Object> {

    }
    /**
     * Lifecycle hook with no work; onStart and onStop are empty as well.
     */
    public void onResume() {
    }

    /**
     * Acts only when enrollment is allowed ("T"). An enroll status of "F" shows the bottom bar and
     * the sign-up button; any other status switches to the sign-in label.
     */
    public void checkEnrollStatus() {
        if ("T".equals(meetingDetail.getAllowEnroll())) {
            if ("F".equals(meetingDetail.getEnrollStatus())) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.authorPastButton.setVisibility(View.VISIBLE);
                updateSignUpButton(false);
            } else {
                updateSignUpButton(true);
            }
        }
    }

    /**
     * Reply to the server delete; carries the row's localId so deleteAttachmentResp can find the
     * row.
     */
    private static class DeleteAttachmentResponse extends ApiResult<Object> {
        private String localId;

        public DeleteAttachmentResponse(String localId) {
            this.localId = localId;
        }

        public String getLocalId() {
            return localId;
        }
    }


    /**
     * Runs after the server delete. Using the localId carried in the response, it removes the
     * row, the map entry and the stored record; the local file (for an upload, the one the user
     * picked) is left in place. The row must still be in attachmentMap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAttachmentResp(DeleteAttachmentResponse resp) {
        if (resp.getError() == null) {
            TaskAttachmentViewModel attachment = attachmentMap.get(resp.getLocalId());
            //从表和列表移除附件
            attachmentList.remove(attachment);
            if (attachmentList.size() <= 0) {
                binding.attachmentText.setText("会议资料");
            } else {
                binding.attachmentText.setText("会议资料" + "(" + attachmentList.size() + ")");
            }
            // The map entry goes after the list removal, because the row object is fetched from
            // the map first.
            attachmentMap.remove(resp.getLocalId());
            deleteLocalAttachment(resp.getLocalId());
        }
    }

    /**
     * Reply object for a file download: downloaded is the byte count so far, totalSize the total
     * bytes as a string, unit the display unit picked from the total, and status the creation time
     * passed in.
     */
    public static class DownloadAttachmentResponse extends ApiResult<FileDown> {
        private String localId;
        private long downloaded;
        private String totalSize;
        private String unit;
        private String status;

        public String getLocalId() {
            return localId;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }

        public void setDownloaded(long downloaded) {
            this.downloaded = downloaded;
        }

        public long getDownloaded() {
            return downloaded;
        }

        public void setTotalSize(String totalSize) {
            this.totalSize = totalSize;
        }

        public String getTotalSize() {
            return totalSize;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnit() {
            return unit;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Same three states as addAttachmentResp: progress, success and failure. Success makes the row
     * openable and records where the file was saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadAttachmentResp(DownloadAttachmentResponse resp) {
        //下载附件响应 显示进度
        if (resp.getData() == null && resp.getError() == null) {
            com.logging.core.Logger.log("正在下载");
            long downloaded = resp.getDownloaded();
            String downloadUnit = resp.getUnit();
            DecimalFormat df = new DecimalFormat("######0.00");
            String downloadedSize = "";
            // Only the downloaded part is scaled to the unit, e.g. "KB" with 51,200 bytes gives
            // "50.00KB". The total is formatted separately by formatSize.
            if ("bytes".equals(downloadUnit)) {
                downloadedSize = df.format(Double.valueOf(downloaded)) + "bytes";

            } else if ("KB".equals(downloadUnit)) {
                downloadedSize = df.format(Double.valueOf(downloaded) / 1024) + "KB";

            } else if ("MB".equals(downloadUnit)) {
                downloadedSize = df.format(Double.valueOf(downloaded) / 1024 / 1024) + "MB";

            } else if ("GB".equals(downloadUnit)) {
                downloadedSize = df.format(Double.valueOf(downloaded) / 1024 / 1024 / 1024) + "GB";

            }
            // totalSize must parse as a long, otherwise Long.valueOf throws.
            long totalSize = Long.valueOf(resp.getTotalSize());
            String totalSizeStr = RequestSignUtils.formatSize(totalSize);
            attachmentMap.get(resp.getLocalId()).setTransferSize(downloadedSize + "/" + totalSizeStr);
        } else if (resp.getData() != null) {
            //下载成功后显示为可打开状态
            attachmentMap.get(resp.getLocalId()).setTransferStatus(resp.getStatus());
            // The saved path is what the row-click case opens through FileOpenUtil.
            attachmentMap.get(resp.getLocalId()).setAttachmentLocalPath(resp.getData().getFilePath());
            attachmentMap.get(resp.getLocalId()).setAttachmentStatus(0);
            attachmentMap.get(resp.getLocalId()).setTransferSize(RequestSignUtils.formatSize(Long.valueOf(resp.getTotalSize())));
            attachmentMap.get(resp.getLocalId()).setAttachmentMachine(true);
            // Delete is offered only when the current user uploaded the file; showAttachmentMenu
            // reads this flag.
            if (MyApp.userId.equals(attachmentMap.get(resp.getLocalId()).getUploaderId())) {
                attachmentMap.get(resp.getLocalId()).setDeleteAttachment(true);
            } else {
                attachmentMap.get(resp.getLocalId()).setDeleteAttachment(false);
            }
            //更新附件已下载到本地
            updateAttachmentPath(resp.getLocalId(), resp.getData().getFilePath());
        } else if (resp.getError() != null) {
            //下载失败
            attachmentMap.get(resp.getLocalId()).setTransferStatus("下载失败");
            // On failure the row stays on the list, but its stored record is deleted.
            attachmentMap.get(resp.getLocalId()).setAttachmentStatus(0);
            //删除附件本地记录
            deleteLocalAttachment(resp.getLocalId());
        }

    }


    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Undoes the constructor's ViewListenerManager registration and stops EventBus delivery to
     * this object.
     */
    public void unregisterListeners(){
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the meeting theme in quotes; confirming starts joinMeetingGroup, cancelling only
     * closes the dialog. meetingDetail must already be loaded.
     */
    protected void showSignUpConfirmDialog() {
        CommonDialog signUpConfirm = new CommonDialog(activity);
        signUpConfirm.setMessageText("确认报名 "+"\""+meetingDetail.getTheme()+"会议"+"\"").setNegativeText("取消").setPositiveText("报名")
                .setSingleButton(false).setListener(new CommonDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick() {
                signUpConfirm.dismiss();
                joinMeetingGroup();
            }

            @Override
            public void onNegativeClick() {
                signUpConfirm.dismiss();
            }
        }).show();
    }

    /**
     * Nothing happens when the picker is dismissed, so beginTime and overTime keep their previous
     * values.
     */
    @Override
    public void onCancelled(){

    }

    /**
     * On success the list and map are rebuilt from the server reply. Rows added by
     * addLocalAttachment before this reply are dropped from both collections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingAttachmentListresp(MeetingAttachmentListResponse resp) {
        if (resp.getError()==null){
            // Both collections are emptied before the null check, so a successful reply with null
            // data leaves an empty list and an unchanged heading.
            attachmentMap.clear();
            attachmentList.clear();
            List<TaskAttachmentViewModel> list=resp.getData();
            // Every loaded row gets the "more" icon, so tapping it opens the option menu.
            if (list!=null){
                for (TaskAttachmentViewModel attachmentViewModel:list){
                    attachmentViewModel.setRightIconRes(R.drawable.ic_common_more);
                }
                attachmentList.addAll(list);
                binding.itemList.setVisibility(View.VISIBLE);
                binding.applyAttachmentItem.setVisibility(View.GONE);
                binding.notUploadText.setVisibility(View.GONE);
                binding.attachmentText.setText("会议资料" + "(" + list.size() + ")");
                // Keyed by localId; rows with the same localId leave only the last one in the map.
                for (Observable item:attachmentList){
                    TaskAttachmentViewModel model= (TaskAttachmentViewModel) item;
                    attachmentMap.put(model.getLocalId(),model);
                }
            }

        }

    }


    /**
     * Copies the server attachment id onto the uploaded row as attId, which deleteAttachmentResp's
     * request needs. A reply without a localId is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingListresp(MeetingAttachmentIdResponse response) {
       if (response.getError()==null){
           if (!TextUtils.isEmpty(response.getLocalId())){
               String attId=response.getAttId();
               attachmentMap.get(response.getLocalId()).setAttId(attId);
           }
       }
    }

    /**
     * Builds a map of stored records keyed by attachment id and starts the server sync. Records
     * without an id share the null key, and a later record with the same id replaces an earlier
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryTaskAttachmentResp(QueryAttachmentsResponse resp) {
        List<MeetingAttachment> list=resp.getData();
        Map<String, MeetingAttachment> map=new HashMap<>();
        for (MeetingAttachment attachment:list){
            map.put(attachment.getAttachmentId(),attachment);
        }
        //从服务器获取附件记录同步本地
        syncMeetingAttachments(map);
    }

    /**
     * Only a reply with data creates the row and starts the upload; failed URL requests create
     * nothing and show nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleVoiceUploadURLResp(VoiceUploadUrlResponse resp) {
        if (resp.getData() != null) {
            //请求上传
            String uploadUrl = resp.getData().getUrl();
            addLocalAttachment(resp.getFileName(), resp.getFilePath(), uploadUrl);
        }
    }

    /**
     * Reply to requestVoiceUploadUrl that also carries the picked file's name and path.
     */
    private static class VoiceUploadUrlResponse extends ApiResult<UploadURL> {
        private String fileName;
        private String filePath;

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
     * A reply without data leaves uploaderName unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResponse response) {
        UserInfo userInfo=response.getData();
        if (userInfo!=null){
            uploaderName=userInfo.getUserName();
        }

    }

    /**
     * With a non-empty URL the download starts; an empty URL or an error marks the row failed and
     * deletes its record. A reply with neither data nor error changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void workDownloadAttachmentResp(WorkDownloadResponse resp) {
        //发送微服务下载附件
        if (resp.getData() != null) {
            //返回下载地址 发送微服务下载
            ApprovalProcessInstanceDownloadURL res = resp.getData();
            TaskAttachmentViewModel taskModel = resp.getModel();
            // Passes the model's getSize() value, which downloadAttachmentFile parses as a byte
            // count, and its creation time, which becomes the status after download.
            if (!TextUtils.isEmpty(res.getUrl())) {
                downloadAttachmentFile(resp.getLocalId(), res.getUrl(), taskModel.getSize(), taskModel.getAttachmentName(), taskModel.getCreateTime());
            } else {
                //下载失败
                attachmentMap.get(resp.getLocalId()).setTransferStatus("下载失败");
                attachmentMap.get(resp.getLocalId()).setAttachmentStatus(0);
                //删除附件本地记录
                deleteLocalAttachment(resp.getLocalId());
            }
        } else if (resp.getError() != null) {
            //下载失败
            attachmentMap.get(resp.getLocalId()).setTransferStatus("下载失败");
            // Status 0 ends the downloading state that downloadWorkAttachment set to 2.
            attachmentMap.get(resp.getLocalId()).setAttachmentStatus(0);
            //删除附件本地记录
            deleteLocalAttachment(resp.getLocalId());
        }

    }
}
