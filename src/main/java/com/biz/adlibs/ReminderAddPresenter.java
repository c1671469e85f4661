/*
 * Adapter that lists the reminder kinds that are not yet added. The list is built once in the
 * constructor by checking every catalog kind against ReminderRepository, in catalog order. A tap
 * opens ReminderSettingsDialog with a host that loads that kind's stored entry at click time. This
 * adapter never rebuilds its list, so the rows stay the same until it is created again.
 */
package com.biz.adlibs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.reminder.notification.ReminderType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the kinds of reminder not yet added; a tap opens ReminderSettingsDialog for that kind.
 */
public class ReminderAddPresenter extends RecyclerView.Adapter<ReminderAddPresenter.Holder> {
    /**
     * Not final so that release can drop it; clicks check it for null.
     */
    private Activity activity;
    private final List<ReminderType> types = new ArrayList<>();

    /**
     * Keeps a kind only when its stored state is not 1. A kind that was never saved reads as state
     * 0, so it is listed.
     */
    public ReminderAddPresenter(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        ReminderRepository repository = new ReminderRepository();
        for (ReminderType type : ReminderCatalog.getTypeMap().values()) {
            if (!repository.getEntry(type.getReminderId()).isScheduled()) {
                types.add(type);
            }
        }
        // The adapter attaches itself, so the caller only constructs it.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(this);
    }

    /**
     * Call this when the screen goes away; later taps then do nothing instead of opening a dialog
     * on a dead activity.
     */
    public void release() {
        activity = null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder_add, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Position indexes the list fixed at construction, so getItemCount and this lookup always
        // agree.
        final ReminderType type = types.get(position);
        holder.icon.setImageResource(type.getSmallIconRes());
        holder.title.setText(type.getTitleRes());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    return;
                }
                // The host reads the entry fresh from the repository when the row is tapped.
                // onReminderSaved only swaps that host's copy; neither this list nor its rows
                // change here.
                new ReminderSettingsDialog(activity, new ReminderHost() {
                    private ReminderEntry entry = new ReminderRepository().getEntry(type.getReminderId());

                    @Override
                    public ReminderEntry getReminder() {
                        return entry;
                    }

                    @Override
                    public void onReminderSaved(ReminderEntry saved) {
                        entry = saved;
                    }

                    @Override
                    public int getIconRes() {
                        return type.getSmallIconRes();
                    }
                }).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Looks up the icon and title views once per inflated row so that binding does not search the
     * layout again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.reminder_add_icon);
            title = itemView.findViewById(R.id.reminder_add_title);
        }
    }
}
