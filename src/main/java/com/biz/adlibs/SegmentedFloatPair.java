/*
 * Bar chart entry whose x and y come from the constructor. It also carries width, height,
 * coordinate and segment fields that are only read through getters here.
 */
package com.biz.adlibs;

import android.annotation.SuppressLint;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Range;

/**
 * 分段的浮点值实体。
 */
@SuppressLint("ParcelCreator")
public class SegmentedFloatPair extends BarEntry {

    private float width               = 0.0f;
    private float height               = 0.0f;
    private float[] coordinates;
    private Range[] segments;

    /**
     * w becomes the entry's x and h its y; the width and height fields are not assigned.
     */
    public SegmentedFloatPair(float w, float h) {
        super(w, h);
    }


    public float[] getCoordinates() {
        return coordinates;
    }

    @Override
    public float getY()
    {
        return super.getY();
    }

    public Range[] getSegments() {
        return segments;
    }

    /**
     * True only once the coordinates array is non-null.
     */
    public boolean hasCoordinates() {
        return coordinates != null;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
