/*
 * Shows a month's plan items, for the viewer or for another user, and lets the viewer pick members
 * to submit the plan to. onCreate reads the year-month and an optional user id from the Intent and
 * builds a ListViewModel over monthItems. It then sets the header and listeners, and posts a
 * plan-list request and a viewer request on EventBus. The plan response appends rows to
 * monthItems, while the viewer response and the member picker both feed selectedMembers, which
 * refreshMemberNames shows as comma-joined names. The fill-report action opens
 * AddMonthReportActivity for the same month.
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
import com.velmemex.ehome.callback.LookMonthPlanConverter;
import com.velmemex.ehome.databinding.LookMonthPlanBinding;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.ScheduleLookUser;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.schedule.LookMonthPlanViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class LookMonthPlanActivity extends BaseActivity {

    private LookMonthPlanBinding binding;
    private String yearMonth = "";
    /**
     * Null or empty means the viewer's own plan; any other value hides the fill-report button and
     * is sent as typeName on both requests.
     */
    private String otherUserId = "";
    private ListViewModel listViewModel;
    /**
     * This is the list handed to ListViewModel in onCreate, so rows that monthWorkListResp appends
     * become the rows the bound list shows.
     */
    public ObservableList<Observable> monthItems = new ObservableArrayList<>();
    private List<ChooseMemberViewModel> selectedMembers = new ArrayList<>();

    /**
     * Each request has its own ApiResult subclass because EventBus matches subscribers by
     * parameter type; this keeps the plan list and the viewer list in separate handlers.
     */
    private static class MonthPlanListType extends ApiResult<List<LookMonthPlanViewModel>> {
    }

    private static class MonthPlanLookUsersType extends ApiResult<List<ScheduleLookUser>> {
    }

    /**
     * Requests the month's plan items for date and userId, sending the six field names below as
     * members and attaching LookMonthPlanConverter; the answer reaches monthWorkListResp.
     */
    private void loadMonthPlan(String date, String userId) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setLabel(MyApp.token);

        List<String> params = new ArrayList<>();
        params.add("monthItemId");
        params.add("content");
        params.add("beginDate");
        params.add("endDate");
        params.add("remark");
        params.add("status");
        scheduleEvent.setMembers(params);
        scheduleEvent.setDescription(date);
        scheduleEvent.setTypeName(userId);
        scheduleEvent.setResponseType(new MonthPlanListType());
        scheduleEvent.setDetail(new LookMonthPlanConverter());
        scheduleEvent.setCode(14);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Copies the user-id and year-month extras into fields; it must run before refreshHeader and
     * both requests, which read them.
     */
    private void setTranslucentStatus() {
        otherUserId = getIntent().getStringExtra("intent_key_user_id");
        yearMonth = getIntent().getStringExtra("intent_key_current_year_month");
    }

    private void refreshHeader() {
        String time = DateHelper.formatYearMonth(yearMonth);
        binding.time.setText(time);

        // Example: an id of null or "" shows the fill-report button, and any non-empty id hides
        // it.
        if (otherUserId != null && !otherUserId.isEmpty()) {
            binding.fillReport.setVisibility(View.GONE);
        } else {
            binding.fillReport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All three views send their clicks to actionViewModel with no source and action code 1, where
     * the view id picks the branch.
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
     * Shares request code 24 with the other screens' viewer queries; here the year-month goes in
     * description and the title differs.
     */
    private void requestLookUsers() {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(24);
        scheduleEvent.setDescription(yearMonth);
        scheduleEvent.setTypeName(otherUserId);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setTitle("M");
        scheduleEvent.setResponseType(new MonthPlanLookUsersType());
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
            case R.id.activity_look_month_plan_iv_back:
                finish();
                break;
            // Opens the report form with only yearMonth and does not wait for a result.
            case R.id.activity_look_month_plan_tv_fill_month_week_report:       //填写报告

                intent = new Intent();
                intent.putExtra("intent_key_current_year_month", yearMonth);
                intent.setClass(getApplicationContext(), AddMonthReportActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_look_month_plan_rl_please_submit:

                // The picker gets the current selection, the user, the month and the "plan"
                // marker; request code 1 matches onActivityResult.
                intent = new Intent();
                intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>) selectedMembers);
                intent.putExtra("intent_key_other_user_id", otherUserId);
                intent.putExtra("intent_key_current_year_month", yearMonth);
                intent.putExtra("intent_key_is_report_plan", "plan");

                intent.setClass(getApplicationContext(), MembersSubmitActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /***
     * 获取月工作计划列表返回的数据
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void monthWorkListResp(MonthPlanListType response) {
        // A missing or empty list adds nothing; a non-empty one is appended, so a second response
        // adds its rows after the first.
        List<LookMonthPlanViewModel> items = response.getData();
        if (items != null && items.size() != 0) {
            monthItems.addAll(items);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection and the names untouched.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1:
                ArrayList<ChooseMemberViewModel> chosen = data.getParcelableArrayListExtra("intent_key_submit_members");
                // Clearing first makes the picker's list replace the selection rather than extend
                // it.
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
        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_look_month_plan);

        // monthItems is still empty here; rows appear only when the plan response arrives.
        listViewModel = new ListViewModel(monthItems, R.layout.schedule_item_look_month_plan);

        setTranslucentStatus();
        refreshHeader();
        bindListeners();

        listViewModel.setLayoutManager((LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        binding.setViewModel(listViewModel);

        binding.executePendingBindings();
        // Posted after registration and binding, so the answers can update the bound list and the
        // names.
        loadMonthPlan(yearMonth, otherUserId);
        requestLookUsers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops late responses from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * 查询工作计划用户返回
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleWorkLookUserResp(MonthPlanLookUsersType response) {

        // A missing list leaves the selection and the shown names as they are.
        if (response.getData() == null) return;
        List<ScheduleLookUser> lookUserViewModels = response.getData();

        for (ScheduleLookUser lookUser : lookUserViewModels) {
            ChooseMemberViewModel viewModel = new ChooseMemberViewModel();
            viewModel.setUserId(lookUser.getTargetId());
            viewModel.setUserName(lookUser.getTargetName());
            // Viewers are added to the existing selection without clearing it first.
            selectedMembers.add(viewModel);
        }
        refreshMemberNames();
    }
}
