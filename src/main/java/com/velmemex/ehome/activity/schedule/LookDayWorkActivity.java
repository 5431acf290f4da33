/*
 * Shows one day's work schedule, for the viewer or for another user, and lets the viewer pick
 * members to submit it to. onCreate reads the date, the work-day flag and an optional other-user
 * id from the launching Intent, then fills the header and wires the clicks. It then posts two
 * ScheduleEvent requests on EventBus. Their answers arrive as the two private ApiResult
 * subclasses: one sets the day view model on the binding, and the other appends the existing
 * viewers to selectedMembers. The member picker returns a replacement list through
 * onActivityResult, and refreshMemberNames shows selectedMembers as comma-joined names after each
 * change.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback.DayWorkConverter;
import com.velmemex.ehome.databinding.LookDayWorkBinding;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.ScheduleLookUser;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.schedule.LookDayWorkViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LookDayWorkActivity extends BaseActivity {

    private LookDayWorkBinding binding;
    private String date = "";
    /**
     * Defaults to true, so a caller that sends no work-day flag gets the full header with both
     * schedule sections shown.
     */
    private boolean isWorkDay = true;

    private String weekDayText = "";
    /**
     * Null when the Intent has no other-user id; it is passed unchanged to both requests and to
     * the member picker.
     */
    private String otherUserId = null;

    /**
     * Shared by the viewer response, the picker result and the submit click. The field is never
     * reassigned, so it stays the ArrayList created here, which is what the cast in
     * actionViewModel relies on.
     */
    private List<ChooseMemberViewModel> selectedMembers = new ArrayList<>();

    /**
     * EventBus picks subscribers by parameter type, so each request gets its own ApiResult
     * subclass to keep the day-work answer and the viewer list apart.
     */
    private static class DayWorkResponseType extends ApiResult<LookDayWorkViewModel> {
    }

    private static class DayLookUsersResponseType extends ApiResult<List<ScheduleLookUser>> {
    }

    /**
     * Sends clicks on the back view and on the submit row to actionViewModel with no source and
     * action code 1; the clicked view's id decides the outcome.
     */
    private void setTranslucentStatus() {
        binding.back.setOnClickListener(new View.OnClickListener() {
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

    private void refreshHeader() {
        String dateText = DateHelper.formatYearMonthDay(date);
        binding.titleDate.setText(weekDayText + " " + dateText);
        // On non-work days both the work-schedule and the tomorrow sections are hidden, labels
        // included, leaving only the date title.
        if (isWorkDay) {
            binding.workScheduleLabel.setVisibility(View.VISIBLE);
            binding.workSchedule.setVisibility(View.VISIBLE);
            binding.tomorrowLabel.setVisibility(View.VISIBLE);
            binding.tomorrowWork.setVisibility(View.VISIBLE);
        } else {
            binding.workScheduleLabel.setVisibility(View.GONE);
            binding.workSchedule.setVisibility(View.GONE);
            binding.tomorrowLabel.setVisibility(View.GONE);
            binding.tomorrowWork.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before refreshHeader and both requests, which all read date and otherUserId;
     * weekDayText comes from the same date string.
     */
    private void readIntentExtras() {
        this.date = getIntent().getStringExtra("intent_key_current_date");
        isWorkDay = getIntent().getBooleanExtra("intent_key_is_work_day", true);
        otherUserId = getIntent().getStringExtra("intent_key_other_user_id");
        this.weekDayText = DateHelper.getWeekdayChinese(date);
    }

    /**
     * Asks for the day's work by date and optional other user, with DayWorkConverter attached and
     * the token as label; the answer reaches dayWorkResp on the main thread.
     */
    private void requestDayWork() {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(6);
        scheduleEvent.setScope(date);
        scheduleEvent.setTypeName(otherUserId);
        scheduleEvent.setDetail(new DayWorkConverter());
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setResponseType(new DayWorkResponseType());
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Shares request code 24 with the month and week screens' viewer queries; the title and the
     * field that carries the period differ, and here the date goes in scope.
     */
    private void requestLookUsers() {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(24);
        scheduleEvent.setScope(date);
        scheduleEvent.setTypeName(otherUserId);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setTitle("D");
        scheduleEvent.setResponseType(new DayLookUsersResponseType());
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Joins names with commas and no trailing separator: members A, B and C give "A,B,C", one
     * member gives its name alone, and an empty list clears the text.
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
            case R.id.activity_look_day_work_tv_back:         //返回
                finish();
                break;
            case R.id.activity_look_day_work_rl_please_submit:
                intent = new Intent();
                // Hands the picker the current selection plus the user and date it applies to;
                // request code 1 is the one onActivityResult handles.
                intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>) selectedMembers);
                intent.putExtra("intent_key_other_user_id", otherUserId);
                intent.putExtra("intent_key_current_date", date);
                intent.setClass(getApplicationContext(), MembersSubmitActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * model数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dayWorkResp(DayWorkResponseType response) {
        // Replaces the whole view model on the binding, so a later response overwrites an earlier
        // one rather than merging with it.
        LookDayWorkViewModel viewModel = response.getData();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1:
                ArrayList<ChooseMemberViewModel> chosen = data.getParcelableArrayListExtra("intent_key_submit_members");
                // Clearing first makes the picker's list a full replacement, not an addition.
                selectedMembers.clear();
                selectedMembers.addAll(chosen);
                refreshMemberNames();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the requests are posted, so their answers have a subscriber to reach.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_look_day_work);

        readIntentExtras();
        refreshHeader();

        setTranslucentStatus();

        binding.executePendingBindings();
        requestDayWork();
        requestLookUsers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering late responses to this destroyed activity.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * 查询工作计划用户返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleWorkLookUserResp(DayLookUsersResponseType response) {
        if (response.getData() == null) return;
        List<ScheduleLookUser> lookUserViewModels = response.getData();
        for (ScheduleLookUser lookUser : lookUserViewModels) {
            ChooseMemberViewModel viewModel = new ChooseMemberViewModel();
            viewModel.setUserId(lookUser.getTargetId());
            viewModel.setUserName(lookUser.getTargetName());
            // Viewers are appended to the current selection; unlike onActivityResult, nothing is
            // cleared first.
            selectedMembers.add(viewModel);
        }
        refreshMemberNames();
    }
}
