/*
 * Computes a float score for a line data set, given a line data provider.
 */
package com.biz.adlibs;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface ScoreFunction {
    float score(ILineDataSet scoreInput, LineDataProvider scoreReference);
}
