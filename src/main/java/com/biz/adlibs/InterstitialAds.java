package com.biz.adlibs;

import android.app.Activity;

/**
 * The interstitial shown on leaving a screen. Shown only when one has loaded and ads are not
 * blocked; the ad SDK stand-ins never load one.
 */
public class InterstitialAds {

    private static boolean loaded;

    public static boolean isReady() {
        return loaded && !AdPolicy.isAdBlocked();
    }

    public static void show(Activity activity) {
        if (isReady()) {
            loaded = false;
        }
    }

    public static void showOnBack() {
        show(null);
    }

    public static void showOnBackPressed() {
        show(null);
    }
}
