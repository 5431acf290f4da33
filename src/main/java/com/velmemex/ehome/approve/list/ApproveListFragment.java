/*
 * Shows a two-page pager of approval items, those the user started and those assigned to them, and
 * keeps a third list of finished items that is filled in the same way. Each request is an
 * ApproveEvent carrying a numeric code and an empty response object, posted on EventBus wrapped in
 * GEvent. The result comes back as one of the private ApiResult subclasses, and its runtime type
 * picks the @Subscribe handler that runs on the main thread. Each list handler rebuilds its list
 * and a map keyed by process instance id, then posts per-item follow-up requests. The answers to
 * those requests are matched back through that map to update the same view models in place, and
 * the selected page index decides which list onPageChanged reloads.
 */
package com.velmemex.ehome.approve.list;

import android.databinding.Observable;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.ehome.databinding.ApproveItemApprovalViewPagerBinding;
import com.fjxhx.ehome.R;
import com.github.clans.fab.FloatingActionMenu;
import com.velmemex.ehome.activity.approve.ApprovalDetailActivity;
import com.velmemex.ehome.activity.approve.FinishApproveListActivity;
import com.velmemex.ehome.activity.approve.NewApproveActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.ui.ViewModelAdapter;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.LastApprove;
import com.velmemex.ehome.model.Procins;
import com.velmemex.ehome.parse.approve.ApproveListParser;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.ApproveViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.then.manager.core.GEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the load and refresh listener of every list model it creates, so one
 * PagerCallback serves all three lists.
 */
public class ApproveListFragment extends ViewModelAdapter implements PagerCallback {

    private ApproveItemApprovalViewPagerBinding binding;

    private ViewPagerModel pagerModel;

    /**
     * Pages handed to the ViewPager through pagerModel; created in the constructor so it exists
     * before onCreate wraps it.
     */
    ObservableList<Observable> viewModels;
    /**
     * Backing lists of the three ListViewModels; the response handlers clear and refill them, and
     * the bound views follow because the lists are observable.
     */
    ObservableList<Observable> initiatedList;
    ObservableList<Observable> approvedList;
    ObservableList<Observable> finishedList;

    ListViewModel initiatedListModel;
    ListViewModel approvedListModel;
    ListViewModel finishedListModel;
    /**
     * Maps from process instance id to the row shown in a list, so follow-up responses that carry
     * only an id can find the row to update. Two items with the same id keep both rows in the list
     * but only the later one in the map.
     */
    Map<String, ApproveViewModel> assigneeApproveMap = new HashMap<>();
    Map<String, ApproveViewModel> approvalMap = new HashMap<>();
    Map<String, ApproveViewModel> finishedMap = new HashMap<>();

    /**
     * Index of the selected page; starts at 0, so a reload before any page change refreshes the
     * initiated list.
     */
    private int currentTab;

    /**
     * Titles for the two pages, "initiated by me" and "approved by me"; their count also sets the
     * pager's offscreen limit.
     */
    private String[] tabTitles = new String[]{
            "我发起的",
            "我审批的"
    };

    public ApproveListFragment() {
        viewModels = new ObservableArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is undone in onDestroy(). These must stay paired, since registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);

        // Every page is inflated from the same list layout and bound to one ListViewModel taken
        // from viewModels.
        pagerModel = new ViewPagerModel(viewModels, tabTitles, R.layout.approve_item_approve_list);

