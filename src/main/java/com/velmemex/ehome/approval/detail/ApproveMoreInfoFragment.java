/*
 * Shows the copy-send people and the attachment list of one approval process instance, and lets
 * the user download and open each attachment. Every request leaves as an event posted on the
 * default EventBus, wrapped by GEvent.Builder. Replies come back to the @Subscribe methods, each
 * chosen by its parameter type, which matches the response object attached to the outgoing event.
 * The lifecycle order matters: onCreate registers for events and reads the process instance id,
 * onCreateView builds the binding, and onActivityCreated calls loadData, which needs both. Rows
 * are indexed by local id in attachmentsByLocalId, and the download reply handlers look rows up
 * there, so a row must be listed before its download replies arrive.
 */
package com.velmemex.ehome.approval.detail;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velmemex.ehome.databinding.NewApprovalMoreInfoBinding;
import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.approve.CopySendPersonLookActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.ui.ViewModelAdapter;
import com.velmemex.ehome.converter.approve.ApproveAttachmentConverter;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.ApprovalProcessInstanceDownloadURL;
import com.velmemex.ehome.model.FileDown;
import com.velmemex.ehome.model.Procins;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.model.db.ApproveAttachment;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.util.FileOpenUtil;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.view.popup.ActionPopup;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.ApproveAttachmentViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Registers with ViewListenerManager, so clicks from list rows and option popups reach
 * actionViewModel together with their view model.
 */
public class ApproveMoreInfoFragment extends ViewModelAdapter {

    /**
     * Set in onCreateView; every handler that touches views assumes it is already non-null.
     */
    private NewApprovalMoreInfoBinding binding;
    /**
     * Rebuilt from the process instance's notify users in procinsResp, and handed to the copy-send
     * look screen when the copy-send row is clicked.
     */
    private List<ChooseMemberViewModel> copySendMembers = new ArrayList<>();
    /**
     * Holds the most recent attachment popup so actionViewModel can dismiss it once an option is
     * picked.
     */
    private ActionPopup optionPopup;
    private ListViewModel attachmentListViewModel;
    /**
     * Backs the attachment list; approvalAttachmentListResp replaces its contents on each
     * non-empty reply.
     */
    private ObservableArrayList<Observable> attachmentItems = new ObservableArrayList<>();
    /**
     * Read from the fragment arguments in onCreate, and sent with both the process instance
     * request and the attachment matching request.
     */
    private String processInstanceId;
    /**
     * Holds the same view models as attachmentItems, keyed by local id, so download replies that
     * carry only a local id can find and update their row.
     */
    private Map<String, ApproveAttachmentViewModel> attachmentsByLocalId = new HashMap<>();
    /**
     * Stays empty until userInfoResp fills it; a download started before then stores an empty
     * uploader name.
     */
    private String uploaderName = "";

