package com.velmemex.ehome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.GuideActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.SelectCompanyActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.model.db.UserInfoDb;
import com.velmemex.ehome.util.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs A1-A3: from the launcher to the main screen with an account of the stand-in server's seed. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    @Before
    public void openLoginScreen() {
        TestSupport.useLocalServer();
        GuideActivity guide = TestSupport.start(GuideActivity.class);
        login = TestSupport.next(guide, LoginActivity.class);
    }

    private void signIn(String account, String password) {
        ((EditText) login.findViewById(R.id.activity_login_username)).setText(account);
        ((EditText) login.findViewById(R.id.activity_login_password)).setText(password);
        login.findViewById(R.id.activity_login_tologin).performClick();
    }

    /** A2: one system -> main screen; tokens in system.ini, the user in the local database. */
    @Test
    public void loginWithOneSystemOpensMainScreen() {
        signIn("13800000002", "password2");
        TestSupport.next(login, MainActivity.class);

        SystemSp.SystemInfo info = SystemSp.instance().getSystemInfo();
        assertEquals("U1002", info.getUserId());
        assertEquals("S100", info.getSysId());
        assertTrue(info.getAccessToken().length() >= 16);
        TestSupport.waitUntil(() -> DbHelper.queryById("U1002", UserInfoDb.class) != null);
        assertEquals("13800000002", DbHelper.queryById("U1002", UserInfoDb.class).getPhone());
    }

    /** A2 errors: a wrong password is refused by the server, a short one before any request. */
    @Test
    public void badPasswordsShowToastAndStay() {
        signIn("13800000001", "short");
        assertEquals("密码不能小于8位数", ShadowToast.getTextOfLatestToast());

        signIn("13800000001", "wrongpass1");
        TestSupport.waitUntil(() -> "登录失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SystemSp.instance().getSystemInfo().getUserId());
    }

    /** A3 then A1: several systems -> pick one -> main; the next start signs in with the stored refresh token. */
    @Test
    public void chooseCompanyThenSignInAutomatically() {
        signIn("13800000001", "password1");
        SelectCompanyActivity select = TestSupport.next(login, SelectCompanyActivity.class);
        select.findViewById(R.id.activity_select_company_ok).performClick();
        TestSupport.next(select, MainActivity.class);
        String sysId = SystemSp.instance().getSystemInfo().getSysId();
        assertTrue("S100".equals(sysId) || "S200".equals(sysId));

        String oldToken = SystemSp.instance().getSystemInfo().getAccessToken();
        GuideActivity guide = TestSupport.start(GuideActivity.class);
        TestSupport.next(guide, MainActivity.class);
        assertNotEquals(oldToken, SystemSp.instance().getSystemInfo().getAccessToken());
        assertEquals("U1001", SystemSp.instance().getSystemInfo().getUserId());
    }
}
