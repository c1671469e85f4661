/*
 * Horizontal scroll view that reports each scroll-position change to one optional listener after
 * the framework has handled it. The setter is protected, so only this package or subclasses can
 * attach a listener, and each call replaces the previous one.
 */
package com.obbetix.bmi.exercise.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    private OnScrollListener onScrollListener = null;

    protected interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Copied to a local so the null check and the call use the same reference; with no
        // listener the change is not forwarded.
        OnScrollListener listener = this.onScrollListener;
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    protected void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
