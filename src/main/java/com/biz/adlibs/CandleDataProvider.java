/*
 * Extends the MPAndroidChart bar/line/scatter/candle/bubble provider contract with access to
 * candle chart data.
 */
package com.biz.adlibs;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

public interface CandleDataProvider extends BarLineScatterCandleBubbleDataProvider {
    CandleData getCandleData();
}
