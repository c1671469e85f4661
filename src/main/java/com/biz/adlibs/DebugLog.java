package com.biz.adlibs;

import com.obbetix.base.Logger;

/**
 * Debug messages to logcat.
 */
public class DebugLog {

    public static void log(String message) {
        Logger.d(message);
    }
}
