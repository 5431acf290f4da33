/*
 * Shows a job's attachments in a list and runs their upload, download, open and delete actions
 * through EventBus. Each request posts an event carrying a response object whose class is the
 * parameter type of one of the @Subscribe handlers below, which run on the main thread.
 * attachmentItems feeds the bound list, and attachmentModels indexes the same view models by local
 * id so handlers can find a row. An upload goes file chooser, size check, upload-URL request,
 * addAttachment, addAttachmentResp, then addWorkAttachment and addWorkAttachmentResp. A download
 * goes downloadAttachment, workDownloadAttachmentResp, addDownloadedAttachment, then
 * downloadAttachmentResp. Local TaskAttachment records are saved, updated and removed through
 * DbEvents along the way.
 */
package com.velmemex.ehome.task.attachment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.i.a.DateUtils2;
import com.velmemex.ehome.databinding.NewTaskFragmentAttachmentBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.FileChooseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.TaskAttachmentConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddJobAttachment;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.FileDown;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.model.JobAttachmentDetails;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.model.WorkTaskUploadURL;
import com.velmemex.ehome.model.db.TaskAttachment;
import com.velmemex.ehome.ui.ViewModelAdapter;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.FileOpenUtil;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.view.popup.ActionPopup;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;
import com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;
import com.widget.dialog.ConfirmDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.ui.util.res.ResourceHelper;

/**
 * 附件fragment
 */
public class TaskAttachmentFragment extends ViewModelAdapter {
    /**
     * Read from the "job_id" argument in onCreate, before onActivityCreated passes it to
     * requestOperatingPersonnel; later used as the target of list and registration requests.
     */
    private String jobId;
    /**
     * Stays empty until userInfoResp fills it, so an attachment added before that reply is saved
     * with an empty uploader name.
     */
    private String uploaderName = "";
    private ActionPopup optionMenu;
    private NewTaskFragmentAttachmentBinding binding;
    /**
     * Backing list of the bound RecyclerView; it holds the same TaskAttachmentViewModel instances
     * as attachmentModels, and handlers keep both in step when adding, clearing or removing.
     */
    private ObservableArrayList<android.databinding.Observable> attachmentItems = new ObservableArrayList<>();
    private ListViewModel attachmentList;
    /**
     * Keyed by each view model's local id, a random UUID for new uploads or the id restored from
     * the stored record, so progress and result events that carry only that id can reach the right
     * row.
     */
    private Map<String, TaskAttachmentViewModel> attachmentModels = new HashMap<>();

    /**
     * Set to true by typeSpecifiedTaskOperatingPersonnelResp for each matching type string and
     * never reset while this fragment instance lives.
     */
    private boolean hasTypeOne;
    private boolean hasTypeTwo;
    private boolean hasTypeThree;
    private boolean hasTypeFour;
    private boolean hasTypeFive;

    private void loadJobId() {
        // Throws NullPointerException if the fragment was created without an arguments Bundle; a
        // Bundle lacking the key leaves jobId null.
        jobId = getArguments().getString("job_id");
    }

    /**
     * 显示附件操作菜单
     */
    private void showAttachmentMenu(View anchorView, TaskAttachmentViewModel attachmentViewModel) {
        // Eleven option models are built, each tagged with this fragment class as listener, a menu
        // id and the clicked view model, so actionViewModel can act on the row once an option is
        // tapped.
        OptionBarViewModel pauseUploadMenu = new OptionBarViewModel();
        pauseUploadMenu.setViewModelListenerClazz(TaskAttachmentFragment.class);
        pauseUploadMenu.setMeunId(1);
        pauseUploadMenu.setObject(attachmentViewModel);
        pauseUploadMenu.setTitle("暂停上传");

        OptionBarViewModel continueUploadMenu = new OptionBarViewModel();
        continueUploadMenu.setViewModelListenerClazz(TaskAttachmentFragment.class);
        continueUploadMenu.setMeunId(2);
        continueUploadMenu.setObject(attachmentViewModel);
        continueUploadMenu.setTitle("继续上传");

        OptionBarViewModel retryUploadMenu = new OptionBarViewModel();
        retryUploadMenu.setViewModelListenerClazz(TaskAttachmentFragment.class);
        retryUploadMenu.setMeunId(3);
        retryUploadMenu.setObject(attachmentViewModel);
        retryUploadMenu.setTitle("重新上传");

        OptionBarViewModel cancelUploadMenu = new OptionBarViewModel();
        cancelUploadMenu.setViewModelListenerClazz(TaskAttachmentFragment.class);
        cancelUploadMenu.setMeunId(4);
        cancelUploadMenu.setObject(attachmentViewModel);
        cancelUploadMenu.setTitle("取消");

        OptionBarViewModel startDownloadMenu = new OptionBarViewModel();
        startDownloadMenu.setViewModelListenerClazz(TaskAttachmentFragment.class);
        startDownloadMenu.setMeunId(5);
        startDownloadMenu.setObject(attachmentViewModel);
        startDownloadMenu.setTitle("下载");

        OptionBarViewModel pauseDownloadMenu = new OptionBarViewModel();
        pauseDownloadMenu.setViewModelListenerClazz(TaskAttachmentFragment.class);
        pauseDownloadMenu.setMeunId(6);
        pauseDownloadMenu.setObject(attachmentViewModel);
        pauseDownloadMenu.setTitle("暂停下载");

        OptionBarViewModel reDownloadMenu = new OptionBarViewModel();
        reDownloadMenu.setViewModelListenerClazz(TaskAttachmentFragment.class);
        reDownloadMenu.setMeunId(7);
        reDownloadMenu.setObject(attachmentViewModel);
        reDownloadMenu.setTitle("继续下载");

        OptionBarViewModel openWithMenu = new OptionBarViewModel();
        openWithMenu.setViewModelListenerClazz(TaskAttachmentFragment.class);
        openWithMenu.setMeunId(8);
        openWithMenu.setObject(attachmentViewModel);
        openWithMenu.setTitle("使用其他程序打开");

        OptionBarViewModel forwardMenu = new OptionBarViewModel();
        forwardMenu.setViewModelListenerClazz(TaskAttachmentFragment.class);
        forwardMenu.setMeunId(9);
        forwardMenu.setObject(attachmentViewModel);
        forwardMenu.setTitle("转发");

        OptionBarViewModel renameMenu = new OptionBarViewModel();
        renameMenu.setViewModelListenerClazz(TaskAttachmentFragment.class);
        renameMenu.setMeunId(10);
        renameMenu.setObject(attachmentViewModel);
        renameMenu.setTitle("重命名");

        OptionBarViewModel deleteAttachmentMenu = new OptionBarViewModel();
        deleteAttachmentMenu.setViewModelListenerClazz(TaskAttachmentFragment.class);
        deleteAttachmentMenu.setMeunId(11);
        deleteAttachmentMenu.setObject(attachmentViewModel);
        deleteAttachmentMenu.setTitle("删除");

        ObservableList<android.databinding.Observable> items = new ObservableArrayList<>();
        // Only a subset is shown: a row whose file is on this device offers "open with other app"
        // (id 8), any other row offers "download" (id 5), and either gets "delete" (id 11) only
        // when the row allows deletion. These are the only ids actionViewModel reacts to.
        if (attachmentViewModel.isAttachmentMachine()) {
            items.add(openWithMenu);
            if (attachmentViewModel.isDeleteAttachment()) {
                items.add(deleteAttachmentMenu);
            }
        } else {
            items.add(startDownloadMenu);
            if (attachmentViewModel.isDeleteAttachment()) {
                items.add(deleteAttachmentMenu);
            }
        }

        // The popup is kept in optionMenu so actionViewModel can dismiss it after an option is
        // handled.
        optionMenu = new ActionPopup(items, getActivity(), 0);

        optionMenu.show(anchorView, true);
    }

