package com.velmemex.ehome.schedule;

import static com.velmemex.ehome.schedule.ScheduleScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.code.MyBusinessCardActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.schedule.AddEverydayWorkActivity;
import com.velmemex.ehome.activity.schedule.AttendanceExplainDetailsActivity;
import com.velmemex.ehome.activity.schedule.AttendanceRecordDetailActivity;
import com.velmemex.ehome.activity.schedule.AddMonthPlanActivity;
import com.velmemex.ehome.activity.schedule.AddWeekPlanActivity;
import com.velmemex.ehome.activity.schedule.LookMonthPlanActivity;
import com.velmemex.ehome.activity.schedule.LookWeekPlanActivity;
import com.velmemex.ehome.activity.schedule.LookDayWorkActivity;
import com.velmemex.ehome.activity.schedule.MembersSubmitActivity;
import com.velmemex.ehome.activity.schedule.NewScheduleActivity;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.view.horizontalexpcalendar.CalendarDataProvider;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Schedule jobs from a signed-in main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {

    private MainActivity main;

    @Before
    public void signIn() {
        main = TestSupport.signIn("13800000002", "password2");
    }

    private static final String TODAY = DateHelper.getCurrentTime("yyyy-MM-dd");

    private NewScheduleActivity addNote(String text) {
        NewScheduleActivity note = TestSupport.start(NewScheduleActivity.class, intent(NewScheduleActivity.class).putExtra("type", 0));
        ((EditText) note.findViewById(R.id.activity_new_schedule_edt_content)).setText(text);
        note.findViewById(R.id.activity_new_schedule_img_right).performClick();
        TestSupport.waitUntil(note::isFinishing);
        return note;
    }

    /** S2: a text agenda note is saved on the server (#7) and the screen closes with RESULT_OK. */
    @Test
    public void addTextAgendaNote() {
        NewScheduleActivity note = addNote("周会准备");
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(note).getResultCode());
    }

    /** S1: today's cell tapped in the schedule tab's month calendar opens the day cards with today's agenda note (#3). */
    @Test
    @Config(qualifiers = "h2000dp") // the week's day cards sit below the month calendar
    public void scheduleTabShowsTodaysAgendaNote() {
        addNote("客户回访");
        main.findViewById(R.id.main_bottom_item_schedule).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.common_horizontal_calendar_listview_item_container) != null);
        CalendarDataProvider.getInstance().getMonthDayModels().get(TODAY)
                .onClick(main.findViewById(R.id.common_horizontal_calendar_listview_item_container));
        TestSupport.waitUntil(() -> shows(main, "客户回访"));
    }

    /** S4: a week plan item is submitted (#12) and read back on the week plan screen (#11). */
    @Test
    public void weekPlanIsSubmittedAndReadBack() {
        Intent week = intent(AddWeekPlanActivity.class).putExtra("intent_key_current_year", "2026").putExtra("intent_key_current_week", "10");
        submitPlan(TestSupport.start(AddWeekPlanActivity.class, week), R.id.item_add_week_plan_tv_select_plan_time,
                R.id.activity_add_week_plan_tv_complete, "拜访三家客户");
        LookWeekPlanActivity look = TestSupport.start(LookWeekPlanActivity.class, intent(LookWeekPlanActivity.class)
                .putExtra("intent_key_current_year", "2026").putExtra("intent_key_current_week", "10"));
        TestSupport.waitUntil(() -> shows(look, "拜访三家客户"));
    }

    /** S5: a month plan item is submitted (#15) and read back on the month plan screen (#14). */
    @Test
    public void monthPlanIsSubmittedAndReadBack() {
        Intent month = intent(AddMonthPlanActivity.class).putExtra("intent_key_current_year_month", "2026-03");
        submitPlan(TestSupport.start(AddMonthPlanActivity.class, month), R.id.item_add_month_plan_tv_select_plan_time,
                R.id.activity_add_month_plan_tv_complete, "季度预算");
        LookMonthPlanActivity look = TestSupport.start(LookMonthPlanActivity.class, intent(LookMonthPlanActivity.class)
                .putExtra("intent_key_current_year_month", "2026-03"));
        TestSupport.waitUntil(() -> shows(look, "季度预算"));
    }

    /** S9: the card screen's visiting tab shows the business-card QR from the server (UserEvent#3). */
    @Test
    public void businessCardShowsQrCode() {
        MyBusinessCardActivity card = TestSupport.start(MyBusinessCardActivity.class);
        card.findViewById(R.id.activity_my_business_visiting).performClick();
        TestSupport.waitUntil(() -> {
            ImageView qr = card.findViewById(R.id.activity_my_business_qr_code);
            return qr != null && qr.getVisibility() == View.VISIBLE && qr.getDrawable() != null;
        });
        assertTrue(card.findViewById(R.id.activity_my_business_qr_code).isShown());
    }

    /** S3 + S6: the daily log is submitted (#4) and read back on the day's log screen (#6). */
    @Test
    public void dailyLogIsSubmittedAndReadBack() {
        Intent write = intent(AddEverydayWorkActivity.class).putExtra("intent_key_current_date", TODAY);
        AddEverydayWorkActivity log = TestSupport.start(AddEverydayWorkActivity.class, write);
        log.findViewById(R.id.activity_add_every_day_work_tv_title_save).performClick();
        assertEquals("请填写任务", ShadowToast.getTextOfLatestToast());
        ((EditText) log.findViewById(R.id.activity_add_every_day_et_today_reality_work)).setText("整理合同");
        ((EditText) log.findViewById(R.id.activity_add_every_day_et_tomorrow_work)).setText("拜访客户");
        log.findViewById(R.id.activity_add_every_day_work_tv_title_save).performClick();
        clickDialogButton("提交");
        TestSupport.waitUntil(log::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(log).getResultCode());

        LookDayWorkActivity look = TestSupport.start(LookDayWorkActivity.class,
                intent(LookDayWorkActivity.class).putExtra("intent_key_current_date", TODAY));
        TestSupport.waitUntil(() -> shows(look, "整理合同") && shows(look, "拜访客户"));
    }

    /** S7: a chosen member is added as recipient on the server (#21), then removed (#22). */
    @Test
    public void recipientsAreAddedAndRemoved() {
        Intent open = intent(MembersSubmitActivity.class).putExtra("intent_key_current_date", TODAY)
                .putParcelableArrayListExtra("intent_key_submit_members", new ArrayList<ChooseMemberViewModel>());
        MembersSubmitActivity members = TestSupport.start(MembersSubmitActivity.class, open);
        members.findViewById(R.id.schedule_activity_members_submit_iv_add_member_submit).performClick();
        Intent chooser = shadowOf(members).getNextStartedActivity();
        ChooseMemberViewModel chosen = new ChooseMemberViewModel();
        chosen.setUserId("U1003");
        chosen.setUserName("王五");
        ArrayList<ChooseMemberViewModel> list = new ArrayList<>();
        list.add(chosen);
        shadowOf(members).receiveResult(chooser, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("choosed_members", list));
        TextView title = members.findViewById(R.id.schedule_activity_members_submit_tv_title);
        TestSupport.waitUntil(() -> "提交给(1)".equals(title.getText().toString()));

        TestSupport.waitUntil(() -> members.findViewById(R.id.schedule_item_members_submit_iv_close) != null);
        members.findViewById(R.id.schedule_item_members_submit_iv_close).performClick();
        TestSupport.waitUntil(() -> "提交给(0)".equals(title.getText().toString()));
    }

    /** Week plans rest on week numbers: weeks start on Monday, week 1 holds 1 January. */
    @Test
    public void weekNumbering() {
        assertEquals("2024-01-01", DateHelper.getWeekStartDate(2024, 1));
        assertEquals("2024-01-07", DateHelper.getWeekEndDate(2024, 1));
        assertEquals("2022-12-26", DateHelper.getWeekStartDate(2023, 1));
        assertEquals(53, DateHelper.getWeeksInYear(2024));
        assertTrue(DateHelper.isDateInWeek("2024", "2", "2024-01-14"));
        assertFalse(DateHelper.isDateInWeek("2024", "2", "2024-01-15"));
    }

    /** S8: a day's punches, opened as AttendanceActivity opens a day row. */
    @Test
    public void attendanceRecordDetailListsThePunchesOfTheDay() {
        AttendanceRecordDetailActivity detail = TestSupport.start(AttendanceRecordDetailActivity.class, intent(AttendanceRecordDetailActivity.class)
                .putExtra("intent_key_current_org", "O100").putExtra("intent_key_current_date", "2024-03-04"));
        View noClockIn = detail.findViewById(R.id.activity_attendance_record_detail_tv_no_clock_in);
        TestSupport.waitUntil(() -> noClockIn.getVisibility() == View.GONE);
        ViewGroup column = (ViewGroup) noClockIn.getParent();
        assertEquals(2, ((android.support.v7.widget.RecyclerView) column.getChildAt(column.getChildCount() - 1)).getAdapter().getItemCount());
    }

    /** S8: my filed explanation, opened as AttendanceActivity opens a time already explained (type 0). */
    @Test
    public void explanationDetailsShowTheReason() {
        AttendanceExplainDetailsActivity details = TestSupport.start(AttendanceExplainDetailsActivity.class, intent(AttendanceExplainDetailsActivity.class)
                .putExtra("intent_key_current_date", "2024-03-04").putExtra("intent_key_orgId", "O100")
                .putExtra("intent_key_attndTime", "09:00").putExtra("intent_key_type", 0));
        TestSupport.waitUntil(() -> shows(details, "地铁故障晚到"));
        assertTrue(shows(details, "迟到 09:12"));
    }
}
