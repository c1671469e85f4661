/*
 * Slides a popup view in and out along one edge, chosen by the PopupAnimation value. initAnimator
 * records the view's current translation as the shown position, then moves the view fully past its
 * edge and records that as the hidden position. animateShow animates back to the recorded shown
 * position. animateDismiss recomputes the off-screen target from the current layout and animates
 * to it. initAnimator has to run before animateShow; otherwise the start fields still hold their
 * default of 0.
 */
package com.biz.adlibs;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public class PopupTranslationAnimator extends PopupAnimator {
    /**
     * Translation the view had before initAnimator moved it off-screen; animateShow returns the
     * view to these values.
     */
    public float startTranslationX, startTranslationY;
    public float hiddenTranslationX, hiddenTranslationY;
    /**
     * When true, initAnimator leaves the view and all four saved positions untouched; this class
     * never sets it.
     */
    public boolean positionsSaved = false;

    public PopupTranslationAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    /**
     * Adds to the current translation the distance that places the view just outside its edge. For
     * TranslateFromRight with parent width 1080, view left 200 and translation 0, the result is
     * 880, so the view's left edge lands on the parent's right edge. Any other animation value
     * leaves the view unchanged.
     */
    private void applyHiddenOffset() {
        switch (animation) {
            case TranslateFromLeft:
                view.setTranslationX(-view.getRight() + view.getTranslationX());
                break;
            case TranslateFromTop:
                view.setTranslationY(-view.getBottom() + view.getTranslationY());
                break;
            case TranslateFromRight:
                view.setTranslationX(((View) view.getParent()).getMeasuredWidth() - view.getLeft() + view.getTranslationX());
                break;
            case TranslateFromBottom:
                view.setTranslationY(((View) view.getParent()).getMeasuredHeight() - view.getTop() + view.getTranslationY());
                break;
        }
    }

    @Override
    public void animateShow() {
        ViewPropertyAnimator animator = null;
        switch (animation) {
            case TranslateFromLeft:
            case TranslateFromRight:
                animator = view.animate().translationX(startTranslationX);
                break;
            case TranslateFromTop:
            case TranslateFromBottom:
                animator = view.animate().translationY(startTranslationY);
                break;
        }
        // animator stays null for any value other than the four translate kinds, and in that case
        // nothing is started.
        if (animator != null) {
            animator.setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(duration)
                    .withLayer()
                    .start();
        }
    }

    @Override
    public void animateDismiss() {
        // Skips the whole dismiss while the inherited isDismissing flag is set.
        if (isDismissing) return;
        ViewPropertyAnimator animator = null;
        switch (animation) {
            case TranslateFromLeft:
                // Unlike applyHiddenOffset, this target ignores the current translation and is
                // measured only from the layout position.
                hiddenTranslationX = -view.getRight();
                animator = view.animate().translationX(hiddenTranslationX);
                break;
            case TranslateFromTop:
                hiddenTranslationY = -view.getBottom();
                animator = view.animate().translationY(hiddenTranslationY);
                break;
            case TranslateFromRight:
                hiddenTranslationX = ((View) view.getParent()).getMeasuredWidth() - view.getLeft();
                animator = view.animate().translationX(hiddenTranslationX);
                break;
            case TranslateFromBottom:
                hiddenTranslationY = ((View) view.getParent()).getMeasuredHeight() - view.getTop();
                animator = view.animate().translationY(hiddenTranslationY);
                break;
        }
        if (animator != null) {
            // Dismiss runs at 80% of the show duration, so 300 ms becomes 240 ms. The animator
            // passes through the inherited prepare hook before it starts.
            prepare(animator.setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration((long) (duration * .8))
                    .withLayer()).start();
        }
    }

    @Override
    public void initAnimator() {
        if (!positionsSaved) {
            startTranslationX = view.getTranslationX();
            startTranslationY = view.getTranslationY();
            applyHiddenOffset();
            hiddenTranslationX = view.getTranslationX();
            hiddenTranslationY = view.getTranslationY();
        }
    }
}
