package com.biz.adlibs;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart palette, one colour per legend row, in row order.
 */
public class ChartColors {
    private static final int[] COLORS = {
            0xFF6200EE, 0xFF3D7BE0, 0xFFFF5722, 0xFF4CAF50, 0xFFFFC107, 0xFF9C27B0, 0xFF00BCD4, 0xFF795548
    };

    public static List<Drawable> getColorDrawables() {
        List<Drawable> drawables = new ArrayList<>();
        for (int color : COLORS) {
            drawables.add(new ColorDrawable(color));
        }
        return drawables;
    }
}