    /**
     * 保存附件
     */
    private void saveAttachment(TaskAttachment taskAttachment) {
        // Posts the record with DbEvent code 1; the same pattern is used for both new uploads and
        // started downloads, so each in-flight attachment has a stored row that later handlers
        // update by attachmentLocalId or remove.
        DbEvent dbEvent = new DbEvent(TaskAttachment.class);
        dbEvent.setData(taskAttachment);
        dbEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * 下载附件
     */
    private void downloadAttachment(TaskAttachmentViewModel attachmentViewModel) {
        // Status 2 is set before posting, so a second tap on the row while this download runs
        // shows the "downloading, please wait" toast instead of starting another one.
        attachmentModels.get(attachmentViewModel.getLocalId()).setTransferStatus("正在下载");
        attachmentModels.get(attachmentViewModel.getLocalId()).setAttachmentStatus(2);

        // The request carries a WorkDownloadResp holding the row's local id, the type
        // workDownloadAttachmentResp receives, so its reply can locate the row again.
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(32);
        taskEvent.setAttachmentId(attachmentViewModel.getAttachmentId());
        taskEvent.setAttachmentView(attachmentViewModel);
        WorkDownloadResp apiResult = new WorkDownloadResp();
        apiResult.setLocalId(attachmentViewModel.getLocalId());
        taskEvent.setDetail(apiResult);

        EventBus.getDefault().post(GEvent.Builder(taskEvent));

        // The stored record has no attachmentPath yet; updateAttachmentPath fills it once
        // downloadAttachmentResp sees the finished file, and a failure removes this record
        // instead.
        TaskAttachment taskAttachment = new TaskAttachment();
        taskAttachment.setSelfId(MyApp.userId);
        taskAttachment.setSwitchService(MyApp.serviceSide);
        taskAttachment.setAttachmentLocalId(attachmentViewModel.getLocalId());
        taskAttachment.setAttachmentSize(attachmentViewModel.getAttachmentSize());
        taskAttachment.setAttachmentName(attachmentViewModel.getAttachmentName());
        taskAttachment.setAttachmentId(attachmentViewModel.getAttachmentId());
        taskAttachment.setUploader(attachmentViewModel.getUploader());
        taskAttachment.setUploaderId(attachmentViewModel.getUploaderId());

        saveAttachment(taskAttachment);
    }

    /**
     * 更新附件id
     */
    private void updateAttachmentId(String localId, String attachmentId) {
        // The column map and WHERE clause are sent together with DbEvent code 12, matching on
        // attachmentLocalId alone; the caller passes the id returned by the job-attachment
        // registration.
        Map<String, Object> values = new HashMap<>();
        values.put("attachmentId", attachmentId);

        DbEvent dbEvent = new DbEvent(TaskAttachment.class);
        WhereBuilder whereBuilder = new WhereBuilder(TaskAttachment.class);
        whereBuilder.equals("attachmentLocalId", localId);
        dbEvent.setWhereBuilder(whereBuilder);
        dbEvent.setValues(values);
        dbEvent.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * 添加数据记录并开始上传
     */
    private void addAttachment(String fileName, String filePath, String remoteUrl) {
        // A fresh random UUID becomes the local id that links this row, the upload event, its
        // progress replies and the stored record.
        final TaskAttachmentViewModel attachmentViewModel = new TaskAttachmentViewModel();
        attachmentViewModel.setLocalId(UUID.randomUUID().toString());

        attachmentViewModel.setFileTypeRes(ChatUtils.getFileIconRes(fileName));
        attachmentViewModel.setAttachmentName(fileName);
        File file = new File(filePath);
        // Size text and unit both come from the file's byte length at selection time; the initial
        // transfer text starts at zero in that unit, e.g. "0MB/1.5MB" if RequestSignUtils returns
        // "MB" and "1.5MB".
        String fileSize = RequestSignUtils.formatSize(file.length());
        attachmentViewModel.setAttachmentSizeUnit(RequestSignUtils.sizeUnit(file.length()));
        attachmentViewModel.setTransferSize("0" + attachmentViewModel.getAttachmentSizeUnit() + "/" + fileSize);
        attachmentViewModel.setAttachmentSize(fileSize);
        attachmentViewModel.setUploader(uploaderName);
        attachmentViewModel.setUploaderId(MyApp.userId);
        attachmentViewModel.setTransferStatus("正在上传");
        // Marked as present on this device and deletable, so the menu offers "open with" and
        // "delete" for it immediately.
        attachmentViewModel.setAttachmentMachine(true);
        attachmentViewModel.setDeleteAttachment(true);

        attachmentViewModel.setAttachmentLocalPath(filePath);
        // Status 1 makes a row tap show the "uploading, please wait" toast while the transfer
        // runs.
        attachmentViewModel.setAttachmentStatus(1);

        attachmentItems.add(attachmentViewModel);
        attachmentModels.put(attachmentViewModel.getLocalId(), attachmentViewModel);

        // The first attachment added to an empty list swaps the empty-state layout for the list;
        // later additions skip this because the list is already visible.
        if (binding.attachmentList.getVisibility() == View.GONE) {
            binding.attachmentList.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        }

        // The upload request carries the local path, name and the URL from the upload-URL reply;
        // its AddAttachmentResp detail is pre-filled with the total size text, unit and local id
        // that addAttachmentResp reads on each progress or result event.
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(37);
        taskEvent.setLocalId(attachmentViewModel.getLocalId());
        taskEvent.setFilePath(filePath);
        taskEvent.setFileName(fileName);
        taskEvent.setFileUrl(remoteUrl);

        AddAttachmentResp apiResult = new AddAttachmentResp();
        apiResult.setSizeText(fileSize);
        apiResult.setLocalId(attachmentViewModel.getLocalId());
        apiResult.setSizeUnit(attachmentViewModel.getAttachmentSizeUnit());
        taskEvent.setDetail(apiResult);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));

        // Saved after posting the upload; attachmentId stays unset here and is written later by
        // updateAttachmentId once addWorkAttachmentResp gets the server id.
        TaskAttachment taskAttachment = new TaskAttachment();
        taskAttachment.setSelfId(MyApp.userId);
        taskAttachment.setSwitchService(MyApp.serviceSide);
        taskAttachment.setAttachmentLocalId(attachmentViewModel.getLocalId());
        taskAttachment.setAttachmentSize(fileSize);
        taskAttachment.setAttachmentName(fileName);
        taskAttachment.setAttachmentPath(filePath);
        taskAttachment.setUploader(uploaderName);
        taskAttachment.setUploaderId(MyApp.userId);

        saveAttachment(taskAttachment);
    }

