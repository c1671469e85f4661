/*
 * Draws a horizontal scale and turns horizontal drags into steps along it. The selection is kept
 * as index, a whole number of steps above min, and valueAt turns an index back into a value.
 * dragPx holds the part of a drag not yet worth a full tick gap; it offsets the drawn ticks and is
 * cleared on release. Until setValue is called, the range is 0 to 100 in steps of 1.
 */
package com.obbetix.bmi.exercise.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler: a tick per step between min and max, a long tick every ten steps and a marker
 * in the middle. Dragging moves the scale and reports the value under the marker.
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel distance between ticks: 10 dp. It also sets the stroke width and the text size.
     */
    private final float gap;
    private float min = 0f;
    private float max = 100f;
    private float step = 1f;
    private int index;
    private float dragPx;
    private float lastX;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 10 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(gap / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(gap * 1.4f);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setValue(float value, float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        // The value is clamped to the range before rounding. For example, value 172.3 with min 50,
        // max 250 and step 0.5 gives index round(244.6) = 245.
        index = Math.round((Math.max(min, Math.min(max, value)) - min) / step);
        dragPx = 0;
        invalidate();
    }

    public float getValue() {
        return valueAt(index);
    }

    private float valueAt(int i) {
        // For steps below 1, the result is rounded to the step's decimal places, so step 0.1 uses
        // scale 10 and drops float error. Steps of 1 or more round to whole numbers.
        float scale = step < 1 ? Math.round(1f / step) : 1f;
        return Math.round((min + i * step) * scale) / scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops a scrolling parent from taking over the drag once it starts on the ruler.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes dragPx positive and raises the index, so the scale
                // follows the finger.
                dragPx += lastX - event.getX();
                lastX = event.getX();
                // Only whole gaps move the index, and the remainder stays in dragPx. For example,
                // gap 30 px and dragPx 75 give moved 2 and leave dragPx 15. The cast truncates
                // toward zero, so drags to the right work the same way with negative numbers.
                int moved = (int) (dragPx / gap);
                if (moved != 0) {
                    dragPx -= moved * gap;
                    int last = Math.round((max - min) / step);
                    // The index is clamped to 0 through last, and the listener fires only when the
                    // clamped index actually changes.
                    int newIndex = Math.max(0, Math.min(last, index + moved));
                    if (newIndex != index) {
                        index = newIndex;
                        if (listener != null) {
                            listener.onValueChange(getValue());
                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release drops the partial drag, so the marker lines up with a tick again.
                dragPx = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        int h = getHeight();
        int last = Math.round((max - min) / step);
        // Ticks are drawn only within half the view width, plus one, on each side of the index,
        // and never outside 0 through last.
        int half = (int) (centerX / gap) + 1;
        paint.setColor(Color.GRAY);
        for (int i = Math.max(0, index - half); i <= Math.min(last, index + half); i++) {
            float x = centerX + (i - index) * gap - dragPx;
            // Long ticks fall on every tenth index counted from min, not on round values. Their
            // labels are rounded to whole numbers.
            boolean major = i % 10 == 0;
            canvas.drawLine(x, 0, x, major ? h / 2f : h / 4f, paint);
            if (major) {
                canvas.drawText(String.valueOf(Math.round(valueAt(i))), x, h * 0.85f, paint);
            }
        }
        paint.setColor(Color.rgb(0xFF, 0x6D, 0x2E));
        canvas.drawLine(centerX, 0, centerX, h * 0.6f, paint);
    }
}
