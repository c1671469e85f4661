package com.biz.adlibs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Network and locale facts of the device for the ad and config requests.
 */
public class LocaleHelper {

    /** The ConnectivityManager type of the active network, -1 when offline. */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() ? info.getType() : -1;
        } catch (Throwable e) {
            return -1;
        }
    }

    /** The operator (MCC+MNC) of the network, "" when unknown. */
    public static String getNetworkId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getNetworkOperator();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    /** The language of the app's locale, such as "en". */
    public static String getLocaleCode(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage().toLowerCase(Locale.US);
    }
}
