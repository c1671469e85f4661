/*
 * Helpers shared by the reminder tests. One replaces the ReminderAlarmScheduler singleton by
 * reflection so each test's application gets a new scheduler. The other lists the alarms that
 * Robolectric's AlarmManager shadow holds for the app context.
 */
package com.obbetix.bmi.exercise.home.reminder;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.biz.adlibs.ReminderAlarmScheduler;
import com.obbetix.bmi.exercise.home.WorkoutApplication;

import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

/** The app's alarms; the scheduler singleton is made again for each test's application. */
final class Alarms {
    /**
     * Writes a new instance into the static "instance" field of the nested SingletonHolder, using
     * the private no-argument constructor. If the holder, field or constructor is renamed, this
     * throws and every reminder test fails in setup.
     */
    static void resetScheduler() throws Exception {
        Class<?> holder = Class.forName(ReminderAlarmScheduler.class.getName() + "$SingletonHolder");
        Field field = holder.getDeclaredField("instance");
        field.setAccessible(true);
        Constructor<ReminderAlarmScheduler> ctor = ReminderAlarmScheduler.class.getDeclaredConstructor();
        ctor.setAccessible(true);
        field.set(null, ctor.newInstance());
    }

    static List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        Context context = WorkoutApplication.getContext();
        // Uses WorkoutApplication's context, so only alarms set through that application's
        // AlarmManager are listed.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }
}
