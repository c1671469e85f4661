/*
 * Supplies the day cells for the picker's RecyclerView: the constructor fills a list of DayItem
 * objects starting daysBackwardOffset days before now, and each bound cell shows a day name and
 * date text colored by its state. Clicks go to the ViewBinder with the clicked adapter position,
 * while the last three cells are drawn grey and take no clicks.
 */
package com.obbetix.bmi.exercise.home.datepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.DayItem;
import com.biz.adlibs.ViewBinder;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class HorizontalPickerAdapter extends RecyclerView.Adapter<HorizontalPickerAdapter.ViewHolder> {

    private final ViewBinder listener;
    private ArrayList<DayItem> items = new ArrayList<>();
    private int itemWidth;
    private final int defaultBackgroundColor;
    private final int selectedTextColor;
    private final int highlightTextColor;
    private final int labelColor;
    private final int defaultTextColor;

    public HorizontalPickerAdapter(int itemWidth, ViewBinder listener, Context context,
                                   int futureDays, int daysBackwardOffset, int unmarkedColor,
                                   int backgroundColor, int labelColor, int labelSelectionColor, int accentColor,
                                   int highLightColor, int textColor) {
        super();
        this.itemWidth = itemWidth;
        this.listener = listener;
        // Example: futureDays 120 and daysBackwardOffset 7 give items from 7 days ago through 112
        // days ahead, each at the current time of day.
        fillDates(futureDays, new DateTime().minusDays(daysBackwardOffset).getMillis(), false);
        // Parameter names differ from the fields they fill: unmarkedColor becomes the default
        // background, labelColor the selected text color, labelSelectionColor today's text color,
        // and highLightColor the date text color.
        defaultBackgroundColor = unmarkedColor;
        selectedTextColor = labelColor;
        highlightTextColor = labelSelectionColor;
        this.labelColor = highLightColor;
        defaultTextColor = textColor;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    public DayItem getItem(int position) {
        return items.get(position);
    }

    @Override public void onBindViewHolder(ViewHolder holder, final int position) {
        // Example: with 120 items, positions 117 to 119 are limited; with fewer than 3 items,
        // every position is.
        holder.bind(getItem(position), position >= (getItemCount() - 3));
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(2131558594, parent, false));
    }

    /**
     * Without clearFirst the new days are appended after the existing ones, so overlapping ranges
     * leave duplicate dates in the list.
     */
    public void fillDates(int days, long dayMillis, boolean clearFirst) {
        if (clearFirst) {
            items.clear();
        }
        for (int i = 0; i < days; i++) {
            // Each step adds one calendar day, so across a daylight-saving change the time of day
            // stays the same.
            DateTime time = new DateTime(dayMillis).plusDays(i);
            items.add(new DayItem(time));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView dayText;
        TextView dateText;

        public ViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(2131363498);
            dayText.setWidth(itemWidth);
            dateText = itemView.findViewById(2131363510);
            itemView.setOnClickListener(this);
        }

        public void bind(DayItem dayItem, boolean ifLimit) {
            dayText.setText(dayItem.getDayName());
            dateText.setText(dayItem.getDateText());
            dateText.setTextColor(labelColor);
            // A selected day takes precedence over today, which takes precedence over the default
            // style.
            if (dayItem.isSelected()) {
                dayText.setBackgroundResource(2131231714);
                dayText.setTextColor(selectedTextColor);
            } else if (dayItem.isToday()) {
                dayText.setBackgroundResource(2131231715);
                dayText.setTextColor(highlightTextColor);
            } else {
                dayText.setBackgroundColor(defaultBackgroundColor);
                dayText.setTextColor(defaultTextColor);
            }
            // Holders are reused, so the else branch restores the click listener; otherwise a cell
            // that once showed a limited day would stay unclickable.
            if (ifLimit) {
                itemView.setOnClickListener(null);
                dayText.setTextColor(0xffb3b3b3);
            } else {
                itemView.setOnClickListener(this);
            }
        }

        @Override public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter update is
            // pending, and that value is passed on unchanged.
            listener.onBind(v, getAdapterPosition());
        }
    }
}
