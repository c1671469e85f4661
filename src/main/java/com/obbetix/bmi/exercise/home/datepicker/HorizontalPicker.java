/*
 * Hosts a horizontal day picker: the caller configures it with chained setters, then calls
 * setupViews, which inflates the layout, looks up the child views, fills unset colors with
 * defaults and initializes the inner HorizontalPickerRecyclerView. Until setupViews runs,
 * container, labelText, prevButton and recyclerView are null, so hide, show, updateLabel, post and
 * the date setters must not be called before it. The PickerView methods hide, show and updateLabel
 * adjust the views and forward a day's enabled state to the optional PickerListener.
 */
package com.obbetix.bmi.exercise.home.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.biz.adlibs.DayItem;
import com.biz.adlibs.PickerListener;
import com.biz.adlibs.PickerView;

import org.joda.time.DateTime;

public class HorizontalPicker extends LinearLayout implements PickerView {

    /**
     * -1 in a color field means not set; setupViews swaps in a default for each, except
     * accentColor, which reaches the recycler still as -1.
     */
    private int selectedColor = -1;
    private int selectedBackgroundColor = -1;
    private int labelColor = -1;
    private int prevColor = -1;
    private boolean showPrev = true;
    private String datePattern = "";
    private int dayColor = -1;
    private int accentColor = -1;
    private int textColor = -1;
    private int outlineColor = -1;

    private int days;
    private int offset;

    private HorizontalPickerRecyclerView recyclerView;
    private View container;
    private TextView labelText;
    private TextView prevButton;

    private PickerListener listener;

    private OnTouchListener touchListener;

    public HorizontalPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        resetDefaults();
    }

    /**
     * Sets -1 sentinels rather than leaving the int default of 0, which setupViews would take as a
     * request for 0 days and a 0-day offset.
     */
    private void resetDefaults() {
        days = -1;
        offset = -1;
    }

    private int getColorCompat(int id) {
        return getResources().getColor(id);
    }

    public HorizontalPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resetDefaults();
    }

    /**
     * Returns a color only when the background is a plain ColorDrawable; any other drawable, or
     * none, yields 0, which setupViews treats as no background.
     */
    public int getBackgroundColor() {
        Drawable bg = getBackground();
        if (bg instanceof ColorDrawable) {
            return ((ColorDrawable) bg).getColor();
        }
        return 0;
    }

    public int getDays() {
        return days;
    }

    public int getOffset() {
        return offset;
    }

    public HorizontalPicker setDays(int days) {
        this.days = days;
        return this;
    }

    @Override
    public void hide() {
        // Only a VISIBLE container is hidden, and INVISIBLE keeps its space in the layout; show
        // likewise only acts on INVISIBLE, so a GONE container stays GONE.
        if (container.getVisibility() == View.VISIBLE) {
            container.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateLabel(DayItem dayItem) {
        // Formats with datePattern, which starts empty; the prev button is hidden on today and
        // shown on other days, but only while showPrev is on.
        labelText.setText(dayItem.format(datePattern));
        if (showPrev) {
            prevButton.setVisibility(dayItem.isToday() ? View.INVISIBLE : View.VISIBLE);
        }
        if (listener != null) {
            listener.onEnabledChanged(dayItem.isEnabled());
        }
    }

    public HorizontalPicker setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public void setupViews() {
        inflate(getContext(), 2131558595, this);
        recyclerView = findViewById(2131363307);
        // Example: with days and offset left at -1, the recycler gets 120 days starting 7 days
        // back.
        int futureDays = days == -1 ? 120 : days;
        int fromNowOnMinusOffset = offset == -1 ? 7 : offset;
        container = findViewById(2131363597);
        labelText = findViewById(2131363502);
        if (touchListener != null) {
            labelText.setClickable(true);
            labelText.setOnTouchListener(touchListener);
        }
        prevButton = findViewById(2131363506);
        // The recycler receives this picker as its PickerView, and prev button clicks go straight
        // to the recycler, which therefore implements View.OnClickListener.
        recyclerView.setListener(this);
        prevButton.setOnClickListener(recyclerView);

        labelText.setTextColor(labelColor == -1 ? getColorCompat(2131099835) : labelColor);
        prevButton.setVisibility(showPrev ? View.VISIBLE : View.INVISIBLE);
        prevButton.setTextColor(prevColor == -1 ? getColorCompat(2131099804) : prevColor);

        // Read before the white default is applied, so recyclerView.init receives this original
        // value, 0 when there was no color background, even though the view itself is painted
        // white.
        int backgroundColor = getBackgroundColor();
        setBackgroundColor(backgroundColor == 0 ? Color.WHITE : backgroundColor);

        selectedColor = (selectedColor == -1
                ? getColorCompat(2131099804) : selectedColor);
        selectedBackgroundColor = (selectedBackgroundColor == -1
                ? Color.WHITE : selectedBackgroundColor);
        dayColor = (dayColor == -1 ? getColorCompat(2131099835) : dayColor);
        textColor = (textColor == -1 ? getColorCompat(2131099834) : textColor);
        outlineColor = (outlineColor == -1 ? getColorCompat(2131099835) : outlineColor);

        recyclerView.init(getContext(), futureDays, fromNowOnMinusOffset, backgroundColor, selectedColor,
                selectedBackgroundColor, dayColor, accentColor, textColor, outlineColor);
    }

    public HorizontalPicker setShowPrev(boolean showPrev) {
        this.showPrev = showPrev;
        return this;
    }

    @Override
    public void show() {
        if (container.getVisibility() == View.INVISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public HorizontalPicker setListener(PickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean post(Runnable action) {
        // Sends posted work to the recycler's queue instead of this view's, so calling it before
        // setupViews throws a NullPointerException.
        return recyclerView.post(action);
    }

    public void setDate(final DateTime date) {
        // Posted so the date change runs after work already queued on the recycler, such as a
        // pending layout, rather than immediately.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setDate(date);
            }
        });
    }

    public void setDateWithoutAnim(final DateTime date) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setDateWithoutAnim(date);
            }
        });
    }
}
