package com.biz.adlibs;

import android.content.Context;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * The application context and the ad policy's test mode.
 */
public class AppRuntime {

    public static Context getContext() {
        return YdAppApplication.getContext();
    }

    public static boolean isTestMode() {
        return AdPolicy.isTestMode();
    }
}
