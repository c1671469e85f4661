package com.biz.adlibs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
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
    private MaxAdView current;
    private Application.ActivityLifecycleCallbacks lifecycle;

    public BannerAdHolder(ViewGroup container) {
        this.container = container;
    }

    public void load(Context context) {
        String unit = WorkGate.getPrefString(AppKeys.MAX_AD_UNIT);
        if (container == null || AdPolicy.isAdBlocked() || unit.isEmpty()
                || !(container.getContext() instanceof Activity)) {
            return;
        }
        if (current != null) {
            container.removeView(current);
            current.destroy();
        }
        final MaxAdView adView = new MaxAdView(unit, MaxAdFormat.MREC, (Activity) container.getContext());
        current = adView;
        if (lifecycle == null) {
            lifecycle = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle b) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle b) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == container.getContext()) {
                        a.getApplication().unregisterActivityLifecycleCallbacks(this);
                        lifecycle = null;
                        if (current != null) {
                            current.destroy();
                            current = null;
                        }
                    }
                }
            };
            ((Activity) container.getContext()).getApplication().registerActivityLifecycleCallbacks(lifecycle);
        }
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
                if (current == adView) {
                    current = null;
                }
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
