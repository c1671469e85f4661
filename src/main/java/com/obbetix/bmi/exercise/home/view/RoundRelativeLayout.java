/*
 * RelativeLayout that hands its drawing and size changes to a RoundRectViewDecorator built in
 * every constructor. draw goes to the decorator, onSizeChanged forwards the new size after
 * RelativeLayout has handled it, and setRoundRadius passes the radius straight through.
 */
package com.obbetix.bmi.exercise.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout implements RoundRectViewDecorator.RoundRectView {
    private RoundRectViewDecorator mDecorator;

    /**
     * Every constructor calls this, because draw, onSizeChanged and setRoundRadius dereference
     * mDecorator without a null check.
     */
    private void init() {
        this.mDecorator = new RoundRectViewDecorator(this);
    }

    public void draw(Canvas canvas) {
        this.mDecorator.draw(canvas);
    }

    /**
     * Runs RelativeLayout's own drawing, skipping the draw override above, which would route back
     * to the decorator.
     */
    public void superDraw(Canvas canvas) {
        super.draw(canvas);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mDecorator.onSizeChanged(w, h, oldw, oldh);
    }

    public void setRoundRadius(float radius) {
        this.mDecorator.setRoundRadius(radius);
    }

    public RoundRelativeLayout(Context context) {
        super(context);
        init();
    }

    public RoundRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public RoundRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }
}
