package com.biz.adlibs;

import android.content.Context;

/**
 * Feature check: active once the remote config has delivered the feature list.
 */
public class FeatureChecker {

    public boolean isActive(Context context) {
        String info = AppConfig.getInstance(context).getConfigInfo();
        return info != null && !info.isEmpty();
    }
}
