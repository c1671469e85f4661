// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/** Draws each data set as a straight or horizontally curved line, its fill, circles and values. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        for (ILineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0)
                continue;
            Path line = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX()), y = yToPixel(e.getY());
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = prevX + (x - prevX) / 2f;
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilled())
                drawFill(c, set, line, xToPixel(set.getEntryForIndex(0).getX()), prevX, r);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            c.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            drawCirclesAndValues(c, set);
        }
    }

    private void drawFill(Canvas c, ILineDataSet set, Path line, float firstX, float lastX, RectF r) {
        Path fill = new Path(line);
        // Always fills to the bottom edge; MPAndroidChart's default fill formatter fills to the
        // zero line when the data spans zero, and to the top edge when all of it is negative.
        fill.lineTo(lastX, r.bottom);
        fill.lineTo(firstX, r.bottom);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            c.save();
            c.clipPath(fill);
            drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
            drawable.draw(c);
            c.restore();
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xFFFFFF));
            c.drawPath(fill, paint);
        }
    }

    private void drawCirclesAndValues(Canvas c, ILineDataSet set) {
        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xToPixel(e.getX()), y = yToPixel(e.getY());
            paint.setColor(set.getCircleColor());
            c.drawCircle(x, y, radius, paint);
            if (set.isDrawCircleHoleEnabled() && radius > 2f) {
                paint.setColor(Color.WHITE);
                c.drawCircle(x, y, radius / 2f, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                c.drawText(String.valueOf(e.getY()), x, y - radius - Utils.convertDpToPixel(3f), paint);
            }
        }
    }
}
