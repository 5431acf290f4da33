package com.velmemex.ehome.schedule;

import static com.velmemex.ehome.schedule.ScheduleScreens.back;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.SelectCompanyActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.schedule.AttendanceActivity;
import com.velmemex.ehome.activity.schedule.AttendanceComplaintDealWithActivity;
import com.velmemex.ehome.activity.schedule.AttendanceExplainDetailsActivity;
import com.velmemex.ehome.activity.schedule.AttendanceRecordDetailActivity;
import com.velmemex.ehome.date.DateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Attendance appeals from the schedule tab, by touch, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendanceTest {

    /** 张三 (leader of 李四 and 王五) signs in and keeps the first system 示例科技. */
    private static MainActivity signInLeader() {
        LoginActivity login = TestSupport.openLogin();
        TestSupport.logIn(login, "13800000001", "password1");
        SelectCompanyActivity select = TestSupport.next(login, SelectCompanyActivity.class);
        TestSupport.tap(select.findViewById(R.id.activity_select_company_ok));
        return TestSupport.next(select, MainActivity.class);
    }

    /**
     * The leader opens the schedule tab's attendance, finds 王五's appeal among those received,
     * and decides it (a decision needs a result); the explanation then shows the decision.
     */
    @Test
    public void receivedAppealIsDecided() {
        MainActivity main = signInLeader();
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_schedule));
        TestSupport.tap(main.findViewById(R.id.schedule_fragment_schedule_attendance));
        AttendanceActivity attendance = TestSupport.next(main, AttendanceActivity.class);
        View root = attendance.getWindow().getDecorView();
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) attendance.findViewById(R.id.schedule_activity_attendance_tabLayout)).getChildAt(0);
        TestSupport.tap(tabs.getChildAt(1)); // 收到的申述
        TestSupport.waitUntil(() -> TestSupport.shown(root, "王五的考勤申述") != null);
        TestSupport.screenshot(attendance, "schedule-attendance");
        View row = TestSupport.shown(root, "王五的考勤申述");
        while (row.getId() != R.id.schedule_item_attendance_complaint_rl_container) row = (View) row.getParent();
        TestSupport.tap(row);

        AttendanceExplainDetailsActivity details = TestSupport.next(attendance, AttendanceExplainDetailsActivity.class);
        TestSupport.waitUntil(() -> TestSupport.shown(details.getWindow().getDecorView(), "客户拜访提前离开") != null);
        TestSupport.tap(details.findViewById(R.id.schedule_activity_attendance_explain_details_tv_deal_with_explain));
        AttendanceComplaintDealWithActivity deal = TestSupport.next(details, AttendanceComplaintDealWithActivity.class);
        TestSupport.tap(deal.findViewById(R.id.schedule_activity_attendance_complaint_deal_with_tv_submit));
        assertEquals("请选择处理结果", ShadowToast.getTextOfLatestToast());
        TestSupport.tap(deal.findViewById(R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_normal));
        TestSupport.type(deal.findViewById(R.id.schedule_activity_attendance_complaint_deal_with_et_deal_with_reason), "拜访属实");
        TestSupport.screenshot(deal, "schedule-appeal-decision");
        TestSupport.tap(deal.findViewById(R.id.schedule_activity_attendance_complaint_deal_with_tv_submit));
        back(details, deal);
        TestSupport.waitUntil(() -> TestSupport.shown(details.getWindow().getDecorView(), "拜访属实") != null);
    }

    /** In 我的考勤 (opened from the schedule tab) taps today's row; the day's punch records open. */
    private static AttendanceRecordDetailActivity openTodaysPunches(MainActivity main) {
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_schedule));
        TestSupport.tap(main.findViewById(R.id.schedule_fragment_schedule_attendance));
        AttendanceActivity attendance = TestSupport.next(main, AttendanceActivity.class);
        String today = DateHelper.getCurrentTime("MM-dd");
        View[] row = {null}; // the first day's row (the newest day first); 收到的申述 may show today's date too
        TestSupport.waitUntil(() -> (row[0] = attendance.findViewById(R.id.schedule_item_attendance_item_rl_clock_detail)) != null
                && TestSupport.shown(row[0], today) != null);
        TestSupport.screenshot(attendance, "schedule-my-attendance");
        TestSupport.tap(row[0]);
        return TestSupport.next(attendance, AttendanceRecordDetailActivity.class);
    }

    /** 李四's punch records of today list his 09:12, not 王五's 08:47; the screen's 返回 closes it. */
    @Test
    public void daysRowOpensItsPunchRecords() {
        AttendanceRecordDetailActivity records = openTodaysPunches(TestSupport.signIn("13800000002", "password2"));
        View root = records.getWindow().getDecorView();
        TestSupport.waitUntil(() -> TestSupport.shown(root, "09:12") != null);
        assertNull(TestSupport.shown(root, "08:47"));
        TestSupport.tap(records.findViewById(R.id.activity_attendance_record_detail_toolbar_back));
        assertTrue(records.isFinishing());
    }

    /** 张三 was absent today; his punch records say 当天没有打卡记录 and show no one else's. */
    @Test
    public void dayWithoutPunchShowsNone() {
        AttendanceRecordDetailActivity records = openTodaysPunches(signInLeader());
        View root = records.getWindow().getDecorView();
        TestSupport.waitUntil(() -> TestSupport.shown(root, "当天没有打卡记录") != null);
        assertNull(TestSupport.shown(root, "09:12"));
    }

    /** Refusal: a member without a leader appeals from today's card and is told so (server "not leader"). */
    @Test
    public void memberWithoutLeaderCannotAppeal() {
        MainActivity main = signInLeader();
        ScheduleScreens.today(main);
        TestSupport.tap(main.findViewById(R.id.schedule_item_main_attendance_exception_viewpager_item_item_explain_status));
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestSupport.type(TestSupport.find(sheet.getWindow().getDecorView(), EditText.class), "忘记打卡");
        TestSupport.tap(sheet.findViewById(R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_submit));
        TestSupport.waitUntil(() -> "没有找到你的上级领导，请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
    }
}
