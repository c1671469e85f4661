/*
 * Walks the reminder list UI end to end. The list starts empty and the add button opens the add
 * screen with seven kinds. Choosing yoga opens a dialog where the time is set through the picker's
 * listener and five of seven days are switched off. Saving closes the add screen, adds one row and
 * arms one alarm. The test computes the expected trigger itself from the current time, then
 * switches the row off, which must cancel the alarm.
 */
package com.obbetix.bmi.exercise.home.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.ReminderAddActivity;
import com.obbetix.bmi.exercise.home.ReminderSettingActivityV2;
import com.obbetix.bmi.exercise.home.WorkoutApplication;
import com.obbetix.bmi.exercise.home.steps.StepTestApplication;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = StepTestApplication.class) // a fresh step counter for each start
public class ReminderListTest {

    @Before
    public void setUp() throws Exception {
        // Gives this test's application its own scheduler before any reminder is saved.
        Alarms.resetScheduler();
    }

    @Test
    public void addedReminderIsListedAndArmedAtNextChosenDayThenSwitchedOff() {
        ReminderSettingActivityV2 list = Robolectric.buildActivity(ReminderSettingActivityV2.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_reminders);
        assertEquals(0, rows.getAdapter().getItemCount());

        list.findViewById(R.id.btn_add_reminder).performClick();
        // The add screen is started through the application context, so the intent is read from
        // the application's shadow rather than from the list activity's.
        Intent next = shadowOf(WorkoutApplication.getInstance()).getNextStartedActivity();
        ReminderAddActivity add = Robolectric.buildActivity(ReminderAddActivity.class, next).setup().get();
        RecyclerView kinds = add.findViewById(R.id.list_reminder);
        assertEquals(7, kinds.getAdapter().getItemCount());
        // Lets the kinds list lay out its rows; getChildAt returns only attached rows.
        shadowOf(Looper.getMainLooper()).idle();
        kinds.getChildAt(3).performClick(); // yoga

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.reminder_dialog_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker lives in the framework fragment manager, not the AndroidX one. The tag looked
        // up has to be the one the dialog used when it showed the picker.
        TimePickerDialog picker = (TimePickerDialog) add.getFragmentManager().findFragmentByTag("");
        // Calls the time listener directly instead of driving the clock face; the arguments mean
        // 07:30:00.
        picker.getOnTimeSetListener().onTimeSet(picker, 7, 30, 0);
        // every day is on at first; keep Monday and Thursday (Sunday first)
        for (int id : new int[]{R.id.day_label_1, R.id.day_label_3, R.id.day_label_4, R.id.day_label_6, R.id.day_label_7}) {
            // Counting from Sunday as label 1, the clicked labels are Sunday, Tuesday, Wednesday,
            // Friday and Saturday.
            dialog.findViewById(id).performClick();
        }
        assertEquals("07:30", ((TextView) dialog.findViewById(R.id.reminder_dialog_time)).getText().toString());
        dialog.findViewById(R.id.reminder_dialog_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(add.isFinishing());
        assertEquals(1, rows.getAdapter().getItemCount());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = Alarms.scheduled();
        assertEquals(1, alarms.size());
        // Starts from 07:30 today and moves to tomorrow unless that time is still ahead. It then
        // steps day by day to the first Monday or Thursday. For example, on a Tuesday at 10:00 the
        // result is Wednesday, then Thursday at 07:30.
        LocalDateTime expected = new LocalDateTime().withMillisOfDay(0).plusMinutes(7 * 60 + 30);
        if (!expected.isAfter(new LocalDateTime())) {
            expected = expected.plusDays(1);
        }
        while (expected.getDayOfWeek() != DateTimeConstants.MONDAY && expected.getDayOfWeek() != DateTimeConstants.THURSDAY) {
            expected = expected.plusDays(1);
        }
        LocalDateTime at = new LocalDateTime(alarms.get(0).getTriggerAtMs());
        // The first 16 characters of the ISO form are date, hour and minute, so seconds and
        // milliseconds are ignored.
        assertEquals(expected.toString().substring(0, 16), at.toString().substring(0, 16));

        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(0, 0);
        // Forces a measure and layout so the first row is attached and getChildAt(0) can reach its
        // switch.
        rows.layout(0, 0, 1000, 2000);
        ((Switch) rows.getChildAt(0).findViewById(R.id.reminder_item_switch)).performClick();
        // Switching the row off must cancel its alarm, leaving none in the shadow.
        assertEquals(0, Alarms.scheduled().size());
    }
}
