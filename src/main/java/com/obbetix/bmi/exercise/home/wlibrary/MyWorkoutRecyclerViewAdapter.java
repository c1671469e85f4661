/*
 * Feeds a RecyclerView from a list of AdLoader.Entry objects, and each entry's viewType picks its
 * row: 0 inflates a banner-ad row and 1 a saved-workout row. onBindViewHolder hands the entry at
 * the position to the workout holder, which shows the workout's name, action count and duration.
 * On tap, that holder checks WorkoutActionDao for stored actions to choose between
 * MyWorkoutActionListActivity and MyWorkoutListActivity. Banner holders only restyle their own
 * views, once per holder.
 */
package com.obbetix.bmi.exercise.home.wlibrary;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.AdLoader;
import com.biz.adlibs.DayExerciseItem;
import com.biz.adlibs.WorkoutActionDao;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.WorkoutApplication;

import java.util.List;

public class MyWorkoutRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the caller's list, so its size and order must match what the adapter was last
     * notified of.
     */
    private final List<AdLoader.Entry> items;

    public MyWorkoutRecyclerViewAdapter(List<AdLoader.Entry> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        AdLoader.Entry item = items.get(position);
        // Must be 0 or 1; any other value makes onCreateViewHolder return null.
        return item.viewType;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type; both derive from the same
        // entry's viewType.
        if (holder instanceof ItemViewHolder) {
            new StringBuilder().append("my workout onBindViewHolder ").append(position);
            ItemViewHolder item = (ItemViewHolder) holder;
            item.item = items.get(position);
            item.bind();
        } else if (holder instanceof BannerAdViewHolder) {
            ((BannerAdViewHolder) holder).bindAd();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        new StringBuilder().append("my workout viewType ").append(viewType);
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_banner_ad, parent, false);
            return new BannerAdViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_workout_history_v2, parent, false);
            return new ItemViewHolder(view);
        }
        return null;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onBindViewHolder just before bind, which reads it; a recycled holder gets a new
         * entry on each bind.
         */
        public AdLoader.Entry item;
        public View rootView;
        public TextView titleText, detailText, durationText;
        private Context context;

        public ItemViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            rootView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.tv_title_text);
            detailText = (TextView) itemView.findViewById(R.id.tv_details_text);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration_header_text);

        }

        public void bind() {
            titleText.setText(item.workout.getName());
            detailText.setText(String.valueOf(item.workout.getActionCount()) + " " +  WorkoutApplication.getContext().getString(R.string.exercices));
            if(item.workout!=null) {
                // Integer division truncates: 125000 ms gives 125 s, so min is 2 and sec is 5,
                // shown with the localized unit strings; 59999 ms shows 0 min 59 sec.
                long min = item.workout.getDurationMs()/1000/60;
                long sec = item.workout.getDurationMs()/1000%60;
                durationText.setText(min + " " + WorkoutApplication.getContext().getString(R.string.min)
                        + " " + sec + " " + WorkoutApplication.getContext().getString(R.string.sec));
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The query runs at tap time with the bound item's id, so it reflects actions
                    // stored after the row was bound.
                    List<DayExerciseItem> history= WorkoutActionDao.queryActionsByWorkout(item.workout.getMyWorkoutId());
                    // Stored actions open MyWorkoutActionListActivity for this workout; an empty
                    // result opens MyWorkoutListActivity with the same id instead.
                    if (history.size()>0){
                        Intent intent = MyWorkoutActionListActivity.createIntent(context,
                                item.workout.getMyWorkoutId(),0,0,null,true);
                        context.startActivity(intent);
                        history.clear();
                    }else{
                        Intent intent = MyWorkoutListActivity.createIntent(context,0,item.workout.getMyWorkoutId());
                        context.startActivity(intent);
                    }


                }
            });
        }
    }

    public  class BannerAdViewHolder extends RecyclerView.ViewHolder {

        private View adContainer,adBanner,adFrame;

        /**
         * Lives on the holder, so a recycled holder bound again skips the restyling below; it runs
         * once per holder, not once per bind.
         */
        private boolean initialized;

        public BannerAdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.admax_ad_container);
            adBanner = itemView.findViewById(R.id.ad_banner);
            adFrame = itemView.findViewById(R.id.admax_ad_frame);
        }

        public void bindAd() {
            if (initialized) {
                return;
            }
            initialized = true;
            // fully transparent white
            adContainer.setBackgroundColor(0x00FFFFFF);
            adBanner.setBackgroundColor(0x00FFFFFF);
            adFrame.setBackgroundColor(0x00FFFFFF);
            // Zero minimum widths let the three ad views shrink to whatever width the row gives
            // them.
            adContainer.setMinimumWidth(0);
            adBanner.setMinimumWidth(0);
            adFrame.setMinimumWidth(0);

        }


    }
}
