package com.velmemex.ehome.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.SelectCompanyActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.setting.SettingActivity;

import java.time.Duration;

/** Steps the account tests share. */
final class AccountScreens {

    private AccountScreens() {
    }

    /** The settings screen, opened from the main screen's toolbar entry. */
    static SettingActivity openSettings(MainActivity main) {
        TestSupport.tap(main.findViewById(R.id.activity_main_toolbar_my_info));
        return TestSupport.next(main, SettingActivity.class);
    }

    /** 张三 (two systems) signs in from the launcher and picks a system: the first, or the next one on the wheel. */
    static MainActivity signInAsZhangSan(boolean nextSystem) {
        LoginActivity login = TestSupport.openLogin();
        TestSupport.logIn(login, "13800000001", "password1");
        return chooseSystem(TestSupport.next(login, SelectCompanyActivity.class), nextSystem);
    }

    /** Picks a system on the choice screen (turning the wheel by one entry for the next) and confirms. */
    static MainActivity chooseSystem(SelectCompanyActivity select, boolean nextSystem) {
        if (nextSystem) {
            turnWheel(select.findViewById(R.id.activity_select_company_wheel));
        }
        TestSupport.tap(select.findViewById(R.id.activity_select_company_ok));
        return TestSupport.next(select, MainActivity.class);
    }

    /** Drags the wheel up by one entry, as a person turns it with a finger. */
    private static void turnWheel(NumberPicker wheel) {
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        float y = at[1] + wheel.getHeight() / 2f;
        // One entry's height beyond the distance at which a touch starts to scroll.
        float step = (wheel.getHeight() / 3f + ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop()) / 10f;
        View root = wheel.getRootView();
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_MOVE, x, y - i * step, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 1500, MotionEvent.ACTION_UP, x, y - 10 * step, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Hands the result of a screen that finished to the screen that opened it, as the system does. */
    static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        TestSupport.destroyFinished();
    }

    /** The view with the id inside the shown list row that shows the text. */
    static View rowPart(Activity screen, String text, int id) {
        View[] found = new View[1];
        TestSupport.waitUntil(() -> (found[0] = rowPart(screen.getWindow().getDecorView(), text, id)) != null);
        return found[0];
    }

    private static View rowPart(View view, String text, int id) {
        if (view.getParent() instanceof RecyclerView && TestSupport.shown(view, text) != null) return view.findViewById(id);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowPart(((ViewGroup) view).getChildAt(i), text, id);
            if (found != null) return found;
        }
        return null;
    }
}
