/*
 * Runs the task detail screen's progress-submit and delay-request flows. actionViewModel reacts to
 * button clicks by changing state flags on the shared taskDetail and opening confirmation sheets,
 * a date-time picker or a reason prompt. The send methods then post TaskEvent requests, wrapped by
 * GEvent.Builder, to the default EventBus. Each request carries an empty ApiResult subclass as its
 * detail, and the @Subscribe method for that type runs on the main thread, updates taskDetail and
 * reloads data through requestJob, requestJobDetail and requestDelayList. A progress update
 * rejected because of a pending delay leads to a cancel prompt, and a successful cancel submits
 * the progress again.
 */
package com.velmemex.ehome.activity.newtask.detail;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.newtask.TaskDetailPresenter;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.model.ApplyDelay;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.view.dialog.SublimePickerDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.then.manager.core.GEvent;

import java.text.ParseException;

import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailFragment extends TaskDetailPresenter implements SublimePickerDialog.DatePickerCallback, ModelAdapter.ViewModelListener {

    /**
     * Like TaskDetailBaseFragment, this passes null for all six presenter constructor arguments.
     */
    protected TaskDetailFragment() {
        super(null, null, null, null, null, null);
    }

    /**
     * Left empty because this fragment builds no list views of its own.
     */
    @Override
    public void initListViews() {

    }

    private static class ApplyDelayEvent extends ApiResult<ApplyDelay> {
    }

    private static class UpdateProgressEvent extends ApiResult<Object> {
    }

    private static class DelayEvent extends ApiResult<Object> {
    }

    private static class CancelDelayEvent extends ApiResult<Object> {
    }

    /**
     * Posts request code 10 with the pending delay's id as its reference. The only caller passes a
     * DelayEvent as the detail, which is the type delayResp subscribes to.
     */
    private void sendDelayCancel(ApiResult result) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(10);
        taskEvent.setDetail(result);
        taskEvent.setReference(taskDetail.getDelayId());
        org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * Posts request code 7. The task id, principal, project id and organisation id go into
     * sourceType, kind, note and serial. Scope carries the chosen delay time, createUser carries
     * the reason text and title carries the app token.
     */
    private void sendDelayApply(String scope, String createUser) {

        String orgId = taskDetail.getOrgId();
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setSourceType(taskDetail.getId());
        taskEvent.setKind(taskDetail.getPrincipal());
        taskEvent.setNote(taskDetail.getProjectId());
        taskEvent.setCreateUser(createUser);
        taskEvent.setSerial(orgId);
        taskEvent.setScope(scope);
        taskEvent.setTitle(MyApp.token);
        taskEvent.setCode(7);
        taskEvent.setDetail(new ApplyDelayEvent());
        org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(taskEvent));

    }

    private void sendProgressUpdate(boolean on930) {
        // Nothing is posted when the progress description is empty.
        if (!TextUtils.isEmpty(taskDetail.getProgressDes())) {
            TaskEvent taskEvent = new TaskEvent();
            taskEvent.setSourceType(taskDetail.getId());
            if (on930) {
                // Unfinished child tasks: progress stays just below completion
                taskEvent.setLevel(99);
            } else {
                // getJobType must not be null. For type "1" the progress string must parse as an
                // integer, so "40" sends level 40. Any job type other than "1" or "2" leaves the
                // level unset.
                if (taskDetail.getJobType().equals("1")) {
                    taskEvent.setLevel(Integer.parseInt(taskDetail.getProgress()));
                } else if (taskDetail.getJobType().equals("2")) {
                    taskEvent.setLevel(100);
                }

            }
            taskEvent.setDetail(new UpdateProgressEvent());
            taskEvent.setGroup(taskDetail.getProgressDes());

            // workHour is parsed only as a check. If it or the selected added hours is null or
            // fails to parse, the hours fall back to "0.0"; a valid value of "2" is sent as "2.0".
            try {
                Float.valueOf(taskDetail.getWorkHour());
                taskEvent.setGroupName("" + Float.valueOf(taskDetail.getSelectedAddHour()));
            } catch (Exception e) {
                e.printStackTrace();
                taskEvent.setGroupName(0.0 + "");
            }

            // Code 6 marks a progress update, and the UpdateProgressEvent detail routes its result
            // to updateProgressResp.
            taskEvent.setCode(6);
            org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(taskEvent));
        }

    }

    /**
     * Shows a bottom sheet asking the user to confirm a final submit, after which progress and
     * attachments can no longer be updated. Only the commit item sends the progress, with on930
     * false.
     */
    public void loadTaskData() {
        new com.cocosw.bottomsheet.BottomSheet.Builder(activity).title("提交后不能再更新进度/附件，确定提交？").sheet(R.menu.menu_task_commit).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.commit: {
                        sendProgressUpdate(false);
                    }
                    break;
                }
            }
        }).show();

    }

    /**
     * Handles the delay application result without checking its error. It clears the add-hours
     * button status, sets the main button status and reloads the job, its detail and the delay
     * list.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void applyDelayResp(ApplyDelayEvent event) {
        taskDetail.setAddHoursButtonStatus(false);
        taskDetail.setMainButtonStatus(true);
        ApplyDelay data = event.getData();
        requestJob(taskDetail.getId());
        requestJobDetail(taskDetail.getId());
        requestDelayList();

    }

    /**
     * Opens a date-and-time picker seeded from the current delay time. Because this fragment is
     * registered as the callback, the chosen value arrives in onDateTimeSet.
     */
    private void requestTaskOperators(String delayTime) {
        SublimePickerDialog pickerDialog = new SublimePickerDialog();
        SublimeOptions sublimeOptions = new SublimeOptions();

        DateHelper.initPickerOptions(sublimeOptions, delayTime);
        sublimeOptions.setDisplayOptions(
                SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);

        android.support.v4.util.Pair sublime = new android.support.v4.util.Pair<>(true, sublimeOptions);

        Bundle bundle = new Bundle();
        pickerDialog.setCallback(this);
        // Only the options half of the pair is read, and it is stored under the key the picker
        // dialog is given as SUBLIME_OPTIONS.
        bundle.putParcelable("SUBLIME_OPTIONS", (Parcelable) sublime.second);
        pickerDialog.setArguments(bundle);
        pickerDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerDialog.show(activity.getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Builds a com.o.a.d_2 with the text 请填写延期理由 (fill in the delay reason). Its callback receives
     * a string and sends the delay application, paired with the stored delay time, only when that
     * string is non-empty; otherwise it shows a toast.
     */
    private void requestJobProgressHistory() {
        com.o.a.d_2 dialog = new com.o.a.d_2(activity);
        dialog.b("请填写延期理由");
        dialog.a(Color.parseColor("#ffffff"));
        dialog.b(common.ui.util.res.ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
        dialog.a("确定", new com.o.a.d_2.b_2() {
            @Override
            public void a(String txt) {
                if (!TextUtils.isEmpty(txt)) {
                    sendDelayApply(taskDetail.getDelayTime(), txt);
                } else {
                    Toast.makeText(activity, "延期理由不为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.a(true);
        dialog.b();

    }

    /**
     * Warns that submitting will cancel a pending, unapproved delay application. Confirming posts
     * the cancel request, and a successful cancel handled in delayResp submits the progress again.
     */
    private void requestJobRelatedData() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("当前任务有未审批的延期申请，继续提交将取消延期申请");

        builder.setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendDelayCancel(new TaskDetailFragment.DelayEvent());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Tells the user that subtasks are unfinished; dismissing the message turns the
     * update-progress button back on.
     */
    private void requestAddFollow() {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
        builder.setMessage("有子任务未完成");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                taskDetail.setUpdateProgressButton(true);
            }
        });
        builder.show();
    }

    @Override
    public void onDateTimeSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) throws ParseException {
        String date = DateHelper.formatSelectedDate(selectedDate.toString());
        // Hour and minute are not zero-padded, so 9:05 on a given date gives "<date> 9:5:00".
        String delayTime = date + " " + hourOfDay + ":" + minute + ":" + "00";

        // A time earlier than the task end time is rejected and leaves the stored delay untouched.
        // An equal or later time is stored along with its derived date, hour and weekday, with the
        // weekday wrapped in full-width parentheses.
        if (DateHelper.compareDate(delayTime, taskDetail.getEndTime()) < 0) {
            Toast.makeText(activity.getApplicationContext(), "延期时间不可小于结束时间", Toast.LENGTH_SHORT).show();
        } else {
            taskDetail.setDelayTime(delayTime);
            String week = DateHelper.getWeek(delayTime);
            String delayHour = DateHelper.getHour(delayTime);
            String delayDate = DateHelper.getDate(delayTime);
            taskDetail.setDelayDate(delayDate);
            taskDetail.setDelayWeek("（" + week + "）");
            taskDetail.setDelayHour(delayHour);
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void delayResp(DelayEvent event) {

        com.velmemex.ehome.model.Error error = event.getError();
        // Only a successful cancel submits the progress again; an error is ignored here.
        if (error == null) {
            sendProgressUpdate(false);
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelDelayResp(CancelDelayEvent event) {

        // Clears the local delay display before reloading the job, its detail and the delay list.
        taskDetail.setHasDelay(false);
        taskDetail.setDelayWeek(null);
        taskDetail.setDelayHour(null);
        taskDetail.setDelayDate(null);

        requestJob(taskDetail.getId());
        requestJobDetail(taskDetail.getId());
        requestDelayList();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgressResp(UpdateProgressEvent event) {
        // Set before the error check, so it applies to both outcomes.
        taskDetail.setAccumulateAndProgressDetail(true);

        com.velmemex.ehome.model.Error error = event.getError();
        if (error != null) {
            com.logging.core.Logger.log("Error:" + error.getMsg());
            // Errors are matched by their exact message text. Unfinished subtasks show a notice
            // and resubmit at level 99. An unchecked delay application asks whether to cancel it
            // and submit. Any other error is only logged.
            if ("SER_EXEC_FAIL.CHILDREN_JOB_UNFINISHED CONTENT:[ChildrenJobUnFinished]:has children job unfinished".equals(error.getMsg())) {
                requestAddFollow();
                sendProgressUpdate(true);
            } else if ("SER_EXEC_FAIL.DELAY_NOT_CHECK CONTENT:[DelayApplicationNotCheck]:delay application not check".equals(error.getMsg())) {

                requestJobRelatedData();

            }
        } else {
            // On success, reverses the button states set by the update-progress branch of
            // actionViewModel, then reloads the data.
            taskDetail.setUpdateProgressButton(true);
            taskDetail.setMainButtonStatus(true);
            taskDetail.setUpdateProgressButtonStatus(false);

            requestJob(taskDetail.getId());
            requestJobDetail(taskDetail.getId());
            requestDelayList();
        }

    }

    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int position) {
        super.actionViewModel(view, adapter, position);
        // Clicks are ignored until the task detail has an id.
        if (!TextUtils.isEmpty(taskDetail.getId())) {
            switch (view.getId()) {
                case R.id.newtask_activity_task_progress_update_progress: {
                    // getUpdateState must not be null. Entering edit mode saves the current
                    // progress into lastProgress so that the add-hour cancel branch can restore
                    // it.
                    if (taskDetail.getUpdateState().equals("更新进度")) {

                        taskDetail.setUpdateProgressButton(false);
                        taskDetail.setAccumulateAndProgressDetail(false);
                        taskDetail.setLastProgress(taskDetail.getProgress());
                        taskDetail.setMainButtonStatus(false);
                        taskDetail.setUpdateProgressButtonStatus(true);
                    }

                }
                break;
                case R.id.newtask_activity_task_main_more: {
                    // Only check state "1" offers operations. Its labels switch to cancelling the
                    // delay once a delay exists and the delay list has loaded.
                    if ("1".equals(taskDetail.getCheckState())) {

                        String[] items;
                        if (taskDetail.isHasDelay() && hasDelayLoaded) {
                            items = new String[]{"取消申请延期", "新建子任务"};
                        } else {
                            items = new String[]{"申请延期", "新建子任务"};
                        }

                    } else {
                        Toast.makeText(activity, "无可用操作", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
                case R.id.item_task_details_delay_time_date: {
                    // Handled only when no delay has been created and the clicked view, which must
                    // be a TextView, still shows the placeholder 选择时间 (choose time).
                    if (!taskDetail.isHasDelayAndCreate() && ((TextView) view).getText().toString().equals("选择时间")) {
                        progressCount = 3;
                        requestTaskOperators(taskDetail.getDelayTime());
                    }
                }
                break;
                case R.id.item_task_details_delay_cancel: {
                    // Discards the unsent delay choice locally; nothing is posted.
                    taskDetail.setDelayDate(null);
                    taskDetail.setDelayTime(null);
                    taskDetail.setDelayHour(null);
                    taskDetail.setDelayWeek(null);
                    taskDetail.setHasDelay(false);
                    taskDetail.setMainButtonStatus(true);
                    taskDetail.setAddHoursButtonStatus(false);
                }
                break;
                case R.id.item_task_details_delay_ok: {
                    // The reason prompt opens only after a delay time has been picked.
                    if (!TextUtils.isEmpty(taskDetail.getDelayTime())) {
                        requestJobProgressHistory();
                    }

                }
                break;
                case R.id.item_task_details_add_hour_cancel: {
                    taskDetail.setUpdateProgressButton(true);
                    taskDetail.setAccumulateAndProgressDetail(true);
                    taskDetail.setMainButtonStatus(true);
                    taskDetail.setUpdateProgressButtonStatus(false);
                    // Undoes the edit by restoring the progress saved when editing began.
                    taskDetail.setProgress(taskDetail.getLastProgress());
                }

                break;
                case R.id.item_task_details_hour_ok: {

                    // The confirmation sheet needs a progress description, which
                    // sendProgressUpdate also requires before it posts anything.
                    if (!TextUtils.isEmpty(taskDetail.getProgressDes())) {
                        loadTaskData();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "请填写进度描述", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            }
        }

    }
}
