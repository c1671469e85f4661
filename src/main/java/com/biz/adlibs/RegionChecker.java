package com.biz.adlibs;

import android.content.Context;

/**
 * A region check of the ad policy; true when the device's region is allowed.
 */
public interface RegionChecker {
    boolean isRestricted(Context context);
}
