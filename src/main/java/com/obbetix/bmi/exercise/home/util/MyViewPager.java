package com.obbetix.bmi.exercise.home.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the page that is showing: a page may register its root view
 * with setViewForPosition, and the pager measures itself to that page's wrap-content height.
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
        } else if (getChildCount() > 0) {
            // A page that did not register is found by its place: page n is laid out n page widths
            // from the start. Before the first layout every page is at 0 and the tallest is taken.
            int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getLeft() - getPaddingLeft() == currentPosition * pageWidth) {
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
