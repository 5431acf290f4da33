/*
 * Robolectric tests that drive the app's screens the way a user would: each test signs in or
 * starts a screen through TestSupport, taps views found by id, and follows each newly started
 * activity with TestSupport.next. The checks look at drawn texts, toasts, fields read by
 * reflection and requests recorded by shadows. A screen opened for a result finishes itself, and
 * AccountScreens.returnResult then hands its result to the screen that opened it. Server-fed
 * states are checked with TestSupport.waitUntil rather than asserted at once, because their
 * replies arrive later.
 */
package com.velmemex.ehome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.GuideActivity;
import com.velmemex.ehome.activity.JsBridge;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.UpdateActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.setting.AboutActivity;
import com.velmemex.ehome.activity.setting.PrivacyActivity;
import com.velmemex.ehome.activity.setting.SettingActivity;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.view.popup.QuickToolPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The update, the privacy of my contact data and the personal tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /** About, from the settings, shows the version and tells that it is the latest. */
    @Test
    public void aboutChecksForUpdate() {
        SettingActivity setting = AccountScreens.openSettings(TestSupport.signIn("13800000002", "password2"));
        // The check's answer arrives while the settings open; About passes it on.
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(setting, "upGradeStatus") != null);
        TestSupport.tap(setting.findViewById(R.id.activity_setting_about_container));
        AboutActivity about = TestSupport.next(setting, AboutActivity.class);
        List<String> texts = TestSupport.screenshot(about, "about");
        // The assertion message is the full list of texts read from the screenshot, so a failure
        // shows what was actually drawn.
        assertTrue(texts.toString(), texts.contains("版本  1.0") && texts.contains("检查更新"));
        TestSupport.tap(about.findViewById(R.id.activity_about_rl_check_update));
        // This is read without waiting, so the toast must be raised during the tap itself, from
        // the check result About already holds.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /** An older installed version opens the update screen at start, which lists the release and downloads it. */
    @Test
    public void olderVersionIsUpdatedAtStart() {
        TestSupport.useLocalServer();
        Application app = RuntimeEnvironment.getApplication();
        // Setting the installed version code to 0 before the guide screen starts is what leads it
        // to open UpdateActivity instead of the login screen.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        GuideActivity guide = TestSupport.start(GuideActivity.class);
        UpdateActivity update = TestSupport.next(guide, UpdateActivity.class);
        TextView button = update.findViewById(R.id.activity_update_tv_update_or_later);
        // The label gains this prefix only after the release details are loaded, so the screenshot
        // below is taken once the release text is on screen.
        TestSupport.waitUntil(() -> button.getText().toString().startsWith("立即更新("));
        List<String> texts = TestSupport.screenshot(update, "update");
        assertTrue(texts.toString(), texts.contains("首个版本：任务、审批、日程与通讯录"));

        TestSupport.tap(button);
        DownloadManager downloads = (DownloadManager) update.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow DownloadManager keeps each enqueued request under its id, so the id stored by
        // the activity finds the request whose URL is checked.
        long id = ReflectionHelpers.getField(update, "downloadId");
        assertEquals(HttpApiManager.DOWNLOAD_ADDRESS_URL, shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
        // Tapping update finishes the update screen; once its result reaches the guide screen, the
        // guide screen goes on to login.
        AccountScreens.returnResult(update, guide);
        TestSupport.next(guide, LoginActivity.class);
    }

    /** 王五 hides his number but for a viewer he picks; reopened, both stay; 李四, signed in next, has his own switch and viewers. */
    @Test
    public void privacySwitchAndViewersStay() {
        MainActivity main = TestSupport.signIn("13800000003", "password3");
        SettingActivity setting = AccountScreens.openSettings(main);
        PrivacyActivity privacy = openPrivacy(setting);
        TestSupport.tap(privacy.findViewById(R.id.activity_privacy_contact_information_switch));
        // This gives the switch change time to be answered before the viewer picker is opened.
        settle();
        TestSupport.tap(privacy.findViewById(R.id.activity_privacy_select_target));
        ChooseMembersActivity picker = TestSupport.next(privacy, ChooseMembersActivity.class);
        tickZhangSan(picker);
        TestSupport.tap(picker.findViewById(R.id.activity_choose_member_choosed_ok));
        // The picker's chosen members reach the privacy screen only through this result.
        AccountScreens.returnResult(picker, privacy);
        TestSupport.screenshot(privacy, "privacy");
        TestSupport.waitUntil(() -> TestSupport.shown(privacy.findViewById(R.id.activity_privacy_layout), "张三") != null);
        TestSupport.tap(privacy.findViewById(R.id.activity_privacy_toolbar_back));

        // Each call builds a new PrivacyActivity, so the switch and the viewer seen here come from
        // stored state and not from the earlier instance's views.
        PrivacyActivity again = openPrivacy(setting);
        CompoundButton toggle = again.findViewById(R.id.activity_privacy_contact_information_switch);
        TestSupport.waitUntil(() -> toggle.isChecked() && TestSupport.shown(again.findViewById(R.id.activity_privacy_layout), "张三") != null);
        // The count 1 matches the single member ticked in the picker above.
        assertEquals("指定人员可见(1)", ((TextView) again.findViewById(R.id.textView2)).getText().toString());
        TestSupport.tap(again.findViewById(R.id.activity_privacy_toolbar_back));

        // Exiting finishes the settings screen; passing its result to the main screen leads to the
        // login screen.
        TestSupport.tap(setting.findViewById(R.id.activity_setting_exit));
        AccountScreens.returnResult(setting, main);
        LoginActivity login = TestSupport.next(main, LoginActivity.class);
        TestSupport.logIn(login, "13800000002", "password2");
        SettingActivity otherSetting = AccountScreens.openSettings(TestSupport.next(login, MainActivity.class));
        PrivacyActivity other = openPrivacy(otherSetting);
        TestSupport.tap(other.findViewById(R.id.activity_privacy_contact_information_switch));
        settle();
        // The second account's count stays 0 after its own switch is turned on, so the first
        // account's viewer does not carry over.
        assertEquals("指定人员可见(0)", ((TextView) other.findViewById(R.id.textView2)).getText().toString());
        assertNull(TestSupport.shown(other.findViewById(R.id.activity_privacy_layout), "张三"));
        TestSupport.tap(other.findViewById(R.id.activity_privacy_toolbar_back));
        // On reopening, the switch is on again, so the second account's own setting was stored as
        // well.
        CompoundButton otherToggle = openPrivacy(otherSetting).findViewById(R.id.activity_privacy_contact_information_switch);
        TestSupport.waitUntil(otherToggle::isChecked);
    }

    /** Ticks 张三 in the picker's tree: listed at once among the ungrouped, or under 研发部 once it is opened. */
    private static void tickZhangSan(ChooseMembersActivity picker) {
        // Searching from the decor view covers the whole picker window, not just one list.
        View root = picker.getWindow().getDecorView();
        TestSupport.waitUntil(() -> TestSupport.shown(root, "张三") != null || TestSupport.shown(root, "研发部") != null);
        // If the member is not yet listed at the top, the department row is tapped to expand it;
        // rowPart then waits for the member's row.
        if (TestSupport.shown(root, "张三") == null) {
            TestSupport.tap(AccountScreens.rowPart(picker, "研发部", R.id.tree_item_parent_line));
        }
        TestSupport.tap(AccountScreens.rowPart(picker, "张三", R.id.cb_select_check));
    }

    /** Lets the replies to what the screen just sent arrive. */
    private static void settle() {
        // The deadline is fixed on the wall clock: starting at 10000 ms, the wait ends only after
        // 11500 ms, however soon the replies arrive.
        long settled = System.currentTimeMillis() + 1500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > settled);
    }

    /**
     * Used for the first opening and for each reopening; every call taps the same settings entry
     * and returns the new privacy screen.
     */
    private static PrivacyActivity openPrivacy(SettingActivity setting) {
        TestSupport.tap(setting.findViewById(R.id.activity_setting_privacy_container));
        return TestSupport.next(setting, PrivacyActivity.class);
    }

    /** The personal tab hosts personal.html with the bridge, which sees the session and drives the main screen. */
    @Test
    public void personalTabPageTalksToMainScreen() throws Exception {
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_tribe));
        WebView view = main.findViewById(R.id.tribe_webview);
        assertTrue(view.isShown());
        // The tab shows a page bundled in the app's assets, not a remote one.
        assertEquals("file:///android_asset/web/personal.html", shadowOf(view).getLastLoadedUrl());
        JsBridge terminal = (JsBridge) shadowOf(view).getJavascriptInterface("terminal");
        // getOauthInfo returns JSON text; its userId U1002 belongs to the account signed in above.
        assertEquals("U1002", new org.json.JSONObject(terminal.getOauthInfo()).getString("userId"));

        // These bridge calls are made directly, as the page would make them; their effects on the
        // main screen are awaited rather than asserted at once.
        terminal.setStatusbar(1);
        TestSupport.waitUntil(() -> main.findViewById(R.id.activity_main_top_shade).getVisibility() == View.VISIBLE);
        // The popup is read before the call, so the same instance can be watched opening and then
        // closing.
        QuickToolPopup quickTool = ReflectionHelpers.getField(main, "quickToolPopup");
        terminal.showQuickToolDialog("quickToolBack");
        TestSupport.waitUntil(quickTool::isShowing);
        // Jumping to the info page is expected to dismiss the quick tool popup opened just before.
        terminal.jumptoMyInfoPage();
        TestSupport.waitUntil(() -> !quickTool.isShowing());
    }
}
