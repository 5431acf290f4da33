/*
 * Lets the user pick files, upload them as approval attachments and manage the resulting list,
 * with each network and database step done by posting an event on the default EventBus and
 * reacting to a typed response. onCreate binds the list, asks for the current user's details (the
 * user name labels new uploads) and queries stored attachment rows for this userId and
 * serviceSide. A chosen file under 50MB takes three event hops: an upload-URL request carrying an
 * UploadUrlEvent, addUploadingAttachment which adds a row and posts the upload with an
 * UploadProgressEvent, then addAttachmentResp which shows progress and finally marks the record
 * uploaded or deletes it. Rows are tied together by a random local id shared by the list item, the
 * attachmentViewModels map and the database record. Leaving, by the back view or the system key,
 * rebuilds selectedAttachments from the map and finishes with RESULT_OK.
 */
package com.velmemex.ehome.activity.approve;

import android.databinding.Observable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ApproveActivityAttachmentAddBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.FileChooseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.FileOpenUtil;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.ApprovalProcessInstanceUploadURL;
import com.velmemex.ehome.model.ApproveAttachmentModel;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.model.db.ApproveAttachment;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.view.popup.ActionPopup;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.ApproveAttachmentViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;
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

public class ApprovalAttachmentAddActivity extends BaseActivity {

    /**
     * Wraps attachmentItems with the item layout; onCreate sets it on the binding, so changes to
     * attachmentItems reach the list.
     */
    ListViewModel attachmentListViewModel;
    ApproveActivityAttachmentAddBinding binding;
    /**
     * Rows shown in the list; holds ApproveAttachmentViewModel instances typed as Observable for
     * ListViewModel. Changes here happen on the main thread, since every subscriber below uses
     * ThreadMode.MAIN.
     */
    private ObservableArrayList<Observable> attachmentItems = new ObservableArrayList<>();
    /**
     * Index from local id to row, used by progress events, image preview and the back result;
     * entries must be added here before any event for that id arrives, or addAttachmentResp drops
     * it.
     */
    private Map<String, ApproveAttachmentViewModel> attachmentViewModels = new HashMap<>();
    /**
     * Stays empty until userInfoResp fills it, so uploads started before that response carry an
     * empty uploader.
     */
    private String uploaderName = "";
    /**
     * Kept so the option-menu branch of actionViewModel can dismiss the popup after handling a
     * choice.
     */
    private ActionPopup optionMenu;
    /**
     * Rebuilt on leaving from every row in attachmentViewModels; queryApproveAttachmentResp shows
     * only stored rows whose attachment id appears in this list.
     */
    private List<ApproveAttachmentModel> selectedAttachments = new ArrayList<>();

