// Small replacement of CircleProgressView (com.white.progressview), written for this app.
package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A progress ring: a full circle in the normal colour with the reached part over it, from the top, clockwise. */
public class CircleProgressView extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int normalBarColor = 0xFFE0E0E0;
    private int reachBarColor = 0xFF3F51B5;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setNormalBarColor(int color) {
        normalBarColor = color;
        invalidate();
    }

    public void setReachBarColor(int color) {
        reachBarColor = color;
        invalidate();
    }

    /**
     * Because super.onDraw is never called, the horizontal bar drawable that ProgressBar would
     * paint from progressBarStyleHorizontal is not drawn, so only the two arcs below appear.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        float half = stroke / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        float size = Math.min(oval.width(), oval.height());
        oval.inset((oval.width() - size) / 2f, (oval.height() - size) / 2f);
        paint.setStrokeWidth(stroke);
        paint.setColor(normalBarColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        int max = getMax();
        if (max > 0 && getProgress() > 0) {
            paint.setColor(reachBarColor);
            canvas.drawArc(oval, -90, 360f * getProgress() / max, false, paint);
        }
    }
}
