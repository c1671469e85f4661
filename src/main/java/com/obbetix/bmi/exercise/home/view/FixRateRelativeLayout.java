/*
 * RelativeLayout that keeps a fixed width-to-height ratio. init reads the fraction and which side
 * is fixed from the RobustFixRateView attributes. onMeasure takes the fixed side from its measure
 * spec, derives the other side, and passes both to the superclass as exact sizes.
 */
package com.obbetix.bmi.exercise.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obbetix.bmi.exercise.home.R;

public class FixRateRelativeLayout extends RelativeLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Width divided by height; 1 gives a square. Only the XML attribute changes it.
     */
    private float mFraction = 1.0F;
    /**
     * HORIZONTAL fixes the width, VERTICAL fixes the height; without attributes it stays 0, which
     * is HORIZONTAL.
     */
    private int mFixOrientation;

    public FixRateRelativeLayout(Context context) {
        super(context);
        this.init(context, null);
    }

    public FixRateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public FixRateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RobustFixRateView);
            this.mFraction = ta.getFloat(R.styleable.RobustFixRateView_fraction, 1.0F);
            this.mFixOrientation = ta.getInt(R.styleable.RobustFixRateView_fixOrientation, 0);
            this.checkFixOrientation(this.mFixOrientation);
            ta.recycle();
        }

    }

    private void checkFixOrientation(int orientation) {
        // Only HORIZONTAL and VERTICAL are accepted. Any other value fails inflation.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("wrong fixOrientation");
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    // Derives the free dimension from the fixed one using the width/height fraction.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        // For example, width 900 with fraction 1.5 gives height 600; in VERTICAL mode, height 600
        // gives width 900.
        if (this.mFixOrientation == HORIZONTAL) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = (int)(width / this.mFraction);
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
            width = (int)(height * this.mFraction);
        }

        // Both sides are forced EXACTLY, so the parent's mode is ignored and children are measured
        // against the derived size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
