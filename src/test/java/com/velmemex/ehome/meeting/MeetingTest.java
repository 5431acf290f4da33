package com.velmemex.ehome.meeting;

import static com.velmemex.ehome.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.meeting.JoinPersonActivity;
import com.velmemex.ehome.activity.meeting.MeetingCommonActivity;
import com.velmemex.ehome.activity.meeting.MeetingListActivity;
import com.velmemex.ehome.activity.meeting.PastAndSignQrCodeActivity;
import com.velmemex.ehome.activity.setting.QRActivity;
import com.velmemex.ehome.databinding.MeetingActivityCommondBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Meetings G1-G6 from the app's start: sign in, create a meeting on the create screen, then use it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    @Before
    public void signIn() {
        TestSupport.signIn("13800000002", "password2");
    }

    /** Lets the replies still under way arrive, so EventBus's main-thread poster is idle for the next test. */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static MeetingActivityCommondBinding binding(Activity screen) {
        return DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps a time row and confirms the picker on a day of the next year. */
    private static void pickTime(MeetingCommonActivity form, View row, int day) {
        row.performClick();
        TestSupport.waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER") != null);
        ViewGroup picker = (ViewGroup) ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER")).getView();
        DatePicker date = find(picker, DatePicker.class);
        date.updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, day);
        ((ViewGroup) picker.getChildAt(picker.getChildCount() - 1)).getChildAt(1).performClick(); // OK
        TestSupport.waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER") == null);
    }

    /** G2: fills the create screen and commits; returns the detail screen it opens. */
    private static MeetingCommonActivity createMeeting(String theme, boolean signIn) {
        MeetingCommonActivity form = TestSupport.start(MeetingCommonActivity.class);
        MeetingActivityCommondBinding b = binding(form);
        b.titleEdit.setText(theme);
        b.contentEdit.setText("agenda");
        pickTime(form, b.startTimeLayout, 2);
        pickTime(form, b.endTimeLayout, 3);
        if (signIn) b.needPastSwitch.setChecked(true);
        b.commitButton.performClick();
        MeetingCommonActivity detail = TestSupport.next(form, MeetingCommonActivity.class);
        TestSupport.waitUntil(() -> theme.equals(binding(detail).titleEdit.getText().toString()));
        return detail;
    }

    /** G2 + G3: the new meeting opens as its organizer's detail page. */
    @Test
    public void createdMeetingOpensItsDetail() {
        MeetingCommonActivity detail = createMeeting("weekly", false);
        assertEquals("会议新建成功", ShadowToast.getTextOfLatestToast());
        assertEquals("会议详情", binding(detail).titleLabel.getText().toString());
        assertEquals(View.VISIBLE, binding(detail).optionLayout.getVisibility());
        assertEquals("agenda", binding(detail).contentEdit.getText().toString());
    }

    /** G2 rules: no times or no theme are refused before any request. */
    @Test
    public void createScreenRefusesMissingTimeOrTheme() {
        MeetingCommonActivity form = TestSupport.start(MeetingCommonActivity.class);
        MeetingActivityCommondBinding b = binding(form);
        b.commitButton.performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        pickTime(form, b.startTimeLayout, 2);
        pickTime(form, b.endTimeLayout, 3);
        b.commitButton.performClick();
        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    /** G1: the list shows created meetings; a row opens that meeting. */
    @Test
    public void listedMeetingOpensDetail() {
        createMeeting("planning", false);
        createMeeting("review", false);
        MeetingListActivity list = TestSupport.start(MeetingListActivity.class);
        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        TestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        String theme = find(row, TextView.class).getText().toString();
        row.performClick();
        MeetingCommonActivity detail = TestSupport.next(list, MeetingCommonActivity.class);
        TestSupport.waitUntil(() -> binding(detail).titleEdit.getText().length() > 0);
        assertTrue(binding(detail).titleEdit.getText().toString(), theme.contains(binding(detail).titleEdit.getText()));
    }

    /** Picks an entry of the detail page's option menu. */
    private static void option(MeetingCommonActivity detail, String entry) {
        binding(detail).optionLayout.performClick();
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < menu.getCount(); i++) {
            if (entry.equals(menu.getItemAtPosition(i))) menu.performItemClick(null, i, i);
        }
    }

    /** G3: the organizer ends the meeting; it is gone from the server. */
    @Test
    public void organizerEndsMeeting() {
        MeetingCommonActivity detail = createMeeting("to end", false);
        option(detail, "终止会议");
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        TestSupport.waitUntil(detail::isFinishing);
        assertEquals("终止会议成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    /** G4: the organizer shows the sign-in code, opens the attendees and exports their report. */
    @Test
    public void signInCodeAttendeesAndExport() {
        MeetingCommonActivity detail = createMeeting("signed", true);
        String meetingId = detail.getIntent().getStringExtra("intent_meeting_id");
        option(detail, "签到二维码");
        PastAndSignQrCodeActivity code = TestSupport.next(detail, PastAndSignQrCodeActivity.class);
        TestSupport.waitUntil(() -> ((ImageView) code.findViewById(R.id.meeting_activity_qrcode_img_code)).getDrawable() != null);
        binding(detail).limitDetailLayout.performClick();
        JoinPersonActivity attendees = TestSupport.next(detail, JoinPersonActivity.class);
        attendees.findViewById(R.id.meeting_activity_join_person_export_report).performClick();
        Intent browser = shadowOf(attendees).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().contains("meetingId=" + meetingId + "&userId=U1002"));
    }

    /** G6: scanning a meeting sign-in code opens the meeting page of that meeting. */
    @Test
    public void scannedMeetingCodeOpensMeeting() {
        String meetingId = createMeeting("sign-in", true).getIntent().getStringExtra("intent_meeting_id");
        QRActivity scanner = TestSupport.start(QRActivity.class);
        scanner.handleResult(new Result("meeting;" + meetingId + ";0", null, null, BarcodeFormat.QR_CODE));
        final Intent[] started = new Intent[1];
        TestSupport.waitUntil(() -> (started[0] = shadowOf(scanner).getNextStartedActivity()) != null);
        assertEquals("meeting.html", started[0].getStringExtra("targer_html"));
        assertEquals(meetingId, started[0].getStringExtra("intent_key_meeting_id"));
    }

    /** G6 error: an unknown code is refused and the scanner closes. */
    @Test
    public void unknownMeetingCodeIsRefused() {
        QRActivity scanner = TestSupport.start(QRActivity.class);
        scanner.handleResult(new Result("meeting;M0;0", null, null, BarcodeFormat.QR_CODE));
        TestSupport.waitUntil(scanner::isFinishing);
        assertEquals("会议不存在，请重试", ShadowToast.getTextOfLatestToast());
    }

    /** G5: a picked file uploads to the stand-in, is listed on the detail and stays listed when the meeting reopens.
     *  No screen starts the picker (the add tile has no handler), so the pick's result is delivered as the system does. */
    @Test
    public void pickedFileUploadsAndIsListed() throws Exception {
        MeetingCommonActivity detail = createMeeting("files", false);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.txt");
        java.nio.file.Files.write(file.toPath(), "agenda notes".getBytes());
        java.util.ArrayList<String> picked = new java.util.ArrayList<>(java.util.Collections.singletonList(file.getPath()));
        binding(detail).addAttachmentImage.performClick();
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        TestSupport.waitUntil(() -> "会议资料(1)".equals(binding(detail).attachmentText.getText().toString()));
        MeetingCommonActivity again = TestSupport.start(MeetingCommonActivity.class, detail.getIntent());
        TestSupport.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(again, "presenter") != null);
        TestSupport.waitUntil(() -> ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(again, "presenter"), "attachmentList")).stream()
                .anyMatch(a -> "plan.txt".equals(((com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel) a).getAttachmentName())));
    }
}