    /**
     * Called only after the file itself finished uploading, with the file id from that reply; it
     * registers the file as an attachment of jobId and sends the exact byte count as text.
     */
    private void addWorkAttachment(String fileName, String filePath, String fid, String localId) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(29);
        taskEvent.setTargetId(jobId);
        taskEvent.setAttachmentType("1");
        taskEvent.setTitle(MyApp.token);
        taskEvent.setFileId(fid);
        taskEvent.setAttachmentName(fileName);
        File file = new File(filePath);
        long fileSize = file.length();
        taskEvent.setFileSize(fileSize + "");

        // The local id travels inside the response object so addWorkAttachmentResp can find the
        // row without any other lookup.
        AddWorkAttachmentResp apiResult = new AddWorkAttachmentResp(localId);
        apiResult.setRemoteId(taskEvent.getProjectCode());
        taskEvent.setDetail(apiResult);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * fileSize must be a decimal byte count, because Long.valueOf parses it for the unit; a
     * non-numeric value throws NumberFormatException before anything is posted.
     */
    private void addDownloadedAttachment(String localId, String fileRemoteUrl, String fileSize, String fileName,
                                         String fileUploadTime) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(38);
        taskEvent.setLocalId(localId);
        taskEvent.setFileUrl(fileRemoteUrl);
        taskEvent.setFileSize(fileSize);
        taskEvent.setFileName(fileName);

