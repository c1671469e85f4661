package com.biz.adlibs;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * True when an alarm may open the reminder screen itself: from the background that needs the
 * permission to draw over other apps. Otherwise the alarm goes to the receiver, which notifies.
 */
public class AlarmStyleResolver {

    public boolean resolveStyle(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context);
    }
}
