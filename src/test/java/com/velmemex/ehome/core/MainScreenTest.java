package com.velmemex.ehome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.EncyclopediasActivity;
import com.velmemex.ehome.activity.JsBridge;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.code.MyBusinessCardActivity;
import com.velmemex.ehome.contacts.ui.ContactsFragment;
import com.velmemex.ehome.approve.list.ApproveListFragment;
import com.velmemex.ehome.messagehub.MessageHubFragment;
import com.velmemex.ehome.schedule.main.ScheduleFragment;
import com.velmemex.ehome.ui.newtask.WorkFragment;
import com.velmemex.ehome.ui.tribe.TribeFragment;
import com.velmemex.ehome.view.popup.QuickToolPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** The main screen: its tabs, its quick tool and its centre icon, all by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** The five labelled tabs show side by side; tapping each shows its page. */
    @Test
    public void tabsSwitchFragments() {
        List<String> texts = TestSupport.screenshot(main, "main-screen");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("消息", "通讯录", "工作", "日程", "我的")));
        assertTrue(shown() instanceof MessageHubFragment);
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_contact));
        assertTrue(shown() instanceof ContactsFragment);
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_schedule));
        assertTrue(shown() instanceof ScheduleFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_schedule_week_back).getVisibility());
        TestSupport.tap(((ViewGroup) main.findViewById(R.id.main_bottom_layout)).getChildAt(MainActivity.TAB_WORK));
        assertTrue(shown() instanceof WorkFragment);
        TestSupport.tap(main.findViewById(R.id.main_activity_work_switch_approve));
        assertTrue(shown() instanceof ApproveListFragment);
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_tribe));
        assertTrue(shown() instanceof TribeFragment);
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_message));
        assertTrue(shown() instanceof MessageHubFragment);
        assertEquals(MainActivity.TAB_MESSAGE, main.getCurrentTab());
        // The tabs' requests answer on the main thread: let them land before the next test.
        long end = System.currentTimeMillis() + 3000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Quick tool item -> ViewListenerManager -> MainActivity.actionViewModel opens its screen. */
    @Test
    public void quickToolOpensEncyclopedia() {
        TestSupport.tap(main.findViewById(R.id.activity_main_toolbar_quick_tool));
        QuickToolPopup quickTool = ReflectionHelpers.getField(main, "quickToolPopup");
        assertTrue(quickTool.isShowing());
        View content = quickTool.popupWindow.getContentView();
        View[] item = new View[1];
        TestSupport.waitUntil(() -> (item[0] = TestSupport.shown(content, "智慧百科")) != null);
        TestSupport.tap(item[0]);

        assertFalse(quickTool.isShowing());
        assertEquals(EncyclopediasActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** On the 我的 tab the page's 快捷工具 opens the quick tool; back closes it and the tab stays. */
    @Test
    public void backClosesQuickToolOnPersonalTab() {
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_tribe));
        WebView page = TestSupport.find(shown().getView(), WebView.class);
        TestSupport.waitUntil(() -> shadowOf(page).getJavascriptInterface("terminal") != null);
        // The page's scripts don't run here: its 快捷工具 button's call is made as the page makes it.
        ((JsBridge) shadowOf(page).getJavascriptInterface("terminal")).showQuickToolDialog("quickToolBack");
        QuickToolPopup quickTool = ReflectionHelpers.getField(main, "quickToolPopup");
        TestSupport.waitUntil(quickTool::isShowing);
        main.onBackPressed();
        assertFalse(quickTool.isShowing());
        assertFalse(main.isFinishing());
        assertTrue(TestSupport.screenshot(main, "main-tribe-after-back").contains("我的"));
        assertTrue(shown() instanceof TribeFragment);
    }

    /** The bottom bar's centre icon shows the clock; its lower half opens my cards (码袋). */
    @Test
    public void centreIconShowsClockThatOpensMyCards() {
        TestSupport.tap(main.findViewById(R.id.activity_main_app));
        DialogFragment clock = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("clock");
        View image = clock.getDialog().findViewById(R.id.clock_img);
        TestSupport.tap(image);
        TestSupport.next(main, MyBusinessCardActivity.class);
    }

    /** One tap on the clock opens my cards once, not once for each touch event. */
    @Test
    public void clockTapOpensMyCardsOnce() {
        TestSupport.tap(main.findViewById(R.id.activity_main_app));
        DialogFragment clock = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("clock");
        TestSupport.tap(clock.getDialog().findViewById(R.id.clock_img));
        assertEquals(MyBusinessCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
