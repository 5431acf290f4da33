/*
 * Shows one paged list of approvals, chosen by a drop-down with three entries whose index (0, 1 or
 * 2) is held in approvalType. Each page is fetched by posting an ApproveEvent on EventBus that
 * carries an empty response object, and the filled response reaches the @Subscribe method whose
 * parameter matches that object's class. Each handler turns the returned Approval or ProcessTask
 * records into ApproveNewViewModel rows in the observable items list shared with the
 * ListViewModel, advances the Pager and shows or hides the empty view. Some rows trigger follow-up
 * requests: the task list for pending rows of lists 0 and 2, and the process instance for every
 * row of list 1. The answers find their row again through modelMap and fill in approver names or
 * the form URL. Refreshes reset the Pager to page 1, while loads ask for the page the Pager
 * currently holds.
 */
package com.velmemex.ehome.activity.approve;

import android.databinding.Observable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.common.toast.NetworkErrorHandler;
import com.velmemex.ehome.databinding.ApproveActivityApproveListBinding;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.listener.PagerCallback;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.Approval;
import com.velmemex.ehome.model.ProcessTask;
import com.velmemex.ehome.model.Procins;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.ApproveNewViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.i.a.DimenUtils;
import com.then.manager.core.GEvent;

import common.ui.util.res.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我发起的 / 我审批的 / 抄送我的
 */
