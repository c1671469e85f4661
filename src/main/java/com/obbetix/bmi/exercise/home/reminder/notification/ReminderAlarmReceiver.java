/*
 * Handles a reminder alarm broadcast. It looks up the ReminderType by the int "id" extra and shows
 * its notification through NotificationHelper. When the intent carries no "intervalMillis" extra,
 * it hands the reminder back to ReminderAlarmScheduler so the next alarm is set.
 */
package com.obbetix.bmi.exercise.home.reminder.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.biz.adlibs.ReminderAlarmScheduler;
import com.biz.adlibs.ReminderCatalog;
import com.obbetix.base.Logger;

public class ReminderAlarmReceiver extends BroadcastReceiver {
    public static final String TAG = ReminderAlarmReceiver.class.getSimpleName();

    /**
     * The int stored under "id" must be one that ReminderCatalog.getReminder can resolve;
     * otherwise onReceive does nothing.
     */
    public static Intent createIntent(Context context, int reminderType) {
        Intent intent = new Intent(context, ReminderAlarmReceiver.class);
        intent.putExtra("id", reminderType);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0; if the catalog has no reminder for that id, nothing is shown
        // or scheduled.
        int id = intent.getIntExtra("id", 0);
        ReminderType reminder = ReminderCatalog.getReminder(id);
        Logger.d(TAG, "ReminderAlarmReceiver#onReceive " + reminder);
        if (reminder != null) {
            NotificationHelper.getInstance().showNotification(context, reminder);
            // The weekly alarm of AlarmScheduler2 (with intervalMillis) repeats by itself.
            if (intent.getLongExtra("intervalMillis", 0) == 0) {
                dismissReminder(reminder);
            }
        }
    }

    /**
     * Dismissing means scheduling the reminder's next alarm with the scheduler.
     */
    private void dismissReminder(ReminderType reminder) {
        ReminderAlarmScheduler.getInstance().scheduleAlarm(reminder);
    }
}
