/*
 * Drives a two-tab attendance screen: one page lists the user's daily sign-in and sign-out rows
 * for a chosen organization and month, the other lists complaints the user received, and both
 * lists page. Every server call is posted to EventBus as a GEvent wrapping an OrgEvent or
 * ScheduleEvent that carries a private ApiResult subclass, and the matching @Subscribe handler on
 * the main thread updates the observable lists bound to the views. Startup runs in order: the
 * month options set the selected month, the company list reply picks the first organization, and
 * setOrgs requests the date range that updateDateRange computes. Spinner changes, refresh and
 * load-more then recompute the range and repeat the request. Clicks arrive through
 * actionViewModel, which opens the complaint dialog or detail screens, and their results update
 * single rows found through a date-keyed map.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.velmemex.ehome.databinding.AttendanceBinding;
import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.common.toast.NetworkErrorHandler;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback.AttendanceComplaintConverter;
import com.velmemex.ehome.callback.MyAttendanceItemConverter;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddAttendanceExplain;
import com.velmemex.ehome.model.AttendanceExplainCount;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.view.dialog.BottomPopupWindow;
import com.velmemex.ehome.view.dialog.InstructionsDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.schedule.AttendanceComplaintBottomDialogViewModel;
import com.velmemex.ehome.viewmodel.schedule.AttendanceComplaintViewModel;
import com.velmemex.ehome.viewmodel.schedule.MyAttendanceItemViewModel;
import com.velmemex.ehome.viewmodel.schedule.MyAttendanceViewModel;
import com.velmemex.ehome.viewmodel.schedule.ReceivedComplaintViewModel;
import com.velmemex.ehome.viewmodel.schedule.SignInSignOutViewModel;
import com.then.manager.core.GEvent;
import com.i.a.DateUtils2;

import common.ui.util.res.ResourceHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import me.b.a.h;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceActivity extends BaseActivity {

    /**
     * Tab order must match pageViewModels: index 0 is the attendance page and index 1 the
     * complaint page, whose title attendanceExplainCountResp rewrites with a count.
     */
    private String[] tabTitles = new String[]{"我的考勤", "收到的申述"};
    /**
     * The two page view models in tab order; ViewPagerModel pairs them with tabTitles and
     * itemAdapter, which picks each page's layout by view type.
     */
    private ObservableArrayList<Observable> pageViewModels = new ObservableArrayList<>();
    private ViewPagerModel viewPagerModel;
    private me.b.a.j itemAdapter;
    /**
     * The first callback from each spinner is taken as the initial selection and sends no request,
     * because setOrgs already sends the first one; these flags mark whether that first callback
     * has passed.
     */
    private boolean isFirstOrgSelection;
    private boolean isFirstYearMonthSelection;

    /**
     * Maps a yyyy-MM-dd date to the day row shown for it, so complaint replies and detail-screen
     * results can find the row to update; a mode-0 reply clears it and refills it.
     */
    private Map<String, MyAttendanceItemViewModel> dayItemsByDate = new HashMap<String, MyAttendanceItemViewModel>();
    /**
     * The batch from the previous attendance reply, kept only so the load-more stop check can
     * compare it date by date with the next batch.
     */
    private List<MyAttendanceItemViewModel> attendanceItems = new ArrayList<>();
    /**
     * The rows bound to the attendance list; a mode-0 reply replaces them and a mode-1 reply
     * appends.
     */
    private ObservableList<Observable> attendanceItemList = new ObservableArrayList<>();

    private ObservableList<Observable> complaintItems = new ObservableArrayList<>();

    private MyAttendanceViewModel myAttendanceViewModel;
    private ListViewModel attendanceListViewModel;
    private ReceivedComplaintViewModel receivedComplaintViewModel;
    private ListViewModel complaintListViewModel;

    /**
     * Both option lists are created in onCreate; the spinner handler returns early while a list is
     * null or empty.
     */
    private ObservableList<Observable> orgOptions;
    private ObservableList<Observable> yearMonthOptions;

    /**
     * Inclusive yyyy-MM-dd range of the latest attendance request, written only by
     * updateDateRange; load-more moves it backward from its current start.
     */
    private String startDate;
    private String endDate;
    /**
     * Empty until the company list reply runs setOrgs, and requestAttendanceList sends nothing
     * while it is empty.
     */
    private String currentOrgId;


    private AttendanceBinding binding;

    /**
     * The bottom complaint dialog last opened, kept so the cancel button and a successful submit
     * can dismiss it.
     */
    BottomPopupWindow complaintDialog;

    private int yearMonthCount;
    /**
     * selectedYear and selectedMonth bound every date range; selectedDay holds the day number of
     * that month's last day.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    /**
     * Copies the dialog's date, organization, sign time and reason into ScheduleEvent fields and
     * attaches an AddExplainResponse that holds the dialog view model, so addAttendanceExplainResp
     * gets back the date and time it needs to find the row to mark.
     */
    private void submitAttendanceComplaint(AttendanceComplaintBottomDialogViewModel complaintDialogViewModel) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setScope(complaintDialogViewModel.getDate());
        scheduleEvent.setName(complaintDialogViewModel.getOrg());
        scheduleEvent.setEndTime(complaintDialogViewModel.getAttndTime());
        scheduleEvent.setLocation(complaintDialogViewModel.getReason());

        AddExplainResponse response = new AddExplainResponse();
        response.setComplaint(complaintDialogViewModel);

        scheduleEvent.setDetail(response);
        scheduleEvent.setCode(26);

        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Requests one page of received complaints using the pager's page number and size; the caller
     * owns the counter, which attendanceComplaintListResp advances after each non-empty reply and
     * the refresh paths reset to 1.
     */
    private void requestComplaintList(Pager pager) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(25);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setLevel(pager.getPage());
        scheduleEvent.setRepeatCount(pager.getPageSize());
        scheduleEvent.setConverter(new AttendanceComplaintConverter());
        scheduleEvent.setDetail(new ComplaintListResponse());
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Sends nothing while no organization is selected, so attendance only loads after setOrgs. The
     * response object records pageMode and the requested dates because attendanceListResp needs
     * them to choose between replacing and appending and to build placeholder days.
     */
    private void requestAttendanceList(String startDate, String endDate, int pageMode) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(19);
        if (!TextUtils.isEmpty(currentOrgId)) {
            scheduleEvent.setName(currentOrgId);
            scheduleEvent.setVersion(startDate);
            scheduleEvent.setFlag(endDate);
            scheduleEvent.setConverter(new MyAttendanceItemConverter());

            AttendanceListResponse attendanceListResponse = new AttendanceListResponse(pageMode);
            attendanceListResponse.setRequestStartDate(startDate);
            attendanceListResponse.setEndDate(endDate);
            scheduleEvent.setDetail(attendanceListResponse);
            EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
        }
    }

    /**
     * Rebuilds the organization spinner and immediately loads the newest window for the first
     * organization; the list must be non-empty, which companyListResp checks. The range uses
     * selectedYear and selectedMonth, already set because loadData calls initYearMonthOptions
     * before requestCompanyList.
     */
    private void setOrgs(List<Org> orgs) {
        orgOptions.clear();
        for (int index = 0; index < orgs.size(); index++) {
            OptionBarViewModel optionBarViewModel = new OptionBarViewModel();
            optionBarViewModel.setMeunId(index);
            optionBarViewModel.setDropDownContent(orgs.get(index).getOrgShort());
            optionBarViewModel.setTitle(orgs.get(index).getOrgShort());
            optionBarViewModel.setOrgId(orgs.get(index).getOrgId());
            orgOptions.add(optionBarViewModel);
        }
        // The first organization is the default; its spinner's first callback is skipped by
        // isFirstOrgSelection, so this request is not sent twice.
        currentOrgId = orgs.get(0).getOrgId();
        updateDateRange(0);
        requestAttendanceList(startDate, endDate, 0);
    }

    /**
     * Computes the next inclusive request range into startDate and endDate, kept inside the
     * selected month. Mode 0 picks the newest window of up to five days; any other mode steps one
     * window further back and reads the current startDate, so a mode-0 call must have set it
     * first.
     */
    private void updateDateRange(int pageModel) {
        String startDateTmp;
        String endDateTmp;
        if (0 == pageModel) {
            // up to five days ending today or at the end of the selected month
            String firstDay = DateHelper.getFirstDayOfMonth(selectedYear, selectedMonth);
            String lastDay = DateHelper.getLastDayOfMonth(selectedYear, selectedMonth);
            endDateTmp = DateHelper.getToday();
            // Caps the end at the month's last day when today is not before it, so a finished
            // month ends on its last day; for a finished 30-day month the window is the 26th to
            // the 30th.
            if (DateUtils2.compareDate(endDateTmp, lastDay, "yyyy-MM-dd") != -1) {
                endDateTmp = lastDay;
            }
            startDateTmp = DateUtils2.format(DateUtils2.addDate(DateUtils2.parseDate(endDateTmp, "yyyy-MM-dd"), -4, "data_type_day"), "yyyy-MM-dd");
            // Clamps the start to the 1st when end minus four days is not after it: with today the
            // 3rd, the end is the 3rd and the start becomes the 1st, giving three days.
            if (DateUtils2.compareDate(startDateTmp, firstDay, "yyyy-MM-dd") != 1) {
                startDateTmp = firstDay;
            }
        } else {
            // up to five days before the current range, not earlier than the first day of the month
            startDateTmp = DateHelper.getFirstDayOfMonth(selectedYear, selectedMonth);
            String endDateMax = DateHelper.getToday();
            // Steps back only while the current window starts neither on the 1st nor today;
            // otherwise the range stays the same, the repeated reply matches the previous batch,
            // and attendanceListResp stops loading through its sameAsLast check.
            if (!startDate.equals(startDateTmp) && !startDate.equals(endDateMax)) {
                // The new window ends the day before the old start and spans five days: an old
                // range of the 16th to the 20th gives the 11th to the 15th, and the 4th to the 8th
                // gives an end of the 3rd with the start clamped to the 1st.
                endDateTmp = DateUtils2.format(DateUtils2.addDate(DateUtils2.parseDate(startDate, "yyyy-MM-dd"), -1, "data_type_day"), "yyyy-MM-dd");
                String newStartDate = DateUtils2.format(DateUtils2.addDate(DateUtils2.parseDate(endDateTmp, "yyyy-MM-dd"), -4, "data_type_day"),
                        "yyyy-MM-dd");
                // Keeps the new end from falling before the 1st of the month.
                if (DateUtils2.compareDate(endDateTmp, startDateTmp, "yyyy-MM-dd") != 1) {
                    endDateTmp = startDateTmp;
                }
                // Takes end minus four days only when it is after the 1st; otherwise the start
                // stays on the 1st.
                if (DateUtils2.compareDate(newStartDate, startDateTmp, "yyyy-MM-dd") == 1) {
                    startDateTmp = newStartDate;
                }
            } else {
                endDateTmp = endDate;
                startDateTmp = startDate;
            }
        }
        // Both fields are written together at the end so the mode-1 branch can read the old
        // startDate while computing.
        startDate = startDateTmp;
        endDate = endDateTmp;
    }

    /**
     * Without a network the content is hidden and the offline layout shown; its retry restores the
     * content and sends the same four startup requests. initYearMonthOptions must come before
     * requestCompanyList because setOrgs, run from that reply, builds the range from the selected
     * month.
     */
    private void loadData() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            binding.allContent.setVisibility(View.GONE);
            binding.networkNotAvailable.setVisibility(View.VISIBLE);
            NetworkNotAvailableLayout.RetryListener retryListener = new NetworkNotAvailableLayout.RetryListener() {
                @Override
                public void onRetry(View v) {
                    binding.allContent.setVisibility(View.VISIBLE);
                    binding.networkNotAvailable.setVisibility(View.GONE);
                    requestComplaintList(complaintListViewModel.getModelHelper());
                    initYearMonthOptions();
                    requestCompanyList();
                    requestExplainCount();
                }
            };
            binding.networkNotAvailable.setNetworkNotAvailableImpl(retryListener);
        } else {
            requestComplaintList(complaintListViewModel.getModelHelper());
            initYearMonthOptions();
            requestCompanyList();
            requestExplainCount();
        }


    }

    /**
     * Both header views forward to actionViewModel with a null model, where the switch on the
     * clicked view's id chooses the action.
     */
    private void bindClickListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.descContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * Chooses each page's layout from its view model's view type, 1 for the attendance page and 2
     * for the complaint page, matching the setViewType calls in onCreate; any other type gets no
     * layout here.
     */
    private void initItemAdapter() {
        itemAdapter = new me.b.a.j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(h viewHolder, int position, ModelAdapter item) {
                if (item.getViewType() == 1) {
                    viewHolder.b(156, R.layout.schedule_item_my_attendance);
                } else if (item.getViewType() == 2) {
                    viewHolder.b(156, R.layout.schedule_item_received_complaint);
                }
            }

            @Override
            public void a(LayoutInflater inflater, int position, ViewGroup container) {

            }
        };
    }

    /**
     * Asks for the user's organizations; companyListResp handles the reply.
     */
    private void requestCompanyList() {
        OrgEvent event = new OrgEvent();
        event.setDetail(new CompanyListResponse());
        event.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Requests the count shown in the second tab title; attendanceExplainCountResp handles the
     * reply, and returning from a received complaint's details asks again.
     */
    private void requestExplainCount() {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setDetail(new ExplainCountResponse());
        scheduleEvent.setCode(27);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Resets the selection to the current month in the GMT+8 zone and fills the month spinner,
     * newest first, with at most six months, never earlier than the fixed month the loop stops at.
     * Each label is the year, a marker character, the month and a second marker, and the spinner
     * handler parses year and month back out by those markers.
     */
    private void initYearMonthOptions() {
        yearMonthOptions.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        selectedYear = year;
        selectedMonth = month;
        String lastDate = DateHelper.getLastDayOfMonth(selectedYear, selectedMonth);
        // Takes the day number after the last '-', so a last day ending in -30 gives 30.
        selectedDay = Integer.valueOf(lastDate.substring(lastDate.lastIndexOf("-") + 1));
        List<String> yearMonths = new ArrayList<String>();
        List<String> yearMonthsAll = new ArrayList<String>();
        // months back to July 2016, at most the latest six are offered
        while (true) {
            yearMonthsAll.add(year + "年" + month + "月");
            // Walks back one month per pass until the fixed stop month; if that month is only two
            // months back, three labels result, otherwise the newest six are kept.
            if (year == 2016 && month == 7) {
                if (yearMonthsAll.size() > 6) {
                    yearMonths.addAll(yearMonthsAll.subList(0, 6));
                } else {
                    yearMonths.addAll(yearMonthsAll);
                }
                break;
            }
            // January steps back to December of the previous year.
            if (month == 1) {
                month = 12;
                --year;
            } else {
                --month;
            }
        }
        for (int index = 0; index < yearMonths.size(); index++) {
            OptionBarViewModel optionBarViewModel = new OptionBarViewModel();
            optionBarViewModel.setMeunId(index);
            optionBarViewModel.setDropDownContent(yearMonths.get(index));
            optionBarViewModel.setTitle(yearMonths.get(index));
            yearMonthOptions.add(optionBarViewModel);
        }
        yearMonthCount = yearMonths.size();
    }

    /**
     * Click router for this screen, keyed on the clicked view's id; model is the row or dialog
     * view model for item clicks and null for the two header views.
     */
    @Override
    public void actionViewModel(View v, ModelAdapter model, int position) {
        super.actionViewModel(v, model, position);
        switch (v.getId()) {
            case R.id.schedule_activity_attendance_rl_back:
                // Back returns RESULT_OK, the same as onBackPressed.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.schedule_activity_attendance_rl_desc:
                InstructionsDialog myAttendanceInstructionsDialog = new InstructionsDialog();
                Bundle args = new Bundle();
                args.putInt("COMMON_INSTRUCTIONS_DIALOG", R.layout.common_instructions_attendance_dialog);
                myAttendanceInstructionsDialog.setArguments(args);
                myAttendanceInstructionsDialog.show(getSupportFragmentManager(), "commonInstructionsDialog");
                break;
            case R.id.schedule_item_attendance_item_rl_clock_detail:
                // Opens the punch details for the current organization and this row's date.
                MyAttendanceItemViewModel myAttendanceItemViewModel = (MyAttendanceItemViewModel) model;
                Intent myAttendanceItemIntent = new Intent();
                myAttendanceItemIntent.setClass(getApplicationContext(), AttendanceRecordDetailActivity.class);
                myAttendanceItemIntent.putExtra("intent_key_current_org", currentOrgId);
                myAttendanceItemIntent.putExtra("intent_key_current_date", myAttendanceItemViewModel.getDate());
                startActivity(myAttendanceItemIntent);
                break;
            case R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_cancel:
                if (complaintDialog != null) {
                    complaintDialog.dismiss();
                }
                break;
            // An empty reason shows a toast and leaves the dialog open; otherwise the complaint is
            // posted and the dialog dismissed without waiting for the reply.
            case R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_submit:
                AttendanceComplaintBottomDialogViewModel complaintDialogViewModel = (AttendanceComplaintBottomDialogViewModel) model;
                if (TextUtils.isEmpty(complaintDialogViewModel.getReason())) {
                    Toast.makeText(this, "请填写申述理由", Toast.LENGTH_SHORT).show();
                } else {
                    submitAttendanceComplaint(complaintDialogViewModel);
                    if (complaintDialog != null) {
                        complaintDialog.dismiss();
                    }
                }
                break;
            case R.id.schedule_item_sign_in_sign_out_ll_sign_in_complaint:
                SignInSignOutViewModel signInSignOutViewModel = (SignInSignOutViewModel) model;
                // When the sign-in label equals the complaint label, the input dialog opens for
                // that date and sign-in time; any other label opens the explanation details with
                // type 0 and request code 2001, whose result onActivityResult applies to the row.
                if ("申述".equals(signInSignOutViewModel.getSignInExplain())) {
                    complaintDialogViewModel = new AttendanceComplaintBottomDialogViewModel();
                    complaintDialogViewModel.setDate(signInSignOutViewModel.getDate());
                    complaintDialogViewModel.setAttndTime(signInSignOutViewModel.getSignInTime());
                    complaintDialogViewModel.setOrg(currentOrgId);
                    complaintDialogViewModel.setViewModelListenerClazz(AttendanceActivity.class);
                    complaintDialogViewModel.setPopupSoftKeyboard(true);
                    // Kept in complaintDialog so the cancel and submit cases can dismiss it; the
                    // submit case receives this dialog view model as its model.
                    complaintDialog = new BottomPopupWindow<>(this, R.layout.schedule_dialog_attendance_complaint_bottom_popup_window, complaintDialogViewModel);
                    complaintDialog.show();
                } else {
                    Intent detailsIntent = new Intent();
                    detailsIntent.setClass(getApplicationContext(), AttendanceExplainDetailsActivity.class);
                    detailsIntent.putExtra("intent_key_current_date", signInSignOutViewModel.getDate());
                    detailsIntent.putExtra("intent_key_orgId", currentOrgId);
                    detailsIntent.putExtra("intent_key_attndTime", signInSignOutViewModel.getSignInTime());
                    detailsIntent.putExtra("intent_key_type", 0);
                    startActivityForResult(detailsIntent, 2001);
                }
                break;
            // Same flow as the sign-in case, using the sign-back time and the sign-out label.
            case R.id.schedule_item_sign_in_sign_out_ll_sign_back_complaint:
                SignInSignOutViewModel signInSignOutViewModel1 = (SignInSignOutViewModel) model;
                if ("申述".equals(signInSignOutViewModel1.getSignOutExplain())) {
                    complaintDialogViewModel = new AttendanceComplaintBottomDialogViewModel();
                    complaintDialogViewModel.setDate(signInSignOutViewModel1.getDate());
                    complaintDialogViewModel.setAttndTime(signInSignOutViewModel1.getSignBackTime());
                    complaintDialogViewModel.setOrg(currentOrgId);
                    complaintDialogViewModel.setViewModelListenerClazz(AttendanceActivity.class);
                    complaintDialogViewModel.setPopupSoftKeyboard(true);
                    complaintDialog = new BottomPopupWindow<>(this, R.layout.schedule_dialog_attendance_complaint_bottom_popup_window, complaintDialogViewModel);
                    complaintDialog.show();
                } else {
                    Intent detailsIntent = new Intent();
                    detailsIntent.setClass(getApplicationContext(), AttendanceExplainDetailsActivity.class);
                    detailsIntent.putExtra("intent_key_current_date", signInSignOutViewModel1.getDate());
                    detailsIntent.putExtra("intent_key_orgId", currentOrgId);
                    detailsIntent.putExtra("intent_key_attndTime", signInSignOutViewModel1.getSignBackTime());
                    detailsIntent.putExtra("intent_key_type", 0);
                    startActivityForResult(detailsIntent, 2001);
                }
                break;
            // A received complaint opens its details with type 1, the complainant's user id and
            // the complaint's own organization; request code 2002 makes onActivityResult refresh
            // the count and the list.
            case R.id.schedule_item_attendance_complaint_rl_container:
                AttendanceComplaintViewModel attendanceComplaintViewModel = (AttendanceComplaintViewModel) model;
                Intent attendanceExplainDetailIntent = new Intent();
                attendanceExplainDetailIntent.setClass(getApplicationContext(), AttendanceExplainDetailsActivity.class);
                attendanceExplainDetailIntent.putExtra("intent_key_current_date", attendanceComplaintViewModel.getDate());
                attendanceExplainDetailIntent.putExtra("intent_key_attndTime", attendanceComplaintViewModel.getAttndTime());
                attendanceExplainDetailIntent.putExtra("intent_key_orgId", attendanceComplaintViewModel.getOrgId());
                attendanceExplainDetailIntent.putExtra("intent_key_userId", attendanceComplaintViewModel.getUserId());
                attendanceExplainDetailIntent.putExtra("intent_key_type", 1);
                startActivityForResult(attendanceExplainDetailIntent, 2002);
                break;
        }
    }

    /**
     * A reply with neither data nor error counts as success. The day row is found by the
     * complaint's date; if that day is no longer listed, as after a mode-0 reload, nothing
     * changes. Otherwise the matching sign row gets a gray label so it no longer offers a
     * complaint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttendanceExplainResp(AddExplainResponse response) {
        if (null == response.getData() && null == response.getError()) {
            AttendanceComplaintBottomDialogViewModel complaintDialogViewModel = response.getComplaint();
            MyAttendanceItemViewModel myAttendanceItemViewModel = dayItemsByDate.get(complaintDialogViewModel.getDate());
            if (null == myAttendanceItemViewModel) {
                return;
            }
            ListViewModel listViewModel = myAttendanceItemViewModel.getSignInSignOutListViewModel();
            ObservableList<Observable> signInSignoutItems = listViewModel.getItems();
            List<SignInSignOutViewModel> signInSignOutViewModels = new ArrayList<SignInSignOutViewModel>();
            for (Observable item : signInSignoutItems) {
                signInSignOutViewModels.add((SignInSignOutViewModel) item);
            }
            for (SignInSignOutViewModel signInSignOutViewModel : signInSignOutViewModels) {
                // Sign-in time is checked before sign-back time in each row, and the first match
                // ends the search, so at most one label changes.
                if (signInSignOutViewModel.getSignInTime().equals(complaintDialogViewModel.getAttndTime())) {
                    signInSignOutViewModel.setSignInExplain("申述待处理");
                    signInSignOutViewModel.setSignInExplainColor(Color.parseColor("#c3c3c3"));
                    return;
                } else if (signInSignOutViewModel.getSignBackTime().equals(complaintDialogViewModel.getAttndTime())) {
                    signInSignOutViewModel.setSignOutExplain("申述待处理");
                    signInSignOutViewModel.setSignOutExplainColor(Color.parseColor("#c3c3c3"));
                    return;
                }
            }
        } else if (null != response.getError()) {
            String msg = response.getError().getMsg();
            // Errors are told apart by substring of the message: one shows a toast about a missing
            // leader, another opens the timeout instructions dialog, and any other error gets the
            // generic network error.
            if (msg.contains("not leader")) {
                Toast.makeText(this, "没有找到你的上级领导，请联系管理员", Toast.LENGTH_SHORT).show();
            } else if (msg.contains("explain time out")) {
                InstructionsDialog myAttendanceInstructionsDialog = new InstructionsDialog();
                Bundle args = new Bundle();
                args.putInt("COMMON_INSTRUCTIONS_DIALOG", R.layout.common_instructions_attendance_allegedly_timeout_dialog);
                myAttendanceInstructionsDialog.setArguments(args);
                myAttendanceInstructionsDialog.show(getSupportFragmentManager(), "commonInstructionsDialog");
            } else {
                NetworkErrorHandler.getInstance(getApplicationContext()).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceComplaintListResp(ComplaintListResponse response) {
        if (null != response.getError()) {
            NetworkErrorHandler.getInstance(getApplicationContext()).show();
        } else {
            List<AttendanceComplaintViewModel> items = response.getData();
            // An empty page turns load-more off; only an empty first page marks the page as having
            // no complaints.
            if (null == items || items.size() == 0) {
                if (1 == complaintListViewModel.getModelHelper().getPage()) {
                    // data refresh
                    receivedComplaintViewModel.setAttendanceComplaintData(false);
                }
                complaintListViewModel.setLoad(false);
            } else {
                if (!receivedComplaintViewModel.isAttendanceComplaintData()) {
                    receivedComplaintViewModel.setAttendanceComplaintData(true);
                }
                // A first-page reply replaces the list, so a refresh does not duplicate rows.
                if (1 == complaintListViewModel.getModelHelper().getPage()) {
                    complaintItems.clear();
                }
                // A short page means no more pages: with page size 10, replies of 10, 10 and 3
                // items leave the counter at 4 and loading off.
                if (items.size() < complaintListViewModel.getModelHelper().getPageSize()) {
                    complaintListViewModel.setLoad(false);
                }
                complaintListViewModel.getModelHelper().setPage(complaintListViewModel.getModelHelper().getPage() + 1);
                complaintItems.addAll(items);
            }
        }
        // Runs on error too, so the refresh view never stays busy.
        complaintListViewModel.setRefreshing(false);
        complaintListViewModel.setLoading(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceExplainCountResp(ExplainCountResponse response) {
        if (null != response.getError()) {
            NetworkErrorHandler.getInstance(getApplicationContext()).show();
        } else {
            AttendanceExplainCount attendanceExplainCount = response.getData();
            if (null != attendanceExplainCount) {
                // A count of 0 restores the plain title; a count of 3 is appended in parentheses.
                String tabTitle = attendanceExplainCount.getCount() == 0 ? "收到的申述" : "收到的申述(" + attendanceExplainCount.getCount() + ")";
                binding.tabLayout.getTabAt(1).setText(tabTitle);
            }
        }
    }

    /**
     * Mode 0 replaces the list and the map; other modes append unless the reply shows nothing
     * older remains. An empty reply becomes one placeholder row per day of the requested range, so
     * days without records still appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceListResp(AttendanceListResponse response) {
        if (null != response.getError()) {
            NetworkErrorHandler.getInstance(getApplicationContext()).show();
        } else {
            boolean shouldStop;
            List<MyAttendanceItemViewModel> items = response.getData();
            if (0 != response.getPageMode()) {
                // 当返回的数据与表中数据完全相同时，或表中数据最后一天与请求的第一天相同，则后面不再有数据
                boolean sameAsLast = true;
                // sameAsLast stays true only when each date of the previous batch matches the new
                // batch at the same index, which is what a repeated, unchanged range returns.
                for (int index = 0; index < attendanceItems.size(); index++) {
                    if (null == items || index >= items.size()
                            || !attendanceItems.get(index).getDate().equals(items.get(index).getDate())) {
                        sameAsLast = false;
                        break;
                    }
                }
                // Also stops when the reply is empty and the last shown row's date equals the
                // requested start; this reads the last row, so a mode-1 reply has to follow one
                // that filled the list.
                shouldStop = ((null == items || items.isEmpty()) && ((MyAttendanceItemViewModel) attendanceItemList.get(attendanceItemList.size() - 1))
                        .getDate().equals(response.getStartDate())) || sameAsLast;
            } else {
                attendanceItemList.clear();
                dayItemsByDate.clear();
                shouldStop = false;
            }
            // when scope date has no record
            if (null == items || items.size() == 0) {
                items = new ArrayList<>();
                // The dates from getDateRange are reversed before rows are built; the show date
                // joins the weekday with the date minus its first five characters, which is MM-dd
                // of a yyyy-MM-dd string.
                List<String> dayInScope = DateHelper.getDateRange(response.getStartDate(), response.getEndDate());
                Collections.reverse(dayInScope);
                for (int index = 0; index < dayInScope.size(); index++) {
                    MyAttendanceItemViewModel myAttendanceItem = new MyAttendanceItemViewModel();
                    myAttendanceItem.setDate(dayInScope.get(index));
                    myAttendanceItem.setShowDate(DateHelper.getWeekdayChinese(dayInScope.get(index)) + "  " + dayInScope.get(index).substring(5));
                    myAttendanceItem.setShowRest(true);
                    ObservableArrayList<Observable> initDatas = new ObservableArrayList<>();
                    // Each placeholder gets its own empty sign-row list, so a lookup through
                    // dayItemsByDate finds the day but no sign rows.
                    ListViewModel newListViewModel = new ListViewModel(initDatas, R.layout.schedule_item_sign_in_sign_out, new LinearLayoutManager(MyApp.appContext));
                    myAttendanceItem.setSignInSignOutListViewModel(newListViewModel);
                    items.add(myAttendanceItem);
                }
            }
            // Stored even when stopping, so the next load-more compares against this batch.
            this.attendanceItems = items;
            if (!shouldStop) {
                attendanceItemList.addAll(items);
                for (MyAttendanceItemViewModel myAttendanceItemViewModel : items) {
                    dayItemsByDate.put(myAttendanceItemViewModel.getDate(), myAttendanceItemViewModel);
                }
            } else {
                attendanceListViewModel.setLoad(false);
            }

        }
        // Runs on error too, so the list's refresh and load-more indicators always end.
        attendanceListViewModel.setRefreshing(false);
        attendanceListViewModel.setLoading(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void companyListResp(CompanyListResponse response) {
        if (null != response.getError()) {
            NetworkErrorHandler.getInstance(getApplicationContext()).show();
        } else {
            List<Org> orgs = response.getData();
            if (null != orgs && orgs.size() != 0) {
                setOrgs(orgs);
                if (orgs.size() == 1) {
                    myAttendanceViewModel.setHideOrg(true);
                } else {
                    myAttendanceViewModel.setHideOrg(false);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2001) {
                // A 2001 result carries the date and time of the sign row whose details were
                // shown; that row gets the complaint label and blue color back, sign-in time
                // matched before sign-back time.
                String date = data.getStringExtra("intent_key_current_date");
                String attndTime = data.getStringExtra("intent_key_attndTime");
                MyAttendanceItemViewModel myAttendanceItemViewModel = dayItemsByDate.get(date);
                ListViewModel listViewModel = myAttendanceItemViewModel.getSignInSignOutListViewModel();
                ObservableList<Observable> signInSignoutItems = listViewModel.getItems();
                List<SignInSignOutViewModel> signInSignOutViewModels = new ArrayList<SignInSignOutViewModel>();
                for (Observable item : signInSignoutItems) {
                    signInSignOutViewModels.add((SignInSignOutViewModel) item);
                }
                for (SignInSignOutViewModel model : signInSignOutViewModels) {
                    if (model.getSignInTime().equals(attndTime)) {
                        model.setSignInExplain("申述");
                        model.setSignInExplainColor(Color.parseColor("#01aef0"));
                        return;
                    } else if (model.getSignBackTime().equals(attndTime)) {
                        model.setSignOutExplain("申述");
                        model.setSignOutExplainColor(Color.parseColor("#01aef0"));
                        return;
                    }
                }
            } else if (requestCode == 2002) {
                // Refreshes the tab count and reloads the complaint list from page 1, so the
                // first-page reply replaces the old rows.
                requestExplainCount();
                if (null != complaintListViewModel) {
                    complaintListViewModel.getModelHelper().setPage(1);
                    requestComplaintList(complaintListViewModel.getModelHelper());
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Same result as the back button, so the caller always receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers for EventBus before loadData so no reply is missed, builds both page view
        // models and their list models, then binds the pager and tabs and starts loading.
        // complaintListViewModel must exist before loadData, which reads its pager.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = (AttendanceBinding) DataBindingUtil.setContentView(this, R.layout.schedule_activity_attendance);
        isFirstYearMonthSelection = true;
        isFirstOrgSelection = true;
        myAttendanceViewModel = new MyAttendanceViewModel();
        myAttendanceViewModel.setViewType(1);
        myAttendanceViewModel.setSpinnerItemSelected(new MyAttendanceViewModel.SpinnerItemSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                switch (parent.getId()) {
                    case R.id.schedule_item_my_attendance_sp_yearMonths:
                        if (null == yearMonthOptions || yearMonthOptions.size() == 0) {
                            return;
                        }
                        OptionBarViewModel selectedYearMonth = (OptionBarViewModel) yearMonthOptions.get(position);
                        String yearMonth = selectedYearMonth.getDropDownContent();
                        // Parses the label built in initYearMonthOptions: the year is the text
                        // before the first marker and the month the text between the two markers.
                        selectedYear = Integer.valueOf(yearMonth.substring(0, yearMonth.indexOf("年")));
                        selectedMonth = Integer.valueOf(yearMonth.substring(yearMonth.indexOf("年") + 1, yearMonth.indexOf("月")));
                        String lastDate = DateHelper.getLastDayOfMonth(selectedYear, selectedMonth);
                        selectedDay = Integer.valueOf(lastDate.substring(lastDate.lastIndexOf("-") + 1));
                        // The first callback only sets the spinner to index 0, the current month,
                        // and sends no request.
                        if (isFirstYearMonthSelection) {
                            isFirstYearMonthSelection = false;
                            myAttendanceViewModel.setSpinnerYearMonthDefaultValue(0);
                        } else {
                            // A new month turns load-more back on and loads that month's newest
                            // window.
                            attendanceListViewModel.setLoad(true);
                            updateDateRange(0);
                            requestAttendanceList(startDate, endDate, 0);
                        }
                        break;
                    case R.id.schedule_item_my_attendance_sp_org:
                        if (null == orgOptions || orgOptions.size() == 0) {
                            return;
                        }
                        OptionBarViewModel selectedOrg = (OptionBarViewModel) orgOptions.get(position);
                        currentOrgId = selectedOrg.getOrgId();
                        if (isFirstOrgSelection) {
                            isFirstOrgSelection = false;
                        } else {
                            // A new organization turns load-more back on and reloads the newest
                            // window of the selected month.
                            attendanceListViewModel.setLoad(true);
                            updateDateRange(0);
                            requestAttendanceList(startDate, endDate, 0);
                        }
                        break;

                }
            }

        });

        // year and month options list
        yearMonthOptions = new ObservableArrayList<>();
        ListViewModel yearMonthListViewModel = new ListViewModel(yearMonthOptions, R.layout.common_item_drop_down_title);
        yearMonthListViewModel.setDropDownItemView(R.layout.common_item_drop_down_menu_content);
        myAttendanceViewModel.setYearMonthListViewModel(yearMonthListViewModel);

        // orgs options list
        orgOptions = new ObservableArrayList<>();
        ListViewModel orgListViewModel = new ListViewModel(orgOptions, R.layout.common_item_drop_down_title);
        orgListViewModel.setDropDownItemView(R.layout.common_item_drop_down_menu_content);
        myAttendanceViewModel.setOrgListViewModel(orgListViewModel);


        // Paging for this list is done by date range through updateDateRange; the Pager set here
        // is never advanced in this class.
        attendanceListViewModel = new ListViewModel(attendanceItemList, R.layout.schedule_item_attendance_item);
        attendanceListViewModel.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        attendanceListViewModel.setShowViewDivider(true);
        attendanceListViewModel.setModelHelper(new Pager(1, 10));
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getApplicationContext(), true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.my_attendance_refresh_bg_color);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.my_attendance_refresh_bg_color);
        attendanceListViewModel.setRefreshViewHolder(refreshViewHolder);
        // Load-more steps the date range back in mode 1; refresh turns loading back on and
        // requests the newest window in mode 0.
        attendanceListViewModel.setLoadAndRefreshListener(new PagerCallback() {
            @Override
            public void onPageSelected2(Pager modelHelper) {
                // load more
                updateDateRange(1);
                requestAttendanceList(startDate, endDate, 1);
            }

            @Override
            public void onPageChanged(Pager modelHelper) {
                // refresh
                attendanceListViewModel.setLoad(true);
                updateDateRange(0);
                requestAttendanceList(startDate, endDate, 0);
            }
        });
        attendanceListViewModel.setShowLoadingMoreView(true);
        myAttendanceViewModel.setMyAttendanceListViewModel(attendanceListViewModel);

        receivedComplaintViewModel = new ReceivedComplaintViewModel();
        receivedComplaintViewModel.setViewType(2);
        complaintListViewModel = new ListViewModel(complaintItems, R.layout.schedule_item_attendance_complaint);
        complaintListViewModel.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        complaintListViewModel.setShowViewDivider(true);
        complaintListViewModel.setModelHelper(new Pager(1, 10));
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder complaintRefreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getApplicationContext(), true);
        complaintRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.my_attendance_refresh_bg_color);
        complaintRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.my_attendance_refresh_bg_color);
        complaintListViewModel.setRefreshViewHolder(complaintRefreshViewHolder);
        // Load-more requests the page number the counter already holds; refresh resets it to 1
        // first so the reply clears the list.
        complaintListViewModel.setLoadAndRefreshListener(new PagerCallback() {
            @Override
            public void onPageSelected2(Pager modelHelper) {
                // load more
                requestComplaintList(complaintListViewModel.getModelHelper());
            }

            @Override
            public void onPageChanged(Pager modelHelper) {
                // refresh
                complaintListViewModel.getModelHelper().setPage(1);
                complaintListViewModel.setLoad(true);
                requestComplaintList(complaintListViewModel.getModelHelper());
            }
        });
        complaintListViewModel.setShowLoadingMoreView(true);
        receivedComplaintViewModel.setListViewModel(complaintListViewModel);
        // Starts in the no-complaints state until a non-empty page arrives.
        receivedComplaintViewModel.setAttendanceComplaintData(false);

        pageViewModels.add(myAttendanceViewModel);
        pageViewModels.add(receivedComplaintViewModel);
        initItemAdapter();
        viewPagerModel = new ViewPagerModel(pageViewModels, tabTitles, itemAdapter);
        binding.setViewModel(viewPagerModel);
        binding.executePendingBindings();
        // An offscreen limit equal to the tab count keeps both pages alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setSelectedTabIndicatorColor(ResourceHelper.getColor(R.color.common_slide_title_color));
        binding.tabLayout.setTabTextColors(Color.parseColor("#4a4a4a"), ResourceHelper.getColor(R.color.common_slide_title_color));
        bindClickListeners();
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate so replies no longer reach this activity.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    private static class ComplaintListResponse extends ApiResult<List<AttendanceComplaintViewModel>> {

    }

    /**
     * Carries pageMode and the requested range, set by requestAttendanceList before posting,
     * alongside the reply data.
     */
    private static class AttendanceListResponse extends ApiResult<List<MyAttendanceItemViewModel>> {

        private int pageMode;
        private String startDate;
        private String endDate;

        public AttendanceListResponse(int pageMode) {
            this.pageMode = pageMode;
        }

        public int getPageMode() {
            return pageMode;
        }

        public void setRequestStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    private static class CompanyListResponse extends ApiResult<List<Org>> {

    }

    private static class ExplainCountResponse extends ApiResult<AttendanceExplainCount> {

    }

    /**
     * Holds the submitted dialog view model, so the reply handler knows which date and time to
     * mark.
     */
    private static class AddExplainResponse extends ApiResult<AddAttendanceExplain> {
        private AttendanceComplaintBottomDialogViewModel complaint;

        public AttendanceComplaintBottomDialogViewModel getComplaint() {
            return complaint;
        }

        public void setComplaint(AttendanceComplaintBottomDialogViewModel complaint) {
            this.complaint = complaint;
        }
    }


}
