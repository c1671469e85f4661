// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Entries drawn as bars. */
public class BarDataSet extends BaseDataSet<BarEntry> {
    public BarDataSet(List<? extends BarEntry> values, String label) {
        super(new ArrayList<BarEntry>(values), label);
    }
}
