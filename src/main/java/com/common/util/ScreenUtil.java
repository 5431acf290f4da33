/*
 * Passes screen-size queries on to ScreenUtils, and turns a brightness level into the window's 0
 * to 1 screenBrightness fraction.
 */
package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.i.a.ScreenUtils;

/** Screen size, and the brightness of one activity's window (0-255). */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Clamps first, then scales: 300 becomes 255 and gives 1.0, -5 becomes 0 and gives 0.0,
        // and 128 gives about 0.502.
        params.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        // The attributes have to be set back on the window for the new brightness to take effect.
        activity.getWindow().setAttributes(params);
    }
}
