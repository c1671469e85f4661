/*
 * Binds a list of WorkoutRepository.WorkoutItem to a RecyclerView with two row kinds, chosen by
 * each item's viewType: a banner-ad row and a workout row. A workout row shows the action count,
 * plus a title and icon picked from item.type. Its click listener opens
 * MyWorkoutActionListActivity for the item's workout id and a matching Day id, or opens
 * SubscribeActivity when the row is locked. onBindViewHolder decides locking from the position and
 * AdPolicy.isSubscribed(), and the same test drives the badge. The adapter reads the list it was
 * given on every call, so the owner changes that list and then notifies.
 */
package com.obbetix.bmi.exercise.home.wlibrary;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.WorkoutRepository;
import com.obbetix.base.Logger;
import com.obbetix.base.R;
import com.obbetix.bmi.exercise.home.WorkoutApplication;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity;

import java.util.List;

public class MyWorkoutListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the reference is stored, so changes the owner makes to this list appear after a notify
     * call.
     */
    private final List<WorkoutRepository.WorkoutItem> items;

    public MyWorkoutListRecyclerViewAdapter(List<WorkoutRepository.WorkoutItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row kind comes from the item itself, so the list decides where banner rows appear.
     */
    @Override
    public int getItemViewType(int position) {
        WorkoutRepository.WorkoutItem item = items.get(position);
        return item.viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type; each class matches
        // exactly one inflated layout.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder)holder;

            // The item must be assigned before bindItem, which reads item.workout and item.type
            // both during binding and later when the row is clicked.
            itemHolder.item = items.get(position);
            // Position 0 is never locked. Other rows are locked (isAd true) only while
            // AdPolicy.isSubscribed() is false. Example with ads off and three rows: row 0 opens
            // normally, rows 1 and 2 show the badge and lead to the subscribe screen.
            itemHolder.bindItem(position > 0 && !AdPolicy.isSubscribed());

            // Both branches set the visibility because holders are recycled. A holder last bound
            // to a row with a badge must have it hidden again when it shows row 0.
            if (position == 0 || AdPolicy.isSubscribed()) {
                itemHolder.badgeView.setVisibility(View.GONE);
            } else {
                itemHolder.badgeView.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof BannerAdViewHolder) {
            ((BannerAdViewHolder)holder).clearBackgrounds();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a banner ad, 1 is a workout entry
        if (viewType == 0) {
            // Inflating against the parent without attaching applies the parent's layout params,
            // while leaving RecyclerView to add the view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_list_item_banner_ad, parent, false);
            return new BannerAdViewHolder(view);
        }

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_list_item_workout, parent, false);
            return new ItemViewHolder(view);
        }

        return null;
    }

    /**
     * Looks up the three ad containers once per holder, so repeated binds do not search the view
     * tree again.
     */
    public class BannerAdViewHolder extends RecyclerView.ViewHolder {
        private View adLayoutFirst;
        private View adLayoutSecond;
        private View adLayoutThird;
        /**
         * Set after the first clear, so a recycled banner holder skips the repeated work.
         */
        private boolean backgroundsCleared;

        public BannerAdViewHolder(View view) {
            super(view);

            adLayoutFirst = view.findViewById(R.id.ad_layout_first);
            adLayoutSecond = view.findViewById(R.id.ad_layout_second);
            adLayoutThird = view.findViewById(R.id.ad_layout_third);
        }

        /**
         * Gives the three ad containers a transparent background and a minimum width of 0, and
         * does this only once per holder.
         */
        public void clearBackgrounds() {
            if (backgroundsCleared)
                return;

            backgroundsCleared = true;
            // The colour's alpha byte is 00, so the background is fully transparent whatever its
            // RGB part.
            adLayoutFirst.setBackgroundColor(0x00FFFFFF);
            adLayoutSecond.setBackgroundColor(0x00FFFFFF);
            adLayoutThird.setBackgroundColor(0x00FFFFFF);

            adLayoutFirst.setMinimumWidth(0);
            adLayoutSecond.setMinimumWidth(0);
            adLayoutThird.setMinimumWidth(0);
        }
    }

    /**
     * Holds the views of a workout row, found once in the constructor. The public item field must
     * be set before bindItem is called.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public WorkoutRepository.WorkoutItem item;
        public TextView titleView;
        public ImageView iconView;
        public View rootView;
        public TextView countView;
        /**
         * Taken from the row view, it is used for strings and for starting activities from the
         * click listeners.
         */
        private Context context;
        public ImageView badgeView;

        public ItemViewHolder(View view) {
            super(view);
            context = view.getContext();
            rootView = view;
            titleView = (TextView) view.findViewById(R.id.title);
            iconView = (ImageView) view.findViewById(R.id.icon);
            countView = (TextView) view.findViewById(R.id.count_text);
            badgeView = (ImageView) view.findViewById(R.id.list_item_badge);
        }

        /**
         * Sets the count line, then switches on item.type to set the title, icon and click
         * listener. For a type outside 1–8 no case matches, so the title, icon and listener keep
         * whatever a previous bind set on this recycled holder.
         */
        public void bindItem(boolean isAd) {
            // The count is shown only when positive. For example, 5 actions give "5 " followed by
            // the action-amount string; 0 hides the line.
            if (item.workout.getActionCount() > 0) {
                countView.setText(item.workout.getActionCount() +
                        " " + WorkoutApplication.getContext().getResources().getString(R.string.my_workout_action_amount));
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.GONE);
            }

            // Each case pairs a title string, an icon and a Day constant, and passes that Day id
            // and title to MyWorkoutActionListActivity together with the workout id and 0.
            switch (item.type) {
                case 1:
                    titleView.setText(context.getString(R.string.cardio));
                    iconView.setImageResource(R.drawable.icon_middle_cardio);
                    // This listener opens the action list with the cardio title and Day.LIB_ABS's
                    // id, passing false as the last argument.
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.d("snow", " mItem.myWorkoutBean.getMyWorkoutId() = " + item.workout.getMyWorkoutId());

                            Intent intent2 = MyWorkoutActionListActivity.createIntent(context,
                                    item.workout.getMyWorkoutId(), 0,
                                    Day.LIB_ABS.getId(), context.getString(R.string
                                            .cardio), false);
                            context.startActivity(intent2);
                        }
                    });
                    break;

                case 2:
                    titleView.setText(context.getString(R.string.glute));
                    iconView.setImageResource(R.drawable.icon_middle_glute);
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isAd is captured when the listener is created. Every bind installs a
                            // new listener, so the captured value always matches the latest bind.
                            if (isAd) {
                                Intent intent2 = SubscribeActivity.createIntent(context, 0);
                                context.startActivity(intent2);
                                // Returning stops the click from also opening the workout after
                                // the subscribe screen.
                                return;
                            }

                            // item is read when the click happens, not at bind time; a rebind
                            // replaces both item and listener together.
                            Intent intent2 = MyWorkoutActionListActivity.createIntent(context,
                                    item.workout.getMyWorkoutId(), 0,
                                    Day.LIB_GLUTE.getId(), context.getString(R.string
                                            .glute), false);
                            context.startActivity(intent2);
                        }
                    });
                    break;

                case 3:
                    titleView.setText(context.getString(R.string.arm));
                    iconView.setImageResource(R.drawable.icon_middle_arm);
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isAd) {
                                Intent intent2 = SubscribeActivity.createIntent(context, 0);
                                context.startActivity(intent2);
                                return;
                            }

                            Intent intent2 = MyWorkoutActionListActivity.createIntent(context,
                                    item.workout.getMyWorkoutId(), 0,
                                    Day.LIB_ARM.getId(), context.getString(R.string
                                            .arm), false);
                            context.startActivity(intent2);
                        }
                    });
                    break;

                case 4:
                    titleView.setText(context.getString(R.string.leg));
                    iconView.setImageResource(R.drawable.icon_middle_leg);
                    // Cases 4 to 8 choose between two listeners at bind time instead of testing
                    // isAd inside one. The click result is the same as in cases 2 and 3.
                    if (!isAd) {
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = MyWorkoutActionListActivity.createIntent(context,
                                        item.workout.getMyWorkoutId(), 0,
                                        Day.LIB_LEG.getId(), context.getString(R.string
                                                .leg), false);
                                context.startActivity(intent2);
                            }
                        });
                    } else {
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A locked row only starts the subscribe screen; the workout id is
                                // not passed on.
                                Intent intent2 = SubscribeActivity.createIntent(context, 0);
                                context.startActivity(intent2);
                            }
                        });
                    }
                    break;

                case 5:
                    titleView.setText(context.getString(R.string.chest));
                    iconView.setImageResource(R.drawable.icon_middle_chest);
                    if (!isAd) {
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = MyWorkoutActionListActivity.createIntent(context,
                                        item.workout.getMyWorkoutId(), 0,
                                        Day.LIB_CHEST.getId(), context.getString(R.string
                                                .chest), false);
                                context.startActivity(intent2);
                            }
                        });
                    } else {
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = SubscribeActivity.createIntent(context, 0);
                                context.startActivity(intent2);
                            }
                        });
                    }
                    break;

                // Same pattern as the leg case, with the waist title, icon and Day.LIB_WAIST.
                case 6:
                    titleView.setText(context.getString(R.string.waist));
                    iconView.setImageResource(R.drawable.icon_middle_waist);
                    if (!isAd) {
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = MyWorkoutActionListActivity.createIntent(context,
                                        item.workout.getMyWorkoutId(), 0,
                                        Day.LIB_WAIST.getId(), context.getString(R.string
                                                .waist), false);
                                context.startActivity(intent2);
                            }
                        });
                    } else {
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = SubscribeActivity.createIntent(context, 0);
                                context.startActivity(intent2);
                            }
                        });
                    }
                    break;

                // Same pattern, with the back title, icon and Day.LIB_BACK.
                case 7:
                    titleView.setText(context.getString(R.string.back));
                    iconView.setImageResource(R.drawable.icon_middle_back);
                    if (!isAd) {
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = MyWorkoutActionListActivity.createIntent(context,
                                        item.workout.getMyWorkoutId(), 0,
                                        Day.LIB_BACK.getId(), context.getString(R.string
                                                .back), false);
                                context.startActivity(intent2);
                            }
                        });
                    } else {
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = SubscribeActivity.createIntent(context, 0);
                                context.startActivity(intent2);
                            }
                        });
                    }
                    break;

                // Last handled type. Any higher type falls out of the switch with no changes made.
                case 8:
                    titleView.setText(context.getString(R.string.yoga));
                    iconView.setImageResource(R.drawable.icon_middle_yoga);
                    if (!isAd) {
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = MyWorkoutActionListActivity.createIntent(context,
                                        item.workout.getMyWorkoutId(), 0,
                                        Day.LIB_YOGA.getId(), context.getString(R.string
                                                .yoga), false);
                                context.startActivity(intent2);
                            }
                        });
                    } else {
                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = SubscribeActivity.createIntent(context, 0);
                                context.startActivity(intent2);
                            }
                        });
                    }
                    break;
            }
        }
    }
}
