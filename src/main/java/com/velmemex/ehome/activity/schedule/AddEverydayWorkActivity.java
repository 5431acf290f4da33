/*
 * Lets the user write one day's work report, submit it, and optionally name the people it is
 * submitted to. Every server or local database operation is posted on the EventBus as a GEvent
 * carrying one of the nested ApiResult subclasses as its response. Each reply is handled by the
 * @Subscribe method that takes that response class. On submit, the steps run confirmSubmit,
 * submitDayWork, addDayWorkResp, then sendWorkUserRequest when members are chosen. After that come
 * addScheduleWorkUserResp, deleteSubmitMembers and deleteScheduleSubmitMembersResp, which saves
 * the selection locally again and finishes. The typed texts, the fetched task text and the member
 * list live in fields shared by the listeners, the save check and the submit step.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ScheduleAddEveryDayWorkBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback.AddEveryDayWorkTaskConverter;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.db.ScheduleSubmitMembers;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddEveryDayWorkTaskViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.widget.dialog.ConfirmDialog;
import com.then.manager.core.GEvent;
import common.ui.util.res.ResourceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddEverydayWorkActivity extends BaseActivity {
    /**
     * Backing list of the RecyclerView through listViewModel; it is replaced by the tasks from the
     * one-key update reply.
     */
    public ObservableList<Observable> items = new ObservableArrayList<>();
    private ScheduleAddEveryDayWorkBinding binding;
    private ListViewModel listViewModel;
    /**
     * Day being reported, read from the intent; used as the submission date and as the prefix of
     * the one-key query range.
     */
    private String currentDate = "";
    private String weekDay = "";
    /**
     * Defaults to true when the extra is absent; on a work day the second input is shown, required
     * on save and sent with the submission.
     */
    private boolean isWorkDay = true;
    /**
     * Built only when the submit dialog is confirmed, as taskUpdateText followed by taskInput.
     */
    private String submitContent = "";
    private String taskInput = "";
    /**
     * HTML built from the one-key update tasks; stays empty until that query returns at least one
     * task.
     */
    private String taskUpdateText = "";
    /**
     * Mirrors the text of tomorrowWorkEditText.
     */
    private String remarkInput = "";
    /**
     * Filled from the local cache on open or from the member picker, then used for display, for
     * the submitter request and for re-saving.
     */
    private List<ChooseMemberViewModel> selectedMembers = new ArrayList<>();

    // 发送所选提交人.
    private void sendWorkUserRequest(List<String> selectedMembers) {
        // Code 21 with type "D" sends the member ids for currentDate; its ScheduleWorkUserResp
        // reply continues in addScheduleWorkUserResp.
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(21);
        scheduleEvent.setToken(MyApp.token);
        scheduleEvent.setDate(currentDate);
        scheduleEvent.setType("D");
        scheduleEvent.setUserIds(selectedMembers);
        scheduleEvent.setResponse(new ScheduleWorkUserResp());
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    // 设置点击和输入监听.
    private void setTranslucentStatus() {
        // All four clickable views route through actionViewModel with no model, which then
        // switches on the view id.
        binding.aKeyUpdateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.saveText.setOnClickListener(new View.OnClickListener() {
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
        binding.todayWorkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so the save and back checks can read it without reading
                // the view.
                taskInput = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.tomorrowWorkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tomorrow field feeds remarkInput, which submitDayWork sends as the parent id
                // on work days.
                remarkInput = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 读取上个页面传递过来的数据.
    private void readIntentExtras() {
        currentDate = getIntent().getStringExtra("intent_key_current_date");
        // A missing extra counts as a work day.
        isWorkDay = getIntent().getBooleanExtra("intent_key_is_work_day", true);
        weekDay = DateHelper.getWeekdayChinese(currentDate);
    }

    // 显示页面上端日期.
    private void showDateHeader() {
        String temp = DateHelper.formatYearMonthDay(currentDate);
        binding.titleDateText.setText(weekDay + " " + temp);
        // Only a work day shows the tomorrow section, matching the save check that requires
        // remarkInput only then.
        if (isWorkDay) {
            binding.tomorrowWorkLayout.setVisibility(View.VISIBLE);
            binding.tomorrowTitleText.setVisibility(View.VISIBLE);
        } else {
            binding.tomorrowWorkLayout.setVisibility(View.GONE);
            binding.tomorrowTitleText.setVisibility(View.GONE);
        }
    }

    // 查询每日待办事项一键更新的事项.
    private void queryDayWorkTasks() {
        // The query covers the whole day: for a date D the range runs from "D 00:00:00" to "D
        // 23:59:59".
        String beginDate = currentDate + " 00:00:00";
        String endDate = currentDate + " 23:59:59";
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(5);
        // The range bounds ride in the roomName and batchNo fields of the event.
        scheduleEvent.setRoomName(beginDate);
        scheduleEvent.setBatchNo(endDate);
        scheduleEvent.setConverter(new AddEveryDayWorkTaskConverter());
        scheduleEvent.setToken(MyApp.token);
        scheduleEvent.setResponse(new DayWorkTaskListResp());
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    // 提交今日任务.
    private void submitDayWork() {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(4);
        // submitContent must be set before this call; the confirm button of confirmSubmit sets it
        // just before.
        scheduleEvent.setSourceId(submitContent);
        // 是工作日就上传备注信息.
        if (isWorkDay) {
            // On a non-work day the parent id is left unset.
            scheduleEvent.setParentId(remarkInput);
        }
        scheduleEvent.setToken(MyApp.token);
        scheduleEvent.setDate(currentDate);
        scheduleEvent.setResponse(new AddDayWorkResp());
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    // 取消前确认对话框.
    private void confirmDiscard() {
        ConfirmDialog mConfirmDialog = new ConfirmDialog(AddEverydayWorkActivity.this)
                .setTitle("取消将丢失正在编辑的内容，是否取消?")
                .setTitleBackgroundColor(ResourceHelper.getColor(R.color.common_dialog_top_color))
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete reply also runs deleteScheduleSubmitMembersResp, which saves
                        // selectedMembers again and sets RESULT_OK.
                        deleteSubmitMembers();
                        finish();
                    }
                }).setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        mConfirmDialog.setCancelable(true);
        mConfirmDialog.show();
    }

    // 提交前确认对话框.
    private void confirmSubmit() {
        ConfirmDialog mConfirmDialog = new ConfirmDialog(AddEverydayWorkActivity.this)
                .setTitle("提交后不可修改，确认提交?")
                .setTitleBackgroundColor(ResourceHelper.getColor(R.color.common_dialog_top_color))
                .setPositiveButton("提交", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fetched task text comes first, then the typed text, with no separator:
                        // "A" and "B" give "AB".
                        submitContent = taskUpdateText + taskInput;
                        submitDayWork();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        mConfirmDialog.setCancelable(true);
        mConfirmDialog.show();
    }

    // 显示已选择提交人.
    private void showSelectedMembers() {
        StringBuilder builder = new StringBuilder();
        // Joins names with commas and no trailing comma: names A and B show "A,B", and an empty
        // list shows an empty string.
        for (int i = 0; i < selectedMembers.size(); i++) {
            builder.append(selectedMembers.get(i).getUserName());
            if (i != (selectedMembers.size() - 1)) {
                builder.append(",");
            }
        }
        binding.chooseStaffNameText.setText(builder.toString());
    }

    // 删除本地缓存的提交人.
    private void deleteSubmitMembers() {
        // Matches the cached rows of the current user on the current service side, the same filter
        // queryScheduleSubmitMembers reads with.
        WhereBuilder deleteBuilder = WhereBuilder.create(
                ScheduleSubmitMembers.class)
                .equals("selfId", MyApp.userId)
                .andEquals("switchService", MyApp.serviceSide);
        DbEvent deleteMembers = new DbEvent(ScheduleSubmitMembers.class);
        deleteMembers.setCode(9);
        deleteMembers.setResponse(new DeleteMembersResp());
        deleteMembers.setWhereBuilder(deleteBuilder);
        EventBus.getDefault().post(GEvent.Builder(deleteMembers));
    }

    // 保存操作.
    private void saveSubmitMembers() {
        List<ScheduleSubmitMembers> temps = new ArrayList<>();
        for (ChooseMemberViewModel member : selectedMembers) {
            ScheduleSubmitMembers submitMembers = new ScheduleSubmitMembers();
            submitMembers.setSelfId(MyApp.userId);
            submitMembers.setSwitchService(MyApp.serviceSide);
            // Each call gives every row a new random id, so the same member saved in two calls
            // gets two different ids.
            String temp = UUID.randomUUID().toString();
            submitMembers.setScheduleSubmitMemberId(temp);
            submitMembers.setUserId(member.getUserId());
            submitMembers.setUserName(member.getUserName());
            temps.add(submitMembers);
        }
        // With no members, nothing is posted.
        if (temps.size() == 0) {
            return;
        }
        DbEvent scheduleSubmitMembers = new DbEvent(ScheduleSubmitMembers.class);
        scheduleSubmitMembers.setCode(2);
        scheduleSubmitMembers.setDataList(temps);
        EventBus.getDefault().post(GEvent.Builder(scheduleSubmitMembers));
    }

    // 本地查询操作.
    private void queryScheduleSubmitMembers() {
        // Reads back the rows written by saveSubmitMembers for this user and service side; the
        // reply goes to queryScheduleSubmitMembersResp.
        QueryBuilder<ScheduleSubmitMembers> builder = new QueryBuilder<ScheduleSubmitMembers>(
                ScheduleSubmitMembers.class)
                .where("selfId=?", MyApp.userId)
                .whereAnd("switchService=?", MyApp.serviceSide);
        DbEvent queryMembers = new DbEvent(ScheduleSubmitMembers.class);
        queryMembers.setCode(5);
        queryMembers.setResponse(new QueryMembersResp());
        queryMembers.setQueryBuilder(builder);
        EventBus.getDefault().post(GEvent.Builder(queryMembers));
    }

    @Override
    public void actionViewModel(View view, ModelAdapter m, int position) {
        super.actionViewModel(view, m, position);
        switch (view.getId()) {
            // 点击一键更新事项.
            case R.id.activity_add_every_day_tv_a_key_update:
                queryDayWorkTasks();
                break;

            // 点击返回按钮.
            case R.id.activity_add_every_day_work_tv_back:
                // Leaves without a prompt only when all three texts are empty; otherwise the
                // discard dialog asks first.
                if (taskInput.isEmpty()
                        && taskUpdateText.isEmpty()
                        && remarkInput.isEmpty()) {
                    deleteSubmitMembers();
                    finish();
                } else {
                    confirmDiscard();
                }
                break;

            // 点击保存按钮.
            case R.id.activity_add_every_day_work_tv_title_save:
                if (isWorkDay) {
                    // On a work day, one of the two task texts and the remark are both needed: a
                    // typed task "x" with an empty remark is refused.
                    if ((taskInput.isEmpty() && taskUpdateText.isEmpty()) || remarkInput.isEmpty()) {
                        Toast.makeText(AddEverydayWorkActivity.this, "请填写任务", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // On other days only one task text is needed, since the remark field is
                    // hidden.
                    if (taskInput.isEmpty() && taskUpdateText.isEmpty()) {
                        Toast.makeText(AddEverydayWorkActivity.this, "请填写任务", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                confirmSubmit();
                break;

            // 选择提交人.
            case R.id.activity_add_every_day_rl_please_submit:
                // The current user is hidden from the picker; the choice returns in
                // onActivityResult under request code 155.
                ArrayList<String> notShowIds = new ArrayList<>();
                notShowIds.add(MyApp.userId);
                Intent intent = new Intent(getApplicationContext(), ChooseMembersActivity.class);
                intent.putStringArrayListExtra("not_show_ids", notShowIds);
                startActivityForResult(intent, 155);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addScheduleWorkUserResp(ScheduleWorkUserResp scheduleWorkUserResp) {
        // Once the submitters are sent, the local cache is cleared; the delete reply then stores
        // the current selection again and closes with RESULT_OK.
        deleteSubmitMembers();
    }

    // 接收本地查询操作到的数据.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryScheduleSubmitMembersResp(QueryMembersResp queryMembersResp) {
        List<ScheduleSubmitMembers> temp = queryMembersResp.getData();
        // Replaces the selection with the cached rows, so members saved by saveSubmitMembers
        // reappear on open.
        selectedMembers.clear();
        for (ScheduleSubmitMembers schedule : temp) {
            ChooseMemberViewModel m = new ChooseMemberViewModel();
            m.setUserId(schedule.getUserId());
            m.setUserName(schedule.getUserName());
            selectedMembers.add(m);
        }
        showSelectedMembers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteScheduleSubmitMembersResp(DeleteMembersResp response) {
        // Reached from the back, discard and submit paths alike; each one re-saves the current
        // selection and closes with RESULT_OK.
        saveSubmitMembers();
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDayWorkResp(AddDayWorkResp addDayWorkResp) {
        // With no chosen members the submit ends here; otherwise their ids are sent, and the steps
        // continue in addScheduleWorkUserResp.
        if (selectedMembers.size() == 0) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
            return;
        }
        List<String> temps = new ArrayList<>();
        for (ChooseMemberViewModel model : selectedMembers) {
            temps.add(model.getUserId());
        }
        sendWorkUserRequest(temps);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addEveryDayWorkTaskListResp(DayWorkTaskListResp dayWorkTaskListResp) {
        List<AddEveryDayWorkTaskViewModel> temps = dayWorkTaskListResp.getData();
        // Null or empty data hides both the list and the one-key button; with data only the button
        // is hidden and items are replaced.
        if (temps == null || temps.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.aKeyUpdateText.setVisibility(View.GONE);
            Toast.makeText(AddEverydayWorkActivity.this, "当日没有任务更新", Toast.LENGTH_SHORT).show();
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.aKeyUpdateText.setVisibility(View.GONE);
            items.clear();
            items.addAll(temps);

            StringBuilder builder = new StringBuilder();
            for (AddEveryDayWorkTaskViewModel model : temps) {
                // Each task becomes three HTML lines: the project name with a bullet, then content
                // and description each indented by a non-breaking space, then a blank line. A task
                // " P " / "C" / "D" yields "• P<br /><span>&nbsp;</span>C<br
                // /><span>&nbsp;</span>D<br /><br />".
                builder.append("• " + model.getWorkProjectName().trim() + "<br />");
                builder.append("<span>&nbsp;</span>" + model.getWorkContent().trim() + "<br />");
                builder.append("<span>&nbsp;</span>" + model.getWorkDescribe().trim() + "<br /><br />");
            }
            // Replaces any earlier fetched text instead of appending to it.
            taskUpdateText = builder.toString();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the selection as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 155:
                // The picker returns the full new selection, which replaces the old one.
                List<ChooseMemberViewModel> temps = data.getParcelableArrayListExtra("choosed_members");
                selectedMembers.clear();
                selectedMembers.addAll(temps);
                showSelectedMembers();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button in actionViewModel.
        if (taskInput.isEmpty() && taskUpdateText.isEmpty() && remarkInput.isEmpty()) {
            deleteSubmitMembers();
            finish();
        } else {
            confirmDiscard();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before any request is posted so that the replies reach this subscriber.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_add_every_day_work);
        // Extras must be read before showDateHeader, which formats currentDate and weekDay.
        readIntentExtras();
        showDateHeader();
        setTranslucentStatus();
        listViewModel = new ListViewModel(items, R.layout.schedule_item_add_every_day_work_task);
        listViewModel.setLayoutManager((LinearLayoutManager) me.b.a.k.a().b(
                getApplicationContext()));
        binding.setViewModel(listViewModel);
        binding.executePendingBindings();
        // Restores the cached members once the binding exists, since showSelectedMembers writes to
        // it.
        queryScheduleSubmitMembers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that replies arriving after destruction are not delivered here.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Each nested response class exists so the EventBus can route a reply to exactly one handler
     * by its type.
     */
    private static class DayWorkTaskListResp extends ApiResult<List<AddEveryDayWorkTaskViewModel>> {
    }

    private static class AddDayWorkResp extends ApiResult<Object> {
    }

    private static class QueryMembersResp extends ApiResult<List<ScheduleSubmitMembers>> {
    }

    private static class DeleteMembersResp extends ApiResult<Object> {
    }

    private static class ScheduleWorkUserResp extends ApiResult<Object> {
    }
}
