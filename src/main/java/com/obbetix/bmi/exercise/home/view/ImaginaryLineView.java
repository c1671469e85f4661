/*
 * Draws one dashed line across the view, chosen by the lineType attribute, with dash length and
 * colour taken from dashWidth and dashColor. The constructor reads the attributes and switches to
 * a software layer before init builds the paint from them. onDraw uses only that paint and the
 * current size, and onMeasure keeps both spec sizes as given.
 */
package com.obbetix.bmi.exercise.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.biz.adlibs.DensityUtils;
import com.obbetix.bmi.exercise.home.R;

public class ImaginaryLineView extends View {
    private Paint mPaint;
    private int type = 1;
    /**
     * Default dash length, converted by DensityUtils.dpToPx when dashWidth is absent; used as the
     * dash and gap length, not the stroke width.
     */
    private float mLineWidth = 4.0F;
    /**
     * Colour used when dashColor is absent.
     */
    private int mLineColor = -1;

    public ImaginaryLineView(Context context) {
        this(context, null);
    }

    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImaginaryLineView);
        this.type = array.getInt(R.styleable.ImaginaryLineView_lineType, 1);
        this.mLineWidth = array.getDimension(R.styleable.ImaginaryLineView_dashWidth, DensityUtils.dpToPx(context, this.mLineWidth));
        this.mLineColor = array.getColor(R.styleable.ImaginaryLineView_dashColor, this.mLineColor);
        array.recycle();
        // Software layer so the dash path effect is drawn.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        // init must run after the attributes are read, since the paint takes its colour and dash
        // length from these fields.
        this.init(context);
    }

    private void init(Context context) {
        this.mPaint = new Paint();
        this.mPaint.setColor(this.mLineColor);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1.0F));
        // Dash and gap both use mLineWidth, so they are equal length. The stroke itself is 1 unit,
        // converted by DensityUtils.dpToPx.
        this.mPaint.setPathEffect(new DashPathEffect(new float[]{this.mLineWidth, this.mLineWidth}, 0.0F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Type 1 runs from bottom-left to the middle of the right edge, type 2 from the middle of
        // the left edge to bottom-right, and type 3 horizontally through the middle. Any other
        // value draws a vertical line through the middle. Halves use integer division, so a height
        // of 21 gives 10.
        if (this.type == 1) {
            canvas.drawLine(0.0F, this.getHeight(), this.getWidth(), this.getHeight() / 2, this.mPaint);
        } else if (this.type == 2) {
            canvas.drawLine(0.0F, this.getHeight() / 2, this.getWidth(), this.getHeight(), this.mPaint);
        } else if (this.type == 3) {
            canvas.drawLine(0.0F, this.getHeight() / 2, this.getWidth(), this.getHeight() / 2, this.mPaint);
        } else {
            canvas.drawLine(this.getWidth() / 2, 0.0F, this.getWidth() / 2, this.getHeight(), this.mPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are used whatever the mode, so with wrap_content the view takes all the space
        // the parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }
}
