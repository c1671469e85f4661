/*
 * Keeps one static AnyThink interstitial. load creates it on first use, with the placement id read
 * through WorkGate, and asks it to load; isReady and show also require that ads are not blocked.
 * The listener drops the instance when loading fails or the ad closes, so the next load builds a
 * new one.
 */
package com.biz.adlibs;

import android.app.Activity;
import android.content.Context;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.dorrovia.yuandu.gameutils.WorkGate;

/**
 * The interstitial of the app, loaded through the AnyThink SDK with the placement id kept in the
 * remote config, shown when one has loaded and ads are not blocked.
 */
public class InterstitialAds {

    private static ATInterstitial interstitial;

    public static void load(Context context) {
        // Returns without creating or loading anything while ads are blocked.
        if (AdPolicy.isAdBlocked()) {
            return;
        }
        if (interstitial == null) {
            // The application context keeps the static field from holding an activity.
            interstitial = new ATInterstitial(context.getApplicationContext(),
                    WorkGate.getPrefString(AdPlacements.interstitialPlacement));
            interstitial.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // Cleared so that the next load call creates a new object instead of reloading
                    // this one.
                    interstitial = null;
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // A shown ad is used up: isReady stays false until the next load call creates
                    // a new instance.
                    interstitial = null;
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                }
            });
        }
        // Runs for an existing instance too, so calling load again asks the current object to load
        // again.
        interstitial.load();
    }

    public static boolean isReady() {
        // Blocking is checked again here, so an ad that loaded before blocking began is not shown.
        return interstitial != null && interstitial.isAdReady() && !AdPolicy.isAdBlocked();
    }

    public static void show(Activity activity) {
        if (activity != null && isReady()) {
            interstitial.show(activity);
        }
    }

    public static void showOnBackPressed() {
        // Uses the activity held by AdInitializer; show does nothing when that activity is null.
        show(AdInitializer.getActivity());
    }
}
