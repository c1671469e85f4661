package com.obbetix.base;

import android.util.Log;

/**
 * Debug log of the app: d writes at debug level, p at info level.
 */
public class Logger {
    private static final String TAG = "workout";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void p(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
