/*
 * Color filter that paints one color in SRC_ATOP mode, tinting only the drawn pixels and keeping
 * their alpha.
 */
package com.biz.adlibs;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public class SrcAtopColorFilter extends PorterDuffColorFilter
{
    public SrcAtopColorFilter(@ColorInt int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
