package com.velmemex.ehome.meeting;

import static com.velmemex.ehome.TestSupport.find;
import static com.velmemex.ehome.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.kyleduo.switchbutton.SwitchButton;
import com.velmemex.ehome.Pictures;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.code.MyBusinessCardActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.meeting.JoinPersonActivity;
import com.velmemex.ehome.activity.meeting.MeetingCommonActivity;
import com.velmemex.ehome.activity.meeting.MeetingListActivity;
import com.velmemex.ehome.activity.meeting.PastAndSignQrCodeActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.activity.setting.QRActivity;
import com.velmemex.ehome.view.popup.QuickToolPopup;
import me.iwf.photopicker.PhotoPickerActivity;
import stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

/**
 * Meetings by touch. No screen opens the meeting list (the work tab opens the meeting.html
 * tiles), so the meeting jobs start on that list; the scanner starts from the quick tool.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingTest {

    private MainActivity main;

    @Before
    public void signIn() {
        main = TestSupport.signIn("13800000002", "password2");
    }

    /** Lets the replies still under way arrive, so EventBus's main-thread poster is idle for the next test. */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }


    /** Waits for a shown text on the screen (or dialog/popup root) and taps it. */
    private static void tapText(View root, String text) {
        View[] found = new View[1];
        TestSupport.waitUntil(() -> (found[0] = TestSupport.exact(root, text)) != null);
        tap(found[0]);
    }

    private static void tapDialog(String text) {
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Reads the QR code an image shows, as a phone's camera would. */
    private static String scan(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] >>> 24 == 0) pixels[i] = 0xffffffff; // the screen behind a clear pixel is white
        }
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Opens the scanner from the main screen's quick tool (扫一扫). */
    private QRActivity openScanner() {
        tap(main.findViewById(R.id.activity_main_toolbar_quick_tool));
        QuickToolPopup quickTool = ReflectionHelpers.getField(main, "quickToolPopup");
        tapText(quickTool.popupWindow.getContentView(), "扫一扫");
        return TestSupport.next(main, QRActivity.class);
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        TestSupport.waitUntil(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        TestSupport.destroyFinished();
    }

    /** Taps a time row and confirms the picker on a day of the next year. */
    private static void pickTime(AppCompatActivity form, int row, int day) {
        tap(form.findViewById(row));
        TestSupport.waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER") != null);
        View picker = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER")).getView();
        find(picker, DatePicker.class).updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 0, day);
        tapText(picker.getRootView(), "OK");
        TestSupport.waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER") == null);
    }

    /** The list opens the form by its floating button. */
    private static MeetingCommonActivity openForm() {
        MeetingListActivity list = TestSupport.start(MeetingListActivity.class);
        tap(list.findViewById(R.id.meeting_activity_list_floating));
        return TestSupport.next(list, MeetingCommonActivity.class);
    }

    /** Theme, times, optionally 张三 as attendee and sign-in; returns the detail the form opens. */
    private static MeetingCommonActivity createMeeting(String theme, boolean attendee, boolean signIn) {
        MeetingCommonActivity form = openForm();
        View content = form.findViewById(R.id.meeting_commond_main_content);
        TestSupport.type(find(content, EditText.class), theme);
        pickTime(form, R.id.meeting_activity_commmond_starttime, 2);
        pickTime(form, R.id.meeting_activity_commmond_endtime, 3);
        if (attendee) {
            tap(form.findViewById(R.id.meeting_activity_commond_join));
            ChooseMemberActivity chooser = TestSupport.next(form, ChooseMemberActivity.class);
            tapText(root(chooser), "研发部");
            tapText(root(chooser), "张三");
            tap(chooser.findViewById(R.id.activity_choose_member_choosed_ok));
            returnResult(chooser, form);
        }
        if (signIn) tap(find(form.findViewById(R.id.meeting_activity_commond_past), SwitchButton.class));
        TestSupport.screenshot(form, "meeting-form");
        tap(form.findViewById(R.id.meeting_activity_newmeeting_commit));
        MeetingCommonActivity detail = TestSupport.next(form, MeetingCommonActivity.class);
        TestSupport.waitUntil(() -> TestSupport.shown(root(detail), theme) != null);
        return detail;
    }

    /** The meeting is created with its times and attendee and opens as the organizer's detail. */
    @Test
    public void meetingIsCreatedWithTimesAndAttendee() {
        MeetingCommonActivity detail = createMeeting("周会", true, false);
        assertEquals("会议新建成功", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> TestSupport.shown(root(detail), "张三") != null);
        List<String> texts = TestSupport.screenshot(detail, "meeting-detail");
        assertTrue(texts.toString(), texts.contains("会议详情") && texts.contains("参会人(1)"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("01-02")) && texts.stream().anyMatch(t -> t.startsWith("01-03")));
    }

    /** Rules: a meeting without times or without a theme is refused before any request. */
    @Test
    public void formRefusesMeetingWithoutTimeOrTheme() {
        MeetingCommonActivity form = openForm();
        tap(form.findViewById(R.id.meeting_activity_newmeeting_commit));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        pickTime(form, R.id.meeting_activity_commmond_starttime, 2);
        pickTime(form, R.id.meeting_activity_commmond_endtime, 3);
        tap(form.findViewById(R.id.meeting_activity_newmeeting_commit));
        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** The meeting list shows the meeting; its row opens the detail. */
    @Test
    public void listedMeetingOpensItsDetail() {
        createMeeting("季度评审", false, false);
        MeetingListActivity list = TestSupport.start(MeetingListActivity.class);
        RecyclerView rows = find(root(list), RecyclerView.class);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the newest meeting is the last row
        TestSupport.waitUntil(() -> TestSupport.exact(root(list), "季度评审") != null);
        TestSupport.screenshot(list, "meeting-list");
        tapText(root(list), "季度评审");
        MeetingCommonActivity detail = TestSupport.next(list, MeetingCommonActivity.class);
        TestSupport.waitUntil(() -> TestSupport.exact(root(detail), "季度评审") != null && TestSupport.exact(root(detail), "会议详情") != null);
    }

    /**
     * Three meetings made by the form are listed, none left out. Other tests' meetings share
     * the stand-in, so the list is held against the page of the server's reply: the earliest too.
     */
    @Test
    public void threeMeetingsAreListed() throws Exception {
        for (String theme : new String[]{"早会", "午会", "晚会"}) createMeeting(theme, false, false);
        MeetingListActivity list = TestSupport.start(MeetingListActivity.class);
        RecyclerView rows = find(root(list), RecyclerView.class);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        JsonArray page = new JsonParser().parse(StandInServer.call("U1002", "ehome.osys.meeting.list.get",
                "{\"sysId\":\"S100\",\"_case\":\"02\",\"_page\":1,\"_pageSize\":10}")).getAsJsonArray();
        assertTrue(page.size() >= 3);
        assertEquals(page.size(), rows.getAdapter().getItemCount());
        assertTrue(TestSupport.screenshot(list, "meeting-list-three").contains(page.get(0).getAsJsonObject().get("theme").getAsString()));
    }

    /** 王五's past 年度总结会 lists under 已结束 and not under 进行中; his current 设备采购评审会 the other way round. */
    @Test
    public void endedAndCurrentMeetingsListApart() {
        MeetingListActivity list = TestSupport.start(MeetingListActivity.class);
        TestSupport.waitUntil(() -> TestSupport.exact(root(list), "设备采购评审会") != null);
        assertNull(TestSupport.exact(root(list), "年度总结会"));
        tap(((ViewGroup) list.findViewById(R.id.meeting_activity_tasklist_dropdownmenu)).getChildAt(0));
        tapText(popup(), "已结束");
        TestSupport.waitUntil(() -> TestSupport.exact(root(list), "年度总结会") != null);
        assertNull(TestSupport.exact(root(list), "设备采购评审会"));
    }

    /** The attendee list from a meeting's detail shows 导出报告; it opens the browser at the report of the meeting for me. */
    @Test
    public void exportLinkOpensReportInBrowser() {
        MeetingCommonActivity detail = createMeeting("报告会", true, true);
        tap(detail.findViewById(R.id.meeting_activity_commond_join));
        JoinPersonActivity people = TestSupport.next(detail, JoinPersonActivity.class);
        TestSupport.waitUntil(() -> TestSupport.exact(root(people), "张三") != null);
        assertTrue(TestSupport.screenshot(people, "meeting-attendees-export").contains("导出报告"));
        tap(people.findViewById(R.id.meeting_activity_join_person_export_report));
        Intent browser = shadowOf(people).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8080/meeting!downloadExcel.action?meetingId="
                + detail.getIntent().getStringExtra("intent_meeting_id") + "&userId=U1002", browser.getDataString());
    }

    /** The organizer ends the meeting from the detail's option area. */
    @Test
    public void organizerEndsMeeting() {
        MeetingCommonActivity detail = createMeeting("临时会", false, false);
        tap(detail.findViewById(R.id.meeting_activity_option));
        tapText(popup(), "终止会议");
        tapDialog("终止");
        TestSupport.waitUntil(detail::isFinishing);
        assertEquals("终止会议成功", ShadowToast.getTextOfLatestToast());
    }

    /** The sign-in code shows large; 张三, not signed in, is removed from the attendees. */
    @Test
    public void signInCodeShowsAndAttendeeIsRemoved() throws Exception {
        MeetingCommonActivity detail = createMeeting("签到会", true, true);
        tap(detail.findViewById(R.id.meeting_activity_option));
        tapText(popup(), "签到二维码");
        PastAndSignQrCodeActivity code = TestSupport.next(detail, PastAndSignQrCodeActivity.class);
        ImageView image = code.findViewById(R.id.meeting_activity_qrcode_img_code);
        TestSupport.waitUntil(() -> image.getDrawable() != null);
        TestSupport.screenshot(code, "meeting-sign-in-code");
        assertTrue(image.getWidth() >= 400 && image.isShown());

        tap(detail.findViewById(R.id.meeting_activity_commond_join));
        JoinPersonActivity people = TestSupport.next(detail, JoinPersonActivity.class);
        TestSupport.waitUntil(() -> TestSupport.exact(root(people), "张三") != null);
        List<String> texts = TestSupport.screenshot(people, "meeting-attendees");
        assertEquals(texts.toString(), "1", ((TextView) root(people).findViewById(R.id.meeting_fragment_chart_right_number)).getText().toString());
        View row = TestSupport.exact(root(people), "张三");
        while (row.getId() != R.id.meeting_item_joinperson_swipelayout) row = (View) row.getParent();
        TestSupport.swipeLeft(row);
        tapText(root(people), "删除");
        TestSupport.waitUntil(() -> TestSupport.exact(root(people), "张三") == null);
        assertEquals("参会人", ((TextView) people.findViewById(R.id.meeting_activity_commond_tv_title)).getText().toString());
    }

    /** Of three picked files the one over 50 MB is refused; the two others give two records, one is deleted. */
    @Test
    public void twoFilesGiveTwoRecordsAndOneIsDeleted() throws Exception {
        MeetingCommonActivity detail = createMeeting("资料会", false, false);
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File plan = new File(dir, "plan.txt");
        File minutes = new File(dir, "minutes.txt");
        Files.write(plan.toPath(), "agenda".getBytes());
        Files.write(minutes.toPath(), "minutes".getBytes());
        File video = new File(dir, "video.mp4");
        try (RandomAccessFile big = new RandomAccessFile(video, "rw")) {
            big.setLength(50 * 1024 * 1024 + 1);
        }
        Pictures.offer(plan.getPath(), video.getPath(), minutes.getPath());
        int recorded = StandInServer.answered("ehome.osys.meeting.attachment.add");
        tap(detail.findViewById(R.id.meeting_activity_add_attachment));
        PhotoPickerActivity picker = TestSupport.next(detail, PhotoPickerActivity.class);
        tapText(root(picker), plan.getPath());
        tapText(root(picker), video.getPath());
        tapText(root(picker), minutes.getPath());
        tapText(root(picker), "OK");
        returnResult(picker, detail);
        assertTrue(ShadowToast.showedToast("上传文件不能超过50MB"));
        TestSupport.waitUntil(() -> TestSupport.shown(root(detail), "上传成功") != null && TestSupport.shown(root(detail), "正在上传") == null);
        // Each finished upload is then recorded with the meeting; both records are in before the detail is left.
        TestSupport.waitUntil(() -> StandInServer.answered("ehome.osys.meeting.attachment.add") >= recorded + 2);
        TestSupport.screenshot(detail, "meeting-files");

        tap(detail.findViewById(R.id.meeting_activity_back));
        TestSupport.destroyFinished();
        MeetingCommonActivity again = TestSupport.start(MeetingCommonActivity.class, detail.getIntent());
        TestSupport.waitUntil(() -> TestSupport.exact(root(again), "会议资料(2)") != null);
        View row = TestSupport.exact(root(again), "plan.txt");
        while (row.getId() != R.id.meeting_item_attachment_list_rl_attachment) row = (View) row.getParent();
        tap(row.findViewById(R.id.meeting_item_attachment_list_iv_more));
        tapText(popup(), "删除");
        TestSupport.waitUntil(() -> TestSupport.exact(root(again), "会议资料(1)") != null);
        assertTrue(plan.exists()); // the file the user picked stays

        tap(again.findViewById(R.id.meeting_activity_back));
        TestSupport.destroyFinished();
        MeetingCommonActivity third = TestSupport.start(MeetingCommonActivity.class, detail.getIntent());
        TestSupport.waitUntil(() -> TestSupport.exact(root(third), "会议资料(1)") != null && TestSupport.exact(root(third), "minutes.txt") != null);
    }

    /** My card (码袋 in the quick tool), scanned with 扫一扫, opens my profile. */
    @Test
    public void scannedBusinessCardOpensProfile() throws Exception {
        tap(main.findViewById(R.id.activity_main_toolbar_quick_tool));
        QuickToolPopup quickTool = ReflectionHelpers.getField(main, "quickToolPopup");
        tapText(quickTool.popupWindow.getContentView(), "码袋");
        MyBusinessCardActivity card = TestSupport.next(main, MyBusinessCardActivity.class);
        ImageView qr = card.findViewById(R.id.activity_my_business_qr_code);
        String text = null;
        for (int look = 0; text == null; look++) {
            // The logo over the code's middle leaves a few codes unreadable: the card tab asks for a new one.
            Drawable before = qr.getDrawable();
            tap(card.findViewById(R.id.activity_my_business_visiting));
            TestSupport.waitUntil(() -> qr.isShown() && qr.getDrawable() != null && qr.getDrawable() != before);
            try {
                text = scan(qr);
            } catch (ReaderException e) {
                if (look == 4) throw e;
            }
        }
        card.onBackPressed();

        QRActivity scanner = openScanner();
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        PersonalInfoActivity profile = TestSupport.next(scanner, PersonalInfoActivity.class);
        assertEquals("U1002", profile.getIntent().getStringExtra("userId"));
    }

    /** Rule: a sign-in code read with 扫一扫 by one not attending (李四, its organizer) tells him so and opens nothing. */
    @Test
    public void uninvitedScannerIsTold() throws Exception {
        MeetingCommonActivity detail = createMeeting("扫码会", false, true);
        tap(detail.findViewById(R.id.meeting_activity_option));
        tapText(popup(), "签到二维码");
        ImageView image = TestSupport.next(detail, PastAndSignQrCodeActivity.class).findViewById(R.id.meeting_activity_qrcode_img_code);
        TestSupport.waitUntil(() -> image.getDrawable() != null);
        QRActivity scanner = openScanner();
        scanner.handleResult(new Result(scan(image), null, null, BarcodeFormat.QR_CODE));
        TestSupport.waitUntil(scanner::isFinishing);
        assertEquals("您没有被邀请参加该会议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    /** The sign-in code that 王五's code screen of his 设备采购评审会 shows. */
    private static String signInCode() throws Exception {
        return new JsonParser().parse(StandInServer.call("U1003", "ehome.osys.code.meeting.get",
                "{\"meetingId\":\"M901\",\"codeMeetingType\":\"0\"}")).getAsJsonObject().get("codeMeeting").getAsString();
    }

    /** Opens 设备采购评审会 from the list; its detail reads 未签到 and offers 签名. */
    private static MeetingCommonActivity openSignInMeeting() {
        MeetingListActivity list = TestSupport.start(MeetingListActivity.class);
        tapText(root(list), "设备采购评审会");
        MeetingCommonActivity detail = TestSupport.next(list, MeetingCommonActivity.class);
        TestSupport.waitUntil(detail.findViewById(R.id.meeting_activity_author_past)::isShown);
        assertNotNull(TestSupport.exact(root(detail), "未签到"));
        return detail;
    }

    /**
     * 李四, attending 王五's 设备采购评审会, taps 签名 and the scanner reads its code: 签到成功,
     * and the detail reloads to 已签到; a second time, 已签到. Read with 扫一扫, the code opens its page.
     */
    @Test
    public void attendeeSignsInFromDetail() throws Exception {
        MeetingCommonActivity detail = openSignInMeeting();
        for (String told : new String[]{"签到成功", "已签到"}) {
            tap(detail.findViewById(R.id.meeting_activity_author_past));
            QRActivity scanner = TestSupport.next(detail, QRActivity.class);
            scanner.handleResult(new Result(signInCode(), null, null, BarcodeFormat.QR_CODE));
            returnResult(scanner, detail);
            assertEquals(told, ShadowToast.getTextOfLatestToast());
            TestSupport.waitUntil(() -> TestSupport.exact(root(detail), "已签到") != null);
        }
        QRActivity scanner = openScanner();
        scanner.handleResult(new Result(signInCode(), null, null, BarcodeFormat.QR_CODE));
        Intent[] page = new Intent[1];
        TestSupport.waitUntil(() -> (page[0] = shadowOf(scanner).getNextStartedActivity()) != null);
        assertEquals(TaskWebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("meeting.html", page[0].getStringExtra("targer_html"));
        assertEquals("M901", page[0].getStringExtra("intent_key_meeting_id"));
    }

    /**
     * The system brings 李四's detail back while the scanner is open (turned, or its process
     * restored): the scan's result comes before the detail's own reply, and the detail then reads 已签到
     * (signed in now, or by a test before).
     */
    @Test
    public void restoredDetailTakesScanResultBeforeItsReply() throws Exception {
        MeetingListActivity list = TestSupport.start(MeetingListActivity.class);
        tapText(root(list), "设备采购评审会");
        MeetingCommonActivity detail = TestSupport.next(list, MeetingCommonActivity.class);
        TestSupport.waitUntil(detail.findViewById(R.id.meeting_activity_author_past)::isShown);
        tap(detail.findViewById(R.id.meeting_activity_author_past));
        QRActivity scanner = TestSupport.next(detail, QRActivity.class);
        scanner.handleResult(new Result(signInCode(), null, null, BarcodeFormat.QR_CODE));
        TestSupport.waitUntil(scanner::isFinishing);
        StandInServer.hold("ehome.osys.meeting.get");
        MeetingCommonActivity restored;
        try {
            restored = TestSupport.start(MeetingCommonActivity.class, detail.getIntent());
            shadowOf(restored).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        } finally {
            StandInServer.release("ehome.osys.meeting.get");
        }
        TestSupport.waitUntil(() -> TestSupport.exact(root(restored), "已签到") != null);
    }

    /** Rule: with the server out of reach 李四's detail still opens; its 参会人 row, with no detail to show, opens nothing. */
    @Test
    public void unreachableDetailOpensNoAttendees() {
        MeetingListActivity list = TestSupport.start(MeetingListActivity.class);
        TestSupport.waitUntil(() -> TestSupport.exact(root(list), "设备采购评审会") != null);
        StandInServer.stop();
        try {
            tapText(root(list), "设备采购评审会");
            MeetingCommonActivity detail = TestSupport.next(list, MeetingCommonActivity.class);
            View join = detail.findViewById(R.id.meeting_activity_commond_join);
            // the failed reply builds the attendee's screen
            TestSupport.waitUntil(() -> TestSupport.exact(root(detail), "会议详情") != null && join.isShown());
            tap(join);
            assertNull(shadowOf(detail).getNextStartedActivity());
            assertFalse(detail.isFinishing());
        } finally {
            StandInServer.start();
        }
    }

    /**
     * Rule: the organizer removes 张三 and is back on his detail with the server out of reach; the
     * failed reload leaves the detail his: its theme and 添加附件 stay, under the same listener.
     */
    @Test
    public void unreachableReloadKeepsOrganizerDetail() {
        MeetingCommonActivity detail = createMeeting("复盘会", true, false);
        Object organizer = ReflectionHelpers.getField(detail, "presenter");
        tap(detail.findViewById(R.id.meeting_activity_commond_join));
        JoinPersonActivity people = TestSupport.next(detail, JoinPersonActivity.class);
        TestSupport.waitUntil(() -> TestSupport.exact(root(people), "张三") != null);
        View row = TestSupport.exact(root(people), "张三");
        while (row.getId() != R.id.meeting_item_joinperson_swipelayout) row = (View) row.getParent();
        TestSupport.swipeLeft(row);
        tapText(root(people), "删除");
        TestSupport.waitUntil(() -> TestSupport.exact(root(people), "张三") == null);
        StandInServer.stop();
        try {
            tap(people.findViewById(R.id.meeting_activity_join_person_back));
            returnResult(people, detail); // the changed attendees reload the detail, which fails
            long end = System.currentTimeMillis() + 1000;
            TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
            assertNotNull(TestSupport.exact(root(detail), "复盘会"));
            assertTrue(detail.findViewById(R.id.meeting_activity_add_attachment).isShown());
            assertSame(organizer, ReflectionHelpers.getField(detail, "presenter"));
        } finally {
            StandInServer.start();
        }
    }

    /** 王五, organizer and attendee of 设备采购评审会, taps 签名 → 确认签到？ → 签到: 签到成功, and his detail reads 已签到. */
    @Test
    public void organizerAttendeeConfirmsSignIn() {
        LoginActivity login = TestSupport.start(LoginActivity.class);
        TestSupport.logIn(login, "13800000003", "password3");
        TestSupport.next(login, MainActivity.class);
        MeetingCommonActivity detail = openSignInMeeting();
        tap(detail.findViewById(R.id.meeting_activity_author_past));
        assertNotNull(TestSupport.exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认签到？"));
        tapDialog("签到");
        TestSupport.waitUntil(() -> TestSupport.exact(root(detail), "已签到") != null);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
    }

    /** Rule: an unknown meeting code is refused and the scanner closes. */
    @Test
    public void unknownMeetingCodeIsRefused() {
        QRActivity scanner = openScanner();
        assertTrue(TestSupport.screenshot(scanner, "meeting-scanner").contains("扫一扫"));
        scanner.handleResult(new Result("meeting;M0;0", null, null, BarcodeFormat.QR_CODE));
        TestSupport.waitUntil(scanner::isFinishing);
        assertEquals("会议不存在，请重试", ShadowToast.getTextOfLatestToast());
    }
}
