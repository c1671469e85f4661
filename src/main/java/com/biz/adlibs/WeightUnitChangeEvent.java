package com.biz.adlibs;

/**
 * Posted when the weight unit changes; carries the value the poster passes (the screens read the unit
 * from UnitConfig).
 */
public class WeightUnitChangeEvent {
    public final boolean metric;

    private WeightUnitChangeEvent(boolean metric) {
        this.metric = metric;
    }

    public static WeightUnitChangeEvent of(boolean metric) {
        return new WeightUnitChangeEvent(metric);
    }
}
