package com.biz.adlibs;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Starts the ads for an activity: keeps it for the interstitials shown on back and loads the
 * first interstitial, unless ads are blocked.
 */
public class AdInitializer {

    private static WeakReference<Activity> activityRef = new WeakReference<>(null);

    public static void initialize(Activity activity) {
        activityRef = new WeakReference<>(activity);
        AdPreloader.preload(activity);
    }

    static Activity getActivity() {
        return activityRef.get();
    }
}