    private void setAddClickListener() {
        binding.copySendPeopleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a null view model and menu id 1, so actionViewModel acts only on the
                // clicked view's id.
                actionViewModel(v, null, 1);
            }
        });

    }

    /**
     * Each option is tagged with this fragment as its listener class, a menu id and the
     * attachment. A tap on an option therefore comes back through actionViewModel under
     * item_option_menu_btn, carrying the menu id to switch on.
     */
    private void showAttachmentMenu(View v, ApproveAttachmentViewModel attachmentViewModel) {
        OptionBarViewModel stopUploadOptionBarViewModel = new OptionBarViewModel();
        stopUploadOptionBarViewModel.setViewModelListenerClazz(ApproveMoreInfoFragment.class);
        stopUploadOptionBarViewModel.setMeunId(1);
        stopUploadOptionBarViewModel.setObject(attachmentViewModel);
        stopUploadOptionBarViewModel.setTitle("暂停上传");

        OptionBarViewModel continueUploadOptionBarViewModel = new OptionBarViewModel();
        continueUploadOptionBarViewModel.setViewModelListenerClazz(ApproveMoreInfoFragment.class);
        continueUploadOptionBarViewModel.setMeunId(2);
        continueUploadOptionBarViewModel.setObject(attachmentViewModel);
        continueUploadOptionBarViewModel.setTitle("继续上传");

        OptionBarViewModel reUploadOptionBarViewModel = new OptionBarViewModel();
        reUploadOptionBarViewModel.setViewModelListenerClazz(ApproveMoreInfoFragment.class);
        reUploadOptionBarViewModel.setMeunId(3);
        reUploadOptionBarViewModel.setObject(attachmentViewModel);
        reUploadOptionBarViewModel.setTitle("重新上传");

        OptionBarViewModel cancelUploadOptionBarViewModel = new OptionBarViewModel();
        cancelUploadOptionBarViewModel.setViewModelListenerClazz(ApproveMoreInfoFragment.class);
        cancelUploadOptionBarViewModel.setMeunId(4);
        cancelUploadOptionBarViewModel.setObject(attachmentViewModel);
        cancelUploadOptionBarViewModel.setTitle("取消");

        OptionBarViewModel downloadOptionBarViewModel = new OptionBarViewModel();
        downloadOptionBarViewModel.setViewModelListenerClazz(ApproveMoreInfoFragment.class);
        downloadOptionBarViewModel.setMeunId(5);
        downloadOptionBarViewModel.setObject(attachmentViewModel);
        downloadOptionBarViewModel.setTitle("下载");

        OptionBarViewModel stopDownloadOptionBarViewModel = new OptionBarViewModel();
        stopDownloadOptionBarViewModel.setViewModelListenerClazz(ApproveMoreInfoFragment.class);
        stopDownloadOptionBarViewModel.setMeunId(6);
        stopDownloadOptionBarViewModel.setObject(attachmentViewModel);
        stopDownloadOptionBarViewModel.setTitle("暂停下载");

        OptionBarViewModel continueDownloadOptionBarViewModel = new OptionBarViewModel();
        continueDownloadOptionBarViewModel.setViewModelListenerClazz(ApproveMoreInfoFragment.class);
        continueDownloadOptionBarViewModel.setMeunId(7);
        continueDownloadOptionBarViewModel.setObject(attachmentViewModel);
        continueDownloadOptionBarViewModel.setTitle("继续下载");

        OptionBarViewModel openByOtherApplicationOptionBarViewModel = new OptionBarViewModel();
        openByOtherApplicationOptionBarViewModel.setViewModelListenerClazz(ApproveMoreInfoFragment.class);
        openByOtherApplicationOptionBarViewModel.setMeunId(8);
        openByOtherApplicationOptionBarViewModel.setObject(attachmentViewModel);
        openByOtherApplicationOptionBarViewModel.setTitle("使用其他程序打开");

        OptionBarViewModel forwardOptionBarViewModel = new OptionBarViewModel();
        forwardOptionBarViewModel.setViewModelListenerClazz(ApproveMoreInfoFragment.class);
        forwardOptionBarViewModel.setMeunId(9);
        forwardOptionBarViewModel.setObject(attachmentViewModel);
        forwardOptionBarViewModel.setTitle("转发");

        OptionBarViewModel renameOptionBarViewModel = new OptionBarViewModel();
        renameOptionBarViewModel.setViewModelListenerClazz(ApproveMoreInfoFragment.class);
        renameOptionBarViewModel.setMeunId(10);
        renameOptionBarViewModel.setObject(attachmentViewModel);
        renameOptionBarViewModel.setTitle("重命名");

        OptionBarViewModel deleteOptionBarViewModel = new OptionBarViewModel();
        deleteOptionBarViewModel.setViewModelListenerClazz(ApproveMoreInfoFragment.class);
        deleteOptionBarViewModel.setMeunId(11);
        deleteOptionBarViewModel.setObject(attachmentViewModel);
        deleteOptionBarViewModel.setTitle("删除");

        ObservableList<Observable> optionNotePopupItems = new ObservableArrayList<>();
        // Only one option reaches the popup: open with another program (id 8) when the attachment
        // is already on the device, otherwise download (id 5).
        if (attachmentViewModel.isAttachmentMachine()) {
            optionNotePopupItems.add(openByOtherApplicationOptionBarViewModel);
        } else {
            optionNotePopupItems.add(downloadOptionBarViewModel);
        }

        // Replaces any earlier popup reference; the popup is anchored on the tapped view.
        optionPopup = new ActionPopup(optionNotePopupItems, getActivity());
        optionPopup.show(v, false);

    }

    private void saveAttachment(ApproveAttachment approveAttachment) {
        // Posts the record in a DbEvent with code 1. The record carries the user id and service
        // side, the same fields that queryAttachments filters on.
        DbEvent dbEvent = new DbEvent(ApproveAttachment.class);
        dbEvent.setData(approveAttachment);
        dbEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Marks the row as downloading and asks for a download URL with an ApproveEvent of code 16,
     * then posts a local record. Status 2 makes later row taps show only a wait toast. The
     * WorkAttachmentDownloadResp carries the local id, size and name, so
     * workDownloadAttachmentResp can start the file transfer without looking them up again.
     */
    private void startDownload(ApproveAttachmentViewModel attachmentViewModel) {
        // Assumes approvalAttachmentListResp has already indexed the row under its local id.
        attachmentsByLocalId.get(attachmentViewModel.getLocalId()).setTransferStatus("正在下载");
        attachmentsByLocalId.get(attachmentViewModel.getLocalId()).setAttachmentStatus(2);
        ApproveEvent event = new ApproveEvent();
        event.setCode(16);
        event.setNodeId(attachmentViewModel.getAttachmentId());
        WorkAttachmentDownloadResp workAttachmentDownloadResp = new WorkAttachmentDownloadResp();
        workAttachmentDownloadResp.setLocalId(attachmentViewModel.getLocalId());
        workAttachmentDownloadResp.setSize(attachmentViewModel.getAttachmentSize());
        workAttachmentDownloadResp.setName(attachmentViewModel.getAttachmentName());
        event.setOrganization(workAttachmentDownloadResp);
        EventBus.getDefault().post(GEvent.Builder(event));

        // The record mirrors the row. selfId and switchService match the filters in
        // queryAttachments and removeAttachmentRecord, and uploaderName is whatever userInfoResp
        // has set so far.
        ApproveAttachment approveAttachment = new ApproveAttachment();
        approveAttachment.setSelfId(MyApp.userId);
        approveAttachment.setSwitchService(MyApp.serviceSide);
        approveAttachment.setAttachmentLocalId(attachmentViewModel.getLocalId());
        approveAttachment.setAttachmentSize(attachmentViewModel.getAttachmentSize());
        approveAttachment.setAttachmentName(attachmentViewModel.getAttachmentName());
        approveAttachment.setAttachmentId(attachmentViewModel.getAttachmentId());
        approveAttachment.setUploader(uploaderName);
        approveAttachment.setUploaderId(MyApp.userId);
        saveAttachment(approveAttachment);
    }

    /**
     * Posts a DbEvent with code 12 whose values map sets attachmentPath. Its where clause matches
     * attachmentLocalId alone, without the user id and service side filters that
     * removeAttachmentRecord adds.
     */
    private void saveAttachmentPath(String localId, String attachmentPath) {
        Map<String, Object> values = new HashMap<>();
        values.put("attachmentPath", attachmentPath);
        DbEvent dbEvent = new DbEvent(ApproveAttachment.class);
        WhereBuilder whereBuilder = new WhereBuilder(ApproveAttachment.class);
        whereBuilder.equals("attachmentLocalId", localId);
        dbEvent.setWhereBuilder(whereBuilder);
        dbEvent.setValues(values);
        dbEvent.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * The second download step. The URL from workDownloadAttachmentResp, plus the local id, size
     * and name, travel in ApproveEvent's creator, reason, keyword and nextNode fields. The
     * attached AttachmentDownloadResp is the type downloadAttachmentResp receives.
     */
    private void requestAttachmentDownload(String attachmentLoaclId, String attachmentServerPath, String size, String name) {
        ApproveEvent event = new ApproveEvent();
        event.setCode(19);
        event.setCreator(attachmentLoaclId);
        event.setReason(attachmentServerPath);
        event.setKeyword(size);
        event.setNextNode(name);
        AttachmentDownloadResp attachmentDownloadResp = new AttachmentDownloadResp();
        attachmentDownloadResp.setLocalId(attachmentLoaclId);
        attachmentDownloadResp.setTotalBytes(size);
        // size must be a decimal byte count, or Long.valueOf throws NumberFormatException. The
        // unit from RequestSignUtils.sizeUnit is later compared with bytes, KB, MB and GB when
        // progress is shown.
        long sizeLong = Long.valueOf(size).longValue();
        attachmentDownloadResp.setSizeText(RequestSignUtils.sizeUnit(sizeLong));
        event.setOrganization(attachmentDownloadResp);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts the local records keyed by attachment id, the process instance id carried in
     * startTime, and an ApproveAttachmentConverter. The attached ApproveAttachmentListResp is the
     * type approvalAttachmentListResp receives.
     */
    private void matchUploadedAttachments(String processInstanceId, Map<String, ApproveAttachment> matchUploadedAttachments) {
        ApproveEvent event = new ApproveEvent();
        event.setOrganization(new ApproveAttachmentListResp());
        event.setStartTime(processInstanceId);
        event.setConverter(new ApproveAttachmentConverter());
        event.setAttachments(matchUploadedAttachments);
        event.setCode(17);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Called from onActivityCreated. With no network it swaps the content for the offline layout
     * and leaves the three requests to the retry callback. Otherwise it sends them at once.
     */
    private void loadData() {
        if (!NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            binding.allContentLayout.setVisibility(View.GONE);
            binding.networkNotAvailableLayout.setVisibility(View.VISIBLE);
            NetworkNotAvailableLayout.RetryListener retryListener = new NetworkNotAvailableLayout.RetryListener() {
                @Override
                public void onRetry(View view) {
                    // Restores the content view before sending the same three requests again; the
                    // network is not checked again here.
                    binding.allContentLayout.setVisibility(View.VISIBLE);
                    binding.networkNotAvailableLayout.setVisibility(View.GONE);
                    requestUserInfo(MyApp.userId);
                    requestProcessInstance(processInstanceId);
                    queryAttachments();
                }
            };

            binding.networkNotAvailableLayout.setNetworkNotAvailableImpl(retryListener);

        } else {
            requestUserInfo(MyApp.userId);
            requestProcessInstance(processInstanceId);
            queryAttachments();
        }
    }

    /**
     * Queries this user's locally stored attachment records for the current service side. The
     * reply goes to queryApproveAttachmentResp, which feeds matchUploadedAttachments;
     * pull-to-refresh also runs this query.
     */
    private void queryAttachments() {
        QueryBuilder queryBuilder = new QueryBuilder(ApproveAttachment.class)
                .where("selfId=?", MyApp.userId)
                .whereAnd("switchService=?", MyApp.serviceSide);

        DbEvent dbEvent = new DbEvent(ApproveAttachment.class);
        dbEvent.setCode(5);
        dbEvent.setListener(new ApproveAttachmentQueryResp());
        dbEvent.setQueryBuilder(queryBuilder);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * userInfoResp keeps only the user name from the reply, and that name is used as the uploader
     * when startDownload saves a record.
     */
    private void requestUserInfo(String userId) {
        UserEvent event = new UserEvent();
        event.setUserId(userId);
        event.setUserDetail(new UserInfoResp());
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * The process instance id travels in the event's startTime field; procinsResp reads the notify
     * users from the reply.
     */
    private void requestProcessInstance(String processInstanceId) {
        ApproveEvent event = new ApproveEvent();
        event.setOrganization(new ProcinsResp());
        event.setStartTime(processInstanceId);
        event.setCode(4);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void removeAttachmentRecord(String localId) {

        // The where clause matches the current user id, the service side and the local id. Posted
        // with DbEvent code 9 from every download failure path.
        WhereBuilder whereBuilder = WhereBuilder.create(ApproveAttachment.class).equals("selfId", com.velmemex.ehome.application.MyApp.userId).andEquals("switchService", com.velmemex.ehome.application.MyApp.serviceSide).andEquals("attachmentLocalId", localId);
        DbEvent dbEvent = new DbEvent(ApproveAttachment.class);
        dbEvent.setCode(9);
        dbEvent.setWhereBuilder(whereBuilder);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));

    }

    /**
     * Gathers the local paths of indexed attachments whose name ends in lowercase png or jpg and
     * whose file still exists, then opens them starting at the tapped one. The order follows the
     * HashMap iteration of attachmentsByLocalId, not the list order.
     */
    private void showImagePreview(String localPath) {

        ArrayList<String> photos = new ArrayList<>();
        Set<Map.Entry<String, ApproveAttachmentViewModel>> attachmentViewModelEntirty = attachmentsByLocalId.entrySet();
        for (Map.Entry<String, ApproveAttachmentViewModel> viewModelEntry : attachmentViewModelEntirty) {
            ApproveAttachmentViewModel viewModel = viewModelEntry.getValue();
            if (!TextUtils.isEmpty(viewModel.getAttachmentLocalPath())) {
                // The suffix is the text after the last dot. A name with no dot gives lastIndexOf
                // -1, so the whole name becomes the suffix. Example: scan.PNG yields PNG, which is
                // not matched.
                String suffix = viewModel.getAttachmentName().substring(viewModel.getAttachmentName().lastIndexOf(".") + 1);
                if ("png".equals(suffix) || "jpg".equals(suffix)) {
                    //判断本地文件是否存在
                    String picPath = viewModel.getAttachmentLocalPath();
                    File picFile = new File(picPath);
                    if (picFile.exists()) {
                        photos.add(viewModel.getAttachmentLocalPath());
                    }
                }
            }
        }
        // Ends on the last position whose path equals localPath, and stays 0 when localPath is not
        // in photos.
        int indexSelected = 0;
        for (int i = 0; i < photos.size(); i++) {
            if (localPath.equals(photos.get(i))) {
                indexSelected = i;
            }
        }

        me.iwf.photopicker.b_2.a().a(photos).a(indexSelected).a(false).a(getActivity());
    }


    /**
     * Builds the binding and a list view model over attachmentItems using the
     * approve_item_attachment_add row layout. Pull-to-refresh queries the local records again and
     * clears the refreshing flag straight away, without waiting for the reply.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (NewApprovalMoreInfoBinding) DataBindingUtil.inflate(inflater, R.layout.newapproval_fragment_more_info, container, false);
        attachmentListViewModel = new ListViewModel(attachmentItems, R.layout.approve_item_attachment_add);
        attachmentListViewModel.setLayoutManager((LinearLayoutManager) me.b.a.k.a().b(getActivity().getApplicationContext()));
        attachmentListViewModel.setShowViewDivider(true);
        attachmentListViewModel.setLoadAndRefreshListener(new PagerCallback() {
            @Override
            public void onPageSelected2(Pager pager) {
            }

            @Override
            public void onPageChanged(Pager pager) {
                queryAttachments();
                attachmentListViewModel.setRefreshing(false);
            }
        });
        binding.setViewModel(attachmentListViewModel);
        // Must come after the binding is inflated, because the listener is set on a bound view.
        setAddClickListener();
        return binding.getRoot();
    }

    /**
     * Registers with EventBus and ViewListenerManager before any request is sent, so replies and
     * row actions can reach this fragment; onDestroy undoes both. Requires an arguments Bundle
     * holding intent_key_process_instance_id, which must be read before loadData runs in
     * onActivityCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        Bundle bundle = getArguments();
        processInstanceId = bundle.getString("intent_key_process_instance_id");
    }

    /**
     * Dispatches clicks from row buttons, popup options and the copy-send row by the clicked
     * view's id. viewModel is cast to the type each case expects, and it is null for the copy-send
     * row.
     */
    @Override
    public void actionViewModel(View v, ModelAdapter viewModel, int meunId) {
        super.actionViewModel(v, viewModel, meunId);
        switch (v.getId()) {
            case R.id.approve_item_attachment_add_iv_more:
                showAttachmentMenu(v, (ApproveAttachmentViewModel) viewModel);
                break;

            case R.id.item_option_menu_btn:
                OptionBarViewModel optionBarViewModel = (OptionBarViewModel) viewModel;
                // Menu id 5 starts a download, and id 8 opens the local file in an external app
                // through FileOpenUtil. The popup is dismissed afterwards whatever the id.
                if (optionBarViewModel.getMeunId() == 1) {//暂停上传
                } else if (optionBarViewModel.getMeunId() == 2) {//继续上传
                } else if (optionBarViewModel.getMeunId() == 3) {//重新上传
                } else if (optionBarViewModel.getMeunId() == 4) {//取消
                } else if (optionBarViewModel.getMeunId() == 5) {//下载
                    startDownload((ApproveAttachmentViewModel) optionBarViewModel.getObject());
                } else if (optionBarViewModel.getMeunId() == 6) {//暂停下载
                } else if (optionBarViewModel.getMeunId() == 7) {//继续下载
                } else if (optionBarViewModel.getMeunId() == 8) {//使用其他程序打开
                    startActivity(FileOpenUtil.getOpenFileIntent(((ApproveAttachmentViewModel) optionBarViewModel.getObject()).getAttachmentLocalPath()));
                } else if (optionBarViewModel.getMeunId() == 9) {//转发
                } else if (optionBarViewModel.getMeunId() == 10) {//重命名
                } else if (optionBarViewModel.getMeunId() == 11) {//删除
                }
                if (optionPopup != null) {
                    optionPopup.dismiss();
                }
                break;

            case R.id.newapproval_fragment_more_info_rl_copy_send_people:
                Intent intent = new Intent();
                // The raw cast holds because copySendMembers is never reassigned from the
                // ArrayList created at the field.
                intent.putParcelableArrayListExtra("intent_key_look_members", (ArrayList) copySendMembers);
                intent.setClass(getActivity().getApplicationContext(), CopySendPersonLookActivity.class);
                startActivity(intent);
                break;

            case R.id.approve_item_attachment_add_rl_attachment:
                // Status 2 means a download is already running, so only a wait toast appears. A
                // row on the device opens its file: png or jpg goes to the image preview, anything
                // else to an external app. A missing path or a deleted file starts a new download.
                // A row not on the device shows the upload wait toast for status 1 and otherwise
                // downloads.
                ApproveAttachmentViewModel attachmentViewModel = (ApproveAttachmentViewModel) viewModel;
                if (attachmentViewModel.getAttachmentStatus() == 2) {
                    Toast.makeText(getActivity().getApplicationContext(), "正在下载,请稍等...", Toast.LENGTH_SHORT).show();
                } else if (attachmentViewModel.isAttachmentMachine()) {
                    String attachmentLocalPath = attachmentViewModel.getAttachmentLocalPath();
                    if (TextUtils.isEmpty(attachmentLocalPath)) {
                        startDownload(attachmentViewModel);
                    } else {
                        File attachmentFile = new File(attachmentLocalPath);
                        if (attachmentFile.exists()) {
                            String suffix = attachmentViewModel.getAttachmentName().substring(attachmentViewModel.getAttachmentName().lastIndexOf(".") + 1);
                            if ("png".equals(suffix) || "jpg".equals(suffix)) {
                                showImagePreview(attachmentLocalPath);
                            } else {
                                startActivity(FileOpenUtil.getOpenFileIntent(attachmentViewModel.getAttachmentLocalPath()));
                            }
                        } else {
                            startDownload(attachmentViewModel);
                        }
                    }

                } else {
                    if (attachmentViewModel.getAttachmentStatus() == 2) {
                        Toast.makeText(getActivity().getApplicationContext(), "正在下载,请稍等...", Toast.LENGTH_SHORT).show();
                    } else if (attachmentViewModel.getAttachmentStatus() == 1) {
                        Toast.makeText(getActivity().getApplicationContext(), "正在上传,请稍等...", Toast.LENGTH_SHORT).show();
                    } else {
                        startDownload(attachmentViewModel);
                    }
                }
                break;
        }
    }

    /**
     * Receives the reply to matchUploadedAttachments. An empty or null list sets the header count
     * to 0 and shows the empty layout, leaving attachmentItems and attachmentsByLocalId untouched.
     * Otherwise both are rebuilt together, so the list and the map hold the same view models. A
     * duplicate local id keeps every list entry but only the last map entry; three items give the
     * header 附件(3).
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalAttachmentListResp(ApproveAttachmentListResp resp) {
        List<ApproveAttachmentViewModel> attachmentViewModels = resp.getData();
        if (attachmentViewModels == null || attachmentViewModels.size() == 0) {
            binding.attachmentText.setText("附件(0)");
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.noAttachmentLayout.setVisibility(View.VISIBLE);
        } else {
            attachmentItems.clear();
            attachmentsByLocalId.clear();
            for (ApproveAttachmentViewModel attachmentViewModel : attachmentViewModels) {
                attachmentItems.add(attachmentViewModel);
                attachmentsByLocalId.put(attachmentViewModel.getLocalId(), attachmentViewModel);
            }
            binding.attachmentText.setText("附件(" + attachmentItems.size() + ")");
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.noAttachmentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    /**
     * Three cases: neither data nor error is a progress tick, data means the file was saved, and
     * error means failure. Every case finds its row by local id in attachmentsByLocalId.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadAttachmentResp(AttachmentDownloadResp resp) {
        if (resp.getData() == null && resp.getError() == null) {
            long transferredBytes = resp.getTransferredBytes();
            String sizeText = resp.getSizeText();
            // The pattern gives at least one integer digit and exactly two decimals. Example:
            // 1572864 transferred bytes with unit MB gives 1572864/1024/1024 = 1.5, shown as
            // 1.50MB. An unrecognised unit leaves the text empty.
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            String transferredSizeWithText = "";
            if ("bytes".equals(sizeText)) {
                transferredSizeWithText = decimalFormat.format((double) transferredBytes) + sizeText;
            } else if ("KB".equals(sizeText)) {
                transferredSizeWithText = decimalFormat.format((double) transferredBytes / (double) 1024) + sizeText;
            } else if ("MB".equals(sizeText)) {
                transferredSizeWithText = decimalFormat.format((double) transferredBytes / (double) 1024 / (double) 1024) + sizeText;
            } else if ("GB".equals(sizeText)) {
                transferredSizeWithText = decimalFormat.format((double) transferredBytes / (double) 1024 / (double) 1024 / (double) 1024) + sizeText;
            }

            // The total arrives as the size string set in requestAttachmentDownload and must parse
            // as a long. The label is the progress text, a slash, and formatSize's text.
            long totalBytes = Long.valueOf(resp.getTotalBytes()).longValue();
            String totalSizeText = RequestSignUtils.formatSize(totalBytes);
            String transferInfo = transferredSizeWithText + "/" + totalSizeText;
            attachmentsByLocalId.get(resp.getLocalId()).setTransferSize(transferInfo);
        } else if (resp.getData() != null) {
            // On success the row becomes on-device with status 0 and the saved path. Delete is
            // enabled only when the current user is the uploader, and the path is posted for
            // storage against the local id.
            attachmentsByLocalId.get(resp.getLocalId()).setTransferStatus("下载成功");
            attachmentsByLocalId.get(resp.getLocalId()).setAttachmentLocalPath(resp.getData().getFilePath());
            attachmentsByLocalId.get(resp.getLocalId()).setAttachmentStatus(0);
            attachmentsByLocalId.get(resp.getLocalId()).setAttachmentMachine(true);
            if (MyApp.userId.equals(attachmentsByLocalId.get(resp.getLocalId()).getUploaderId())) {
                attachmentsByLocalId.get(resp.getLocalId()).setDeleteAttachment(true);
            } else {
                attachmentsByLocalId.get(resp.getLocalId()).setDeleteAttachment(false);
            }
            saveAttachmentPath(resp.getLocalId(), resp.getData().getFilePath());
        } else if (resp.getError() != null) {
            // Resetting status to 0 lets the row be tapped again. removeAttachmentRecord is then
            // called for the record that startDownload posted.
            attachmentsByLocalId.get(resp.getLocalId()).setTransferStatus("下载失败");
            attachmentsByLocalId.get(resp.getLocalId()).setAttachmentStatus(0);
            removeAttachmentRecord(resp.getLocalId());
        }
    }

    /**
     * Rebuilds copySendMembers from the notify users and writes the count followed by the
     * comma-joined names; users A and B give 抄送人(2)  A,B. A null instance changes nothing. Null
     * notify users empty the list but keep the old label.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void procinsResp(ProcinsResp procinsResp) {
        Procins procins = procinsResp.getData();
        if (procins != null) {
            copySendMembers.clear();
            List<Procins.NotifyUser> notifyUsers = procins.getNotifyUsers();
            if (notifyUsers != null) {
                for (Procins.NotifyUser notifyUser : notifyUsers) {
                    ChooseMemberViewModel viewModel = new ChooseMemberViewModel();
                    viewModel.setUserId(notifyUser.getNotifyUserId());
                    viewModel.setUserName(notifyUser.getNotifyUserName());

                    copySendMembers.add(viewModel);
                }
                //设置姓名
                StringBuilder nameSb = new StringBuilder("抄送人(" + copySendMembers.size() + ")  ");
                for (int i = 0; i < copySendMembers.size(); i++) {
                    nameSb.append(copySendMembers.get(i).getUserName());
                    // Puts a comma only between names, never after the last one.
                    if (i < copySendMembers.size() - 1) {
                        nameSb.append(",");
                    }
                }
                binding.copySendPeopleText.setText(nameSb);
            }
        }
    }

    /**
     * Keys the local records by attachment id, skipping records without one; a repeated id keeps
     * the last record. The map and processInstanceId then go to matchUploadedAttachments.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void queryApproveAttachmentResp(ApproveAttachmentQueryResp resp) {
        List<ApproveAttachment> approveAttachments = resp.getData();
        Map<String, ApproveAttachment> approveAttachmentMap = new HashMap<>();
        for (ApproveAttachment approveAttachment : approveAttachments) {
            if (approveAttachment.getAttachmentId() != null) {
                approveAttachmentMap.put(approveAttachment.getAttachmentId(), approveAttachment);
            }
        }
        matchUploadedAttachments(processInstanceId, approveAttachmentMap);
    }

    /**
     * A reply without data leaves the previous name in place.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResp resp) {
        if (resp.getData() != null) {
            uploaderName = resp.getData().getUserName();
        }
    }

    /**
     * Receives the reply to startDownload's URL request. A non-empty URL continues with
     * requestAttachmentDownload, using the size and name carried on the response. An empty URL or
     * an error marks the row failed, resets status 0 and calls removeAttachmentRecord. A reply
     * with neither data nor error changes nothing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void workDownloadAttachmentResp(WorkAttachmentDownloadResp resp) {
        if (resp.getData() != null) {
            ApprovalProcessInstanceDownloadURL approvalProcessInstanceDownloadURL = resp.getData();
            if (!TextUtils.isEmpty(approvalProcessInstanceDownloadURL.getUrl())) {
                requestAttachmentDownload(resp.getLocalId(), approvalProcessInstanceDownloadURL.getUrl(), resp.getSize(), resp.getName());
            } else {
                attachmentsByLocalId.get(resp.getLocalId()).setTransferStatus("下载失败");
                attachmentsByLocalId.get(resp.getLocalId()).setAttachmentStatus(0);
                removeAttachmentRecord(resp.getLocalId());
            }
        } else if (resp.getError() != null) {
            attachmentsByLocalId.get(resp.getLocalId()).setTransferStatus("下载失败");
            attachmentsByLocalId.get(resp.getLocalId()).setAttachmentStatus(0);
            removeAttachmentRecord(resp.getLocalId());
        }
    }

    /**
     * ViewListenerManager.unreigester pairs with the reigester call in onCreate(Bundle).
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so no further replies reach this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Progress and result of a file download, keyed by localId. Progress ticks fill
     * transferredBytes. totalBytes is the size string and sizeText the unit chosen in
     * requestAttachmentDownload; downloadAttachmentResp reads both back.
     */
    public static class AttachmentDownloadResp extends ApiResult<FileDown> {
        private long transferredBytes;
        private String localId;
        private String totalBytes;
        private String sizeText;

        public String getLocalId() {
            return localId;
        }

        public void setTransferredBytes(long transferredBytes) {
            this.transferredBytes = transferredBytes;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }

        public long getTransferredBytes() {
            return transferredBytes;
        }

        public void setTotalBytes(String totalBytes) {
            this.totalBytes = totalBytes;
        }

        public String getTotalBytes() {
            return totalBytes;
        }

        public void setSizeText(String sizeText) {
            this.sizeText = sizeText;
        }

        public String getSizeText() {
            return sizeText;
        }
    }

    /**
     * Carries localId, size and name from startDownload through the URL request, so
     * workDownloadAttachmentResp can pass them on.
     */
    public static class WorkAttachmentDownloadResp extends ApiResult<ApprovalProcessInstanceDownloadURL> {
        private String localId;
        private String size;
        private String name;

        public String getLocalId() {
            return localId;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * These empty subclasses give each reply its own type, so EventBus delivers it to the
     * subscriber method with that parameter type; this one goes to procinsResp.
     */
    private static class ProcinsResp extends ApiResult<Procins> {
    }

    /**
     * Received by userInfoResp.
     */
    private static class UserInfoResp extends ApiResult<UserInfo> {
    }

    /**
     * Reply to queryAttachments, received by queryApproveAttachmentResp.
     */
    private static class ApproveAttachmentQueryResp extends ApiResult<List<ApproveAttachment>> {
    }

    /**
     * Reply to matchUploadedAttachments, received by approvalAttachmentListResp.
     */
    private static class ApproveAttachmentListResp extends ApiResult<List<ApproveAttachmentViewModel>> {
    }
}
