/*
 * Keeps one lazily created shared instance for reading the device brand and model from Build, and
 * offers a static vibrate that goes through the activity's vibrator service.
 */
package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

/** Device brand and model, and vibration. */
public class DeviceUtil {

    private static DeviceUtil instance;

    private DeviceUtil() {
    }

    /**
     * Synchronized so that two threads racing on the first call cannot each create an instance;
     * the context argument is not used.
     */
    public static synchronized DeviceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUtil();
        }
        return instance;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public static void vibrate(Activity activity, long millis) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService can return null when there is no vibrator service, so the call is
        // skipped then.
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }
}
