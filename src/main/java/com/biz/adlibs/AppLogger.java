package com.biz.adlibs;

import android.util.Log;

/**
 * Debug log of the ad and analytics code.
 */
public class AppLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }
}
