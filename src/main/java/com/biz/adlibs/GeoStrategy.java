package com.biz.adlibs;

import android.content.Context;

/**
 * A rule deciding whether the device's region allows the ads.
 */
public interface GeoStrategy {
    boolean isAllowed(Context context);
}
