package com.biz.adlibs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * Ad and premium policy. The premium checks read only the purchase state that SubscribeActivity
 * copies from the billing results; the ad checks read the ad state (install source, test mode)
 * and the volcano checks, which the debug overrides of ServiceHelper may replace.
 */
public class AdPolicy {

    private static final String PREFS = "ad_policy";
    private static final String KEY_SUBSCRIBED = "subscribed";
    private static final String KEY_PRODUCT = "subscription_product";
    private static final String KEY_REMOVE_ADS = "remove_ads";
    private static final String KEY_ADS_ALLOWED = "ads_allowed";
    private static final String KEY_TEST_MODE = "test_mode";

    private static Boolean testMode;

    private static SharedPreferences prefs() {
        return YdAppApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- purchase state ----

    public static boolean isSubscribed() {
        return prefs().getBoolean(KEY_SUBSCRIBED, false);
    }

    /** Called with the active subscriptions the billing connector reported. */
    public static void setSubscription(boolean subscribed, String product) {
        prefs().edit().putBoolean(KEY_SUBSCRIBED, subscribed).putString(KEY_PRODUCT, product).apply();
    }

    public static void setRemoveAds(boolean removed) {
        prefs().edit().putBoolean(KEY_REMOVE_ADS, removed).apply();
    }

    public static boolean isAdRemoved() {
        return isSubscribed() || prefs().getBoolean(KEY_REMOVE_ADS, false);
    }

    // ---- ad state ----

    /** Set by the install referrer when the install came from a paid source. */
    public static void setAdsAllowed(boolean allowed) {
        prefs().edit().putBoolean(KEY_ADS_ALLOWED, allowed).apply();
    }

    public static boolean isPaidInstall() {
        return prefs().getBoolean(KEY_ADS_ALLOWED, false);
    }

    public static boolean isAdsAllowed() {
        return isPaidInstall() || isTestMode();
    }

    public static boolean isAdBlocked() {
        return isAdRemoved() || !isAdsAllowed();
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static boolean isTestMode() {
        return testMode != null ? testMode : prefs().getBoolean(KEY_TEST_MODE, false);
    }

    /** Stores the test mode set with setTestMode. */
    public static void apply() {
        prefs().edit().putBoolean(KEY_TEST_MODE, isTestMode()).apply();
        testMode = null;
    }

    /** The device passes the device check (or its debug override); DayActivity covers its page otherwise. */
    public static boolean isEligible() {
        return !DeviceChecker.isCompromised();
    }

    /** The volcano ad: ads allowed and every check (or its debug override) passes. */
    private static boolean isVolcanoOn() {
        if (isAdBlocked()) {
            return false;
        }
        Context context = YdAppApplication.getContext();
        ServiceHelper helper = ServiceHelper.getInstance();
        return helper.pick(helper.isFeatureOn(), new FeatureChecker().isActive(context))
                && helper.pick(helper.isConfigSwitch(), new ConfigChecker().isActive(context))
                && helper.pick(helper.isDeviceOn(), new DeviceChecker().isActive(context))
                && helper.pick(helper.isVip(), new GeoRestrictionChecker().isRestricted(context))
                && helper.pick(helper.isPassThreeDays(), new PassThreeDaysChecker().isActive(context))
                && !helper.pick(helper.isSubscribed(), new SubscriptionChecker().isActive(context))
                && helper.pick(helper.isTimeOverride(), ServerTime.isValid());
    }

    public static boolean isAdReady() {
        return isVolcanoOn() && InterstitialAds.isReady();
    }

    public static boolean shouldShowTip() {
        return isVolcanoOn();
    }

    public static void showAd() {
        if (isVolcanoOn()) {
            InterstitialAds.showOnBackPressed();
        }
    }
}
