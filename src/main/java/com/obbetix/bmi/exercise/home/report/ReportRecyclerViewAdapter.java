/*
 * Shows one week's days as rows in a RecyclerView, drawn as a single rounded card.
 * onCreateViewHolder inflates a row, and onBindViewHolder stores that position's item on the
 * holder before calling bindPosition, which reads it. bindPosition picks the row background from
 * its position, formats the UTC day number and workout time, and shows the step count only on
 * KitKat and later.
 */
package com.obbetix.bmi.exercise.home.report;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.ReportItemBean;
import com.obbetix.base.TimeUtil;
import com.obbetix.bmi.exercise.home.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ReportRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list reference, so changes to that list need a matching notify call
     * before they show.
     */
    private final List<ReportItemBean> items;
    private SimpleDateFormat dateFormat;

    public ReportRecyclerViewAdapter(List<ReportItemBean> list) {
        items = list;
        // Month abbreviation in the device locale, formatted in UTC so that day numbers map to
        // their UTC dates.
        dateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String formatDay(long day) {
        // The 1000L forces long arithmetic; for example, day 2 becomes 172800000 ms.
        Date date = new Date(day * 24 * 60 * 60 * 1000L);
        return dateFormat.format(date);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder ivh = (ItemViewHolder) holder;
        // The item must be set before bindPosition, because bindPosition reads it.
        ivh.item = items.get(position);
        ivh.bindPosition(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_report_recyclerview_item, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView stepsText;
        public TextView caloriesText;
        public ReportItemBean item;
        public View container;
        public View divider;
        public View caloriesDivider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            dateText = itemView.findViewById(R.id.date);
            stepsText = itemView.findViewById(R.id.steps);
            caloriesText = itemView.findViewById(R.id.calories);
            divider = itemView.findViewById(R.id.divider);
            caloriesDivider = itemView.findViewById(R.id.steps_divider);
        }

        /**
         * For three rows: row 0 gets top corners, row 1 plain white, and row 2 bottom corners. A
         * single row is both first and last and gets all corners.
         */
        public void bindPosition(int position) {
            int count = getItemCount();
            boolean first = position == 0;
            boolean last = position == count - 1;
            if (first) {
                if (last) {
                    container.setBackgroundResource(R.drawable.bg_card_10_corner);
                } else {
                    container.setBackgroundResource(R.drawable.bg_card_10_corner_top);
                }
            } else if (last) {
                container.setBackgroundResource(R.drawable.bg_card_10_corner_bottom);
            } else {
                container.setBackgroundColor(Color.WHITE);
            }
            // The divider is shown only on the first row.
            if (first) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }

            dateText.setText(formatDay(item.getDate()));
            // stepsText receives the formatted workout time here, and caloriesText below receives
            // the step count.
            stepsText.setText(String.valueOf(TimeUtil.getMillisToTimeStr(item.getWorkoutTime())));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                caloriesText.setText(String.valueOf(item.getSteps()));
            } else {
                // Below KitKat there is no step data, so that column and its divider are hidden.
                caloriesText.setVisibility(View.GONE);
                caloriesDivider.setVisibility(View.GONE);
            }
        }
    }
}
