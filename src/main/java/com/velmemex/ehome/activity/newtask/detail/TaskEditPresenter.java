/*
 * Lets the user edit a task's title, remark, start and end times, and answer a delay request, from
 * the detail screen. Clicks arrive in actionViewModel: the time fields record in progressCount
 * which value is being picked, switch the toolbar into edit mode and open a SublimePickerDialog
 * whose result comes back to onDateTimeSet and is written into taskDetail. The OK button compares
 * the edited values with originalTitle, remarkText, startTime and endTime and posts a code 9
 * TaskEvent when something changed; delay answers post code 12 events. Responses arrive through
 * main-thread EventBus subscribers keyed by private ApiResult subclasses, and the update and delay
 * handlers refetch the job and its detail.
 */
package com.velmemex.ehome.activity.newtask.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.newtask.TaskDetailPresenter;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.model.Error;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.view.dialog.SublimePickerDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.i.a.KeyboardUtils;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskEditPresenter extends TaskDetailPresenter
        implements SublimePickerDialog.DatePickerCallback, ModelAdapter.ViewModelListener {

    protected TaskEditPresenter() {
        super(null, null, null, null, null, null);
    }

    /**
     * Empty override: calling it on this presenter does nothing.
     */
    @Override
    public void initListViews() {

    }

    /**
     * v must be an EditText, since the cast throws otherwise. Focusability is switched on here
     * because setEditMode(false) switches it off for both inputs.
     */
    public void startEditing(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        KeyboardUtils.showKeyboard((EditText) v, activity);
        layoutBinding.titleText.setText("修改详细说明");
        setEditMode(true);
    }

    @Override
    public void onDateTimeSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
        // Hour and minute are not zero-padded: 9 h 5 min on the chosen date gives "<date> 9:5:00".
        String dateTime = "" + DateHelper.normalizeDate(selectedDate.toString()) + " " + hourOfDay + ":" + minute + ":00";
        String weekday;
        String time;
        String date;
        // the picker was opened for: 1 start time, 2 end time, 3 delay time
        switch (progressCount) {
            // Any other progressCount matches no case and leaves taskDetail unchanged.
            case 1:
                // For example, picking 18:0 on a day past the end makes the end that same 18:0:00,
                // while picking 9:0 makes it 17:30:00 on that day.
                if (DateHelper.compareDateTimes(dateTime, taskDetail.getEndTime()) > 0) {
                    // The new start time is after the end time: move the end time to 17:30 of the chosen day,
                    // or to the new start time when that is later
                    String startTime = "" + DateHelper.normalizeDate(selectedDate.toString()) + " " + 17 + ":" + 30 + ":00";
                    if (DateHelper.compareDateTimes(startTime, dateTime) < 0) {
                        startTime = dateTime;
                    }
                    taskDetail.setEndTime(startTime);
                    weekday = DateHelper.getWeekdayOfDateTime(startTime);
                    time = DateHelper.formatTimeString(startTime);
                    date = DateHelper.formatToMonthDay(startTime);
                    taskDetail.setEndDate(date);
                    taskDetail.setEndHour(time);
                    taskDetail.setEndWeek("（" + weekday + "）");
                }
                // The start is written on every case-1 pick, after any move of the end time.
                taskDetail.setStartTime(dateTime);
                weekday = DateHelper.getWeekdayOfDateTime(dateTime);
                time = DateHelper.formatTimeString(dateTime);
                date = DateHelper.formatToMonthDay(dateTime);
                taskDetail.setStartDate(date);
                taskDetail.setStartHour(time);
                taskDetail.setStartWeek("（" + weekday + "）");
                break;
            case 2:
                // An end equal to the start is accepted; a rejected pick only shows a toast, keeps
                // the old end time and leaves edit mode on.
                if (DateHelper.compareDateTimes(dateTime, taskDetail.getStartTime()) < 0) {
                    // The new end time is before the start time
                    Toast.makeText(activity.getApplicationContext(),
                            "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    taskDetail.setEndTime(dateTime);
                    weekday = DateHelper.getWeekdayOfDateTime(dateTime);
                    time = DateHelper.formatTimeString(dateTime);
                    date = DateHelper.formatToMonthDay(dateTime);
                    taskDetail.setEndDate(date);
                    taskDetail.setEndHour(time);
                    taskDetail.setEndWeek("（" + weekday + "）");
                }
                break;
            case 3:
                // Likewise a delay equal to the end time is accepted, and a rejected one changes
                // nothing in taskDetail.
                if (DateHelper.compareDateTimes(dateTime, taskDetail.getEndTime()) < 0) {
                    // the delay is earlier than the end Time
                    Toast.makeText(activity.getApplicationContext(), "延期时间不可小于结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    taskDetail.setDelayTime(dateTime);
                    weekday = DateHelper.getWeekdayOfDateTime(dateTime);
                    time = DateHelper.formatTimeString(dateTime);
                    date = DateHelper.formatToMonthDay(dateTime);
                    taskDetail.setDelayDate(date);
                    taskDetail.setDelayWeek("（" + weekday + "）");
                    taskDetail.setDelayHour(time);
                }
                break;
        }
    }

    /**
     * true swaps the toolbar for the edit bar. false restores the toolbar and moves focus to
     * topLayout.
     */
    void setEditMode(boolean isEditMode) {
        if (isEditMode) {
            // VISIBLE
            layoutBinding.cancelText.setVisibility(View.VISIBLE);
            layoutBinding.okText.setVisibility(View.VISIBLE);
            layoutBinding.titleText.setVisibility(View.VISIBLE);
            // GONE
            layoutBinding.backLayout.setVisibility(View.GONE);
            layoutBinding.tabIndicator.setVisibility(View.GONE);
            layoutBinding.moreRippleView.setVisibility(View.GONE);
            layoutBinding.attentionImage.setVisibility(View.GONE);
        } else {
            //取消键盘显示
            layoutBinding.titleText.setVisibility(View.GONE);
            layoutBinding.cancelText.setVisibility(View.GONE);
            layoutBinding.okText.setVisibility(View.GONE);
            // VISIBLE
            layoutBinding.backLayout.setVisibility(View.VISIBLE);
            layoutBinding.tabIndicator.setVisibility(View.VISIBLE);
            layoutBinding.moreRippleView.setVisibility(View.VISIBLE);
            layoutBinding.attentionImage.setVisibility(View.VISIBLE);
            // Focus moves to topLayout before both inputs lose focusability, then the keyboard is
            // hidden from each, so no input keeps it open.
            layoutBinding.topLayout.requestFocus();
            // The inputs stay unfocusable until startEditing or TitleEditListener make them
            // focusable again.
            binding.expandableContent.getEdittext().setFocusable(false);
            binding.titleInput.setFocusable(false);
            KeyboardUtils.hideKeyboard(binding.titleInput, activity);
            KeyboardUtils.hideKeyboard(binding.expandableContent.getEdittext(), activity);
        }
    }

    /**
     * Opens the date-time picker preset from dateText. This presenter is set as the callback
     * before show, so the pick reaches onDateTimeSet, where progressCount, set by the caller
     * beforehand, selects the field.
     */
    private void requestTaskOperators(String dateText) {
        SublimePickerDialog pickerFrag = new SublimePickerDialog();
        SublimeOptions options = new SublimeOptions();
        DateHelper.initPickerOptions(options, dateText);
        options.setDisplayOptions(3);
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(true, options);
        Bundle bundle = new Bundle();
        pickerFrag.setCallback(this);
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(activity.getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    @Override
    public void actionViewModel(View view, ModelAdapter mAdapter, int position) {
        // Until the detail has loaded an id, every click is ignored, including the superclass's
        // handling.
        if (TextUtils.isEmpty(taskDetail.getId())) {
            // 没有获取到详情页面
            return;
        }
        super.actionViewModel(view, mAdapter, position);
        switch (view.getId()) {
            // Start and end can be changed only when the check state is neither "2" nor "5" and
            // isHasDelayAndCreate is false; a null check state would throw.
            case R.id.item_task_details_start_time_date_container:
                // 点击开始时间-调用dialog
                if (!taskDetail.getCheckState().equals("2") && !taskDetail.getCheckState().equals("5") && !taskDetail.isHasDelayAndCreate()) {
                    progressCount = 1;
                    taskDetail.setLastStartTime(taskDetail.getStartTime());
                    layoutBinding.titleText.setText("修改开始时间");
                    setEditMode(true);
                    requestTaskOperators(taskDetail.getStartTime());
                }
                break;
            case R.id.item_task_details_end_time_date_container:
                // 点击结束时间-调用dialog
                if (!taskDetail.getCheckState().equals("2") && !taskDetail.getCheckState().equals("5") && !taskDetail.isHasDelayAndCreate()) {
                    progressCount = 2;
                    taskDetail.setLastEndTime(taskDetail.getEndTime());
                    layoutBinding.titleText.setText("修改结束时间");
                    setEditMode(true);
                    requestTaskOperators(taskDetail.getEndTime());
                }
                break;
            // Agreeing and refusing differ only in the pair passed to sendDelayApply: "2" with its
            // label, or "3" with its label.
            case R.id.item_task_details_delay_apply_ok:
                sendDelayApply("2", "同意");
                break;
            case R.id.item_task_details_delay_apply_cancel:
                sendDelayApply("3", "不同意");
                break;
            // When the text is expanded and still has hidden text, the click goes to the view's
            // own expand handling; otherwise, expanded or collapsed, editing starts if the check
            // state is neither "2" nor "5".
            case R.id.expandable_text:
                // 修改详细说明
                if (binding.expandableContent.isExpanded()) {
                    if (binding.expandableContent.hasHiddenText()) {
                        binding.expandableContent.onClick(view);
                    } else {
                        if ((!taskDetail.getCheckState().equals("2"))
                                && (!taskDetail.getCheckState().equals("5"))) {
                            startEditing(view);
                        }
                    }
                } else {
                    if ((!taskDetail.getCheckState().equals("2"))
                            && (!taskDetail.getCheckState().equals("5"))) {
                        startEditing(view);
                    }
                }
                break;
            // 任务编辑的控制栏
            case R.id.newtask_activity_task_main_cancel:
                setEditMode(false);
                break;
            case R.id.newtask_activity_task_main_ok:
                // The remark is copied from the input first so the comparison below sees the
                // edited text.
                taskDetail.setRemark(binding.expandableContent.getEdittext().getText().toString());
                Logger.debug("CraetePresenter：currentStartTime:" + startTime + "StartTime:" + taskDetail.getStartTime());
                // When title, remark, start and end all match the values held before editing, a
                // not-modified toast appears and edit mode ends without a request.
                if (originalTitle.equals(taskDetail.getTitle())
                        && remarkText.equals(taskDetail.getRemark())
                        && startTime.equals(taskDetail.getStartTime())
                        && endTime.equals(taskDetail.getEndTime())) {
                    if (originalTitle.equals(taskDetail.getTitle())) {
                        Toast.makeText(activity.getApplicationContext(),
                                "并未修改任务标题", Toast.LENGTH_SHORT).show();
                        setEditMode(false);
                    } else if (remarkText.equals(taskDetail.getRemark())) {
                        Toast.makeText(activity.getApplicationContext(),
                                "并未修改任务内容", Toast.LENGTH_SHORT).show();
                        setEditMode(false);
                    } else if (startTime.equals(taskDetail.getStartTime())) {
                        Toast.makeText(activity.getApplicationContext(),
                                "并未修改任务开始时间", Toast.LENGTH_SHORT).show();
                        setEditMode(false);
                    } else if (endTime.equals(taskDetail.getEndTime())) {
                        Toast.makeText(activity.getApplicationContext(),
                                "并未修改任务结束时间", Toast.LENGTH_SHORT).show();
                        setEditMode(false);
                    }
                } else {
                    // An empty title keeps edit mode on and sends nothing; otherwise edit mode
                    // ends and the update is posted, with jobUpdateResp refreshing afterwards.
                    if ("".equals(taskDetail.getTitle())) {
                        Toast.makeText(activity.getApplicationContext(), "请填写标题", Toast.LENGTH_SHORT).show();
                    } else {
                        Logger.debug("CraetePresenter：currentStartTime:" + startTime + "StartTime:" + taskDetail.getStartTime());
                        binding.expandableContent.onClick(view);
                        setEditMode(false);
                        loadTaskData();
                    }
                }
                break;
            case R.id.newtask_activity_task_main_more:
                // Only check state "2" gets feedback here; other states do nothing.
                if ("2".equals(taskDetail.getCheckState())) {
                    Toast.makeText(activity.getApplicationContext(), "无可用操作", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Posts the edited task as a code 9 TaskEvent: id as source type, getProject() as deadline
     * text, remark as memo, title as source, getProjectId() as urgency, end time as label and
     * start time as alias. The JobUpdateResponse detail matches jobUpdateResp's parameter type.
     */
    private void loadTaskData() {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setSourceType(taskDetail.getId());
        taskEvent.setDeadlineText(taskDetail.getProject());
        taskEvent.setMemo(taskDetail.getRemark());
        taskEvent.setSource(taskDetail.getTitle());
        taskEvent.setUrgency(taskDetail.getProjectId());
        taskEvent.setLabel(taskDetail.getEndTime());
        taskEvent.setAlias(taskDetail.getStartTime());
        taskEvent.setDetail(new JobUpdateResponse());
        taskEvent.setCode(9);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * Does not read the response's error; it toasts success and refetches the job and its detail
     * by id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobUpdateResp(JobUpdateResponse response) {
        Toast.makeText(activity.getApplicationContext(), "修改任务成功", Toast.LENGTH_SHORT).show();
        requestJob(taskDetail.getId());
        requestJobDetail(taskDetail.getId());
    }

    /**
     * Posts a code 12 TaskEvent with the answer code as sequence, its label as path, getDelayId()
     * as reference, the user id as task name and userName as task id.
     */
    private void sendDelayApply(String requestSequence, String requestPath) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setSequence(requestSequence);
        taskEvent.setPath(requestPath);
        taskEvent.setCode(12);
        taskEvent.setReference(taskDetail.getDelayId());
        taskEvent.setTaskName(MyApp.userId);
        taskEvent.setTaskId(userName);
        taskEvent.setDetail(new DelayCheckResponse());
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * The delay flags are cleared locally first, so taskDetail no longer reports a delay while the
     * refetch runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delayCheckResp(DelayCheckResponse response) {
        taskDetail.setHasDelay(false);
        taskDetail.setHasDelayAndCreate(false);
        taskDetail.setShowApplicantReason(false);
        requestJob(taskDetail.getId());
        requestJobDetail(taskDetail.getId());
    }

    /**
     * Only the error whose message is SER_EXEC_FAIL.NO_EXECUTE_JOB_STATE shows a toast, saying a
     * completed but unreviewed job cannot be deleted; other errors are silent. Success toasts,
     * sets RESULT_OK and finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delJobResp(DeleteJobResponse response) {
        Error error = response.getError();
        if (error != null) {
            if ("SER_EXEC_FAIL.NO_EXECUTE_JOB_STATE".equals(error.getMsg())) {
                Toast.makeText(activity, "完成但未审核的不可删除", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    /**
     * Empty subclasses that give each response its own type for EventBus to route by.
     */
    private static class JobUpdateResponse extends ApiResult<Object> {

    }

    private static class DelayCheckResponse extends ApiResult<Object> {
    }

    private static class DeleteJobResponse extends ApiResult<Object> {
    }

    /**
     * presenter must be set before the first click. The title becomes editable with the cursor at
     * its end, under the same check-state rule as the remark.
     */
    static class TitleEditListener implements View.OnClickListener {
        TaskEditPresenter presenter;

        @Override
        public void onClick(View v) {
            if (!presenter.taskDetail.getCheckState().equals("2") && !presenter.taskDetail.getCheckState().equals("5")) {
                presenter.binding.titleInput.setFocusable(true);
                presenter.binding.titleInput.setFocusableInTouchMode(true);
                presenter.binding.titleInput.requestFocus();
                presenter.binding.titleInput.setSelection(presenter.binding.titleInput.length());
                presenter.layoutBinding.titleText.setText("修改标题");
                presenter.setEditMode(true);
            }
        }
    }
}
