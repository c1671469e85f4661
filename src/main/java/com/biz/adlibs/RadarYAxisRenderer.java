/*
 * Draws one text label per entry of the radar chart's data set, each placed just beyond the outer
 * ring on its own spoke, using the axis font, size and color.
 */
package com.biz.adlibs;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;

public class RadarYAxisRenderer extends AxisRenderer {
    private RadarChart chart;

    public RadarYAxisRenderer(ViewPortHandler portHandler, XAxis axis, RadarChart chart) {
        super(portHandler, axis, null);

        this.chart = chart;
    }

    @Override
    public void drawExtras(Canvas c) {

    }

    @Override
    public void drawYLabels(Canvas c) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }

        final float labelRotationAngleDegrees = axis.getLabelRotationAngle();
        final ChartPoint p = ChartPoint.getInstance(0.5f, 0.25f);

        paint.setTypeface(axis.getTypeface());
        paint.setTextSize(axis.getTextSize());
        paint.setColor(axis.getTextColor());

        float mSliceAngle = chart.getSliceAngle();
        float factor = chart.getFactor();

        ChartPoint mCenterOffsets = chart.getCenterOffsets();
        ChartPoint pOut = ChartPoint.getInstance(0.f, 0.f);

        for (int j = 0; j < chart.getData().getDataSet().getEntryCount(); j++) {
            AxisValueFormatter formatter = axis.getValueFormatter();
            String label = formatter.getFormattedLabel(j, axis);
            // Spoke angle in degrees: slice angle 72 and rotation 270 give 270 for j = 0 and (72 +
            // 270) % 360 = 342 for j = 1.
            float angle = (mSliceAngle * j + chart.getRotationAngle()) % 360f;

            // Distance from the center is the chart's y range scaled by factor, plus half the
            // rotated label width so the text clears the web.
            ChartUtils.getPosition(
                    mCenterOffsets,
                    (chart.getYRange() * factor) + (axis.mLabelRotatedWidth / 2f),
                    angle,
                    pOut);

            drawLabel(c, label, pOut.x, pOut.y - (axis.mLabelRotatedHeight / 2f), p, labelRotationAngleDegrees);

        }
        // getCenterOffsets returns a ChartPoint that is recycled here along with the two points
        // taken above.
        ChartPoint.recycleInstance(mCenterOffsets);
        ChartPoint.recycleInstance(pOut);
        ChartPoint.recycleInstance(p);
    }
}
