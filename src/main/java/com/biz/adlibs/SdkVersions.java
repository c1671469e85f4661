/*
 * Static checks that report whether the device's Android API level is at least Oreo, or at least
 * KitKat.
 */
package com.biz.adlibs;

import android.os.Build;

public class SdkVersions {

    public static boolean isOreoOrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        return false;
    }

    public static boolean isKitKatOrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        }
        return false;
    }
}
