package com.obbetix.base;

import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Local calendar day of the given time as days since 1970-01-01, so that a day starts at the
     * device's midnight and day * DAY_MILLIS - offset is that midnight.
     */
    public static long dayFrom1970(long millis) {
        long local = millis + TimeZone.getDefault().getOffset(millis);
        return Math.floorDiv(local, DAY_MILLIS);
    }

    /**
     * A duration as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String getMillisToTimeStr(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
