package com.biz.adlibs;

import android.content.Context;

/**
 * Install age check: active once three days have passed since the first start, measured on the
 * server-synced clock.
 */
public class PassThreeDaysChecker {

    private static final long THREE_DAYS = 3 * 86400000L;

    public boolean isActive(Context context) {
        long first = AppPrefs.getInstance().getFirstStartTime();
        return first > 0 && ServerTime.now() - first >= THREE_DAYS;
    }
}
