/*
 * Shows a scrollable list of weekly or monthly report cards, chosen by the "intent_type" extra,
 * starting at a chosen year's latest period and stepping back one period per load-more call.
 * refreshData sets the starting week or year-month, and addReportModel builds one card for the
 * current cursor and posts two EventBus requests for it. scheduleListResp fills the card's plan,
 * report and next-plan text, and scheduleOtherListResp fills its nested list of other users'
 * entries. loadPrevious moves the shared week and yearMonth fields back one step before each older
 * card. Clicks on card parts open add or view screens, and any RESULT_OK coming back clears the
 * cards and rebuilds them.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.Observable;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.velmemex.ehome.databinding.ScheduleActivityWeekandmonthReportBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback.WeekAndMonthConverter;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.date.DurationFormatter;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.ScheduleOtherViewModel;
import com.velmemex.ehome.viewmodel.schedule.WeekAndMonthViewModel;
import com.velmemex.ehome.viewmodel.schedule.WeekMonthViewModel;
import com.i.a.DateUtils2;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeekAndMonthReportActivity extends BaseActivity implements PagerCallback, ListViewModel.ListFirstItemCallBack {
    /**
     * Report cards bound to the main list. Each refresh clears it first, so its first card is the
     * period refreshData started from.
     */
    private ObservableList<Observable> weekModels = new ObservableArrayList<Observable>();
    private ObservableList<Observable> spareModels = new ObservableArrayList<Observable>();
    /**
     * Calendar pages copied from HorizontalCalendarManager by loadCalendar and bound through
     * calendarModel.
     */
    private ObservableList<Observable> calendarItems = new ObservableArrayList<Observable>();
    private ScheduleActivityWeekandmonthReportBinding binding;
    /**
     * Four-digit selected year. showDatePicker splits it into four text views by character index,
     * so it must hold at least four characters.
     */
    private String year = "2016";
    private int week;//当前周数
    /**
     * Cursor for the monthly report. loadPrevious moves it back a month before each older card is
     * built.
     */
    private String yearMonth;//yyyy-MM
    /**
     * yearMonth as refreshData left it, before loadPrevious moved it. showDatePicker takes its
     * month part and the monthly next-plan click adds one month to it.
     */
    private String selectedYearMonth;
    /**
     * 0 for weekly reports, 1 for monthly, read from the launching intent in onCreate.
     */
    private int reportType;
    private boolean firstLoad;
    /**
     * Built by showDatePicker during initYearList and shown by the year selector click, so that
     * click only works after the first refreshData.
     */
    private AlertDialog dialog;
    /**
     * Built in setTranslucentStatus and passed to listViewModel in onCreate.
     */
    me.b.a.j itemAdapter;
    private ListViewModel listViewModel;
    /**
     * Created with the activity, so posted end-of-loading actions run on that thread after the
     * current call returns.
     */
    private Handler handler7 = new Handler();
    private ObservableList calendarDays;
    ListViewModel calendarModel = null;
    /**
     * When true, the next refreshData rebuilds the year list and the picker dialog.
     * onActivityResult sets it again.
     */
    private boolean needInit = true;
    private ArrayList<String> yearList = new ArrayList<>();

    /**
     * Rebuilds the horizontal calendar for a week number and a two-digit month string, then
     * replaces calendarItems with week pages or month pages depending on reportType.
     */
    private void loadCalendar(int week, String date) {
        int month = 1;
        // An empty month string falls back to month 1. Otherwise the digits are parsed as decimal,
        // so "07" becomes 7.
        if (!TextUtils.isEmpty(date)) {
            String m0 = date.substring(0, 1);
            if ("0".equals(m0)) {
                month = Integer.valueOf(date.substring(0, date.length()));
            } else {
                month = Integer.valueOf(date);
            }
        }
        // The manager must be initialised before getWeekPages or getMonthPages is read, because
        // those pages come from this call.
        com.velmemex.ehome.view.horizontalexpcalendar.HorizontalCalendarManager.getInstance().initCalendar(getApplicationContext(), week, month);
        if (reportType == 0) {
            calendarItems.clear();
            calendarDays = com.velmemex.ehome.view.horizontalexpcalendar.HorizontalCalendarManager.getInstance().getWeekPages();
            calendarItems.addAll(calendarDays);
        } else {
            calendarItems.clear();
            calendarDays = com.velmemex.ehome.view.horizontalexpcalendar.HorizontalCalendarManager.getInstance().getMonthPages();
            calendarItems.addAll(calendarDays);
        }
    }

    /**
     * Asks for other users' entries for one period (code 35). The result is meant for the nested
     * list and card passed in, which scheduleOtherListResp reads back from the ScheduleOtherEvent
     * it receives.
     */
    private void requestReportWithList(String year, int week, String yearMonth, int reporttype, ObservableList<Observable> list, WeekAndMonthViewModel weekAndMonthViewModel) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(35);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setLevel(1);
        scheduleEvent.setRepeatCount(10);
        // Monthly requests carry only the year-month string. Weekly requests carry the year and
        // the week number instead.
        if (reporttype == 1) {
            scheduleEvent.setTitle("M");
            scheduleEvent.setDescription(yearMonth);
        } else {
            scheduleEvent.setTitle("W");
            scheduleEvent.setPriority(year);
            scheduleEvent.setCategory(String.valueOf(week));
        }
        // The detail object carries the card and its nested list, so the subscriber can tell which
        // card a response belongs to.
        scheduleEvent.setDetail(new ScheduleOtherEvent(list, weekAndMonthViewModel));
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Asks for the card's own plan, report and next-plan status (code 34). scheduleListResp
     * applies the result to the card passed in.
     */
    private void requestSchedule(String year, int week, String yearMonth, int reporttype, WeekAndMonthViewModel weekAndMonthViewModel) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(34);
        scheduleEvent.setLabel(MyApp.token);
        if (reporttype == 1) {
            scheduleEvent.setTitle("M");
            scheduleEvent.setDescription(yearMonth);
        } else {
            scheduleEvent.setTitle("W");
            scheduleEvent.setPriority(year);
            scheduleEvent.setCategory(String.valueOf(week));
        }
        // The converter is attached here so the response can be turned into the
        // List<WeekAndMonthViewModel> that scheduleListResp reads.
        scheduleEvent.setDetail(new ScheduleListEvent(weekAndMonthViewModel));
        scheduleEvent.setConverter(new WeekAndMonthConverter());
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /***
     * 日期选择
     */
    private void showDatePicker(ArrayList<String> dates, int position) {
        // Builds the year dialog without showing it. The year selector click calls dialog.show,
        // and a new dialog replaces the old one each time initYearList runs.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String[] dates2 = dates.toArray(new String[dates.size()]);
        builder.setTitle("日期选择");
        builder.setSingleChoiceItems(dates2, position, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a year clears the cards before refreshData. This keeps the card for the
                // starting period at index 0, which addReportModel relies on.
                String select = dates2[which];
                dialog.dismiss();
                listViewModel.setLoad(true);
                weekModels.clear();
                // Each year digit goes into its own text view, so a year shorter than four
                // characters would fail here.
                year = select;
                binding.yearFirstText.setText(year.substring(0, 1));
                binding.yearTwoText.setText(year.substring(1, 2));
                binding.yearThreeText.setText(year.substring(2, 3));
                binding.yearFourText.setText(year.substring(3, 4));
                // Keeps the month last shown and pairs it with the new year. refreshData
                // overwrites yearMonth for the current year and for past years, so this value
                // survives only when a later year is picked.
                Date currentDate = DateUtils2.parseDate(selectedYearMonth, "yyyy-MM");
                String month = DateUtils2.format(currentDate, "MM");
                yearMonth = year + "-" + month;
                refreshData();
            }
        });
        // The dialog is stored so the click listener from initClickListeners can show it.
        dialog = builder.create();
    }


    /**
     * Binds the calendar pager model. When there is no network, it first swaps in the unavailable
     * layout with a retry action.
     */
    private void initListView() {
        boolean available = NetworkUtils.isNetworkAvailable(getApplicationContext());
        // The method does not return when offline, so the pager model is still bound and
        // refreshData still runs from onCreate.
        if (!available) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.networkUnavailableLayout.setVisibility(View.VISIBLE);
            NetworkNotAvailableLayout.RetryListener retryListener = new NetworkNotAvailableLayout.RetryListener() {
                @Override
                public void onRetry(View view) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.networkUnavailableLayout.setVisibility(View.GONE);
                    onPageChanged(null);
                }
            };
            binding.networkUnavailableLayout.setNetworkNotAvailableImpl(retryListener);
        }
        // Both report types use the same page layout over calendarItems, which loadCalendar fills.
        if (reportType == 0) {
            calendarModel = new ListViewModel(
                    calendarItems,
                    R.layout.common_horizontal_calendar_viewpager_item);
        } else {
            calendarModel = new ListViewModel(
                    calendarItems,
                    R.layout.common_horizontal_calendar_viewpager_item);
        }

        binding.setPagerViewModel(calendarModel);
    }

    /**
     * Must run after refreshData in onCreate, because the year click shows the dialog that
     * refreshData builds through initYearList.
     */
    private void initClickListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // dialog is non-null only after initYearList has run at least once.
        binding.yearSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
    }

    /**
     * Rebuilds the list for the selected year. It sets the starting week and yearMonth, refreshes
     * the title, year list and calendar, adds the starting card, then calls loadPrevious four
     * times. Callers clear weekModels first.
     */
    private void refreshData() {
        // For the current year the cursor starts at today's week and month.
        if (year.equals(DateUtils2.formatNow("yyyy"))) {
            week = DateUtils2.getWeekOfYear();
            yearMonth = DateUtils2.formatNow("yyyy-MM");
            // A week number of 1 outside January means today belongs to the first week of next
            // year. The cursor then starts at the last week of the selected year instead.
            if (week == 1 && !DateUtils2.formatNow("MM").equals("01")) {
                week = DateHelper.getWeeksInYear(Integer.valueOf(year));
            }
        } else if (Integer.valueOf(year) > Integer.valueOf(DateUtils2.formatNow("yyyy"))) {
            week = DateUtils2.getWeekOfYear();
        } else {
            week = DateHelper.getWeeksInYear(Integer.valueOf(year));
            yearMonth = year + "-12";
        }
        // Saved before loadPrevious moves yearMonth back, so it keeps the starting month.
        selectedYearMonth = yearMonth;

        String title = "周报";
        if (reportType == 0) {
            title = "周报";
        } else {
            title = "月报";
        }
        binding.titleText.setText(title);
        //设置筛选数据
        if (needInit) {
            needInit = false;
            initYearList();
        }
        // The month part of "yyyy-MM" is passed as a two-digit string, for example "05".
        loadCalendar(week, yearMonth.split("-")[1]);
        addReportModel();
        // Tries to add four more cards, up to five in all. Starting at week 3 gives cards for
        // weeks 3, 2 and 1, and the last two calls only end loading. A monthly start at "03" gives
        // cards for months 03, 02 and 01.
        for (int i = 0; i < 4; i++) {
            loadPrevious();
        }
    }

    /**
     * Appends one card for the current cursor fields (year, week, yearMonth) and sends both
     * requests for it. loadPrevious moves the cursor before each later call, so the order of calls
     * decides which period each card shows.
     */
    private void addReportModel() {
        WeekAndMonthViewModel weekAndMonthViewModel = new WeekAndMonthViewModel();
        // Nested list for other users' entries. It stays hidden until scheduleOtherListResp finds
        // data and fills it.
        ObservableArrayList<Observable> list2 = new ObservableArrayList<>();
        ListViewModel listViewModel2 = new ListViewModel(
                list2,
                R.layout.schedule_item_other);
        // Gives the nested list a vertical layout manager only if ListViewModel has not already
        // set one.
        if (listViewModel2.getLayoutManager() == null) {
            listViewModel2.setLayoutManager(new LinearLayoutManager(this));
        }
        listViewModel2.setShowViewDivider(true);
        weekAndMonthViewModel.setListViewModel(listViewModel2);
        weekAndMonthViewModel.setType(String.valueOf(reportType));
        weekAndMonthViewModel.setViewType(2);
        weekAndMonthViewModel.setShowListView(false);
        weekModels.add(weekAndMonthViewModel);
        // Marks which card is the current period: in weekly mode only the first card and only if
        // it is this week, in monthly mode any card whose month equals today's month.
        if (reportType == 0) {
            // weekModels.size() == 1 holds for exactly one card per refresh. Every caller of
            // refreshData empties weekModels first, so the card added here by refreshData is first
            // and holds the week refreshData started from.
            if (year.equals(DateUtils2.formatNow("yyyy")) && week == DateUtils2.getWeekOfYear() && weekModels.size() == 1) {
                weekAndMonthViewModel.setShowWeek(true);
            } else if (week == 1 && !DateUtils2.formatNow("MM").equals("01") && weekModels.size() == 1) {
                weekAndMonthViewModel.setShowWeek(true);
            }
        } else {
            // Here the card's yearMonth is compared with today's "yyyy-MM", so only the card for
            // the present month is marked.
            if (yearMonth.equals(DateUtils2.formatNow("yyyy-MM"))) {
                weekAndMonthViewModel.setShowWeek(true);
            }
        }
        // The week is stored on monthly cards as well, and the date range below is always computed
        // from the week.
        weekAndMonthViewModel.setWeek(String.valueOf(week));
        weekAndMonthViewModel.setYear(year);
        weekAndMonthViewModel.setYearmonth(yearMonth);
        // Full-width brackets hold the start and end dates of the week from DateHelper.
        String tempDate = "（" + DateHelper.getWeekStartDate(Integer.valueOf(year), week) + "~" + DateHelper.getWeekEndDate(Integer.valueOf(year), week) + "）";
        weekAndMonthViewModel.setDate(tempDate);
        if (reportType == 0) {
            String weekTitle = week + "周（" + DateHelper.getWeekStartDateBoxed(Integer.valueOf(year), week) + "~" + DateHelper.getWeekEndDateBoxed(Integer.valueOf(year), week) + "）";
            weekAndMonthViewModel.setTitleTime(weekTitle);
        } else {
            // Monthly titles show the month without a leading zero: "07" becomes "7月" and "11"
            // stays "11月". Only months starting with "0" lose it, and those contain a single zero.
            Date initMonth = DateUtils2.parseDate(yearMonth, "yyyy-MM");
            String month = DateUtils2.format(initMonth, "MM");
            if (month.substring(0, 1).equals("0")) {
                month = month.replace("0", "");
            }
            weekAndMonthViewModel.setTitleTime(month + "月");
        }
        // Both requests are posted after the card is already in weekModels, so responses update a
        // card that is already displayed.
        requestSchedule(year, week, yearMonth, reportType, weekAndMonthViewModel);
        requestReportWithList(year, week, yearMonth, reportType, list2, weekAndMonthViewModel);
    }

    @Override
    public void onPageSelected2(Pager pager) {
        com.logging.core.Logger.log("load");
        loadPrevious();
    }

    /**
     * Highlighted days get the normal mark background with body text colour. Others get the
     * empty-today background with white text.
     */
    public void setDayHighlight(WeekMonthViewModel viewModel, boolean isHighlight) {
        viewModel.setDayBgRes(isHighlight ? R.drawable.bg_mark_normal : R.drawable.bg_mark_today_null);
        viewModel.setDayTextColorRes(isHighlight ? R.color.common_tv_body_color : R.color.common_white);
    }

    @Override
    public void actionViewModel(View v, ModelAdapter viewModel, int position) {
        super.actionViewModel(v, viewModel, position);
        switch (v.getId()) {
            // Next-period plan. Non-empty next text (set to "填写" when the NWP or NMP op is "1")
            // opens the add screen, otherwise the view screen.
            case R.id.schedule_item_layout_next_plan: {
                WeekAndMonthViewModel view = (WeekAndMonthViewModel) viewModel;
                String op = view.getOp();
                // Weekly: the target is the card's week plus one, rolled into week 1 of the card's
                // next year once it reaches the selected year's maximum week.
                if (reportType == 0) {
                    if (TextUtils.isEmpty(view.getNexttext()) == false) {
                        Intent intent = new Intent();
                        // This local week shadows the field, so the card list's cursor is not
                        // changed here.
                        String week = (Integer.valueOf(view.getWeek()) + 1) + "";
                        int maxWeek = DurationFormatter.getMaxWeek(Integer.valueOf(year));
                        String tempYear = view.getYear();
                        // For example, with a maximum of 53 and card week 52, the candidate 53
                        // meets the bound and becomes week 1 of the following year.
                        if (Integer.valueOf(week) >= maxWeek) {
                            Date date = DateUtils2.parseDate(tempYear, "yyyy");
                            date = DateUtils2.addDate(date, 1, "data_type_year");
                            tempYear = DateUtils2.format(date, "yyyy");
                            week = "1";
                        }
                        intent.putExtra("intent_key_current_week", week);
                        intent.putExtra("intent_key_current_year", tempYear);
                        intent.setClass(getApplicationContext(), AddWeekPlanActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent();
                        String week = (Integer.valueOf(view.getWeek()) + 1) + "";
                        int maxWeek = DurationFormatter.getMaxWeek(Integer.valueOf(year));
                        String tempYear = view.getYear();
                        if (Integer.valueOf(week) >= maxWeek) {
                            Date date = DateUtils2.parseDate(tempYear, "yyyy");
                            date = DateUtils2.addDate(date, 1, "data_type_year");
                            tempYear = DateUtils2.format(date, "yyyy");
                            week = "1";
                        }
                        intent.putExtra("intent_key_current_week", week);
                        intent.putExtra("intent_key_current_year", tempYear);
                        intent.setClass(getApplicationContext(), LookWeekPlanActivity.class);
                        startActivityForResult(intent, 100);
                    }
                } else {
                    // Monthly add takes the month after today. The view branch takes the month
                    // after selectedYearMonth instead.
                    if (TextUtils.isEmpty(view.getNexttext()) == false) {
                        Date date = DateUtils2.addDate(new Date(), 1, "data_type_month");
                        String tempDate = DateUtils2.format(date, "yyyy-MM");
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year_month", tempDate);
                        intent.setClass(getApplicationContext(), AddMonthPlanActivity.class);
                        startActivityForResult(intent, 2);
                    } else {
                        // selectedYearMonth is the month the list started from, not the clicked
                        // card's month.
                        Date date = DurationFormatter.addMonths(DateUtils2.parseDate(selectedYearMonth, "yyyy-MM"), 1);
                        String tempDate = DateUtils2.format(date, "yyyy-MM");
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year_month", tempDate);
                        intent.setClass(getApplicationContext(), LookMonthPlanActivity.class);
                        startActivityForResult(intent, 100);
                    }
                }
                break;
            }
            // Card's own plan. What the plan text holds decides whether it opens the editable add
            // screen with a result or the view-only screen.
            case R.id.schedule_item_layout_plan: {
                WeekAndMonthViewModel view = (WeekAndMonthViewModel) viewModel;
                // "填写" and a bare "补填" (length 2) open the add screen. An empty string or "<date>
                // 补填" fall to the view screen.
                if (!TextUtils.isEmpty(view.getWeekAndMonthPlan()) && (!view.getWeekAndMonthPlan().contains("补填") || view.getWeekAndMonthPlan().length() <= 2)) {
                    if (reportType == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_week", view.getWeek());
                        intent.putExtra("intent_key_current_year", view.getYear());
                        intent.setClass(getApplicationContext(), AddWeekPlanActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year_month", view.getYearmonth());
                        intent.setClass(getApplicationContext(), AddMonthPlanActivity.class);
                        startActivityForResult(intent, 2);
                    }
                } else {
                    if (reportType == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year_month", view.getYearmonth());
                        intent.setClass(getApplicationContext(), LookMonthPlanActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_week", view.getWeek());
                        intent.putExtra("intent_key_current_year", view.getYear());
                        intent.setClass(getApplicationContext(), LookWeekPlanActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            }
            // Card's own report. It uses the same text rule as the plan click on
            // getWeekAndMonthPaper.
            case R.id.schedule_item_layout_day: {
                WeekAndMonthViewModel view = (WeekAndMonthViewModel) viewModel;
                // Both branches open the same report activity. Only the first uses
                // startActivityForResult, so only it can trigger a refresh.
                if (!TextUtils.isEmpty(view.getWeekAndMonthPaper()) && (!view.getWeekAndMonthPaper().contains("补填") || view.getWeekAndMonthPaper().length() <= 2)) {
                    if (reportType == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year", view.getYear());
                        intent.putExtra("intent_key_current_week", view.getWeek());
                        intent.setClass(getApplicationContext(), AddWeekReportActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year_month", view.getYearmonth());
                        intent.setClass(getApplicationContext(), AddMonthReportActivity.class);
                        startActivityForResult(intent, 2);
                    }
                } else {
                    // startActivity here means no result comes back and the list is not refreshed
                    // afterwards.
                    if (reportType == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year_month", view.getYearmonth());
                        intent.setClass(getApplicationContext(), AddMonthReportActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year", view.getYear());
                        intent.putExtra("intent_key_current_week", view.getWeek());
                        intent.setClass(getApplicationContext(), AddWeekReportActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            }
            // Opens the full list of other users' entries for the card, together with its week,
            // two-digit month, date range, year and report type.
            case R.id.schedule_item_moreinfo: {
                WeekAndMonthViewModel viewModel1 = (WeekAndMonthViewModel) viewModel;
                if (viewModel1 != null) {
                    ArrayList<ScheduleOtherViewModel> list = viewModel1.getData();
                    Intent intent = new Intent(getApplicationContext(), WeekAndMonthMoreActivity.class);
                    // getData holds every entry stored by scheduleOtherListResp, including the
                    // ones beyond the three shown inline.
                    intent.putParcelableArrayListExtra("intent_key_more_list", list);
                    intent.putExtra("intent_key_more_week", viewModel1.getWeek());
                    intent.putExtra("intent_key_more_month", DateUtils2.format(DateUtils2.parseDate(viewModel1.getYearmonth(), "yyyy-MM"), "MM"));
                    intent.putExtra("intent_key_more_date", viewModel1.getDate());
                    intent.putExtra("intent_key_more_year", viewModel1.getYear());
                    intent.putExtra("intent_key_more_type", reportType);
                    startActivity(intent);
                }
                break;
            }
            // An entry in a card's nested list. Its type code picks a target screen, and the user
            // id is passed along. Codes that do not fit reportType do nothing.
            case R.id.schedule_item_layout_other_plan: {
                ScheduleOtherViewModel scheduleOtherViewModel = (ScheduleOtherViewModel) viewModel;
                String type = scheduleOtherViewModel.getType();
                // Monthly mode handles only MP and MR, and weekly mode only WP and WR.
                if (reportType == 1) {
                    if (type.equals("MP")) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year_month", scheduleOtherViewModel.getYearMonth());
                        intent.putExtra("intent_key_user_id", scheduleOtherViewModel.getUserId());
                        intent.setClass(getApplicationContext(), LookMonthPlanActivity.class);
                        startActivity(intent);
                    } else if (type.equals("MR")) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year_month", scheduleOtherViewModel.getYearMonth());
                        intent.putExtra("intent_key_user_id", scheduleOtherViewModel.getUserId());
                        intent.setClass(getApplicationContext(), AddMonthReportActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (type.equals("WP")) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_week", scheduleOtherViewModel.getWeek());
                        intent.putExtra("intent_key_current_year", scheduleOtherViewModel.getYear());
                        intent.putExtra("intent_key_user_id", scheduleOtherViewModel.getUserId());
                        intent.setClass(getApplicationContext(), LookWeekPlanActivity.class);
                        startActivity(intent);
                    } else if (type.equals("WR")) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year", scheduleOtherViewModel.getYear());
                        intent.putExtra("intent_key_current_week", scheduleOtherViewModel.getWeek());
                        intent.putExtra("intent_key_user_id", scheduleOtherViewModel.getUserId());
                        intent.setClass(getApplicationContext(), AddWeekReportActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            }
        }
    }


    @Override
    public void onPageChanged(Pager pager) {
        com.logging.core.Logger.log("refresh");
    }

    @Override
    public void firstItemCallBack(int position) {
        com.logging.core.Logger.log("移动:" + position);
        // Each page holds five items, so the page is position / 5 in integer division. For
        // example, 7 gives page 1 and 10 gives page 2.
        if (position % 5 == 0) {
            calendarModel.setScrollPosition(position / 5);
        } else {
            calendarModel.setScrollPosition((int) Math.ceil(position / 5));
        }
        List<WeekMonthViewModel> models = null;
        if (reportType == 0) {
            models = com.velmemex.ehome.view.horizontalexpcalendar.HorizontalCalendarManager.getInstance().getWeekDays();
        } else {
            models = com.velmemex.ehome.view.horizontalexpcalendar.HorizontalCalendarManager.getInstance().getMonthDays();
        }
        // Highlights and selects the day at the given index. Any other day marked selected loses
        // its highlight.
        if (models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                WeekMonthViewModel viewModel = models.get(i);
                if (position == i) {
                    setDayHighlight(viewModel, true);
                    viewModel.setSelect(true);
                } else {
                    if (viewModel.isSelect()) {
                        setDayHighlight(viewModel, false);
                    }
                }
            }
        }
    }

    /**
     * Builds the item adapter for the main list. It must run before listViewModel is built in
     * onCreate, because the adapter is passed to its constructor.
     */
    public void setTranslucentStatus() {
        itemAdapter = new me.b.a.j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(LayoutInflater inflater, int itemType, ViewGroup parent) {

            }

            @Override
            public void a(me.b.a.h holder, int key, ModelAdapter item) {
                // View type 1 selects the header layout and type 2 the card layout. addReportModel
                // gives every card type 2.
                switch (item.getViewType()) {
                    case 1:
                        holder.b(156, R.layout.schedule_item_header);
                        break;
                    case 2:
                        holder.b(156, R.layout.schedule_item_weekandmonth);
                        break;
                }
            }
        };
    }

    /**
     * Builds the year choices and the picker dialog, preselecting the current or selected year.
     */
    public void initYearList() {
        WeekAndMonthViewModel weekAndMonthViewModel = new WeekAndMonthViewModel();
        weekAndMonthViewModel.setViewType(1);
        yearList.clear();
        // Years run from a fixed first year up to the current year.
        yearList.addAll(DurationFormatter.getYearList("2016", DateUtils2.formatNow("yyyy")));
        String currentYear = DateUtils2.formatNow("yyyy");
        if (reportType == 0) {
            // In weekly mode, a first week outside January adds next year, matching the forward
            // move of year in onCreate.
            if (DateUtils2.getWeekOfYear() == 1 && !DateUtils2.formatNow("MM").equals("01")) {
                currentYear = (Integer.valueOf(currentYear) + 1) + "";
                yearList.add(currentYear);
            }

        }
        weekAndMonthViewModel.setWeekandmonthlist(yearList);
        int currentPosition = 0;
        // The preselected index is found by indexOf, so a year missing from the list gives -1 and
        // no item is checked.
        if (reportType == 0) {
            if (firstLoad) {
                firstLoad = false;
                currentPosition = yearList.indexOf(currentYear);
            } else {
                currentPosition = yearList.indexOf(year);
            }
        } else {
            // Monthly mode always preselects the current calendar year, whatever year is selected.
            currentPosition = yearList.indexOf(currentYear);
        }
        // The dialog is rebuilt with the new list, replacing any earlier one.
        showDatePicker(yearList, currentPosition);
    }

    /**
     * Moves the cursor back one period and appends a card. It stops at week 1 or at January and
     * does not cross into the previous year.
     */
    public void loadPrevious() {
        if (reportType == 0) {
            week = week - 1;
            // Week 1 has just become 0, so no card is added and the load-more state is ended.
            if (week <= 0) {
                // Posted rather than run inline, so it runs after the current call, including the
                // four calls in refreshData.
                handler7.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.refreshLayout.endLoadingMore();
                        listViewModel.setLoad(false);
                    }
                });
            } else {
                addReportModel();
            }
        } else {
            // Monthly mode reads the month from yearMonth. January is the last card for the year.
            Date currentDate = DateUtils2.parseDate(yearMonth, "yyyy-MM");
            String month = DateUtils2.format(currentDate, "MM");
            // For month "01" nothing changes, so later calls stop here as well.
            if (month.equals("01")) {
                handler7.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.refreshLayout.endLoadingMore();
                        listViewModel.setLoad(false);
                    }
                });
            } else {
                // Steps yearMonth back one month, for example "…-05" to "…-04", before the card
                // for that month is built.
                Date date = DurationFormatter.addMonths(DateUtils2.parseDate(yearMonth, "yyyy-MM"), -1);
                yearMonth = DateUtils2.format(date, "yyyy-MM");
                addReportModel();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave the list unchanged.
        switch (resultCode) {
            case RESULT_OK:
                needInit = true;
                weekModels.clear();
                refreshData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before refreshData posts requests, so responses delivered to this activity's
        // subscribers reach it.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_weekandmonth_report);
        c.a.a_2.a(this, true);
        com.logging.core.Logger.log("时间" + new org.joda.time.DateTime("2017-07-13").toString());
        // Builds itemAdapter, which the ListViewModel constructor below needs.
        setTranslucentStatus();
        listViewModel = new ListViewModel(
                weekModels,
                itemAdapter,
                new LinearLayoutManager(this));
        listViewModel.setCallBack(this);
        // The list model gets a Pager starting at 0 with size 10, and this activity receives its
        // load and refresh callbacks.
        listViewModel.setModelHelper(new Pager(0, 10));
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this.getApplicationContext(), true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.common_white);
        listViewModel.setRefreshViewHolder(refreshViewHolder);
        binding.refreshLayout.setIsShowLoadingMoreView(true);
        binding.setListViewModel(listViewModel);
        listViewModel.setLoadAndRefreshListener(this);
        // Only load-more is enabled, and it drives onPageSelected2 to add older cards.
        binding.refreshLayout.setPullDownRefreshEnable(false);
        // The report type must be known before refreshData, because it picks weekly or monthly
        // logic throughout.
        reportType = getIntent().getIntExtra("intent_type", 0);
        year = DateUtils2.formatNow("yyyy");
        yearMonth = DateUtils2.formatNow("yyyy-MM");
        // If today falls in week 1 outside January, the starting year moves to next year, so
        // refreshData starts at week 1 of that year.
        if (reportType == 0) {
            if (DateUtils2.getWeekOfYear() == 1 && !DateUtils2.formatNow("MM").equals("01")) {
                List<String> yearList = DurationFormatter.getYearList("2016", DateUtils2.formatNow("yyyy"));
                String currentYear = (Integer.valueOf(year) + 1) + "";
                yearList.add(currentYear);
                if (yearList.size() > 0) {
                    year = currentYear;
                }
            }
        }
        // Must come before refreshData so the calendar pager is bound before loadCalendar fills
        // calendarItems.
        initListView();
        refreshData();
        // Registered last because the year click depends on the dialog that refreshData creates.
        initClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no further responses are delivered after
        // destroy.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again on each resume. onStop and onDestroy remove the registration.
        ViewListenerManager.getInstance().reigester(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ViewListenerManager.getInstance().unreigester(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleListResp(ScheduleListEvent event) {
        if (event.getError() == null) {
            List<WeekAndMonthViewModel> listScheduleData = event.getData();
            WeekAndMonthViewModel viewModel = event.getModel();
            if (listScheduleData != null && listScheduleData.size() > 0) {
                for (WeekAndMonthViewModel data : listScheduleData) {
                    String type = data.getType();
                    // Op "0" clears the text, "1" sets "填写" and "2" sets "补填". Any other op leaves
                    // it unchanged.
                    if ("WP".equals(type) || "MP".equals(type)) {
                        String op = data.getOp();
                        if ("0".equals(op)) {
                            viewModel.setWeekAndMonthPlan("");
                        } else if ("1".equals(op)) {
                            viewModel.setWeekAndMonthPlan("填写");
                        } else if ("2".equals(op)) {
                            viewModel.setWeekAndMonthPlan("补填");
                        }
                        // A non-empty make-up date overrides the op text with "<date> 补填", which
                        // later makes the plan click open the view screen.
                        String butianDate = data.getButianDate();
                        if (!TextUtils.isEmpty(butianDate)) {
                            viewModel.setWeekAndMonthPlan(butianDate + " 补填");
                        }
                    } else if ("WR".equals(type) || "MR".equals(type)) {
                        String op = data.getOp();
                        if ("0".equals(op)) {
                            viewModel.setWeekAndMonthPaper("");
                        } else if ("1".equals(op)) {
                            viewModel.setWeekAndMonthPaper("填写");
                        } else if ("2".equals(op)) {
                            viewModel.setWeekAndMonthPaper("补填");
                        }
                        String butianDate = data.getButianDate();
                        if (!TextUtils.isEmpty(butianDate)) {
                            viewModel.setWeekAndMonthPaper(butianDate + " 补填");
                        }
                    } else if ("NWP".equals(type) || "NMP".equals(type)) {
                        String op = data.getOp();
                        if (op.equals("1")) {
                            viewModel.setNexttext("填写");
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleOtherListResp(ScheduleOtherEvent event) {
        // Ending loading here closes the load-more state that onPageSelected2 started.
        binding.refreshLayout.endLoadingMore();
        listViewModel.setLoading(false);
        if (event.getError() == null) {
            List<ScheduleOtherViewModel> listScheduleData = event.getData();
            // An empty or missing result leaves the nested list hidden, because
            // setShowListView(true) happens only inside this branch.
            if (listScheduleData != null && listScheduleData.size() > 0) {
                ObservableList<Observable> listOhter = event.getList();
                WeekAndMonthViewModel viewModel = event.getModel();
                viewModel.setShowListView(true);
                ArrayList<ScheduleOtherViewModel> list3 = new ArrayList<>();
                // Each entry copies the card's period so the other-plan click can open the right
                // week or month.
                for (ScheduleOtherViewModel scheduleOtherViewModel : listScheduleData) {
                    scheduleOtherViewModel.setYearMonth(viewModel.getYearmonth());
                    scheduleOtherViewModel.setYear(viewModel.getYear());
                    scheduleOtherViewModel.setWeek(viewModel.getWeek());
                    list3.add(scheduleOtherViewModel);
                }
                viewModel.setData(list3);
                // More than three entries turns on the "more" link, which opens the full list held
                // in the card's data.
                if (listScheduleData.size() > 3) {
                    viewModel.setShowMore(true);
                }
                // Only the first three entries go inline, each titled with the user name and a
                // label from its type code.
                for (int i = 0; i < listScheduleData.size(); i++) {
                    if (i <= 2) {
                        ScheduleOtherViewModel scheduleOtherViewModel = listScheduleData.get(i);
                        String type = scheduleOtherViewModel.getType();
                        String temptype = null;
                        if ("WP".equals(type)) {
                            temptype = "周计划";
                        } else if ("WR".equals(type)) {
                            temptype = "周报";
                        } else if ("MP".equals(type)) {
                            temptype = "月计划";
                        } else if ("MR".equals(type)) {
                            temptype = "月报";
                        }
                        if (!TextUtils.isEmpty(scheduleOtherViewModel.getButianDate())) {
                            scheduleOtherViewModel.setButianDate(scheduleOtherViewModel.getButianDate() + " 补填");
                        }
                        scheduleOtherViewModel.setTitle(scheduleOtherViewModel.getUserName());
                        scheduleOtherViewModel.setTitleType(" 的" + temptype);
                        listOhter.add(scheduleOtherViewModel);
                    }
                }
            }
        }
    }

    /**
     * Result type for the status request. It carries the card to update alongside the list that
     * ApiResult holds.
     */
    private static class ScheduleListEvent extends ApiResult<List<WeekAndMonthViewModel>> {
        WeekAndMonthViewModel model;

        public ScheduleListEvent(WeekAndMonthViewModel model) {
            this.model = model;
        }

        public WeekAndMonthViewModel getModel() {
            return model;
        }
    }

    /**
     * Result type for the other-users request. It carries both the nested list to append to and
     * the card to update.
     */
    private static class ScheduleOtherEvent extends ApiResult<ArrayList<ScheduleOtherViewModel>> {
        WeekAndMonthViewModel model;
        ObservableList<Observable> list;

        public ScheduleOtherEvent(ObservableList<Observable> list, WeekAndMonthViewModel model) {
            this.list = list;
            this.model = model;
        }

        public ObservableList<Observable> getList() {
            return list;
        }

        public WeekAndMonthViewModel getModel() {
            return model;
        }
    }
}
