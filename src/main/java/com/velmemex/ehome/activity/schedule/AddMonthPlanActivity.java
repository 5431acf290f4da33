/*
 * Lets a user build the month plan for one year-month passed in the launching intent, and keeps
 * unsubmitted items as local drafts between visits. On create it loads that month's drafts and the
 * saved submit-to members through DbEvent queries, and shows them in a bound list. Every database
 * or network request is posted on EventBus with a private response object, and the matching
 * @Subscribe method runs on the main thread when that object comes back. Cancel or back runs a
 * chain: delete drafts, save non-empty items as drafts, delete saved members, save current
 * members, then finish. Submit runs: send items, optionally send members, delete drafts, delete
 * saved members, save current members, then finish with RESULT_OK.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.Observable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.velmemex.ehome.databinding.ScheduleAddMonthPlanBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.db.MonthPlanDraft;
import com.velmemex.ehome.model.db.ScheduleSubmitMembers;
import com.velmemex.ehome.model.db.WeekPlanDraft;
import com.velmemex.ehome.callback.AddMonthPlanConverter;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddMonthPlanViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;

import common.ui.util.res.ResourceHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加计划中的月计划
 */

public class AddMonthPlanActivity extends BaseActivity {
    /**
     * Adapter-side model that renders items with the per-item layout; it is bound to the screen in
     * onCreate.
     */
    private ListViewModel listViewModel;
    /**
     * Target month as given by the intent, split on "-" into year then month; it scopes the draft
     * queries and the date validation, and is sent with submissions.
     */
    private String yearMonth = "";
    /**
     * Numeric year and month parsed from yearMonth, used to build the whole-month default range of
     * a new item.
     */
    private int startYear, startMonth;
    /**
     * Members the plan is also submitted to. It is filled from the saved table on start or from
     * the chooser result, and is written back to the table when the screen closes.
     */
    private List<ChooseMemberViewModel> selectedMembers = new ArrayList<>();
    private ScheduleAddMonthPlanBinding binding;
    /**
     * Items shown in the list, each an AddMonthPlanViewModel. Its serialNumber is index + 1 after
     * every resort, and click handlers rely on that to find their row.
     */
    public ObservableList<Observable> items = new ObservableArrayList<>();
    /**
     * Becomes true only after a successful submission, so the closing step knows whether to report
     * RESULT_OK.
     */
    private boolean planAdded;

