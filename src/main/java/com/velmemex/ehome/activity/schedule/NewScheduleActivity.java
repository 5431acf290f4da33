/*
 * Screen for writing a new schedule note, or for viewing, editing and deleting an existing one;
 * the intent's "type" extra picks the mode (0 new, 1 existing, identified by "schedule_id"). Every
 * server request is a ScheduleEvent with a numeric code (7 add, 8 detail, 9 delete, 10 update),
 * wrapped by GEvent and posted on the default EventBus. The main-thread subscribers below receive
 * objects of the same ApiResult subclasses that were set as each event's detail. startTime and
 * endTime hold "yyyy-MM-dd HH:mm:ss" strings shared by the picker callback, the label code and
 * both submit methods. isNew and editing decide what the two header buttons do.
 */
package com.velmemex.ehome.activity.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.velmemex.ehome.databinding.ScheduleActivityNewScheduleBinding;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddCustomSchedule;
import com.velmemex.ehome.model.ScheduleDetail;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.date.DurationFormatter;
import com.velmemex.ehome.view.dialog.SublimePickerDialog;
import com.fjxhx.ehome.R;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;
import com.i.a.DateUtils2;

import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the picker's callback in showDatePicker, so onDateTimeSet and onCancelled receive
 * the dialog's result.
 */
public class NewScheduleActivity extends BaseActivity implements SublimePickerDialog.DatePickerCallback {

    private ScheduleActivityNewScheduleBinding binding;
    /**
     * Set from the "type" extra in initData; true means the right button submits a new note and
     * Back may warn about losing text.
     */
    private boolean isNew = true;
    private boolean allDay = false;
    private String startTime;
    private String endTime;
    /**
     * Tells onDateTimeSet which end of the range the picked value replaces; onScheduleClick sets
     * it just before opening the picker.
     */
    private boolean pickingStart = false;
    /**
     * Only meaningful when isNew is false: true while the existing note is editable, so the right
     * button saves and Back returns to read-only.
     */
    private boolean editing = false;
    /**
     * Also used by requestScheduleDetailResp: a loaded note counts as all-day only when its times
     * of day equal these two values exactly.
     */
    public String startOfDayTime = "00:00:00";
    public String endOfDayTime = "23:59:59";
    /**
     * Computed once, from the current date, when the activity is built. All-day submissions send
     * the chosen dates with startOfDayTime and endOfDayTime instead of startTime and endTime.
     */
    public String startOfDayDateTime = DateUtils2.formatNow("yyyy-MM-dd " + startOfDayTime);
    public String endOfDayDateTime = DateUtils2.formatNow("yyyy-MM-dd " + endOfDayTime);
    /**
     * Filled only by requestScheduleDetailResp; requestDelete and submitEdit send it, so it is
     * null until the detail reply has arrived.
     */
    private String scheduleId;
    private  String detailContent;
    private String detailBeginTime;
    private String detailEndTime;


    /**
     * Each request gets its own empty ApiResult subclass because EventBus delivers an event to
     * subscribers by its class; this is what routes each reply to its own handler.
     */
    private static class UpdateScheduleResponse extends ApiResult<Object> {

    }

    private static class DeleteScheduleResponse extends ApiResult<Object> {

    }

    private static class AddScheduleResponse extends ApiResult<AddCustomSchedule> {
    }

    private static class ScheduleDetailResponse extends ApiResult<ScheduleDetail> {

    }

