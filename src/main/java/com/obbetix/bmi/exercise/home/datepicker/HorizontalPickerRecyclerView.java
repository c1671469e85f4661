/*
 * Builds a horizontal date strip whose adapter is created only after the first layout, because
 * each item is one seventh of the measured width. Selection has one path, select, used by the
 * initial offset, by adapter binds reported through ViewBinder, and by setDate and its
 * non-animated form. It clears the old item's selected flag, marks the new one, scrolls it to the
 * centre, and passes the item to the PickerView listener so the label can follow. Dates become
 * positions by counting days from the first item's date.
 */
package com.obbetix.bmi.exercise.home.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.PickerView;
import com.biz.adlibs.ViewBinder;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * The strip of days, seven to a screen. A tapped or set day is selected and centred, and the
 * picker's label follows it; the previous button goes back to today.
 */
public class HorizontalPickerRecyclerView extends RecyclerView implements View.OnClickListener, ViewBinder {
    private HorizontalPickerAdapter adapter;
    private LinearLayoutManager layoutManager;
    private PickerView listener;
    private int itemWidth;
    private int selectedPosition = -1;

    public HorizontalPickerRecyclerView(Context context) {
        super(context);
    }

    public HorizontalPickerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalPickerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(PickerView listener) {
        this.listener = listener;
    }

    public void init(final Context context, final int days, final int offset, final int bgColor, final int selectedColor,
                     final int selectedBgColor, final int dayColor, final int accentColor, final int textColor,
                     int outlineColor) {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // The item width needs the measured width, so the adapter is built after layout.
        post(new Runnable() {
            @Override
            public void run() {
                // Integer division: a measured width of 1080 px gives items 154 px wide, and the 2
                // px left over are not used.
                itemWidth = getMeasuredWidth() / 7;
                adapter = new HorizontalPickerAdapter(itemWidth, HorizontalPickerRecyclerView.this, context, days,
                        offset, bgColor, bgColor, selectedBgColor, selectedColor, accentColor, dayColor, textColor);
                // The adapter greys the last three days, and they cannot be chosen.
                for (int i = Math.max(0, days - 3); i < days; i++) {
                    adapter.getItem(i).setEnabled(false);
                }
                setAdapter(adapter);
                // Selects the offset item without animation, because the strip has just been laid
                // out and should open already centred on it.
                select(offset, false);
            }
        });
    }

    @Override
    public void onBind(View view, int position) {
        // A bind reported with NO_POSITION has no item to select, so it is ignored.
        if (position != NO_POSITION) {
            select(position, true);
        }
    }

    @Override
    public void onClick(View v) {
        setDate(new DateTime());
    }

    public void setDate(DateTime date) {
        select(positionOf(date), true);
    }

    public void setDateWithoutAnim(DateTime date) {
        select(positionOf(date), false);
    }

    private int positionOf(DateTime date) {
        // Before the posted init runs there is no adapter. The -1 returned here is outside the
        // valid range, so select ignores dates set that early.
        if (adapter == null) {
            return -1;
        }
        // Counts whole calendar days from the first item's local date, so a date five days after
        // the first item gives 5. Dates before the strip give negative positions, which select
        // drops, like dates past the end.
        return Days.daysBetween(adapter.getItem(0).getDate().toLocalDate(), date.toLocalDate()).getDays();
    }

    private void select(int position, boolean anim) {
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        // -1 means nothing is selected yet. Otherwise the previous item is cleared and redrawn
        // before the new one is marked, so at most one item shows as selected.
        if (selectedPosition >= 0) {
            adapter.getItem(selectedPosition).setSelected(false);
            adapter.notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        adapter.getItem(position).setSelected(true);
        adapter.notifyItemChanged(position);
        if (anim) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    // Returns the shift that lines up the centres of the view and the box. With a
                    // box from 0 to 1080 and the view from 800 to 954, it gives 540 - 877 = -337,
                    // which moves the item 337 px left to the middle.
                    return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
                }
            };
            scroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(scroller);
        } else {
            // Puts the item's start at half the width left over after one item, which centres it.
            // With a width of 1080 and items of 154 px, the offset is 463.
            layoutManager.scrollToPositionWithOffset(position, (getWidth() - itemWidth) / 2);
        }
        if (listener != null) {
            // The listener is told even when the same position is selected again.
            listener.updateLabel(adapter.getItem(position));
        }
    }
}
