/*
 * Drives the step counter screens by sending step counter events through Robolectric's
 * SensorManager shadow. The date is moved by idling the main looper and then broadcasting
 * ACTION_DATE_CHANGED. Tests cover today's figures, the day roll-over, the target dialog, the
 * seven-day bar chart, the weekly history list, the ongoing notification toggle and the activity
 * recognition request. StepCounterManager is the shared singleton the tests read back. Each test
 * waits for its first snapshot before running.
 */
package com.obbetix.bmi.exercise.home.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.biz.adlibs.StepCounterManager;
import com.biz.adlibs.StepRecord;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.obbetix.bmi.exercise.home.R;
import com.white.progressview.CircleProgressView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The step screens driven by step-counter sensor events. The packages that read the clock are
 * instrumented so that the main looper's clock moves the date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StepTestApplication.class, instrumentedPackages = {"com.obbetix.base", "com.biz.adlibs"})
public class StepScreensTest {
    // The application context, used for broadcasts, strings and system services.
    private final Context app = RuntimeEnvironment.getApplication();

    // Sends one step counter event whose value is the given count, then runs posted main-looper
    // work. Screens and the manager have therefore handled the event before the next assertion.
    static void sensor(int count) {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[]{count}).setTimestamp(0).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Advances the main looper's clock and runs the delayed tasks due within it. With the
    // instrumented packages, this also moves the date the app reads.
    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Waits for the load at start (a background task) to save today's first record. */
    @Before
    public void waitForLoad() throws InterruptedException {
        // Up to 500 rounds of 10 ms real sleep, about five seconds. Real time is needed because
        // the load runs off the main thread. On timeout the test still runs and fails on its own
        // assertions.
        for (int i = 0; i < 500 && StepCounterManager.getInstance().getCurrentSnapshot() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sensorEventsRaiseTodaysStepsDistanceAndCalories() {
        StepActivity activity = Robolectric.buildActivity(StepActivity.class).setup().get();
        sensor(1000);
        sensor(3000);
        // After events of 1000 and 3000, today shows 3000.
        assertEquals("3000", text(activity, R.id.step_steps));
        // 65 cm a step without a height: 1.95 km; 55 kg without a weight: 55 * 1.95 * 0.8214
        assertEquals("1.95", text(activity, R.id.step_length));
        assertEquals("km", text(activity, R.id.step_length_unit));
        // 55 × 1.95 × 0.8214 is about 88.095, which is shown as "88.09".
        assertEquals("88.09", text(activity, R.id.step_calories));
        // 3000 steps of the default target of 10000 is 30 percent.
        assertEquals(30, ((CircleProgressView) activity.findViewById(R.id.step_progress_bar)).getProgress());
        // the save after 30 s adds the active time: 3000 steps at once count 0.5 s each
        idle(Duration.ofSeconds(31));
        sensor(3001);
        // The 3001 event is sent after the 30-second save has run, so the screen shows the added
        // time: 3000 × 0.5 s = 1500 s, that is 25 minutes.
        assertEquals("25", text(activity, R.id.step_minutes));
    }

    @Test
    public void dayRollOverKeepsYesterdaysCountInTheHistory() {
        StepActivity activity = Robolectric.buildActivity(StepActivity.class).setup().get();
        sensor(2500);
        idle(Duration.ofDays(1));
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        idle(Duration.ofSeconds(1));
        // After the day jump and broadcast, today restarts at 0.
        assertEquals("0", text(activity, R.id.step_steps));
        sensor(2600);
        // The next event of 2600 adds only the 100 above yesterday's last value of 2500.
        assertEquals("100", text(activity, R.id.step_steps));

        // Yesterday is the only day before today here, so the first history entry is it.
        StepRecord yesterday = StepCounterManager.getInstance().getHistoryBeforeToday().values().iterator().next();
        assertEquals(2500, yesterday.getSteps());
    }

    @Test
    public void targetDialogRefusesEmptyAndZeroThenUpdatesRingChartAndSettings() {
        StepActivity steps = Robolectric.buildActivity(StepActivity.class).setup().get();
        sensor(3000);
        StepSettingActivity settings = Robolectric.buildActivity(StepSettingActivity.class).setup().get();
        settings.findViewById(R.id.step_target_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.step_target_input);

        input.setText("");
        dialog.findViewById(R.id.step_target_ok).performClick();
        input.setText("0");
        dialog.findViewById(R.id.step_target_ok).performClick();
        // Both the empty and the "0" input are refused: the dialog stays open and the latest toast
        // is step_target_invalid.
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.step_target_invalid), ShadowToast.getTextOfLatestToast());
        // The refused inputs leave the target at 10000.
        assertEquals(10000, StepCounterManager.getInstance().getStepTarget());

        input.setText("6000");
        dialog.findViewById(R.id.step_target_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("6000", text(settings, R.id.step_target_text));
        // 3000 of the new 6000 target is 50 percent. The step screen built earlier picks up the
        // change without being rebuilt.
        assertEquals(50, ((CircleProgressView) steps.findViewById(R.id.step_progress_bar)).getProgress());
        assertEquals(app.getString(R.string.set_daily_goal_text, "6000"), text(steps, R.id.step_target));
        BarChart chart = steps.findViewById(R.id.step_graph_chart);
        // The chart's first limit line on the left axis moves to the new target.
        assertEquals(6000f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
    }

    @Test
    public void sevenDayChartShowsTheLastSevenDaysAndOpensTheHistory() {
        sensor(4000);
        // The 4000 record is written before the screen is built, so the chart loads it as saved
        // data.
        StepCounterManager.getInstance().flush();
        Activity activity = Robolectric.buildActivity(StepActivity.class).setup().get();
        BarChart chart = activity.findViewById(R.id.step_graph_chart);
        BarDataSet bars = (BarDataSet) chart.getData().getDataSets().get(0);
        assertEquals(7, bars.getEntryCount());
        // Bars run oldest first, so index 6 is today, day 0, with 4000.
        assertEquals(4000f, bars.getEntryForIndex(6).getY(), 0f);
        // Index 5 is the day before day 0, which has no record and shows 0.
        assertEquals(0f, bars.getEntryForIndex(5).getY(), 0f);
        // Today's label is 01/01.
        assertEquals("01/01", chart.getXAxis().getValueFormatter().getFormattedValue(6, chart.getXAxis()));

        activity.findViewById(R.id.step_graph_history_button).performClick();
        // The history is started through the application context, so its intent is read from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StepHistoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sevenDayChartKeepsSevenBarsWhenTheDaysBetweenHaveNoRecord() {
        // steps on day 0 and day 6 only: both ends are saved, the five days between are not
        sensor(4000);
        idle(Duration.ofDays(6));
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        idle(Duration.ofSeconds(1));
        sensor(5000);
        StepCounterManager.getInstance().flush();
        Activity activity = Robolectric.buildActivity(StepActivity.class).setup().get();
        BarChart chart = activity.findViewById(R.id.step_graph_chart);
        BarDataSet bars = (BarDataSet) chart.getData().getDataSets().get(0);
        assertEquals(7, bars.getEntryCount());
        // Index 0 is day 0 with 4000. Index 6 is day 6, credited 5000 minus 4000, that is 1000.
        assertEquals(4000f, bars.getEntryForIndex(0).getY(), 0f);
        assertEquals(0f, bars.getEntryForIndex(3).getY(), 0f);
        assertEquals(1000f, bars.getEntryForIndex(6).getY(), 0f);
        // Index 3 is day 3, 01/04, which has no record and shows 0.
        assertEquals("01/04", chart.getXAxis().getValueFormatter().getFormattedValue(3, chart.getXAxis()));
    }

    @Test
    public void historyListsTheDaysByWeekFromSunday() {
        // day 0 is Thursday 1970-01-01; steps on Thursday, Saturday and the next Monday (day 4)
        int count = 0;
        for (int day = 0; day <= 4; day++) {
            // Totals are cumulative: 12000 on day 0, 12500 on day 2 (500 more) and 13200 on day 4
            // (700 more). Days 1 and 3 resend the same total, adding nothing. Each round ends with
            // a day jump, so the loop ends on day 5, Tuesday 01/06.
            count += day == 0 ? 12000 : day == 2 ? 500 : day == 4 ? 700 : 0;
            sensor(count);
            idle(Duration.ofDays(1));
            app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
            idle(Duration.ofSeconds(1));
        }
        StepHistoryActivity activity = Robolectric.buildActivity(StepHistoryActivity.class).setup().get();
        // the history loads on a background thread: give it real time
        for (int i = 0; i < 500 && ((ExpandableListView) activity.findViewById(R.id.step_history_list)).getExpandableListAdapter() == null; i++) {
            idle(Duration.ofMillis(10));
            // Each round also advances the looper clock by 10 ms, so waiting moves the app's time
            // slightly, up to five seconds.
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000);
        }
        ExpandableListView list = activity.findViewById(R.id.step_history_list);
        // Two Sunday-first weeks are listed, the newest first.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        StepHistoryRepository.DayGroup thisWeek = (StepHistoryRepository.DayGroup) list.getExpandableListAdapter().getGroup(0);
        StepHistoryRepository.DayGroup lastWeek = (StepHistoryRepository.DayGroup) list.getExpandableListAdapter().getGroup(1);
        assertEquals("01/04 - 01/06", thisWeek.getTitle());
        assertEquals("01/01 - 01/03", lastWeek.getTitle());
        // Children are newest first. This week's index 1 is Monday 01/05 with 700. Last week's
        // index 0 is Saturday with 500 and index 2 is Thursday with 12000.
        assertEquals(700, thisWeek.getChildren().get(1).getSteps());
        assertEquals(500, lastWeek.getChildren().get(0).getSteps());
        assertEquals(12000, lastWeek.getChildren().get(2).getSteps());

        View row = list.getExpandableListAdapter().getChildView(1, 2, true, null, list);
        assertEquals("12000", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Thursday's 12000 reaches the 10000 target, so the goal icon shows.
        assertEquals(View.VISIBLE, row.findViewById(R.id.step_history_item_goal_icon).getVisibility());
        row = list.getExpandableListAdapter().getChildView(1, 0, false, null, list);
        // Saturday's 500 is below the target, so the icon is gone.
        assertEquals(View.GONE, row.findViewById(R.id.step_history_item_goal_icon).getVisibility());
    }

    @Test
    public void settingsToggleShowsAndRemovesTheOngoingNotification() {
        // A count of 1234 is recorded first, so the notification title can be checked against it.
        sensor(1234);
        StepSettingActivity activity = Robolectric.buildActivity(StepSettingActivity.class).setup().get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        View toggle = activity.findViewById(R.id.step_notification_toggle);
        // the app's first start switched the notification on
        toggle.performClick();
        // The first click turns the notification off and removes every posted notification.
        assertFalse(StepCounterManager.getInstance().isNotificationEnable());
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        toggle.performClick();
        assertTrue(StepCounterManager.getInstance().isNotificationEnable());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // The notification shown again carries FLAG_ONGOING_EVENT.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(app.getString(R.string.step_notification_title, 1234), shadowOf(shown).getContentTitle().toString());
        // A new event rewrites the shown notification's title with 1300.
        sensor(1300);
        assertEquals(app.getString(R.string.step_notification_title, 1300),
                shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void stepScreenAsksForActivityRecognitionAndOpensSettings() {
        StepActivity activity = Robolectric.buildActivity(StepActivity.class).setup().get();
        assertEquals(app.getString(R.string.step_counter), text(activity, R.id.view_toolbar_title));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The screen asked for ACTIVITY_RECOGNITION during setup.
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Grants the permission in the shadow, then delivers the result directly with request code
        // 1, as the system would.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        sensor(800);
        // With the permission granted, the next event is shown as today's steps.
        assertEquals("800", text(activity, R.id.step_steps));

        // The settings icon opens StepSettingActivity, started through the application context.
        activity.findViewById(R.id.view_toolbar_setting).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StepSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
