package com.obbetix.base;

import android.app.Activity;

/**
 * Called before super.onCreate. Android 8.0 throws when a translucent activity fixes its
 * orientation; the app's activities fix none, so there is nothing to undo.
 */
public class ActivityHook {

    public static void hookOrientation(Activity activity) {
    }
}
