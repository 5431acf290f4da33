/*
 * Shows a paged list of submitted schedule logs, loaded one day at a time, and lets the user
 * filter them by a date range and by chosen members. Every load goes through requestLog, which
 * posts a request event on the EventBus carrying a LogResponse with a request flag. The reply
 * arrives in userInfoResp on the main thread, which replaces or appends to modelList depending on
 * isReload and the flag. currentDate is shared state: the first load uses today, and later pulls
 * step it back one day at a time. The filter popup, the date picker callback and the member
 * chooser result fill the fields and views that the confirm button reads when it sends a filtered
 * request.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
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
import com.velmemex.ehome.databinding.ScheduleSubmitLogBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback.SubmitLogConverter;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.util.AppUtils;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.date.DurationFormatter;
import com.velmemex.ehome.view.dialog.SublimePickerDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.schedule.SubmitModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import me.b.a.k;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the filter popup's views, as the list's paging callback and as
 * the date picker's callback, so all of these route back into this one instance.
 */
public class SubmitSelfLogActivity extends BaseActivity implements View.OnClickListener
        , PagerCallback, SublimePickerDialog.DatePickerCallback {

    private ScheduleSubmitLogBinding binding;

    /**
     * Holds modelList for the adapter and the Pager used for request paging; it must exist before
     * any call to requestLog, because every call site reads its Pager.
     */
    private ListViewModel listViewModel;

    private ObservableArrayList<Observable> holderList = new ObservableArrayList<>();

    /**
     * Rows shown in the list; userInfoResp is the only place that fills or clears it, and
     * onPageChanged reads its size to choose between reloading today and stepping back a day.
     */
    ObservableArrayList<Observable> modelList = new ObservableArrayList<>();

    /**
     * Static, so it is shared by every instance of this activity; it is set when the filter is
     * confirmed and cleared when a refresh reloads today.
     */
    public static boolean filterApplied = false;

    /**
     * The yyyy-MM-dd day most recently requested by the day-by-day loads; it also seeds the
     * SubmitLogConverter of each request.
     */
    private String currentDate;

    /**
     * When true, the next successful response is appended to modelList instead of replacing it.
     */
    private boolean isReload = false;

    private PopupWindow filterPopup;

    /**
     * These flags travel inside LogResponse and come back with the reply: loading steps to an
     * older day, filter reloads today, and more is the user's filtered range.
     */
    private int REQUEST_FLAG_LOADING = 0;

    private int REQUEST_FLAG_FILTER = 1;

    private int REQUEST_FLAG_MORE = 2;

    private final String loadMoreHint = "继续拖动加载更早的日志";

    /**
     * Selects which field onDateTimeSet updates; any value other than 1 is treated as the end
     * field.
     */
    private int pickerTarget = 0; // 1:开始，2:结束

    /**
     * Views inside the current filter popup; they are replaced each time the popup is rebuilt and
     * are read by onDateTimeSet and the confirm button.
     */
    private TextView startTimeView;

    private TextView overTimeView;

    private TextView selectTimeView;

    /**
     * Full date-time strings given to the picker as its initial value; they are reset to now on
     * each popup open and change only when a picked date passes validation.
     */
    private String startTimeText;

    private String overTimeText;

    /**
     * Members returned by the chooser; they are handed back to it as the ones not to show.
     */
    private ArrayList<ChooseMemberViewModel> chosenMembers = new ArrayList<>();

    private StringBuffer chosenMemberNames;

    /**
     * Ids of every chosen member, in chooser order; sent as the request tags when the filter is
     * confirmed with members selected.
     */
    private String[] chosenMemberIds;

    /**
     * Builds a date-only picker dialog whose initial value DateHelper derives from date; the
     * picked value returns through onDateTimeSet on this activity.
     */
    private void showDatePicker(String date) {
        //Create the dialog
        final SublimePickerDialog mSublimeDatePicker = new SublimePickerDialog();
        SublimeOptions options = new SublimeOptions();
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        DateHelper.initPickerOptions(options, date);

        android.support.v4.util.Pair<Boolean, SublimeOptions> spinnerFragment
                = new android.support.v4.util.Pair<>(true, options);
        Bundle bundle = new Bundle();
        mSublimeDatePicker.setCallback(this);

        //Setting Options
        bundle.putParcelable("SUBLIME_OPTIONS", spinnerFragment.second);
        mSublimeDatePicker.setArguments(bundle);
        mSublimeDatePicker.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        mSublimeDatePicker.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Serves both as the payload a request carries and as the event type userInfoResp subscribes
     * to; requestFlag tells the handler which kind of load produced the reply.
     */
    private static class LogResponse extends ApiResult<List<SubmitModel>> {

        private int requestFlag;

        public LogResponse(int requestFlag) {
            this.requestFlag = requestFlag;
        }

        public int getRequestFlag() {
            return requestFlag;
        }
    }

    /**
     * Sends one log query for the range from startDate to endDate. Placeholder text in either
     * bound is replaced: an unset start becomes DurationFormatter's default start and an unset end
     * becomes today. If the start is later than today, a toast is shown and nothing is sent. A
     * first tag equal to 1 adds chosenMemberIds as the member filter.
     */
    private void requestLog(String startDate, String endDate, Pager pager,
                            LogResponse callback, Object... tags) {

        ScheduleEvent event = new ScheduleEvent();
        event.setCode(18);
        event.setLabel(MyApp.token);

        // Page numbers are sent one-based: Pager starts at page 0, so the first request sends
        // level 1 with size 10; after userInfoResp bumps the page to 1, the next request sends
        // level 2.
        if (pager != null) {
            event.setLevel(pager.getPage() + 1);
            event.setRepeatCount(pager.getPageSize());
        }

        Logger.d("HttpHelp", "star:" + startDate + "over:" + endDate);
        // The placeholder is the same text that the reset button writes into an unset field.
        if (startDate.equals("点击选择")) {
            startDate = DurationFormatter.getDefaultStart();
        }
        if (endDate.equals("点击选择")) {
            // Throughout this class, a compareDates result of 1 is treated as the first date being
            // later than the second.
            if (DateHelper.compareDates(startDate, DurationFormatter.getCurrentDate()) == 1) {
                Toast.makeText(getApplicationContext(), "开始时间不可大于今天", Toast.LENGTH_SHORT).show();
                return;
            } else {
                endDate = DurationFormatter.getCurrentDate();
            }
        }

        event.setVersion(startDate);
        event.setFlag(endDate);

        // The cast unboxes the first vararg, so callers must pass an Integer there; only the value
        // 1 turns on member filtering.
        if (tags != null && tags.length > 0 && (int) tags[0] == 1) {
            event.setTags(chosenMemberIds);
        }

        // A new LogResponse is posted with the caller's flag copied into it, so the callback
        // object itself is not the one delivered back.
        event.setDetail(new LogResponse(callback.getRequestFlag()));
        event.setConverter(new SubmitLogConverter(currentDate));
        // Posted as a GEvent on the default bus; the reply is handled as a LogResponse event in
        // userInfoResp.
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Resets currentDate to today and requests only that day with the filter flag, so the first
     * response replaces the list.
     */
    private void loadInitialData() throws ParseException {
        currentDate = DateHelper.formatNow("yyyy-MM-dd");
        requestLog(currentDate, currentDate, listViewModel.getModelHelper(),
                new LogResponse(REQUEST_FLAG_FILTER));
    }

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
     * Rebuilds the popup and its views on every open, so startTimeView, overTimeView and
     * selectTimeView always point into the latest popup; startTimeText and overTimeText restart at
     * the current moment.
     */
    private void showFilterPopup() {
        startTimeText = DateHelper.formatNow("yyyy-MM-dd HH:mm:ss");
        overTimeText = DateHelper.formatNow("yyyy-MM-dd HH:mm:ss");

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.schedule_item_submit_filter, null);

        RelativeLayout startTimeLayout = (RelativeLayout) view.findViewById(R.id.activity_submit_start_time);
        RelativeLayout overTimeLayout = (RelativeLayout) view.findViewById(R.id.activity_submit_over_layout);
        RelativeLayout selectLayout = (RelativeLayout) view.findViewById(R.id.activity_submit_select_layout);
        startTimeView = (TextView) view.findViewById(R.id.item_submit_filter_start_time);
        overTimeView = (TextView) view.findViewById(R.id.item_submit_filter_over_time);
        selectTimeView = (TextView) view.findViewById(R.id.item_submit_select_time);
        TextView resetView = (TextView) view.findViewById(R.id.item_submit_reset);
        TextView yesView = (TextView) view.findViewById(R.id.item_submit_yes);

        startTimeLayout.setOnClickListener(this);
        overTimeLayout.setOnClickListener(this);
        selectLayout.setOnClickListener(this);
        resetView.setOnClickListener(this);
        yesView.setOnClickListener(this);

        // The final true makes the popup focusable; together with outside touch and the background
        // set below, a touch outside the popup dismisses it.
        filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);

        // Set a no-op background if you want the popup to dismiss when the
        // user clicks elsewhere on the screen
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.showAsDropDown(binding.appBarLayout);
    }

    /**
     * Takes the picked date, appends a zero time of day, and converts the result with
     * DateUtils.calToDay into the text shown in the field. A start later than the shown end, or an
     * end earlier than the shown start, is rejected with a toast and leaves both the field and its
     * stored picker value unchanged.
     */
    @Override
    public void onDateTimeSet(SelectedDate selectedDate, int hourOfDay,
                          int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) throws ParseException {
        String str_date = DateHelper.normalizeDate(selectedDate.toString());
        String str_month = minute + "";
        String str_day = hourOfDay + "";

        if (str_day.length() <= 1) {
            str_day = "0" + str_day;
        }

        if (str_month.length() <= 1) {
            str_month = "0" + str_month;
        }

        // Only the date part is kept; the picked hour and minute are not part of dateTime.
        String dateTime = str_date + " 00:00:00";

        Logger.d("MyLogActivity", "选择的时间:" + dateTime);
        if (pickerTarget == 1) {
            String endDate = overTimeView.getText().toString();
            String realDate = DateUtils.calToDay(dateTime);

            // With pickerTarget 1, the new start is checked against the text currently shown in
            // the end field.
            if (DateHelper.compareDates(realDate, endDate) == 1) {
                Toast.makeText(this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
            } else {
                startTimeView.setText(realDate);
                startTimeText = dateTime;
                Logger.d("MyLogActivity", "str_startTime == :" + dateTime);
            }
        } else {
            String realDate = DateUtils.calToDay(dateTime);

            if (DateHelper.compareDates(startTimeView.getText().toString(), realDate) == 1) {
                Toast.makeText(this, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
            } else {
                overTimeView.setText(realDate);
                overTimeText = dateTime;
                Logger.d("MyLogActivity", "str_overTime == :" + dateTime);
            }
        }
    }

    /**
     * Pull for older entries: marks the next response to be appended, moves currentDate back one
     * day and requests that single day with the loading flag.
     */
    @Override
    public void onPageSelected2(Pager pager) {
        isReload = true;
        currentDate = DateHelper.getPreviousDay(currentDate);

        requestLog(currentDate, currentDate, listViewModel.getModelHelper(),
                new LogResponse(REQUEST_FLAG_LOADING));
    }

    public void onLoadMore() {
    }

    /**
     * If rows are present, a refresh reloads today, replaces the list and clears the filter
     * marker; if there are no rows, it steps back one day and appends, as onPageSelected2 does.
     */
    @Override
    public void onPageChanged(Pager pager) {
        Logger.d("MyLog", "refresh");
        if (modelList.size() > 0) {
            isReload = false;
            currentDate = DateHelper.formatNow("yyyy-MM-dd");
            requestLog(currentDate, currentDate, listViewModel.getModelHelper(),
                    new LogResponse(REQUEST_FLAG_FILTER));
            filterApplied = false;
        } else {
            isReload = true;
            currentDate = DateHelper.getPreviousDay(currentDate);
            requestLog(currentDate, currentDate, listViewModel.getModelHelper(),
                    new LogResponse(REQUEST_FLAG_LOADING));
        }
    }

    /**
     * Opens the member chooser with request code 7 and passes the members already picked; the
     * result is handled in onActivityResult.
     */
    public void setTranslucentStatus() {
        Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
        ArrayList<ChooseMemberViewModel> viewModels = new ArrayList<>();
        intent.putExtra("not_show_ids", chosenMembers);
        intent.putExtra("intent_key_choose_ok_redirect", 7);
        startActivityForResult(intent, 7);
    }

    /**
     * Only request code 7 with RESULT_OK is handled; all other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7:
                    ArrayList<Parcelable> lists = data.getParcelableArrayListExtra("choosed_members");
                    // The double cast reinterprets the list without copying it or checking its
                    // elements, so the chooser must return ChooseMemberViewModel items.
                    ArrayList<ChooseMemberViewModel> liver = (ArrayList<ChooseMemberViewModel>) (ArrayList<?>) lists;
                    chosenMembers = liver;
                    chosenMemberNames = new StringBuffer();
                    chosenMemberIds = new String[liver.size()];
                    // Builds a label of at most four names. For five members A to E, indexes 0 to
                    // 2 add A, B and C, each followed by a comma; index 3 adds D plus the ellipsis
                    // and count; index 4 is skipped because the ellipsis is already there. The
                    // result is A,B,C,D。。。(5人). Ids are collected for every member.
                    for (int i = 0; i < liver.size(); i++) {
                        ChooseMemberViewModel viewModel = liver.get(i);
                        if (i > 2) {
                            if (!chosenMemberNames.toString().contains("。。。")) {
                                chosenMemberNames.append(viewModel.getUserName());
                                chosenMemberNames.append("。。。(" + liver.size() + "人)");
                            }
                        } else {
                            chosenMemberNames.append(viewModel.getUserName());
                            if (i < liver.size() - 1) {
                                chosenMemberNames.append(",");
                            }
                        }
                        chosenMemberIds[i] = viewModel.getUserId();
                    }
                    selectTimeView.setText(chosenMemberNames);
                    break;
            }
        }
    }

    /**
     * Dispatches clicks from the popup views registered in showFilterPopup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_submit_start_time:
                pickerTarget = 1;
                showDatePicker(startTimeText);
                break;
            case R.id.activity_submit_over_layout:
                pickerTarget = 2;
                showDatePicker(overTimeText);
                break;
            case R.id.activity_submit_select_layout:
                setTranslucentStatus();
                break;
            // Reset changes only the displayed texts; chosenMemberIds, startTimeText and
            // overTimeText keep their values.
            case R.id.item_submit_reset:
                startTimeView.setText("点击选择");
                overTimeView.setText("点击选择");
                selectTimeView.setText("点击选择");
                break;
            // Confirm requires at least one bound to be picked, and requestLog fills in the other.
            // The list is replaced because isReload is false, and the flag is more, so the
            // response hides the load-more view.
            case R.id.item_submit_yes:
                String startTime = startTimeView.getText().toString();
                String overTime = overTimeView.getText().toString();

                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(overTime)) {
                    if (startTime.equals("点击选择") && overTime.equals("点击选择")) {
                        Toast.makeText(this, "开启或者结束不可有一个为空！", Toast.LENGTH_SHORT).show();
                    } else {
                        filterApplied = true;
                        // The member filter is sent only when the member field no longer shows the
                        // placeholder.
                        if (selectTimeView.getText().toString().equals("点击选择")) {
                            isReload = false;
                            requestLog(startTime, overTime, listViewModel.getModelHelper(),
                                    new LogResponse(REQUEST_FLAG_MORE));
                        } else {
                            isReload = false;
                            requestLog(startTime, overTime, listViewModel.getModelHelper(),
                                    new LogResponse(REQUEST_FLAG_MORE), 1);
                        }
                        filterPopup.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * EventBus registration and the creation of listViewModel and its Pager come before
     * loadInitialData, so the first response has both a subscriber and a list to fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        ViewListenerManager.getInstance().reigester(this);

        binding = (ScheduleSubmitLogBinding) DataBindingUtil.setContentView(this, R.layout.schedule_activity_submit_log);

        listViewModel = new ListViewModel(modelList, R.layout.schedule_item_submit_log_list
                , (LinearLayoutManager) k.a().b(getApplicationContext()));
        listViewModel.setLayoutManager((LinearLayoutManager) k.a()
                .b(getApplicationContext()));
        // Page 0 with 10 rows per page; requestLog shows how this becomes the page number that is
        // sent.
        listViewModel.setModelHelper(new Pager(0, 10));

        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder holder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getApplicationContext(), true);
        holder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        holder.setLoadMoreBackgroundColorRes(R.color.bgcolor);
        listViewModel.setRefreshViewHolder(holder);

        // Routes the list's paging callbacks, onPageSelected2 and onPageChanged, to this activity.
        listViewModel.setLoadAndRefreshListener(this);

        binding.setViewModel(listViewModel);
        binding.executePendingBindings();

        try {
            loadInitialData();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate so no further replies reach this instance.
        EventBus.getDefault().unregister(this);

        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Handles each log reply on the main thread. The loading and refreshing indicators are cleared
     * first, and an error is only logged. On success the page counter advances, and the data is
     * appended if isReload is set or otherwise replaces the list.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(final LogResponse response) {
        //通知刷新完毕
        listViewModel.setLoading(false);
        listViewModel.setRefreshing(false);

        com.velmemex.ehome.model.Error error = response.getError();
        if (error != null) {
            Logger.d("MyLogActivity", "ErrorCode:" + error.getCode() + "\nErrorInfo:" + error.getMsg());
        } else {
            Logger.d("respFlag", "ErrorCode:" + response.getRequestFlag());
            // After a filtered query (more), loading more is switched off; any other flag switches
            // it back on.
            if (response.getRequestFlag() == REQUEST_FLAG_MORE) {
                binding.refreshLayout.setIsShowLoadingMoreView(false);
                listViewModel.setLoad(false);
            } else {
                binding.refreshLayout.setIsShowLoadingMoreView(true);
                listViewModel.setLoad(true);
            }

            Pager helper = listViewModel.getModelHelper();
            // Advanced after every successful reply, including one with no data.
            helper.setPage(helper.getPage() + 1);

            List<SubmitModel> data = response.getData();
            binding.notifyText.setVisibility(View.GONE);

            // A null result with the loading flag leaves the list as it is, so stepping back over
            // an empty day keeps the existing rows; with any other flag the list is cleared and
            // the empty notice is shown.
            if (data != null) {
                Logger.d("MyLog", "data != null");
                if (!isReload) {
                    modelList.clear();
                }
                for (SubmitModel item : data) {
                    Logger.log(AppUtils.stripSpecialChars(item.getDate()));
                    modelList.add(item);
                }
            } else {
                Logger.d("MyLog", "data == null");
                if (response.getRequestFlag() == REQUEST_FLAG_LOADING) {
                    Logger.d("MyLog", "data == REQUEST_FLAG_LODING");
                } else {
                    Logger.d("MyLog", "data == REQUEST_FLAG_Fiter");
                    modelList.clear();
                    binding.notifyText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A row tap opens a screen chosen by the item's type code: DR opens a day view with a weekday
     * flag, MP and WP open plan views, and MR and WR open report screens. Each screen receives the
     * item's date with special characters stripped by AppUtils, plus its user id. Other type codes
     * do nothing.
     */
    @Override
    public void actionViewModel(View v, ModelAdapter viewModel, int position) {
        super.actionViewModel(v, viewModel, position);
        SubmitModel item = (SubmitModel) viewModel;
        switch (v.getId()) {
            case R.id.item_submit_ll_list:
                if ("DR".equals(item.getType())) {
                    Intent intent = new Intent();

                    String date = AppUtils.stripSpecialChars(item.getDate());

                    // The day view is told whether the date is a weekday, as judged by
                    // DateHelper.isWeekday.
                    if (DateHelper.isWeekday(date)) {
                        intent.putExtra("intent_key_is_work_day", true);
                    } else {
                        intent.putExtra("intent_key_is_work_day", false);
                    }
                    intent.putExtra("intent_key_current_date", date);
                    intent.putExtra("intent_key_other_user_id", item.getUserId());
                    intent.setClass(getApplicationContext(), LookDayWorkActivity.class);
                    startActivity(intent);
                } else if ("MP".equals(item.getType())) {
                    Intent intent = new Intent();

                    String date = AppUtils.stripSpecialChars(item.getDate());
                    Log.d("MyLogActivity", "--------------" + date);
                    intent.putExtra("intent_key_current_year_month", date);
                    intent.putExtra("intent_key_user_id", item.getUserId());
                    intent.setClass(getApplicationContext(), LookMonthPlanActivity.class);
                    startActivity(intent);
                } else if ("WP".equals(item.getType())) {
                    Intent intent = new Intent();

                    String date = AppUtils.stripSpecialChars(item.getDate());
                    Log.d("MyLogActivity", "--------------" + date);
                    intent.putExtra("intent_key_current_week", date);
                    intent.putExtra("intent_key_current_year", item.getYear());
                    intent.putExtra("intent_key_user_id", item.getUserId());
                    intent.setClass(getApplicationContext(), LookWeekPlanActivity.class);
                    startActivity(intent);
                } else if ("MR".equals(item.getType())) {
                    Intent intent = new Intent();

                    String date = AppUtils.stripSpecialChars(item.getDate());
                    Log.d("MyLogActivity", "--------------" + date);
                    intent.putExtra("intent_key_current_year_month", date);
                    intent.putExtra("intent_key_user_id", item.getUserId());
                    intent.setClass(getApplicationContext(), AddMonthReportActivity.class);
                    // The only entry here that is started for a result, using request code 100.
                    startActivityForResult(intent, 100);
                } else if ("WR".equals(item.getType())) {
                    Intent intent = new Intent();

                    String date = AppUtils.stripSpecialChars(item.getDate());
                    Log.d("MyLogActivity", "--------------" + date);
                    intent.putExtra("intent_key_current_year", item.getYear());
                    intent.putExtra("intent_key_current_week", date);
                    intent.putExtra("intent_key_user_id", item.getUserId());
                    intent.setClass(getApplicationContext(), AddWeekReportActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
