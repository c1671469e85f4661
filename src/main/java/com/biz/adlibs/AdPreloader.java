package com.biz.adlibs;

import android.app.Activity;

/**
 * Loads an interstitial ahead of the moment it is shown.
 */
public class AdPreloader {

    public static void preload(Activity activity) {
        if (activity != null) {
            InterstitialAds.load(activity);
        }
    }
}
