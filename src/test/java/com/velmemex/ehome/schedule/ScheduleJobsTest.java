/*
 * Covers the schedule jobs reachable from today's day card on the main screen: text and all-day
 * notes, appealing a late sign-in, writing a daily log and managing its recipients, the punch code
 * under the centre icon, the week-back control, and week numbering. Before each test, `openToday`
 * signs in and taps today in the month calendar, then stores the main screen in the `main` field
 * that every UI test starts from. Screens opened from the card return through `back`, which
 * finishes them and hands their result to the main screen; the member picker is driven through
 * `pickMember`. `weekNumbering` uses no screens and only checks `DateHelper`'s week arithmetic.
 */
package com.velmemex.ehome.schedule;

import static com.velmemex.ehome.schedule.ScheduleScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.code.MyBusinessCardActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.schedule.AddEverydayWorkActivity;
import com.velmemex.ehome.activity.schedule.LookDayWorkActivity;
import com.velmemex.ehome.activity.schedule.MembersSubmitActivity;
import com.velmemex.ehome.activity.schedule.NewScheduleActivity;
import com.velmemex.ehome.activity.schedule.WeekAndMonthReportActivity;
import com.velmemex.ehome.date.DateHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Schedule jobs from the schedule tab of 李四's main screen, by touch, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleJobsTest {

    /**
     * Set fresh before every test by openToday, so each test starts on today's cards.
     */
    private MainActivity main;

    @Before
    public void openToday() {
        main = TestSupport.signIn("13800000002", "password2");
        today(main);
    }

    /**
     * A note written from today's card shows on today's card and not on tomorrow's (an
     * empty one is not saved); the card also shows the daily-log entry, the task in progress and
     * the late sign-in.
     */
    @Test
    public void todaysCardShowsTheDay() {
        // main.findViewById returns the first matching view in the window; here that is the
        // add-text control on today's card.
        TestSupport.tap(main.findViewById(R.id.schedule_item_agenda_to_add_text));
        NewScheduleActivity note = TestSupport.next(main, NewScheduleActivity.class);
        // Saving with the content still empty must keep the form open rather than finish it.
        TestSupport.tap(note.findViewById(R.id.activity_new_schedule_img_right));
        assertFalse(note.isFinishing());
        // Records the form as it looks with the empty content still in place.
        TestSupport.screenshot(note, "schedule-note");
        TestSupport.type(note.findViewById(R.id.activity_new_schedule_edt_content), "客户回访");
        TestSupport.tap(note.findViewById(R.id.activity_new_schedule_img_right));
        // The note screen's result must reach the main screen before the card can show the new
        // note.
        back(main, note);
        // The card view is taken once, and the wait below checks that same view.
        View today = card(main, 0);
        TestSupport.waitUntil(() -> TestSupport.shown(today, "客户回访") != null);
        // card(main, 1) scrolls to tomorrow's card if it is not laid out yet; the note must not
        // appear there.
        assertNull(TestSupport.shown(card(main, 1), "客户回访"));
        // Each label is passed as the failure message, so a failing check names the text that was
        // missing.
        for (String text : new String[]{"每日工作", "填写", "整理客户档案", "签到", "迟到", "申述"}) {
            assertTrue(text, TestSupport.shown(today, text) != null);
        }
        TestSupport.screenshot(main, "schedule-today");
    }

    /** An all-day note written from tomorrow's card lands on tomorrow's card. */
    @Test
    public void allDayNoteLandsOnItsCard() {
        // Tomorrow's card is fetched explicitly, because a search from main would find today's add
        // control first.
        TestSupport.tap(card(main, 1).findViewById(R.id.schedule_item_agenda_to_add_text));
        NewScheduleActivity note = TestSupport.next(main, NewScheduleActivity.class);
        // Switches the note to all-day before the content is typed.
        TestSupport.tap(note.findViewById(R.id.activity_new_schedule_img_all_day));
        TestSupport.type(note.findViewById(R.id.activity_new_schedule_edt_content), "全天培训");
        TestSupport.tap(note.findViewById(R.id.activity_new_schedule_img_right));
        back(main, note);
        // card is called inside the wait, so each poll fetches tomorrow's card again.
        TestSupport.waitUntil(() -> TestSupport.shown(card(main, 1), "全天培训") != null);
    }

    /** The late sign-in is appealed from today's card; the sheet refuses an empty reason. */
    @Test
    public void lateSignInIsAppealedFromTheCard() {
        // Tapping the appeal status of the attendance exception opens the complaint sheet as a
        // dialog.
        TestSupport.tap(main.findViewById(R.id.schedule_item_main_attendance_exception_viewpager_item_item_explain_status));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Submitting with no reason must be refused with the toast checked next.
        TestSupport.tap(sheet.findViewById(R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_submit));
        assertEquals("请填写申述理由", ShadowToast.getTextOfLatestToast());
        // The reason field is found by class as the EditText in the sheet's window.
        TestSupport.type(TestSupport.find(sheet.getWindow().getDecorView(), android.widget.EditText.class), "外出拜访客户");
        TestSupport.tap(sheet.findViewById(R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_submit));
        // After a valid appeal, today's card shows the processing status.
        TestSupport.waitUntil(() -> TestSupport.shown(card(main, 0), "处理中...") != null);
    }

    /**
     * The daily log is written from today's card to 张三 (empty, it is refused); the entry
     * then opens the log, whose recipients are named and managed: 王五 added, 张三 removed.
     */
    @Test
    public void dailyLogIsWrittenToRecipientsManagedByName() {
        // Tapping the daily-log entry on today's card opens the log form.
        TestSupport.tap(main.findViewById(R.id.schedule_item_work_log_container));
        AddEverydayWorkActivity log = TestSupport.next(main, AddEverydayWorkActivity.class);
        // Saving the empty form is refused with a toast asking for the task.
        TestSupport.tap(log.findViewById(R.id.activity_add_every_day_work_tv_title_save));
        assertEquals("请填写任务", ShadowToast.getTextOfLatestToast());
        TestSupport.type(log.findViewById(R.id.activity_add_every_day_et_today_reality_work), "整理合同");
        TestSupport.type(log.findViewById(R.id.activity_add_every_day_et_tomorrow_work), "拜访客户");
        // The recipient row opens the member picker; pickMember opens the department and confirms
        // the person.
        TestSupport.tap(log.findViewById(R.id.activity_add_every_day_rl_please_submit));
        pickMember(log, "张三", "研发部");
        // The picked name must appear inside the recipient row before saving.
        TestSupport.waitUntil(() -> TestSupport.shown(log.findViewById(R.id.activity_add_every_day_rl_please_submit), "张三") != null);
        TestSupport.screenshot(log, "schedule-daily-log");
        TestSupport.tap(log.findViewById(R.id.activity_add_every_day_work_tv_title_save));
        // Saving asks for confirmation in a dialog, whose submit button is tapped.
        TestSupport.tap(dialogButton("提交"));
        back(main, log);
        // Once the log is stored, the card's fill-in prompt disappears.
        TestSupport.waitUntil(() -> TestSupport.shown(card(main, 0), "填写") == null);
        // With a log already written, the same entry now opens the read-only log screen.
        TestSupport.tap(main.findViewById(R.id.schedule_item_work_log_container));
        LookDayWorkActivity day = TestSupport.next(main, LookDayWorkActivity.class);
        // Both the log text and the recipient must load before the recipients can be managed.
        TestSupport.waitUntil(() -> TestSupport.shown(day.getWindow().getDecorView(), "整理合同") != null
                && TestSupport.shown(day.findViewById(R.id.activity_look_day_work_rl_please_submit), "张三") != null);
        TestSupport.tap(day.findViewById(R.id.activity_look_day_work_rl_please_submit));
        MembersSubmitActivity members = TestSupport.next(day, MembersSubmitActivity.class);
        // The title carries the recipient count: 1 existing plus 1 added gives "提交给(2)", and
        // removing one gives "提交给(1)".
        TextView title = members.findViewById(R.id.schedule_activity_members_submit_tv_title);
        TestSupport.waitUntil(() -> TestSupport.shown(members.getWindow().getDecorView(), "张三") != null);
        TestSupport.tap(members.findViewById(R.id.schedule_activity_members_submit_iv_add_member_submit));
        pickMember(members, "王五", "行政部");
        TestSupport.waitUntil(() -> "提交给(2)".equals(title.getText().toString()));
        TestSupport.screenshot(members, "schedule-recipients");
        // Starting from the name label, the loop climbs to the first ancestor that holds a close
        // button, which is that person's row.
        View zhang = TestSupport.shown(members.getWindow().getDecorView(), "张三");
        while (zhang.findViewById(R.id.schedule_item_members_submit_iv_close) == null) zhang = (View) zhang.getParent();
        TestSupport.tap(zhang.findViewById(R.id.schedule_item_members_submit_iv_close));
        TestSupport.waitUntil(() -> "提交给(1)".equals(title.getText().toString()));
        // The removed recipient's name must no longer be shown anywhere on the screen.
        assertNull(TestSupport.shown(members.getWindow().getDecorView(), "张三"));
    }

    /**
     * The centre icon's clock opens my cards (码袋), whose work tab shows my punch code; its
     * tabs switch by their labels (名片 shows my card's QR code) and its toolbar goes back.
     */
    @Test
    public void punchCodeShowsUnderCodeBag() {
        // The centre icon shows a dialog fragment registered under the tag "clock".
        TestSupport.tap(main.findViewById(R.id.activity_main_app));
        DialogFragment clock = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("clock");
        TestSupport.tap(clock.getDialog().findViewById(R.id.clock_img));
        MyBusinessCardActivity cards = TestSupport.next(main, MyBusinessCardActivity.class);
        View root = cards.getWindow().getDecorView();
        TextView code = cards.findViewById(R.id.activity_my_business_tv);
        // Waits until the punch code text is filled in and its bar code is shown.
        TestSupport.waitUntil(() -> code.isShown() && code.getText().length() > 0
                && cards.findViewById(R.id.activity_my_business_bar_code).isShown());
        TestSupport.screenshot(cards, "schedule-punch-code");
        // The tab is found by its exact label and tapped.
        TestSupport.tap(TestSupport.exact(root, "名片"));
        TestSupport.waitUntil(() -> TestSupport.shown(root, "李四") != null && cards.findViewById(R.id.activity_my_business_qr_code).isShown());
        // On the card tab, the punch code text is hidden.
        assertFalse(code.isShown());
        TestSupport.screenshot(cards, "schedule-card-code");
        TestSupport.tap(TestSupport.exact(root, "考勤"));
        // Switching back to the attendance tab shows the code again, with no wait needed.
        assertTrue(code.isShown());
        TestSupport.tap(cards.findViewById(R.id.activity_my_business_toolbar_back));
        // The toolbar's back control finishes the cards screen.
        assertTrue(cards.isFinishing());
    }

    /** After a day is tapped, the week-back control brings the month calendar back, and its 周报 opens. */
    @Test
    public void weekBackBringsTheMonthAgain() {
        // After a day is tapped, the report control is hidden; only the week-back control brings
        // it back.
        assertFalse(main.findViewById(R.id.schedule_fragment_schedule_week).isShown());
        TestSupport.tap(main.findViewById(R.id.activity_main_schedule_week_back));
        TestSupport.screenshot(main, "schedule-month-again");
        TestSupport.tap(main.findViewById(R.id.schedule_fragment_schedule_week));
        // next fails unless tapping the control opened the week-and-month report screen.
        TestSupport.next(main, WeekAndMonthReportActivity.class);
    }

    /** Week plans rest on week numbers: weeks start on Monday, week 1 holds 1 January. */
    @Test
    public void weekNumbering() {
        // 2024-01-01 is a Monday, so week 1 runs from 1 to 7 January.
        assertEquals("2024-01-01", DateHelper.getWeekStartDate(2024, 1));
        assertEquals("2024-01-07", DateHelper.getWeekEndDate(2024, 1));
        // 2023-01-01 is a Sunday, so the Monday-based week 1 that holds it starts on 2022-12-26.
        assertEquals("2022-12-26", DateHelper.getWeekStartDate(2023, 1));
        // In 2024, week 53 starts on Monday 30 December.
        assertEquals(53, DateHelper.getWeeksInYear(2024));
        // Week 2 of 2024 is 8 to 14 January, so the 14th is inside it and the 15th is not.
        assertTrue(DateHelper.isDateInWeek("2024", "2", "2024-01-14"));
        assertFalse(DateHelper.isDateInWeek("2024", "2", "2024-01-15"));
    }
}