    @Override
    public void actionViewModel(View v, ModelAdapter model, int viewType) {
        // Header clicks from bindClickListeners pass a null model, so viewModel is null and may
        // only be used in the two per-item cases below.
        super.actionViewModel(v, model, viewType);
        AddMonthPlanViewModel viewModel = (AddMonthPlanViewModel) model;
        switch (v.getId()) {
            //取消：删除后重新保存月计划草稿
            case R.id.activity_add_month_plan_tv_cancel:
                // Position 1 makes the draft-deletion result save the current items again, which
                // keeps the unsubmitted work as a draft.
                deleteMonthPlanDrafts(1);
                break;
            //完成按钮
            case R.id.activity_add_month_plan_tv_complete:
                //排序

                if (items.size() != 1) {
                    // Resorting first also renumbers items, so the checks below and the submitted
                    // order follow the sorted list.
                    ObservableList sortedItems = buildSortedItems();
                    items.clear();
                    items.addAll(sortedItems);
                }
                //校验是否含有空数据
                boolean hasEmptyContent = false;
                // A single item with null or empty content blocks submission.
                for (Observable item : items) {
                    AddMonthPlanViewModel vm = (AddMonthPlanViewModel) item;
                    if (vm.getPlanIssuesContent() == null || vm.getPlanIssuesContent().isEmpty()) {
                        hasEmptyContent = true;
                        break;
                    }
                }

                //校验日期正确性
                boolean isErrorDate = false;
                // Both ends of every item must fall inside yearMonth as DateHelper decides; the
                // first item that fails stops the scan.
                for (Observable item : items) {
                    AddMonthPlanViewModel vm = (AddMonthPlanViewModel) item;
                    String beginDate = vm.getBeginDate();
                    String endDate = vm.getEndDate();
                    //校验开始时间和结束时间
                    if (!DateHelper.isDateInMonth(yearMonth, beginDate) ||
                            !DateHelper.isDateInMonth(yearMonth, endDate)) {
                        isErrorDate = true;
                        break;
                    }
                }


                // The empty-content message wins when both checks fail. Only when both pass does
                // the confirmation dialog appear.
                if (hasEmptyContent) {
                    Toast.makeText(getApplicationContext(), "\u8bf7\u586b\u5199\u6708\u8ba1\u5212", Toast.LENGTH_SHORT).show();
                } else if (isErrorDate) {
                    Toast.makeText(getApplicationContext(), "\u9009\u62e9\u7684\u65e5\u671f\u6709\u8bef,\u8bf7\u60a8\u91cd\u65b0\u9009\u62e9", Toast.LENGTH_SHORT).show();
                } else {
                    showSubmitDialog();
                }
                break;
            //点击添加月事项
            case R.id.activity_add_month_plan_rl_add_issues:
                // Adds one blank item that defaults to the whole month.
                setTranslucentStatus();
                break;
            //显示上月未完成事项
            case R.id.activity_add_month_plan_tv_add_last_month_unfinished_matters:
                // Asks for the month before yearMonth, formatted as yyyy-MM; the result arrives in
                // monthWorkListResp.
                loadLastMonthUnfinished(DateHelper.getPreviousMonth(yearMonth, "yyyy-MM"));
                break;
            //点击添加提交员工
            case R.id.activity_add_month_day_rl_please_submit:
                // The current user is passed as an id to hide, so they cannot choose themselves as
                // a recipient.
                ArrayList<String> ids = new ArrayList<>();
                ids.add(MyApp.userId);
                Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
                intent.putStringArrayListExtra("not_show_ids", ids);
                intent.putExtra("intent_key_choose_ok_redirect", 10);
                // Request code 1 is the only code that onActivityResult handles.
                startActivityForResult(intent, 1);
                break;
            //删除月事项
            case R.id.item_add_month_plan_tv_plan_issues_delete:
                Toast.makeText(this, "\u5220\u9664\u6708\u4e8b\u9879", Toast.LENGTH_SHORT).show();
                // serialNumber is 1-based, so removeItem removes index serialNumber - 1.
                removeItem(viewModel.getSerialNumber());
                break;
            //选择时间
            case R.id.item_add_month_plan_tv_select_plan_time:
                // Passes the row's serial number so that the picker callback can find the same row
                // after the dialog closes.
                showDatePicker(viewModel.getSerialNumber());
                break;
        }

    }

    /*
   添加月计划
    */
    private static class AddMonthPlanResp extends ApiResult {

    }

    ;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMonthPlanResp(AddMonthPlanResp resp) {
        // With no extra recipients the flow goes straight to draft cleanup. Otherwise the
        // recipients are submitted first, and their response does the cleanup.
        if (selectedMembers.size() == 0) {
            Toast.makeText(this, "\u6dfb\u52a0\u6708\u8ba1\u5212\u6210\u529f", Toast.LENGTH_SHORT).show();
            planAdded = true;
            deleteMonthPlanDrafts(2);
        } else {
            // Only user ids are sent, in the order the members were selected.
            List<String> hasSelectedMembers = new ArrayList<>();
            for (ChooseMemberViewModel model : selectedMembers) {
                hasSelectedMembers.add(model.getUserId());
            }
            addScheduleWorkUsers(hasSelectedMembers);
        }

    }


    /**
     * 选择人员 返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the current selection as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //选择人员的返回
            case 1:
                // The chooser's list replaces the whole selection rather than being merged with
                // it, and the names label is refreshed at once.
                List<ChooseMemberViewModel> result = data.getParcelableArrayListExtra(
                        "choosed_members");
                selectedMembers.clear();
                selectedMembers.addAll(result);
                updateMemberNames();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen directly;
        // deleteScheduleSubmitMembersResp calls finish at the end of the draft chain.
        deleteMonthPlanDrafts(1);
    }

    /*
  调用接口结果类
   */
    private static class AddScheduleWorkUserResp extends ApiResult {

    }

