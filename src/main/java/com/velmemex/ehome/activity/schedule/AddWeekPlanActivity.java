/*
 * Drives the screen where a user writes the plan items for one year and week, picks their date
 * ranges and submits them. The items live in planList, which the data-bound list displays; when
 * more than one row remains after a change, sortPlanList rebuilds the rows so each serial number
 * equals its index plus one. Database and server work is posted on EventBus as DbEvent or
 * ScheduleEvent objects. Each reply comes back as one of the private ApiResult subclasses and is
 * picked up by the @Subscribe method taking that type. Cancel, back and a completed submit all run
 * one reply chain: the code-9 draft request, storing filled rows as drafts unless a plan was just
 * submitted, the code-9 member request, storing the chosen members, then finish. On start the
 * stored drafts and chosen members for the same user and service side are loaded back.
 */
package com.velmemex.ehome.activity.schedule;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.cons.PickerMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.velmemex.ehome.databinding.AddWeekPlanBinding;
import com.i.a.DateUtils2;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback.AddWeekPlanConverter;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.db.ScheduleSubmitMembers;
import com.velmemex.ehome.model.db.WeekPlanDraft;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddWeekPlanViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;
import com.widget.dialog.ConfirmDialog;
import common.ui.util.res.ResourceHelper;
import me.b.a.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus and ViewListenerManager from onCreate to onDestroy, so every reply
 * subscriber below runs on the main thread while the activity exists.
 */
public class AddWeekPlanActivity extends BaseActivity {
    private AddWeekPlanBinding binding;
    /**
     * Wraps planList with the item layout and is the view model handed to the binding in onCreate.
     */
    private ListViewModel listViewModel;

    /**
     * Hold the numeric week and year as strings, set once in readIntentParams and used as draft
     * keys, as request fields and for every week-range calculation.
     */
    private String weekTitle = "";
    private String currentWeek = "";
    private String currentYear = "";

    /**
     * Rows of the plan, each an AddWeekPlanViewModel; after every rebuild the row at index i has
     * serial number i + 1, which deleteIssue and showDatePicker rely on to find a row from its
     * serial number, and only the first row hides its delete button.
     */
    public ObservableList<Observable> planList = new ObservableArrayList<>();

    //选择指派周计划的成员列表
    private List<ChooseMemberViewModel> selectedMembers = new ArrayList<>();

    /**
     * Set only when a submit has fully succeeded; read at the end of the exit chain to decide
     * whether RESULT_OK is returned to the caller.
     */
    private boolean weekPlanAdded;

