package com.velmemex.ehome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.GuideActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.developer.SwitchServiceActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.model.db.UserInfoDb;
import com.velmemex.ehome.util.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** From the launcher to the main screen with an account of the stand-in server's seed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    /** One system -> main screen; tokens in system.ini, the user in the local database. */
    @Test
    public void loginWithOneSystemOpensMainScreen() {
        LoginActivity login = TestSupport.openLogin();
        TestSupport.logIn(login, "13800000002", "password2");
        // The user's row is saved by the login screen, which the next screen's start may already have
        // finished; a device destroys it only after drawing the next screen, so it waits here.
        TestSupport.waitUntil(() -> DbHelper.queryById("U1002", UserInfoDb.class) != null);
        TestSupport.next(login, MainActivity.class);
        SystemSp.SystemInfo info = SystemSp.instance().getSystemInfo();
        assertEquals("U1002", info.getUserId());
        assertEquals("S100", info.getSysId());
        assertTrue(info.getAccessToken().length() >= 16);
        assertEquals("13800000002", DbHelper.queryById("U1002", UserInfoDb.class).getPhone());
    }

    /** Refusals: an empty or short password before any request, a wrong one by the server. */
    @Test
    public void badPasswordsAreRefused() {
        LoginActivity login = TestSupport.openLogin();
        List<String> texts = TestSupport.screenshot(login, "login");
        assertTrue(texts.toString(), texts.contains("[账号]") && texts.contains("[密码]") && texts.contains("登录"));
        TestSupport.type(login.findViewById(R.id.activity_login_username), "13800000001");
        TestSupport.tap(login.findViewById(R.id.activity_login_tologin));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.type(login.findViewById(R.id.activity_login_password), "short");
        TestSupport.tap(login.findViewById(R.id.activity_login_tologin));
        assertEquals("密码不能小于8位数", ShadowToast.getTextOfLatestToast());

        TestSupport.type(login.findViewById(R.id.activity_login_password), "wrongpass1");
        TestSupport.tap(login.findViewById(R.id.activity_login_tologin));
        TestSupport.waitUntil(() -> "登录失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SystemSp.instance().getSystemInfo().getUserId());
    }

    /** The eye beside the password shows what was typed; a second tap hides it again. */
    @Test
    public void eyeShowsThenHidesPassword() {
        LoginActivity login = TestSupport.openLogin();
        EditText password = login.findViewById(R.id.activity_login_password);
        TestSupport.type(password, "password1");
        TestSupport.tap(login.findViewById(R.id.activity_login_pwd_eye));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        TestSupport.tap(login.findViewById(R.id.activity_login_pwd_eye));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** Several systems -> the second one on the wheel -> main; the next start signs in with the stored refresh token. */
    @Test
    public void chooseCompanyThenSignInAutomatically() {
        AccountScreens.signInAsZhangSan(true);
        assertEquals("S200", SystemSp.instance().getSystemInfo().getSysId());

        String oldToken = SystemSp.instance().getSystemInfo().getAccessToken();
        TestSupport.next(TestSupport.start(GuideActivity.class), MainActivity.class);
        assertNotEquals(oldToken, SystemSp.instance().getSystemInfo().getAccessToken());
        assertEquals("U1001", SystemSp.instance().getSystemInfo().getUserId());
        assertEquals("S200", SystemSp.instance().getSystemInfo().getSysId());
    }

    /**
     * Choosing "local" stores switchService 5 after clearing system.ini and returns 42. Its
     * opener (five taps on the login header) answers only in the court skin, which this build never
     * sets, so the screen is opened directly.
     */
    @Test
    public void switchToLocalServer() {
        SystemSp.instance().setUserId("U1");
        SwitchServiceActivity activity = TestSupport.start(SwitchServiceActivity.class);
        TestSupport.tap(activity.findViewById(R.id.activity_switch_service_btn_local_service_side));
        TestSupport.tap(activity.findViewById(R.id.activity_switch_service_btn_confirm));

        assertTrue(activity.isFinishing());
        assertEquals(42, shadowOf(activity).getResultCode());
        assertEquals(5, SystemSp.instance().getSystemInfo().getSwitchService());
        assertNull(SystemSp.instance().getSystemInfo().getUserId());
    }
}