    ;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addScheduleWorkUserResp(AddScheduleWorkUserResp resp) {
        Toast.makeText(this, "\u6dfb\u52a0\u6708\u8ba1\u5212\u6210\u529f", Toast.LENGTH_SHORT).show();
        // Position 2 deletes the drafts without saving them again, so a submitted plan leaves no
        // draft behind.
        // Read later in deleteScheduleSubmitMembersResp to return RESULT_OK to the caller; set
        // first, since the draft chain may finish the screen before deleteMonthPlanDrafts returns.
        planAdded = true;
        deleteMonthPlanDrafts(2);
    }

    /*
    删除月计划草稿的结果，1 为重新保存草稿，其余为删除提交人员
     */
    private static class DeleteMonthPlanResp extends ApiResult {

        private int position;

        public DeleteMonthPlanResp(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMonthPlanResp(DeleteMonthPlanResp resp) {
        // Position 1 (cancel or back) saves the items again as drafts. Any other value (after a
        // submission) skips the save and goes straight to member cleanup.
        if (resp.getPosition() == 1) {
            saveMonthPlanDrafts();
        } else {
            deleteSubmitMembers();
        }

    }

    /*
    查询草稿
     */
    private static class QueryMonthPlanResp extends ApiResult<List<MonthPlanDraft>> {

    }

    ;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryMonthPlanResp(QueryMonthPlanResp resp) {
        List<MonthPlanDraft> result = resp.getData();
        // With no draft for this month the screen starts with one blank whole-month item, so the
        // list is never empty on entry.
        if (result.size() == 0) {
            setTranslucentStatus();
        } else {
            List<AddMonthPlanViewModel> value = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                AddMonthPlanViewModel viewModel = new AddMonthPlanViewModel();
                MonthPlanDraft monthPlanDraft = result.get(i);
                // Only the first row hides its delete button, so at least one row stays in the
                // list.
                if (i == 0) {
                    viewModel.setShowDeleteBtn(false);
                } else {
                    viewModel.setShowDeleteBtn(true);
                }
                // Serial numbers follow the stored draft order here; the resort below then
                // renumbers them by sorted position.
                viewModel.setSerialNumber(i + 1);
                viewModel.setPlanIssuesContent(monthPlanDraft.getMatterContent());
                viewModel.setSelectPlanTime(monthPlanDraft.getShowStartEndTime());
                viewModel.setBeginDate(monthPlanDraft.getBeginDate());
                viewModel.setEndDate(monthPlanDraft.getEndDate());
                value.add(viewModel);
            }

            // Drafts are appended to whatever items already holds rather than replacing it.
            items.addAll(value);
            if (items.size() != 1) {
                ObservableList sortedItems = buildSortedItems();
                items.clear();
                items.addAll(sortedItems);
            }



        }
    }

    ;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryScheduleSubmitMembersResp(QueryScheduleSubmitMembersResp resp) {
        // The saved rows rebuild the selection with user id and name only.
        selectedMembers.clear();
        for (ScheduleSubmitMembers addDayPlanRecorders :
                resp.getData()) {
            ChooseMemberViewModel memberViewModel = new ChooseMemberViewModel();
            memberViewModel.setUserId(addDayPlanRecorders.getUserId());
            memberViewModel.setUserName(addDayPlanRecorders.getUserName());
            selectedMembers.add(memberViewModel);
        }


        updateMemberNames();
    }

    ;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void monthWorkListResp(MonthWorkListResp resp) {
        // Rows come back already converted to AddMonthPlanViewModel by the converter set in
        // loadLastMonthUnfinished.
        List<AddMonthPlanViewModel> result = resp.getData();
        //判断是不是为空
        if (result == null || result.size() == 0) {
            Toast.makeText(this, "\u4e0a\u6708\u6ca1\u6709\u672a\u5b8c\u6210\u4e8b\u9879", Toast.LENGTH_SHORT).show();
        } else {
            // Unfinished items are appended to the current ones, and the resort then gives them
            // their serial numbers.
            items.addAll(result);
            if (items.size() != 1) {
                ObservableList sortedItems = buildSortedItems();
                items.clear();
                items.addAll(sortedItems);
            }

        }

    }

