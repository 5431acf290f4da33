package com.velmemex.ehome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.EncyclopediasActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.setting.SettingActivity;
import com.velmemex.ehome.contacts.ui.ContactsFragment;
import com.velmemex.ehome.g.approve.list.ApproveListFragment;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.messagehub.MessageHubFragment;
import com.velmemex.ehome.schedule.main.ScheduleFragment;
import com.velmemex.ehome.ui.newtask.WorkFragment;
import com.velmemex.ehome.view.popup.QuickToolPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The main screen: its tabs, its quick tool and the log-out answer of the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity main;

    @Before
    public void signIn() {
        main = TestSupport.signIn("13800000002", "password2");
    }

    /** The one fragment of the content area that is shown. */
    private Fragment shown() {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.content && !fragment.isHidden()) {
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchFragments() {
        assertTrue(shown() instanceof MessageHubFragment);
        main.findViewById(R.id.main_bottom_item_contact).performClick();
        assertTrue(shown() instanceof ContactsFragment);
        main.findViewById(R.id.main_bottom_item_schedule).performClick();
        assertTrue(shown() instanceof ScheduleFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_schedule_week_back).getVisibility());
        ((ViewGroup) main.findViewById(R.id.main_bottom_layout)).getChildAt(MainActivity.TAB_WORK).performClick();
        assertTrue(shown() instanceof WorkFragment);
        main.findViewById(R.id.main_activity_work_switch_approve).performClick();
        assertTrue(shown() instanceof ApproveListFragment);
        main.findViewById(R.id.main_bottom_item_message).performClick();
        assertTrue(shown() instanceof MessageHubFragment);
        assertEquals(MainActivity.TAB_MESSAGE, main.getCurrentTab());
        // The tabs' requests answer on the main thread: let them land before the next test.
        long end = System.currentTimeMillis() + 3000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Quick tool item -> ViewListenerManager -> MainActivity.actionViewModel opens its screen. */
    @Test
    public void quickToolOpensEncyclopedia() {
        main.findViewById(R.id.activity_main_toolbar_quick_tool).performClick();
        QuickToolPopup quickTool = ReflectionHelpers.getField(main, "quickToolPopup");
        assertTrue(quickTool.isShowing());
        View content = quickTool.popupWindow.getContentView();
        View[] item = new View[1];
        TestSupport.waitUntil(() -> {
            content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            content.layout(0, 0, 720, 1280);
            return (item[0] = find(content, "智慧百科")) != null;
        });
        View click = item[0];
        while (!click.hasOnClickListeners()) click = (View) click.getParent();
        click.performClick();

        assertFalse(quickTool.isShowing());
        assertEquals(EncyclopediasActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Settings' log-out answer clears the tokens and returns to the login screen with the account. */
    @Test
    public void logOutReturnsToLogin() {
        main.findViewById(R.id.activity_main_toolbar_my_info).performClick();
        Intent settingIntent = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = TestSupport.start(SettingActivity.class, settingIntent);
        setting.findViewById(R.id.activity_setting_exit).performClick();
        shadowOf(main).receiveResult(settingIntent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());

        LoginActivity login = TestSupport.next(main, LoginActivity.class);
        assertTrue(main.isDestroyed());
        assertEquals("", SystemSp.instance().getSystemInfo().getAccessToken());
        assertEquals("13800000002", ((EditText) login.findViewById(R.id.activity_login_username)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
    }
}
