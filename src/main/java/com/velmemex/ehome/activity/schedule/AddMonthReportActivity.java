/*
 * Shows one user's monthly plan items for a year and month. The viewer can mark each item
 * complete, unfinished or failed with a remark and save items one at a time. On create it posts
 * two EventBus requests, one for the items and one for the people the report goes to; replies
 * reach the @Subscribe methods by their response class. Status buttons edit the row's view model
 * in items, and the save button posts it with its list position, which the reply uses to mark that
 * row. isChanged decides whether closing reports RESULT_OK to the caller.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.AddMonthReportBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback.AddMonthReportConverter;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.ScheduleLookUser;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddMonthReportViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddMonthReportActivity extends BaseActivity {
    public ObservableList<Observable> items = new ObservableArrayList<>();
    private AddMonthReportBinding binding;
    private ListViewModel listViewModel;
    /**
     * Set when a row is marked complete or a save reply arrives; read on back to return RESULT_OK.
     */
    private boolean isChanged;
    private String currentYearMonth = "";
    /**
     * Owner of the report, read from the intent; sent with both the item query and the submitter
     * query.
     */
    private String userId = "";
    private List<ChooseMemberViewModel> selectedMembers = new ArrayList<>();

    // 查询月报的工作项.
    private void sendMonthReportItems(String yearMonth, String userId) {
        ScheduleEvent event = new ScheduleEvent();
        event.setToken(MyApp.token);
        // Only these columns are requested, and the reply goes through AddMonthReportConverter
        // into AddMonthReportViewModel rows.
        List<String> columns = new ArrayList<>();
        columns.add("monthItemId");
        columns.add("content");
        columns.add("beginDate");
        columns.add("endDate");
        columns.add("remark");
        columns.add("status");
        event.setColumns(columns);
        event.setYearMonth(yearMonth);
        event.setUserId(userId);
        event.setResponse(new MonthWorkListResp());
        event.setConverter(new AddMonthReportConverter());
        event.setCode(14);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    // 保存修改的分析.
    private void sendConclusion(String monthItemId, String remark, String status, int position) {
        ScheduleEvent event = new ScheduleEvent();
        event.setMonthItemId(monthItemId);
        // An empty remark is left unset; the save check lets only a complete item reach here
        // without one.
        if (!TextUtils.isEmpty(remark)) {
            event.setReportRemark(remark);
        }
        event.setStatus(status);
        AddMonthReportResp resp = new AddMonthReportResp();
        // The position travels on the response so addMonthReportResp knows which row to mark.
        resp.setPosition(position);
        event.setResponse(resp);
        event.setCode(16);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    // 读取上个页面传递过来的数据.
    private void setTranslucentStatus() {
        // Reads the year-month and user extras that showYearMonth and both requests depend on.
        currentYearMonth = getIntent().getStringExtra("intent_key_current_year_month");
        userId = getIntent().getStringExtra("intent_key_user_id");
    }

    // 显示年月.
    private void showYearMonth() {
        String temp = DateHelper.formatYearMonth(currentYearMonth);
        binding.time.setText(temp);
    }

    // 控件监听器.
    private void initListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.pleaseSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    // 查询月报的提交人.
    private void queryMonthWorkList() {
        ScheduleEvent scheduleLookUser = new ScheduleEvent();
        // Code 24 with type "M" asks for the people this month's report is submitted to; the reply
        // goes to scheduleWorkLookUserResp.
        scheduleLookUser.setCode(24);
        scheduleLookUser.setYearMonth(currentYearMonth);
        scheduleLookUser.setUserId(userId);
        scheduleLookUser.setToken(MyApp.token);
        scheduleLookUser.setType("M");
        scheduleLookUser.setResponse(new ScheduleLookUserResp());
        EventBus.getDefault().post(GEvent.Builder(scheduleLookUser));
    }

    private void showSelectedMembers() {
        StringBuilder builder = new StringBuilder();
        // Joins names with commas and no trailing comma: names A and B show "A,B".
        for (int i = 0; i < selectedMembers.size(); i++) {
            builder.append(selectedMembers.get(i).getUserName());
            if (i != (selectedMembers.size() - 1)) {
                builder.append(",");
            }
        }
        binding.chooseStaffName.setText(builder.toString());
    }

    @Override
    public void actionViewModel(View view, ModelAdapter m, int position) {
        super.actionViewModel(view, m, position);
        // m is null for the back and submit clicks, so item is only read in the row cases.
        AddMonthReportViewModel item = (AddMonthReportViewModel) m;
        switch (view.getId()) {
            // 点击返回按钮.
            case R.id.activity_add_month_report_iv_back:
                // Reports RESULT_OK only if something was marked complete or saved.
                if (isChanged) {
                    setResult(Activity.RESULT_OK, new Intent());
                }
                finish();
                break;

            case R.id.activity_add_month_report_rl_please_submit:
                Intent intent = new Intent();
                ArrayList<ChooseMemberViewModel> members =
                        (ArrayList<ChooseMemberViewModel>) selectedMembers;
                // Passes the current selection to MembersSubmitActivity; the edited list returns
                // under the same key with request code 1.
                intent.putParcelableArrayListExtra("intent_key_submit_members", members);
                intent.putExtra("intent_key_other_user_id", userId);
                intent.putExtra("intent_key_current_year_month", currentYearMonth);
                intent.putExtra("intent_key_is_report_plan", "report");
                intent.setClass(getApplicationContext(), MembersSubmitActivity.class);
                startActivityForResult(intent, 1);
                break;

            case R.id.item_add_month_report_ll_week_complete:
                // Rows are found by serialNumber, which counts from 1: serial 3 updates items
                // index 2.
                int index1 = item.getSerialNumber() - 1;
                item.setStatus(1);
                // Complete (status 1) pre-fills a default remark. This branch also sets isChanged.
                item.setRemark("本月工作无偏差");
                item.setContentHint("请输入完成情况...(可以为空)");
                items.set(index1, item);
                isChanged = true;
                break;
            case R.id.item_add_month_report_ll_week_unfinished:
                int index2 = item.getSerialNumber() - 1;
                item.setStatus(2);
                // Unfinished clears the remark, so the user must write a reason before saving.
                item.setRemark(null);
                item.setContentHint("请输入目前完成情况及未完成原因");
                items.set(index2, item);
                break;
            case R.id.item_add_month_report_ll_week_failed:
                int index3 = item.getSerialNumber() - 1;
                item.setStatus(3);
                // Failed pre-fills a default reason, so it can be saved without typing.
                item.setRemark("因本月新增任务较多，该工作延迟到下月进行");
                item.setContentHint("请输入未执行原因或推迟执行时间");
                items.set(index3, item);
                break;

            // 取消修改分析.
            case R.id.item_add_month_report_btn_week_conclusion_cancel:
                int index4 = item.getSerialNumber() - 1;
                // Cancel resets the status to 0 and clears the remark.
                item.setStatus(0);
                item.setRemark(null);
                items.set(index4, item);
                break;

            // 保存修改的分析.
            case R.id.item_add_month_report_btn_week_conclusion_save:
                int index5 = item.getSerialNumber() - 1;
                // Only a complete item may be saved with an empty remark; an unfinished item with
                // no remark shows a toast and nothing is sent.
                if (item.getStatus() != 1 && TextUtils.isEmpty(item.getRemark())) {
                    Toast.makeText(AddMonthReportActivity.this, "请填写原因", Toast.LENGTH_SHORT).show();
                } else {
                    sendConclusion(item.getMonthItemId(), item.getRemark(), String.valueOf(item.getStatus()), index5);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleWorkLookUserResp(ScheduleLookUserResp scheduleLookUserResp) {
        // Null data leaves the selection as it is; otherwise members are appended to
        // selectedMembers, not substituted for it.
        if (scheduleLookUserResp.getData() == null) {
            return;
        }
        List<ScheduleLookUser> temps = scheduleLookUserResp.getData();
        for (ScheduleLookUser member : temps) {
            ChooseMemberViewModel m = new ChooseMemberViewModel();
            m.setUserId(member.getTargetId());
            m.setUserName(member.getTargetName());
            selectedMembers.add(m);
        }
        showSelectedMembers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMonthReportResp(AddMonthReportResp resp) {
        int index = resp.getPosition();
        // The position stored by sendConclusion indexes items directly, and the row is set back so
        // the list redraws it.
        AddMonthReportViewModel temp = (AddMonthReportViewModel) items.get(index);
        temp.setSubmittedSuccessful(true);
        items.set(index, temp);
        isChanged = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void monthWorkListResp(MonthWorkListResp monthWorkListResp) {
        List<AddMonthReportViewModel> temps = monthWorkListResp.getData();
        // Null or empty data hides the plan list and shows the empty placeholder.
        if (temps == null || temps.size() == 0) {
            binding.weekPlanShow.setVisibility(View.GONE);
            binding.noWeekPlanShow.setVisibility(View.VISIBLE);
        } else {
            items.addAll(temps);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The member screen returns the full new selection, which replaces the old
                    // one.
                    List<ChooseMemberViewModel> temps =
                            data.getParcelableArrayListExtra("intent_key_submit_members");
                    selectedMembers.clear();
                    selectedMembers.addAll(temps);
                    showSelectedMembers();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button in actionViewModel.
        if (isChanged) {
            setResult(Activity.RESULT_OK, new Intent());
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the two requests below so that their replies reach this subscriber.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_add_month_report);
        listViewModel = new ListViewModel(items, R.layout.schedule_item_add_month_report);
        setTranslucentStatus();
        showYearMonth();
        initListeners();
        listViewModel.setLayoutManager((LinearLayoutManager) me.b.a.k.a().b(
                getApplicationContext()));
        binding.setViewModel(listViewModel);
        binding.executePendingBindings();
        // Intent fields must be read first, since both requests use currentYearMonth and userId.
        sendMonthReportItems(currentYearMonth, userId);
        queryMonthWorkList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Each nested response class exists so the EventBus can route a reply to exactly one handler
     * by its type.
     */
    private static class MonthWorkListResp extends ApiResult<List<AddMonthReportViewModel>> {
    }

    private static class AddMonthReportResp extends ApiResult<AddMonthReportViewModel> {
        /**
         * List index of the row being saved, copied from sendConclusion and read back in
         * addMonthReportResp.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    private static class ScheduleLookUserResp extends ApiResult<List<ScheduleLookUser>> {
    }
}
