package com.biz.adlibs;

/**
 * Posted when the distance unit changes; carries the value the poster passes (the screens read the unit
 * from UnitConfig).
 */
public class DistanceUnitChangeEvent {
    public final boolean metric;

    private DistanceUnitChangeEvent(boolean metric) {
        this.metric = metric;
    }

    public static DistanceUnitChangeEvent of(boolean metric) {
        return new DistanceUnitChangeEvent(metric);
    }
}
