package com.velmemex.ehome.schedule;

import static com.velmemex.ehome.schedule.ScheduleScreens.back;
import static com.velmemex.ehome.schedule.ScheduleScreens.dialogButton;
import static com.velmemex.ehome.schedule.ScheduleScreens.pickMember;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.SelectCompanyActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.schedule.AddMonthPlanActivity;
import com.velmemex.ehome.activity.schedule.AddMonthReportActivity;
import com.velmemex.ehome.activity.schedule.AddWeekPlanActivity;
import com.velmemex.ehome.activity.schedule.AddWeekReportActivity;
import com.velmemex.ehome.activity.schedule.LookMonthPlanActivity;
import com.velmemex.ehome.activity.schedule.LookWeekPlanActivity;
import com.velmemex.ehome.activity.schedule.MembersSubmitActivity;
import com.velmemex.ehome.activity.schedule.MyLogActivity;
import com.velmemex.ehome.activity.schedule.WeekAndMonthReportActivity;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.viewmodel.schedule.AddMonthReportViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddWeekReportViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Week and month plans and reports from the schedule tab, by touch, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogsTest {

    /** Opens the schedule tab's week (周报) or month (月报) reports. */
    private static WeekAndMonthReportActivity reports(MainActivity main, int entry) {
        // The schedule tab is tapped first so that its entries are shown; entry is the id of the
        // week (周报) or month (月报) entry.
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_schedule));
        TestSupport.tap(main.findViewById(entry));
        WeekAndMonthReportActivity reports = TestSupport.next(main, WeekAndMonthReportActivity.class);
        // The plan tile's presence marks the list's layout as built, so callers can look tiles up
        // by id without checking for null.
        TestSupport.waitUntil(() -> reports.findViewById(R.id.schedule_item_layout_plan) != null);
        return reports;
    }

    /** The plan tile once it offers 填写: until the period's reply has come, a tap opens the plan to read. */
    private static View writableTile(Activity reports) {
        // Waits on the tile's text rather than the tile, because the tile exists before the
        // server's reply and a tap then would open the read screen instead of the editor.
        TestSupport.waitUntil(() -> TestSupport.shown(reports.findViewById(R.id.schedule_item_layout_plan), "填写") != null);
        return reports.findViewById(R.id.schedule_item_layout_plan);
    }

    /** Writes the plan's first item (an empty plan is refused) and submits it. */
    private static void writePlan(Activity reports, Activity plan, int complete, String text) {
        TestSupport.tap(plan.findViewById(complete));
        // The first tap, with the plan still empty, must be refused; the expected toast follows
        // the screen class: 请填写周计划 for AddWeekPlanActivity, 请填写月计划 for any other plan screen.
        assertEquals(plan instanceof AddWeekPlanActivity ? "请填写周计划" : "请填写月计划", ShadowToast.getTextOfLatestToast());
        // find takes the first EditText under the window, which is the plan's first item.
        TestSupport.type(TestSupport.find(plan.getWindow().getDecorView(), EditText.class), text);
        TestSupport.screenshot(plan, "schedule-plan");
        TestSupport.tap(plan.findViewById(complete));
        // The second tap only asks for confirmation; the plan is sent by the dialog's 提交 button.
        TestSupport.tap(dialogButton("提交"));
        back(reports, plan);
    }

    /**
     * 王五 writes this week's plan from the week reports, names 李四 its recipient and reports
     * on its item (unfinished: refused until a reason is typed); 李四 finds it on his week reports and opens it.
     */
    @Test
    public void weekPlanIsWrittenReportedAndReadByItsRecipient() {
        WeekAndMonthReportActivity reports = reports(TestSupport.signIn("13800000003", "password3"), R.id.schedule_fragment_schedule_week);
        TestSupport.tap(writableTile(reports));
        AddWeekPlanActivity plan = TestSupport.next(reports, AddWeekPlanActivity.class);
        writePlan(reports, plan, R.id.activity_add_week_plan_tv_complete, "准备年度总结");

        // With the plan saved, the same tile now opens LookWeekPlanActivity instead of the editor.
        TestSupport.tap(reports.findViewById(R.id.schedule_item_layout_plan));
        LookWeekPlanActivity look = TestSupport.next(reports, LookWeekPlanActivity.class);
        TestSupport.waitUntil(() -> TestSupport.shown(look.getWindow().getDecorView(), "准备年度总结") != null);
        TestSupport.tap(look.findViewById(R.id.activity_look_week_plan_rl_please_submit));
        MembersSubmitActivity members = TestSupport.next(look, MembersSubmitActivity.class);
        TestSupport.tap(members.findViewById(R.id.schedule_activity_members_submit_iv_add_member_submit));
        // 李四 is reached in the member picker through department 研发部 and then group 移动组.
        pickMember(members, "李四", "研发部", "移动组");
        TestSupport.waitUntil(() -> TestSupport.shown(members.getWindow().getDecorView(), "李四") != null);
        TestSupport.tap(members.findViewById(R.id.schedule_activity_members_submit_iv_back));
        back(look, members);
        TestSupport.tap(look.findViewById(R.id.activity_look_week_plan_tv_fill_month_week_report));
        AddWeekReportActivity report = TestSupport.next(look, AddWeekReportActivity.class);
        // Waits until the report's item rows are bound; the toggles are then looked up by id,
        // which finds the first item's.
        TestSupport.waitUntil(() -> report.findViewById(R.id.item_add_week_report_ll_week_unfinished) != null);
        TestSupport.tap(report.findViewById(R.id.item_add_week_report_ll_week_unfinished));
        TestSupport.tap(report.findViewById(R.id.item_add_week_report_btn_week_conclusion_save));
        // 未完成 without a reason is refused by a toast.
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        // Climbing two parents from the save button and taking the first EditText there reaches
        // this item's reason field rather than one of another item.
        TestSupport.type(TestSupport.find((View) report.findViewById(R.id.item_add_week_report_btn_week_conclusion_save).getParent().getParent(), EditText.class), "客户推迟");
        TestSupport.tap(report.findViewById(R.id.item_add_week_report_btn_week_conclusion_save));
        // Success is read from the first item's view model rather than from the screen.
        TestSupport.waitUntil(() -> ((AddWeekReportViewModel) report.itemList.get(0)).isSubmittedSuccessful());
        assertEquals("客户推迟", ((AddWeekReportViewModel) report.itemList.get(0)).getRemark());
        TestSupport.screenshot(report, "schedule-week-report");

        SystemSp.instance().setUserId(null); // signed out: the guide opens the login screen
        WeekAndMonthReportActivity hers = reports(TestSupport.signIn("13800000002", "password2"), R.id.schedule_fragment_schedule_week);
        // 王五's name on 李四's list shows that the plan naming her as recipient has reached her.
        TestSupport.waitUntil(() -> TestSupport.shown(hers.getWindow().getDecorView(), "王五") != null);
        TestSupport.tap(hers.findViewById(R.id.schedule_item_layout_other_plan));
        LookWeekPlanActivity other = TestSupport.next(hers, LookWeekPlanActivity.class);
        TestSupport.waitUntil(() -> TestSupport.shown(other.getWindow().getDecorView(), "准备年度总结") != null);
    }

    /** This week's report, opened from the week reports' 周报 tile once it offers 填写; returns the item's row. */
    private static View weekReportItem(WeekAndMonthReportActivity reports, String item) {
        // The 周报 tile is schedule_item_layout_day; like the plan tile, it is tapped only once it
        // offers 填写.
        TestSupport.waitUntil(() -> TestSupport.shown(reports.findViewById(R.id.schedule_item_layout_day), "填写") != null);
        TestSupport.tap(reports.findViewById(R.id.schedule_item_layout_day));
        AddWeekReportActivity report = TestSupport.next(reports, AddWeekReportActivity.class);
        TestSupport.waitUntil(() -> TestSupport.shown(report.getWindow().getDecorView(), item) != null);
        // The row is found by climbing from the item's text until the view holds the 已完成 toggle,
        // so the toggles and field found under it belong to that item.
        View row = TestSupport.shown(report.getWindow().getDecorView(), item);
        while (row.findViewById(R.id.item_add_week_report_ll_week_complete) == null) row = (View) row.getParent();
        return row;
    }

    /**
     * The week report tells the week reports whether it saved anything: leaving after only
     * choosing 已完成 saves nothing, while leaving after saving an item (未完成, with a reason) does.
     */
    @Test
    public void weekReportTellsWhetherItSaved() {
        WeekAndMonthReportActivity reports = reports(TestSupport.signIn("13800000002", "password2"), R.id.schedule_fragment_schedule_week);
        TestSupport.tap(writableTile(reports));
        writePlan(reports, TestSupport.next(reports, AddWeekPlanActivity.class), R.id.activity_add_week_plan_tv_complete, "整理合同");
        View row = weekReportItem(reports, "整理合同");
        // The row's context is the report screen itself, so the cast needs no separate lookup of
        // the activity.
        AddWeekReportActivity report = (AddWeekReportActivity) row.getContext();
        TestSupport.tap(row.findViewById(R.id.item_add_week_report_ll_week_complete));
        TestSupport.tap(report.findViewById(R.id.activity_add_week_report_iv_back));
        // Choosing 已完成 alone saves nothing, so leaving reports RESULT_CANCELED to the list.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(report).getResultCode());
        back(reports, report);

        // The report is opened again from the list, giving a new screen whose row for 整理合同 is
        // found afresh.
        View saved = weekReportItem(reports, "整理合同");
        AddWeekReportActivity again = (AddWeekReportActivity) saved.getContext();
        TestSupport.tap(saved.findViewById(R.id.item_add_week_report_ll_week_unfinished));
        TestSupport.type(TestSupport.find(saved, EditText.class), "资料未齐");
        TestSupport.tap(saved.findViewById(R.id.item_add_week_report_btn_week_conclusion_save));
        // Matches the item by its text and success flag, wherever it sits in itemList.
        TestSupport.waitUntil(() -> again.itemList.stream().map(AddWeekReportViewModel.class::cast)
                .anyMatch(item -> "整理合同".equals(item.getPlanIssuesContent()) && item.isSubmittedSuccessful()));
        TestSupport.tap(again.findViewById(R.id.activity_add_week_report_iv_back));
        // After an item was saved, leaving reports RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    /** This week's card offers next week's plan (下周计划) to write, as this month's card does. */
    @Test
    public void thisWeeksCardOpensNextWeeksPlan() {
        WeekAndMonthReportActivity reports = reports(TestSupport.signIn("13800000003", "password3"), R.id.schedule_fragment_schedule_week);
        // The next-week tile has its own id and, like the plan tile, must show 填写 before a tap
        // opens the editor.
        TestSupport.waitUntil(() -> TestSupport.shown(reports.findViewById(R.id.schedule_item_layout_next_plan), "填写") != null);
        TestSupport.tap(reports.findViewById(R.id.schedule_item_layout_next_plan));
        // The tap must lead to the week plan editor, not to a read screen.
        TestSupport.next(reports, AddWeekPlanActivity.class);
    }

    /** 李四 writes this month's plan from the month reports, reads it back and reports on its item. */
    @Test
    public void monthPlanIsWrittenAndReported() {
        // Same path as the week case, through the month entry.
        WeekAndMonthReportActivity reports = reports(TestSupport.signIn("13800000002", "password2"), R.id.schedule_fragment_schedule_month);
        TestSupport.tap(writableTile(reports));
        AddMonthPlanActivity plan = TestSupport.next(reports, AddMonthPlanActivity.class);
        writePlan(reports, plan, R.id.activity_add_month_plan_tv_complete, "年终盘点");

        TestSupport.tap(reports.findViewById(R.id.schedule_item_layout_plan));
        LookMonthPlanActivity look = TestSupport.next(reports, LookMonthPlanActivity.class);
        TestSupport.waitUntil(() -> TestSupport.shown(look.getWindow().getDecorView(), "年终盘点") != null);
        // The month report is reached from the read screen's fill button, not from a tile.
        TestSupport.tap(look.findViewById(R.id.activity_look_month_plan_tv_fill_month_week_report));
        AddMonthReportActivity report = TestSupport.next(look, AddMonthReportActivity.class);
        TestSupport.waitUntil(() -> report.findViewById(R.id.item_add_month_report_ll_week_complete) != null);
        // 已完成 needs no reason, so the first save is expected to go through.
        TestSupport.tap(report.findViewById(R.id.item_add_month_report_ll_week_complete));
        TestSupport.tap(report.findViewById(R.id.item_add_month_report_btn_week_conclusion_save));
        // The month report keeps its view models in items, where the week report uses itemList.
        TestSupport.waitUntil(() -> ((AddMonthReportViewModel) report.items.get(0)).isSubmittedSuccessful());
    }

    /**
     * My logs (opened directly: no screen of the app opens it) list the month plan I
     * wrote, which opens from there; the date filter refuses to run without its days.
     */
    @Test
    public void myLogsListWhatIWrote() {
        WeekAndMonthReportActivity reports = reports(TestSupport.signIn("13800000003", "password3"), R.id.schedule_fragment_schedule_month);
        TestSupport.tap(writableTile(reports));
        writePlan(reports, TestSupport.next(reports, AddMonthPlanActivity.class), R.id.activity_add_month_plan_tv_complete, "核对库存");

        // Started with start, as no screen of the app opens it; it lists what the signed-in 王五
        // wrote.
        MyLogActivity logs = TestSupport.start(MyLogActivity.class);
        TestSupport.waitUntil(() -> TestSupport.shown(logs.getWindow().getDecorView(), "月计划") != null);
        TestSupport.screenshot(logs, "schedule-my-logs");
        // The text sits inside the row; the loop below climbs to item_self_ll_log, the view that
        // takes the tap.
        View row = TestSupport.shown(logs.getWindow().getDecorView(), "月计划");
        while (row.getId() != R.id.item_self_ll_log) row = (View) row.getParent();
        TestSupport.tap(row);
        LookMonthPlanActivity look = TestSupport.next(logs, LookMonthPlanActivity.class);
        TestSupport.waitUntil(() -> TestSupport.shown(look.getWindow().getDecorView(), "核对库存") != null);

        // The filter belongs to the logs screen, which stays open under the read screen opened
        // above.
        TestSupport.tap(logs.findViewById(R.id.activity_mylog_fliter));
        // The filter shows in a popup window, so its content is taken from the application's
        // latest popup, not from the activity's views.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.tap(filter.findViewById(R.id.item_mylog_filter_yes));
        // Confirming with no start time picked is refused by a toast.
        assertEquals("还未选择开始时间！", ShadowToast.getTextOfLatestToast());
    }

    /** 张三's week plan, listed in his logs, opens on its own year and week, showing what he wrote. */
    @Test
    public void myLogsOpenAWeekPlanOfItsYear() {
        // 张三 is signed in through the login screen and keeps the first system, the same steps as
        // AttendanceTest's signInLeader.
        LoginActivity login = TestSupport.openLogin();
        TestSupport.logIn(login, "13800000001", "password1");
        SelectCompanyActivity select = TestSupport.next(login, SelectCompanyActivity.class);
        TestSupport.tap(select.findViewById(R.id.activity_select_company_ok));
        WeekAndMonthReportActivity reports = reports(TestSupport.next(select, MainActivity.class), R.id.schedule_fragment_schedule_week);
        TestSupport.tap(writableTile(reports));
        writePlan(reports, TestSupport.next(reports, AddWeekPlanActivity.class), R.id.activity_add_week_plan_tv_complete, "走访客户");

        MyLogActivity logs = TestSupport.start(MyLogActivity.class);
        // A week plan is listed in the logs as 周计划.
        TestSupport.waitUntil(() -> TestSupport.shown(logs.getWindow().getDecorView(), "周计划") != null);
        View row = TestSupport.shown(logs.getWindow().getDecorView(), "周计划");
        while (row.getId() != R.id.item_self_ll_log) row = (View) row.getParent();
        TestSupport.tap(row);
        LookWeekPlanActivity look = TestSupport.next(logs, LookWeekPlanActivity.class);
        // Seeing 走访客户 shows the row opened the plan of its own year and week.
        TestSupport.waitUntil(() -> TestSupport.shown(look.getWindow().getDecorView(), "走访客户") != null);
    }
}
