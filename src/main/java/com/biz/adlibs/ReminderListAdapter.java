/*
 * Adapter that lists the reminders whose stored state is 1, one Row per kind in catalog order.
 * Each row shows its icon, its time formatted from milliseconds since midnight, the names of its
 * selected days and an enabled switch. The switch saves the entry and rearms its alarm straight
 * away. A tap opens ReminderSettingsDialog with the row as host. After a save, onReminderChanged
 * rearms that kind from storage and rebuilds every row.
 */
package com.biz.adlibs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.ReminderSettingActivityV2;
import com.obbetix.bmi.exercise.home.reminder.notification.ReminderType;

import java.util.ArrayList;
import java.util.List;

/**
 * The added reminders: icon, time, days and a switch. A tap edits the reminder in
 * ReminderSettingsDialog; the switch arms or cancels its alarm.
 */
public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.Holder> {
    /**
     * Index 0 is Sunday, matching the layout of ReminderEntry's days array.
     */
    private static final int[] DAY_NAMES = {R.string.sunday, R.string.monday, R.string.tuesday,
            R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};

    /**
     * Not final so that release can drop it; taps check it for null.
     */
    private Activity activity;
    private final ReminderRepository repository = new ReminderRepository();
    private final List<Row> rows = new ArrayList<>();

    /**
     * Rows are loaded before the adapter attaches, so the first layout already has its data.
     */
    public ReminderListAdapter(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        loadRows();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(this);
    }

    /**
     * Rebuilds every row from storage. If all catalog kinds are added, it also hides the add
     * button when the host is ReminderSettingActivityV2.
     */
    private void loadRows() {
        // Without the clear, a reload would append duplicate rows.
        rows.clear();
        for (ReminderType type : ReminderCatalog.getTypeMap().values()) {
            ReminderEntry entry = repository.getEntry(type.getReminderId());
            if (entry.isScheduled()) {
                rows.add(new Row(type, entry));
            }
        }
        // Every kind is in the list: there is nothing left to add.
        if (rows.size() == ReminderCatalog.getTypeMap().size() && activity instanceof ReminderSettingActivityV2) {
            ((ReminderSettingActivityV2) activity).hideAddButton();
        }
    }

    /**
     * Called after a reminder was saved: its alarm is set again and the list reloaded.
     */
    public void onReminderChanged(ReminderHost host) {
        // An unknown id gives null; then no alarm is touched, but the list still reloads.
        ReminderType type = ReminderCatalog.getReminder(host.getReminder().getId());
        if (type != null) {
            // Reads the entry from the repository, not from the host, so the save must already be
            // stored for the alarm to match it.
            rearm(type, repository.getEntry(type.getReminderId()));
        }
        // The row set itself may have changed, so the whole list is refreshed rather than a single
        // item.
        loadRows();
        notifyDataSetChanged();
    }

    /**
     * Always cancels first, so a disabled reminder or a changed time leaves no stale alarm; a new
     * alarm is set only when the entry is enabled.
     */
    private static void rearm(ReminderType type, ReminderEntry entry) {
        ReminderAlarmScheduler.getInstance().cancelAlarm(type);
        if (entry.isEnabled()) {
            ReminderAlarmScheduler.getInstance().scheduleAlarm(type);
        }
    }

    /**
     * Call this when the screen goes away; the switch keeps working, but taps no longer open a
     * dialog.
     */
    public void release() {
        activity = null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Row row = rows.get(position);
        holder.icon.setImageResource(row.getIconRes());
        // Milliseconds since midnight. For example, 27,000,000 gives hour 27,000,000/3,600,000 = 7
        // and minute 450 % 60 = 30.
        long millis = row.entry.getTimeMillis();
        holder.time.setText(TimeFormatter.format((int) (millis / 3600000L), (int) (millis / 60000L % 60)));
        StringBuilder days = new StringBuilder();
        boolean[] selected = row.entry.getDays();
        // Joins the selected day names with single spaces. With no day selected, the text is
        // empty.
        for (int i = 0; i < DAY_NAMES.length; i++) {
            if (selected[i]) {
                days.append(days.length() > 0 ? " " : "").append(holder.itemView.getContext().getString(DAY_NAMES[i]));
            }
        }
        holder.days.setText(days);
        // A recycled holder still has the listener of the row it showed before. Clearing it first
        // keeps setChecked from saving and rearming that other row.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(row.entry.isEnabled());
        holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes the row's entry in place, then saves the whole entry and rearms the
                // alarm to match it.
                row.entry.setEnabled(isChecked);
                repository.save(row.entry);
                rearm(row.type, row.entry);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is the host, so a save in the dialog replaces the row's entry through
                // onReminderSaved.
                if (activity != null) {
                    new ReminderSettingsDialog(activity, row).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * One listed reminder. It serves as the dialog's ReminderHost, so the dialog reads and
     * replaces this row's entry directly.
     */
    static class Row implements ReminderHost {
        final ReminderType type;
        ReminderEntry entry;

        Row(ReminderType type, ReminderEntry entry) {
            this.type = type;
            this.entry = entry;
        }

        @Override
        public ReminderEntry getReminder() {
            return entry;
        }

        @Override
        public void onReminderSaved(ReminderEntry entry) {
            this.entry = entry;
        }

        @Override
        public int getIconRes() {
            return type.getSmallIconRes();
        }
    }

    /**
     * Looks up the four row views once per inflated layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView time;
        final TextView days;
        final Switch toggle;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.reminder_item_icon);
            time = itemView.findViewById(R.id.reminder_item_time);
            days = itemView.findViewById(R.id.reminder_item_days);
            toggle = itemView.findViewById(R.id.reminder_item_switch);
        }
    }
}
