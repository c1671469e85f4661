package com.biz.adlibs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One-time marks, such as an event that is reported once per install.
 */
public class PrefHelper {

    private static SharedPreferences prefs() {
        return AppRuntime.getContext().getSharedPreferences("default_sharepreferences_file_name", Context.MODE_PRIVATE);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void mark(String key) {
        prefs().edit().putBoolean(key, true).apply();
    }
}
