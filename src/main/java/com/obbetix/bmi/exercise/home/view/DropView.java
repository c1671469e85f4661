package com.obbetix.bmi.exercise.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

/**
 * Snow overlay of the main screen: flakes that fall from the top and start again above it.
 */
public class DropView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private float[] flakes = new float[0];

    public DropView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    /** Adds count flakes, each as x, y (fractions of the view) and a speed. */
    public void addFlakes(int count) {
        float[] more = new float[flakes.length + count * 3];
        System.arraycopy(flakes, 0, more, 0, flakes.length);
        for (int i = flakes.length; i < more.length; i += 3) {
            more[i] = random.nextFloat();
            more[i + 1] = -random.nextFloat();
            more[i + 2] = 0.002f + random.nextFloat() * 0.004f;
        }
        flakes = more;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getResources().getDisplayMetrics().density * 4;
        for (int i = 0; i < flakes.length; i += 3) {
            flakes[i + 1] += flakes[i + 2];
            if (flakes[i + 1] > 1) {
                flakes[i + 1] = 0;
            }
            canvas.drawCircle(flakes[i] * getWidth(), flakes[i + 1] * getHeight(), radius, paint);
        }
        postInvalidateOnAnimation();
    }
}