        initiatedList = new ObservableArrayList();
        initiatedListModel = new ListViewModel(initiatedList, R.layout.approve_item_approve);
        // Only the initiated and approved lists get a pull-to-refresh header; the finished list is
        // built without one.
        initiatedListModel.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity().getApplicationContext(), false));
        // Turns off the load-more footer for the initiated list only.
        initiatedListModel.setShowLoadingMoreView(false);
        initiatedListModel.setLayoutManager((LinearLayoutManager) me.b.a.k.a().b(getActivity().getApplicationContext()));
        initiatedListModel.setLoadAndRefreshListener(this);

        approvedList = new ObservableArrayList();
        approvedListModel = new ListViewModel(approvedList, R.layout.approve_item_approve);
        approvedListModel.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity().getApplicationContext(), false));
        approvedListModel.setLayoutManager((LinearLayoutManager) me.b.a.k.a().b(getActivity().getApplicationContext()));
        approvedListModel.setLoadAndRefreshListener(this);

        finishedList = new ObservableArrayList();
        finishedListModel = new ListViewModel(finishedList, R.layout.approve_item_approve);
        finishedListModel.setLayoutManager((LinearLayoutManager) me.b.a.k.a().b(getActivity().getApplicationContext()));
        finishedListModel.setLoadAndRefreshListener(this);

        // Only the first two lists are shown as pages
        viewModels.add(initiatedListModel);
        viewModels.add(approvedListModel);

        // The first loads use fresh response objects that are not put into
        // MyApp.activityCallbacks, unlike the reloads in onPageChanged, so each creation of the
        // fragment posts exactly one request per page.
        postApprovalResult(new ApprovalListResp());
        requestAssigneeApproveList(new AssigneeApproveListResp());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = ApproveItemApprovalViewPagerBinding.inflate(inflater,
                container, false);
        binding.setViewModel(pagerModel);

        // Keeps currentTab in step with the visible page so a reload targets the list the user is
        // looking at.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }
        });

        // With a limit equal to the number of tabs (2), both pages stay alive when switching, so
        // neither list is rebuilt from scratch.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        setupListeners();
        return binding.getRoot();
    }

    private void setupListeners() {
        // Both buttons go through actionViewModel with a null model; the switch there chooses by
        // view id, and the branches these ids reach do not read the model.
        binding.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        // Swaps the menu button colour and icon to match its open or closed state.
        binding.floatingMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if (opened) {
                    binding.floatingMenu.setMenuButtonColorNormalResId(R.color.floating_menu_open);
                    binding.floatingMenu.getMenuIconView().setImageDrawable(getResources().getDrawable(R.drawable.ic_add));
                } else {
                    binding.floatingMenu.setMenuButtonColorNormalResId(R.color.floating_menu_close);
                    binding.floatingMenu.getMenuIconView().setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_floating_meun));
                }
            }
        });
    }

    /**
     * Request code 1120 matches the one used when opening an approval's detail; a successful
     * result reloads the current tab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 1120) {
            // The cast passes null as a Pager; onPageChanged does not read its argument.
            onPageChanged((Pager) null);
        }
    }

    @Override
    public void actionViewModel(View v, ModelAdapter viewModel, int position) {
        super.actionViewModel(v, viewModel, position);
        switch (v.getId()) {
            case R.id.item_approve_container:
                Intent intent = new Intent(getActivity().getApplicationContext(),
                        ApprovalDetailActivity.class);
                // Clicks on a list row arrive with that row's ApproveViewModel, so the cast holds
                // for this id.
                ApproveViewModel approveViewModel = (ApproveViewModel) viewModel;
                String instanceId = approveViewModel.getProcessInstanceId();
                String taskId = approveViewModel.getTaskId();
                // Type 1, 2 or 3 was set by the handler that built the row and tells the detail
                // screen which list the item came from.
                intent.putExtra("INTENT_KEY_TYPE", approveViewModel.getType());
                intent.putExtra("INTENT_KEY_PROCESSINSTANCE_ID", instanceId);
                intent.putExtra("INTENT_KEY_TASK_ID", taskId);
                getActivity().startActivityForResult(intent,
                        1120);
                break;
            case R.id.item_work_apprival_view_pager_finish:
                startActivity(new Intent(getActivity().getApplicationContext(),
                        FinishApproveListActivity.class));
                break;
            case R.id.item_work_apprival_view_pager_add:
                Intent lauchIntent = new Intent(getActivity().getApplicationContext(),
                        NewApproveActivity.class);
                startActivity(lauchIntent);
                break;
            default:
                break;
        }
    }


    /**
     * Requests the initiated list with code 1, passing the user id in the status field; the
     * response object given as organization is what later reaches approvalListResp.
     */
    private void postApprovalResult(ApiResult apiResult) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setType(MyApp.token);
        approveEvent.setParser(new ApproveListParser());
        approveEvent.setOrganization(apiResult);
        approveEvent.setStatus(MyApp.userId);
        approveEvent.setCode(1);
        EventBus.getDefault().post(
                GEvent.Builder(approveEvent));
    }

    /**
     * Requests the assigned list with code 3; here the user id goes in the end-time field rather
     * than status.
     */
    private void requestAssigneeApproveList(AssigneeApproveListResp apiResult) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setType(MyApp.token);
        approveEvent.setEndTime(MyApp.userId);
        approveEvent.setParser(new ApproveListParser());
        approveEvent.setOrganization(apiResult);
        approveEvent.setCode(3);
        EventBus.getDefault().post(
                GEvent.Builder(approveEvent));
    }

    /**
     * Requests the finished list with code 11 and applicant name "T"; the reply reaches
     * finishApproveResp.
     */
    private void postApprovalWithTag(ApiResult apiResult) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setType(MyApp.token);
        approveEvent.setApplicantName("T");
        approveEvent.setParser(new ApproveListParser());
        approveEvent.setOrganization(apiResult);
        approveEvent.setStatus(MyApp.userId);
        approveEvent.setCode(11);
        EventBus.getDefault().post(
                GEvent.Builder(approveEvent));
    }

    /**
     * Code 2 with the process instance id carried in the start-time field; the reply type routes
     * it to lastApprovalResp.
     */
    private void requestLastApprove(String processInstanceId) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setType(MyApp.token);
        approveEvent.setOrganization(new LastApprovalResp());
        approveEvent.setStartTime(processInstanceId);
        approveEvent.setCode(2);
        EventBus.getDefault().post(
                GEvent.Builder(approveEvent));
    }

    /**
     * Codes 4 and no token, the same as requestProcinsLaunch; only the response class differs, and
     * that alone decides whether procinsResp or procinsLauchResp gets the result.
     */
    private void requestProcins(String processInstanceId) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setOrganization(new ProcinsResp());
        approveEvent.setStartTime(processInstanceId);
        approveEvent.setCode(4);
        EventBus.getDefault().post(
                GEvent.Builder(approveEvent));
    }

    private void requestProcinsLaunch(String processInstanceId) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setOrganization(new ProcinsLaunchResp());
        approveEvent.setStartTime(processInstanceId);
        approveEvent.setCode(4);
        EventBus.getDefault().post(
                GEvent.Builder(approveEvent));
    }

    /**
     * Same code as requestLastApprove, but FinishLastApproveResp sends the reply to
     * finishLastApproveResp.
     */
    private void requestFinishLastApprove(String processInstanceId) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setType(MyApp.token);
        approveEvent.setOrganization(new FinishLastApproveResp());
        approveEvent.setStartTime(processInstanceId);
        approveEvent.setCode(2);
        EventBus.getDefault().post(
                GEvent.Builder(approveEvent));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalListResp(ApprovalListResp resp) {
        // Clears before refilling, so a null payload leaves an empty list. Each item posts one
        // process-instance request, so 8 items cause 8 posts. The refresh indicator is cleared in
        // every case.
        List<ApproveViewModel> initiateds = resp.getData();
        initiatedList.clear();
        approvalMap.clear();
        if (initiateds != null) {
            for (ApproveViewModel approveViewModel : initiateds) {
                approveViewModel.setType(1);
                initiatedList.add(approveViewModel);
                approvalMap.put(approveViewModel.getProcessInstanceId(), approveViewModel);
                requestProcinsLaunch(approveViewModel.getProcessInstanceId());
            }
        }
        initiatedListModel.setRefreshing(false);
    }

    /**
     * Each assigned item triggers two follow-ups, last approval and process instance, so 10 items
     * cause 20 posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void assigneeApproveListResp(AssigneeApproveListResp resp) {
        List<ApproveViewModel> approves = resp.getData();
        approvedList.clear();
        assigneeApproveMap.clear();
        if (approves != null) {
            for (ApproveViewModel approveViewModel : approves) {
                approveViewModel.setType(2);
                approvedList.add(approveViewModel);
                assigneeApproveMap.put(approveViewModel.getProcessInstanceId(),
                        approveViewModel);
                requestLastApprove(approveViewModel.getProcessInstanceId());
                requestProcins(approveViewModel.getProcessInstanceId());
            }
        }
        approvedListModel.setRefreshing(false);
    }

    // Reloads the list of the currently selected tab
    @Override
    public void onPageChanged(Pager pager) {
        switch (currentTab) {
            case 0: {
                ApprovalListResp apiResult = new ApprovalListResp();
                MyApp.activityCallbacks.put(apiResult, initiatedListModel);
                postApprovalResult(apiResult);
                break;
            }
            case 1: {
                AssigneeApproveListResp apiResult = new AssigneeApproveListResp();
                MyApp.activityCallbacks.put(apiResult, approvedListModel);
                requestAssigneeApproveList(apiResult);
                break;
            }
            case 2: {
                finishedList.clear();
                finishedMap.clear();
                FinishApproveResp apiResult = new FinishApproveResp();
                MyApp.activityCallbacks.put(apiResult, finishedListModel);
                postApprovalWithTag(apiResult);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Copies start user, name, start time and form URL onto the assigned row with the same id.
     * Results whose id is no longer in the map, for example after the list was rebuilt, are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void procinsResp(ProcinsResp resp) {
        Procins procins = resp.getData();
        if (assigneeApproveMap.get(procins.getProcessInstanceId()) != null) {
            ApproveViewModel approve = assigneeApproveMap.get(procins
                    .getProcessInstanceId());
            approve.setStartUserName(procins.getStartUserName());
            approve.setName(procins.getName());
            approve.setStartTime(procins.getStartTime());
            approve.setFormInstanceId(procins.getFormInfoUrl());
            approve.setProcessInstanceId(procins.getProcessInstanceId());
        }
    }

    /**
     * The same copy as procinsResp, but against the initiated rows in approvalMap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void procinsLauchResp(ProcinsLaunchResp resp) {
        Procins procins = resp.getData();
        if (approvalMap.get(procins.getProcessInstanceId()) != null) {
            ApproveViewModel approve = approvalMap.get(procins
                    .getProcessInstanceId());
            approve.setStartUserName(procins.getStartUserName());
            approve.setName(procins.getName());
            approve.setStartTime(procins.getStartTime());
            approve.setFormInstanceId(procins.getFormInfoUrl());
            approve.setProcessInstanceId(procins.getProcessInstanceId());
        }
    }

    /**
     * Reads the instance id of a last-approval result and looks up the matching assigned row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lastApprovalResp(LastApprovalResp lastApprove) {
        LastApprove last = lastApprove.getData();
        String processInstanceId = last.getProcessInstanceId();
        ApproveViewModel approve = assigneeApproveMap.get
                (processInstanceId);
    }

    /**
     * Finished items are only kept in the map here; they join finishedList later, once their
     * last-approval result arrives with a name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishApproveResp(FinishApproveResp approvals) {
        List<ApproveViewModel> finishApprovals = approvals.getData();
        for (ApproveViewModel approve : finishApprovals) {
            approve.setType(3);
            finishedMap.put(approve.getProcessInstanceId(), approve);
            requestFinishLastApprove(approve.getProcessInstanceId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLastApproveResp(FinishLastApproveResp approve) {
        LastApprove last = approve.getData();
        String processInstanceId = last.getProcessInstanceId();
        // A last approval with an empty name drops the item from the map, so it is never shown.
        if (!TextUtils.isEmpty(last.getName())) {

            finishedMap.get(processInstanceId)
                    .setLastApproveName(last.getEndUserName());
            // End time is split into "MM-dd", weekday and "HH:mm"
            String date = last.getEndTime().substring(5, 10);
            finishedMap.get(processInstanceId).setLastApproveDate(date);
            // The full date part is turned into a Chinese weekday name and wrapped in parentheses.
            String week = last.getEndTime().substring(0, 10);
            finishedMap.get(processInstanceId).setLastApproveWeek("(" + DateHelper
                    .getWeekdayChinese(week) + ")");

            String time = last.getEndTime().substring(11, 16);
            finishedMap.get(processInstanceId).setLastApproveTime(time);

            // Rows are appended in the order their last-approval results arrive, not in the order
            // of the finished list response.
            finishedList.add(finishedMap.get(processInstanceId));
        } else {
            finishedMap.remove(processInstanceId);
        }
    }

    /**
     * Logs and clears the loading flag of the initiated list only, whichever page triggered it.
     */
    @Override
    public void onPageSelected2(Pager pager) {
        com.logging.core.Logger.d((Object) "load");
        initiatedListModel.setLoading(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Empty subclasses whose distinct runtime types let EventBus route each reply to its own
     * handler.
     */
    private static class ApprovalListResp extends ApiResult<List<ApproveViewModel>> {
    }

    private static class AssigneeApproveListResp extends ApiResult<List<ApproveViewModel>> {
    }

    private static class LastApprovalResp extends ApiResult<LastApprove> {
    }

    private static class ProcinsResp extends ApiResult<Procins> {
    }

    /**
     * Same payload type as ProcinsResp but a separate class, so launched-item results update
     * approvalMap rather than assigneeApproveMap.
     */
    private static class ProcinsLaunchResp extends ApiResult<Procins> {
    }

    private static class FinishApproveResp extends ApiResult<List<ApproveViewModel>> {
    }

    private static class FinishLastApproveResp extends ApiResult<LastApprove> {
    }
}
