// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;

/** Draws each entry as a bar from the zero line (or the axis bottom) to its value. */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getXPadding() {
        // Always pads x by half a bar width on each side, where MPAndroidChart does so only after
        // setFitBars(true).
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas c) {
        float half = mData.getBarWidth() / 2f;
        float base = yToPixel(Math.max(mYMin, Math.min(0f, mYMax)));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : mData.getDataSets()) {
            paint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = yToPixel(e.getY());
                paint.setColor(set.getColor());
                c.drawRect(xToPixel(e.getX() - half), Math.min(top, base), xToPixel(e.getX() + half),
                        Math.max(top, base), paint);
                // Values are printed with String.valueOf, not through a value formatter as in
                // MPAndroidChart.
                if (set.isDrawValuesEnabled())
                    c.drawText(String.valueOf(e.getY()), xToPixel(e.getX()), top - Utils.convertDpToPixel(3f), paint);
            }
        }
    }
}
