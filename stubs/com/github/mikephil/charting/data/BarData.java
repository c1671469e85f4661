// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.data;

import com.biz.adlibs.ChartData;

/** The data sets of a BarChart and the bar width in x units. */
public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
