/*
 * Adapts a list of WorkoutSchedule items to a RecyclerView with two row kinds. Each item's type
 * field becomes its view type. Type 0 gets an empty FrameLayout that the shared ad view is moved
 * into when bound. Every other type inflates a day row whose click opens DayActivity for that
 * item's id. The list is kept by reference, so whoever changes it must also notify the adapter.
 */
package com.obbetix.bmi.exercise.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.WorkoutSchedule;

import java.util.List;

/**
 * Rows of the 30-day plan (type 1, id = day number) and the ad slot (type 0) holding
 * WorkoutSchedule.adView. A tap on a workout day opens its day screen.
 */
public class WorkoutRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<WorkoutSchedule.WorkoutItem> items;

    public WorkoutRecyclerViewAdapter(List<WorkoutSchedule.WorkoutItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 0 means the ad slot; any other view type value falls through to the day row layout.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_plan_day_item, parent, false);
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WorkoutSchedule.WorkoutItem item = items.get(position);
        if (!(holder instanceof DayHolder)) {
            FrameLayout slot = (FrameLayout) holder.itemView;
            // A recycled slot may still hold the ad from an earlier bind, so it is emptied before
            // the ad is added again.
            slot.removeAllViews();
            View adView = WorkoutSchedule.adView;
            if (adView != null) {
                // A View can have only one parent, and addView throws if it already has one, so
                // the single shared ad view is first taken out of the slot or container it sits
                // in.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                slot.addView(adView);
            }
            return;
        }
        DayHolder dayHolder = (DayHolder) holder;
        dayHolder.name.setText(dayHolder.itemView.getContext().getString(R.string.day_random, item.id));
        dayHolder.name.setActivated(item.active);
        // Rest days show the rest_day text in place of a number; otherwise the percentage gets a
        // percent sign, so a percentage of 40 shows "40%".
        dayHolder.percent.setText(item.restDay ? dayHolder.itemView.getContext().getString(R.string.rest_day) : item.percentage + "%");
        dayHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener is set again on every bind, so a recycled row always opens
                // the day of the item now bound to it.
                v.getContext().startActivity(DayActivity.newIntent(v.getContext(), 0, item.id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView percent;

        DayHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.workout_day_name);
            percent = itemView.findViewById(R.id.workout_day_percent);
        }
    }
}
