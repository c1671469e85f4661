// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Unit conversion. */
public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
