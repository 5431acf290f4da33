package com.logging.core;

import android.util.Log;

/**
 * The app's debug logger: every message goes to logcat under a tag (default "ehome").
 * All former logger names (com.common.log, com.log.*, com.logger.core, com.util.log, ...) point here.
 */
public class Logger {

    private static final String TAG = "ehome";

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logWithTag(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void print(Object message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void logObject(Object object) {
        Log.d(TAG, String.valueOf(object));
    }
}
