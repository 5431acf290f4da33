/*
 * Shows one week's plan items, for the viewer or for another user, and lets the viewer pick
 * members to submit the plan to. onCreate reads the year, the week and an optional user id from
 * the Intent, and builds the header title from the week's start and end dates. It then binds a
 * ListViewModel over weekItems and posts a plan-list request and a viewer request on EventBus. The
 * plan response appends rows to weekItems, while the viewer response and the member picker feed
 * selectedMembers, shown as comma-joined names. The fill-report action opens AddWeekReportActivity
 * for the same year and week.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback.LookWeekPlanConverter;
import com.velmemex.ehome.databinding.LookWeekPlanBinding;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.ScheduleLookUser;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.schedule.LookWeekPlanViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class LookWeekPlanActivity extends BaseActivity {

    private LookWeekPlanBinding binding;
    /**
     * Built once in setTranslucentStatus and shown by refreshHeader.
     */
    private String weekTitle = "";
    /**
     * Year and week stay as the Intent's strings and are sent as-is; only the title computation
     * parses them to integers.
     */
    private String week = "";
    private String year = "";
    private String otherUserId = "";
    private ListViewModel listViewModel;
    /**
     * Passed to ListViewModel in onCreate, so rows appended by weekWorkListResp are the rows the
     * bound list shows.
     */
    public ObservableList<Observable> weekItems = new ObservableArrayList<>();
    private List<ChooseMemberViewModel> selectedMembers = new ArrayList<>();

    /**
     * EventBus matches subscribers by parameter type, so separate subclasses keep the viewer list
     * and the plan list in their own handlers.
     */
    private static class WeekPlanLookUsersType extends ApiResult<List<ScheduleLookUser>> {
    }

    private static class WeekPlanListType extends ApiResult<List<LookWeekPlanViewModel>> {
    }

    /**
     * Requests the week's plan items with the year in priority, the week in category and userId as
     * typeName, sending the six field names below as members with LookWeekPlanConverter attached;
     * the rows reach weekWorkListResp.
     */
    private void loadWeekPlan(String year, String date, String userId) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setLabel(MyApp.token);

        List<String> params = new ArrayList<>();
        params.add("weekItemId");
        params.add("content");
        params.add("beginDate");
        params.add("endDate");
        params.add("remark");
        params.add("status");
        scheduleEvent.setMembers(params);
        scheduleEvent.setPriority(year);
        scheduleEvent.setCategory(date);
        scheduleEvent.setTypeName(userId);
        scheduleEvent.setResponseType(new WeekPlanListType());
        scheduleEvent.setDetail(new LookWeekPlanConverter());
        scheduleEvent.setCode(11);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));

    }


    /**
     * Copies the user-id, week and year extras into fields and derives weekTitle; it must run
     * before refreshHeader and both requests.
     */
    private void setTranslucentStatus() {
        otherUserId = getIntent().getStringExtra("intent_key_user_id");
        week = getIntent().getStringExtra("intent_key_current_week");
        year = getIntent().getStringExtra("intent_key_current_year");

        // Both extras must be integer strings; a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException and onCreate fails.
        int weekInt = Integer.valueOf(week);
        int yearInt = Integer.valueOf(year);

        // The title is the week number, 周, then the formatted start and end dates of that week in
        // brackets; week "5" gives "5周(start - end)", with both dates worked out by DateHelper
        // from the parsed year and week.
        weekTitle = week + "周(" + DateHelper.formatYearMonthDay(DateHelper.getWeekStartDate(yearInt, weekInt)) + " - " + DateHelper.formatYearMonthDay(DateHelper.getWeekEndDate(yearInt, weekInt)) + ")";

    }

    private void refreshHeader() {
        binding.time.setText(weekTitle);
        // Example: an id of null or "" shows the fill-report button, and a non-empty id hides it.
        if (otherUserId != null && !otherUserId.isEmpty()) {
            binding.fillReport.setVisibility(View.GONE);
        } else {
            binding.fillReport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks on all three views go to actionViewModel with no source and action code 1, where the
     * view id picks the branch.
     */
    private void bindListeners() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.fillReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.pleaseSubmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * Uses the same year and week fields as loadWeekPlan, but with shared code 24 and its own
     * title.
     */
    private void requestLookUsers() {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(24);
        scheduleEvent.setPriority(year);
        scheduleEvent.setCategory(week);
        scheduleEvent.setTypeName(otherUserId);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setTitle("W");
        scheduleEvent.setResponseType(new WeekPlanLookUsersType());
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Joins names with commas and no trailing separator: A, B and C give "A,B,C", and an empty
     * list clears the text.
     */
    private void refreshMemberNames() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedMembers.size(); i++) {
            builder.append(selectedMembers.get(i).getUserName());
            if (i != selectedMembers.size() - 1) builder.append(",");
        }
        binding.chooseStaffName.setText(builder.toString());
    }

    @Override
    public void actionViewModel(View view, ModelAdapter source, int actionCode) {
        super.actionViewModel(view, source, actionCode);
        Intent intent = null;
        switch (view.getId()) {
            case R.id.activity_look_week_plan_iv_back:
                finish();
                break;
            // Opens the report form with only the year and the week and does not wait for a
            // result.
            case R.id.activity_look_week_plan_tv_fill_month_week_report:       //填写报告

                intent = new Intent();
                intent.putExtra("intent_key_current_year", year);
                intent.putExtra("intent_key_current_week", week);
                intent.setClass(getApplicationContext(), AddWeekReportActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_look_week_plan_rl_please_submit:

                // The picker receives the current selection, the user, the year, the week and the
                // "plan" marker; request code 1 matches onActivityResult.
                intent = new Intent();
                intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>) selectedMembers);
                intent.putExtra("intent_key_other_user_id", otherUserId);
                intent.putExtra("intent_key_current_year", year);
                intent.putExtra("intent_key_current_week", week);
                intent.putExtra("intent_key_is_report_plan", "plan");
                intent.setClass(getApplicationContext(), MembersSubmitActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the selection as it was.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1:
                ArrayList<ChooseMemberViewModel> chosen = data.getParcelableArrayListExtra("intent_key_submit_members");
                // Clearing first makes the returned list a full replacement.
                selectedMembers.clear();
                selectedMembers.addAll(chosen);
                refreshMemberNames();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_look_week_plan);

        // weekItems stays empty until the plan response arrives.
        listViewModel = new ListViewModel(weekItems, R.layout.schedule_item_look_week_plan);

        setTranslucentStatus();
        refreshHeader();
        bindListeners();

        listViewModel.setLayoutManager((LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        binding.setViewModel(listViewModel);

        binding.executePendingBindings();
        // Both requests go out after registration and binding, so their answers can update the
        // bound views.
        loadWeekPlan(year, week, otherUserId);
        requestLookUsers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps late responses from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * 查询工作计划用户返回
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleWorkLookUserResp(WeekPlanLookUsersType response) {

        // A missing list changes nothing.
        if (response.getData() == null) return;
        List<ScheduleLookUser> lookUserViewModels = response.getData();

        for (ScheduleLookUser lookUser : lookUserViewModels) {
            ChooseMemberViewModel viewModel = new ChooseMemberViewModel();
            viewModel.setUserId(lookUser.getTargetId());
            viewModel.setUserName(lookUser.getTargetName());
            // Viewers are appended to the existing selection without clearing it first.
            selectedMembers.add(viewModel);
        }
        refreshMemberNames();
    }

    /***
     * 获取周工作计划列表返回的数据
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void weekWorkListResp(WeekPlanListType response) {
        // A missing or empty list adds nothing; a non-empty one is appended after any rows already
        // shown.
        List<LookWeekPlanViewModel> items = response.getData();
        if (items != null && items.size() != 0) {
            weekItems.addAll(items);
        }
    }


}
