package com.biz.adlibs;

import android.app.Activity;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * Numbered features switched by the remote config info (a comma list of the numbers that are on),
 * or by the debug feature override.
 */
public class FeatureFlags {

    public static boolean isEnabled(int feature) {
        String info = AppConfig.getInstance(YdAppApplication.getContext()).getConfigInfo();
        boolean live = false;
        if (info != null) {
            for (String part : info.split(",")) {
                if (part.trim().equals(String.valueOf(feature))) {
                    live = true;
                }
            }
        }
        ServiceHelper helper = ServiceHelper.getInstance();
        return helper.pick(helper.isFeatureOn(), live);
    }

    /** A feature that also needs the ads to be allowed. */
    public static boolean isAllowed(int feature) {
        return isEnabled(feature) && !AdPolicy.isAdBlocked();
    }

    /** Opens the store page of the app, or its web page when no store app is there. */
    public static void rateApp(Activity activity) {
        String pkg = activity.getPackageName();
        FloatRounder.openLink(activity, "market://details?id=" + pkg, "https://play.google.com/store/apps/details?id=" + pkg);
    }
}