    /**
     * Asks the server with request code 11 for the items of the given year and week, which
     * actionViewModel passes as the previous week. The year and week go in priority and category,
     * and the current row count is sent as the sequence; the reply arrives as WeekWorkListResp.
     */
    private void submitWeekPlan(String currentYear, String currentWeek) {
        ScheduleEvent event = new ScheduleEvent();
        event.setLabel(MyApp.token);
        List<String> members = new ArrayList<>();
        members.add("weekItemId");
        members.add("content");
        members.add("beginDate");
        members.add("endDate");
        members.add("remark");
        members.add("status");
        event.setMembers(members);
        event.setPriority(currentYear);
        event.setCategory(currentWeek);
        event.setSequence(planList.size());
        event.setDetail(new AddWeekPlanActivity.WeekWorkListResp());
        event.setConverter(new AddWeekPlanConverter());
        event.setCode(11);

        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Sends request code 21 naming the chosen members' user IDs as attendees for this year and
     * week; it is only called after the plan itself was stored, and its AddScheduleUserResp reply
     * completes the submit.
     */
    private void sendPlanNotice(List<String> userIds) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(21);
        event.setLabel(MyApp.token);
        event.setPriority(currentYear);
        event.setCategory(currentWeek);
        event.setTitle("W");
        event.setAttendees(userIds);
        event.setDetail(new AddScheduleUserResp());

        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts the finished rows as request code 12 for the given year and week; the reply comes back
     * as AddWeekPlanResp and is handled by addWeekPlanResp.
     */
    private void submitPlanList(List<ScheduleEvent.ScheduleItem> items, String year, String week) {
        ScheduleEvent event = new ScheduleEvent();
        event.setLabel(MyApp.token);
        event.setPriority(year);
        event.setCategory(week);
        event.setItems(items);
        event.setDetail(new AddWeekPlanResp());
        event.setCode(12);

        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Turns the serial number into an index by subtracting one and removes that row; when more
     * than one row is left they are resorted and renumbered, so deleting serial 2 of 3 leaves two
     * rows numbered 1 and 2.
     */
    private void deleteIssue(int serialNumber) {
        planList.remove(serialNumber - 1);

        if (planList.size() != 1) {
            ObservableList<Observable> list = sortPlanList();
            planList.clear();
            planList.addAll(list);
        }
    }

    /**
     * Opens a week-mode, multi-select date picker starting at the first day of the current week
     * and writes the chosen range back into the row with the given serial number.
     */
    private void showDatePicker(int serialNumber) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is set, because AlertDialog installs its
        // own layout when it is first shown and would replace a view set earlier.
        dialog.show();
        DatePicker picker = new DatePicker(this);
        picker.setPickerModel(PickerMode.WEEK);
        picker.setStartTime(DateHelper.unpadDate(DateHelper.getWeekStartDate(Integer.valueOf(currentYear), Integer.valueOf(currentWeek))));
        picker.setMode(DPMode.MULTIPLE);
        picker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(List<String> list) {
                System.out.println("size:" + list.size());
                // Picker strings are compared as dates with the pattern yyyy-M-d, so the earliest
                // day comes first regardless of string length.
                Collections.sort(list, new Comparator() {
                    public int compare(Object object1, Object object2) {// 实现接口中的方法
                        return compareStrings((String) object1, (String) object2);
                    }

                    public int compareStrings(String str1, String str2) {
                        return DateUtils2.compareByPattern(str1, str2, "yyyy-M-d");
                    }
                });
                // Three or more picked days collapse to the earliest and latest; Monday, Wednesday
                // and Friday become Monday to Friday.
                if (list.size() >= 3) {
                    List<String> result = new ArrayList<String>();
                    result.add(list.get(0));
                    result.add(list.get(list.size() - 1));
                    list = result;
                }
                // Exactly two days form the range; a single pick, or none, falls to the error
                // toast below and leaves the dialog open for another try.
                if (list.size() == 2) {
                    String startDate = DateHelper.padDate(list.get(0));
                    String endDate = DateHelper.padDate(list.get(1));
                    String showStartEndTime = "";

                    String beginTime = startDate;
                    String endTime = endDate;
                    
                    // compareDates returning 1 means the first date is later; the swap keeps
                    // beginDate no later than endDate and the label in the same order.
                    if (DateHelper.compareDates(startDate, endDate) == 1) {
                    	showStartEndTime = DateHelper.formatMonthDay(endDate) + " - " + DateHelper.formatMonthDay(startDate);
                    	beginTime = endDate;
                    	endTime = startDate;                    	
                    } else {
                    	showStartEndTime = DateHelper.formatMonthDay(startDate) + " - " + DateHelper.formatMonthDay(endDate);
                    }
                    
                    // The serial number maps back to a list index only because every rebuild
                    // numbers rows from 1 in list order.
                    AddWeekPlanViewModel data = (AddWeekPlanViewModel) planList.get(serialNumber - 1);
                    data.setSelectPlanTime(showStartEndTime);
                    data.setBeginDate(beginTime);
                    data.setEndDate(endTime);

                    // Setting the row back at its index raises a change on the observable list, so
                    // the bound row is redrawn with the new label.
                    planList.set(serialNumber - 1, data);

                    // New dates can move the row, so the list is resorted and renumbered when it
                    // holds more than one row.
                    if (planList.size() != 1) {
                        ObservableList<Observable> list1 = sortPlanList();
                        planList.clear();
                        planList.addAll(list1);
                    }
                    // The dialog closes only once a valid range has been stored.
                    dialog.dismiss();
                } else {
                    Toast.makeText(AddWeekPlanActivity.this, "日期选择有误", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(picker, layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Posts a code-9 DbEvent over the drafts of this user, year, week and service side. The
     * parameter is not a row number but a mode flag carried back in DeleteWeekPlanResp: 1, from
     * cancel or back, goes on to store the current rows as drafts; 2, after a completed submit,
     * skips that and goes straight to the member step.
     */
    private void queryDraft(int serialNumber) {
        WhereBuilder listWhereBuilder = WhereBuilder.create(WeekPlanDraft.class)
                .equals("selfId", MyApp.userId)
                .andEquals("year", currentYear)
                .andEquals("week", currentWeek)
                .andEquals("switchService", MyApp.serviceSide);
        DbEvent listEvent = new DbEvent(WeekPlanDraft.class);
        listEvent.setCode(9);
        listEvent.setListener(new DeleteWeekPlanResp(serialNumber));
        listEvent.setWhereBuilder(listWhereBuilder);
        EventBus.getDefault().post(GEvent.Builder(listEvent));
    }

    /**
     * Appends an empty row whose range covers the whole current week, labelled with its start and
     * end dates; a row added to an empty list becomes the first and gets no delete button.
     */
    private void setTranslucentStatus() {
        boolean showDeleteButton = true;
        if (planList.size() == 0) {
            showDeleteButton = false;
        }
        AddWeekPlanViewModel data = new AddWeekPlanViewModel();
        // The new serial number follows the last one, which matches its index because earlier rows
        // are numbered 1 to n.
        data.setSerialNumber(planList.size() + 1);
        data.setShowDeleteBtn(showDeleteButton);
        data.setPlanIssuesContent("");
        data.setSelectPlanTime(DateHelper.formatMonthDay(DateHelper.getWeekStartDate(Integer.valueOf(currentYear), Integer.valueOf(currentWeek))) + " - " + DateHelper.formatMonthDay(DateHelper.getWeekEndDate(Integer.valueOf(currentYear), Integer.valueOf(currentWeek))));
        data.setBeginDate(DateHelper.getWeekStartDate(Integer.valueOf(currentYear), Integer.valueOf(currentWeek)));
        data.setEndDate(DateHelper.getWeekEndDate(Integer.valueOf(currentYear), Integer.valueOf(currentWeek)));

        planList.add(data);

        // Resorting places the new empty row behind every row that already has content.
        if (planList.size() != 1) {
            ObservableList<Observable> list = sortPlanList();
            planList.clear();
            planList.addAll(list);
        }
    }

    private void bindWeekTitle() {
        binding.date.setText(weekTitle);
    }

    /**
     * All five buttons hand their click to actionViewModel with a null view model, and the
     * dispatch there goes by view ID.
     */
    private void bindClickListeners() {
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.addIssues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.addLastMonthUnfinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.completeButton.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Both extras must be present and hold whole numbers, since equals and Integer.valueOf are
     * applied without a fallback; the title is built only after week and year have their final
     * values.
     */
    private void readIntentParams() {
        currentWeek = getIntent().getStringExtra("intent_key_current_week");
        currentYear = getIntent().getStringExtra("intent_key_current_year");

        // Week 53 rolls over to the first week of the next year
        if (currentWeek.equals("53")) {
            currentWeek = "1";
            // Week 53 of year Y becomes week 1 of Y + 1 before any range is computed.
            currentYear = String.valueOf(Integer.valueOf(currentYear) + 1);
        }

        // The title is the week number followed by the full start and end dates of that week in
        // parentheses.
        weekTitle = currentWeek + "周(" + DateHelper.formatYearMonthDay(DateHelper.getWeekStartDate(Integer.valueOf(currentYear), Integer.valueOf(currentWeek))) + " - " + DateHelper.formatYearMonthDay(DateHelper.getWeekEndDate(Integer.valueOf(currentYear), Integer.valueOf(currentWeek))) + ")";
    }

    /**
     * Returns a new list of fresh, sorted and renumbered copies of the rows; callers clear
     * planList and add these copies back, so an old row object no longer belongs to the list.
     */
    private ObservableList<Observable> sortPlanList() {
        ObservableList<Observable> list = new ObservableArrayList<>();

        List<AddWeekPlanViewModel> clsObj = new ArrayList<AddWeekPlanViewModel>();

        for (Observable item : planList) {
            clsObj.add((AddWeekPlanViewModel) item);
        }

        // Items with content come first, then ordered by date
        Collections.sort(clsObj, new Comparator() {
            public int compare(Object arg0, Object arg1) {
                return compareModels((AddWeekPlanViewModel) arg0, (AddWeekPlanViewModel) arg1);
            }

            // Rows with content sort ahead of empty ones, and within each group rows order by
            // begin date: a filled row starting Friday comes before an empty row starting Monday,
            // and two empty rows go Monday, then Friday.
            private int compareModels(AddWeekPlanViewModel model0, AddWeekPlanViewModel model1) {
                String content0 = model0.getPlanIssuesContent();
                String content1 = model1.getPlanIssuesContent();

                if (TextUtils.isEmpty(content0) && !TextUtils.isEmpty(content1)) {
                    return 1;
                } else if (!TextUtils.isEmpty(content0) && TextUtils.isEmpty(content1)) {
                    return -1;
                } else if (TextUtils.isEmpty(content0) && TextUtils.isEmpty(content1)) {
                    return DateHelper.compareDates(model0.getBeginDate(), model1.getBeginDate());
                } else if (!TextUtils.isEmpty(content0) && !TextUtils.isEmpty(content1)) {
                    return DateHelper.compareDates(model0.getBeginDate(), model1.getBeginDate());
                } else {
                    return 0;
                }
            }
        });

        list.clear();
        for (int i = 0; i < clsObj.size(); i++) {
            AddWeekPlanViewModel item = clsObj.get(i);

            // Copies are built so each row gets its new serial number and delete-button flag; only
            // content, label and the two dates are carried over.
            AddWeekPlanViewModel data = new AddWeekPlanViewModel();

            if (i == 0) {
                data.setShowDeleteBtn(false);
            } else {
                data.setShowDeleteBtn(true);
            }

            data.setSelectPlanTime(item.getSelectPlanTime());
            data.setPlanIssuesContent(item.getPlanIssuesContent());
            data.setBeginDate(item.getBeginDate());
            data.setEndDate(item.getEndDate());
            data.setSerialNumber(i + 1);
            list.add(data);
        }

        return list;
    }

    private void confirmSubmit() {
        // Shows a confirm dialog warning that a submitted plan cannot be changed; the positive
        // button sends each row as a ScheduleItem with its content as name, begin date as value
        // and end date as key, and the negative button's handler is empty.
        ConfirmDialog dialog = new ConfirmDialog(this).setMessage("提交后不可修改，确认提交?").setTitleColor(ResourceHelper.getColor(R.color.common_dialog_top_color)).setTitleColor(ResourceHelper.getColor(R.color.common_dialog_top_color)).setPositiveButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ScheduleEvent.ScheduleItem> scheduleItems = new ArrayList<>();
                ScheduleEvent.ScheduleItem item = null;
                AddWeekPlanViewModel m = null;

                for (Observable obj : planList) {
                    m = (AddWeekPlanViewModel) obj;

                    item = new ScheduleEvent.ScheduleItem();
                    item.setName(m.getPlanIssuesContent());
                    item.setValue(m.getBeginDate());
                    item.setKey(m.getEndDate());

                    scheduleItems.add(item);
                }
                submitPlanList(scheduleItems, currentYear, currentWeek);

            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        dialog.setCancelable(true);

        dialog.show();
    }

    /**
     * Turns each row that has content into a new draft for this user, year, week and service side
     * with a fresh random ID; empty rows are dropped.
     */
    private void saveDrafts() {
        List<WeekPlanDraft> dbList = new ArrayList<>();

        for (Observable m : planList) {
            AddWeekPlanViewModel data = (AddWeekPlanViewModel) m;

            if (!TextUtils.isEmpty(data.getPlanIssuesContent())) {
                WeekPlanDraft p = new WeekPlanDraft();
                p.setSelfId(MyApp.userId);
                p.setWeek(currentWeek);
                p.setYear(currentYear);
                p.setSwitchService(MyApp.serviceSide);
                p.setWeekPlanId(UUID.randomUUID().toString());
                p.setMatterContent(data.getPlanIssuesContent());
                p.setShowStartEndTime(data.getSelectPlanTime());
                p.setBeginDate(data.getBeginDate());
                p.setEndDate(data.getEndDate());
                dbList.add(p);
            }
        }


        // With nothing to store no SaveWeekPlanResp would arrive to continue the exit chain, so
        // the member step is started here directly.
        if (dbList.size() != 0) {
            DbEvent batchInsertEvent = new DbEvent(WeekPlanDraft.class);
            batchInsertEvent.setCode(2);
            batchInsertEvent.setListener(new SaveWeekPlanResp());
            batchInsertEvent.setData(dbList);
            EventBus.getDefault().post(GEvent.Builder(batchInsertEvent));
        } else {
            queryScheduleMembers();
        }
    }

    /**
     * Loads the stored drafts for this user, year, week and service side with a code-5 query; the
     * rows arrive in queryWeekPlanResp.
     */
    private void queryDrafts() {
        QueryBuilder queryBuilder = new QueryBuilder(WeekPlanDraft.class).where("selfId=?", MyApp.userId).whereAnd("year=?", currentYear).whereAnd("week=?", currentWeek).whereAnd("switchService=?", MyApp.serviceSide);
        DbEvent listEvent = new DbEvent(WeekPlanDraft.class);
        listEvent.setCode(5);
        listEvent.setListener(new QueryPlanResp());
        listEvent.setQueryBuilder(queryBuilder);

        EventBus.getDefault().post(GEvent.Builder(listEvent));
    }

    /**
     * Shows the chosen members' names joined by commas with no trailing comma; an empty selection
     * clears the text.
     */
    private void showSelectedMembers() {
        StringBuilder userNames = new StringBuilder();
        for (int i = 0; i < selectedMembers.size(); i++) {
            userNames.append(selectedMembers.get(i).getUserName());
            if (i != selectedMembers.size() - 1) {
                userNames.append(",");
            }
        }
        binding.chooseStaffName.setText(userNames.toString());
    }

    /**
     * Posts a code-9 DbEvent over the stored members of this user and service side, not limited to
     * a week; its DeleteMembersResp reply runs the last step of the exit chain.
     */
    private void queryScheduleMembers() {
        WhereBuilder wb = WhereBuilder.create(ScheduleSubmitMembers.class).equals("selfId", MyApp.userId).andEquals("switchService", MyApp.serviceSide);
        DbEvent deleteEvent = new DbEvent(ScheduleSubmitMembers.class);
        deleteEvent.setCode(9);
        deleteEvent.setListener(new DeleteMembersResp());
        deleteEvent.setWhereBuilder(wb);
        EventBus.getDefault().post(GEvent.Builder(deleteEvent));
    }

    /**
     * Stores the current selection as fresh member rows with random IDs for the next visit; no
     * listener is set, so the exit chain does not wait for this write, and nothing is posted for
     * an empty selection.
     */
    private void saveScheduleMembers() {

        List<ScheduleSubmitMembers> members = new ArrayList<>();
        for (ChooseMemberViewModel m : selectedMembers) {
            ScheduleSubmitMembers s = new ScheduleSubmitMembers();
            s.setSelfId(MyApp.userId);
            s.setSwitchService(MyApp.serviceSide);
            s.setScheduleSubmitMemberId(UUID.randomUUID().toString());
            s.setUserId(m.getUserId());
            s.setUserName(m.getUserName());
            members.add(s);
        }
        if (members.size() != 0) {
            DbEvent batchInsertEvent = new DbEvent(ScheduleSubmitMembers.class);
            batchInsertEvent.setCode(2);
            batchInsertEvent.setData(members);
            EventBus.getDefault().post(GEvent.Builder(batchInsertEvent));
        }
    }

    /**
     * Loads the members stored for this user and service side with a code-5 query; the reply
     * arrives as QueryMembersResp.
     */
    private void queryMemberDrafts() {
        QueryBuilder queryBuilder = new QueryBuilder(ScheduleSubmitMembers.class).where("selfId=?", MyApp.userId).whereAnd("switchService=?", MyApp.serviceSide);
        DbEvent listEvent = new DbEvent(ScheduleSubmitMembers.class);
        listEvent.setCode(5);
        listEvent.setListener(new QueryMembersResp());
        listEvent.setQueryBuilder(queryBuilder);

        EventBus.getDefault().post(GEvent.Builder(listEvent));
    }

    /**
     * Dispatches button clicks and row actions on the clicked view's ID. The cast view model is
     * null for the buttons and is read only in the two row cases, delete and date selection.
     */
    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int viewModelAction) {
        super.actionViewModel(view, viewModel, viewModelAction);

        AddWeekPlanViewModel model = (AddWeekPlanViewModel) viewModel;

        switch (view.getId()) {
            // Cancel does not finish directly; it starts the exit chain in mode 1 so the current
            // rows are kept as drafts.
            case R.id.activity_add_week_plan_tv_cancel:
                queryDraft(1);
                break;

            case R.id.activity_add_week_plan_tv_complete:
                // Rows are resorted first, so validation and the submitted order follow the
                // content-then-date order the user sees.
                if (planList.size() != 1) {
                    ObservableList<Observable> list = sortPlanList();
                    planList.clear();
                    planList.addAll(list);
                }

                // Any row with null or empty content blocks the submit.
                boolean dataEmpty = false;
                for (Observable m : planList) {
                    AddWeekPlanViewModel data = (AddWeekPlanViewModel) m;
                    if (data.getPlanIssuesContent() == null || data.getPlanIssuesContent().isEmpty()) {
                        dataEmpty = true;
                        break;
                    }
                }

                // A row whose begin or end date falls outside the current week blocks the submit.
                boolean beyondRange = false;
                for (Observable m : planList) {
                    AddWeekPlanViewModel item = (AddWeekPlanViewModel) m;
                    String beginTime = item.getBeginDate();
                    String endTime = item.getEndDate();
                    boolean fromRangeCheckResult = DateHelper.isDateInWeek(currentYear, currentWeek, beginTime);
                    boolean toRangeCheckResult = DateHelper.isDateInWeek(currentYear, currentWeek, endTime);

                    if (!(fromRangeCheckResult && toRangeCheckResult)) {
                        beyondRange = true;
                        break;
                    }
                }

                // When both checks fail, the empty-content message is the one shown.
                if (dataEmpty) {
                    Toast.makeText(getApplicationContext(), "请填写周计划", Toast.LENGTH_SHORT).show();
                } else if (beyondRange) {
                    Toast.makeText(getApplicationContext(), "选择的日期有误,请您重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    confirmSubmit();
                }

                break;
            
            case R.id.activity_add_week_plan_rl_add_issues:
                setTranslucentStatus();
                break;
            case R.id.activity_add_week_plan_tv_add_last_month_unfinished_matters:
                int preYear = 0;
                int preWeek = 0;

                // Week 1 steps back to week 52 of the year before; otherwise only the week drops
                // by one, so week 10 becomes week 9 of the same year and week 1 of year Y becomes
                // week 52 of Y - 1.
                if ("1".equals(currentWeek)) {
                    preYear = Integer.valueOf(currentYear) - 1;
                    preWeek = 52;
                } else {
                    preYear = Integer.valueOf(currentYear);
                    preWeek = Integer.valueOf(currentWeek) - 1;
                }

                submitWeekPlan(String.valueOf(preYear), String.valueOf(preWeek));
                break;

            case R.id.activity_add_week_day_rl_please_submit:
                // The current user's ID is passed to be hidden in the member picker; its result
                // returns to onActivityResult with request code 1.
                ArrayList<String> notShowIds = new ArrayList<>();
                notShowIds.add(MyApp.userId);

                Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
                intent.putStringArrayListExtra("not_show_ids", notShowIds);
                intent.putExtra("intent_key_choose_ok_redirect", 10);
                startActivityForResult(intent, 1);
                break;
            case R.id.item_add_week_plan_tv_plan_issues_delete:
                Toast.makeText(this, "删除周事项", Toast.LENGTH_SHORT).show();
                deleteIssue(model.getSerialNumber());
                break;
            case R.id.item_add_week_plan_tv_select_plan_time:
                showDatePicker(model.getSerialNumber());
                break;
        }
    }
    
    /**
     * Reply to the attendee request, the last server step of a submit with chosen members: the
     * rows are cleared, the submit is flagged as done, and the exit chain starts in mode 2, which
     * skips the draft save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addScheduleWorkUserResp(AddScheduleUserResp event) {
    	Toast.makeText(this, "添加周计划成功", Toast.LENGTH_SHORT).show();
    	planList.clear();
        weekPlanAdded = true;
        queryDraft(2);
    }
    
    /**
     * Reply to storing the plan. With no members chosen the submit ends here the same way
     * addScheduleWorkUserResp ends it; with members, their user IDs are sent first and that reply
     * finishes the submit. A reply carrying an error leaves the screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addWeekPlanResp(AddWeekPlanResp resp) {
    	if (resp.getError() == null) {
    		if (selectedMembers.size() == 0) {
    			Toast.makeText(this, "添加周计划成功", Toast.LENGTH_SHORT).show();
            	planList.clear();
                weekPlanAdded = true;
                queryDraft(2);
    		} else {
    			List<String> attendees = new ArrayList<>();
    			for (ChooseMemberViewModel m : selectedMembers) {
    				attendees.add(m.getUserId());
    			}
    			sendPlanNotice(attendees);
    		}
    	}
    }

    /**
     * Last step of the exit chain: writes the selection for the next visit, returns RESULT_OK only
     * after a completed submit, and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteScheduleSubmitMembersResp(DeleteMembersResp resp) {
        saveScheduleMembers();
        if (weekPlanAdded) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Reply to queryDraft; the carried flag decides whether the current rows are stored first (1)
     * or the chain moves straight to the member step (2).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWeekPlanResp(DeleteWeekPlanResp resp) {
        if (resp.getSerialNumber() == 1) {
            saveDrafts();
        } else {
            queryScheduleMembers();
        }
    }

    /**
     * Request code 1 is the member picker started from actionViewModel; its chosen list replaces
     * the whole selection, and results other than RESULT_OK keep the previous one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ArrayList<ChooseMemberViewModel> temp = data.getParcelableArrayListExtra("choosed_members");
                    selectedMembers.clear();
                    selectedMembers.addAll(temp);

                    showSelectedMembers();
                    break;
            }
        }
    }

    /**
     * super is not called, so the back key does not close the screen itself; it starts the same
     * exit chain as cancel, which finishes the activity at its end.
     */
    @Override
    public void onBackPressed() {
        queryDraft(1);
    }

    /**
     * Registration with EventBus comes before the two queries at the end so their replies have a
     * subscriber, and readIntentParams must run before anything that uses the week, year or title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);

        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_add_week_plan);

        listViewModel = new ListViewModel(planList, R.layout.schedule_item_add_week_plan);

        readIntentParams();
        bindWeekTitle();
        bindClickListeners();

        listViewModel.setLayoutManager((LinearLayoutManager) k.a().b(getApplicationContext()));
        binding.setViewModel(listViewModel);
        binding.executePendingBindings();

        queryDrafts();
        queryMemberDrafts();
    }

    /**
     * Undoes both registrations made in onCreate, so EventBus stops delivering replies to this
     * screen once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Rebuilds the selection from stored member rows, keeping only user ID and name, and shows the
     * names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryScheduleSubmitMembersResp(QueryMembersResp event) {
        selectedMembers.clear();
        List<ScheduleSubmitMembers> list = event.getData();
        for (ScheduleSubmitMembers m : list) {
            ChooseMemberViewModel model = new ChooseMemberViewModel();
            model.setUserId(m.getUserId());
            model.setUserName(m.getUserName());
            selectedMembers.add(model);
        }

        showSelectedMembers();
    }

    /**
     * An empty draft result seeds the list with one blank row for the whole week; otherwise each
     * draft becomes a row numbered in result order, and the list is resorted when it has more than
     * one row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryWeekPlanResp(QueryPlanResp event) {
        List<WeekPlanDraft> list = event.getData();

        if (list.size() == 0) {
            setTranslucentStatus();
        } else {
            List<AddWeekPlanViewModel> addList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                AddWeekPlanViewModel model = new AddWeekPlanViewModel();
                WeekPlanDraft draft = list.get(i);
                if (i == 0) {
                    model.setShowDeleteBtn(false);
                } else {
                    model.setShowDeleteBtn(true);
                }
                model.setSerialNumber(i + 1);
                model.setPlanIssuesContent(draft.getMatterContent());
                model.setSelectPlanTime(draft.getShowStartEndTime());
                model.setBeginDate(draft.getBeginDate());
                model.setEndDate(draft.getEndDate());
                addList.add(model);
            }

            planList.addAll(addList);

            if (planList.size() != 1) {
                ObservableList<Observable> list1 = sortPlanList();
                planList.clear();
                planList.addAll(list1);
            }
        }
    }

    
    /**
     * Continues the exit chain once the drafts have been handed over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveWeekPlanResp(SaveWeekPlanResp resp) {
        queryScheduleMembers();
    }

    
    /**
     * Reply to the previous-week request: the returned rows are appended and resorted, and a null
     * or empty result only shows a toast saying last week had no unfinished items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weekWorkListResp(WeekWorkListResp resp) {
        List<AddWeekPlanViewModel> models = resp.getData();
        if (models == null || models.size() == 0) {
            Toast.makeText(this, "上周没有未完成事项", Toast.LENGTH_SHORT).show();
        } else {
            planList.addAll(models);
            if (planList.size() != 1) {
                ObservableList<Observable> list = sortPlanList();
                planList.clear();
                planList.addAll(list);
            }
        }
    }

       
    private static class WeekWorkListResp extends ApiResult<List<AddWeekPlanViewModel>> {
    }

    private static class SaveWeekPlanResp extends ApiResult<Object> {
    }

    /**
     * Carries the mode flag from queryDraft back to deleteWeekPlanResp: 1 stores the current rows
     * as drafts, 2 skips that.
     */
    private static class DeleteWeekPlanResp extends ApiResult<Object> {
        private int serialNumber;

        public DeleteWeekPlanResp(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public int getSerialNumber() {
            return serialNumber;
        }
    }
    
    /**
     * Reply to the code-12 submit; only its error is read.
     */
    private static class AddWeekPlanResp extends ApiResult<Object> {
    }

    /**
     * Carries the stored drafts loaded by queryDrafts.
     */
    private static class QueryPlanResp extends ApiResult<List<WeekPlanDraft>> {
    }

    private static class AddScheduleUserResp extends ApiResult<Object> {
    }

    private static class DeleteMembersResp extends ApiResult<Object> {
    }

    /**
     * Carries the stored members loaded by queryMemberDrafts.
     */
    private static class QueryMembersResp extends ApiResult<List<ScheduleSubmitMembers>> {
    }
}
