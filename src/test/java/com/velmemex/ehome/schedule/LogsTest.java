package com.velmemex.ehome.schedule;

import static com.velmemex.ehome.schedule.ScheduleScreens.clickDialogButton;
import static com.velmemex.ehome.schedule.ScheduleScreens.intent;
import static com.velmemex.ehome.schedule.ScheduleScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.schedule.AddEverydayWorkActivity;
import com.velmemex.ehome.activity.schedule.AddMonthPlanActivity;
import com.velmemex.ehome.activity.schedule.AddMonthReportActivity;
import com.velmemex.ehome.activity.schedule.AddWeekPlanActivity;
import com.velmemex.ehome.activity.schedule.AddWeekReportActivity;
import com.velmemex.ehome.activity.schedule.LookDayWorkActivity;
import com.velmemex.ehome.activity.schedule.LookMonthPlanActivity;
import com.velmemex.ehome.activity.schedule.LookWeekPlanActivity;
import com.velmemex.ehome.activity.schedule.MyLogActivity;
import com.velmemex.ehome.activity.schedule.SubmitSelfLogActivity;
import com.velmemex.ehome.activity.schedule.WeekAndMonthMoreActivity;
import com.velmemex.ehome.activity.schedule.WeekAndMonthReportActivity;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddMonthReportViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddWeekReportViewModel;
import com.velmemex.ehome.viewmodel.schedule.WeekAndMonthViewModel;
import com.i.a.DateUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Logs and reports (S4-S6): mine, submitted to me and others', against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {

    private static final String TODAY = DateHelper.getCurrentTime("yyyy-MM-dd");

    private static ArrayList<View> found(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Clicks the list row (an item view of a RecyclerView) that shows the text. */
    private static void clickRow(Activity screen, String text) {
        View view = found(screen.getWindow().getDecorView(), text).get(0);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The member picker answers with these users. */
    private static void choose(Activity screen, String userId, String userName) {
        ChooseMemberViewModel chosen = new ChooseMemberViewModel();
        chosen.setUserId(userId);
        chosen.setUserName(userName);
        ArrayList<ChooseMemberViewModel> list = new ArrayList<>();
        list.add(chosen);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("choosed_members", list));
    }

    /** S3: writes the day's log, optionally to a recipient chosen on the screen. */
    private static void writeDailyLog(String date, String work, String recipientId) {
        AddEverydayWorkActivity log = TestSupport.start(AddEverydayWorkActivity.class,
                intent(AddEverydayWorkActivity.class).putExtra("intent_key_current_date", date));
        if (recipientId != null) {
            log.findViewById(R.id.activity_add_every_day_rl_please_submit).performClick();
            choose(log, recipientId, "李四");
        }
        ((EditText) log.findViewById(R.id.activity_add_every_day_et_today_reality_work)).setText(work);
        ((EditText) log.findViewById(R.id.activity_add_every_day_et_tomorrow_work)).setText("继续跟进");
        log.findViewById(R.id.activity_add_every_day_work_tv_title_save).performClick();
        clickDialogButton("提交");
        TestSupport.waitUntil(log::isFinishing);
    }

    /** S4/S5: fills the plan screen's first item (and a recipient, if given) and submits it. */
    private static void submitPlan(Activity plan, int timeId, int completeId, String text, String recipientId) {
        TestSupport.waitUntil(() -> plan.findViewById(timeId) != null);
        if (recipientId != null) {
            plan.findViewById(R.id.activity_add_week_day_rl_please_submit).performClick();
            choose(plan, recipientId, "李四");
        }
        ScheduleScreens.submitPlan(plan, timeId, completeId, text);
    }

    private static void submitWeekPlan(String year, String week, String text, String recipientId) {
        AddWeekPlanActivity plan = TestSupport.start(AddWeekPlanActivity.class, intent(AddWeekPlanActivity.class)
                .putExtra("intent_key_current_year", year).putExtra("intent_key_current_week", week));
        submitPlan(plan, R.id.item_add_week_plan_tv_select_plan_time, R.id.activity_add_week_plan_tv_complete, text, recipientId);
    }

    /** S6 (#17): the daily log and the week plan written on their screens are listed, typed, in my logs; a daily one opens its day; the date filter keeps that day's. */
    @Test
    @Config(qualifiers = "h2000dp") // room for every row of the month
    public void myLogsListTheLogsAndPlansIWrote() {
        TestSupport.signIn("13800000003", "password3");
        String yesterday = DateHelper.getPreviousDay(TODAY);
        writeDailyLog(yesterday, "核对库存", null);
        submitWeekPlan("2025", "23", "走访渠道", null);

        MyLogActivity logs = TestSupport.start(MyLogActivity.class);
        TestSupport.waitUntil(() -> shows(logs, "(" + yesterday + ")") && shows(logs, "(23周)"));
        assertTrue(shows(logs, "每日工作") && shows(logs, "周计划"));
        clickRow(logs, "(" + yesterday + ")");
        LookDayWorkActivity day = TestSupport.next(logs, LookDayWorkActivity.class);
        TestSupport.waitUntil(() -> shows(day, "核对库存"));

        logs.findViewById(R.id.activity_mylog_fliter).performClick(); // the days picked: yesterday only
        ((TextView) popup().findViewById(R.id.item_mylog_filter_start_time)).setText(yesterday);
        ((TextView) popup().findViewById(R.id.item_mylog_filter_over_time)).setText(yesterday);
        popup().findViewById(R.id.item_mylog_filter_yes).performClick();
        TestSupport.waitUntil(() -> ((List<?>) ReflectionHelpers.getField(logs, "logList")).size() == 1);
        assertTrue(shows(logs, "(" + yesterday + ")"));
    }

    /** S6 (#18): a daily log submitted to a colleague is listed for that colleague, opens the writer's log, and is filtered by writer. */
    @Test
    public void logSubmittedToMeIsListedForTheRecipient() {
        TestSupport.signIn("13800000003", "password3");
        writeDailyLog(TODAY, "签订框架协议", "U1002");

        SystemSp.instance().setUserId(null); // signed out: the guide opens the login screen
        TestSupport.signIn("13800000002", "password2");
        SubmitSelfLogActivity submitted = TestSupport.start(SubmitSelfLogActivity.class);
        TestSupport.waitUntil(() -> shows(submitted, "王五 的每日工作"));
        clickRow(submitted, "王五 的每日工作");
        LookDayWorkActivity day = TestSupport.next(submitted, LookDayWorkActivity.class);
        TestSupport.waitUntil(() -> shows(day, "签订框架协议"));

        submitted.findViewById(R.id.activity_submit_fliter).performClick(); // filtered to another writer: none left
        ((TextView) popup().findViewById(R.id.item_submit_filter_start_time)).setText(TODAY);
        popup().findViewById(R.id.activity_submit_select_layout).performClick();
        choose(submitted, "U1001", "张三");
        popup().findViewById(R.id.item_submit_yes).performClick();
        TestSupport.waitUntil(() -> ((List<?>) ReflectionHelpers.getField(submitted, "modelList")).isEmpty());
    }

    /** S6 (#35): the schedule tab's week report screen lists the plan a colleague submitted to me; its "more" list opens it. */
    @Test
    @Config(qualifiers = "h2000dp") // the week cards sit below the calendar pager
    public void weekReportScreenListsColleaguesPlans() {
        int week = DateUtils2.getWeekOfYear();
        String year = DateUtils2.formatNow("yyyy");
        if (week == 1 && !DateUtils2.formatNow("MM").equals("01")) {
            year = String.valueOf(Integer.parseInt(year) + 1); // late December counts as next year's week 1
        }
        TestSupport.signIn("13800000003", "password3");
        submitWeekPlan(year, String.valueOf(week), "准备年度总结", "U1002");

        SystemSp.instance().setUserId(null);
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        main.findViewById(R.id.main_bottom_item_schedule).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.schedule_fragment_schedule_week) != null);
        main.findViewById(R.id.schedule_fragment_schedule_week).performClick();
        WeekAndMonthReportActivity reports = TestSupport.next(main, WeekAndMonthReportActivity.class);
        TestSupport.waitUntil(() -> shows(reports, "王五") && shows(reports, " 的周计划"));
        reports.findViewById(R.id.schedule_item_moreinfo).performClick();
        WeekAndMonthMoreActivity more = TestSupport.next(reports, WeekAndMonthMoreActivity.class);
        TestSupport.waitUntil(() -> shows(more, "王五 的周计划"));
        clickRow(more, "王五 的周计划");
        LookWeekPlanActivity look = TestSupport.next(more, LookWeekPlanActivity.class);
        TestSupport.waitUntil(() -> shows(look, "准备年度总结"));
    }

    /** S5/S6 (#34): the schedule tab's month report screen asks for this month's plan; written there, it is read back from the card. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void monthPlanIsWrittenFromTheMonthReportScreen() {
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        main.findViewById(R.id.main_bottom_item_schedule).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.schedule_fragment_schedule_month) != null);
        main.findViewById(R.id.schedule_fragment_schedule_month).performClick();
        WeekAndMonthReportActivity reports = TestSupport.next(main, WeekAndMonthReportActivity.class);
        WeekAndMonthViewModel thisMonth = (WeekAndMonthViewModel) ((List<?>) ReflectionHelpers.getField(reports, "weekModels")).get(0);
        TestSupport.waitUntil(() -> "填写".equals(thisMonth.getWeekAndMonthPlan()));

        reports.findViewById(R.id.schedule_item_layout_plan).performClick();
        AddMonthPlanActivity plan = TestSupport.next(reports, AddMonthPlanActivity.class);
        assertEquals(DateUtils2.formatNow("yyyy-MM"), plan.getIntent().getStringExtra("intent_key_current_year_month"));
        submitPlan(plan, R.id.item_add_month_plan_tv_select_plan_time, R.id.activity_add_month_plan_tv_complete, "年终盘点", null);
        shadowOf(reports).receiveResult(plan.getIntent(), Activity.RESULT_OK, new Intent());
        WeekAndMonthViewModel reloaded = (WeekAndMonthViewModel) ((List<?>) ReflectionHelpers.getField(reports, "weekModels")).get(0);
        TestSupport.waitUntil(() -> "填写".equals(reloaded.getWeekAndMonthPaper()) && "".equals(reloaded.getWeekAndMonthPlan()));
        reports.findViewById(R.id.schedule_item_layout_plan).performClick();
        LookMonthPlanActivity look = TestSupport.next(reports, LookMonthPlanActivity.class);
        TestSupport.waitUntil(() -> shows(look, "年终盘点"));
    }

    /** S4 (#13): from the week plan, a report on its item is filed; a deviation needs a reason first. */
    @Test
    public void weekReportIsFiledFromTheWeekPlan() {
        TestSupport.signIn("13800000002", "password2");
        submitWeekPlan("2025", "30", "更新报价单", null);
        LookWeekPlanActivity look = TestSupport.start(LookWeekPlanActivity.class, intent(LookWeekPlanActivity.class)
                .putExtra("intent_key_current_year", "2025").putExtra("intent_key_current_week", "30"));
        look.findViewById(R.id.activity_look_week_plan_tv_fill_month_week_report).performClick();
        AddWeekReportActivity report = TestSupport.next(look, AddWeekReportActivity.class);
        TestSupport.waitUntil(() -> report.findViewById(R.id.item_add_week_report_btn_week_conclusion_save) != null);

        report.findViewById(R.id.item_add_week_report_ll_week_unfinished).performClick();
        report.findViewById(R.id.item_add_week_report_btn_week_conclusion_save).performClick();
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());

        report.findViewById(R.id.item_add_week_report_ll_week_complete).performClick();
        report.findViewById(R.id.item_add_week_report_btn_week_conclusion_save).performClick();
        TestSupport.waitUntil(() -> ((AddWeekReportViewModel) report.itemList.get(0)).isSubmittedSuccessful());
        AddWeekReportActivity again = TestSupport.start(AddWeekReportActivity.class, intent(AddWeekReportActivity.class)
                .putExtra("intent_key_current_year", "2025").putExtra("intent_key_current_week", "30"));
        TestSupport.waitUntil(() -> shows(again, "本周工作无偏差"));
    }

    /** S5 (#16): from the month plan, a report on its item is filed and shows when the report screen is opened again. */
    @Test
    public void monthReportIsFiledFromTheMonthPlan() {
        TestSupport.signIn("13800000002", "password2");
        AddMonthPlanActivity plan = TestSupport.start(AddMonthPlanActivity.class, intent(AddMonthPlanActivity.class)
                .putExtra("intent_key_current_year_month", "2025-08"));
        submitPlan(plan, R.id.item_add_month_plan_tv_select_plan_time, R.id.activity_add_month_plan_tv_complete, "完成审计", null);
        LookMonthPlanActivity look = TestSupport.start(LookMonthPlanActivity.class, intent(LookMonthPlanActivity.class)
                .putExtra("intent_key_current_year_month", "2025-08"));
        look.findViewById(R.id.activity_look_month_plan_tv_fill_month_week_report).performClick();
        AddMonthReportActivity report = TestSupport.next(look, AddMonthReportActivity.class);
        TestSupport.waitUntil(() -> report.findViewById(R.id.item_add_month_report_btn_week_conclusion_save) != null);
        report.findViewById(R.id.item_add_month_report_ll_week_complete).performClick();
        report.findViewById(R.id.item_add_month_report_btn_week_conclusion_save).performClick();
        TestSupport.waitUntil(() -> ((AddMonthReportViewModel) report.items.get(0)).isSubmittedSuccessful());
        AddMonthReportActivity again = TestSupport.start(AddMonthReportActivity.class, intent(AddMonthReportActivity.class)
                .putExtra("intent_key_current_year_month", "2025-08"));
        TestSupport.waitUntil(() -> shows(again, "本月工作无偏差"));
    }

    /** The log filters refuse to run without the days picked. */
    @Test
    public void logFiltersNeedTheirDays() {
        TestSupport.signIn("13800000002", "password2");
        MyLogActivity logs = TestSupport.start(MyLogActivity.class);
        logs.findViewById(R.id.activity_mylog_fliter).performClick();
        popup().findViewById(R.id.item_mylog_filter_yes).performClick();
        assertEquals("还未选择开始时间！", ShadowToast.getTextOfLatestToast());

        SubmitSelfLogActivity submitted = TestSupport.start(SubmitSelfLogActivity.class);
        submitted.findViewById(R.id.activity_submit_fliter).performClick();
        popup().findViewById(R.id.item_submit_yes).performClick();
        assertEquals("开启或者结束不可有一个为空！", ShadowToast.getTextOfLatestToast());
    }
}
