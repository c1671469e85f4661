package com.biz.adlibs;

/**
 * A weight in kg recorded on a day (days since 1970, see TimeUtil.dayFrom1970).
 */
public class WeightRecord {
    private final float weight;
    private final long date;

    public WeightRecord(float weight, long date) {
        this.weight = weight;
        this.date = date;
    }

    public float getWeight() {
        return weight;
    }

    public long getDate() {
        return date;
    }
}
