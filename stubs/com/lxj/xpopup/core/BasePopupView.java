// Small replacement of XPopup, written for this app.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.biz.adlibs.ColorTransitionAnimator;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup shown over its activity: it is added to the activity's decor view with a dimmed
 * background, and its layout (getImplLayoutId) goes into a content frame that subclasses place and
 * animate. Back and a touch outside the frame dismiss it unless turned off in the builder.
 */
public class BasePopupView extends FrameLayout {
    protected static final int ANIMATION_DURATION = 300;

    public XPopupCallback popupCallback;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;

    /** Holds the inflated layout; capped at getMaxWidth() x getMaxHeight() when those are > 0. */
    private final FrameLayout contentView;
    private final ColorTransitionAnimator shadowAnimator;
    private PopupAnimator contentAnimator;
    private boolean created, showing, dismissing, startPending;

    public BasePopupView(Context context) {
        super(context);
        contentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(cap(widthMeasureSpec, getMaxWidth()), cap(heightMeasureSpec, getMaxHeight()));
            }
        };
        shadowAnimator = new ColorTransitionAnimator(this, ANIMATION_DURATION, 0x7F000000);
        setFocusableInTouchMode(true);
    }

    private static int cap(int spec, int max) {
        int size = MeasureSpec.getSize(spec);
        if (max <= 0 || (MeasureSpec.getMode(spec) != MeasureSpec.UNSPECIFIED && size <= max))
            return spec;
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /** The layout shown in the popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest height of the content in pixels, 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Largest width of the content in pixels, 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Called when the show animation has ended. */
    protected void onShow() {
    }

    /** Called when the popup has been removed. */
    protected void onDismiss() {
    }

    /** Where the content frame sits in the popup: here in the middle, as wide as the layout asks. */
    protected LayoutParams getContentLayoutParams() {
        int width = contentView.getChildCount() > 0 ? contentView.getChildAt(0).getLayoutParams().width : LayoutParams.WRAP_CONTENT;
        return new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** The animation of the content frame: here it grows in and fades out. */
    protected PopupAnimator createContentAnimator(View content) {
        return new PopupAnimator(content, ANIMATION_DURATION) {
            @Override
            public void initAnimator() {
                view.setAlpha(0f);
                view.setScaleX(0.85f);
                view.setScaleY(0.85f);
            }

            @Override
            public void animateShow() {
                view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration)
                        .setInterpolator(new FastOutSlowInInterpolator()).start();
            }

            @Override
            public void animateDismiss() {
                prepare(view.animate().alpha(0f).scaleX(0.85f).scaleY(0.85f).setDuration(duration)
                        .setInterpolator(new FastOutSlowInInterpolator())).start();
            }
        };
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing())
            return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0)
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, true);
            addView(contentView, getContentLayoutParams());
            contentAnimator = createContentAnimator(contentView);
            onCreate();
            if (popupCallback != null)
                popupCallback.onCreated(this);
        }
        if (popupCallback != null)
            popupCallback.beforeShow(this);
        showing = true;
        startPending = true;
        contentView.setTranslationX(0);
        contentView.setTranslationY(0);
        shadowAnimator.resetColor();
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!startPending)
            return;
        startPending = false;
        contentAnimator.initAnimator();
        post(new Runnable() {
            @Override
            public void run() {
                shadowAnimator.animateShow();
                contentAnimator.animateShow();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onShow();
                        if (popupCallback != null)
                            popupCallback.onShow(BasePopupView.this);
                    }
                }, ANIMATION_DURATION);
            }
        });
    }

    public void dismiss() {
        if (!showing || dismissing)
            return;
        dismissing = true;
        if (popupCallback != null)
            popupCallback.beforeDismiss(this);
        shadowAnimator.animateDismiss();
        contentAnimator.animateDismiss();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getParent() instanceof ViewGroup)
                    ((ViewGroup) getParent()).removeView(BasePopupView.this);
                showing = false;
                dismissing = false;
                onDismiss();
                if (popupCallback != null)
                    popupCallback.onDismiss(BasePopupView.this);
            }
        }, ANIMATION_DURATION);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK)
            return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP) {
            boolean handled = popupCallback != null && popupCallback.onBackPressed(this);
            if (!handled && dismissOnBackPressed)
                dismiss();
        }
        return true;
    }

    /** Touches that the content does not take end here: a tap outside the content frame. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            contentView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                if (popupCallback != null)
                    popupCallback.onClickOutside(this);
                if (dismissOnTouchOutside)
                    dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity)
                return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
