// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.highlight;

/** A from..to span of values, as one segment of a stacked bar. */
public final class Range {
    public final float from;
    public final float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
