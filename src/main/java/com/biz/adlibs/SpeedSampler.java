package com.biz.adlibs;

import android.os.SystemClock;

/**
 * Times the step events between two saves.
 */
public class SpeedSampler {
    private long firstMillis = -1;
    private long lastMillis;

    public void recordSteps(int steps) {
        long now = SystemClock.elapsedRealtime();
        if (firstMillis < 0) {
            firstMillis = now;
        }
        lastMillis = now;
    }

    /**
     * Time from the first to the last step event since the previous call (0 without events), and
     * starts a new interval.
     */
    public long getIntervalMillis() {
        long interval = firstMillis < 0 ? 0 : lastMillis - firstMillis;
        firstMillis = -1;
        return interval;
    }
}
