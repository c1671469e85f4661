package com.dorrovia.yuandu.gameutils;

import com.obbetix.base.preferences.SharedPreferencesUtil;

/**
 * The store of string settings (remote-config values), in the same file RemoteConfig reads.
 */
public class WorkGate {
    private static final String PREFERENCE_NAME = "default_sharepreferences_file_name";

    /**
     * A missing value reads as "".
     */
    public static String getPrefString(String key) {
        return SharedPreferencesUtil.get(PREFERENCE_NAME).getString(key, "");
    }

    public static void saveString2(String key, String value) {
        SharedPreferencesUtil.get(PREFERENCE_NAME).edit().putString(key, value).apply();
    }
}
