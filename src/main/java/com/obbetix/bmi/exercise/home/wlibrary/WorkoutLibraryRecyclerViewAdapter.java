/*
 * Renders library rows of two view types chosen by each item's type field: 0 gives a banner card
 * with three slot views, and 1 gives a category card. Category cards map item.id 1 to 8 to a
 * title, an icon and a click target, which opens either PartActivity with the matching Day id or
 * SubscribeActivity. Holders are recycled, so bind resets the shared lock icon before each case.
 * The adapter reads the list it was given on every count, type and bind call.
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
import com.biz.adlibs.WorkoutLibraryData;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity;

import java.util.List;

public class WorkoutLibraryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Kept by reference as passed in, not copied, so size, type and bind all read it live and see
     * changes after a notify call.
     */
    private final List<WorkoutLibraryData.LibraryItem> items;

    public WorkoutLibraryRecyclerViewAdapter(List<WorkoutLibraryData.LibraryItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The item's type doubles as the view type, so the 0 and 1 checked in onCreateViewHolder
        // must match the values in the data; for example, an item with type 1 gets a category
        // card.
        return this.items.get(i).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the type again; the item is stored on
        // the holder first because bind reads its id.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.item = this.items.get(position);
            itemViewHolder.bind();
        } else if (holder instanceof BannerAdViewHolder) {
            BannerAdViewHolder bannerAdViewHolder = (BannerAdViewHolder) holder;

            // Banner rows take no item data, so only the one-time view setup runs.
            bannerAdViewHolder.clearBackgrounds();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // 0 inflates the banner layout and 1 the category card; attachToRoot is false because
        // RecyclerView attaches the view itself.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wlibrary_card_banner_ad, parent, false);
            return new BannerAdViewHolder(view);
        }
        else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wlibrary_category_card, parent, false);
            return new ItemViewHolder(view);
        }
        return null;
    }

    /**
     * Holds one category card's views, looked up once in the constructor and reused across every
     * rebind of this holder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The inflated view's context, used for strings and for starting activities from the click
         * listeners.
         */
        private Context context;
        /**
         * Set by onBindViewHolder before each bind; bind switches on its id.
         */
        public WorkoutLibraryData.LibraryItem item;
        public ImageView iconView;
        public ImageView lockView;
        public View rootView;
        public TextView titleView;

        public ItemViewHolder(View view) {
            // The view is the root inflated from item_wlibrary_category_card, so the three ids
            // below must exist in that layout or findViewById returns null.
            super(view);
            this.context = view.getContext();
            this.rootView = view;
            this.titleView = (TextView) view.findViewById(R.id.item_wlibrary_title_view);
            this.iconView = (ImageView) view.findViewById(R.id.item_wlibrary_icon_view);
            this.lockView = (ImageView) view.findViewById(R.id.item_wlibrary_lock_view);
        }

        // Categories 4 and above are locked behind the subscription unless premium is active
        public void bind() {
            // Reset before the switch because holders are recycled: without it, a row bound after
            // a locked card would keep the lock icon even when unlocked.
            this.lockView.setImageResource(R.drawable.baseline_select);
            // Each matched case sets the title, the icon and exactly one click listener, which
            // replaces any listener from an earlier bind, then returns.
            switch (this.item.id) {
                case 1:
                    this.titleView.setText(this.context.getString(R.string.abs));
                    this.iconView.setImageResource(R.drawable.ic_wlibrary_abs);
                    this.rootView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Passes 0, the category's Day id and its localized title; every
                            // unlocked case below repeats this, changing only the Day constant and
                            // the string.
                            Intent startIntent = PartActivity.getStartIntent(ItemViewHolder.this.context, 0, Day.LIB_ABS.getId(), ItemViewHolder.this.context.getString(R.string.abs));
                            ItemViewHolder.this.context.startActivity(startIntent);
                        }
                    });
                    return;
                case 2:
                    this.titleView.setText(this.context.getString(R.string.glute));
                    this.iconView.setImageResource(R.drawable.ic_wlibrary_glute);
                    this.rootView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Intent startIntent = PartActivity.getStartIntent(ItemViewHolder.this.context, 0, Day.LIB_GLUTE.getId(), ItemViewHolder.this.context.getString(R.string.glute));
                            ItemViewHolder.this.context.startActivity(startIntent);
                        }
                    });
                    return;
                case 3:
                    this.titleView.setText(this.context.getString(R.string.arm));
                    this.iconView.setImageResource(R.drawable.ic_wlibrary_arm);
                    this.rootView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Intent startIntent = PartActivity.getStartIntent(ItemViewHolder.this.context, 0, Day.LIB_ARM.getId(), ItemViewHolder.this.context.getString(R.string.arm));
                            ItemViewHolder.this.context.startActivity(startIntent);
                        }
                    });
                    return;
                // From here on each case checks AdPolicy.isSubscribed(); a false result swaps in
                // the lock icon and routes the click to SubscribeActivity, returning before the
                // normal listener is set.
                case 4:
                    this.titleView.setText(this.context.getString(R.string.leg));
                    this.iconView.setImageResource(R.drawable.ic_wlibrary_leg);
                    // isSubscribed is read at bind time, so the lock changes only when the row is
                    // rebound, as by the activity's refresh on resume.
                    if (!AdPolicy.isSubscribed()) {
                        this.lockView.setImageResource(R.drawable.baseline_lock);
                        this.rootView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // Every locked case passes the same entry value, 0, to the
                                // subscribe screen.
                                Intent createIntent = SubscribeActivity.createIntent(ItemViewHolder.this.context, 0);
                                ItemViewHolder.this.context.startActivity(createIntent);
                            }
                        });
                        return;
                    }
                    // Reached only when subscribed, so lockView keeps the select icon set at the
                    // top of bind.
                    this.rootView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Intent startIntent = PartActivity.getStartIntent(ItemViewHolder.this.context, 0, Day.LIB_LEG.getId(), ItemViewHolder.this.context.getString(R.string.leg));
                            ItemViewHolder.this.context.startActivity(startIntent);
                        }
                    });
                    return;
                case 5:
                    this.titleView.setText(this.context.getString(R.string.chest));
                    this.iconView.setImageResource(R.drawable.ic_wlibrary_chest);
                    // Same gate as leg: unsubscribed users get the lock and the subscribe screen.
                    if (!AdPolicy.isSubscribed()) {
                        this.lockView.setImageResource(R.drawable.baseline_lock);
                        this.rootView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent createIntent = SubscribeActivity.createIntent(ItemViewHolder.this.context, 0);
                                ItemViewHolder.this.context.startActivity(createIntent);
                            }
                        });
                        return;
                    }
                    this.rootView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Intent startIntent = PartActivity.getStartIntent(ItemViewHolder.this.context, 0, Day.LIB_CHEST.getId(), ItemViewHolder.this.context.getString(R.string.chest));
                            ItemViewHolder.this.context.startActivity(startIntent);
                        }
                    });
                    return;
                // Waist follows the same gated pattern with Day.LIB_WAIST.
                case 6:
                    this.titleView.setText(this.context.getString(R.string.waist));
                    this.iconView.setImageResource(R.drawable.ic_wlibrary_waist);
                    if (!AdPolicy.isSubscribed()) {
                        this.lockView.setImageResource(R.drawable.baseline_lock);
                        this.rootView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent createIntent = SubscribeActivity.createIntent(ItemViewHolder.this.context, 0);
                                ItemViewHolder.this.context.startActivity(createIntent);
                            }
                        });
                        return;
                    }
                    this.rootView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Intent startIntent = PartActivity.getStartIntent(ItemViewHolder.this.context, 0, Day.LIB_WAIST.getId(), ItemViewHolder.this.context.getString(R.string.waist));
                            ItemViewHolder.this.context.startActivity(startIntent);
                        }
                    });
                    return;
                // R.string.back is this category's title here and is unrelated to the toolbar's
                // back control.
                case 7:
                    this.titleView.setText(this.context.getString(R.string.back));
                    this.iconView.setImageResource(R.drawable.ic_wlibrary_back);
                    if (!AdPolicy.isSubscribed()) {
                        this.lockView.setImageResource(R.drawable.baseline_lock);
                        this.rootView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent createIntent = SubscribeActivity.createIntent(ItemViewHolder.this.context, 0);
                                ItemViewHolder.this.context.startActivity(createIntent);
                            }
                        });
                        return;
                    }
                    this.rootView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Intent startIntent = PartActivity.getStartIntent(ItemViewHolder.this.context, 0, Day.LIB_BACK.getId(), ItemViewHolder.this.context.getString(R.string.back));
                            ItemViewHolder.this.context.startActivity(startIntent);
                        }
                    });
                    return;
                // Yoga is the last mapped id, 8.
                case 8:
                    this.titleView.setText(this.context.getString(R.string.yoga));
                    this.iconView.setImageResource(R.drawable.ic_wlibrary_yoga);
                    if (!AdPolicy.isSubscribed()) {
                        this.lockView.setImageResource(R.drawable.baseline_lock);
                        this.rootView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent createIntent = SubscribeActivity.createIntent(ItemViewHolder.this.context, 0);
                                ItemViewHolder.this.context.startActivity(createIntent);
                            }
                        });
                        return;
                    }
                    this.rootView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Intent startIntent = PartActivity.getStartIntent(ItemViewHolder.this.context, 0, Day.LIB_YOGA.getId(), ItemViewHolder.this.context.getString(R.string.yoga));
                            ItemViewHolder.this.context.startActivity(startIntent);
                        }
                    });
                    return;
                // Ids without a case land here, and bind returns without setting any view.
                default:
            }
        }
    }

    /**
     * Holds the banner card's three slot views; no ad content is loaded here, and the slots are
     * only prepared once.
     */
    public class BannerAdViewHolder extends RecyclerView.ViewHolder {
        /**
         * False until the first clearBackgrounds call on this holder, so when the holder is
         * recycled into another banner position the reset is skipped.
         */
        private boolean bound;
        private View firstAdView;
        private View secondAdView;
        private View thirdAdView;

        public BannerAdViewHolder(View view) {
            super(view);
            this.firstAdView = view.findViewById(R.id.item_wlibrary_card_banner_first);
            this.secondAdView = view.findViewById(R.id.item_wlibrary_card_banner_second);
            this.thirdAdView = view.findViewById(R.id.item_wlibrary_card_banner_third);
        }

        public void clearBackgrounds() {
            if (!this.bound) {
                this.bound = true;
                // Under Android's ARGB color ints, 16777215 has a zero alpha byte, so the slot's
                // background is painted fully transparent.
                this.firstAdView.setBackgroundColor(16777215);
                this.secondAdView.setBackgroundColor(16777215);
                this.thirdAdView.setBackgroundColor(16777215);
                // Dropping the minimum width to 0 lets each slot shrink to whatever width its
                // parent layout gives it.
                this.firstAdView.setMinimumWidth(0);
                this.secondAdView.setMinimumWidth(0);
                this.thirdAdView.setMinimumWidth(0);
            }
        }
    }

}
