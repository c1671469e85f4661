// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.data;

import com.biz.adlibs.ChartData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** The data sets of a LineChart. */
public class LineData extends ChartData<ILineDataSet> {
    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
