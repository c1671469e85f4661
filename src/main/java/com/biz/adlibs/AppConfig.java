package com.biz.adlibs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * The remote config values that RemoteConfigUpdater keeps: the time of the last fetch and the
 * config info (feature list).
 */
public class AppConfig {

    private static AppConfig instance;

    private final Context context;
    private final SharedPreferences prefs;

    private AppConfig(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static synchronized AppConfig getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new AppConfig(app);
        }
        return instance;
    }

    public static Context getContext() {
        return YdAppApplication.getContext();
    }

    public void setLastConfigTime(long time) {
        prefs.edit().putLong("last_config_time", time).apply();
    }

    public void setConfigInfo(String info) {
        prefs.edit().putString("config_info", info).apply();
    }

    public String getConfigInfo() {
        return prefs.getString("config_info", null);
    }
}
