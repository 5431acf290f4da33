package com.velmemex.ehome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.GuideActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.developer.SwitchServiceActivity;
import com.velmemex.ehome.activity.setting.FeedbackActivity;
import com.velmemex.ehome.activity.setting.SettingActivity;
import com.velmemex.ehome.manager.SystemSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs A5-A7: server switch, settings (change organisation, log out) and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Signs in through the guide and login screens and waits until the main screen is started. */
    private static void signIn(String account, String password) {
        TestSupport.useLocalServer();
        GuideActivity guide = TestSupport.start(GuideActivity.class);
        LoginActivity login = TestSupport.next(guide, LoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_login_username)).setText(account);
        ((EditText) login.findViewById(R.id.activity_login_password)).setText(password);
        login.findViewById(R.id.activity_login_tologin).performClick();
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    /** A5: choosing "local" stores switchService 5 after clearing system.ini and returns 42. */
    @Test
    public void switchToLocalServer() {
        SystemSp.instance().setUserId("u1");
        SwitchServiceActivity activity = TestSupport.start(SwitchServiceActivity.class);
        activity.findViewById(R.id.activity_switch_service_btn_local_service_side).performClick();
        activity.findViewById(R.id.activity_switch_service_btn_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(42, shadowOf(activity).getResultCode());
        assertEquals(5, SystemSp.instance().getSystemInfo().getSwitchService());
        assertNull(SystemSp.instance().getSystemInfo().getUserId());
    }

    /** A6: the profile header shows the user; change organisation hands back both systems, log out 1. */
    @Test
    public void settingsChangeOrganisationAndLogOut() {
        signIn("13800000001", "password1");
        SettingActivity setting = TestSupport.start(SettingActivity.class);
        TestSupport.waitUntil(() -> "张三".equals(((TextView) setting.findViewById(R.id.activity_setting_user_name)).getText().toString())
                && ReflectionHelpers.getField(setting, "sysList") != null);
        View changeOrg = setting.findViewById(R.id.activity_setting_change_org_container);
        assertEquals(View.VISIBLE, changeOrg.getVisibility());
        changeOrg.performClick();
        Intent result = shadowOf(setting).getResultIntent();
        assertEquals(2, result.getIntExtra("INTENT_KEY_EXIT", 0));
        assertEquals(2, result.getParcelableArrayListExtra("INTENT_KEY_SYSES").size());

        SettingActivity again = TestSupport.start(SettingActivity.class);
        again.findViewById(R.id.activity_setting_exit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(1, shadowOf(again).getResultIntent().getIntExtra("INTENT_KEY_EXIT", 0));
    }

    /** A7: empty feedback is refused on the screen; typed feedback is sent and the screen closes on the reply. */
    @Test
    public void sendFeedback() {
        signIn("13800000002", "password2");
        FeedbackActivity feedback = TestSupport.start(FeedbackActivity.class);
        View commit = feedback.findViewById(R.id.activity_feedback_commit);
        commit.performClick();
        assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.activity_feedback_content_feedback)).setText("通讯录加载太慢");
        commit.performClick();
        TestSupport.waitUntil(feedback::isFinishing);
    }
}
