package com.obbetix.bmi.exercise.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager with a swipeBlocked switch, on by default: while it is set, touches are refused and
 * the pager never swipes. Its single-argument setCurrentItem always jumps without animation.
 */
public class NotSwipeViewPager extends ViewPager {
    private boolean swipeBlocked = true;

    public NotSwipeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeBlocked) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeBlocked) {
            return false;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        // Callers who want a smooth scroll must use the two-argument overload.
        super.setCurrentItem(item, false);
    }

    public void setSwipeBlocked(boolean swipeBlocked) {
        this.swipeBlocked = swipeBlocked;
    }
}
