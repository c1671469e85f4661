package com.biz.adlibs;

import android.content.Context;

/**
 * Remote config check: active when the volcano config in force is switched on.
 */
public class ConfigChecker {

    public boolean isActive(Context context) {
        RemoteConfig.ConfigEntry entry = RemoteConfig.getInstance().loadConfig();
        return entry != null && entry.isEnabled();
    }
}
