package com.obbetix.bmi.exercise.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.biz.adlibs.AdPolicy;
import com.obbetix.base.Logger;
import com.biz.adlibs.ReferrerHandler;
import com.biz.adlibs.ReferrerResolver;

/**
 * Handles the install referrer broadcast and hands the resolved URL to ReferrerHandler.
 */
public class VendingInstallReferrerReceiver extends BroadcastReceiver {
    private String buildInstallUrl(Context context, String campaign) {
        // Returns null when there is no context, and that null URL is then logged and passed on.
        if (context == null) return null;

        ReferrerResolver resolver = new ReferrerResolver(context);
        resolver.utmParams = campaign;
        return resolver.resolve();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;
        try {
            String referrer = intent.getStringExtra("referrer");
            String utmParams = "utm_source=google-play&utm_medium=organic";
            // Only a present referrer containing neither "google-play" nor "(not" replaces the
            // organic default and sets ads allowed. A null or organic referrer leaves the ad
            // setting unchanged.
            if (referrer != null && !referrer.contains("google-play") && !referrer.contains("(not")) {
                utmParams = "utm_source=adw&utm_medium=banner&utm_campaign=YDAD66_BR_010719&key_channel=13-65US-women&key_click_id=05";
                AdPolicy.setAdsAllowed(true);
            }
            String url = buildInstallUrl(context, utmParams);
            Logger.d("Broadcasting", url);
            ReferrerHandler.start(context, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
