/*
 * Schedules a one-shot alarm that wakes the device and starts a service with the given intent at a
 * base time plus a delay.
 */
package com.biz.adlibs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmScheduler {

    private Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    public void scheduleAlarm(Intent intent, long timeTouchInMillis, long alarmPeriod) {

        try {
            // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent for equal
            // intents, so a later call replaces the earlier alarm.
            PendingIntent pendingIntent =
                    PendingIntent.getService(context, 222, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeTouchInMillis + alarmPeriod, pendingIntent);
        } catch (Exception e) {
        }

    }

}
