/*
 * Robolectric tests that drive the settings, feedback and cloud-sync screens from a signed-in main
 * screen, using the AccountScreens and TestSupport helpers. Results are checked through SystemSp's
 * stored system info, on-screen texts and the latest toast. Each test signs in first. Screens
 * opened for a result are followed by AccountScreens.returnResult before the next screen is
 * fetched, so the main screen can react to what settings returned.
 */
package com.velmemex.ehome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.SelectCompanyActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.setting.CloudSyncActivity;
import com.velmemex.ehome.activity.setting.FeedbackActivity;
import com.velmemex.ehome.activity.setting.SettingActivity;
import com.velmemex.ehome.manager.SystemSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Settings (change organisation, log out, cloud sync) and feedback, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /** 张三's settings show him and offer the change of organisation, which opens the main screen on the other system. */
    @Test
    public void changeOrganisation() {
        MainActivity main = AccountScreens.signInAsZhangSan(false);
        // Checking the starting system here makes the S200 check at the end show a real switch,
        // not a value that was already set.
        assertEquals("S100", SystemSp.instance().getSystemInfo().getSysId());
        SettingActivity setting = AccountScreens.openSettings(main);
        View changeOrg = setting.findViewById(R.id.activity_setting_change_org_container);
        // The user name is bound after the screen opens, so a screenshot taken earlier could miss
        // "张三".
        TestSupport.waitUntil(() -> changeOrg.isShown()
                && "张三".equals(((TextView) setting.findViewById(R.id.activity_setting_user_name)).getText().toString()));
        List<String> texts = TestSupport.screenshot(setting, "settings");
        // Passing texts.toString() as the message prints every text seen on the screen when an
        // expected label is absent.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("张三", "隐私", "切换组织", "意见反馈", "关于", "退出")));

        TestSupport.tap(changeOrg);
        // Tapping the row only finishes settings with a result; the main screen opens the company
        // picker once that result is handed back.
        AccountScreens.returnResult(setting, main);
        AccountScreens.chooseSystem(TestSupport.next(main, SelectCompanyActivity.class), true);
        // Choosing in the picker must have replaced the stored system info, so the system id moves
        // from S100 to S200.
        assertEquals("S200", SystemSp.instance().getSystemInfo().getSysId());
    }

    /** Log out from settings: the login screen opens with the account filled in, the tokens are gone. */
    @Test
    public void logOut() {
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        SettingActivity setting = AccountScreens.openSettings(main);
        TestSupport.tap(setting.findViewById(R.id.activity_setting_exit));
        // The exit result reaches the main screen here, and only then does it start LoginActivity
        // for TestSupport.next to find.
        AccountScreens.returnResult(setting, main);
        LoginActivity login = TestSupport.next(main, LoginActivity.class);
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.activity_login_username)).getText().toString());
        // An empty refresh token shows that logging out cleared the stored tokens.
        assertEquals("", SystemSp.instance().getSystemInfo().getRefreshToken());
    }

    /** Empty feedback is refused on the screen; typed feedback is sent and the screen closes on the reply. */
    @Test
    public void sendFeedback() {
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        SettingActivity setting = AccountScreens.openSettings(main);
        TestSupport.tap(setting.findViewById(R.id.activity_setting_feedback_container));
        FeedbackActivity feedback = TestSupport.next(setting, FeedbackActivity.class);
        List<String> texts = TestSupport.screenshot(feedback, "feedback");
        assertTrue(texts.toString(), texts.contains("[请输入您的意见]") && texts.contains("提交"));
        View commit = feedback.findViewById(R.id.activity_feedback_commit);
        TestSupport.tap(commit);
        // The toast is checked right after the tap, with no wait, so the empty text is refused on
        // the screen itself.
        assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast());

        TestSupport.type(feedback.findViewById(R.id.activity_feedback_content_feedback), "通讯录加载太慢");
        TestSupport.tap(commit);
        // The reply to the sent feedback arrives asynchronously, so the test waits for the screen
        // to finish rather than asserting at once.
        TestSupport.waitUntil(feedback::isFinishing);
    }

    /** Cloud sync from the drawer drops the local organisation cache and forgets the stored sync version. */
    @Test
    public void cloudSyncFromDrawer() {
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        // Seeding "1" lets the assertion at the end prove that the sync cleared the version to an
        // empty string.
        SystemSp.instance().setSyncVersion("1");
        DrawerLayout drawer = TestSupport.find(main.getWindow().getDecorView(), DrawerLayout.class);
        // Opening the drawer without animation lays out the menu item at once, so it can be tapped
        // straight away.
        drawer.openDrawer(GravityCompat.START, false);
        TestSupport.tap(main.findViewById(R.id.draw_menu_cloud_sync));
        CloudSyncActivity sync = TestSupport.next(main, CloudSyncActivity.class);
        assertTrue(TestSupport.screenshot(sync, "cloud-sync").contains("同步数据"));
        TestSupport.tap(sync.findViewById(R.id.activity_cloud_sync_data));
        assertEquals("云同步成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SystemSp.instance().getSystemInfo().getSyncVersion());
    }
}
