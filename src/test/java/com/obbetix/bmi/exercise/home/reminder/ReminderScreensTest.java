/*
 * Covers the other reminder screens. The weekly setting screen stores its day flags in global
 * preferences and arms a weekly general reminder. The debug screen's noon row posts a notification
 * on long press and opens the prompt on tap. The prompt screen shows a reminder and then opens its
 * screen, or closes for an unknown id. Alarms, notifications and started intents are read from
 * Robolectric shadows, and the scheduler is replaced before each test.
 */
package com.obbetix.bmi.exercise.home.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.biz.adlibs.PreferencesHelper;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.ReminderDebugActivity;
import com.obbetix.bmi.exercise.home.ReminderSettingActivity;
import com.obbetix.bmi.exercise.home.WorkoutApplication;
import com.obbetix.bmi.exercise.home.steps.StepTestApplication;
import com.obbetix.bmi.exercise.home.reminder.notification.ReminderNotifyActivity;
import com.obbetix.bmi.exercise.home.reminder.notification.ReminderType;
import com.obbetix.bmi.exercise.home.steps.StepActivity;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = StepTestApplication.class) // a fresh step counter for each start
public class ReminderScreensTest {

    @Before
    public void setUp() throws Exception {
        Alarms.resetScheduler();
    }

    @Test
    public void weeklySettingArmsAWeeklyGeneralReminderPerDayAndSwitchCancelsThem() {
        ReminderSettingActivity screen = Robolectric.buildActivity(ReminderSettingActivity.class).setup().get();
        screen.findViewById(R.id.reminder_day6).performClick(); // Saturday, off by default
        // The flags are stored as a string of '1' and '0' characters under reminder_repeat_days,
        // and the exact string after the click is pinned here.
        assertEquals("1111110", PreferencesHelper.getGlobalPreferences().getString("reminder_repeat_days", ""));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = Alarms.scheduled();
        assertEquals(1, alarms.size());
        // The alarm repeats every seven days, INTERVAL_DAY times 7 in milliseconds, and first
        // fires on a Saturday at 20:00.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarms.get(0).getIntervalMs());
        LocalDateTime at = new LocalDateTime(alarms.get(0).getTriggerAtMs());
        assertEquals(DateTimeConstants.SATURDAY, at.getDayOfWeek());
        assertEquals(20, at.getHourOfDay());
        Intent fires = shadowOf(alarms.get(0).operation).getSavedIntent();
        // The alarm's broadcast carries the general reminder's id in "id".
        assertEquals(ReminderType.generalReminder.getReminderId(), fires.getIntExtra("id", 0));

        screen.findViewById(R.id.reminder_alarm_switch_icon).performClick();
        assertEquals(0, Alarms.scheduled().size());
        // The default passed to getBoolean is true, so the check passes only if false was actually
        // stored.
        assertTrue(!PreferencesHelper.getGlobalPreferences().getBoolean("reminder_alarm_on", true));
    }

    @Test
    public void debugRowPostsNotificationOnLongPressAndOpensPromptOnTap() {
        ReminderDebugActivity debug = Robolectric.buildActivity(ReminderDebugActivity.class).setup().get();
        // A long press posts notification 88 at once, titled with the rest reminder's title.
        debug.findViewById(R.id.debug_entry_noon).performLongClick();
        NotificationManager nm = (NotificationManager) debug.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(debug.getString(ReminderType.restReminder.getTitleRes()),
                shadowOf(shadowOf(nm).getNotification(88)).getContentTitle().toString());

        // A short tap instead starts ReminderNotifyActivity with the rest reminder's id in "id".
        debug.findViewById(R.id.debug_entry_noon).performClick();
        Intent prompt = shadowOf(debug).getNextStartedActivity();
        assertEquals(ReminderNotifyActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals(ReminderType.restReminder.getReminderId(), prompt.getIntExtra("id", 0));
    }

    @Test
    public void promptShowsTheReminderAndOpensItsScreen() {
        // createIntent carries the step reminder's id, and the prompt shows that reminder's title.
        Intent intent = ReminderNotifyActivity.createIntent(WorkoutApplication.getContext(), ReminderType.stepReminder.getReminderId());
        ReminderNotifyActivity prompt = Robolectric.buildActivity(ReminderNotifyActivity.class, intent).setup().get();
        assertEquals(prompt.getString(ReminderType.stepReminder.getTitleRes()),
                ((TextView) prompt.findViewById(R.id.reminder_title)).getText().toString());
        // The reminder_ignore_btn click both finishes the prompt and starts StepActivity.
        prompt.findViewById(R.id.reminder_ignore_btn).performClick();
        assertTrue(prompt.isFinishing());
        Intent next = shadowOf(prompt).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StepActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void promptForAnUnknownReminderCloses() {
        // An id that no reminder has makes the prompt finish during setup().
        Intent intent = ReminderNotifyActivity.createIntent(WorkoutApplication.getContext(), 99);
        assertTrue(Robolectric.buildActivity(ReminderNotifyActivity.class, intent).setup().get().isFinishing());
    }
}
