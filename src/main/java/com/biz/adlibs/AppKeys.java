package com.biz.adlibs;

/**
 * Remote config keys of the ad settings.
 */
public class AppKeys {
    public static final String MAX_ID_CONFIG = "max_id_config";
    public static final String MAX_AD_UNIT = "max_ad_unit";
    public static final String TOP_ON_APP_ID = "top_on_app_id";
    public static final String CLOSE_RATE = "close_rate";
}
