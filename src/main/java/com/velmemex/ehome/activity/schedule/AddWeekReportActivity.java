/*
 * Shows one week's work items for the year, week and user passed in the intent, and lets the user
 * record a conclusion for each item. It talks to the server only through EventBus: it posts
 * ScheduleEvent requests with codes 11 (item list), 24 (who may view the plan) and 13 (one item's
 * conclusion). The typed responses come back on the main thread to the three @Subscribe methods.
 * Rows live in itemList, which the ListViewModel renders. A successful conclusion sets the
 * submitted flag, so leaving the screen returns RESULT_OK.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.AddWeekReportBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback.AddWeekReportConverter;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.ScheduleLookUser;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddWeekReportViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//报周计划
public class AddWeekReportActivity extends BaseActivity {

    private AddWeekReportBinding binding;
    private ListViewModel listViewModel;
    /**
     * Filled from intent extras in setTranslucentStatus, so these become null if an extra is
     * absent.
     */
    private String currentWeek = "";
    private String currentYear = "";
    private String userId = "";

    /**
     * Each row is an AddWeekReportViewModel whose position must equal its serial number minus one,
     * because every click handler and response indexes the list that way.
     */
    public ObservableList<Observable> itemList = new ObservableArrayList<>();

    /**
     * Members the report goes to; the look-user response fills it and the member picker result
     * replaces it.
     */
    private List<ChooseMemberViewModel> selectedMembers = new ArrayList<>();
    /**
     * Becomes true after any item's conclusion is accepted, and decides whether back navigation
     * reports RESULT_OK.
     */
    private boolean submitted;
    private String weekTitle = "";//当前周的title
    private static final int REQUEST_KEY_CHOOSE_MEMBERS = 0x01;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before the two requests posted at the end of onCreate, or their
        // responses would find no subscriber here.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = (AddWeekReportBinding) DataBindingUtil.setContentView(this, R.layout.schedule_activity_add_week_report);
        listViewModel = new ListViewModel(itemList, R.layout.schedule_item_add_week_report);
        // Despite its name this reads the intent extras and builds weekTitle, so it has to run
        // before showWeekTitle and before the requests that use currentYear, currentWeek and
        // userId.
        setTranslucentStatus();
        showWeekTitle();
        bindClickListeners();
        listViewModel.setLayoutManager((LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        binding.setViewModel(listViewModel);
        binding.executePendingBindings();
        //刚进入报周时获取周的信息
        submitReport(currentYear, currentWeek, userId);
        //请求获取哪些人可以看我的规划或报周
        requestLookUsers();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering stops EventBus from delivering late responses to a destroyed activity.
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * 获取周的工作列表
     * @param year:年
     * @param week:周数
     * @param userId:用户id
     */
    private void submitReport(String year,String week,String userId) {
        // Year, week and user id go into the priority, category and typeName slots, and the token
        // goes into label. The members list names the item fields asked for.
        ScheduleEvent event = new ScheduleEvent();
        event.setLabel(MyApp.token);//token
        List<String> members = new ArrayList<>();//可以在这里规定返回哪些字段
        members.add("weekItemId");//周划的
        members.add("content");
        members.add("beginDate");
        members.add("endDate");
        members.add("remark");
        members.add("status");
        event.setMembers(members);
        event.setPriority(year);//年
        event.setCategory(week);//周数
        event.setTypeName(userId);//用户id

        //返回的实体转换
        event.setDetail(new WeekWorkListResp());
        // The detail is a WeekWorkListResp, the same type weekWorkListResp subscribes to.
        event.setConverter(new AddWeekReportConverter());
        event.setCode(11);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 报周结论
     * @param weekItemId
     * @param remark
     * @param status
     * @param index
     */
    private void submitConclusion(String weekItemId, String remark, String status, int index) {
        ScheduleEvent event = new ScheduleEvent();
        event.setSerial(weekItemId);//报周id
        // An empty remark is not sent at all, which only a status-1 item can reach, because the
        // save handler demands a remark for every other status.
        if (!TextUtils.isEmpty(remark)) {
            event.setMemo(remark);
        }
        event.setOwner(status);
        // The row position travels on the ItemIndexResp detail so addWeekReportResp can find which
        // row to mark as saved.
        ItemIndexResp resp = new ItemIndexResp();
        resp.setIndex(index);
        event.setDetail(resp);
        event.setCode(13);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 获取从传递过来的参数，当前周、年和用户id，组装weekTitle
     */
    private void setTranslucentStatus() {
        currentWeek = getIntent().getStringExtra("intent_key_current_week");
        currentYear = getIntent().getStringExtra("intent_key_current_year");
        // Produces "<week>周(<start> - <end>)" from the week's first and last day. Integer.valueOf
        // throws NumberFormatException if either extra is missing or not numeric.
        weekTitle = currentWeek + "周(" + DateHelper.formatYearMonthDay(DateHelper.getWeekStartDate(Integer.valueOf(currentYear), Integer.valueOf(currentWeek))) + " - " + DateHelper.formatYearMonthDay(DateHelper.getWeekEndDate(Integer.valueOf(currentYear), Integer.valueOf(currentWeek))) + ")";
        userId = getIntent().getStringExtra("intent_key_user_id");
    }

    //展示当前周的title

    private void showWeekTitle() {
        binding.time.setText(weekTitle);
    }

    //绑定点击事件

    private void bindClickListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               actionViewModel(v, null, 1);
            }
        });
        //请选择提交给谁
        binding.pleaseSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * 请求获取哪些人可以看我的规划或报周
     */
    private void requestLookUsers() {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(24);//主要通过这种code
        event.setPriority(currentYear);
        event.setCategory(currentWeek);
        event.setTypeName(userId);
        event.setLabel(MyApp.token);
        event.setTitle("W");//获取哪些人能看我的周计划
        event.setDetail(new ScheduleLookUserResp());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 刷新成员的名字
     */
    private void refreshMemberNames() {
        StringBuilder builder = new StringBuilder();
        // Joins names with commas and no trailing separator, e.g. Ann, Bo gives "Ann,Bo". An empty
        // selection clears the label.
        for (int i = 0; i < selectedMembers.size(); i++) {
            builder.append(selectedMembers.get(i).getUserName());
            if (i != selectedMembers.size() - 1) {
                builder.append(",");
            }
        }
        binding.chooseStaffName.setText(builder.toString());
    }

    @Override
    public void actionViewModel(View view, ModelAdapter asModel, int rid) {
        super.actionViewModel(view, asModel, rid);
        // asModel is null for the back and submit buttons, and only the row cases below read
        // viewModel.
        AddWeekReportViewModel viewModel = (AddWeekReportViewModel) asModel;
        switch (view.getId()) {
            case R.id.activity_add_week_report_iv_back:
                //返回按钮
                //如果以前有过提交操作则表明进行了报周，则进行刷新操作
                if (submitted) {
                    setResult(RESULT_OK, new Intent());
                }
                finish();
                break;
            case R.id.activity_add_week_report_rl_please_submit:
                //请选择提交给谁
                Intent toSubmitMemberIntent = new Intent();
                // The cast relies on selectedMembers being an ArrayList of Parcelable members,
                // which the picker returns under the same key.
                toSubmitMemberIntent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>) selectedMembers);
                toSubmitMemberIntent.putExtra("intent_key_other_user_id", userId);
                toSubmitMemberIntent.putExtra("intent_key_current_year", currentYear);
                toSubmitMemberIntent.putExtra("intent_key_current_week", currentWeek);
                toSubmitMemberIntent.putExtra("intent_key_is_report_plan", "report");
                toSubmitMemberIntent.setClass(getApplicationContext(), MembersSubmitActivity.class);
                startActivityForResult(toSubmitMemberIntent, REQUEST_KEY_CHOOSE_MEMBERS);
                break;
            case R.id.item_add_week_report_ll_week_complete:
                //本周无偏差
                int completeIndex = viewModel.getSerialNumber() - 1;
                viewModel.setStatus(1);
                viewModel.setRemark("本周工作无偏差");
                viewModel.setContentHint("请输入完成情况...(可以为空)");
                // Setting the same object back fires the list's change notification so the bound
                // row redraws with the new status and hint.
                itemList.set(completeIndex, viewModel);
                break;
            case R.id.item_add_week_report_ll_week_unfinished:
                int unfinishedIndex = viewModel.getSerialNumber() - 1;
                viewModel.setStatus(2);
                viewModel.setRemark(null);
                viewModel.setContentHint("请输入完成情况及未完成原因");
                itemList.set(unfinishedIndex, viewModel);
                break;
            case R.id.item_add_week_report_ll_week_failed:
                int failedIndex = viewModel.getSerialNumber() - 1;
                viewModel.setStatus(3);
                viewModel.setRemark("因本周新增任务较多，该工作延迟到下周进行");
                viewModel.setContentHint("请输入未执行原因或推迟执行时间");
                itemList.set(failedIndex, viewModel);
                break;
            case R.id.item_add_week_report_btn_week_conclusion_cancel:
                int cancelIndex = viewModel.getSerialNumber() - 1;
                // Status 0 clears the chosen conclusion and its remark, returning the row to its
                // unanswered state.
                viewModel.setStatus(0);
                viewModel.setRemark(null);
                itemList.set(cancelIndex, viewModel);
                break;
            case R.id.item_add_week_report_btn_week_conclusion_save:
                //向服务器上传三种状态
                int conclusionIndex = viewModel.getSerialNumber() - 1;
                // Only status 1 may be saved without a remark. Statuses 2, 3 and 0 need text,
                // otherwise a toast is shown and nothing is sent.
                if (viewModel.getStatus() != 1) {
                    if (TextUtils.isEmpty(viewModel.getRemark())) {
                        Toast.makeText(this, "请填写原因", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                // The status is sent as its decimal string, e.g. 2 becomes "2", in the event's
                // owner slot.
                submitConclusion(viewModel.getWeekItemId(), viewModel.getRemark(), String.valueOf(viewModel.getStatus()), conclusionIndex);
                break;
        }
    }

    //单个条目提交成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addWeekReportResp(ItemIndexResp resp) {
        int index = resp.getIndex();
        // The index is the one submitConclusion attached, so the row is found without searching.
        AddWeekReportViewModel viewModel = (AddWeekReportViewModel) itemList.get(index);
        viewModel.setSubmittedSuccessful(true);
        // Re-setting the element makes the bound row show its saved state.
        itemList.set(index, viewModel);
        //一次操作
        submitted = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_KEY_CHOOSE_MEMBERS:
                    ArrayList<ChooseMemberViewModel> chooseMembers = data.getParcelableArrayListExtra("intent_key_submit_members");
                    // Clearing first makes the picker's list replace the current selection instead
                    // of adding to it.
                    selectedMembers.clear();
                    selectedMembers.addAll(chooseMembers);
                    refreshMemberNames();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same exit rule as the back button: RESULT_OK only after at least one saved conclusion.
        if (submitted) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    //哪些人可以看我的周计划回调成功

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleWorkLookUserResp(ScheduleLookUserResp resp) {
        // A null data list leaves the selection unchanged. Otherwise each viewer is added to the
        // existing selection rather than replacing it.
        if (resp.getData() != null) {
            for (ScheduleLookUser user : resp.getData()) {
                ChooseMemberViewModel submitToMember = new ChooseMemberViewModel();
                submitToMember.setUserId(user.getTargetId());
                submitToMember.setUserName(user.getTargetName());
                selectedMembers.add(submitToMember);
            }
            refreshMemberNames();
        }
    }

    /**
     * 周计划列表回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weekWorkListResp(WeekWorkListResp resp) {
        List<AddWeekReportViewModel> list = resp.getData();
        //如果没有周计划，则显示没有周计划的界面
        if (list == null || list.size() == 0) {
            binding.weekPlanShow.setVisibility(View.GONE);
            binding.noWeekPlanShow.setVisibility(View.VISIBLE);
        } else {
            // Rows are appended in server order, which is expected to match their serial numbers.
            itemList.addAll(list);
        }
    }

    /**
     * Response type for the code 24 request. Its class alone routes it to
     * scheduleWorkLookUserResp.
     */
    private static class ScheduleLookUserResp extends ApiResult<List<ScheduleLookUser>> {

    }

    /**
     * Response for one saved conclusion. It carries the row index set before posting.
     */
    private static class ItemIndexResp extends ApiResult<AddWeekReportViewModel> {

        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Response type for the week item list, delivered to weekWorkListResp.
     */
    private static class WeekWorkListResp extends ApiResult<List<AddWeekReportViewModel>> {

    }
}
