/*
 * Fades a view's background between fromColor, transparent by default, and toColor as the show and
 * dismiss animation of a popup. animateShow runs from fromColor to toColor, and animateDismiss
 * runs the reverse. Each builds a fresh ValueAnimator whose frames pass through ArgbEvaluator and
 * are written with setBackgroundColor. evaluateColor and updateColor apply the same blend at a
 * given fraction without an animator.
 */
package com.biz.adlibs;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.animator.PopupAnimator;

public class ColorTransitionAnimator extends PopupAnimator {

    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public int fromColor = 0x00000000, toColor;
    /**
     * When true, both directions jump straight to their end color, because the duration becomes 0.
     */
    public boolean instant = false;


    public ColorTransitionAnimator(View targetView, int animationDuration, int toColor) {
        super(targetView, animationDuration);
        this.toColor = toColor;


    }

    @Override
    public void animateShow() {
        ValueAnimator animator = ValueAnimator.ofObject(argbEvaluator, fromColor, toColor);;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });

        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(instant? 0 : duration).start();
    }



    @Override
    public void animateDismiss() {
        // Dismiss does nothing while the inherited hasStarted flag is set.
        if(hasStarted) return;
        ValueAnimator animator = ValueAnimator.ofObject(argbEvaluator, toColor, fromColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        startAnimator(animator);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(instant? 0 : duration).start();
    }





    /**
     * Fraction 0 gives fromColor and 1 gives toColor; with the default transparent start and
     * toColor 0x80000000, 0.5 yields 0x40000000, since only alpha differs.
     */
    public int evaluateColor(float fraction) {
        return (int)argbEvaluator.evaluate(fraction, fromColor, toColor);
    }


    @Override
    public void resetColor() {
        view.setBackgroundColor(fromColor);
    }


    public void updateColor(float fraction) {
        view.setBackgroundColor(evaluateColor(fraction));
    }
}