    /**
     * Builds eleven OptionBarViewModels, each tagged with this activity class, a menu id from 1 to
     * 11 and the tapped row as its object, so the item_option_menu_btn branch of actionViewModel
     * can read the id and cast the object back. Only some are shown: a file on this device gets id
     * 8 (open with another app), a remote one gets id 5 (download), and id 11 (delete) is added in
     * both cases when the row allows deletion.
     */
    private void showOptionMenu(View v, ApproveAttachmentViewModel adapter) {
        OptionBarViewModel pauseUpload = new OptionBarViewModel();
        pauseUpload.setViewModelListenerClazz(ApprovalAttachmentAddActivity.class);
        pauseUpload.setMeunId(1);
        pauseUpload.setObject(adapter);
        pauseUpload.setTitle("暂停上传");

        OptionBarViewModel restartUplaod = new OptionBarViewModel();
        restartUplaod.setViewModelListenerClazz(ApprovalAttachmentAddActivity.class);
        restartUplaod.setMeunId(2);
        restartUplaod.setObject(adapter);
        restartUplaod.setTitle("继续上传");

        OptionBarViewModel againUplaod = new OptionBarViewModel();
        againUplaod.setViewModelListenerClazz(ApprovalAttachmentAddActivity.class);
        againUplaod.setMeunId(3);
        againUplaod.setObject(adapter);
        againUplaod.setTitle("重新上传");

        OptionBarViewModel cancelUplaod = new OptionBarViewModel();
        cancelUplaod.setViewModelListenerClazz(ApprovalAttachmentAddActivity.class);
        cancelUplaod.setMeunId(4);
        cancelUplaod.setObject(adapter);
        cancelUplaod.setTitle("取消");

        OptionBarViewModel download = new OptionBarViewModel();
        download.setViewModelListenerClazz(ApprovalAttachmentAddActivity.class);
        download.setMeunId(5);
        download.setObject(adapter);
        download.setTitle("下载");

        OptionBarViewModel pauseDownload = new OptionBarViewModel();
        pauseDownload.setViewModelListenerClazz(ApprovalAttachmentAddActivity.class);
        pauseDownload.setMeunId(6);
        pauseDownload.setObject(adapter);
        pauseDownload.setTitle("暂停下载");

        OptionBarViewModel restartDownload = new OptionBarViewModel();
        restartDownload.setViewModelListenerClazz(ApprovalAttachmentAddActivity.class);
        restartDownload.setMeunId(7);
        restartDownload.setObject(adapter);
        restartDownload.setTitle("继续下载");

        OptionBarViewModel openWith = new OptionBarViewModel();
        openWith.setViewModelListenerClazz(ApprovalAttachmentAddActivity.class);
        openWith.setMeunId(8);
        openWith.setObject(adapter);
        openWith.setTitle("使用其他程序打开");

        OptionBarViewModel forward = new OptionBarViewModel();
        forward.setViewModelListenerClazz(ApprovalAttachmentAddActivity.class);
        forward.setMeunId(9);
        forward.setObject(adapter);
        forward.setTitle("转发");

        OptionBarViewModel rename = new OptionBarViewModel();
        rename.setViewModelListenerClazz(ApprovalAttachmentAddActivity.class);
        rename.setMeunId(10);
        rename.setObject(adapter);
        rename.setTitle("重命名");

        OptionBarViewModel delete = new OptionBarViewModel();
        delete.setViewModelListenerClazz(ApprovalAttachmentAddActivity.class);
        delete.setMeunId(11);
        delete.setObject(adapter);
        delete.setTitle("删除");

        ObservableList<Observable> items = new ObservableArrayList<>();
        if (adapter.isAttachmentMachine()) { // 机器本地
            items.add(openWith);
            if (adapter.isDeleteAttachment()) {
                items.add(delete);
            }
        } else { // 远程服务器
            items.add(download);
            if (adapter.isDeleteAttachment()) {
                items.add(delete);
            }
        }
        optionMenu = new ActionPopup(items, this);
        optionMenu.show(v, false);
    }

