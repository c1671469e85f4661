// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.biz.adlibs.ChartData;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A chart with x and y axes: draws grid, axis lines, labels and limit lines, and lets the user drag
 * along x when fewer x units are visible than the data spans. Subclasses draw the data. It does not
 * zoom or drag along y.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<?>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float extraBottomOffset;
    private float lowX = -Float.MAX_VALUE;
    private float lastTouchX;
    /** Current ranges, set at the start of each draw. */
    protected float mVisibleRange, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Redraws at once, whereas MPAndroidChart's setData leaves the redraw to an invalidate call by
     * the caller.
     */
    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** Zooming is not offered by this replacement, so turning it off changes nothing. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Dragging along y is not offered by this replacement. */
    public void setDragYEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Puts x at the left edge, as far as the data allows. */
    public void moveViewToX(float xValue) {
        lowX = xValue;
        invalidate();
    }

    /** Extra space in dp below the x labels. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = Utils.convertDpToPixel(offset);
    }

    /** Half the x space that a data point takes on each side (bars need room). */
    protected float getXPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas c);

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    protected float getDataXMin() {
        return mData.getXMin() - getXPadding();
    }

    protected float getDataXMax() {
        return mData.getXMax() + getXPadding();
    }

    protected float getLowX() {
        float xMin = getDataXMin();
        return Math.max(xMin, Math.min(lowX, getDataXMax() - mVisibleRange));
    }

    public float xToPixel(float x) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + (x - getLowX()) / mVisibleRange * r.width();
    }

    public float yToPixel(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - (y - mYMin) / (mYMax - mYMin) * r.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (!hasData()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float span = getDataXMax() - getDataXMin();
        mVisibleRange = span <= 0 ? 1f : Math.min(span, visibleXRangeMaximum);
        calcYRange();
        float[] yLabels = labelValues(mAxisLeft, mYMin, mYMax, mAxisLeft.getGranularity());
        int yDigits = digits(yLabels);

        float pad = Utils.convertDpToPixel(8f);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setPathEffect(null);
        float leftOffset = pad + labelWidth(mAxisLeft, yLabels, yDigits);
        float rightOffset = pad + labelWidth(mAxisRight, yLabels, yDigits);
        paint.setTextSize(mXAxis.getTextSize());
        float xLabelHeight = mXAxis.isEnabled() ? paint.getFontSpacing() : 0f;
        boolean xAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(leftOffset, pad + (xAtBottom ? 0 : xLabelHeight), rightOffset,
                pad + (xAtBottom ? xLabelHeight : 0) + extraBottomOffset);
        RectF r = mViewPortHandler.getContentRect();
        if (r.width() <= 0 || r.height() <= 0)
            return;

        drawYAxis(canvas, mAxisLeft, yLabels, yDigits, r.left, Paint.Align.RIGHT);
        // The right axis repeats the left axis's label values and digits, whereas MPAndroidChart
        // computes it from the data sets bound to the right axis.
        drawYAxis(canvas, mAxisRight, yLabels, yDigits, r.right, Paint.Align.LEFT);
        drawXAxis(canvas, r, xAtBottom);

        canvas.save();
        canvas.clipRect(r);
        drawData(canvas);
        canvas.restore();
        drawLimitLines(canvas, r);
    }

    private void calcYRange() {
        float dataMin = mData.getAxisMin(YAxis.AxisDependency.LEFT);
        float dataMax = mData.getAxisMax(YAxis.AxisDependency.LEFT);
        Float customMin = mAxisLeft.getAxisMinimum();
        mYMin = customMin != null ? customMin : dataMin - (dataMax - dataMin) * 0.1f;
        mYMax = dataMax + (dataMax - mYMin) * 0.1f;
        // Equal data values give a range of one above the value, so the line sits on the bottom
        // edge; MPAndroidChart widens the range by one on both sides instead.
        if (mYMax <= mYMin)
            mYMax = mYMin + 1f;
    }

    /** Label values between min and max at a rounded step of about range / (labelCount - 1). */
    private static float[] labelValues(AxisBase axis, float min, float max, float granularity) {
        double raw = (max - min) / (axis.getLabelCount() - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = Math.round(raw / magnitude);
        double step = (digit > 5 ? 10 : Math.max(1, digit)) * magnitude;
        if (step < granularity)
            step = granularity;
        List<Float> values = new ArrayList<>();
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-4; v += step)
            values.add((float) (Math.round(v / step) * step));
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++)
            out[i] = values.get(i);
        return out;
    }

    private static int digits(float[] values) {
        if (values.length < 2)
            return 0;
        float step = values[1] - values[0];
        return step >= 1f ? 0 : (int) Math.ceil(-Math.log10(step));
    }

    private static String label(AxisBase axis, float value, int digits) {
        if (axis.getValueFormatter() != null)
            return axis.getValueFormatter().getFormattedValue(value, axis);
        return String.format(Locale.US, "%." + digits + "f", value);
    }

    private float labelWidth(YAxis axis, float[] values, int digits) {
        if (!axis.isEnabled())
            return 0f;
        paint.setTextSize(axis.getTextSize());
        float w = 0f;
        for (float v : values)
            w = Math.max(w, paint.measureText(label(axis, v, digits)));
        return w + Utils.convertDpToPixel(5f);
    }

    private void drawYAxis(Canvas c, YAxis axis, float[] values, int digits, float x, Paint.Align align) {
        if (!axis.isEnabled())
            return;
        RectF r = mViewPortHandler.getContentRect();
        paint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (float v : values) {
            float y = yToPixel(v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                c.drawLine(r.left, y, r.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            paint.setTextSize(axis.getTextSize());
            paint.setTextAlign(align);
            float gap = Utils.convertDpToPixel(5f) * (align == Paint.Align.RIGHT ? -1 : 1);
            c.drawText(label(axis, v, digits), x + gap, y + paint.getTextSize() / 3f, paint);
        }
        if (axis.isDrawZeroLineEnabled() && mYMin <= 0 && mYMax >= 0) {
            paint.setColor(Color.GRAY);
            c.drawLine(r.left, yToPixel(0), r.right, yToPixel(0), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(axis.getAxisLineWidth());
            c.drawLine(x, r.top, x, r.bottom, paint);
        }
    }

    private void drawXAxis(Canvas c, RectF r, boolean atBottom) {
        if (!mXAxis.isEnabled())
            return;
        float low = getLowX();
        // X labels step by at least one x unit even when no granularity is set; MPAndroidChart
        // uses granularity only after it is set, so its steps can be fractional.
        float[] values = labelValues(mXAxis, low, low + mVisibleRange, Math.max(1f, mXAxis.getGranularity()));
        int digits = digits(values);
        paint.setTextSize(mXAxis.getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(Utils.convertDpToPixel(1f));
        float textY = atBottom ? r.bottom + paint.getFontSpacing() : r.top - paint.descent() - Utils.convertDpToPixel(2f);
        for (float v : values) {
            float x = xToPixel(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                paint.setColor(mXAxis.getGridColor());
                c.drawLine(x, r.top, x, r.bottom, paint);
            }
            paint.setColor(mXAxis.getTextColor());
            c.drawText(label(mXAxis, v, digits), x, textY, paint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            paint.setColor(mXAxis.getAxisLineColor());
            paint.setStrokeWidth(mXAxis.getAxisLineWidth());
            float y = atBottom ? r.bottom : r.top;
            c.drawLine(r.left, y, r.right, y, paint);
        }
    }

    private void drawLimitLines(Canvas c, RectF r) {
        // Only limit lines of the left axis are drawn; those added to the right or x axis are kept
        // but never shown, which MPAndroidChart would draw.
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = yToPixel(line.getLimit());
            if (y < r.top || y > r.bottom)
                continue;
            line.applyLinePaint(paint);
            c.drawLine(r.left, y, r.right, y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            if (line.getLabel() != null) {
                paint.setColor(line.getTextColor());
                paint.setTextSize(line.getTextSize());
                paint.setTextAlign(Paint.Align.RIGHT);
                c.drawText(line.getLabel(), r.right - Utils.convertDpToPixel(4f), y - Utils.convertDpToPixel(4f), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData() || mVisibleRange <= 0)
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                lastTouchX = event.getX();
                lowX = getLowX() - dx / mViewPortHandler.getContentRect().width() * mVisibleRange;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return false;
    }
}
