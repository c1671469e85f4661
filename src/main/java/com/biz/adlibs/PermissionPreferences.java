/*
 * Opens the private "permission_sp" file through the application context on each call; callers
 * read and write prompt flags there.
 */
package com.biz.adlibs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * Flags of the notification permission prompts.
 */
public class PermissionPreferences {

    public static SharedPreferences getPreferences() {
        return YdAppApplication.getContext().getSharedPreferences("permission_sp", Context.MODE_PRIVATE);
    }
}
