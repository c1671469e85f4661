/*
 * Reads the screen height in pixels from the context's display metrics, fresh on each call.
 */
package com.biz.adlibs;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenHelper {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
