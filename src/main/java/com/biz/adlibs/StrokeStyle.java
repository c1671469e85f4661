/*
 * Declares read-only paint settings, including style, alpha, stroke width, color, join, miter
 * limit and dash offset, as a BaseStyle of Layer.
 */
package com.biz.adlibs;

import android.graphics.Paint;

public interface StrokeStyle extends BaseStyle<Layer> {

    Paint.Style getStyle();

    int getAlpha();

    float getStrokeWidth();

    int getColor();

    boolean isEnabled();

    int getJoinType();

    Paint.Style getFillStyle();

    boolean isAntiAlias();

    int getMiterLimit();

    float getDashOffset();
}
