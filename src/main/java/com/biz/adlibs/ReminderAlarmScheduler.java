/*
 * Schedules one-shot wake-up alarms through AlarmManager, one for each reminder type in
 * ReminderCatalog. For each type, computeNextDelay reads the stored entry's weekday flags and time
 * of day, then finds the next matching moment within a week. scheduleAlarm turns that delay into
 * an absolute wall-clock trigger time. createPendingIntent builds the same request for scheduling
 * and for cancelling, so cancelAlarm can remove an alarm set earlier. A single instance is shared
 * through a holder class.
 */
package com.biz.adlibs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obbetix.base.Logger;
import com.obbetix.bmi.exercise.home.WorkoutApplication;
import com.obbetix.bmi.exercise.home.reminder.notification.ReminderAlarmReceiver;
import com.obbetix.bmi.exercise.home.reminder.notification.ReminderNotifyActivity;
import com.obbetix.bmi.exercise.home.reminder.notification.ReminderType;

import java.util.Map;

import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class ReminderAlarmScheduler {
    public static final String TAG = "j7kkkkkj77k";

    private final Context context = WorkoutApplication.getContext();
    private final ReminderRepository reminderRepository = new ReminderRepository();

    private final AlarmStyleResolver styleResolver = new AlarmStyleResolver();
    private ReminderEntry currentEntry;

    private ReminderAlarmScheduler() {

    }

    /**
     * The holder class is initialised on first access, which under JVM class-loading rules gives
     * lazy, once-only creation.
     */
    public static ReminderAlarmScheduler getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Re-arms only the entries that are both enabled and scheduled. All other entries are left
     * alone, not cancelled.
     */
    public void restoreAlarms() {
        Map<Integer, ReminderType> typeMap = ReminderCatalog.getTypeMap();
        for (Map.Entry<Integer, ReminderType> entry : typeMap.entrySet()) {
            ReminderType reminderType = entry.getValue();
            int reminderId = reminderType.getReminderId();
            ReminderEntry reminderEntry = reminderRepository.getEntry(reminderId);
            boolean isEnabled = reminderEntry.isEnabled();
            boolean isScheduled = reminderEntry.isScheduled();
            if (isEnabled && isScheduled) {
                scheduleAlarm(reminderType);
            }
        }
    }

    public void cancelAll() {
        Map<Integer, ReminderType> typeMap = ReminderCatalog.getTypeMap();
        for (Map.Entry<Integer, ReminderType> entry : typeMap.entrySet()) {
            ReminderType reminderType = entry.getValue();
            cancelAlarm(reminderType);
        }
    }

    public void scheduleAlarm(ReminderType reminderType) {
        long durationMillis = computeNextDelay(reminderType);
        // A delay of -1 means no weekday is selected; no alarm is set, and any earlier alarm for
        // this type stays in place.
        if (durationMillis == -1) {
            Logger.d(TAG, "durationMillis = -1, do nothing");
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createPendingIntent(reminderType);
        // RTC_WAKEUP expects wall-clock time, so the relative delay is added to the current time.
        long triggerAtMillis = System.currentTimeMillis() + durationMillis;
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }

    private long computeNextDelay(ReminderType reminderType) {

        int reminderId = reminderType.getReminderId();
        ReminderEntry reminderEntry = reminderRepository.getEntry(reminderId);
        currentEntry = reminderEntry;
        boolean[] days = reminderEntry.getDays();
        long timeMillis = reminderEntry.getTimeMillis();

        LocalDateTime timestamp = new LocalDateTime();
        // Joda numbers the days Monday=1 through Sunday=7, and days[] is indexed Sunday=0 through
        // Saturday=6, so today's index is getDayOfWeek() % 7.
        int today = timestamp.getDayOfWeek();
        // todayStart is today's reminder moment. The time of day is taken as milliseconds after
        // midnight, and the int cast still covers a full day.
        LocalDateTime todayStart = timestamp.withDayOfWeek(today).withMillisOfDay(0).plusMillis((int) timeMillis);
        int offsetNextDay = timestamp.isAfter(todayStart) ? 1 : 0;//0=今天有提醒，1 = 明天有提醒
        int postion = -1;
        // The offsets run up to 7 so that, when today's time has already passed, the same weekday
        // next week can still be found. For example, on Wednesday at 20:00 with an 08:00 reminder
        // set only on Wednesday, the result is offset 7, a delay of one week minus twelve hours.
        for (int offset = offsetNextDay, day = today % 7; offset <= 7; offset++) {
            // Wraps past Saturday: with today Saturday (index 6) and offset 2, the index is 1, which
            // is Monday.
            int newDayOfWeek = (day + offset) % 7;
            if (days[newDayOfWeek]) {//存在闹钟
                postion = offset;
                break;
            }
        }
        // Reached when no day in the days array is selected.
        if (postion == -1) {
            return -1;
        }

        LocalDateTime start = todayStart.plusDays(postion);//算出到达这个闹钟的时长
        // PeriodType.millis() puts the whole span into the millisecond field, so getMillis returns
        // the full delay, which is at most about a week.
        Period period = new Period(timestamp, start, PeriodType.millis());
        return period.getMillis();
    }

    public void cancelAlarm(ReminderType reminderType) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createPendingIntent(reminderType);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        Logger.d(TAG, "#cancelAlarm " + reminderType);
    }

    /**
     * The request code is the reminder id, and FLAG_UPDATE_CURRENT reuses a matching
     * PendingIntent. Scheduling a type again therefore replaces its alarm, and cancelAlarm matches
     * it, but only while the resolved style stays the same, because a broadcast PendingIntent and
     * an activity PendingIntent never match each other.
     */
    private PendingIntent createPendingIntent(ReminderType reminderType) {
        int reminderId = reminderType.getReminderId();
        // 1: broadcast to the alarm receiver, 2: open the notify activity
        int style = styleResolver.resolveStyle(context) ? 2 : 1;
        PendingIntent result;

        if (style == 1) {
            Intent receiverIntent = ReminderAlarmReceiver.createIntent(context, reminderId);
            result = PendingIntent.getBroadcast(context, reminderId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else if (style == 2) {
            Intent activityIntent = ReminderNotifyActivity.createIntent(context, reminderId);
            result = PendingIntent.getActivity(context, reminderId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            throw new IllegalArgumentException("unknown style: " + style);
        }

        return result;
    }


    private static final class SingletonHolder {
        private static ReminderAlarmScheduler instance = new ReminderAlarmScheduler();
    }
}
