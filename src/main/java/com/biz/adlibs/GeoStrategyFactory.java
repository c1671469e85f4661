/*
 * Static factories that return a new strict or lenient geo strategy on each call.
 */
package com.biz.adlibs;

public abstract class GeoStrategyFactory {

    static GeoStrategy createStrictGeoStrategy() {
        return new StrictGeoStrategy();
    }

    static GeoStrategy createLenientGeoStrategy() {
        return new LenientGeoStrategy();
    }

}
