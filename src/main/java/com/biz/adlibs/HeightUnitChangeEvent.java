package com.biz.adlibs;

/**
 * Posted when the height unit changes; carries the value the poster passes (the screens read the unit
 * from UnitConfig).
 */
public class HeightUnitChangeEvent {
    public final boolean metric;

    private HeightUnitChangeEvent(boolean metric) {
        this.metric = metric;
    }

    public static HeightUnitChangeEvent of(boolean metric) {
        return new HeightUnitChangeEvent(metric);
    }
}
