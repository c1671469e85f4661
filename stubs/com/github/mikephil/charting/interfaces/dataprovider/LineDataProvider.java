// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/** A chart that holds line data. */
public interface LineDataProvider {
    LineData getLineData();
}
