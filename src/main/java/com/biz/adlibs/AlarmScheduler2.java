/*
 * Schedules reminder broadcasts to ReminderAlarmReceiver at a given hour and minute, once, daily
 * or weekly, and cancels them by request code. scheduleAlarm sets today's date at that time and
 * picks the repeat interval. For repeating alarms it lets nextTriggerTime move the first trigger
 * to the requested weekday or past the current moment. cancelAlarm rebuilds the same action,
 * receiver and request code so that it reaches the scheduled PendingIntent.
 */
package com.biz.adlibs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obbetix.bmi.exercise.home.reminder.notification.ReminderAlarmReceiver;
import com.obbetix.bmi.exercise.home.reminder.notification.ReminderType;

import java.util.Calendar;

/**
 * Schedules and cancels reminder alarms.
 */
public class AlarmScheduler2 {
    /**
     * Uses the action scheduleAlarm sets, so with a matching request code it cancels that alarm.
     */
    public static void cancelReminder(Context context, int requestCode) {
        cancelAlarm(context, "com.obbetix.bmi.exercise.home.alarm.REMIND", requestCode);
    }

    /**
     * weekDay 0 means any day, and 1 to 7 mean Monday to Sunday as nextTriggerTime maps them. A
     * repeatType other than 0, 1 or 2 leaves intervalMillis at 0.
     */
    public static void scheduleAlarm(Context context, int repeatType, int hour, int minute, int requestCode, int weekDay) {
        long intervalMillis = 0;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar alarmTime = Calendar.getInstance();
        // The date stays today and the time becomes hour:minute:01.
        alarmTime.set(alarmTime.get(Calendar.YEAR), alarmTime.get(Calendar.MONTH), alarmTime.get(Calendar.DAY_OF_MONTH), hour, minute, 1);
        // repeatType: 0 = once, 1 = daily, 2 = weekly
        if (repeatType != 0) {
            // Daily gives INTERVAL_DAY, 86,400,000 ms, and weekly gives seven times that,
            // 604,800,000 ms.
            intervalMillis = repeatType != 1 ? repeatType != 2 ? 0 : AlarmManager.INTERVAL_DAY * 7 : AlarmManager.INTERVAL_DAY;
        }
        Intent intent = new Intent("com.obbetix.bmi.exercise.home.alarm.REMIND");
        intent.setClass(context, ReminderAlarmReceiver.class);
        intent.putExtra("intervalMillis", intervalMillis);
        // The receiver reads "id" as the reminder kind; the weekly reminder is the general one.
        intent.putExtra("id", ReminderType.generalReminder.getReminderId());
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent for this request code and intent, so
        // the new extras are the ones delivered.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && repeatType != 0) {
            // Repeats every intervalMillis.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTriggerTime(weekDay, alarmTime.getTimeInMillis()), intervalMillis, broadcast);
        } else if (repeatType == 0) {
            // A one-shot alarm keeps today's hour:minute as it is, with no weekday or past-time
            // shift.
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), broadcast);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTriggerTime(weekDay, alarmTime.getTimeInMillis()), intervalMillis, broadcast);
        }
        alarmTime.setTimeInMillis(nextTriggerTime(weekDay, alarmTime.getTimeInMillis()));
        new StringBuilder("alarm set: week: ").append(weekDay).append(" ").append(alarmTime.getTime());
    }

    /**
     * id is both the request code and the weekday, so id 3 schedules a Wednesday alarm under
     * request code 3. Any exception thrown while scheduling is caught and dropped.
     */
    public static void scheduleWeekly(Context context, int id, int hour, int minute) {
        try {
            scheduleAlarm(context, 2, hour, minute, id, id);
        }catch (Exception e){
            
        }
    }

    /**
     * With weekDay 0, a future time stays and a past one moves one day on. For another weekday it
     * adds the days forward, wrapping by 7: today Friday (5) and weekDay 1 gives 1 - 5 + 7 = 3
     * days. On the same weekday a future time stays and a past one moves 7 days on.
     */
    private static long nextTriggerTime(int weekDay, long triggerTime) {
        long offset = AlarmManager.INTERVAL_DAY * 1;
        if (weekDay != 0) {
            // Convert Calendar's Sunday-first day of week to Monday = 1 ... Sunday = 7
            int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            if (1 == today) {
                today = 7;
            } else if (2 == today) {
                today = 1;
            } else if (3 == today) {
                today = 2;
            } else if (4 == today) {
                today = 3;
            } else if (5 == today) {
                today = 4;
            } else if (6 == today) {
                today = 5;
            } else if (7 == today) {
                today = 6;
            }
            if (weekDay != today) {
                if (weekDay > today) {
                    offset = (weekDay - today) * AlarmManager.INTERVAL_DAY;
                } else if (weekDay < today) {
                    offset = ((weekDay - today) + 7) * AlarmManager.INTERVAL_DAY;
                } else {
                    return 0;
                }
            } else if (triggerTime > System.currentTimeMillis()) {
                return triggerTime;
            } else {
                offset = AlarmManager.INTERVAL_DAY * 7;
            }
        } else if (triggerTime > System.currentTimeMillis()) {
            return triggerTime;
        }
        return triggerTime + offset;
    }

    /**
     * Matching needs the same action, receiver class and requestCode; extras play no part in
     * PendingIntent matching.
     */
    public static void cancelAlarm(Context context, String action, int requestCode) {
        Intent intent = new Intent(action);
        intent.setClass(context, ReminderAlarmReceiver.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(broadcast);
        new StringBuilder("alarm cancel: ").append(requestCode);
    }
}