        DownloadAttachmentResp apiResult = new DownloadAttachmentResp();
        apiResult.setLocalId(localId);
        apiResult.setSizeText(fileSize);
        apiResult.setSizeUnit(RequestSignUtils.sizeUnit(Long.valueOf(fileSize)));
        // The status text is filled with the server-side creation time so that, on success,
        // downloadAttachmentResp can show it as the row's status.
        apiResult.setStatusText(fileUploadTime);
        taskEvent.setDetail(apiResult);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * 获取附件列表
     */
    private void saveAttachmentList(Map<String, TaskAttachment> taskAttachmentMap) {
        // Sends the locally stored records, keyed by attachment id, together with a
        // TaskAttachmentConverter, and expects the resulting view-model list back in
        // attachmentListResp.
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(31);
        taskEvent.setTargetId(jobId);
        taskEvent.setAttachments(taskAttachmentMap);
        taskEvent.setConverter(new TaskAttachmentConverter());

        taskEvent.setDetail(new AttachmentListResp());
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * 绑定相关的事件监听
     */
    private void bindListeners() {
        // Routes the FAB click into actionViewModel, where the FAB's view id selects the
        // file-chooser branch; the null view model and position 1 are not read on that branch.
        binding.attachmentFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * Only asks for the deletion; the row, stored record and local file are removed in
     * deleteAttachmentResp, and only if the reply carries no error.
     */
    private void deleteAttachment(TaskAttachmentViewModel attachmentViewModel) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(30);
        taskEvent.setAttachmentId(attachmentViewModel.getAttachmentId());
        taskEvent.setDetail(new DeleteAttachmentResp(attachmentViewModel.getLocalId()));
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * 更新附件的本地地址
     */
    private void updateAttachmentPath(String localId, String filePath) {
        // Uses the same code-12 update as updateAttachmentId, here writing the downloaded file's
        // local path to the record with the matching attachmentLocalId.
        Map<String, Object> values = new HashMap<>();
        values.put("attachmentPath", filePath);

        DbEvent dbEvent = new DbEvent(TaskAttachment.class);
        WhereBuilder whereBuilder = new WhereBuilder(TaskAttachment.class);
        whereBuilder.equals("attachmentLocalId", localId);
        dbEvent.setWhereBuilder(whereBuilder);
        dbEvent.setValues(values);
        dbEvent.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * 加载附件
     */
    private void loadAttachments() {
        // Restricts the query to records saved by the current user on the current service side,
        // the same two columns every saved record is stamped with.
        QueryBuilder queryBuilder = new QueryBuilder<>(TaskAttachment.class);
        queryBuilder.where("selfId=?", MyApp.userId);
        queryBuilder.whereAnd("switchService=?", MyApp.serviceSide);

        DbEvent dbEvent = new DbEvent(TaskAttachment.class);
        dbEvent.setCode(5);
        // TaskAttachmentListResp is the type queryTaskAttachmentResp receives, so the query result
        // continues into saveAttachmentList.
        dbEvent.setListener(new TaskAttachmentListResp());
        dbEvent.setQueryBuilder(queryBuilder);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * 二次确认
     */
    private void confirmDeleteAttachment(final TaskAttachmentViewModel attachmentViewModel) {
        // The file name is embedded in the prompt text; only the positive button triggers a
        // request, and the negative button's empty handler leaves the dialog to close on its own.
        String text = "确认删除" + attachmentViewModel.getAttachmentName() + "?";
        ConfirmDialog dialogBuilder = new ConfirmDialog(getActivity())
                .setMessage(text)
                .setTitleTextColor(Color.parseColor("#ffffff"))
                .setTitleBackgroundColor(ResourceHelper.getColor(R.color.common_dialog_top_color))
                .setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAttachment(attachmentViewModel);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        // Cancelable, so back or an outside tap dismisses the dialog without deleting.
        dialogBuilder.setCancelable(true);
        dialogBuilder.show();
    }

    /**
     * The name and path ride along in the response object, because workTaskUploadURLResp needs
     * both to start the actual upload once the URL arrives.
     */
    private void requestWorkUploadUrl(String name, String filePath) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(36);
        WorkUploadUrlResp apiResult = new WorkUploadUrlResp();
        apiResult.setAttachmentName(name);
        apiResult.setAttachmentPath(filePath);
        taskEvent.setDetail(apiResult);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * The reply lands in userInfoResp, which sets uploaderName for attachments added afterwards.
     */
    private void requestUserInfo(String userId) {
        UserEvent userEvent = new UserEvent();
        userEvent.setUserId(userId);
        userEvent.setUserDetail(new UserInfoResp());
        userEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(userEvent));
    }

    private void removeAttachmentRecord(String localId) {
        // Scoped to the current user and service side as well as the local id, so it removes only
        // the record this fragment saved for that row.
        WhereBuilder whereBuilder = WhereBuilder.create(TaskAttachment.class);
        whereBuilder.equals("selfId", MyApp.userId);
        whereBuilder.andEquals("switchService", MyApp.serviceSide);
        whereBuilder.andEquals("attachmentLocalId", localId);

        DbEvent dbEvent = new DbEvent(TaskAttachment.class);
        dbEvent.setCode(9);
        dbEvent.setWhereBuilder(whereBuilder);

        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Passes jobId in sourceType and the user id in status; the reply's "types" list decides in
     * typeSpecifiedTaskOperatingPersonnelResp whether adding attachments is allowed.
     */
    private void requestOperatingPersonnel(String jobId) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(21);
        taskEvent.setDetail(new OperatingPersonnelResp());
        taskEvent.setSourceType(jobId);
        taskEvent.setStatus(MyApp.userId);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    private void previewImage(String path) {
        ArrayList<String> imagePaths = new ArrayList<>();
        // Collects every row whose file is on the device, has a "png" or "jpg" suffix and still
        // exists; HashMap iteration means the gallery order is not the list order.
        for (Map.Entry<String, TaskAttachmentViewModel> entry : attachmentModels.entrySet()) {
            TaskAttachmentViewModel model = entry.getValue();
            if (!TextUtils.isEmpty(model.getAttachmentLocalPath())) {
                // Suffix matching is case-sensitive and a name without a dot yields the whole
                // name: "IMG.PNG" gives "PNG" and is skipped, while a file named "png" counts.
                String suffix = model.getAttachmentName().substring(model.getAttachmentName().lastIndexOf(".") + 1);
                if (("png".equals(suffix) || "jpg".equals(suffix)) && new File(model.getAttachmentLocalPath()).exists()) {
                    imagePaths.add(model.getAttachmentLocalPath());
                }
            }
        }

        // If the clicked path is absent the gallery starts at 0; if two rows share a path the last
        // match wins.
        int clickedImageIndex = 0;
        for (int i = 0; i < imagePaths.size(); i++) {
            if (path.equals(imagePaths.get(i))) {
                clickedImageIndex = i;
            }
        }

        // The collected paths and the clicked index are handed on together with the activity; an
        // empty list is passed through as is.
        me.iwf.photopicker.b_2.a().a(imagePaths).a(clickedImageIndex).a(false).a(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is created here, and every handler that touches binding relies on this having
        // run before its event arrives.
        binding = DataBindingUtil.inflate(inflater, R.layout.newtask_fragment_attachment, container, false);
        // attachmentItems is the observable list behind this view model, so additions and removals
        // elsewhere update the RecyclerView without an explicit notify.
        attachmentList = new ListViewModel(attachmentItems, R.layout.task_item_attachment_list);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) me.b.a.k.a().b(getActivity()
                .getApplicationContext());
        attachmentList.setLayoutManager(linearLayoutManager);

        attachmentList.setShowViewDivider(true);
        binding.setViewModel(attachmentList);

        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 155 is the request code used when starting FileChooseActivity; any other code or a
        // non-OK result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 155) {
            // The chosen paths come back under the "intnet_key_choose_file" extra, spelled as it
            // stands, which the chooser must use for this lookup to find them.
            ArrayList<String> filePaths = data.getStringArrayListExtra("intnet_key_choose_file");
            for (String filePath : filePaths) {
                // The name is the part after the last "/": "/sdcard/docs/a.pdf" gives "a.pdf". A
                // path made only of slashes splits to an empty array and is skipped.
                String[] arrays = filePath.split("/");
                if (arrays.length > 0) {
                    String name = arrays[arrays.length - 1];
                    File file = new File(filePath);
                    // The limit is 50 * 1024 * 1024 = 52428800 bytes: a 52428800-byte file passes,
                    // one byte more shows a toast and is not uploaded. A missing file has length 0
                    // and passes.
                    if (file.length() > 50 * 1024 * 1024) {
                        Toast.makeText(getActivity().getApplicationContext(), "上传文件不能超过50MB", Toast.LENGTH_SHORT).show();
                    } else {
                        requestWorkUploadUrl(name, filePath);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus registration and the listener-manager registration happen here and are undone
        // in onDestroy, so handlers stay active from creation until destruction.
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        loadJobId();
    }

    @Override
    public void actionViewModel(View parent, ModelAdapter viewModel, int pos) {
        super.actionViewModel(parent, viewModel, pos);

        // Dispatch is on the clicked view's id: the list row, an option in the popup, the FAB, or
        // the row's "more" icon.
        switch (parent.getId()) {
            case R.id.task_item_attachment_list_rl_attachment:
                TaskAttachmentViewModel attachmentViewModel = (TaskAttachmentViewModel) viewModel;
                // A row with the file on this device opens it: png/jpg go to the in-app gallery,
                // anything else to an external viewer via FileOpenUtil. A missing or empty path
                // shows "file does not exist".
                if (attachmentViewModel.isAttachmentMachine()) {
                    String localPath = attachmentViewModel.getAttachmentLocalPath();
                    if (TextUtils.isEmpty(localPath)) {
                        Toast.makeText(getActivity().getApplicationContext(), "该文件不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        if (new File(localPath).exists()) {
                            String suffix = attachmentViewModel.getAttachmentName().substring(attachmentViewModel.getAttachmentName().lastIndexOf(".") + 1);
                            if (("png".equals(suffix) || "jpg".equals(suffix))) {
                                previewImage(localPath);
                            } else {
                                Intent intent = FileOpenUtil.getOpenFileIntent(attachmentViewModel.getAttachmentLocalPath());
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(getActivity().getApplicationContext(), "该文件不存在", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    // A remote row starts a download only when idle; status 2 (downloading) and 1
                    // (uploading) show a wait toast instead.
                    if (attachmentViewModel.getAttachmentStatus() == 2) {
                        Toast.makeText(getActivity().getApplicationContext(), "正在下载,请稍等...", Toast.LENGTH_SHORT).show();
                    } else if (attachmentViewModel.getAttachmentStatus() == 1) {
                        Toast.makeText(getActivity().getApplicationContext(), "正在上传,请稍等...", Toast.LENGTH_SHORT).show();
                    } else {
                        downloadAttachment(attachmentViewModel);
                    }

                }
                break;
            case R.id.item_option_menu_btn:
                // Menu ids 5, 8 and 11 are handled; the popup is dismissed after any option,
                // including ones with no action.
                OptionBarViewModel optionBarViewModel = (OptionBarViewModel) viewModel;
                if (optionBarViewModel.getMeunId() == 5) {
                    TaskAttachmentViewModel attachmentViewModel1 = (TaskAttachmentViewModel) optionBarViewModel.getObject();
                    downloadAttachment(attachmentViewModel1);
                } else if (optionBarViewModel.getMeunId() == 8) {
                    TaskAttachmentViewModel attachmentViewModel1 = (TaskAttachmentViewModel) optionBarViewModel.getObject();
                    Intent intent = FileOpenUtil.getOpenFileIntent(attachmentViewModel1.getAttachmentLocalPath());
                    startActivity(intent);
                } else if (optionBarViewModel.getMeunId() == 11) {
                    TaskAttachmentViewModel attachmentViewModel1 = (TaskAttachmentViewModel) optionBarViewModel.getObject();
                    confirmDeleteAttachment(attachmentViewModel1);
                }

                if (optionMenu != null) {
                    optionMenu.dismiss();
                }
                break;
            case R.id.new_task_fragment_attachment_fab:
                Intent intent = new Intent(getActivity().getApplicationContext(), FileChooseActivity.class);
                // Request code 155 is what onActivityResult checks to recognise the chooser's
                // reply.
                startActivityForResult(intent, 155);
                break;
            case R.id.task_item_attachment_list_iv_more:
                showAttachmentMenu(parent, (TaskAttachmentViewModel) viewModel);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttachmentResp(AddAttachmentResp addAttachmentResp) {
        // One event type carries three cases: neither data nor error means a progress tick, data
        // means the upload finished, error means it failed.
        if (addAttachmentResp.getData() == null && addAttachmentResp.getError() == null) {
            // Progress is shown in the unit chosen from the total size: 1572864 bytes with unit
            // "MB" becomes 1572864/1024/1024 = 1.5, formatted "1.50MB", then "1.50MB/" plus the
            // total text. An unknown unit leaves the transferred part empty.
            long fileSize = addAttachmentResp.getFileSize();
            String sizeUnit = addAttachmentResp.getSizeUnit();
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            String sizeText = "";
            if ("bytes".equals(sizeUnit)) {
                sizeText = decimalFormat.format(Double.valueOf(fileSize)) + "bytes";
            } else if ("KB".equals(sizeUnit)) {
                sizeText = decimalFormat.format(Double.valueOf(fileSize) / 1024) + "KB";
            } else if ("MB".equals(sizeUnit)) {
                sizeText = decimalFormat.format(Double.valueOf(fileSize) / 1024 / 1024) + "MB";
            } else if ("GB".equals(sizeUnit)) {
                sizeText = decimalFormat.format(Double.valueOf(fileSize) / 1024 / 1024 / 1024) + "GB";
            }
            attachmentModels.get(addAttachmentResp.getLocalId()).setTransferSize(sizeText + "/" + addAttachmentResp.getSizeText());
        } else if (addAttachmentResp.getData() != null) {
            TaskAttachmentViewModel taskAttachmentViewModel = attachmentModels.get(addAttachmentResp.getLocalId());
            // On completion the transfer text becomes the total size only, and the uploaded file's
            // id is used to register it against the job.
            attachmentModels.get(addAttachmentResp.getLocalId()).setTransferSize(addAttachmentResp.getSizeText());
            addWorkAttachment(taskAttachmentViewModel.getAttachmentName(), taskAttachmentViewModel.getAttachmentLocalPath(), addAttachmentResp.getData().getFileId(), addAttachmentResp.getLocalId());
        } else if (addAttachmentResp.getError() != null) {
            // Status 0 makes the row tappable again; the stored record is deleted, so the failed
            // row disappears the next time the list loads from the database.
            attachmentModels.get(addAttachmentResp.getLocalId()).setTransferStatus("上传失败");
            attachmentModels.get(addAttachmentResp.getLocalId()).setAttachmentStatus(0);
            removeAttachmentRecord(addAttachmentResp.getLocalId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addWorkAttachmentResp(AddWorkAttachmentResp addWorkAttachmentResp) {
        if (addWorkAttachmentResp.getData() != null) {
            // Success shows the current time as the row's status and resets status to 0, then
            // stores the returned attachment id on both the row and the database record.
            attachmentModels.get(addWorkAttachmentResp.getLocalId()).setTransferStatus(DateUtils2.getCurrentTime());
            attachmentModels.get(addWorkAttachmentResp.getLocalId()).setAttachmentStatus(0);

            AddJobAttachment addJobAttachment = addWorkAttachmentResp.getData();
            attachmentModels.get(addWorkAttachmentResp.getLocalId()).setAttachmentId(addJobAttachment.getAttachmentId());
            updateAttachmentId(addWorkAttachmentResp.getLocalId(), addJobAttachment.getAttachmentId());
        } else {
            // A missing data payload counts as failure, whether or not an error object is present.
            attachmentModels.get(addWorkAttachmentResp.getLocalId()).setTransferStatus("上传失败");
            attachmentModels.get(addWorkAttachmentResp.getLocalId()).setAttachmentStatus(0);
            removeAttachmentRecord(addWorkAttachmentResp.getLocalId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attachmentListResp(AttachmentListResp attachmentListResp) {
        // A non-null list fully replaces both collections, and the index is rebuilt from the new
        // items; a null list only shows the empty-state layout and leaves the collections
        // unchanged.
        if (attachmentListResp.getData() != null) {
            attachmentModels.clear();
            attachmentItems.clear();
            List<TaskAttachmentViewModel> taskAttachmentViewModels = attachmentListResp.getData();

            attachmentItems.addAll(taskAttachmentViewModels);
            binding.attachmentList.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);

            for (android.databinding.Observable item : attachmentItems) {
                TaskAttachmentViewModel attachmentViewModel = (TaskAttachmentViewModel) item;
                attachmentModels.put(attachmentViewModel.getLocalId(), attachmentViewModel);
            }
        } else {
            binding.attachmentList.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The job reply reaches jobResp, which may hide the FAB again depending on the job's check
     * state.
     */
    public void requestJob(String projectId) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(5);
        taskEvent.setDetail(new JobResp());
        taskEvent.setSourceType(projectId);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * All three initial requests go out here, after onCreate has registered the handlers and read
     * jobId and after onCreateView has built binding.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestUserInfo(MyApp.userId);
        loadAttachments();
        requestOperatingPersonnel(jobId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAttachmentResp(DeleteAttachmentResp deleteAttachmentResp) {
        // Clean-up order: remove the row from both collections, show the empty layout if none
        // remain, delete the stored record, delete the local file if any, then re-show the FAB if
        // it was hidden.
        if (deleteAttachmentResp.getError() == null) {
            TaskAttachmentViewModel attachmentViewModel = attachmentModels.get(deleteAttachmentResp.getLocalId());
            attachmentItems.remove(attachmentViewModel);
            attachmentModels.remove(deleteAttachmentResp.getLocalId());

            if (attachmentItems.size() == 0) {
                binding.attachmentList.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }

            removeAttachmentRecord(deleteAttachmentResp.getLocalId());

            if (!TextUtils.isEmpty(attachmentViewModel.getAttachmentLocalPath())) {
                File file = new File(attachmentViewModel.getAttachmentLocalPath());
                if (file.exists()) {
                    file.delete();
                }
            }

            if (binding.attachmentFab.getVisibility() == View.GONE) {
                binding.attachmentFab.setVisibility(View.VISIBLE);

                // On API 14 and above the FAB grows via ViewCompat to full scale and alpha; older
                // versions play the fab_in animation for 200 ms with the same interpolator.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // Grow
                    ViewCompat.animate(binding.attachmentFab).scaleX(1f).scaleY(1f).alpha(1f)
                            .setInterpolator(new FastOutSlowInInterpolator()).withLayer()
                            .setListener((ViewPropertyAnimatorListener) null).start();
                } else {
                    Animation anim = AnimationUtils.loadAnimation(binding.attachmentFab.getContext(),
                            R.anim.fab_in);
                    anim.setDuration(200);
                    anim.setInterpolator(new FastOutSlowInInterpolator());
                    binding.attachmentFab.startAnimation(anim);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadAttachmentResp(DownloadAttachmentResp downloadAttachmentResp) {
        // Same three-way convention as uploads. The total in sizeText is a raw byte count string,
        // so it goes through Long.valueOf and formatSize before display: with unit "KB", 524288
        // bytes done shows "512.00KB/" plus the formatted total.
        if (downloadAttachmentResp.getData() == null && downloadAttachmentResp.getError() == null) {
            long fileSize = downloadAttachmentResp.getFileSize();
            String sizeUnit = downloadAttachmentResp.getSizeUnit();
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            String sizeText = "";
            if ("bytes".equals(sizeUnit)) {
                sizeText = decimalFormat.format(Double.valueOf(fileSize)) + "bytes";
            } else if ("KB".equals(sizeUnit)) {
                sizeText = decimalFormat.format(Double.valueOf(fileSize) / 1024) + "KB";
            } else if ("MB".equals(sizeUnit)) {
                sizeText = decimalFormat.format(Double.valueOf(fileSize) / 1024 / 1024) + "MB";
            } else if ("GB".equals(sizeUnit)) {
                sizeText = decimalFormat.format(Double.valueOf(fileSize) / 1024 / 1024 / 1024) + "GB";
            }
            attachmentModels.get(downloadAttachmentResp.getLocalId()).setTransferSize(sizeText + "/" + RequestSignUtils.formatSize(Long.valueOf(downloadAttachmentResp.getSizeText())));
        } else if (downloadAttachmentResp.getData() != null) {
            // Completion shows the server creation time as status, records the local file path,
            // marks the file present on this device and replaces the transfer text with the
            // formatted total.
            attachmentModels.get(downloadAttachmentResp.getLocalId()).setTransferStatus(downloadAttachmentResp.getStatusText());
            attachmentModels.get(downloadAttachmentResp.getLocalId()).setAttachmentLocalPath(downloadAttachmentResp.getData().getFilePath());
            attachmentModels.get(downloadAttachmentResp.getLocalId()).setAttachmentStatus(0);
            attachmentModels.get(downloadAttachmentResp.getLocalId()).setTransferSize(RequestSignUtils.formatSize(Long.valueOf(downloadAttachmentResp.getSizeText())));
            attachmentModels.get(downloadAttachmentResp.getLocalId()).setAttachmentMachine(true);

            // Deletion is allowed only when the current user is the uploader.
            if (MyApp.userId.equals(attachmentModels.get(downloadAttachmentResp.getLocalId()).getUploaderId())) {
                attachmentModels.get(downloadAttachmentResp.getLocalId()).setDeleteAttachment(true);
            } else {
                attachmentModels.get(downloadAttachmentResp.getLocalId()).setDeleteAttachment(false);
            }

            // The stored record gets the path so the row can be reopened locally after the list is
            // reloaded.
            updateAttachmentPath(downloadAttachmentResp.getLocalId(), downloadAttachmentResp.getData().getFilePath());
        } else if (downloadAttachmentResp.getError() != null) {
            // Failure resets status to 0 so the row can be tapped to retry, and drops the record
            // saved when the download started.
            attachmentModels.get(downloadAttachmentResp.getLocalId()).setTransferStatus("下载失败");
            attachmentModels.get(downloadAttachmentResp.getLocalId()).setAttachmentStatus(0);
            removeAttachmentRecord(downloadAttachmentResp.getLocalId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobResp(JobResp jobResp) {
        // Check states "2" and "5" hide the FAB, while "1", "3" and "4" show it; any other value
        // or a null job leaves the visibility set by the personnel check.
        if (jobResp.getError() == null) {
            Job job = jobResp.getData();
            if (job != null) {
                switch (job.getCheckState()) {
                    case "1":
                        binding.attachmentFab.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        binding.attachmentFab.setVisibility(View.GONE);
                        break;
                    case "3":
                        binding.attachmentFab.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        binding.attachmentFab.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        binding.attachmentFab.setVisibility(View.GONE);
                        break;
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryTaskAttachmentResp(TaskAttachmentListResp taskAttachmentListResp) {
        // Records are keyed by attachment id, so two records with the same id collapse to the last
        // one, and records whose id was never set share the one null key.
        List<TaskAttachment> taskAttachments = taskAttachmentListResp.getData();
        Map<String, TaskAttachment> attachmentMap = new HashMap<>();
        for (TaskAttachment taskAttachment : taskAttachments) {
            attachmentMap.put(taskAttachment.getAttachmentId(), taskAttachment);
        }

        saveAttachmentList(attachmentMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeSpecifiedTaskOperatingPersonnelResp(OperatingPersonnelResp operatingPersonnelResp) {
        // The reply data is a Gson map; its "types" entry is cast to a list of strings, and a null
        // payload or missing entry leaves the FAB untouched.
        List<String> types = operatingPersonnelResp.getData() == null ? null
                : (List<String>) operatingPersonnelResp.getData().get("types");

        if (types != null) {
            for (String type : types) {
                if (type.equals("1")) {
                    hasTypeOne = true;
                } else if (type.equals("2")) {
                    hasTypeTwo = true;
                } else if (type.equals("3")) {
                    hasTypeThree = true;
                } else if (type.equals("4")) {
                    hasTypeFour = true;
                } else if (type.equals("5")) {
                    hasTypeFive = true;
                }
            }

            // 只有类型1、2、3的操作人员可以添加附件
            if (hasTypeOne || hasTypeTwo || hasTypeThree) {
                binding.attachmentFab.setVisibility(View.VISIBLE);
                requestJob(jobId);
            } else {
                binding.attachmentFab.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResp userInfoResp) {
        // A null payload keeps the previous name, initially the empty string.
        if (userInfoResp.getData() != null) {
            uploaderName = userInfoResp.getData().getUserName();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void workDownloadAttachmentResp(WorkDownloadResp workDownloadResp) {
        if (workDownloadResp.getData() != null) {
            JobAttachmentDetails jobAttachment = workDownloadResp.getData();
            // A reply without a URL is treated the same as an error: status back to 0 and the
            // record saved at download start removed.
            if (!TextUtils.isEmpty(jobAttachment.getUrl())) {
                addDownloadedAttachment(workDownloadResp.getLocalId(), jobAttachment.getUrl(), jobAttachment.getSize(),
                        jobAttachment.getName(), jobAttachment.getCreateTime());
            } else {
                attachmentModels.get(workDownloadResp.getLocalId()).setTransferStatus("下载失败");
                attachmentModels.get(workDownloadResp.getLocalId()).setAttachmentStatus(0);
                removeAttachmentRecord(workDownloadResp.getLocalId());
            }
        } else if (workDownloadResp.getError() != null) {
            attachmentModels.get(workDownloadResp.getLocalId()).setTransferStatus("下载失败");
            attachmentModels.get(workDownloadResp.getLocalId()).setAttachmentStatus(0);
            removeAttachmentRecord(workDownloadResp.getLocalId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void workTaskUploadURLResp(WorkUploadUrlResp uploadUrlResp) {
        // A reply without data is dropped silently, so no row is added for that file.
        if (uploadUrlResp.getData() != null) {
            WorkTaskUploadURL workTaskUploadURL = uploadUrlResp.getData();
            String screenUrl = workTaskUploadURL.getUrl();
            addAttachment(uploadUrlResp.getAttachmentName(), uploadUrlResp.getAttachmentPath(), screenUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus unregistration happens before the listener-manager unregistration, mirroring
        // registration in onCreate.
        EventBus.getDefault().unregister(this);
        // This pairs with the reigester call in onCreate(Bundle).
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Public, unlike most response types here, and carries the Job whose check state jobResp
     * reads.
     */
    public static class JobResp extends ApiResult<Job> {
    }

    /**
     * Typed as a raw Gson LinkedTreeMap because the reply is read as a loose map with a "types"
     * list.
     */
    private static class OperatingPersonnelResp extends ApiResult<com.google.gson.internal.LinkedTreeMap> {
    }

    private static class AttachmentListResp extends ApiResult<List<TaskAttachmentViewModel>> {
    }

    /**
     * Carries the local id so deleteAttachmentResp can find the row; the delete request itself
     * identifies the attachment by its server id.
     */
    private static class DeleteAttachmentResp extends ApiResult<Object> {
        private String localId;

        public DeleteAttachmentResp(String localId) {
            this.localId = localId;
        }

        public String getLocalId() {
            return localId;
        }
    }

    /**
     * Carries the chosen file's name and path through the upload-URL round trip, since the URL
     * reply itself does not include them.
     */
    private static class WorkUploadUrlResp extends ApiResult<WorkTaskUploadURL> {
        private String attachmentName;

        private String attachmentPath;

        public String getAttachmentName() {
            return attachmentName;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public String getAttachmentPath() {
            return attachmentPath;
        }

        public void setAttachmentPath(String attachmentPath) {
            this.attachmentPath = attachmentPath;
        }
    }

    /**
     * The local id set at construction is the only link back to the row in addWorkAttachmentResp.
     */
    private static class AddWorkAttachmentResp extends ApiResult<AddJobAttachment> {
        private String localId;

        private String remoteId;

        public AddWorkAttachmentResp(String localId) {
            this.localId = localId;
        }

        public String getLocalId() {
            return localId;
        }

        public void setRemoteId(String remoteId) {
            this.remoteId = remoteId;
        }
    }

    /**
     * Pre-filled by addAttachment with local id, total size text and unit; fileSize holds the
     * bytes transferred so far on progress ticks.
     */
    public static class AddAttachmentResp extends ApiResult<CommonUploadFile> {
        private String localId;

        private long fileSize;

        private String sizeText;

        private String sizeUnit;

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }

        public String getLocalId() {
            return localId;
        }

        public void setSizeText(String sizeText) {
            this.sizeText = sizeText;
        }

        public String getSizeText() {
            return sizeText;
        }

        public void setSizeUnit(String sizeUnit) {
            this.sizeUnit = sizeUnit;
        }

        public String getSizeUnit() {
            return sizeUnit;
        }
    }

    /**
     * sizeText here is a raw byte count string and statusText a timestamp, both set by
     * addDownloadedAttachment; fileSize holds bytes downloaded so far.
     */
    public static class DownloadAttachmentResp extends ApiResult<FileDown> {
        private String localId;

        private long fileSize;

        private String sizeText;

        private String sizeUnit;

        private String statusText;

        public String getLocalId() {
            return localId;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setSizeText(String sizeText) {
            this.sizeText = sizeText;
        }

        public String getSizeText() {
            return sizeText;
        }

        public void setSizeUnit(String sizeUnit) {
            this.sizeUnit = sizeUnit;
        }

        public String getSizeUnit() {
            return sizeUnit;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getStatusText() {
            return statusText;
        }
    }

    private static class UserInfoResp extends ApiResult<UserInfo> {
    }

    private static class TaskAttachmentListResp extends ApiResult<List<TaskAttachment>> {

    }

    /**
     * Carries the local id set in downloadAttachment so workDownloadAttachmentResp can find the
     * row when the download details arrive.
     */
    public static class WorkDownloadResp extends ApiResult<JobAttachmentDetails> {
        private String localId;

        public String getLocalId() {
            return localId;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }
    }
}
