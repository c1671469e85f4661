// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.data;

/** One bar: x position and height y. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
