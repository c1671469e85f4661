// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.data;

/** Candle data; no chart of this app draws candles. */
public class CandleData {
}
