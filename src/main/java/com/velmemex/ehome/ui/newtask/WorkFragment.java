/*
 * Builds the work tab as one vertical list of four titled sections: meetings, tasks, approvals,
 * and a commonly used section that depends on the organization. onCreate fills the fixed grid
 * items, wraps each grid in a ListViewModel inside a ViewPagerModel, and lays out title and pager
 * pairs in mainItems. It then posts requests on EventBus for the user's organizations and two
 * badge counts. Main-thread subscribers handle the replies. The organization reply picks a default
 * organization and loads its custom item order, and each custom item then loads its icon and
 * process definition, matched back through gridItemById. Taps arrive in actionViewModel, which
 * opens pages chosen by container type and item id. The edit screen's result rebuilds the custom
 * items and sends the new order.
 */
package com.velmemex.ehome.ui.newtask;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velmemex.ehome.databinding.NewTaskMainFragmentBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.WebViewActivity;
import com.velmemex.ehome.activity.approve.EditCommonlyUseActivity;
import com.velmemex.ehome.activity.approve.NewApproveActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.IconConverter;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.event.IconEvent;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AttendanceExplainCount;
import com.velmemex.ehome.model.IconSort;
import com.velmemex.ehome.model.NotifyChangeResponse;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.model.Procdef;
import com.velmemex.ehome.model.ProcessTaskCount;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.response.NetworkChangeResult;
import com.velmemex.ehome.ui.ViewModelAdapter;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.GridItemViewModel;
import com.velmemex.ehome.viewmodel.common.IconViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.newtask.WorkCommonlyUseTitle;
import com.velmemex.ehome.viewmodel.newtask.WorkMainTitle;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.b.a.h;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class WorkFragment extends ViewModelAdapter {

    /**
     * Created by initMainAdapter and handed to listModel in onCreate; it picks a layout for each
     * item in mainItems from that item's view type.
     */
    private me.b.a.j mainAdapter;
    /**
     * Holds title and pager pairs in display order; titles use view type 1 (or 3 for the commonly
     * used title) and pagers use view type 2, matching the switch in initMainAdapter.
     */
    private ObservableList mainItems;
    private ListViewModel listModel;
    private NewTaskMainFragmentBinding binding;

    private ObservableList meetingList;
    private ViewPagerModel meetingPager;

    private ObservableList taskList;
    private ViewPagerModel taskPager;

    private ObservableList approveList;
    private ViewPagerModel approvePager;

    private ObservableList commonlyUseList;
    private WorkCommonlyUseTitle commonlyUseTitle;
    private ViewPagerModel commonlyUsePager;

    private ObservableList<Observable> meetingGridItems = new ObservableArrayList<>();
    private ObservableList<Observable> taskGridItems = new ObservableArrayList<>();
    private ObservableList<Observable> approveGridItems = new ObservableArrayList<>();
    /**
     * Every method that changes this list keeps the fixed item with id 12 as its last element:
     * initCommonlyUseItems adds it last, iconSortListResp inserts before it, and the edit result
     * saves and re-appends it. The court-skin visitor item, when present, is added first.
     */
    private ObservableList commonlyUseGridItems = new ObservableArrayList<>();

    /**
     * Maps a remote icon id to its custom grid item, so that the icon and process-definition
     * replies, which only carry that id, can update the right item.
     */
    private Map<String, GridItemViewModel> gridItemById;

    /**
     * Stays null until selfOrgListResp or the organization spinner sets it; approval and commonly
     * used taps refuse to open pages while it is null.
     */
    private Org selectedOrg;

    public WorkFragment() {
        gridItemById = new HashMap<>();
    }

    /**
     * The event carries a SelfOrgListRequest, the parameter type of selfOrgListResp, which is how
     * the reply gets back to this fragment.
     */
    private void requestSelfOrgs() {
        OrgEvent event = new OrgEvent();
        event.setCode(2);
        event.setOrganization(new SelfOrgListRequest());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Asks for the custom icon of one commonly used item; iconResp finds the item by the icon id
     * inside the reply, not by anything kept here.
     */
    private void requestIcon(String iconName, String orgId) {
        IconEvent event = new IconEvent();
        event.setCode(1);
        event.setIconCode(orgId);
        event.setIconName(iconName);
        event.setConverter(new IconConverter());
        event.setUser(new IconRequest(iconName));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Sends the edited order of custom items for one organization; the orgName parameter is stored
     * in the icon url field, and the only caller passes "1".
     */
    private void updateIconSort(String orgId, String orgName, List<IconSort> iconSorts) {
        IconEvent event = new IconEvent();
        event.setCode(3);
        event.setIconCode(orgId);
        event.setIconUrl(orgName);
        event.setIconSorts(iconSorts);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Wraps meetingGridItems in a single-entry list inside a pager model whose view type 2 selects
     * the pager layout in mainAdapter. It needs getActivity() to be non-null, so it runs from
     * onCreate, after the fragment is attached.
     */
    private void initMeetingPager() {
        meetingList = new ObservableArrayList();
        meetingPager = new ViewPagerModel(meetingList, new String[0], R.layout.common_list_view, 390);
        meetingPager.setViewType(2);

        ListViewModel gridList = new ListViewModel(meetingGridItems, R.layout.newtask_item_grid, (LinearLayoutManager) me.b.a.k.a(4).b(getActivity().getApplicationContext()));
        gridList.setShowViewDivider(false);
        meetingList.add(gridList);
    }

    /**
     * Built the same way as the meeting pager, over taskGridItems.
     */
    private void initTaskPager() {
        taskList = new ObservableArrayList();
        taskPager = new ViewPagerModel(taskList, new String[0], R.layout.common_list_view, 390);
        taskPager.setViewType(2);

        ListViewModel gridList = new ListViewModel(taskGridItems, R.layout.newtask_item_grid, (LinearLayoutManager) me.b.a.k.a(4).b(getActivity().getApplicationContext()));
        gridList.setShowViewDivider(false);
        taskList.add(gridList);
    }

    /**
     * Built the same way as the meeting pager, over approveGridItems.
     */
    private void initApprovePager() {
        approveList = new ObservableArrayList();
        approvePager = new ViewPagerModel(approveList, new String[0], R.layout.common_list_view, 390);
        approvePager.setViewType(2);

        ListViewModel gridList = new ListViewModel(approveGridItems, R.layout.newtask_item_grid, (LinearLayoutManager) me.b.a.k.a(4).b(getActivity().getApplicationContext()));
        gridList.setShowViewDivider(false);
        approveList.add(gridList);
    }

    /**
     * Built the same way as the meeting pager, over commonlyUseGridItems, so later inserts into
     * that list show up in this pager's grid.
     */
    private void initCommonlyUsePager() {
        commonlyUseList = new ObservableArrayList();
        commonlyUsePager = new ViewPagerModel(commonlyUseList, new String[0], R.layout.common_list_view, 390);
        commonlyUsePager.setViewType(2);

        ListViewModel gridList = new ListViewModel(commonlyUseGridItems, R.layout.newtask_item_grid, (LinearLayoutManager) me.b.a.k.a(4).b(getActivity().getApplicationContext()));
        gridList.setShowViewDivider(false);
        commonlyUseList.add(gridList);
    }

    /**
     * Also creates mainAdapter, which must exist before onCreate builds listModel from it.
     */
    private void initGridItems() {

        initMeetingItems();
        initTaskItems();
        initApproveItems();
        initCommonlyUseItems();
        initMainAdapter();
    }

    /**
     * The last constructor argument, 4, is the container type that actionViewModel uses for
     * meetings; id 5 has no case of its own there and takes the default branch.
     */
    private void initMeetingItems() {
        meetingGridItems.add(new GridItemViewModel(1, "进行中", R.drawable.ic_meeting_main_grid_conduct, 4));
        meetingGridItems.add(new GridItemViewModel(2, "已结束", R.drawable.ic_meeting_main_grid_complete, 4));
        meetingGridItems.add(new GridItemViewModel(5, "发起会议", R.drawable.ic_meeting_main_grid_launch, 4));
    }

    /**
     * Container type 1; actionViewModel passes each item's id unchanged to the task page, so the
     * create item sends 0.
     */
    private void initTaskItems() {
        taskGridItems.add(new GridItemViewModel(1, "我负责的", R.drawable.ic_task_main_grid_responsible, 1));
        taskGridItems.add(new GridItemViewModel(2, "我审核的", R.drawable.ic_task_main_grid_check, 1));
        taskGridItems.add(new GridItemViewModel(3, "特别关注", R.drawable.ic_task_main_grid_attention, 1));
        taskGridItems.add(new GridItemViewModel(4, "已创建", R.drawable.ic_task_main_grid_created, 1));
        taskGridItems.add(new GridItemViewModel(5, "协作配合", R.drawable.ic_task_main_grid_coordination, 1));
        taskGridItems.add(new GridItemViewModel(6, "抄送我的", R.drawable.ic_task_main_grid_carbon_copy, 1));
        taskGridItems.add(new GridItemViewModel(7, "已完成", R.drawable.ic_task_main_grid_finished, 1));
        taskGridItems.add(new GridItemViewModel(0, "新建", R.drawable.ic_task_main_grid_create_new, 1));
    }

    /**
     * Container type 2; the badge handlers use fixed indexes, so the order here matters: index 1
     * is id 14 and index 3 is id 21.
     */
    private void initApproveItems() {
        approveGridItems.add(new GridItemViewModel(13, "我发起的", R.drawable.ic_approve_main_grid_launch, 2));
        approveGridItems.add(new GridItemViewModel(14, "我审批的", R.drawable.ic_approve_main_grid_approval, 2));
        approveGridItems.add(new GridItemViewModel(15, "抄送我的", R.drawable.ic_approve_main_grid_carbon_copy, 2));
        approveGridItems.add(new GridItemViewModel(21, "申述审批", R.drawable.ic_approve_main_grid_appeal, 2));
    }

    /**
     * Container type 3; the visitor item with id 20 is added only when MyApp.skinUrl equals
     * "court.skin", and the id 12 item is always appended after it.
     */
    private void initCommonlyUseItems() {
        if (!TextUtils.isEmpty(MyApp.skinUrl) && MyApp.skinUrl.equals("court.skin")) {
            commonlyUseGridItems.add(new GridItemViewModel(20, "访客审批", R.drawable.ic_approve_main_grid_visitor, 3));
        }
        commonlyUseGridItems.add(new GridItemViewModel(12, "更多", R.drawable.ic_approve_main_grid_more, 3));
    }

    /**
     * Of the three overrides, only the one that takes a holder, position and item does any work.
     */
    private void initMainAdapter() {
        mainAdapter = new me.b.a.j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(LayoutInflater inflater, int viewType, ViewGroup parent) {

            }

            @Override
            public void a(h holder, int position, ModelAdapter item) {
                // View types other than 1, 2 and 3 match no case, so no layout is passed to the
                // holder.
                switch (item.getViewType()) {
                    case 1:
                        holder.b(156, R.layout.newtask_main_item_title);
                        break;
                    case 2:
                        holder.b(391, R.layout.newtask_main_item_viewpager);
                        break;
                    case 3:
                        holder.b(156, R.layout.newtask_main_item_commonly_use_title);
                        break;
                }
            }
        };
    }

    /**
     * The token goes in the event's type field and the user id in its begin-date field, with
     * filter "N"; processTaskCountResp turns the reply into the badge on approval item 14.
     */
    private void requestProcessTaskCount() {
        ApproveEvent event = new ApproveEvent();
        event.setCode(20);
        event.setType(MyApp.token);
        event.setBeginDate(MyApp.userId);
        event.setFilterType("N");
        event.setOrganization(new ProcessTaskCountRequest());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Its reply reaches attendanceExplainCountResp, which sets the badge on approval item 21.
     */
    private void requestAttendanceExplainCount() {
        ScheduleEvent event = new ScheduleEvent();
        event.setLabel(MyApp.token);
        event.setDetail(new AttendanceExplainCountRequest());
        event.setCode(27);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * iconSortListResp adds the reply's items to the current list without clearing it; the spinner
     * handler resets the list to the fixed items before calling this.
     */
    private void requestIconSortList(String orgId) {
        IconEvent event = new IconEvent();
        event.setCode(2);
        event.setIconCode(orgId);
        event.setIconUrl("1");
        event.setUser(new IconSortListRequest());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * The id is sent both in the sort-order field and inside ProcdefRequest, which keeps it so
     * that procdefGetResp can look the item up in gridItemById.
     */
    private void requestProcdef(String procId) {
        ApproveEvent event = new ApproveEvent();
        event.setCode(14);
        event.setSortOrder(procId);
        event.setOrganization(new ProcdefRequest(procId));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // listModel already exists at this point, because onCreate runs before onCreateView in the
        // fragment lifecycle.
        binding = NewTaskMainFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(listModel);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // 编辑常用申请返回
            case 2030: {
                ArrayList<GridItemViewModel> workItems = data.getParcelableArrayListExtra("INTENT_RESULT_KEY_WORK_ITEMS");
                // The list's last element, the id 12 item, is saved before the list is cleared so
                // that it can be put back at the end.
                GridItemViewModel testViewModel = (GridItemViewModel) commonlyUseGridItems.get(commonlyUseGridItems.size() - 1);
                List<IconSort> iconSorts = new ArrayList<>();
                if (null != workItems) {
                    commonlyUseGridItems.clear();
                    gridItemById.clear();
                    // With four returned items, indexes 0 to 2 are kept with sort values 1, 2 and
                    // 3, and index 3, the editor's trailing entry, is dropped. If the editor
                    // returns an empty list, only the saved item remains.
                    for (int i = 0; i < workItems.size(); i++) {
                        // 不需要保存 “+” 键
                        if (i < workItems.size() - 1) {
                            GridItemViewModel workItemsViewModel = workItems.get(i);
                            workItemsViewModel.setEdit(false);
                            IconSort iconSort = new IconSort();
                            iconSort.setIconId(workItemsViewModel.getRemoteId());
                            iconSort.setSort(i + 1);
                            iconSorts.add(iconSort);
                            commonlyUseGridItems.add(workItemsViewModel);
                            gridItemById.put(iconSort.getIconId(), workItemsViewModel);
                            // The process definition is requested again for each kept item, so
                            // procdefGetResp refreshes its title and value through the rebuilt
                            // map.
                            requestProcdef(iconSort.getIconId());
                        }
                    }
                    commonlyUseGridItems.add(testViewModel);
                    // Without a selected organization the new order is shown locally but not sent.
                    if (null != selectedOrg) {
                        updateIconSort(selectedOrg.getOrgId(), "1", iconSorts);
                    }
                }
                break;
            }
            // 审批页面返回
            case 2031:
                // Both approval-related badges are reloaded after any page that was started with
                // request code 2031.
                requestProcessTaskCount();
                requestAttendanceExplainCount();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations are undone in onDestroy().
        ViewListenerManager.getInstance().reigester(this);
        // Registration lets the @Subscribe methods below receive replies; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Must run before the listModel construction below, because it creates mainAdapter.
        initGridItems();
        initMeetingPager();
        initTaskPager();
        initApprovePager();
        initCommonlyUsePager();

        mainItems = new ObservableArrayList<>();
        listModel = new ListViewModel(mainItems, mainAdapter, (LinearLayoutManager) me.b.a.k.a().b(getActivity().getApplicationContext()));

        // Each section title uses view type 1, which selects the plain title layout in
        // mainAdapter.
        WorkMainTitle meetingTitle = new WorkMainTitle();
        meetingTitle.setViewType(1);
        meetingTitle.setTitle("会议");
        mainItems.add(meetingTitle);
        mainItems.add(meetingPager);

        WorkMainTitle taskTitle = new WorkMainTitle();
        taskTitle.setViewType(1);
        taskTitle.setTitle("任务");
        mainItems.add(taskTitle);
        mainItems.add(taskPager);

        WorkMainTitle approveTitle = new WorkMainTitle();
        approveTitle.setViewType(1);
        approveTitle.setTitle("审批");
        mainItems.add(approveTitle);
        mainItems.add(approvePager);

        // Kept in a field because selfOrgListResp gives it the organization list and the spinner
        // case reads its current organization from it.
        commonlyUseTitle = new WorkCommonlyUseTitle();
        commonlyUseTitle.setViewType(3);
        commonlyUseTitle.setTitle("常用申请");
        mainItems.add(commonlyUseTitle);
        mainItems.add(commonlyUsePager);

        // The organization reply then sets off the icon sort request, which in turn requests an
        // icon and a process definition for each custom item.
        requestSelfOrgs();
        requestProcessTaskCount();
        requestAttendanceExplainCount();
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        super.actionViewModel(view, viewModel, position);
        // Dispatches on the id of the tapped view; a break inside the nested ifs leaves this
        // switch.
        switch (view.getId()) {
            case R.id.newtask_item_container: {
                Intent intent = null;
                GridItemViewModel itemViewModel = (GridItemViewModel) viewModel;
                int itemId = itemViewModel.getId();
                // The type is the last argument given to the GridItemViewModel constructor: 1
                // task, 2 approval, 3 commonly used, 4 meeting.
                int containerType = itemViewModel.getType();
                if (1 == containerType) {
                    // 任务
                    intent = new Intent(getActivity().getApplicationContext(), TaskWebViewActivity.class);
                    intent.putExtra("intent_key_url", itemId);
                    intent.putExtra("targer_html", "task.html");
                    startActivity(intent);
                } else if (2 == containerType) {
                    // 审批
                    if (null == selectedOrg) {
                        // Without an organization, approval pages are not opened and a short toast
                        // is shown instead.
                        Toast.makeText(getActivity().getApplicationContext(), "未获取到可用组织", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Each approval item id selects a page and a page code: 13 gives approval.html
                    // with 16, 14 gives 17, 15 gives 18, and 21 gives attendance.html with 12.
                    if (itemId == 13) {
                        // 我发起的
                        intent = new Intent(getActivity().getApplicationContext(), TaskWebViewActivity.class);
                        intent.putExtra("targer_html", "approval.html");
                        intent.putExtra("intent_key_url", 16);
                    } else if (itemId == 14) {
                        // 我审批的
                        intent = new Intent(getActivity().getApplicationContext(), TaskWebViewActivity.class);
                        intent.putExtra("targer_html", "approval.html");
                        intent.putExtra("intent_key_url", 17);
                    } else if (itemId == 15) {
                        // 抄送我的
                        intent = new Intent(getActivity().getApplicationContext(), TaskWebViewActivity.class);
                        intent.putExtra("targer_html", "approval.html");
                        intent.putExtra("intent_key_url", 18);
                    } else if (itemId == 21) {
                        // 申述审批
                        intent = new Intent(getActivity().getApplicationContext(), TaskWebViewActivity.class);
                        intent.putExtra("targer_html", "attendance.html");
                        intent.putExtra("intent_key_url", 12);
                    }

                    // A type 2 item with any other id leaves intent null, so nothing starts.
                    // Request code 2031 makes onActivityResult reload the badges when the page
                    // returns OK.
                    if (null != intent) {
                        intent.putExtra("intent_key_result_ok", true);
                        startActivityForResult(intent, 2031);
                    }
                } else if (3 == containerType) {
                    // 常用申请
                    if (null == selectedOrg) {
                        Toast.makeText(getActivity().getApplicationContext(), "未获取到可用组织", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // 更多
                    if (itemId == 12) {
                        // The id 12 item opens NewApproveActivity with action type 2 and the
                        // selected organization's id and short name.
                        intent = new Intent(getActivity().getApplicationContext(), NewApproveActivity.class);
                        intent.putExtra("INTENT_KEY_ACTION_TYPE", 2);
                        intent.putExtra("INTENT_KEY_ORG_ID", selectedOrg.getOrgId());
                        intent.putExtra("INTENT_KEY_ORG_NAME", selectedOrg.getOrgShort());
                        startActivity(intent);
                    } else if (itemId == 20) {
                        intent = new Intent(getActivity().getApplicationContext(),
                                WebViewActivity.class);
                        intent.putExtra("INTENT_KEY_URL", "file:///android_asset/web/court/approval.html");
                        intent.putExtra("INTENT_KEY_SUPPORT_ZOOM", true);
                        intent.putExtra("INTENT_KEY_TITLE", "访客审批");
                        intent.putExtra("INTENT_TEST",true);
                        startActivity(intent);
                    } else {
                        // Custom items (id 10035) open the approval page with their value, which
                        // procdefGetResp fills from the process definition key, together with the
                        // token and the user id.
                        intent = new Intent(getActivity().getApplicationContext(), TaskWebViewActivity.class);
                        intent.putExtra("targer_html", "approval.html");
                        intent.putExtra("intent_key_url", 21);
                        intent.putExtra("intent_key_work_notify", "phone");
                        intent.putExtra("intent_key_approval_progress_key", itemViewModel.getValue());
                        intent.putExtra("intent_key_sysid", MyApp.token);
                        intent.putExtra("intent_key_approval_userid", MyApp.userId);
                        startActivity(intent);
                    }
                } else if (4 == containerType) {
                    // 会议
                    intent = new Intent(getActivity().getApplicationContext(), TaskWebViewActivity.class);
                    intent.putExtra("targer_html", "meeting.html");
                    // Meeting ids map to page codes: 1 gives 9, 2 gives 10, and any other id, such
                    // as 5, gives 11.
                    switch (itemId) {
                        case 1:
                            intent.putExtra("intent_key_url", 9);
                            break;
                        case 2:
                            intent.putExtra("intent_key_url", 10);
                            break;
                        default:
                            intent.putExtra("intent_key_url", 11);
                            break;
                    }
                    startActivity(intent);
                }

                break;
            }
            case R.id.newtask_main_item_commonly_use_org_spinner: {
                WorkCommonlyUseTitle commonlyUseTitle = (WorkCommonlyUseTitle) viewModel;
                // Switching organizations drops the current custom items, restores the fixed ones,
                // and loads the new organization's order, which iconSortListResp inserts ahead of
                // the id 12 item.
                selectedOrg = commonlyUseTitle.getCurrentOrg();
                // Back to the fixed items (the court skin's visitor item and the trailing item).
                // The new organization's custom items are inserted ahead of the trailing item by
                // iconSortListResp.
                commonlyUseGridItems.clear();
                initCommonlyUseItems();
                requestIconSortList(selectedOrg.getOrgId());
                break;
            }
            case R.id.newtask_main_item_commonly_use_edit: {
                Intent intent = new Intent(getActivity().getApplicationContext(), EditCommonlyUseActivity.class);
                if (null != selectedOrg) {
                    intent.putExtra("INTENT_KEY_ORG_NAME", selectedOrg.getOrgShort());
                    intent.putExtra("INTENT_KEY_ORG_ID", selectedOrg.getOrgId());
                }
                // The cast works because ObservableArrayList extends ArrayList. The list sent
                // includes the trailing id 12 item, and the edit branch of onActivityResult drops
                // the editor's last entry.
                intent.putParcelableArrayListExtra("INTENT_KEY_MAIN_WORK_ITEMS", (ArrayList<? extends Parcelable>) commonlyUseGridItems);
                // Request code 2030 is the same code that the edit branch of onActivityResult
                // checks.
                getActivity().startActivityForResult(intent, 2030);
                break;
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceExplainCountResp(AttendanceExplainCountRequest response) {
        if (null == response.getError()) {
            AttendanceExplainCount count = response.getData();
            if (null != count) {
                // Index 3 of approveGridItems is the id 21 item; a count of 0 clears its badge and
                // any other count, such as 2, shows it.
                GridItemViewModel gridItemViewModel = (GridItemViewModel) approveGridItems.get(3);
                if (0 == count.getCount())
                    gridItemViewModel.setUnReadPoint(false);
                else
                    gridItemViewModel.setUnReadPoint(true);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void iconResp(IconRequest response) {
        IconViewModel iconViewModel = response.getData();
        if (null != iconViewModel) {
            // Only a reply that carries an IconViewModel is used; an icon id that is no longer in
            // gridItemById, for example after an edit cleared the map, is ignored.
            com.logging.core.Logger.log("icon返回：" + iconViewModel.getImage());
            String iconId = iconViewModel.getIconId();
            GridItemViewModel gridItemViewModel = gridItemById.get(iconId);
            if (null != gridItemViewModel) {
                gridItemViewModel.setImage(iconViewModel.getImage());
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void iconSortListResp(IconSortListRequest response) {
        List<IconSort> iconSorts = response.getData();
        // Each entry becomes a new item with shared id 10035 and an empty title, told apart only
        // by its remote id. For example, [20, 12] plus two entries a and b becomes [20, a, b, 12].
        for (IconSort iconSort : iconSorts) {
            GridItemViewModel customItem = new GridItemViewModel(10035,
                    "", R.drawable.ic_approve_main_grid_commonlyuse,
                    3);
            customItem.setRemoteId(iconSort.getIconId());
            gridItemById.put(iconSort.getIconId(), customItem);
            commonlyUseGridItems.add(commonlyUseGridItems.size() - 1, customItem);
            // The icon and the process definition load later and fill in the item's image, title
            // and value through gridItemById.
            requestIcon(iconSort.getIconId(), selectedOrg.getOrgId());
            requestProcdef(iconSort.getIconId());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void iconSortUpdateResp(EmptyRequest response) {

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void networkChangeResp(NetworkChangeResult response) {
        // Organizations are requested again only when the network is back and none has been
        // selected yet.
        if (response.getData().isNetwork() && null == selectedOrg)
            requestSelfOrgs();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyChangeResp(NotifyChangeResponse response) {
        requestProcessTaskCount();
        requestAttendanceExplainCount();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void procdefGetResp(ProcdefRequest response) {
        Procdef procdef = response.getData();
        String procId = response.getProcdefId();
        // The item is updated only when both the item and the definition are present; the key
        // becomes the value that custom-item taps send to the approval page.
        GridItemViewModel gridItemViewModel = gridItemById.get(procId);
        if (null != gridItemViewModel && null != procdef) {
            gridItemViewModel.setValue(procdef.getKey());
            gridItemViewModel.setTitle(procdef.getName());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void processTaskCountResp(ProcessTaskCountRequest response) {
        ProcessTaskCount count = response.getData();
        if (null != count) {
            // Index 1 of approveGridItems is the id 14 item; a zero count clears its badge and any
            // non-zero count shows it.
            GridItemViewModel gridItemViewModel = (GridItemViewModel) approveGridItems.get(1);
            if (0 == count.getCount())
                gridItemViewModel.setUnReadPoint(false);
            else
                gridItemViewModel.setUnReadPoint(true);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void selfOrgListResp(SelfOrgListRequest response) {
        List<Org> orgs = response.getData();
        // A null or empty list leaves selectedOrg null, so networkChangeResp can retry later.
        if (null != orgs && !orgs.isEmpty()) {
            // 初始化默认常用申请选中的组织
            selectedOrg = orgs.get(0);
            commonlyUseTitle.setOrgs(orgs);
            requestIconSortList(selectedOrg.getOrgId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate.
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取常用申请列表
     */
    private static class IconSortListRequest extends ApiResult<List<IconSort>> {
    }

    /**
     * 获取自己组织列表
     */
    private static class SelfOrgListRequest extends ApiResult<List<Org>> {
    }

    /**
     * 获取审批条目标识
     */
    private static class ProcessTaskCountRequest extends ApiResult<ProcessTaskCount> {
    }

    /**
     * 获取申述个数
     */
    private static class AttendanceExplainCountRequest extends ApiResult<AttendanceExplainCount> {
    }

    /**
     * 从网络获取一个UI元素（自定义的图标）
     */
    private static class IconRequest extends ApiResult<IconViewModel> {

        /**
         * Stored by the constructor but never read inside this class.
         */
        private String iconId;

        public IconRequest(String iconId) {
            this.iconId = iconId;
        }
    }

    /**
     * 获取流程定义（网络请求）
     */
    private static class ProcdefRequest extends ApiResult<Procdef> {

        /**
         * Returned by getProcdefId, which procdefGetResp uses to find the item that made the
         * request.
         */
        private String procdefId;

        public ProcdefRequest(String procdefId) {
            this.procdefId = procdefId;
        }

        public String getProcdefId() {
            return procdefId;
        }
    }

    /**
     * 通用底层Response
     */
    private static class EmptyRequest extends ApiResult<Object> {
    }
}
