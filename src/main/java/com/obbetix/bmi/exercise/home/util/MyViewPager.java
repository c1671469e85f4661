package com.obbetix.bmi.exercise.home.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the page that is showing: each page registers its root view
 * with setViewForPosition, and the pager measures itself to that view's wrap-content height.
 */
public class MyViewPager extends ViewPager {
    private final SparseArray<View> pageViews = new SparseArray<>();
    private int currentPosition = 0;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        pageViews.put(position, view);
        if (position == currentPosition) {
            requestLayout();
        }
    }

    /**
     * Called when a page is selected, so the pager takes that page's height.
     */
    public void notifyPageSelected(int position) {
        currentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(currentPosition);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
