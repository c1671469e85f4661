package com.biz.adlibs;

import android.content.Context;
import android.os.Build;

import com.dorrovia.yuandu.YdAppApplication;

import java.io.File;

/**
 * Device check of the ad policy: active when the device is neither rooted nor built with test
 * keys.
 */
public class DeviceChecker {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    /** The device check's answer, or its debug override, negated. */
    public static boolean isCompromised() {
        ServiceHelper helper = ServiceHelper.getInstance();
        return !helper.pick(helper.isDeviceOn(), new DeviceChecker().isActive(YdAppApplication.getContext()));
    }

    public boolean isActive(Context context) {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return false;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return false;
            }
        }
        return true;
    }
}
