/*
 * Answers the GeoStrategy question by handing the context to a new GeoRestrictionChecker and
 * returning its isBlockedRegion result unchanged.
 */
package com.biz.adlibs;

import android.content.Context;

/**
 * Blocks only hk and cn.
 */
public class LenientGeoStrategy implements GeoStrategy {
    @Override
    public boolean isAllowed(Context context) {
        return new GeoRestrictionChecker().isBlockedRegion(context);
    }
}
