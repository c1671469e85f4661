// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.interfaces.dataprovider;

/** A chart with x and y axes. */
public interface BarLineScatterCandleBubbleDataProvider {
}
