package com.biz.adlibs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obbetix.bmi.exercise.home.R;

/**
 * Loads a banner into the activity's ad_banner_container.
 */
public class AdBannerHelper {

    public static void attach(Activity activity) {
        View container = activity.findViewById(R.id.ad_banner_container);
        if (container instanceof ViewGroup) {
            new BannerAdHolder((ViewGroup) container).load(activity);
        }
    }
}
