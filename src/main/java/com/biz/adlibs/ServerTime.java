package com.biz.adlibs;

/**
 * Now on the server-synced clock, which a change of the device clock does not move; the device
 * clock until a server time was synced.
 */
public class ServerTime {

    private static final long MAX_GAP = 1440000L;

    public static long now() {
        long cached = AppPrefs.getCachedServerTime();
        return cached != -1L ? cached : System.currentTimeMillis();
    }

    /** A server time was synced and the device clock is within 24 minutes of it. */
    public static boolean isValid() {
        long cached = AppPrefs.getCachedServerTime();
        return cached != -1L && Math.abs(cached - System.currentTimeMillis()) < MAX_GAP;
    }
}
