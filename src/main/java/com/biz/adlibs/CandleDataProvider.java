package com.biz.adlibs;

/**
 * Adds access to candle data on top of CandleSource.
 */
public interface CandleDataProvider extends CandleSource {
    CandleData getCandleData();
}