    ;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMonthPlanResp(SaveMonthPlanResp resp) {
        // After drafts are stored, the chain goes on to clear and rewrite the saved members.
        deleteSubmitMembers();
    }

    ;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteScheduleSubmitMembersResp(DeleteScheduleSubmitMembersResp resp) {
        // The current members are written back before leaving, so they preselect on the next
        // visit. This write has no listener, and nothing waits for it.
        saveSubmitMembers();
        // Only a submitted plan reports RESULT_OK; cancel and back finish with no result set here.
        if (planAdded) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }
    ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before the queries posted at the end of this method, or their
        // responses would have no receiver.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);

        binding = DataBindingUtil.setContentView(
                this,
                R.layout.schedule_activity_add_month_plan);

        listViewModel = new ListViewModel(
                items,
                R.layout.schedule_item_add_month_plan);

        // Must run first, because showYearMonth, new-item defaults and both queries depend on
        // yearMonth and the parsed year and month.
        readIntentExtras();
        showYearMonth();
        bindClickListeners();
        listViewModel.setLayoutManager(
                (LinearLayoutManager) k.a().b(getApplicationContext()));
        binding.setViewModel(listViewModel);
        binding.executePendingBindings();

        // The two queries are independent; each response updates its own part of the screen.
        queryMonthPlanDrafts();
        querySubmitMembers();
    }

