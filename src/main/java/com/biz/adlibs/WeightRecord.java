package com.biz.adlibs;

/**
 * One row of weight_record: a weight in kg on a day (days since the epoch).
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
