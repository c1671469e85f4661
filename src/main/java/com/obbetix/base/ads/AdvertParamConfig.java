package com.obbetix.base.ads;

import com.dorrovia.yuandu.gameutils.WorkGate;

/**
 * Ad limits and ids from the remote config, kept in the remote config preferences.
 */
public class AdvertParamConfig {

    /** "shows,minutes", e.g. "1,60". */
    public static void setAdmobAdMaxTimes(String value) {
        setValue("amb_ad_times_mx", value);
    }

    public static void setAdmobAdClickMaxTimes(String value) {
        setValue("amb_ad_times_click_mx", value);
    }

    public static void setValue(String key, String value) {
        WorkGate.saveString2(key, value);
    }
}
