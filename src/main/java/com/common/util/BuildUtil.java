package com.common.util;

import android.os.Build;

/** The SDK level the app runs on. */
public class BuildUtil {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
