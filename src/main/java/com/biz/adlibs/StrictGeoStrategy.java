package com.biz.adlibs;

import android.content.Context;

/**
 * Allows only a known country outside hk, cn and sg.
 */
public class StrictGeoStrategy implements GeoStrategy {
    @Override
    public boolean isAllowed(Context context) {
        return new GeoRestrictionChecker().isRestricted(context);
    }
}
