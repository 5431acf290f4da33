package com.velmemex.ehome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.common.http.HttpApiManager;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** What the tests share: the stand-in server and waiting for the app's replies. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in server and points the app at it with the developer server switch (5 = local). */
    public static void useLocalServer() {
        StandInServer.start();
        SystemSp.instance().setSwitchService(5);
        HttpApiManager.setServiceSide(5);
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another screen and opens it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }
}
