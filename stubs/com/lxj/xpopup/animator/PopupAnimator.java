// Small replacement of XPopup, written for this app.
package com.lxj.xpopup.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.enums.PopupAnimation;

/** Animates a popup's view in and out. */
public abstract class PopupAnimator {
    public View view;
    public int duration;
    public PopupAnimation animation;
    /** Both true while an exit animation started through prepare or startAnimator runs. */
    public boolean isDismissing, hasStarted;

    public PopupAnimator(View view, int duration) {
        this(view, duration, null);
    }

    public PopupAnimator(View view, int duration, PopupAnimation animation) {
        this.view = view;
        this.duration = duration;
        this.animation = animation;
    }

    /** Puts the view where the show animation starts from. */
    public void initAnimator() {
    }

    public abstract void animateShow();

    public abstract void animateDismiss();

    /** Puts a background colour back to its start. */
    public void resetColor() {
    }

    /** Marks the exit animation as running until it ends; the caller starts it. */
    protected ViewPropertyAnimator prepare(final ViewPropertyAnimator animator) {
        isDismissing = hasStarted = true;
        return animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                isDismissing = hasStarted = false;
                animator.setListener(null);
            }
        });
    }

    /** Marks the exit animation as running until it ends; the caller starts it. */
    protected void startAnimator(ValueAnimator animator) {
        isDismissing = hasStarted = true;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                isDismissing = hasStarted = false;
            }
        });
    }
}