    /**
     * Opens a dialog with both date and time pickers, preset by DateHelper from defaultDate; the
     * choice returns through onDateTimeSet on this activity.
     */
    private void showDatePicker(String defaultDate) {
        SublimePickerDialog datePickerDialogFragment = new SublimePickerDialog();
        SublimeOptions options = new SublimeOptions();
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions
                .ACTIVATE_TIME_PICKER);
        DateHelper.setOptionsDate(options, defaultDate);
        Pair<Boolean, SublimeOptions> dateOptionsPair = new Pair<>(true, options);
        Bundle bundle = new Bundle();
        datePickerDialogFragment.setCallback(this);
        // The dialog reads its options from the "SUBLIME_OPTIONS" argument key.
        bundle.putParcelable("SUBLIME_OPTIONS", dateOptionsPair.second);
        datePickerDialogFragment.setArguments(bundle);
        // Theme 0 keeps that style's default theme.
        datePickerDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        datePickerDialogFragment.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }


    /**
     * Sets the default range (08:00:00 to 17:30:00 on the day in the "time" extra, or on today),
     * fills the day labels, then configures the screen for the mode.
     */
    private void initData() {
        String time = getIntent().getStringExtra("time");
        int type = getIntent().getIntExtra("type", 0);
        if (!TextUtils.isEmpty(time)) {
            // Turns a "Y年M月D日" string into "Y-M-D" so it can be parsed with the dash pattern
            // below.
            time = time.replace("年", "-").replace("月", "-").replace("日", "");
            try {
                // If formatting throws, the exception is ignored and startTime and endTime keep
                // their previous value, which is null at this point in onCreate.
                startTime = DateHelper.formatDate("yyyy-MM-dd HH:mm:ss", time + " 08:00:00");
                endTime = DateHelper.formatDate("yyyy-MM-dd HH:mm:ss", time + " 17:30:00");
            } catch (Exception e) {
            }
        } else {
            startTime = DurationFormatter.currentDate() + " 08:00:00";
            endTime = DurationFormatter.currentDate() + " 17:30:00";
        }
        // Any exception while building the labels is ignored, leaving the layout's own text in
        // place.
        try {
            boolean isTodayStart = DateHelper.isToday(startTime);
            if (!isTodayStart) {
                long startDate = toMillis(startTime);
                Logger.log("NewScheduleActivity", "startTime :" + startTime + "currTime:" + DateHelper.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                Logger.log("NewScheduleActivity", "result:" + startDate);
                // The label reads 明天 (tomorrow) only when toMillis returns exactly 1; any other
                // value shows the plain yyyy-MM-dd date.
                if (startDate > 0 && startDate == 1) {
                    binding.startLabel.setText("明天");
                } else {
                    binding.startLabel.setText(DateHelper.formatDate("yyyy-MM-dd", startTime));
                }
            } else {
                binding.startLabel.setText("今天");
            }
            boolean isTodayEnd = DateHelper.isToday(endTime);
            if (!isTodayEnd) {
                long endDate = toMillis(endTime);
                if (endDate > 0 && endDate == 1) {
                    binding.endLabel.setText("明天");
                } else {
                    binding.endLabel.setText(DateHelper.formatDate("yyyy-MM-dd", endTime));
                }
            } else {
                binding.endLabel.setText("今天");
            }

        } catch (Exception e) {

        }
        // For type 1 nothing else is filled here: the screen starts read-only and
        // requestScheduleDetailResp fills the fields when the detail reply arrives.
        switch (type) {
            case 0:
                isNew = true;
                setHeaderTexts("取消", "新日程", "完成");
                // The weekday from getWeekDay is shown in parentheses, with any 星期 in it replaced
                // by 周.
                binding.startWeekView.setText("(" + DateHelper.getWeekDay(startTime).replace("星期", "周") + ")");
                binding.endWeekView.setText("(" + DateHelper.getWeekDay(endTime).replace("星期", "周") + ")");

                break;
            case 1:
                isNew = false;
                setEditMode(false);
                requestScheduleDetail(getIntent().getStringExtra("schedule_id"));
                break;
            default:
                break;
        }

    }

    /**
     * Sends code 8 with the given id; the reply type matches requestScheduleDetailResp.
     */
    public void requestScheduleDetail(String scheduleId) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(8);
        event.setScheduleId(scheduleId);
        event.setDetail(new NewScheduleActivity.ScheduleDetailResponse());
        EventBus.getDefault().post(GEvent.Builder(event));
    }


    /**
     * Only the title and the right button are written.
     */
    public void setHeaderTexts(String left, String title, String right) {
        binding.titleView.setText(title);
        binding.okButton.setText(right);
    }

    /**
     * Read-only mode disables the content box and both time rows and hides the delete row; edit
     * mode enables them and puts the cursor at the end of the existing text.
     */
    public void setEditMode(boolean isEditMode) {
        if (isEditMode) {
            editing = true;
            setHeaderTexts("取消", "编辑日程", "完成");
            binding.scheduleContentLayout.setVisibility(View.VISIBLE);
            binding.deleteLayout.setVisibility(View.VISIBLE);
            binding.contentEdit.setEnabled(true);
            binding.endLayout.setEnabled(true);
            binding.startLayout.setEnabled(true);
            binding.contentEdit.setSelection(binding.contentEdit.getText().toString().length());
        } else {
            editing = false;
            setHeaderTexts("返回", "日程备忘", "编辑");
            binding.scheduleContentLayout.setVisibility(View.INVISIBLE);
            binding.deleteLayout.setVisibility(View.GONE);
            binding.contentEdit.setEnabled(false);
            binding.endLayout.setEnabled(false);
            binding.startLayout.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type 1 opens an existing note read-only, so the keyboard starts hidden; a new note
        // starts with it shown for typing.
        int type = getIntent().getIntExtra("type", 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (type == 1) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        }
        // Subscribers are registered before initData, which may post the detail request for type
        // 1.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        // The binding must be created before initData and setupListeners, since both write to its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_new_schedule);
        initData();
        setupListeners();
    }

    private void setupListeners() {
        binding.setActivity(this);
        // The binding's click listeners make 完成 clickable; a new note has no content yet.
        binding.executePendingBindings();
        // Must run after initData, because isNew is set there.
        binding.okButton.setClickable(!isNew);
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The right button works only while the content box has text: white when enabled,
                // gray when disabled.
                if (!TextUtils.isEmpty(binding.contentEdit.getText().toString())) {
                    binding.okButton.setClickable(true);
                    binding.okButton.setTextColor(getResources().getColor(R.color.common_white));
                } else {
                    binding.okButton.setClickable(false);
                    binding.okButton.setTextColor(getResources().getColor(R.color.schedule_text_gray));
                }
            }
        });
        binding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation; only the dialog's positive button sends the delete
                // request.
                setTranslucentStatus();

            }
        });
    }

    /**
     * Flips allDay and mirrors it on the switch; in all-day mode the time-of-day texts are hidden,
     * while startTime and endTime keep their values.
     */
    private void toggleAllDay() {
        allDay = !allDay;
        binding.switchButton.setChecked(allDay);
        if (allDay) {
            binding.startTimeView.setVisibility(View.INVISIBLE);
            binding.endTimeView.setVisibility(View.INVISIBLE);
        } else {
            binding.startTimeView.setVisibility(View.VISIBLE);
            binding.endTimeView.setVisibility(View.VISIBLE);

        }
    }

    public void setTranslucentStatus() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认删除日程？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestDelete();
            }
        });
        builder.create().show();
    }


    /**
     * New note: leave at once if empty, otherwise confirm discarding the text. Existing note:
     * leave edit mode first; leave the screen only when already read-only.
     */
    private void onBackClick() {
        if (isNew) {
            if (TextUtils.isEmpty(binding.contentEdit.getText().toString())) {
                finish();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("取消将丢失正在编辑的内容，是否取消?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create().show();
            }
        } else {
            if (editing) {
                setEditMode(false);
            } else {
                finish();
            }
        }
    }

    /**
     * The right button has three roles: submit a new note, save an edited note, or switch a
     * read-only note into edit mode.
     */
    private void onSaveClick() {
        if (isNew) {
            submitNew();
        } else {
            if (editing) {
                submitEdit();
            } else {
                setEditMode(true);
            }
        }
    }

    /**
     * One click handler for the header and row views, dispatched on the view id.
     */
    public void onScheduleClick(View view) {
        switch (view.getId()) {
            case R.id.activity_new_schedule_img_left:
                onBackClick();
                break;
            case R.id.activity_new_schedule_img_all_day:
                toggleAllDay();
                break;
            case R.id.activity_new_schedule_layout_start:
                pickingStart = true;
                showDatePicker(startTime);
                break;
            case R.id.activity_new_schedule_layout_end:
                pickingStart = false;
                showDatePicker(endTime);
                break;
            case R.id.activity_new_schedule_img_right:
                onSaveClick();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the keyboard is hidden when shouldHideKeyboard says the touch fell
        // outside the focused view; the event still goes on to normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window; if no view consumes them, the activity's
        // onTouchEvent gets them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns DateHelper.daysBetween for the given time and the current time; the label code
     * treats a result of 1 as tomorrow.
     */
    private long toMillis(String date) {
        return DateHelper.daysBetween(date, DateHelper.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void onDateTimeSet(SelectedDate selectedDate, int hour, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) throws ParseException {
        // Builds a "yyyy-MM-dd HH:mm:00" string with two-digit hour and minute, e.g. hour 8 and
        // minute 5 give "08:05:00".
        String date = DateHelper.parseSelectedDate(selectedDate.toString());
        String minuteStr = String.valueOf(minute);
        String hourStr = String.valueOf(hour);
        hourStr = hourStr.length() > 1 ? hourStr : "0" + hourStr;
        minuteStr = minuteStr.length() > 1 ? minuteStr : "0" + minuteStr;
        date += " " + hourStr + ":" + minuteStr + ":00";

        if (!TextUtils.isEmpty(date)) {
            if (pickingStart) {
                // A new start is kept only when compareTime(endTime, date) returns 1; otherwise a
                // toast says the start cannot be later than the end and startTime is unchanged.
                if (DateHelper.compareTime(endTime, date) == 1) {
                    startTime = date;
                    binding.startTimeView.setText(hourStr + ":" + minuteStr);
                    boolean isToday = DateHelper.isToday(date);
                    if (!isToday) {
                        long startDate = toMillis(startTime);
                        if (startDate > 0 && startDate == 1) {
                            binding.startLabel.setText("明天");
                        } else {
                            binding.startLabel.setText(DateHelper.formatDate("yyyy-MM-dd", date));
                        }
                    } else {
                        binding.startLabel.setText("今天");
                    }
                    binding.startWeekView.setText("(" + DateHelper.getWeekDay(date).replace("星期", "周") + ")");
                } else {
                    Toast.makeText(this, "开始时间不可大于结束时间", Toast.LENGTH_SHORT).show();
                }
            } else {
                // The mirror check for the end: compareTime(date, startTime) must return 1,
                // otherwise a toast says the end cannot be earlier than the start.
                if (DateHelper.compareTime(date, startTime) == 1) {
                    endTime = date;
                    binding.endTimeView.setText(hourStr + ":" + minuteStr);
                    boolean isToday = DateHelper.isToday(date);
                    if (!isToday) {
                        long endDate = toMillis(endTime);
                        if (endDate > 0 && endDate == 1) {
                            binding.endLabel.setText("明天");
                        } else {
                            binding.endLabel.setText(DateHelper.formatDate("yyyy-MM-dd", date));
                        }
                    } else {
                        binding.endLabel.setText("今天");
                    }
                    binding.endWeekView.setText("(" + DateHelper.getWeekDay(date).replace("星期", "周") + ")");
                } else {
                    Toast.makeText(this, "结束时间不可小于开始时间", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Any AddScheduleResponse delivered here reports RESULT_OK to the caller and closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestAddCustormScheduleResp(AddScheduleResponse response) {
        setResult(Activity.RESULT_OK);
        finish();
    }


    public void requestDelete() {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(9);
        event.setScheduleId(scheduleId);
        event.setDetail(new DeleteScheduleResponse());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Keeps the date part before the first space and appends time, e.g. "yyyy-MM-dd 14:30:00" with
     * "23:59:59" gives "yyyy-MM-dd 23:59:59".
     */
    private String onDateAt(String dateTime, String time) {
        return dateTime.split(" ")[0] + " " + time;
    }

    /**
     * The note text is sent in sourceId, the start in roomName and the end in batchNo; in all-day
     * mode both are widened to the whole day via onDateAt.
     */
    public void submitNew() {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(7);
        event.setLabel(MyApp.token);
        event.setSourceId(binding.contentEdit.getText().toString());
        event.setRoomName(allDay ? onDateAt(startTime, startOfDayTime) : startTime);
        event.setBatchNo(allDay ? onDateAt(endTime, endOfDayTime) : endTime);
        event.setEndDate("T");
        event.setDetail(new NewScheduleActivity.AddScheduleResponse());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Same field layout as submitNew, but with code 10 and the scheduleId from the loaded detail,
     * and without the token or endDate.
     */
    public void submitEdit() {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(10);
        event.setScheduleId(scheduleId);
        event.setSourceId(binding.contentEdit.getText().toString());
        event.setRoomName(allDay ? onDateAt(startTime, startOfDayTime) : startTime);
        event.setBatchNo(allDay ? onDateAt(endTime, endOfDayTime) : endTime);
        event.setDetail(new UpdateScheduleResponse());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Override
    public void onCancelled() {

    }

    /**
     * On the delete reply, shows 删除成功 (deleted), reports RESULT_OK and closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteScheduleResp(DeleteScheduleResponse response) {
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Copies the loaded note into the shared fields, so later submitEdit and picker checks work on
     * the server's start and end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestScheduleDetailResp(ScheduleDetailResponse response) throws ParseException {
        ScheduleDetail data = response.getData();
        scheduleId = data.getScheduleId();
        detailContent = data.getContent();
        detailBeginTime = data.getBeginTime();
        detailEndTime = data.getEndTime();
        startTime = detailBeginTime;
        endTime = detailEndTime;
        // Takes the time-of-day part of each timestamp for the all-day test, e.g. "yyyy-MM-dd
        // 00:00:00" gives "00:00:00".
        String startTimeAllDay=DateUtils2.convertFormat(startTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        String endTimeAllDay=DateUtils2.convertFormat(endTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        allDay=startOfDayTime.equals(startTimeAllDay)&&endOfDayTime.equals(endTimeAllDay);
        // inverted here because toggleAllDay() flips it back
        allDay=!allDay;
        toggleAllDay();
        Logger.log("NewScheduleActivity","startTime"+startTime+"endTime"+endTime);
        if (DateHelper.isToday(detailBeginTime)) {
            binding.startLabel.setText("今天");
            binding.startWeekView.setText(DateHelper.getTodayWeek());
        } else {
            // Same today, tomorrow or date label rule as initData, applied to the loaded times.
            long startDate = toMillis(detailBeginTime);
            if (startDate > 0 && startDate == 1) {
                binding.startLabel.setText("明天");
            } else {
                binding.startLabel.setText(DateHelper.formatDate("yyyy-MM-dd", detailBeginTime));
            }
        }
        if (DateHelper.isToday(detailEndTime)) {
            binding.endLabel.setText("今天");
            binding.endWeekView.setText(DateHelper.getTodayWeek());
        } else {
            long endDate = toMillis(detailEndTime);
            if (endDate > 0 && endDate == 1) {
                binding.endLabel.setText("明天");
            } else {
                binding.endLabel.setText(DateHelper.formatDate("yyyy-MM-dd", detailEndTime));
            }
        }
        // The week views end up with text from startTime and endTime, whichever branch ran above.
        binding.startWeekView.setText("(" + DateHelper.getWeekDay(startTime).replace("星期", "周") + ")");
        binding.endWeekView.setText("(" + DateHelper.getWeekDay(endTime).replace("星期", "周") + ")");
        binding.contentEdit.setText(detailContent);
        binding.startTimeView.setText(DateHelper.formatDate("HH:mm", detailBeginTime));
        binding.endTimeView.setText(DateHelper.formatDate("HH:mm", detailEndTime));
    }

    /**
     * After a successful update the screen stays open in read-only mode; RESULT_OK is recorded for
     * when it finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScheduleResp(UpdateScheduleResponse response) {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        setEditMode(false);
    }
}
