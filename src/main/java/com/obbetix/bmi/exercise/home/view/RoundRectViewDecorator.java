/*
 * Lets a view draw itself inside a rounded-rectangle clip. The view forwards its size changes and
 * draw calls here, and draw calls back into the view's own undecorated draw through RoundRectView.
 * The clip path is rebuilt whenever the size or the radius changes, so onSizeChanged must be
 * forwarded for the path to match the view.
 */
package com.obbetix.bmi.exercise.home.view;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws a view clipped to a rectangle with rounded corners (radius in px, 0 = square).
 */
public class RoundRectViewDecorator {

    /**
     * A view that lets the decorator run its own, undecorated draw.
     */
    public interface RoundRectView {
        void superDraw(Canvas canvas);
    }

    private final View view;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundRectViewDecorator(View view) {
        this.view = view;
    }

    public void draw(Canvas canvas) {
        // With no positive radius the clip is skipped. The view given to the constructor must
        // implement RoundRectView, or this cast throws.
        if (radius <= 0) {
            ((RoundRectView) view).superDraw(canvas);
            return;
        }
        // save and restoreToCount keep the clip from affecting any drawing that follows on the
        // same canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        ((RoundRectView) view).superDraw(canvas);
        canvas.restoreToCount(save);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        bounds.set(0, 0, w, h);
        updatePath();
    }

    public void setRoundRadius(float radius) {
        this.radius = radius;
        // Before the first onSizeChanged, bounds is empty, so a positive radius clips away
        // everything until a size arrives.
        updatePath();
        view.invalidate();
    }

    private void updatePath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }
}
