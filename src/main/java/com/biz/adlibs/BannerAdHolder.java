package com.biz.adlibs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.dorrovia.yuandu.gameutils.WorkGate;

/**
 * A banner (AppLovin MREC) in a container; the container shows only once a banner has loaded.
 */
public class BannerAdHolder {

    private final ViewGroup container;
    private boolean loaded;

    public BannerAdHolder(ViewGroup container) {
        this.container = container;
    }

    public void load(Context context) {
        String unit = WorkGate.getPrefString(AppKeys.MAX_AD_UNIT);
        if (container == null || AdPolicy.isAdBlocked() || unit.isEmpty()
                || !(container.getContext() instanceof Activity)) {
            return;
        }
        final MaxAdView adView = new MaxAdView(unit, MaxAdFormat.MREC, (Activity) container.getContext());
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                loaded = true;
                container.removeAllViews();
                container.addView(adView);
                show();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                adView.destroy();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });
        adView.loadAd();
    }

    public void show() {
        if (container != null) {
            container.setVisibility(loaded ? View.VISIBLE : View.GONE);
        }
    }
}
