package com.biz.adlibs;

/**
 * Steps of one day (days since 1970). The distance field holds the active time of that day in ms.
 */
public class StepRecord {
    private final long date;
    private final int steps;
    private final long distance;

    public StepRecord(long date, int steps, long distance) {
        this.date = date;
        this.steps = steps;
        this.distance = distance;
    }

    public long getDate() {
        return date;
    }

    public int getSteps() {
        return steps;
    }

    public long getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "StepRecord{date=" + date + ", steps=" + steps + ", distance=" + distance + "}";
    }
}
