package com.velmemex.ehome.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.GuideActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.SelectCompanyActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.schedule.AttendanceActivity;
import com.velmemex.ehome.activity.schedule.AttendanceComplaintDealWithActivity;
import com.velmemex.ehome.activity.schedule.AttendanceExplainDetailsActivity;
import com.velmemex.ehome.activity.schedule.AttendanceRecordDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

/** Attendance explanations (S8) from the schedule tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AttendanceTest {

    /** Opens my attendance from the schedule tab's attendance button. */
    private static AttendanceActivity openAttendance(MainActivity main) {
        main.findViewById(R.id.main_bottom_item_schedule).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.schedule_fragment_schedule_attendance) != null);
        main.findViewById(R.id.schedule_fragment_schedule_attendance).performClick();
        AttendanceActivity attendance = TestSupport.next(main, AttendanceActivity.class);
        // The months are reckoned in GMT+8: in a month's last hours (UTC) the list opens on the
        // next month, and the user picks this one.
        if (LocalDate.now(ZoneId.of("GMT+8")).getMonthValue() != LocalDate.now().getMonthValue()) {
            Spinner months = attendance.findViewById(R.id.schedule_item_my_attendance_sp_yearMonths);
            TestSupport.waitUntil(() -> months.getCount() > 1);
            months.setSelection(1);
        }
        return attendance;
    }

    /** 张三 (leader of 李四 and 王五, without a leader himself) signs in and keeps the first system 示例科技. */
    private static MainActivity signInLeader() {
        TestSupport.useLocalServer();
        LoginActivity login = TestSupport.next(TestSupport.start(GuideActivity.class), LoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_login_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.activity_login_password)).setText("password1");
        login.findViewById(R.id.activity_login_tologin).performClick();
        SelectCompanyActivity select = TestSupport.next(login, SelectCompanyActivity.class);
        select.findViewById(R.id.activity_select_company_ok).performClick();
        return TestSupport.next(select, MainActivity.class);
    }

    /** The shown view of the screen with exactly this text, or null. */
    private static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        }
        return null;
    }

    private static View shown(Activity screen, String text) {
        return shown(screen.getWindow().getDecorView(), text);
    }

    /** Taps today's sign-in explanation ("申述"): the complaint sheet opens. */
    private static Dialog complain(AttendanceActivity attendance) {
        TestSupport.waitUntil(() -> shown(attendance, "申述") != null);
        View signIn = attendance.findViewById(R.id.schedule_item_sign_in_sign_out_ll_sign_in_complaint);
        assertTrue(signIn.isShown());
        signIn.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(sheet::isShowing);
        return sheet;
    }

    /** S8: a late sign-in of today is explained from my attendance (#19 -> #26); the row then waits for the leader. */
    @Test
    public void lateSignInIsExplained() {
        AttendanceActivity attendance = openAttendance(TestSupport.signIn("13800000002", "password2"));
        Dialog sheet = complain(attendance);
        sheet.findViewById(R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_submit).performClick();
        assertEquals("请填写申述理由", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        EditText reason = firstEditText(sheet.getWindow().getDecorView());
        reason.setText("外出拜访客户");
        sheet.findViewById(R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_submit).performClick();
        TestSupport.waitUntil(() -> shown(attendance, "申述待处理") != null);

        // The day row opens that day's punches.
        attendance.findViewById(R.id.schedule_item_attendance_item_rl_clock_detail).performClick();
        TestSupport.next(attendance, AttendanceRecordDetailActivity.class);
    }

    /** S8 error path: a member without a leader is told so (server "not leader"). */
    @Test
    public void memberWithoutLeaderCannotExplain() {
        AttendanceActivity attendance = openAttendance(signInLeader());
        Dialog sheet = complain(attendance);
        firstEditText(sheet.getWindow().getDecorView()).setText("忘记打卡");
        sheet.findViewById(R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_submit).performClick();
        TestSupport.waitUntil(() -> "没有找到你的上级领导，请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * S8: the leader opens a received appeal (#25), sees the member's punches of that day (#20),
     * and decides it (#30); the explanation then shows the decision, and the received tab counts
     * one appeal less (#27).
     */
    @Test
    public void receivedAppealIsDecided() {
        AttendanceActivity attendance = openAttendance(signInLeader());
        TestSupport.waitUntil(() -> shown(attendance, "王五的考勤申述") != null);
        TabLayout.Tab received = ((TabLayout) attendance.findViewById(R.id.schedule_activity_attendance_tabLayout)).getTabAt(1);
        TestSupport.waitUntil(() -> received.getText().toString().startsWith("收到的申述("));
        int waiting = Integer.parseInt(received.getText().toString().replaceAll("\\D", ""));
        View row = shown(attendance, "王五的考勤申述");
        while (row.getId() != R.id.schedule_item_attendance_complaint_rl_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        AttendanceExplainDetailsActivity details = TestSupport.next(attendance, AttendanceExplainDetailsActivity.class);
        TestSupport.waitUntil(() -> shown(details, "客户拜访提前离开") != null);
        View noClockIn = details.findViewById(R.id.schedule_activity_attendance_explain_details_tv_no_clock_in);
        TestSupport.waitUntil(() -> noClockIn.getVisibility() == View.GONE);

        details.findViewById(R.id.schedule_activity_attendance_explain_details_tv_deal_with_explain).performClick();
        AttendanceComplaintDealWithActivity deal = TestSupport.next(details, AttendanceComplaintDealWithActivity.class);
        deal.findViewById(R.id.schedule_activity_attendance_complaint_deal_with_tv_submit).performClick();
        assertEquals("请选择处理结果", ShadowToast.getTextOfLatestToast());
        deal.findViewById(R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_normal).performClick();
        ((EditText) deal.findViewById(R.id.schedule_activity_attendance_complaint_deal_with_et_deal_with_reason)).setText("拜访属实");
        deal.findViewById(R.id.schedule_activity_attendance_complaint_deal_with_tv_submit).performClick();
        TestSupport.waitUntil(deal::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(deal).getResultCode());

        shadowOf(details).receiveResult(deal.getIntent(), Activity.RESULT_OK, null);
        TestSupport.waitUntil(() -> shown(details, "【正常】 拜访属实 (张三)") != null);
        details.onBackPressed();
        shadowOf(attendance).receiveResult(details.getIntent(), Activity.RESULT_OK, null);
        String left = waiting == 1 ? "收到的申述" : "收到的申述(" + (waiting - 1) + ")";
        TestSupport.waitUntil(() -> left.equals(received.getText().toString()));
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
