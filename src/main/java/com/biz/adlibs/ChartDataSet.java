/*
 * Holds the fill and line settings that a line or radar chart renderer reads through
 * ILineRadarDataSet, on top of the entry handling in MPAndroidChart's BaseDataSet. The defaults
 * are fill color rgb(140, 234, 255), fill alpha 85, line width 2.5 and filling off, and subclasses
 * supply the rest of the dataset behavior.
 */
package com.biz.adlibs;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineRadarDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public abstract class ChartDataSet<T extends Entry> extends BaseDataSet<T> implements ILineRadarDataSet<T> {
    private int fillColor;
    private int fillAlpha;
    private float lineWidth;
    private boolean drawFilled;
    protected Drawable fillDrawable;

    public ChartDataSet(List<T> yVals, String label) {
        super(yVals, label);
        this.fillColor = Color.rgb(140, 234, 255);
        this.fillAlpha = 85;
        this.lineWidth = 2.5F;
        this.drawFilled = false;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    @Override
    public Drawable getFillDrawable() {
        return this.fillDrawable;
    }

    /**
     * Clamps width to the range 0 to 10 dp, then stores it in pixels via Utils.convertDpToPixel,
     * so 12 is stored as 10 dp converted; the constructor's 2.5 default is stored without
     * conversion.
     */
    public void setLineWidth(float width) {
        if (width < 0.0F) {
            width = 0.0F;
        }

        if (width > 10.0F) {
            width = 10.0F;
        }

        this.lineWidth = Utils.convertDpToPixel(width);
    }

    @TargetApi(18)
    public void setFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    @Override
    public int getFillAlpha() {
        return this.fillAlpha;
    }

    @Override
    public boolean isDrawFilled() {
        return this.drawFilled;
    }

    @Override
    public int getFillColor() {
        return this.fillColor;
    }

    @Override
    public float getLineWidth() {
        return this.lineWidth;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    /**
     * Clears fillDrawable, so getFillDrawable returns null once a color has been set.
     */
    public void setFillColor(int color) {
        this.fillColor = color;
        this.fillDrawable = null;
    }
}