public class ApprovalListActivity
        extends BaseActivity
        implements
        PagerCallback,
        com.jayfang.dropdownmenu.b_2 {
    private static class ApprovalListResponse extends ApiResult<List<Approval>> {}
    /**
     * Response for list 1; its data is a list of ProcessTask records rather than Approval.
     */
    private static class AuditApproveListResponse extends ApiResult<List<ProcessTask>> {}
    /**
     * Response for the follow-up task request of one process instance; processTaskListResp reads
     * only the first task in it.
     */
    private static class ProcessTaskListResponse extends ApiResult<List<ProcessTask>> {}
    /**
     * Response for list 2; it has the same Approval payload as list 0 but a distinct class, so
     * copyGiveMeForProcessListResp receives it instead of approvalListResp.
     */
    private static class CopyGiveMeListResponse extends ApiResult<List<Approval>> {}
    /**
     * Carries the key of the row it belongs to, so procinsResp can find that model again when the
     * answer arrives. requestProcins builds the key as processInstanceId + taskId, the same
     * concatenation auditApproveListResp uses in modelMap; for example, instance "p7" and task
     * "t3" give "p7t3".
     */
    private static class ProcinsResponse extends ApiResult<Procins> {

        private String processInstanceId;

        public ProcinsResponse(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        /**
         * Returns the key requestProcins built, which is the instance id followed by the task id,
         * not the bare instance id.
         */
        public String getProcessInstanceId() {
            return processInstanceId;
        }
    }

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; every view access in this activity
     * goes through it.
     */
    ApproveActivityApproveListBinding binding;

    /**
     * Built in onCreate around items and the row layout of the current skin. Its Pager
     * (modelHelper) holds the page number and the page size of 10, which every request reads and
     * every successful response handler advances.
     */
    private ListViewModel                        listViewModel;

    /**
     * Rows shown by the list. This same list object is handed to the ListViewModel, so adds and
     * clears here are what the list displays. Handlers clear it only when a response arrives while
     * the pager is on page 1.
     */
    private ObservableList<Observable> items;
    /**
     * Menu labels indexed by approvalType: 0 is started by me, 1 is for me to approve, 2 is copied
     * to me. This order must match the 0/1/2 branches in every request and handler.
     */
    private String[]               menuItems          = {"我发起的", "我审批的", "抄送我的"};
    /**
     * Single-entry title array handed to the menu; setupDropDownMenu overwrites its one slot with
     * menuItems[approvalType] before use.
     */
    private String[]               defaultMenuTitle   = {"我发起的"};
    /**
     * Selects which list is shown; it is read from the intent and changed by a menu pick in a. It
     * must be 0 to 2, because setupDropDownMenu indexes menuItems with it and other values match
     * no request branch.
     */
    private int                    approvalType;

    /**
     * Maps a row key to its model, so follow-up responses can update a row that is already in
     * items. Lists 0 and 2 key rows by processInstanceId, list 1 by processInstanceId + taskId,
     * and the map is cleared together with items on page 1. For a duplicate key only the last
     * model put is kept, so only that row gets updated.
     */
    private Map<String, ApproveNewViewModel> modelMap = new HashMap<>();
    /**
     * Organization id from the intent, forwarded to NewApproveActivity; null when the extra is
     * absent.
     */
    private String orgId;

    /**
     * items is created here, before onCreate, so it already exists when onCreate passes it to the
     * ListViewModel.
     */
    public ApprovalListActivity() {
        items = new ObservableArrayList<>();
    }

    /**
     * Asks for list 1 by posting, wrapped by GEvent.Builder, an ApproveEvent with code 3. The
     * event carries the token, the user id, the response object to be filled and the pager's page
     * and page size. The pager is read at call time, so callers must set the page before calling.
     */
    private void requestAuditList(Pager pager, ApprovalListActivity.AuditApproveListResponse callback) {
        ApproveEvent event = new ApproveEvent();
        event.setType(MyApp.token);
        event.setBeginDate(MyApp.userId);
        event.setOrganization(callback);
        event.setCode(3);
        event.setPageIndex(pager.getPage());
        event.setPageSize(pager.getPageSize());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Asks for list 0 with code 1. Apart from the callback class, it differs from requestCopyList
     * only in passing the user id through setStatus instead of setFinishDate.
     */
    private void requestApprovalList(Pager pager, ApiResult<?> callback) {
        ApproveEvent event = new ApproveEvent();
        event.setType(MyApp.token);
        event.setOrganization(callback);
        event.setStatus(MyApp.userId);
        event.setCode(1);
        event.setPageIndex(pager.getPage());
        event.setPageSize(pager.getPageSize());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Follow-up for one pending row of list 0 or 2. It uses code 3 like requestAuditList, but with
     * filter "N", the instance id in the start-time field and no paging. A fresh
     * ProcessTaskListResponse is sent each time, and processTaskListResp matches each reply to its
     * row by the instance id in the returned task.
     */
    private void requestProcessTasks(String processInstanceId) {
        ApproveEvent event = new ApproveEvent();
        event.setType(MyApp.token);
        event.setFilterType("N");
        event.setStartTime(processInstanceId);
        event.setOrganization(new ProcessTaskListResponse());
        event.setCode(3);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Follow-up for each row of list 1, using code 4; unlike the other requests it sets no token.
     * The response object carries processInstanceId + taskId so that procinsResp updates exactly
     * the row stored under that key.
     */
    private void requestProcins(String processInstanceId, String taskId) {
        ApproveEvent event = new ApproveEvent();
        event.setOrganization(new ProcinsResponse(processInstanceId + taskId));
        event.setStartTime(processInstanceId);
        event.setCode(4);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Asks for list 2 with code 1, passing the user id through setFinishDate; the response class
     * routes the reply to copyGiveMeForProcessListResp.
     */
    private void requestCopyList(Pager pager, ApiResult<?> callback) {
        ApproveEvent event = new ApproveEvent();
        event.setType(MyApp.token);
        event.setOrganization(callback);
        event.setFinishDate(MyApp.userId);
        event.setCode(1);
        event.setPageIndex(pager.getPage());
        event.setPageSize(pager.getPageSize());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Acts only when no network is available: it swaps the content for the offline layout and
     * installs a retry listener. When online it changes nothing. Either way, readIntentExtras has
     * already posted the first request before this runs.
     */
    private void checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            binding.allContent.setVisibility(View.GONE);
            binding.networkNotAvailableLayout.setVisibility(View.VISIBLE);
            NetworkNotAvailableLayout.RetryListener retryListener = new
                    NetworkNotAvailableLayout
                            .RetryListener() {

                @Override
                public void onRetry(View retryView) {
                    // Retry restores the content view, then reloads from page 1 through
                    // onPageChanged. The null pager is harmless because onPageChanged uses the
                    // list model's own pager.
                    binding.allContent.setVisibility(View.VISIBLE);
                    binding.networkNotAvailableLayout.setVisibility(View.GONE);
                    ApprovalListActivity.this.onPageChanged(null);
                }
            };
            binding.networkNotAvailableLayout.setNetworkNotAvailableImpl(retryListener);
        }
    }

    /**
     * Reads the list type (0 when the extra is absent) and posts the first page request for it.
     * listViewModel must already exist, since its pager supplies the page. Unlike the requests
     * from onPageChanged and onPageSelected2, this first one is not recorded in
     * MyApp.activityCallbacks.
     */
    private void readIntentExtras() {
        approvalType = getIntent().getIntExtra("intent_approval_type", 0);
        if (0 == approvalType) {
            requestApprovalList(listViewModel.getModelHelper(), new ApprovalListResponse());
        } else if (1 == approvalType) {
            requestAuditList(listViewModel.getModelHelper(), new AuditApproveListResponse());
        } else if (2 == approvalType) {
            requestCopyList(listViewModel.getModelHelper(), new CopyGiveMeListResponse());
        }
        // Read after the first request is posted; it is used only later, when starting
        // NewApproveActivity.
        orgId = getIntent().getStringExtra("INTENT_KEY_ORG_ID");
    }

    /**
     * Configures a one-column drop-down with the three labels, preselected and titled with the
     * current approvalType. It registers this activity as the selection listener, so a receives
     * menu picks. It must run after readIntentExtras has set approvalType.
     */
    private void setupDropDownMenu() {
        defaultMenuTitle[0] = menuItems[approvalType];
        binding.dropDownMenu.setmMenuCount(1);
        binding.dropDownMenu.setmShowCount(menuItems.length);
        binding.dropDownMenu.setShowCheck(true);
        binding.dropDownMenu.setmMenuTitleTextSize(16);
        binding.dropDownMenu.setmMenuTitleTextColor(Color.parseColor("#607884"));
        binding.dropDownMenu.setmMenuListTextSize(16);
        binding.dropDownMenu.setmMenuListTextColor(Color.parseColor("#607884"));
        binding.dropDownMenu.setmCheckIcon(R.drawable.ic_newtask_tasklist_select);
        binding.dropDownMenu.setmUpArrow(R.drawable.ic_newtask_tasklist_top);
        binding.dropDownMenu.setmDownArrow(R.drawable.ic_newtask_tasklist_down);
        binding.dropDownMenu.setmMenuBackColor(ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
        binding.dropDownMenu.setmMenuPressedBackColor(ResourceHelper.getColor(R.color
                .common_status_bar_colorPrimary));
        binding.dropDownMenu.setmMenuPressedTitleTextColor(Color.parseColor("#607884"));
        binding.dropDownMenu.setDefaultSelectItem(approvalType);
        binding.dropDownMenu.setDefaultMenuTitle(defaultMenuTitle);
        binding.dropDownMenu.setMenuSelectedListener(this);
        List<String[]> menuItemsList = new ArrayList<>();
        menuItemsList.add(menuItems);
        binding.dropDownMenu.setmMenuItems(menuItemsList);
        binding.dropDownMenu.setIsDebug(false);
        binding.dropDownMenu.setmArrowMarginTitle(20);
        // Deferred by 500 ms so the menu has built its child views. The first child, cast to
        // RelativeLayout, is then set to 50 dp high and its third child (index 2) is hidden. If
        // the menu has no children by then, nothing changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.dropDownMenu.getChildCount() > 0) {
                    RelativeLayout view = (RelativeLayout)
                            binding.dropDownMenu.getChildAt(0);
                    ViewGroup.LayoutParams params = view
                            .getLayoutParams();
                    params.height = DimenUtils.dp2px
                            (ApprovalListActivity.this, 50.0F);
                    view.setLayoutParams(params);
                    if (view != null) {
                        view.getChildAt(2).setVisibility(View.GONE);
                    }
                }
            }
        }, 500);
    }

    /**
     * All four buttons forward to actionViewModel with no row model and event type 1; the switch
     * there picks the action by the clicked view's id.
     */
    private void setupClickListeners() {
        binding.backLayout.setOnClickListener(new View
                .OnClickListener() {

            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.floatingButton.setOnClickListener(new View
                .OnClickListener() {

            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.searchImage.setOnClickListener(new View
                .OnClickListener() {

            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.newCreateText.setOnClickListener(new View
                .OnClickListener() {

            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * Shows the empty view and fits its picture and text to approvalType. Only list 0 shows the
     * create button; lists 1 and 2 hide newCreateText. For a value outside 0 to 2 the layout
     * becomes visible with whatever picture and text it already had.
     */
    private void showEmptyView() {
        binding.noDataLayout.setVisibility(View.VISIBLE);
        // 判断显示的视图
        // 我发起的
        if (0 == approvalType) {
            // 空视图显示的背景图
            binding.noDataImage.setBackgroundResource(R.drawable.ic_blank_job_create);
            // 空视图显示字符
            binding.noDataText.setText("您目前还没有创建审批");
            // 设置单个新建显示
            binding.newCreateText.setVisibility(View.VISIBLE);
            // 我审批的
        } else if (1 == approvalType) {
            // 空视图显示的背景图
            binding.noDataImage.setBackgroundResource(R.drawable.ic_blank_my_approval);
            // 空视图显示字符
            binding.noDataText.setText("目前没有需要我审批的申请");
            // 设置单个新建隐藏
            binding.newCreateText.setVisibility(View.GONE);
            // 抄送
        } else if (2 == approvalType) {
            // 空视图显示的背景图
            binding.noDataImage.setBackgroundResource(R.drawable.ic_blank_copy_send_my);
            // 空视图显示字符
            binding.noDataText.setText("目前没有抄送给我的审批");
            // 设置单个新建隐藏
            binding.newCreateText.setVisibility(View.GONE);
        }
    }

    /**
     * Menu selection callback registered in setupDropDownMenu. defaultMenuId becomes the new
     * approvalType, and the pager returns to page 1 with loading re-enabled before the request, so
     * the first response for the new type clears the old rows. value is not used. Unlike
     * onPageChanged, it does not record the response in MyApp.activityCallbacks.
     */
    @Override
    public void a(View view, int defaultMenuId, int value) {
        approvalType = defaultMenuId;
        listViewModel.getModelHelper().setPage(1);
        listViewModel.setLoad(true);
        if (approvalType == 0) {
            requestApprovalList(listViewModel.getModelHelper(), new ApprovalListResponse());
        } else if (approvalType == 1) {
            requestAuditList(listViewModel.getModelHelper(), new AuditApproveListResponse());
        } else if (approvalType == 2) {
            requestCopyList(listViewModel.getModelHelper(), new CopyGiveMeListResponse());
        }
    }

    /**
     * Requests the next page of the current list. The passed pager is replaced by the list model's
     * own, whose page the last response already advanced; after page 1 returned rows, for example,
     * the pager is at 2 and this asks for page 2. Each response object is recorded in
     * MyApp.activityCallbacks against listViewModel before posting.
     */
    @Override
    public void onPageSelected2(Pager helper) {
        if (approvalType == 0) {
            helper = listViewModel.getModelHelper();
            ApprovalListActivity.ApprovalListResponse approvePullUpLoadListResponse1 = new ApprovalListActivity.ApprovalListResponse();
            MyApp.activityCallbacks.put(approvePullUpLoadListResponse1, listViewModel);
            requestApprovalList(helper, approvePullUpLoadListResponse1);
        } else if (approvalType == 1) {
            helper = listViewModel.getModelHelper();
            ApprovalListActivity.AuditApproveListResponse approveAuditPullUpLoadListResponse1 = new ApprovalListActivity.AuditApproveListResponse();
            MyApp.activityCallbacks.put(approveAuditPullUpLoadListResponse1, listViewModel);
            requestAuditList(helper, approveAuditPullUpLoadListResponse1);
        } else if (approvalType == 2) {
            helper = listViewModel.getModelHelper();
            ApprovalListActivity.CopyGiveMeListResponse approveCopyPullUpLoadListResponse1 = new ApprovalListActivity.CopyGiveMeListResponse();
            MyApp.activityCallbacks.put(approveCopyPullUpLoadListResponse1, listViewModel);
            requestCopyList(helper, approveCopyPullUpLoadListResponse1);
        }
    }

    /**
     * Runs the base class handling first, then routes by view id. Back sets RESULT_OK and
     * finishes, search opens SearchHaveCreatedApproveActivity, and the create text and the
     * floating button both open NewApproveActivity with orgId. Ids that match no case do nothing.
     */
    @Override
    public void actionViewModel(View v, ModelAdapter modelAdapter, int eventType) {
        super.actionViewModel(v, modelAdapter, eventType);
        switch (v.getId()) {
            case R.id.approve_activity_approve_list_ll_back:
                // 返回
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.approve_activity_approve_list_iv_approve_search:
                // 搜索
                startActivity(new Intent(getApplicationContext(), SearchHaveCreatedApproveActivity.class));
                break;
            case R.id.approve_activity_approve_list_tv_new_create: {
                 // 新建
                 Intent intent = new Intent(getApplicationContext(), NewApproveActivity.class);
                 intent.putExtra("INTENT_KEY_ORG_ID", orgId);
                 startActivity(intent);
            } break;
            case R.id.approve_activity_approve_list_floating: {
                 // 悬浮按钮
                 Intent intent = new Intent(getApplicationContext(), NewApproveActivity.class);
                 intent.putExtra("INTENT_KEY_ORG_ID", orgId);
                 startActivity(intent);
            } break;
            // modelAdapter must be the clicked row's ApproveNewViewModel. Its type (1 to 4, as set
            // by the handlers), instance id, form URL and task id go to the detail screen; the
            // task id is set only for pending rows of list 1. onActivityResult checks request code
            // 1120 before reloading.
            case R.id.approve_item_new_approve_rl_container: {
                 // RecyclerView 的 Item
                 ApproveNewViewModel approveItemCreatedApproveViewModel = (ApproveNewViewModel) modelAdapter;
                 String              processInstanceId                  = approveItemCreatedApproveViewModel.getProcessInstanceId();
                 int                 type                               = approveItemCreatedApproveViewModel.getType();
                 String              processInstanceUrl                 = approveItemCreatedApproveViewModel.getProcessInstanceUrl();
                 String              taskId                             = approveItemCreatedApproveViewModel.getTaskId();
                 // 跳转到详情
                 Intent              intent                             = new Intent(getApplicationContext(), NewApprovalDetailActivity.class);
                 intent.putExtra("intent_key_type", type);
                 intent.putExtra("intent_key_process_instance_id", processInstanceId);
                 intent.putExtra("intent_key_process_instance_url", processInstanceUrl);
                 intent.putExtra("intent_key_process_instance_task_id", taskId);
                 startActivityForResult(intent, 1120);
            }break;
            default:break;
        }
    }

    /**
     * Handles list 0. On error it only shows the network error toast. Otherwise, on page 1 it
     * first clears items and modelMap, then builds one row per Approval according to its approve
     * code. "N" rows get type 1, are stored in modelMap under their instance id and trigger
     * requestProcessTasks, so processTaskListResp can add the approvers later. "A", "B", "C" and
     * "D" become finished rows of type 3 with a grey status label, and any other code adds no row.
     * Loading and refreshing are switched off on every path, including errors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalListResp(ApprovalListResponse approvalListResponse) {
        if (approvalListResponse.getError() != null) {
            NetworkErrorHandler.getInstance(getApplicationContext()).show();
        } else {
            List<Approval> approvalList = approvalListResponse.getData();
            if (1 == listViewModel.getModelHelper().getPage()) {
                items.clear();
                modelMap.clear();
            }
            if (approvalList != null) {
                for (Approval approval : approvalList) {
                    ApproveNewViewModel model = new ApproveNewViewModel();
                    model.setProcessInstanceId(approval.getProcessInstanceId());
                    model.setProcessInstanceName(approval.getName());
                    String startTime = approval.getStartTime();
                    // Keeps only the text before the first space, so a start time of the form "day
                    // time" shows just the day; a value with no space is kept whole.
                    String[] startTimes = startTime.split(" ");
                    model.setProcessInstanceStartTime(startTimes[0]);
                    model.setProcessInstanceUrl(approval.getFormInfoUrl());
                    if ("N".equals(approval.getApprove())) {
                        modelMap.put(model.getProcessInstanceId(), model);
                        requestProcessTasks(model.getProcessInstanceId());
                        model.setType(1);
                        items.add(model);
                    } else if ("D".equals(approval.getApprove())) {
                        model.setProcessInstanceDescribe("不同意");
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeColorColourLustre(Color.parseColor("#b6b6b6"));
                        model.setType(3);
                        items.add(model);
                    } else if ("C".equals(approval.getApprove())) {
                        model.setProcessInstanceDescribe("已撤销");
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeColorColourLustre(Color.parseColor("#b6b6b6"));
                        model.setType(3);
                        items.add(model);
                    } else if ("B".equals(approval.getApprove())) {
                        model.setProcessInstanceDescribe("不同意");
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeColorColourLustre(Color.parseColor("#b6b6b6"));
                        model.setType(3);
                        items.add(model);
                    } else if ("A".equals(approval.getApprove())) {
                        model.setProcessInstanceDescribe("同意");
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeColorColourLustre(Color.parseColor("#b6b6b6"));
                        model.setType(3);
                        items.add(model);
                    }
                }
                // Paging rule: the page advances only when items holds rows, and a batch smaller
                // than the page size stops loading. With size 10, page 1 returning 10 rows moves
                // the pager to 2 with loading still on; page 2 returning 4 rows moves it to 3 and
                // turns loading off. items counts all pages, so an empty later batch still
                // advances the page and, being under 10, stops loading.
                if (items.size() != 0) {
                    listViewModel.getModelHelper().setPage(listViewModel.getModelHelper().getPage() + 1);
                    if (approvalList.size() < listViewModel.getModelHelper().getPageSize()) {
                        // 无更多数据
                        listViewModel.setLoad(false);
                    }
                }
            } else {
                // 无更多数据
                listViewModel.setLoad(false);
            }
            // The page can only still be 1 here when page 1 came back empty or with null data,
            // since any rows would have moved it to 2. That is the one case that shows the empty
            // view; every other success hides it.
            if (1 == listViewModel.getModelHelper().getPage() && items.size() == 0) {
                // 空视图
                showEmptyView();
            } else {
                binding.noDataLayout.setVisibility(View.GONE);
            }
        }
        listViewModel.setLoading(false);
        listViewModel.setRefreshing(false);
    }

    /**
     * Handles list 1, built from ProcessTask records, with the same error, clearing and paging
     * steps as list 0. Unlike list 0, an unknown approve code falls into the pending branch, so
     * every task becomes a row. Pending rows ("N" or unknown) get type 2, a blue label and the
     * task id. "A", "B" and "D" rows show the approver's name with type 3, and "C" rows show a
     * withdrawn label with type 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void auditApproveListResp(AuditApproveListResponse approveAuditPullUpLoadList) {
        if (approveAuditPullUpLoadList.getError() != null) {
            NetworkErrorHandler.getInstance(getApplicationContext()).show();
        } else {
            List<ProcessTask> processTaskList = approveAuditPullUpLoadList.getData();
            if (1 == listViewModel.getModelHelper().getPage()) {
                items.clear();
                modelMap.clear();
            }
            if (processTaskList != null) {
                for (ProcessTask task : processTaskList) {
                    ApproveNewViewModel model = new ApproveNewViewModel();
                    if ("N".equals(task.getApprove())) {
                        // 待审批
                        model.setProcessInstanceDescribe("待我审批");
                        model.setProcessInstanceDescribeColorColourLustre(Color.parseColor("#01aef0"));
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_doing);
                        model.setNotConfiguredPersonnel(false);
                        model.setType(2);
                        model.setTaskId(task.getTaskId());
                    } else if ("D".equals(task.getApprove())) {
                        // 拒绝
                        boolean isSelf = MyApp.userId.equals
                                (task.getApproveUserId());
                        String approveUserName = isSelf ? "" :
                                task.getApproveUserName();
                        model.setNameDescribe(approveUserName);
                        model.setProcessInstanceDescribe("不同意");
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeColorColourLustre(Color.parseColor("#b6b6b6"));
                        model.setType(3);
                    } else if ("C".equals(task.getApprove())) {
                        // 撤回
                        model.setProcessInstanceDescribe("已撤销");
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeColorColourLustre(Color.parseColor("#b6b6b6"));
                        model.setType(3);
                    } else if ("B".equals(task.getApprove())) {
                        // 不同意
                        boolean isSelf = MyApp.userId.equals
                                (task.getApproveUserId());
                        String approveUserName = isSelf ? "" :
                                task.getApproveUserName();
                        model.setNameDescribe(approveUserName);
                        model.setProcessInstanceDescribe("不同意");
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeColorColourLustre(Color.parseColor("#b6b6b6"));
                        model.setType(3);
                    } else if ("A".equals(task.getApprove())) {
                        boolean isSelf = MyApp.userId.equals
                                (task.getApproveUserId());
                        String approveUserName = isSelf ? "" :
                                task.getApproveUserName();
                        model.setNameDescribe(approveUserName);
                        model.setProcessInstanceDescribe("同意");
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeColorColourLustre(Color.parseColor("#b6b6b6"));
                        model.setType(3);
                    } else {
                        // 待审批
                        model.setProcessInstanceDescribe("待我审批");
                        model.setProcessInstanceDescribeColorColourLustre(Color.parseColor("#01aef0"));
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_doing);
                        model.setNotConfiguredPersonnel(false);
                        model.setType(2);
                        model.setTaskId(task.getTaskId());
                    }
                    // The row title joins the starter's name, the possessive 的 and the process
                    // name; the start time keeps only its part before the first space, as in list
                    // 0.
                    String processName  = task.getProcessName();
                    String name         = task.getProcessStartUserName() + "的" +
                            processName;
                    String processStartTIme = task.getProcessStartTime();
                    String[] startTimes = processStartTIme.split(" ");
                    model.setProcessInstanceName(name);
                    model.setProcessInstanceStartTime(startTimes[0]);
                    model.setProcessInstanceId(task.getProcessInstanceId());
                    // Adding the task id to the key keeps two tasks of one instance as separate
                    // entries. Every row in this list is stored this way and triggers
                    // requestProcins for the same pair, whose response carries the key back to
                    // procinsResp.
                    modelMap.put(model.getProcessInstanceId() +
                            task.getTaskId(), model);
                    items.add(model);
                    // 请求 Procins
                    requestProcins(task.getProcessInstanceId(), task.getTaskId());
                }
                // Same paging rule as list 0, measured against the size of this batch.
                if (items.size() != 0) {
                    listViewModel.getModelHelper().setPage(listViewModel.getModelHelper().getPage() + 1);
                    if (processTaskList.size() < listViewModel.getModelHelper().getPageSize()) {
                        // 无更多数据
                        listViewModel.setLoad(false);
                    }
                }
            } else {
                listViewModel.setLoad(false);
            }
            if (1 == listViewModel.getModelHelper().getPage() && items.size() == 0) {
                // 空视图
                showEmptyView();
            } else {
                binding.noDataLayout.setVisibility(View.GONE);
            }
        }
        listViewModel.setLoading(false);
        listViewModel.setRefreshing(false);
    }

    /**
     * Reloads the current list from page 1: it resets the pager, records a fresh response in
     * MyApp.activityCallbacks, posts it and then re-enables loading. The argument is ignored, so
     * the retry listener and onActivityResult pass null. Old rows stay until the response arrives
     * and, with the page at 1, clears them.
     */
    @Override
    public void onPageChanged(Pager selectPageHelper) {
        if (approvalType == 0) {
            listViewModel.getModelHelper().setPage(1);
            ApprovalListActivity.ApprovalListResponse approvePullUpLoadListResponse1 = new ApprovalListActivity.ApprovalListResponse();
            MyApp.activityCallbacks.put(approvePullUpLoadListResponse1, listViewModel);
            requestApprovalList(listViewModel.getModelHelper(), approvePullUpLoadListResponse1);
        } else if (approvalType == 1) {
            listViewModel.getModelHelper().setPage(1);
            ApprovalListActivity.AuditApproveListResponse approveAuditPullUpLoadListResponse1 = new ApprovalListActivity.AuditApproveListResponse();
            MyApp.activityCallbacks.put(approveAuditPullUpLoadListResponse1, listViewModel);
            requestAuditList(listViewModel.getModelHelper(), approveAuditPullUpLoadListResponse1);
        } else if (approvalType == 2) {
            listViewModel.getModelHelper().setPage(1);
            ApprovalListActivity.CopyGiveMeListResponse approveCopyPullUpLoadListResponse1 = new ApprovalListActivity.CopyGiveMeListResponse();
            MyApp.activityCallbacks.put(approveCopyPullUpLoadListResponse1, listViewModel);
            requestCopyList(listViewModel.getModelHelper(), approveCopyPullUpLoadListResponse1);
        }
        listViewModel.setLoad(true);
    }

    /**
     * Handles list 2, with the same error, clearing and paging steps as list 0; row titles put the
     * starter's name before the process name. A row's type depends on whether the current user
     * started the process: pending "N" rows get 1 if so and 4 if not, and finished "A", "B", "C"
     * and "D" rows get 3 if so and 4 if not. Only "N" rows go into modelMap and request their
     * tasks, and unknown codes add no row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void copyGiveMeForProcessListResp(CopyGiveMeListResponse copyGiveMeForProcessList) {
        if (copyGiveMeForProcessList.getError() != null) {
            NetworkErrorHandler.getInstance(getApplicationContext()).show();
        } else {
            List<Approval> approvalList = copyGiveMeForProcessList.getData();
            if (1 == listViewModel.getModelHelper().getPage()) {
                items.clear();
                modelMap.clear();
            }
            if (approvalList != null) {
                for (Approval approval : approvalList) {
                    ApproveNewViewModel model = new ApproveNewViewModel();
                    model.setProcessInstanceId(approval.getProcessInstanceId());
                    String name = approval.getStartUserName() + "的" + approval.getName();
                    model.setProcessInstanceName(name);
                    String startTime = approval.getStartTime();
                    String[] startTimes = startTime.split(" ");
                    model.setProcessInstanceStartTime(startTimes[0]);
                    model.setProcessInstanceUrl(approval.getFormInfoUrl());
                    if ("N".equals(approval.getApprove())) {
                        model.setNotConfiguredPersonnel(false);
                        // Pending rows start with background 0, and their label text is not set
                        // here; processTaskListResp later sets the label, its blue color and its
                        // background once the tasks arrive.
                        model.setProcessInstanceDescribeBackground(0);
                        modelMap.put(model.getProcessInstanceId(), model);
                        requestProcessTasks(model.getProcessInstanceId());
                        boolean isSelf = MyApp.userId.equals(approval.getStartUserId());
                        if (isSelf) {
                            model.setType(1);
                        } else {
                            model.setType(4);
                        }
                        items.add(model);
                    } else if ("D".equals(approval.getApprove())) {
                        model.setProcessInstanceDescribe("不同意");
                        model.setProcessInstanceDescribeColorColourLustre
                                (Color.parseColor("#b6b6b6"));
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        boolean isSelf = MyApp.userId.equals(approval.getStartUserId());
                        if (isSelf) {
                            model.setType(3);
                        } else {
                            model.setType(4);
                        }
                        items.add(model);
                    } else if ("C".equals(approval.getApprove())) {
                        model.setProcessInstanceDescribe("已撤销");
                        model.setProcessInstanceDescribeColorColourLustre
                                (Color.parseColor("#b6b6b6"));
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        boolean isSelf = MyApp.userId.equals(approval.getStartUserId());
                        if (isSelf) {
                            model.setType(3);
                        } else {
                            model.setType(4);
                        }
                        items.add(model);
                    } else if ("B".equals(approval.getApprove())) {
                        model.setProcessInstanceDescribe("不同意");
                        model.setProcessInstanceDescribeColorColourLustre
                                (Color.parseColor("#b6b6b6"));
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        boolean isSelf = MyApp.userId.equals(approval.getStartUserId());
                        if (isSelf) {
                            model.setType(3);
                        } else {
                            model.setType(4);
                        }
                        items.add(model);
                    } else if ("A".equals(approval.getApprove())) {
                        model.setProcessInstanceDescribe("同意");
                        model.setProcessInstanceDescribeColorColourLustre
                                (Color.parseColor("#b6b6b6"));
                        model.setNotConfiguredPersonnel(false);
                        model.setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_result);
                        boolean isSelf = MyApp.userId.equals(approval.getStartUserId());
                        if (isSelf) {
                            model.setType(3);
                        } else {
                            model.setType(4);
                        }
                        items.add(model);
                    }
                }
                if (items.size() != 0) {
                    listViewModel.getModelHelper().setPage(listViewModel.getModelHelper().getPage() + 1);
                    if (approvalList.size() < listViewModel.getModelHelper().getPageSize()) {
                        // 无更多数据
                        listViewModel.setLoad(false);
                    }
                }
            } else {
                // 无更多数据
                listViewModel.setLoad(false);
            }
            if (1 == listViewModel.getModelHelper().getPage() && items.size() == 0) {
                // 空视图
                showEmptyView();
            } else {
                binding.noDataLayout.setVisibility(View.GONE);
            }
        }
        listViewModel.setLoading(false);
        listViewModel.setRefreshing(false);
    }

    /**
     * A RESULT_OK return from the detail screen started with code 1120 reloads the list from page
     * 1; any other result leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1120) {
            onPageChanged(null);
        }
    }

    /**
     * Same as the back button: reports RESULT_OK to the caller, then finishes.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The order here matters. The activity registers with EventBus and ViewListenerManager first,
     * then builds the binding and the list model. readIntentExtras posts the first request only
     * after the pager exists, setupDropDownMenu then uses the approvalType it read, and
     * checkNetwork runs last so it can cover the content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        // Attaches loaded XML to the view
        binding = DataBindingUtil.setContentView(this, R.layout.approve_activity_approve_list);
        // Picks the row layout by MyApp.skinUrl: an empty value gives the default layout, while
        // "unicom.skin" and "court.skin" each get their own layout.
        if (TextUtils.isEmpty(MyApp.skinUrl)) {
            listViewModel = new ListViewModel(items, R.layout
                    .approve_item_new_approve);
        } else if ("unicom.skin".equals(MyApp.skinUrl)) {
            listViewModel = new ListViewModel(items, R.layout
                    .approve_item_new_approve_unicom);
        }else if ("court.skin".equals(MyApp.skinUrl)) {
            listViewModel = new ListViewModel(items, R.layout
                    .approve_item_new_approve_court);
        }
        listViewModel.setLayoutManager(new LinearLayoutManager
                (getApplicationContext()));
        listViewModel.setShowViewDivider(false);
        // Paging starts at page 1 with 10 rows per page; the handlers compare each batch against
        // this size to decide when to stop loading.
        listViewModel.setModelHelper(new Pager(1, 10));
        // Pull-to-refresh view holder whose refresh area and load-more area both use the
        // attendance refresh color.
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder listViewRefreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
                (getApplicationContext(), true);
        listViewRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color
                .my_attendance_refresh_bg_color);
        listViewRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color
                .my_attendance_refresh_bg_color);
        listViewModel.setRefreshViewHolder(listViewRefreshViewHolder);
        // Registers this activity, a PagerCallback, as the list's load and refresh listener, which
        // connects the list to onPageChanged and onPageSelected2.
        listViewModel.setLoadAndRefreshListener(this);
        binding.setViewModel(listViewModel);
        binding.refreshLayout.setIsShowLoadingMoreView(true);
        // Applies pending binding updates now, so the bound views are set up before the menu,
        // listeners and network check below touch them.
        binding.executePendingBindings();
        readIntentExtras();
        setupDropDownMenu();
        setupClickListeners();
        checkNetwork();
    }

    /**
     * Counterpart of onCreate: unregistering from EventBus means responses posted after
     * destruction no longer reach these handlers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Fills in a pending row of list 0 or 2 from its task list. Only the first task counts, and
     * the row is found by that task's instance id; replies for rows no longer in modelMap, such as
     * after a page-1 reload cleared it, are dropped. A task with no candidates marks the row as
     * having no personnel configured. Otherwise the row gets the under-approval label in blue,
     * with the approver names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processTaskListResp(ProcessTaskListResponse processTaskList) {
        List<ProcessTask> processTaskList2 = processTaskList.getData();
        if (processTaskList2 == null || processTaskList2.size() == 0) {
            return;
        }
        ProcessTask              task                           = processTaskList2.get(0);
        String                   processInstanceId              = task.getProcessInstanceId();
        if (modelMap.get(processInstanceId) == null) {
            return;
        }
        List<ProcessTask.CandidateUser> candidateUsers                 = task.getCandidateUsers();
        if (candidateUsers == null || candidateUsers.size() == 0) {
            modelMap.get(processInstanceId).setNotConfiguredPersonnel(true);
            return;
        }
        ProcessTask.CandidateUser        temporary                      = candidateUsers.get(0);
        String                   personName;
        // One candidate shows just that name; more show the first name followed by 等 and the
        // count, so candidates A, B and C give "A 等3人".
        if (candidateUsers.size() == 1) {
            personName = temporary.getCandidateUserName();
        } else {
            personName = temporary.getCandidateUserName() + " " + "等" + candidateUsers.size() + "人";
        }
        modelMap.get(processInstanceId).setNotConfiguredPersonnel(false);
        modelMap.get(processInstanceId).setProcessInstanceDescribeColorColourLustre(Color.parseColor("#01aef0"));
        modelMap.get(processInstanceId).setNameDescribe(personName);
        modelMap.get(processInstanceId).setProcessInstanceDescribe("审批中");
        modelMap.get(processInstanceId).setProcessInstanceDescribeBackground(R.drawable.bg_tv_job_doing);
    }

    /**
     * Sets the form URL on the list 1 row stored under the instance-plus-task key that the
     * response carries; a null payload or a row no longer in modelMap is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void procinsResp(ProcinsResponse procins) {
        Procins procinsResult = procins.getData();
        if (procinsResult != null && modelMap.get(procins.getProcessInstanceId()) != null) {
            modelMap.get(procins.getProcessInstanceId()).setProcessInstanceUrl(procinsResult.getFormInfoUrl());
        }
    }
}
