/*
 * Shows the user's log entries in a refreshable list and lets them narrow it to a chosen date
 * range. Every load goes through sendLogRequest, which puts the range, the page and a LogResponse
 * into a ScheduleEvent posted on the EventBus. Results are handled by userInfoResp, the
 * main-thread subscriber for LogResponse events. The mode carried by each LogResponse decides
 * whether results replace the list (normal, filter) or are appended to it (refresh). currentDate
 * is shared state: each request moves it to that request's start, so each pull steps further back
 * in time. The filter popup shows picked days in two text views, and its confirm button sends
 * those days as a filter request.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.Observable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.aigestudio.datepicker.utils.DateUtils;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.velmemex.ehome.databinding.ScheduleMylogBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback.SelfLogConverter;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.util.AppUtils;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.view.dialog.SublimePickerDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.SelfLogModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import java.text.ParseException;
import java.util.List;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLogActivity extends BaseActivity implements View.OnClickListener, PagerCallback,
        SublimePickerDialog.DatePickerCallback {
    /**
     * Set in onCreate, and every view access goes through it, so nothing here may run before
     * onCreate has set it.
     */
    private ScheduleMylogBinding binding;
    /**
     * Holds a yyyy-MM-dd day after the first load and after onPageChanged resets it.
     * sendLogRequest then overwrites it with each request's start, and the pull handlers use it as
     * the end of the next range.
     */
    private String currentDate;
    /**
     * These two fields are replaced each time showFilterPopup inflates a new popup. onDateTimeSet
     * and the confirm button read the days shown in them, so they depend on the popup having been
     * opened.
     */
    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * These hold full yyyy-MM-dd HH:mm:ss strings that only preset the picker. They are reset to
     * now whenever the popup opens, and set to the picked day at 00:00:00 when a pick is accepted.
     */
    private String startTime;
    private String endTime;
    private PopupWindow filterPopup;
    private ObservableArrayList<Observable> pendingItems = new ObservableArrayList<>();
    private ListViewModel listViewModel;
    /**
     * Passed to ListViewModel in onCreate. userInfoResp clears and fills this same instance rather
     * than replacing it.
     */
    ObservableArrayList<Observable> logList = new ObservableArrayList<>();
    private int pageSize = 15;
    private boolean isRefresh = false;
    /**
     * These are the mode codes carried by LogResponse. Only MODE_REFRESH makes userInfoResp
     * append, and MODE_FILTER also hides the load-more view.
     */
    private int MODE_REFRESH = 0;
    private int MODE_NORMAL = 1;
    private int MODE_FILTER = 2;
    private boolean isFiltering = false; /*是否过滤，true：过滤， false:不过滤*/

    /**
     * 下拉加载的提示
     */
    private final String dragLoadHint = "继续拖动加载更早的日志";

    /**
     * Opens a date-only picker preset from date (startTime or endTime), with this activity as
     * callback, so the pick arrives in onDateTimeSet. The options travel in the arguments bundle
     * under SUBLIME_OPTIONS.
     */
    private void showSublimePicker(String date) {
        SublimePickerDialog mSublimeDatePicker = new SublimePickerDialog();
        SublimeOptions options = new SublimeOptions();
        int displayOptions = SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setDisplayOptions(displayOptions);
        DateHelper.initPickerOptions(options, date);
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(true, options);
        Bundle bundle = new Bundle();
        mSublimeDatePicker.setCallback(this);
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        mSublimeDatePicker.setArguments(bundle);
        mSublimeDatePicker.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        mSublimeDatePicker.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Called only by the filter confirm button. Unlike the pull handlers, it sends its response
     * without putting it in MyApp.activityCallbacks first.
     */
    private void requestLogs(String dateStart, String dateEnd, int mode) {
        Logger.log("MyLogActivity", "开始时间：" + dateStart + "\n结束时间:" + dateEnd);
        LogResponse response = new LogResponse(mode);
        sendLogRequest(dateStart, dateEnd, listViewModel.getModelHelper(), response);
    }

    /**
     * Every load path uses this single request shape. Setting currentDate to the start before
     * posting makes the next pull use this start as its end.
     */
    private void sendLogRequest(String dateStart, String dateEnd, Pager pager, LogResponse response) {
        currentDate = dateStart;
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(17);
        event.setLabel(MyApp.token);
        Logger.log("HttpHelp", "star:" + dateStart + "over:" + dateEnd);
        // The level sent is one past the pager's current page, so a pager at page 0 requests level
        // 1. With no pager, level and repeat count are left unset.
        if (pager != null) {
            event.setLevel(pager.getPage() + 1);
            event.setRepeatCount(pager.getPageSize());
        }
        event.setVersion(dateStart); // 开始时间
        event.setFlag(dateEnd); // 结束时间
        event.setDetail(response);
        event.setConverter(new SelfLogConverter());
        // Nothing is returned here. Results are handled later by userInfoResp.
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    // 首次加载日志
    private void setTranslucentStatus() throws ParseException {
        // Presets both picker times to now. It then asks for the range from
        // getPreviousMonthDate(today) up to today in MODE_NORMAL, so the result replaces whatever
        // the list holds.
        startTime = DateHelper.formatNow("yyyy-MM-dd HH:mm:ss");
        endTime = DateHelper.formatNow("yyyy-MM-dd HH:mm:ss");
        currentDate = DateHelper.formatNow("yyyy-MM-dd");
        sendLogRequest(DateHelper.getPreviousMonthDate(currentDate),
                DateHelper.formatNow("yyyy-MM-dd"), listViewModel.getModelHelper(),
                new LogResponse(MODE_NORMAL));
    }

    /**
     * A value of 1 means the start row was tapped and 2 the end row. onDateTimeSet treats any
     * value other than 1 as an end-date pick.
     */
    private int pickerTarget = 0;

    /**
     * Only the back button and the filter label are wired here. The popup's own rows are wired in
     * showFilterPopup.
     */
    private void bindListeners() {
        binding.backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });
    }

    /**
     * Inflates a fresh popup on every tap, so days shown in an earlier popup do not carry over,
     * and the two TextView fields point at the new views. The popup's four click targets are all
     * routed to onClick.
     */
    private void showFilterPopup() {
        startTime = DateHelper.formatNow("yyyy-MM-dd HH:mm:ss");
        endTime = DateHelper.formatNow("yyyy-MM-dd HH:mm:ss");
        View contentView = LayoutInflater.from(this).inflate(R.layout.schedule_item_mylog_filter, null);

        RelativeLayout layout_start = (RelativeLayout) contentView.findViewById(R.id.activity_mylog_start_layout);

        RelativeLayout layout_over = (RelativeLayout) contentView.findViewById(R.id.activity_mylog_over_layout);
        startTimeView = (TextView) contentView.findViewById(R.id.item_mylog_filter_start_time);
        endTimeView = (TextView) contentView.findViewById(R.id.item_mylog_filter_over_time);
        TextView reset = (TextView) contentView.findViewById(R.id.item_mylog_filter_reset);
        TextView yes = (TextView) contentView.findViewById(R.id.item_mylog_filter_yes);

        layout_start.setOnClickListener(this);
        layout_over.setOnClickListener(this);
        reset.setOnClickListener(this);
        yes.setOnClickListener(this);

        //设置弹出框
        filterPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置点其他地方消失
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        // Anchored directly under the app bar.
        filterPopup.showAsDropDown(binding.appBarLayout);
    }


    /**
     * Keeps only the picked day. Hour and minute are padded to two digits (9 and 5 become "09" and
     * "05"), but the stored value is always that day at 00:00:00.
     */
    @Override
    public void onDateTimeSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) throws ParseException {
        String localdate = selectedDate.toString();
        localdate = DateHelper.normalizeDate(localdate);
        String selectedMinute = String.valueOf(minute);
        String selectedHour = String.valueOf(hourOfDay);
        if (selectedHour.length() <= 1) {
            selectedHour = "0" + selectedHour;
        }
        if (selectedMinute.length() <= 1) {
            selectedMinute = "0" + selectedMinute;
        }
        String str_result = localdate + " " + "00:00:00";
        Logger.log("MyLogActivity", "选择的时间:" + str_result);
        // A start pick is rejected with a toast when compareDates(new start, shown end) returns 1.
        // In that case the view and startTime keep their previous values.
        if (pickerTarget == 1) {
            // 设置开始时间
            String overtime = endTimeView.getText().toString();
            String startDay = DateUtils.calToDay(str_result);
            if (DateHelper.compareDates(startDay, overtime) == 1) {
                Toast.makeText(this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
            } else {
                startTimeView.setText(startDay);
                startTime = str_result;
                Logger.log("MyLogActivity", "str_startTime == :" + str_result);
            }

        } else {
            // 设置结束时间
            String overDay = DateUtils.calToDay(str_result);
            // This mirrors the start branch: the shown start is compared with the new end, and a
            // result of 1 rejects the pick.
            if (DateHelper.compareDates(startTimeView.getText().toString(), overDay) == 1) {
                Toast.makeText(this, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
            } else {
                endTimeView.setText(overDay);
                endTime = str_result;
                Logger.log("MyLogActivity", "str_overTime == :" + str_result);
            }
        }
    }

    /**
     * Asks for the range ending at currentDate, which after any request is that request's start.
     * Repeated calls therefore walk backwards one range at a time, and each range is appended. The
     * response is put in MyApp.activityCallbacks before it is sent.
     */
    @Override
    public void onPageSelected2(Pager pager) {
        // MODE_REFRESH makes userInfoResp append the older month instead of replacing the list.
        isRefresh = true;
        LogResponse response = new LogResponse(MODE_REFRESH);
        MyApp.activityCallbacks.put(response, listViewModel);
        sendLogRequest(DateHelper.getPreviousMonthDate(currentDate),
                currentDate, listViewModel.getModelHelper(), response);
    }

    /**
     * Only taps on item_self_ll_log are handled. The item's type code picks the screen to open,
     * and its date goes through AppUtils.stripSpecialChars first. Types other than the five
     * checked here do nothing.
     */
    @Override
    public void actionViewModel(View view, ModelAdapter data, int pos) {
        super.actionViewModel(view, data, pos);
        SelfLogModel selfItemModel = (SelfLogModel) data;
        switch (view.getId()) {

            case R.id.item_self_ll_log:
                if (("DR").equals(selfItemModel.getType())) {
                    Intent intent = new Intent();
                    // This local shadows the currentDate field, so a tap never changes the range
                    // used by later pulls.
                    String currentDate = AppUtils.stripSpecialChars(selfItemModel.getDate());
                    // 判断点击的日期是否为休息日
                    boolean isWorkDay = DateHelper.isWeekday(currentDate);
                    if (isWorkDay) {
                        intent.putExtra("intent_key_is_work_day", true);
                    } else {
                        intent.putExtra("intent_key_is_work_day", false);
                    }
                    intent.putExtra("intent_key_current_date", currentDate);
                    intent.setClass(getApplicationContext(), LookDayWorkActivity.class);
                    startActivity(intent);

                } else if (("MP").equals(selfItemModel.getType())) {

                    Intent intent = new Intent();
                    String appDate = AppUtils.stripSpecialChars(selfItemModel.getDate());
                    Log.d("MyLogActivity", "--------------" + appDate);
                    intent.putExtra("intent_key_current_year_month", appDate);
                    intent.setClass(getApplicationContext(), LookMonthPlanActivity.class);
                    startActivity(intent);

                } else if (("WP").equals(selfItemModel.getType())) {

                    Intent intent = new Intent();
                    String appDate = AppUtils.stripSpecialChars(selfItemModel.getDate());
                    Log.d("MyLogActivity", "--------------" + appDate);
                    intent.putExtra("intent_key_current_week", appDate);
                    // WP and WR also pass the item's year next to the week value.
                    intent.putExtra("intent_key_current_year", selfItemModel.getYear());
                    intent.setClass(getApplicationContext(), LookWeekPlanActivity.class);
                    startActivity(intent);
                } else if (("MR").equals(selfItemModel.getType())) {
                    Intent intent = new Intent();
                    String appDate = AppUtils.stripSpecialChars(selfItemModel.getDate());
                    Log.d("MyLogActivity", "--------------" + appDate);
                    intent.putExtra("intent_key_current_year_month", appDate);
                    intent.setClass(getApplicationContext(), AddMonthReportActivity.class);
                    // MR is the only type started for a result, with request code 100.
                    startActivityForResult(intent, 100);
                } else if (("WR").equals(selfItemModel.getType())) {
                    Intent intent = new Intent();
                    String appDate = AppUtils.stripSpecialChars(selfItemModel.getDate());
                    Log.d("MyLogActivity", "--------------" + appDate);
                    intent.putExtra("intent_key_current_year", selfItemModel.getYear());
                    intent.putExtra("intent_key_current_week", appDate);
                    intent.setClass(getApplicationContext(), AddWeekReportActivity.class);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * 下拉刷新、上拉加载的回调，此时可做一些数据的刷新工作
     *
     * @param pager 模型数据
     */
    @Override
    public void onPageChanged(Pager pager) {
        Logger.log("MyLogActivity", "refresh```````````````````````````");
        if (logList.size() <= 0) {
            isRefresh = true;
            LogResponse response = new LogResponse(MODE_REFRESH);
            MyApp.activityCallbacks.put(response, listViewModel);
            sendLogRequest(DateHelper.getPreviousMonthDate(currentDate),
                    currentDate, listViewModel.getModelHelper(), response);
        } else {
            isRefresh = false;
            currentDate = DateHelper.formatNow("yyyy-MM-dd");
            // Resetting to page 0 makes sendLogRequest ask for level 1 again.
            listViewModel.getModelHelper().setPage(0);
            LogResponse response = new LogResponse(MODE_NORMAL);
            MyApp.activityCallbacks.put(response, listViewModel);
            sendLogRequest(DateHelper.getPreviousMonthDate(currentDate),
                    DateHelper.formatNow("yyyy-MM-dd"), listViewModel.getModelHelper(),
                    new LogResponse(MODE_NORMAL));
            isFiltering = false;
        }
    }

    /**
     * 上拉加载刷新界面完成之后的回调，此时可以做一些回收
     */
    public void onLoadComplete() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_mylog_start_layout:
                pickerTarget = 1;
                showSublimePicker(startTime);
                break;
            case R.id.activity_mylog_over_layout:
                pickerTarget = 2;
                showSublimePicker(endTime);
                break;
            // Reset only restores the placeholder text. startTime and endTime keep their values,
            // so the picker still opens at the last accepted pick.
            case R.id.item_mylog_filter_reset:
                startTimeView.setText("点击选择");
                endTimeView.setText("点击选择");

                break;
            case R.id.item_mylog_filter_yes:
                String start = startTimeView.getText().toString();
                String over = endTimeView.getText().toString();
                // Both views must show a real pick rather than the placeholder. The displayed day
                // strings, not startTime and endTime, become the request range.
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(over)) {
                    if (start.equals("点击选择")) {
                        Toast.makeText(this, "还未选择开始时间！", Toast.LENGTH_SHORT).show();
                    } else if (over.equals("点击选择")) {
                        Toast.makeText(this, "还未选择结束时间！", Toast.LENGTH_SHORT).show();
                    } else {
                        isRefresh = false;
                        requestLogs(start, over, MODE_FILTER);
                        // The popup closes only once the request is sent. After a toast it stays
                        // open for another pick.
                        filterPopup.dismiss();
                        isFiltering = true;
                    }

                }
                break;


        }
    }

    /**
     * Registers with the EventBus before the first load so that userInfoResp can receive its
     * result. This is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_mylog);

        listViewModel = new ListViewModel(logList, R.layout.schedule_item_self_log_list,
                (LinearLayoutManager) k.a().b(getApplicationContext()));
        listViewModel.setLayoutManager(
                (LinearLayoutManager) k.a().b(getApplicationContext()));
        // The list starts at page 0 with size 10. This pager is the one that sendLogRequest reads
        // and userInfoResp advances.
        listViewModel.setModelHelper(new Pager(0, 10));
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder =
                new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getApplicationContext(), true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.bgcolor);
        listViewModel.setRefreshViewHolder(refreshViewHolder);
        // This activity receives the list's pull callbacks, which lead to onPageChanged and
        // onPageSelected2.
        listViewModel.setLoadAndRefreshListener(this);
        binding.setViewModel(listViewModel);
        binding.executePendingBindings();
        bindListeners();
        // A ParseException from the first load is only printed, and the list then stays empty
        // until the user pulls.
        try {
            setTranslucentStatus();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        bindListeners();

    }


    /**
     * Unregistering stops LogResponse events that arrive late from reaching this activity's views
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }


    /********************************
     * Http通信接口
     ********************************/
    private static class LogResponse extends ApiResult<List<SelfLogModel>> {
        /**
         * 模式，是否是刷新，是否是过滤
         */
        private int mode;

        /**
         * The mode is fixed at construction, and userInfoResp reads it to choose between replacing
         * and appending.
         */
        public LogResponse(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }

    /**
     * Each response stops the refresh indicator first, errors included. An error only shows a
     * toast and leaves the list and pager untouched. Example: a MODE_REFRESH response with three
     * items adds them after the existing rows, while an empty MODE_REFRESH response changes
     * nothing visible. An empty normal or filter response clears the list and shows notifyText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(LogResponse response) {

        binding.refreshLayout.endRefreshing();
        com.velmemex.ehome.model.Error error = response.getError();
        if (error != null) {
            Toast.makeText(this, "暂无相关内容!:" + error.getMsg(), Toast.LENGTH_SHORT).show();
            Logger.log("MyLogActivity", "ErrorCode:" + error.getCode() + "\n" +
                    "ErrorInfo:" + error.getMsg());
        } else {
            // 处理过滤时，没有滚动效果
            if (response.getMode() == MODE_FILTER) {
                binding.refreshLayout.setIsShowLoadingMoreView(false);
                listViewModel.setLoad(false);
            } else {
                binding.refreshLayout.setIsShowLoadingMoreView(true);
                listViewModel.setLoad(true);
            }
            Pager pager = listViewModel.getModelHelper();
            // Advanced on every successful response whatever the mode, so the next request asks
            // for the following level.
            pager.setPage(pager.getPage() + 1);
            List<SelfLogModel> list = response.getData();
            /**判断是否为空显示空指示文本**/
            binding.notifyText.setVisibility(View.GONE);
            if (list != null && !list.isEmpty()) {
                if (response.getMode() != MODE_REFRESH) {
                    logList.clear();
                }
                for (SelfLogModel model : list) {

                    logList.add(model);
                }

            } else {
                if (response.getMode() != MODE_REFRESH) {
                    logList.clear();
                    binding.notifyText.setVisibility(View.VISIBLE);
                }

            }
        }
    }

}
