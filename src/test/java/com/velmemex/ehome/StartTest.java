package com.velmemex.ehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velmemex.ehome.activity.GuideActivity;
import com.velmemex.ehome.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The app's start: the launcher (guide) asks the stand-in server for an upgrade, finds no stored
 * sign-in and opens the login screen. Also the README's start command: it prints the screen that
 * is shown with its visible texts and saves a screenshot as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensLoginScreen() {
        TestSupport.useLocalServer();
        GuideActivity guide = TestSupport.start(GuideActivity.class);
        LoginActivity login = TestSupport.next(guide, LoginActivity.class);

        List<String> texts = show(login);
        assertTrue(login.findViewById(com.fjxhx.ehome.R.id.activity_login_username).isShown());
        assertTrue(login.findViewById(com.fjxhx.ehome.R.id.activity_login_password).isShown());
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(texts.size() > 0);
    }

    /** Prints the screen and its visible texts, and saves a screenshot under target/. */
    static List<String> show(Activity activity) {
        List<String> texts = TestSupport.screenshot(activity, "start-screen");
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " texts: " + texts);
        return texts;
    }
}
