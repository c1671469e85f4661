package com.biz.adlibs;

import com.dorrovia.yuandu.YdAppApplication;
import com.robust.adsource.ad.loader.composed.ComposedAdStrategy;

/**
 * Loads the ad of a placement through the composed ad source with the given strategy; nothing
 * loads while ads are blocked.
 */
public class AdLoader2 {

    private final ComposedAdStrategy strategy;

    private AdLoader2(ComposedAdStrategy strategy) {
        this.strategy = strategy;
    }

    public static AdLoader2 withStrategy(ComposedAdStrategy strategy) {
        return new AdLoader2(strategy);
    }

    /** position: the ad placement; fallback: the placement tried next; preload: load ahead. */
    public void load(int position, int fallback, boolean preload) {
        load(position, preload);
    }

    public void load(int position, boolean preload) {
        if (!AdPolicy.isAdBlocked()) {
            InterstitialAds.load(YdAppApplication.getContext());
        }
    }
}
