// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/** A data set drawn as a line with an optional fill below it. */
public interface ILineRadarDataSet<T extends Entry> extends IDataSet<T> {
    int getFillColor();

    Drawable getFillDrawable();

    int getFillAlpha();

    float getLineWidth();

    boolean isDrawFilled();
}
