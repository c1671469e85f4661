/*
 * Checks how ReminderAlarmScheduler arms alarms from saved ReminderEntry settings. The firing
 * broadcast posts the notification and arms the next alarm. Two restarts leave one alarm per
 * enabled reminder. A weekday whose time has passed today moves a week ahead. Day flags are
 * Sunday-first, and an empty day set arms nothing. Each test saves entries through
 * ReminderRepository, calls the scheduler and inspects the AlarmManager shadow through Alarms.
 */
package com.obbetix.bmi.exercise.home.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.biz.adlibs.ReminderAlarmScheduler;
import com.biz.adlibs.ReminderEntry;
import com.biz.adlibs.ReminderRepository;
import com.obbetix.bmi.exercise.home.SpecialActivity;
import com.obbetix.bmi.exercise.home.WorkoutApplication;
import com.obbetix.bmi.exercise.home.steps.StepTestApplication;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.reminder.notification.ReminderType;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = StepTestApplication.class) // a fresh step counter for each start
public class ReminderAlarmTest {

    @Before
    public void setUp() throws Exception {
        // Must run before any scheduler call, so the singleton belongs to this test's application.
        Alarms.resetScheduler();
    }

    /**
     * Loads the stored entry for the type's id, then sets state 1, the enabled flag, hour:00 and
     * the day flags, index 0 being Sunday. It writes the entry back through a second repository
     * instance.
     */
    private static void save(ReminderType type, boolean enabled, int hour, boolean... days) {
        ReminderEntry entry = new ReminderRepository().getEntry(type.getReminderId());
        entry.setState(1);
        entry.setEnabled(enabled);
        entry.setTime(hour, 0);
        entry.setDays(days);
        new ReminderRepository().save(entry);
    }

    /**
     * Schedules the type and returns the first shadow alarm's trigger time as a local date-time,
     * or null when nothing is armed. Only the first alarm is read, so callers cancel earlier
     * alarms before reusing it.
     */
    private static LocalDateTime armedAt(ReminderType type) {
        ReminderAlarmScheduler.getInstance().scheduleAlarm(type);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = Alarms.scheduled();
        return alarms.isEmpty() ? null : new LocalDateTime(alarms.get(0).getTriggerAtMs());
    }

    @Test
    public void alarmBroadcastPostsTheKindsNotificationAndArmsTheNext() throws Exception {
        Context app = WorkoutApplication.getContext();
        // All seven days are on at 08:00, so a next occurrence always exists.
        save(ReminderType.absReminder, true, 8, true, true, true, true, true, true, true);
        ReminderAlarmScheduler.getInstance().scheduleAlarm(ReminderType.absReminder);
        ShadowAlarmManager.ScheduledAlarm fired = Alarms.scheduled().get(0);

        // Sends the alarm's PendingIntent as the system would. Idling then lets the receiver post
        // the notification and reschedule.
        fired.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("workout_reminder"));
        // The notification is looked up by id 88, and its title must be the abs reminder's title
        // string.
        Notification n = shadowOf(nm).getNotification(88);
        assertEquals(app.getString(ReminderType.absReminder.getTitleRes()), shadowOf(n).getContentTitle().toString());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SpecialActivity.class.getName(), opens.getComponent().getClassName());
        // Tapping the notification opens SpecialActivity with the abs day's id in the "day" extra.
        assertEquals(Day.DAY_ABS.getId(), opens.getIntExtra("day", 0));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = Alarms.scheduled();
        // Exactly one alarm, lying in the future, shows the fired alarm was replaced by the next
        // one and not added to.
        assertEquals(1, alarms.size());
        assertTrue(alarms.get(0).getTriggerAtMs() > System.currentTimeMillis());
    }

    @Test
    public void restartLeavesOneAlarmPerEnabledReminder() {
        // The general reminder is on Sunday and Saturday at 09:00 and the yoga reminder on Monday
        // and Tuesday at 18:00. The leg reminder is saved disabled and must not be armed.
        save(ReminderType.generalReminder, true, 9, true, false, false, false, false, false, true);
        save(ReminderType.yogaReminder, true, 18, false, true, true, false, false, false, false);
        save(ReminderType.legReminder, false, 7, true, true, true, true, true, true, true);
        // Two rounds of cancelAll and restoreAlarms stand for two app starts. The expected count
        // of two shows that restoring does not duplicate alarms.
        for (int start = 0; start < 2; start++) {
            ReminderAlarmScheduler.getInstance().cancelAll();
            ReminderAlarmScheduler.getInstance().restoreAlarms();
        }
        List<ShadowAlarmManager.ScheduledAlarm> alarms = Alarms.scheduled();
        assertEquals(2, alarms.size());
        int ids = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            // Summing the "id" extras checks which reminders are armed without relying on the
            // order of the alarms.
            ids += shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", 0);
        }
        assertEquals(ReminderType.generalReminder.getReminderId() + ReminderType.yogaReminder.getReminderId(), ids);
    }

    @Test
    public void onlyTodaysWeekdayWhoseTimePassedFiresNextWeek() {
        boolean[] days = new boolean[7];
        // Joda numbers Monday 1 to Sunday 7, so % 7 maps Sunday to index 0 and leaves the other
        // days at 1 to 6. For example, Wednesday is 3 and lands on index 3.
        days[new LocalDateTime().getDayOfWeek() % 7] = true;
        // At hour 0, today's slot has already passed at any later moment of the day, so the only
        // valid trigger is the same weekday next week.
        save(ReminderType.restReminder, true, 0, days);
        LocalDateTime at = armedAt(ReminderType.restReminder);
        assertNotNull(at);
        // Only milliseconds are dropped from the trigger, so it must be exactly midnight seven
        // days on, to the second.
        assertEquals(new LocalDateTime().withMillisOfDay(0).plusDays(7), at.withMillisOfSecond(0));
    }

    @Test
    public void daysAreSundayFirst() {
        save(ReminderType.stepReminder, true, 12, true, false, false, false, false, false, false);
        // Only index 0 is set, so the alarm lands on a Sunday; setting only index 6 gives a
        // Saturday.
        assertEquals(DateTimeConstants.SUNDAY, armedAt(ReminderType.stepReminder).getDayOfWeek());
        // Clears the Sunday alarm so armedAt reads the new one as the first alarm.
        ReminderAlarmScheduler.getInstance().cancelAll();
        save(ReminderType.stepReminder, true, 12, false, false, false, false, false, false, true);
        assertEquals(DateTimeConstants.SATURDAY, armedAt(ReminderType.stepReminder).getDayOfWeek());
    }

    @Test
    public void reminderWithNoDayArmsNothing() {
        save(ReminderType.warmupReminder, true, 12, new boolean[7]);
        // Seven false flags schedule nothing, so armedAt returns null.
        assertEquals(null, armedAt(ReminderType.warmupReminder));
    }
}