    /**
     * Posts a DbEvent with code 1 carrying the record, wrapped by GEvent.Builder; the write
     * happens wherever that event is handled.
     */
    private void saveAttachment(ApproveAttachment attachment) {
        DbEvent saveAttachmentEvent = new DbEvent(ApproveAttachment.class);
        saveAttachmentEvent.setData(attachment);
        saveAttachmentEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(saveAttachmentEvent));
    }

    private void initHeader() {
    }

    /**
     * Despite its name, this requests the user's details: it posts a UserEvent with code 1 and a
     * UserInfoResp holder, and userInfoResp subscribes to that type to read the user name.
     */
    private void requestUploadUrl(String userId) {
        UserEvent getUserEvent = new UserEvent();
        getUserEvent.setUserId(userId);
        getUserEvent.setUserDetail(new UserInfoResp());
        getUserEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(getUserEvent));
    }

    /**
     * Posts ApproveEvent code 15 with an UploadUrlEvent as its payload; the file name and path
     * ride inside that holder so approvalProcessInstanceUploadURLResp can read them back together
     * with the returned URL.
     */
    private void postUploadRequest(String fileName, String filePath) {
        ApproveEvent event = new ApproveEvent();
        event.setCode(15);
        UploadUrlEvent urlEvent = new UploadUrlEvent();
        urlEvent.setFileName(fileName);
        urlEvent.setFilePath(filePath);
        event.setOrganization(urlEvent);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts DbEvent code 12 with the new attachmentId and uploadTime as values, limited by the
     * where clause to the row whose attachmentLocalId equals localId.
     */
    private void markAttachmentUploaded(String localId, String attachmentId, long uploadTime) {
        Map<String, Object> object = new HashMap<>();
        object.put("attachmentId", attachmentId);
        object.put("uploadTime", uploadTime);
        DbEvent dbEvent = new DbEvent(ApproveAttachment.class);
        WhereBuilder where = new WhereBuilder(ApproveAttachment.class);
        where.equals("attachmentLocalId", localId);
        dbEvent.setWhereBuilder(where);
        dbEvent.setValues(object);
        dbEvent.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Called once per file after an upload URL arrives. It creates the list row, posts the upload
     * itself and then saves a database record, all sharing one random UUID as local id.
     */
    private void addUploadingAttachment(String fileName, String filePath, String uploadUrl) {
        ApproveAttachmentViewModel uploadingAttachment = new ApproveAttachmentViewModel();
        uploadingAttachment.setLocalId(UUID.randomUUID().toString());
        uploadingAttachment.setFileTypeRes(ChatUtils.getFileIconRes(fileName));
        uploadingAttachment.setAttachmentName(fileName);
        File fileObj = new File(filePath);
        // transferSize is the formatted total size, reused as the text after the slash in progress
        // updates and as the stored record size.
        String transferSize = RequestSignUtils.formatSize(fileObj.length());
        uploadingAttachment.setAttachmentSizeUnit(RequestSignUtils.sizeUnit(fileObj.length()));
        // Starts the progress text at zero in the file's own unit, followed by a slash and the
        // formatted total.
        uploadingAttachment.setTransferSize("0" + uploadingAttachment.getAttachmentSizeUnit() + "/" + transferSize);
        uploadingAttachment.setAttachmentSize(String.valueOf(fileObj.length()));
        uploadingAttachment.setUploader(uploaderName);
        uploadingAttachment.setUploaderId(MyApp.userId);
        uploadingAttachment.setTransferStatus("正在上传");
        // Marks the row as a file on this device, so its menu offers open-with and delete, and a
        // tap opens or previews the file at filePath.
        uploadingAttachment.setAttachmentMachine(true);
        uploadingAttachment.setDeleteAttachment(true);
        uploadingAttachment.setAttachmentLocalPath(filePath);

        // The row goes into both the list and the map before the upload event is posted;
        // addAttachmentResp ignores progress for ids it cannot find in the map.
        attachmentItems.add(uploadingAttachment);
        attachmentViewModels.put(uploadingAttachment.getLocalId(), uploadingAttachment);
        // 上传文件
        ApproveEvent event = new ApproveEvent();
        // Code 18 carries the upload in reused fields: nextNode holds the file name, ownerId the
        // path, reason the upload URL and creator the local id.
        event.setCode(18);
        event.setNextNode(fileName);
        event.setOwnerId(filePath);
        event.setReason(uploadUrl);
        event.setCreator(uploadingAttachment.getLocalId());
        // This holder carries the local id, total size text and unit; addAttachmentResp later
        // reads those back to find the row and build its progress text.
        UploadProgressEvent progressEvent = new UploadProgressEvent();
        progressEvent.setSizeText(transferSize);
        progressEvent.setLocalId(uploadingAttachment.getLocalId());
        progressEvent.setSizeUnit(uploadingAttachment.getAttachmentSizeUnit());
        event.setOrganization(progressEvent);
        EventBus.getDefault().post(GEvent.Builder(event));
        // 插入记录
        ApproveAttachment attachmentRecord = new ApproveAttachment();
        attachmentRecord.setSelfId(MyApp.userId);
        attachmentRecord.setSwitchService(MyApp.serviceSide);
        attachmentRecord.setAttachmentLocalId(uploadingAttachment.getLocalId());
        attachmentRecord.setAttachmentSize(transferSize);
        attachmentRecord.setAttachmentName(fileName);
        attachmentRecord.setAttachmentPath(filePath);
        attachmentRecord.setUploader(uploaderName);
        attachmentRecord.setUploaderId(MyApp.userId);
        saveAttachment(attachmentRecord);
    }

    /**
     * Despite its name, this only wires clicks: the back view and the add text both call
     * actionViewModel with a null adapter, and the switch there uses only the clicked view's id
     * for those two cases.
     */
    private void setTranslucentStatus() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.addAttachmentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    private void initDefaults() {

    }

    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int index) {
        // The base handling runs first; the switch then dispatches on the clicked view's id.
        super.actionViewModel(view, adapter, index);
        switch (view.getId()) {
            case R.id.approve_activity_attachment_add_ll_back:
                Intent backIntent = new Intent();

                // Rebuilds selectedAttachments from every row in the map, copying id, name and raw
                // size; onBackPressed does the same.
                selectedAttachments.clear();

                for (ApproveAttachmentViewModel viewModel : attachmentViewModels.values()) {
                    ApproveAttachmentModel approveAttachmentModel = new ApproveAttachmentModel();
                    approveAttachmentModel.setAttachmentId(viewModel.getAttachmentId());
                    approveAttachmentModel.setAttachmentName(viewModel.getAttachmentName());
                    approveAttachmentModel.setAttachmentSize(viewModel.getAttachmentSize());
                    selectedAttachments.add(approveAttachmentModel);
                }

                setResult(RESULT_OK, backIntent);
                this.finish();

                break;

            case R.id.approve_activity_attachment_add_tv_add_attachment:
                Intent attachmentChooser = new Intent(getApplicationContext(), FileChooseActivity.class);
                // Request code 155 is the one onActivityResult checks before reading the chosen
                // paths.
                startActivityForResult(attachmentChooser, 155);
                break;

            case R.id.approve_item_attachment_add_rl_attachment:
                // For row taps and the more icon, the adapter is the row's
                // ApproveAttachmentViewModel.
                ApproveAttachmentViewModel attachment = (ApproveAttachmentViewModel) adapter;
                if (attachment.isAttachmentMachine()) {// 本地获取文件打开
                    String attachmentFilePath = attachment.getAttachmentLocalPath();
                    // A row with no stored path and a path whose file no longer exists both get
                    // the same file-missing toast.
                    if (TextUtils.isEmpty(attachmentFilePath)) {
                        Toast.makeText(getApplicationContext(), "该文件不存在", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    File targetFileObj = new File(attachmentFilePath);
                    if (!targetFileObj.exists()) {
                        Toast.makeText(getApplicationContext(), "该文件不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        // Takes the text after the last dot, case sensitive: "scan.2.jpg" gives
                        // "jpg", "SCAN.JPG" gives "JPG" and goes to the open intent, and a name
                        // with no dot yields the whole name because lastIndexOf returns -1.
                        String targetSuffix = attachment.getAttachmentName().substring(
                                                      attachment.getAttachmentName().lastIndexOf(".") + 1);
                        if ("png".equals(targetSuffix) || "jpg".equals(targetSuffix)) {
                            previewImage(attachmentFilePath);
                        } else {
                            Intent openAttachment = FileOpenUtil.getOpenIntent(attachment.getAttachmentLocalPath());
                            startActivity(openAttachment);
                        }
                    }
                } else { // 远程文件
                    // status 2: downloading, 1: uploading
                    if (attachment.getAttachmentStatus() == 2) {
                        Toast.makeText(getApplicationContext(), "正在下载,请稍等...", Toast.LENGTH_SHORT).show();
                    } else if (attachment.getAttachmentStatus() == 1) {
                        Toast.makeText(getApplicationContext(), "正在上传,请稍等...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.approve_item_attachment_add_iv_more:
                showOptionMenu(view, (ApproveAttachmentViewModel) adapter);
                break;

            case R.id.item_option_menu_btn:
                OptionBarViewModel optionBar = (OptionBarViewModel) adapter;
                // Only ids 8 and 11 have actions here; every id still dismisses the popup below.
                if (optionBar.getMeunId() == 1) {
                } else if (optionBar.getMeunId() == 2) {
                } else if (optionBar.getMeunId() == 3) {
                } else if (optionBar.getMeunId() == 4) {
                } else if (optionBar.getMeunId() == 5) {
                } else if (optionBar.getMeunId() == 6) {
                } else if (optionBar.getMeunId() == 7) {
                } else if (optionBar.getMeunId() == 8) {
                    ApproveAttachmentViewModel attachmentModel = (ApproveAttachmentViewModel) optionBar.getObject();
                    // Id 8 is offered only for rows on this device, so the row has a local path to
                    // open.
                    Intent openAttachment = FileOpenUtil.getOpenIntent(attachmentModel.getAttachmentLocalPath());
                    startActivity(openAttachment);
                } else if (optionBar.getMeunId() == 9) {
                } else if (optionBar.getMeunId() == 10) {
                } else if (optionBar.getMeunId() == 11) {
                    ApproveAttachmentViewModel attachmentModel = (ApproveAttachmentViewModel) optionBar.getObject();
                    // Removes the row from the list and the map, then deletes its database record
                    // by local id.
                    attachmentItems.remove(attachmentModel);
                    attachmentViewModels.remove(attachmentModel.getLocalId());
                    deleteAttachmentRecord(attachmentModel.getLocalId());
                    // The file at the stored path is left in place. For uploads added on this
                    // screen, that is the path the user picked in the chooser, not a copy.
                }
                if (optionMenu != null) {
                    optionMenu.dismiss();
                }
                break;
        }
    }

    /**
     * The parameter is matched against attachmentLocalId, so callers pass a row's local id. The
     * where clause also requires the current userId and serviceSide, the same scope
     * queryAttachments reads, and the DbEvent uses code 9.
     */
    private void deleteAttachmentRecord(String attachmentId) {
        WhereBuilder whereBuilder = WhereBuilder.create(ApproveAttachment.class)
                                    .equals("selfId", MyApp.userId)
                                    .andEquals("switchService", MyApp.serviceSide)
                                    .andEquals("attachmentLocalId", attachmentId);
        DbEvent deleteEvent = new DbEvent(ApproveAttachment.class);
        deleteEvent.setCode(9);
        deleteEvent.setWhereBuilder(whereBuilder);
        EventBus.getDefault().post(GEvent.Builder(deleteEvent));
    }

    /**
     * Collects the local paths of all rows named .png or .jpg whose file exists, in the map's
     * iteration order, which a HashMap does not define.
     */
    private void previewImage(String attachmentPath) {
        ArrayList<String> imagePath = new ArrayList<>();

        for (Map.Entry<String, ApproveAttachmentViewModel> item : attachmentViewModels.entrySet()) {
            ApproveAttachmentViewModel attachment = item.getValue();
            if (!TextUtils.isEmpty(attachment.getAttachmentLocalPath())) {
                String targetSuffix = attachment.getAttachmentName().substring(
                                              attachment.getAttachmentName().lastIndexOf(".") + 1);
                if ("png".equals(targetSuffix) || "jpg".equals(targetSuffix)) {
                    File someImage = new File(attachment.getAttachmentLocalPath());
                    if (someImage.exists()) {
                        imagePath.add(attachment.getAttachmentLocalPath());
                    }
                }
            }
        }

        // cur is the position of the tapped path in that list; it stays 0 if there is no match,
        // and the last match wins if two rows share a path.
        int cur = 0;
        for (int z = 0; z < imagePath.size(); z++) {
            if (attachmentPath.equals(imagePath.get(z))) {
                cur = z;
            }
        }

        me.iwf.photopicker.b_2.a().a(imagePath).a(cur).a(false).a(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each chosen path is checked on its own: the file name is the last segment after
        // splitting on "/", so "/sdcard/docs/plan.pdf" gives "plan.pdf".
        if (resultCode == RESULT_OK && requestCode == 155) {
            ArrayList<String> choosedFiles = data.getStringArrayListExtra("intnet_key_choose_file");
            for (String filePath : choosedFiles) {
                String[] parts = filePath.split("/");
                // Splitting "/" alone gives an empty array, so such a path is skipped; a path like
                // "docs/" gives ["docs"] and is used.
                if (parts.length > 0) {
                    // The limit is 50 * 1024 * 1024 = 52,428,800 bytes, which fits in an int. A
                    // missing file reports length 0 and passes this check.
                    if (new File(filePath).length() > 50 * 1024 * 1024) {
                        Toast.makeText(this, "上传文件不能超过50MB", Toast.LENGTH_SHORT).show();
                    } else {
                        postUploadRequest(parts[parts.length - 1], filePath);
                    }
                }
            }
        }
    }

    /**
     * Mirrors the back view's branch in actionViewModel: it rebuilds selectedAttachments and
     * finishes with RESULT_OK without calling super.
     */
    @Override
    public void onBackPressed() {
        Intent backIntent = new Intent();

        selectedAttachments.clear();

        for (ApproveAttachmentViewModel viewModel : attachmentViewModels.values()) {
            ApproveAttachmentModel approveAttachmentModel = new ApproveAttachmentModel();
            approveAttachmentModel.setAttachmentId(viewModel.getAttachmentId());
            approveAttachmentModel.setAttachmentName(viewModel.getAttachmentName());
            approveAttachmentModel.setAttachmentSize(viewModel.getAttachmentSize());
            selectedAttachments.add(approveAttachmentModel);
        }

        setResult(RESULT_OK, backIntent);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before requestUploadUrl and queryAttachments post their events ensures the
        // responses reach this activity's subscribers.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        // The binding must exist before setTranslucentStatus reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.approve_activity_attachment_add);
        initHeader();
        initDefaults();
        setTranslucentStatus();

        attachmentListViewModel = new ListViewModel(attachmentItems,
                R.layout.approve_item_attachment_add);
        attachmentListViewModel.setLayoutManager((LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        attachmentListViewModel.setShowViewDivider(true);
        binding.setViewModel(attachmentListViewModel);
        // Applies the list view model to the layout right away instead of on the next frame.
        binding.executePendingBindings();

        requestUploadUrl(MyApp.userId);
        queryAttachments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the EventBus and the listener manager from calling into a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Handles progress, success and failure for one upload, found by local id. With neither data
     * nor error it is a progress tick, and size is a byte count scaled to the unit chosen when the
     * upload began, shown with two decimals: unit "KB" and size 3072 give "3.00KB/" followed by
     * the total size text. An unknown unit leaves the part before the slash empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttachmentResp(UploadProgressEvent progress) {
        if (attachmentViewModels.get(progress.getLocalId()) == null) {
            return;
        }
        if (progress.getData() == null && progress.getError() == null) {
            long transferSize = progress.getSize();
            String transferSizeUnit = progress.getSizeUnit();
            DecimalFormat df = new DecimalFormat("######0.00");
            String transferTotalSize = "";
            if ("bytes".equals(transferSizeUnit)) {
                transferTotalSize = df.format(Double.valueOf(transferSize)) + "bytes";
            } else if ("KB".equals(transferSizeUnit)) {
                transferTotalSize = df.format(Double.valueOf(transferSize) / 1024) + "KB";
            } else if ("MB".equals(transferSizeUnit)) {
                transferTotalSize = df.format(Double.valueOf(transferSize) / 1024 / 1024) + "MB";
            } else if ("GB".equals(transferSizeUnit)) {
                transferTotalSize = df.format(Double.valueOf(transferSize) / 1024 / 1024 / 1024) + "GB";
            }
            attachmentViewModels.get(progress.getLocalId())
            .setTransferSize(transferTotalSize + "/" + progress.getSizeText());
        } else if (progress.getData() != null) {
            attachmentViewModels.get(progress.getLocalId()).setTransferStatus("上传成功");
            // mark as uploaded
            CommonUploadFile uploadFile = progress.getData();
            attachmentViewModels.get(progress.getLocalId()).setAttachmentId(uploadFile.getFileId());
            markAttachmentUploaded(progress.getLocalId(), uploadFile.getFileId(), System.currentTimeMillis());
        } else if (progress.getError() != null) {
            attachmentViewModels.get(progress.getLocalId()).setTransferStatus("上传失败");
            deleteAttachmentRecord(progress.getLocalId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalProcessInstanceUploadURLResp(UploadUrlEvent uploadUrl) {
        // Responses without data add no row, so the chosen file is dropped without a message.
        if (uploadUrl.getData() != null) {
            String url = uploadUrl.getData().getUrl();
            addUploadingAttachment(uploadUrl.getFileName(),uploadUrl.getFilePath(),url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResp userInfo) {
        if (userInfo.getData() != null) {
            uploaderName = userInfo.getData().getUserName();
        }
    }

    /**
     * Reads every stored attachment record for the current userId and serviceSide with DbEvent
     * code 5; the AttachmentListResp given as listener is the type queryApproveAttachmentResp
     * subscribes to.
     */
    private void queryAttachments() {
        QueryBuilder query = new QueryBuilder<>(ApproveAttachment.class)
                             .where("selfId=?", MyApp.userId)
                             .whereAnd("switchService=?", MyApp.serviceSide);
        DbEvent queryAttachment = new DbEvent(ApproveAttachment.class);
        queryAttachment.setCode(5);
        queryAttachment.setListener(new AttachmentListResp());
        queryAttachment.setQueryBuilder(query);
        EventBus.getDefault().post(GEvent.Builder(queryAttachment));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryApproveAttachmentResp(AttachmentListResp resp) {
        // Indexes records by server attachment id; records with no id yet, such as uploads still
        // in progress, are left out of the index.
        List<ApproveAttachment> attachments = resp.getData();
        Map<String, ApproveAttachment> info = new HashMap<>();
        for (ApproveAttachment attachment : attachments) {
            if (attachment.getAttachmentId() != null) {
                info.put(attachment.getAttachmentId(), attachment);
            }
        }
        List<ApproveAttachmentViewModel> viewModels = new ArrayList<>();
        viewModels.clear();

        // Rows are built only for entries in selectedAttachments, each looked up by attachment id;
        // records not in that list are not shown.
        if (null != selectedAttachments && selectedAttachments.size() != 0) {
            for (ApproveAttachmentModel selectedAttachment : selectedAttachments) {
                ApproveAttachmentViewModel approveAttachment = new ApproveAttachmentViewModel();
                ApproveAttachment realAttachment = info.get(selectedAttachment.getAttachmentId());
                approveAttachment.setAttachmentId(realAttachment.getAttachmentId());
                approveAttachment.setFileTypeRes(ChatUtils.getFileIconRes(realAttachment.getAttachmentName()));
                approveAttachment.setAttachmentName(realAttachment.getAttachmentName());
                String path = realAttachment.getAttachmentPath();
                File attachmentFile = new File(path);
                // Whether the stored path still exists decides if the row acts as a file on this
                // device (open, preview) or a remote one (download menu).
                if (attachmentFile.exists()) {
                    approveAttachment.setAttachmentMachine(true);
                    approveAttachment.setAttachmentLocalPath(realAttachment.getAttachmentPath());
                } else {
                    approveAttachment.setAttachmentMachine(false);
                }
                approveAttachment.setDeleteAttachment(true);
                approveAttachment.setUploader(realAttachment.getUploader());
                approveAttachment.setUploaderId(realAttachment.getUploaderId());
                try {
                    // The status line shows the upload time as "yyyy-MM-dd HH:mm:ss"; if
                    // formatting throws ParseException the status stays unset and the stack trace
                    // is printed.
                    approveAttachment.setTransferStatus(com.i.a.DateUtils2.format(realAttachment.getUploadTime(),
                                                        "yyyy-MM-dd HH:mm:ss"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Sizes come from the file on disk, so a missing file reports length 0 and its
                // attachmentSize becomes "0".
                approveAttachment.setTransferSize(RequestSignUtils.formatSize(attachmentFile.length()));
                approveAttachment.setAttachmentSize(String.valueOf(attachmentFile.length()));
                approveAttachment.setAttachmentSizeUnit(RequestSignUtils.sizeUnit(attachmentFile.length()));
                approveAttachment.setLocalId(realAttachment.getAttachmentLocalId());
                approveAttachment.setAttachmentStatus(0);
                viewModels.add(approveAttachment);
            }
        }

        // Replaces the whole list contents, including any rows added on this screen before the
        // response arrived.
        attachmentItems.clear();
        attachmentItems.addAll(viewModels);


        // Each shown row is put into the map under its stored local id, so later progress, preview
        // and delete steps can find it.
        for (Observable model : attachmentItems) {
            ApproveAttachmentViewModel viewModel = (ApproveAttachmentViewModel) model;
            attachmentViewModels.put(viewModel.getLocalId(), viewModel);
        }
    }

    /**
     * Typed holder for the record query result, given as listener in queryAttachments so
     * queryApproveAttachmentResp can subscribe to it.
     */
    private static class AttachmentListResp extends ApiResult<List<ApproveAttachment>> {
    }

    /**
     * Typed holder for the user detail result, posted inside the UserEvent in requestUploadUrl and
     * read by userInfoResp.
     */
    private static class UserInfoResp extends ApiResult<UserInfo> {
    }

    /**
     * 获取文件上传路径
     *
     */
    private static class UploadUrlEvent extends ApiResult<ApprovalProcessInstanceUploadURL> {

        /**
         * Set before the request is posted and read back in the response, so the upload URL can be
         * paired with the file it was requested for.
         */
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
     * approval attachment upload progress
     *
     */
    public static class UploadProgressEvent extends ApiResult<CommonUploadFile> {

        /**
         * Byte count that addAttachmentResp divides by 1024 once per unit step to get the shown
         * value.
         */
        private long size;
        /**
         * Ties each progress event to its row in attachmentViewModels and its record's
         * attachmentLocalId.
         */
        private String localId;
        /**
         * Formatted total size, shown after the slash in the progress text.
         */
        private String sizeText;
        /**
         * One of "bytes", "KB", "MB" or "GB"; it picks the divisor applied to size in
         * addAttachmentResp.
         */
        private String sizeUnit;

        public long getSize() {
            return size;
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
}