    ;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops responses that arrive after destruction from reaching this activity.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * 显示年月
     */
    private void showYearMonth() {
        // Reformats the intent's year-month for the header label.
        String showYearMonth = DateHelper.formatYearMonth(yearMonth);
        binding.dateText.setText(showYearMonth);

    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // 取消事件监听器
        binding.cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header clicks are routed through actionViewModel with no model and view type 1,
                // so every click is handled in one switch.
                actionViewModel(v, null, 1);
            }
        });
        //添加事项
        binding.addIssuesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        //添加上月未完成事项监听器
        binding.addLastMonthUnfinishedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        //点击完成
        binding.completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        // Opens the member chooser through the same dispatch.
        binding.pleaseSubmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * 获取传递过来的年和月
     */
    private void readIntentExtras() {
        yearMonth = getIntent().getStringExtra(
                "intent_key_current_year_month");
        // Expects a value of the form year-month. A missing extra or a missing "-" fails here,
        // because split and valueOf have nothing to parse.
        startYear = Integer.valueOf(yearMonth.split("-")[0]);
        startMonth = Integer.valueOf(yearMonth.split("-")[1]);
    }

    /**
     * 排序：有内容的事项在前，再按开始日期排序
     *
     */
    private ObservableList<Observable> buildSortedItems() {
        // Builds a new list of copies rather than reordering items in place; callers clear items
        // and add the result.
        ObservableList<Observable> newItems = new ObservableArrayList<>();
        List<AddMonthPlanViewModel> viewModels = new ArrayList<AddMonthPlanViewModel>();
        for(Observable item : items){
            AddMonthPlanViewModel model = (AddMonthPlanViewModel) item;
            viewModels.add(model);
        }
        // Non-empty content sorts before empty content. Within each group, rows order by
        // DateHelper.compareDates on the begin date, so two filled rows starting on day 5 and day
        // 2 end up as day 2 first.
        Collections.sort(viewModels, new Comparator<AddMonthPlanViewModel>() {
            @Override
            public int compare(AddMonthPlanViewModel o1, AddMonthPlanViewModel o2) {
                String issues1 = o1.getPlanIssuesContent();
                String issues2 = o2.getPlanIssuesContent();
                if (TextUtils.isEmpty(issues1) && !TextUtils.isEmpty(issues2)) {
                    return 1;
                } else if (!TextUtils.isEmpty(issues1) && TextUtils.isEmpty(issues2)) {
                    return -1;
                } else if (TextUtils.isEmpty(issues1) && TextUtils.isEmpty(issues2)) {
                    return DateHelper.compareDates(o1.getBeginDate(), o2.getBeginDate());
                } else if (!TextUtils.isEmpty(issues1) && !TextUtils.isEmpty(issues2)) {
                    return DateHelper.compareDates(o1.getBeginDate(), o2.getBeginDate());
                }
                return 0;
            }
        });

        newItems.clear();
        for (int i = 0; i < viewModels.size(); i++) {
            AddMonthPlanViewModel model = viewModels.get(i);
            // Each copy takes dates, displayed range and content from the source. The serial
            // number and delete-button flag come from the new position, so index i gets serial i +
            // 1 and only index 0 hides delete.
            AddMonthPlanViewModel vm = new AddMonthPlanViewModel();
            if (i == 0) {
                vm.setShowDeleteBtn(false);
            } else {
                vm.setShowDeleteBtn(true);
            }
            vm.setBeginDate(model.getBeginDate());
            vm.setEndDate(model.getEndDate());
            vm.setSelectPlanTime(model.getSelectPlanTime());
            vm.setPlanIssuesContent(model.getPlanIssuesContent());
            vm.setSerialNumber(i + 1);
            newItems.add(vm);
        }

        return newItems;

    }

    /**
     * 点击提交弹出对话框
     */
    private void showSubmitDialog() {
        // 确认对话框
        com.widget.dialog.ConfirmDialog builder = new com.widget.dialog.ConfirmDialog(this)
                .setTitleColor(ResourceHelper.getColor(R.color.common_dialog_top_color))
                .setPositiveButton("\u63d0\u4ea4", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //将所有的事项提交
                        List<ScheduleEvent.ScheduleItem> values = new ArrayList<>();
                        // Every item is sent, in list order. Content goes in name, the begin date
                        // in value and the end date in key.
                        for (Observable item : items) {
                            AddMonthPlanViewModel vm = (AddMonthPlanViewModel) item;
                            ScheduleEvent.ScheduleItem value = new ScheduleEvent.ScheduleItem();
                            value.setName(vm.getPlanIssuesContent());
                            value.setValue(vm.getBeginDate());
                            value.setKey(vm.getEndDate());
                            values.add(value);
                        }
                        // The response arrives as AddMonthPlanResp in addMonthPlanResp.
                        submitMonthPlan(values, yearMonth);
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });
        // Tapping outside closes the dialog like the negative button, which sends nothing.
        builder.setCancelable(true);
        builder.show();
    }


    /*
   上月未完成事项的结果
    */
    private static class MonthWorkListResp extends ApiResult<List<AddMonthPlanViewModel>> {

    }


    /*
    新增一条月事项，默认时间为整月
     */
    private void setTranslucentStatus() {
        //新增Item的序号为已有Item数量加1
        int newSerialNo = items.size() + 1;
        //是否具有删除按钮
        boolean hasDeleteBtn = newSerialNo != 1;
        // The new serial is size + 1, so on an empty list it gets serial 1 and no delete button;
        // with two rows present it gets serial 3 and a delete button.
        AddMonthPlanViewModel vm = new AddMonthPlanViewModel();
        vm.setSerialNumber(newSerialNo);
        vm.setShowDeleteBtn(hasDeleteBtn);
        vm.setPlanIssuesContent("");
        // The displayed range runs from the first to the last day of startYear/startMonth,
        // matching the stored begin and end dates set just below.
        vm.setSelectPlanTime(DateHelper.formatMonthDay(
                DateHelper.padDate(DateHelper.getFirstDayOfMonth(
                        startYear, startMonth))) + " - "
                + DateHelper.formatMonthDay(DateHelper.padDate(DateHelper.getLastDayOfMonth(
                startYear, startMonth))));
        vm.setBeginDate(DateHelper.padDate(DateHelper.getFirstDayOfMonth(
                startYear, startMonth)));
        vm.setEndDate(DateHelper.padDate(DateHelper.getLastDayOfMonth(
                startYear, startMonth)));
        // The new blank row is appended and then pushed behind filled rows by the resort whenever
        // more than one row exists.
        items.add(vm);
        if (items.size() != 1) {
            ObservableList sortedItems = buildSortedItems();
            items.clear();
            items.addAll(sortedItems);
        }


    }

    /**
     * 选择的起始时间 结束时间
     */
    private void showDatePicker(final int serialNumber) {
        //  从列表中获取开始时间 结束时间
        AddMonthPlanViewModel viewModel = (AddMonthPlanViewModel) items.get(serialNumber -
                1);

        // Reads the begin date positionally: characters 0-3 as year, 5-6 as month and 8 onward as
        // day, so it must be laid out like yyyy-MM-dd.
        int selectedMonthYear = Integer.valueOf(viewModel.getBeginDate().substring(0, 4));
        int selectedMonth = Integer.valueOf(viewModel.getBeginDate().substring(5, 7));
        int selectedStartDay = Integer.valueOf(viewModel.getBeginDate().substring(8));
        // Only the day is taken from the end date; the end Calendar below reuses the begin date's
        // year and month.
        int selectedEndDay = Integer.valueOf(viewModel.getEndDate().substring(8));

        com.velmemex.ehome.view.dialog.SublimePickerDialog pickerFrag =
                new com.velmemex.ehome.view.dialog.SublimePickerDialog();

        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(true);

        options.setDisplayOptions(5);

        Calendar startValue = Calendar.getInstance();
        // Calendar months count from 0, hence selectedMonth - 1.
        startValue.set(selectedMonthYear, selectedMonth - 1, selectedStartDay);
        Calendar endValue = Calendar.getInstance();
        endValue.set(selectedMonthYear, selectedMonth - 1, selectedEndDay);
        options.setDateParams(startValue, endValue);

        android.support.v4.util.Pair<Boolean, SublimeOptions> optionsPair = new android.support.v4
                .util.Pair<>
                (true, options);

        Bundle bundle = new Bundle();
        pickerFrag.setCallback(new com.velmemex.ehome.view.dialog.SublimePickerDialog
                .DatePickerCallback() {
            @Override
            public void onDateTimeSet(
                    SelectedDate selectedDate,
                    int hourOfDay,
                    int minuteOfHour,
                    SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                    String recurrenceRule) throws ParseException {
                //显示选择的开始和结束时间
                String monthDay = DateHelper.formatMonthDay(DateHelper.formatMillis(selectedDate
                        .getStartDate().getTimeInMillis())) + " - "
                        + DateHelper.formatMonthDay(DateHelper.formatMillis(selectedDate
                        .getEndDate().getTimeInMillis()));

                // The row is looked up again by serial number when the callback fires, relying on
                // the list not being reordered while the dialog is open.
                AddMonthPlanViewModel changedModel = (AddMonthPlanViewModel) items
                        .get(serialNumber - 1);
                changedModel.setSelectPlanTime(monthDay);
                changedModel.setBeginDate(DateHelper.formatMillis(selectedDate
                        .getStartDate().getTimeInMillis()));
                changedModel.setEndDate(DateHelper.formatMillis((selectedDate
                        .getEndDate().getTimeInMillis())));
                // The row's picked range is written back before the resort, which may then move it
                // and change its serial number.
                items.set(serialNumber - 1, changedModel);
                if (items.size() != 1) {
                    ObservableList sortedItems = buildSortedItems();
                    items.clear();
                    items.addAll(sortedItems);
                }

            }

            @Override
            public void onCancelled() {

            }
        });
        // Only the options half of the pair goes into the arguments, under the key the dialog
        // reads.
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * 删除当前月份的月计划草稿
     */
    private void deleteMonthPlanDrafts(int position) {
        // Matches drafts of the current user, this yearMonth and the current service side;
        // queryMonthPlanDrafts loads drafts with the same three keys.
        WhereBuilder whereBuilder = WhereBuilder.create(MonthPlanDraft.class)
                .equals(
                        "selfId",
                        MyApp.userId)
                .andEquals("yearMonth", yearMonth)
                .andEquals("switchService", MyApp.serviceSide);

        DbEvent event = new DbEvent(WeekPlanDraft.class);
        event.setCode(9);
        // The position rides along in the listener object, and deleteMonthPlanResp uses it to
        // choose the next step of the chain.
        event.setListener(new DeleteMonthPlanResp(position));
        event.setWhereBuilder(whereBuilder);

        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 提交月计划
     */
    private void submitMonthPlan(List<ScheduleEvent.ScheduleItem> items, String yearMonth) {
        // The token goes in label and the month in description; the listener object set as detail
        // is what comes back to addMonthPlanResp.
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setDescription(yearMonth);
        scheduleEvent.setItems(items);
        scheduleEvent.setDetail(new AddMonthPlanResp());
        scheduleEvent.setCode(15);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));

    }

    /**
     * 添加月计划的提交人员
     */
    private void addScheduleWorkUsers(List<String> userIds) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(21);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setDescription(yearMonth);
        // The type "M" is sent together with the month and the chosen user ids.
        scheduleEvent.setType("M");
        scheduleEvent.setUserIds(userIds);
        scheduleEvent.setDetail(new AddScheduleWorkUserResp());
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * 删除数据
     */
    private void removeItem(int serialNumber) {
        // Removes the row at index serialNumber - 1, then resorts so that the remaining rows are
        // renumbered.
        items.remove(serialNumber - 1);
        if (items.size() != 1) {
            ObservableList<Observable> sortedItems = buildSortedItems();
            items.clear();
            items.addAll(sortedItems);
        }
    }


    /*
  月份请求数据
   */
    private void loadLastMonthUnfinished(String yearMonth) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        // The request names exactly the fields that AddMonthPlanConverter needs to build rows.
        scheduleEvent.setLabel(MyApp.token);
        // 需要返回的字段
        List<String> fields = new ArrayList<>();
        fields.add("monthItemId");
        fields.add("content");
        fields.add("beginDate");
        fields.add("endDate");
        fields.add("remark");
        fields.add("status");
        scheduleEvent.setFields(fields);
        // The yearMonth parameter hides the field, so the request uses the previous month passed
        // in by the caller.
        scheduleEvent.setDescription(yearMonth);
        // The current row count is sent as the offset.
        scheduleEvent.setOffset(items.size());
        scheduleEvent.setDetail(new MonthWorkListResp());
        scheduleEvent.setConverter(new AddMonthPlanConverter());
        scheduleEvent.setCode(14);

        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /*
    保存内容不为空的事项为草稿，没有可保存的事项时直接删除提交人员
     */
    private void saveMonthPlanDrafts() {
        List<MonthPlanDraft> monthPlanDrafts = new ArrayList<>();
        for (Observable item : items) {
            AddMonthPlanViewModel addMonthPlanViewModel = (AddMonthPlanViewModel) item;
            // Rows with empty content are dropped; dates and the displayed range are stored as
            // they are, so a reload can rebuild the row exactly.
            if (!TextUtils.isEmpty(addMonthPlanViewModel.getPlanIssuesContent())) {
                MonthPlanDraft monthPlanDraft = new MonthPlanDraft();
                monthPlanDraft.setSelfId(MyApp.userId);
                monthPlanDraft.setYearMonth(yearMonth);
                monthPlanDraft.setSwitchService(MyApp.serviceSide);
                // Each draft gets a fresh random id on every save, because the old drafts were
                // deleted earlier in the chain.
                monthPlanDraft.setMonthPlanId(UUID.randomUUID().toString());
                monthPlanDraft.setMatterContent(addMonthPlanViewModel.getPlanIssuesContent());
                // 显示日期的间隔时间
                monthPlanDraft.setShowStartEndTime(addMonthPlanViewModel.getSelectPlanTime());
                monthPlanDraft.setBeginDate(addMonthPlanViewModel.getBeginDate());
                monthPlanDraft.setEndDate(addMonthPlanViewModel.getEndDate());

                monthPlanDrafts.add(monthPlanDraft);


            }
        }

        // If no row has content, nothing is written and the chain goes straight to member cleanup,
        // so the screen still finishes.
        if (monthPlanDrafts.size() != 0) {
            DbEvent dbEvent = new DbEvent(MonthPlanDraft.class);
            dbEvent.setCode(2);
            dbEvent.setListener(new SaveMonthPlanResp());
            dbEvent.setData(monthPlanDrafts);
            EventBus.getDefault().post(GEvent.Builder(dbEvent));

        } else {
            deleteSubmitMembers();
        }


    }

    /*
    保存返回值
     */
    private static class SaveMonthPlanResp extends ApiResult {

    }


    /*
    查询草稿
     */
    private void queryMonthPlanDrafts() {
        // Uses the same user, month and service-side keys as deleteMonthPlanDrafts, so the rows a
        // save writes are the ones a later query finds.
        QueryBuilder queryBuilder = new QueryBuilder(MonthPlanDraft.class)
                .where("selfId=?", MyApp.userId)
                .whereAnd("yearMonth=?", yearMonth)
                .whereAnd("switchService=?", MyApp.serviceSide);
        DbEvent event = new DbEvent(MonthPlanDraft.class);
        event.setCode(5);
        event.setListener(new QueryMonthPlanResp());
        event.setQueryBuilder(queryBuilder);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 更新提交给谁
     */
    private void updateMemberNames() {
        // Joins names with commas and no trailing comma, for example three members give
        // Name1,Name2,Name3; an empty selection clears the label.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedMembers.size(); i++) {
            stringBuilder.append(selectedMembers.get(i).getUserName());
            if (i != selectedMembers.size() - 1) {
                stringBuilder.append(',');

            }

        }
        binding.chooseStaffNameText.setText(stringBuilder.toString());

    }


    /*
   删除提交人员表
    */
    private static class DeleteScheduleSubmitMembersResp extends ApiResult {

    }

    // 删除提交人员
    private void deleteSubmitMembers() {
        // Saved members are keyed only by user and service side, not by month, so one selection is
        // shared across months.
        WhereBuilder whereBuilder = WhereBuilder.create(ScheduleSubmitMembers.class)
                .equals(
                        "selfId",
                        MyApp.userId)
                .andEquals("switchService", MyApp.serviceSide);

        // Its response, deleteScheduleSubmitMembersResp, is the last step of both the cancel and
        // the submit chain.
        DbEvent event = new DbEvent(ScheduleSubmitMembers.class);
        event.setCode(9);
        event.setListener(new DeleteScheduleSubmitMembersResp());
        event.setWhereBuilder(whereBuilder);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Rebuilds the saved-member rows from selectedMembers, each with a fresh random id. It is
     * called only after deleteSubmitMembers has cleared the old rows.
     */
    private void saveSubmitMembers() {
        //  将员工添加到数据库当中
        List<ScheduleSubmitMembers> models = new ArrayList<>();
        for (ChooseMemberViewModel model : selectedMembers) {
            ScheduleSubmitMembers addDayPlanRecorders = new ScheduleSubmitMembers
                    ();
            addDayPlanRecorders.setSelfId(MyApp.userId);
            addDayPlanRecorders.setSwitchService(MyApp.serviceSide);
            addDayPlanRecorders.setScheduleSubmitMemberId(UUID.randomUUID().toString());
            addDayPlanRecorders.setUserId(model.getUserId());
            addDayPlanRecorders.setUserName(model.getUserName());
            models.add(addDayPlanRecorders);
        }
        // With no members selected nothing is posted, so the table stays empty after the delete.
        if (models.size() != 0) {
            DbEvent dbEvent = new DbEvent(ScheduleSubmitMembers.class);
            dbEvent.setCode(2);
            dbEvent.setData(models);
            EventBus.getDefault().post(GEvent.Builder(dbEvent));
        }
    }

    private void querySubmitMembers() {
        // Loads the members saved for this user and service side; queryScheduleSubmitMembersResp
        // turns them back into the selection.
        QueryBuilder queryBuilder = new QueryBuilder(ScheduleSubmitMembers.class)
                .where("selfId=?",
                        MyApp.userId)
                .whereAnd("switchService=?", MyApp.serviceSide);
        DbEvent event = new DbEvent(ScheduleSubmitMembers.class);
        event.setCode(5);
        event.setListener(new QueryScheduleSubmitMembersResp());
        event.setQueryBuilder(queryBuilder);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /*
查询提交人员
*/
    private static class QueryScheduleSubmitMembersResp extends ApiResult<List<ScheduleSubmitMembers>> {

    }

    ;


}
