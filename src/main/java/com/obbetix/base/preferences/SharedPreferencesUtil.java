/*
 * Wraps one private preferences file, opened by name through the application's context, and reads
 * and writes long values in it. saveLong uses apply, which updates the in-memory values at once
 * and writes the file in the background.
 */
package com.obbetix.base.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * A named private preferences file of the application.
 */
public class SharedPreferencesUtil {
    private final SharedPreferences preferences;

    public SharedPreferencesUtil(String name) {
        preferences = get(name);
    }

    public static SharedPreferences get(String name) {
        return YdAppApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public void saveLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

}
