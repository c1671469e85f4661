package com.biz.adlibs;

import android.content.SharedPreferences;

/**
 * The workout time of one day.
 */
public class DayRecord {
    private final long day;
    private long duration;

    static String key(long day) {
        return "workout_time_" + day;
    }

    DayRecord(long day) {
        this.day = day;
        this.duration = PreferencesHelper.getGlobalPreferences().getLong(key(day), 0L);
    }

    /**
     * Adds ms to the day's total and stores it.
     */
    public synchronized void recordProgress(long ms) {
        SharedPreferences prefs = PreferencesHelper.getGlobalPreferences();
        duration = prefs.getLong(key(day), 0L) + ms;
        prefs.edit().putLong(key(day), duration).commit();
    }

    /** Day number since 1970. */
    public long getDay() {
        return day;
    }

    /** Workout time in ms. */
    public long getDuration() {
        return duration;
    }
}
