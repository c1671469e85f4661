package com.biz.adlibs;

/**
 * Utility methods for working with colors.
 */
public class ColorUtils {

    /**
     * Blend {@code color1} and {@code color2} using the given ratio, interpolating
     * the color channels in linear space and the alpha channel directly.
     *
     * @param ratio fraction of the way from {@code color1} to {@code color2}
     */
    public static int blendColors(float ratio, int color1, int color2) {
        // Equal colors return unchanged, which avoids float rounding drift.
        if (color1 == color2) {
            return color1;
        }
        // The & 0xff mask drops the sign bits that >> extends from a set alpha byte.
        float startA = (color1 >> 24 & 0xff) / 255f;
        float startR = toLinear((color1 >> 16 & 0xff) / 255f);
        float startG = toLinear((color1 >> 8 & 0xff) / 255f);
        float startB = toLinear((color1 & 0xff) / 255f);
        float endR = toLinear((color2 >> 16 & 0xff) / 255f);
        float endG = toLinear((color2 >> 8 & 0xff) / 255f);
        float endB = toLinear((color2 & 0xff) / 255f);
        // Interpolation runs in linear light. Example: a 0.5 blend of black and white gives sRGB
        // 0.735, which is channel 188, not 128.
        float r = toSrgb(startR + (endR - startR) * ratio) * 255f;
        float g = toSrgb(startG + (endG - startG) * ratio) * 255f;
        float b = toSrgb(startB + ratio * (endB - startB)) * 255f;
        // Alpha is blended directly without linearizing, then moved into the top byte.
        int a = Math.round((startA + ((color2 >> 24 & 0xff) / 255f - startA) * ratio) * 255f) << 24;
        return Math.round(r) << 16 | a | Math.round(g) << 8 | Math.round(b);
    }

    /**
     * Standard sRGB transfer curves; toSrgb inverts toLinear.
     */
    private static float toLinear(float x) {
        return x <= 0.04045f
                ? x / 12.92f
                : (float) Math.pow((x + 0.055f) / 1.055f, 2.4f);
    }

    private static float toSrgb(float x) {
        return x <= 0.0031308f
                ? x * 12.92f
                : (float) (Math.pow(x, 1 / 2.4f) * 1.055f - 0.055f);
    }

}
