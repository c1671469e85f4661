/*
 * Static helpers that read device and network details for a Context: Android ID, screen
 * resolution, country code and SIM operator code. Device ID, network type and network ID come from
 * DeviceIdHelper and LocaleHelper. The country and operator lookups catch every Throwable and
 * return a partial result or "000" instead of failing.
 */
package com.biz.adlibs;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

public class DeviceInfo {

    public static String getAndroidId(Context context) {

        if (context != null) {
            return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        } else {
            return null;
        }

    }


    public static String getDeviceId(Context context) {
        return DeviceIdHelper.getId(context);
    }

    /**
     * 获得手机屏幕分辨率
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Height comes before width, so a portrait screen of 1080 by 2340 gives "2340*1080".
        return dm.heightPixels + "*" + dm.widthPixels;
    }

    /**
     * 返回用户使用的国家及地区的ISO 3166-1 alpha-2代码,并转换为大写
     */
    public static String getCountryCode(Context context) {

        if (context == null) {
            return null;
        }
        String countryCode = null;
        try {
            TelephonyManager systemService = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            if (systemService != null) {
                countryCode = systemService.getSimCountryIso();
            }
            // When the SIM reports no country, the country of the configured locale is used
            // instead.
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = context.getResources().getConfiguration().locale.getCountry();
            }
            if (!TextUtils.isEmpty(countryCode)) {
                // Upper-casing with Locale.US keeps the result independent of the device language,
                // so "us" becomes "US".
                countryCode = countryCode.toUpperCase(Locale.US);
            }
            return countryCode;
        } catch (Throwable e) {
            // A failure returns whatever was found before it, which may be null.
            return countryCode;
        }

    }

    public static int getNetworkType(Context context) {
        return LocaleHelper.getNetworkType(context);
    }

    /**
     * 营销商代码
     */
    public static String getOperatorCode(Context context) {
        String marketCode = "000";
        try {
            if (context != null) {
                TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                marketCode = systemService.getSimOperator();
            }

        } catch (Throwable e) {

        }

        // The result is "000" when the context is null, when the lookup throws (including when no
        // telephony service comes back), or when the SIM reports nothing.
        if (TextUtils.isEmpty(marketCode))
            marketCode = "000";

        return marketCode;
    }

    /**
     * 获取手机网络识别码
     */
    public static String getNetworkId(Context context) {
        return LocaleHelper.getNetworkId(context);
    }


}
