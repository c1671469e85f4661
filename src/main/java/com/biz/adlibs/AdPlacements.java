package com.biz.adlibs;

/**
 * Preference keys of the ad placement ids.
 */
public class AdPlacements {
    public static String interstitialPlacement = "interstitial_placement";
}
