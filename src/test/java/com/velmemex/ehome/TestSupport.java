package com.velmemex.ehome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.GuideActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.main.MainActivity;

import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.common.http.HttpApiManager;

import com.then.manager.core.IManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.server.StandInServer;

/** What the tests share: the stand-in server and waiting for the app's replies. */
public final class TestSupport {

    private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<>();

    private TestSupport() {
    }

    /**
     * Starts the stand-in server and points the app at it with the developer server switch
     * (5 = local). The user has granted the permissions the app asks for.
     */
    public static void useLocalServer() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        forgetEarlierTests(app);
        StandInServer.start();
        SystemSp.instance().setSwitchService(5);
        HttpApiManager.setServiceSide(5);
    }

    /**
     * EventBus is a static singleton that outlives each test's application: screens of earlier
     * tests would still answer this test's replies. Only this application and its managers stay.
     */
    private static void forgetEarlierTests(Application app) {
        CONTROLLERS.clear();
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            Map<?, ?> subscribers = (Map<?, ?>) field.get(EventBus.getDefault());
            for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
                if (subscriber != app && !(subscriber instanceof IManager)) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
            // A test that ended with main-thread deliveries still queued leaves the poster marked
            // busy, and it would never deliver to the main thread again.
            Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Object mainPoster = poster.get(EventBus.getDefault());
            Field active = mainPoster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            active.set(mainPoster, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in from the launcher with an account of the stand-in's seed; returns the main screen. */
    public static MainActivity signIn(String account, String password) {
        LoginActivity login = openLogin();
        logIn(login, account, password);
        return next(login, MainActivity.class);
    }

    /** Opens the login screen from the launcher, with the app pointed at the stand-in. */
    public static LoginActivity openLogin() {
        useLocalServer();
        return next(start(GuideActivity.class), LoginActivity.class);
    }

    /** Types the account and the password on the login screen and taps 登录. */
    public static void logIn(LoginActivity login, String account, String password) {
        type(login.findViewById(R.id.activity_login_username), account);
        type(login.findViewById(R.id.activity_login_password), password);
        tap(login.findViewById(R.id.activity_login_tologin));
    }

    /** Opens a screen as the system would: created, started and resumed. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        CONTROLLERS.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /**
     * Waits for the activity to start another screen and opens it. Screens that finished meanwhile
     * are destroyed first, as the system does, so they stop answering replies.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        destroyFinished();
        return start(expected, started[0]);
    }

    /** Destroys the screens that called finish(). */
    public static void destroyFinished() {
        for (ActivityController<?> controller : new ArrayList<>(CONTROLLERS)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                CONTROLLERS.remove(controller);
            }
        }
    }

    /**
     * Taps the view as a person would on the tests' 720x1280 screen: scrolls it into view, checks
     * that it is shown, has a size and lies in its window, and that no other view takes a touch at
     * its centre, then touches it there (down, up) and runs what the touch posted.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect visible = new Rect();
        String name = describe(view);
        if (!view.isShown()) throw new AssertionError("not shown: " + name);
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("no size (" + view.getWidth() + "x" + view.getHeight() + "): " + name);
        }
        View root = view.getRootView();
        if (root.getWidth() > 720 || root.getHeight() > 1280 || !view.getGlobalVisibleRect(visible)) {
            throw new AssertionError("outside the window: " + name);
        }
        int x = visible.centerX();
        int y = visible.centerY();
        View taker = taker(root, x, y);
        if (taker != null && !isWithin(taker, view) && !isWithin(view, taker)) {
            throw new AssertionError("covered by " + describe(taker) + ": " + name);
        }
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Drags a finger leftwards across the row (down near its right edge, moves, up), as a person
     * swipes a row open to show its menu; the window is drawn each frame while the row settles.
     */
    public static void swipeLeft(View row) {
        shadowOf(Looper.getMainLooper()).idle();
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect rect = new Rect();
        if (!row.isShown() || !row.getGlobalVisibleRect(rect)) throw new AssertionError("not shown: " + describe(row));
        View root = row.getRootView();
        long time = SystemClock.uptimeMillis();
        int y = rect.centerY();
        int step = (rect.width() - 20 - rect.width() / 5) / 10;
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i * 16, action, rect.right - 20 - Math.min(i, 10) * step, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            draw(root);
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            draw(root);
        }
    }

    private static void draw(View root) {
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** Types into a field that a person can see and touch. */
    public static void type(View field, String text) {
        tap(field);
        ((EditText) field).setText(text);
    }

    /**
     * The view that would take a touch at (x, y) of the root's coordinates: the top-most one that
     * is clickable or has a touch listener (the touch passes through other views).
     */
    private static View taker(View view, int x, int y) {
        Rect rect = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = taker(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        boolean touchListener = listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null;
        return view.isClickable() || view.isLongClickable() || touchListener ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) return true;
        }
        return false;
    }

    private static String describe(View view) {
        String id = view.getId() == View.NO_ID ? "no id" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " (" + id + ")";
    }

    /** Saves a screenshot of the activity's window as target/NAME.png and returns its visible texts. */
    public static List<String> screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (hint != null && hint.length() > 0) texts.add("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /** The first view of the type in the tree under view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown text view in the tree under view whose text contains the text, or null. */
    public static View shown(View view, String text) {
        return shownText(view, candidate -> candidate.contains(text));
    }

    /** The first shown text view in the tree under view whose whole text is the text, or null. */
    public static View exact(View view, String text) {
        return shownText(view, text::equals);
    }

    private static View shownText(View view, Predicate<String> match) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && match.test(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether a text view in the tree under view contains the text. */
    public static boolean containsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
