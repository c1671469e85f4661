/*
 * Converts dp and sp to pixels with the context's display metrics and reads the screen width in
 * pixels.
 */
package com.biz.adlibs;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp/sp to pixels and the screen width, from the context's display metrics.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // The result is rounded to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5, which
        // rounds to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static float spToPx(Context context, float sp) {
        // Left as a float, and scaled by the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
