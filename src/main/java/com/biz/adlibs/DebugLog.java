package com.biz.adlibs;

import android.util.Log;

/**
 * Debug messages to logcat.
 */
public class DebugLog {

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
