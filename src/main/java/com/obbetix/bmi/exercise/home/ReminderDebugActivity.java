/*
 * Debug screen with seven entries, each tied by position to a reminder id from ReminderCatalog. A
 * tap opens ReminderNotifyActivity for that reminder, and a long press posts the reminder as a
 * system notification through NotificationHelper. A short toast confirms which path ran.
 */
package com.obbetix.bmi.exercise.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.biz.adlibs.ReminderCatalog;
import com.obbetix.base.system.SafeToast;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.obbetix.bmi.exercise.home.reminder.notification.NotificationHelper;
import com.obbetix.bmi.exercise.home.reminder.notification.ReminderNotifyActivity;
import com.obbetix.bmi.exercise.home.reminder.notification.ReminderType;

import java.util.List;

public class ReminderDebugActivity extends BaseActivity
{

    private NotificationHelper reminderManager;

    public static void start(Context context)
    {
        Intent starter = new Intent(context, ReminderDebugActivity.class);
        if (!(context instanceof Activity))
        {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * The order matters: the view at index i is paired with the i-th id from
     * ReminderCatalog.getReminderIds().
     */
    private int[] getDebugViewIds()
    {
        int[] ids = {
            R.id.debug_entry_morning,
            R.id.debug_entry_noon,
            R.id.debug_entry_breakfast,
            R.id.debug_entry_lunch,
            R.id.debug_entry_dinner,
            R.id.debug_entry_progress,
            R.id.debug_entry_main
        };
        return ids;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_debug);
        StatusBarTool.changeStatusBarColor(this, R.color.main_primary);

        reminderManager = NotificationHelper.getInstance();
        // The loop calls get(i) for every debug view, so the catalog must return at least seven
        // ids or get throws IndexOutOfBoundsException.
        List<Integer> reminderIds = ReminderCatalog.getReminderIds();
        int[] ids = getDebugViewIds();

        for (int i = 0; i < ids.length; i++)
        {
            View item = findViewById(ids[i]);
            // The id and the reminder are looked up once here and captured as final values by both
            // listeners.
            final int reminderId = reminderIds.get(i);
            final ReminderType reminder = ReminderCatalog.getReminder(reminderId);

            item.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    Intent intent = ReminderNotifyActivity.createIntent(ReminderDebugActivity.this, reminderId);
                    startActivity(intent);
                    SafeToast.makeText(ReminderDebugActivity.this, "activity", Toast.LENGTH_SHORT).show();
                }
            });

            item.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override public boolean onLongClick(View v)
                {
                    reminderManager.showNotification(getApplicationContext(), reminder);
                    SafeToast.makeText(ReminderDebugActivity.this, "notification", Toast.LENGTH_SHORT).show();
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire.
                    return true;
                }
            });
        }
    }
}
