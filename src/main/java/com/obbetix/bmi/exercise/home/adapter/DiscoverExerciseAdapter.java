/*
 * Feeds a banner with one discover card per Day, each paired by position with a DiscoverItem that
 * supplies the image, title and description. Binding fills the card and builds a nested
 * ActionListAdapter that lists the day's actions. Tapping the card or any action row goes through
 * startPartActivity, which opens PartActivity with the day's id and the item title. The Day list
 * and the DiscoverItem list are read at the same index, so items must be at least as long as the
 * day list.
 */
package com.obbetix.bmi.exercise.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.DiscoverItem;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.wlibrary.PartActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiscoverExerciseAdapter extends BannerAdapter<Day, DiscoverExerciseAdapter.DiscoverViewHolder> {
    private Context context;
    /**
     * This list runs parallel to the banner's Day data, and entry i gives the artwork and texts
     * for day i.
     */
    private ArrayList<DiscoverItem> items;

    public DiscoverExerciseAdapter(Context ctx, List<Day> data, ArrayList<DiscoverItem> items) {
        super(data);
        context = ctx;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count comes only from the Day list, so a shorter items list makes onBindView throw
        // once a position passes its end.
        return mDatas.size();
    }

    @Override
    public DiscoverViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_discover_plus, parent, false);
        return new DiscoverViewHolder(view);
    }

    /**
     * Both click paths on a card end here, so a card tap and an action-row tap open the same
     * screen for the same day and title.
     */
    private void startPartActivity(int dayId, String courseTitle) {
        Intent intent = PartActivity.getStartIntent(context, 0, dayId, courseTitle);
        context.startActivity(intent);
    }

    @Override
    public void onBindView(DiscoverViewHolder holder, Day data, int position, int size) {
        // The day is read from mDatas by position rather than from the data argument, and items is
        // read at that same index, which is why the two lists must line up entry for entry.
        final Day day = mDatas.get(position);
        final DiscoverItem item = items.get(position);
        holder.image.setImageResource(item.getImageResId());
        final String itemTitle = item.getTitle();
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getDesc());
        // Recycled holders keep their layout manager, so it is only created on the first bind
        // instead of being replaced every time.
        if (holder.actionList.getLayoutManager() == null) {
            holder.actionList.setLayoutManager(new LinearLayoutManager(context));
        }
        // Each bind gets a fresh inner adapter for this day's actions. Its listener captures this
        // day and itemTitle, so a row tap opens the part screen for the card that was bound.
        ActionListAdapter acionAdapter = new ActionListAdapter(context, day.getActions(), day);
        acionAdapter.setOnActionClickListener(new ActionListAdapter.OnActionClickListener() {
            @Override
            public void onActionClick() {
                startPartActivity(day.getId(), itemTitle);
            }
        });
        holder.actionList.setAdapter(acionAdapter);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPartActivity(day.getId(), itemTitle);
            }
        });
    }

    class DiscoverViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView image;
        TextView title;
        TextView subtitle;
        RecyclerView actionList;

        public DiscoverViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            actionList = itemView.findViewById(R.id.recylerview);
        }
    }


    /**
     * Lists every action of one day as a row. A row tap is reported through OnActionClickListener
     * with no position, so any row leads to the same result.
     */
    static class ActionListAdapter extends RecyclerView.Adapter<ActionListAdapter.ActionItemHolder> {
        private Action[] actions;
        private Context context;
        /**
         * This may stay null, and row taps are then ignored.
         */
        private OnActionClickListener listener;

        public interface OnActionClickListener {
            void onActionClick();
        }

        public ActionListAdapter(Context context, Action[] actions, Day day) {
            this.actions = actions;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return actions.length;
        }

        @NonNull
        @Override
        public ActionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_day_action, parent, false);
            return new ActionItemHolder(view);
        }

        public void setOnActionClickListener(OnActionClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull ActionItemHolder holder, int position) {
            Action action = actions[position];
            // The title is resolved from the action's string resource id through the stored
            // context.
            holder.title.setText(context.getString(action.getTitleResId()));
            holder.actionView.setActionData(action);
            // The action view is bound to the action and then reset to pose index 0, so a recycled
            // row does not keep the pose of an earlier action.
            holder.actionView.selectPose(0);
            // The subtitle is cleared so a recycled row does not show old text.
            holder.subtitle.setText("");

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so a listener set after binding
                    // still takes effect.
                    OnActionClickListener li = listener;
                    if (li != null) {
                        li.onActionClick();
                    }
                }
            });
            // The divider is only hidden under the last row. INVISIBLE keeps its space, so every
            // row has the same height; with 4 actions, rows 0 to 2 show it and row 3 does not.
            holder.divider.setVisibility(position == actions.length - 1 ? View.INVISIBLE : View.VISIBLE);
        }

        class ActionItemHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            ActionView actionView;
            TextView title;
            TextView subtitle;
            View divider;

            public ActionItemHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.weekday_action_list);
                actionView = itemView.findViewById(R.id.action);
                title = itemView.findViewById(R.id.name);
                subtitle = itemView.findViewById(R.id.duration);
                divider = itemView.findViewById(R.id.divider);
            }
        }
    }
}
