/*
 * Checks the seven-day report and the report history against workouts recorded in
 * WorkoutProgressStore and counts fed to the step counter sensor. Time moves only as the main
 * looper is idled; the clock-reading packages are instrumented. An ACTION_DATE_CHANGED broadcast
 * after each jump lets the stores move to the next day. Work finishes in the background, so
 * waitFor polls with real sleeps while idling the looper. The last two tests run on
 * TestWorkoutApplication and check how workouts split into Sunday-first weeks, in UTC and in New
 * York time.
 */
package com.obbetix.bmi.exercise.home.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.DayRecord;
import com.biz.adlibs.StepCounterManager;
import com.biz.adlibs.WorkoutProgressStore;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.TestWorkoutApplication;
import com.obbetix.bmi.exercise.home.steps.StepTestApplication;

import java.time.Duration;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * The seven-day report and the report history, with the clock of the day history and the step
 * counter moved by the main looper (day 0 is Thursday 1970-01-01).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StepTestApplication.class, instrumentedPackages = {"com.obbetix.base", "com.biz.adlibs"})
public class ReportScreensTest {

    // Polls up to 300 times, sleeping 10 ms and idling the main looper each round, about three
    // seconds in all. It returns silently on timeout, so the next assertion reports the failure.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Sends one step counter event with the given value and a zero timestamp, then runs the posted
    // work.
    private static void sensor(int count) {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{count}).setTimestamp(0).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finished workout of ms today, as the player records it. */
    private static void workout(long ms) throws InterruptedException {
        // Reads today's duration first, then waits until it has grown by exactly ms. The store
        // saves in the background, so the caller must not read it earlier.
        long before = today().getDuration();
        WorkoutProgressStore.getInstance().recordDayProgress(ms);
        waitFor(() -> today().getDuration() == before + ms);
    }

    private static DayRecord today() {
        // Returns the last value in the history's iteration order as today, or null when the
        // history is empty.
        DayRecord last = null;
        for (DayRecord record : WorkoutProgressStore.getInstance().getRecentHistory().values()) last = record;
        return last;
    }

    private static void nextDays(int days) {
        // Advances the looper clock by whole days, broadcasts the date change and idles one more
        // second so receivers move to the new day.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(days));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ExpandableListAdapter history(Activity activity) throws InterruptedException {
        ExpandableListView list = activity.findViewById(R.id.expandable_listview);
        // The adapter is set once the history has loaded, so it is null until then.
        waitFor(() -> list.getExpandableListAdapter() != null);
        return list.getExpandableListAdapter();
    }

    @Test
    public void twoWorkoutDaysShowTheirTimeStepsAndTotalsAndTheirWeek() throws InterruptedException {
        // The startup load must have produced a snapshot before sensor events are sent.
        waitFor(() -> StepCounterManager.getInstance().getCurrentSnapshot() != null);
        sensor(1000);
        // Day 0 gets 60 000 ms (01:00) and day 1 gets 120 000 ms (02:00), so the total is 03:00.
        // Day 0 is credited 1000 steps and day 1 the further 500, giving 1500 in total.
        workout(60_000);
        nextDays(1);
        sensor(1500);
        workout(120_000);
        // Writes today's count out before the report screen is built.
        StepCounterManager.getInstance().flush();

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        View screen = report.getWindow().getDecorView();
        // The report fills in after setup, so this waits until the total duration text is
        // non-empty.
        waitFor(() -> text(screen, R.id.total_duration).length() > 0);
        assertEquals("03:00", text(screen, R.id.total_duration));
        assertEquals("1500", text(screen, R.id.total_steps));
        RecyclerView list = report.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = list.getAdapter();
        assertEquals(2, rows.getItemCount());
        // Creates and binds row 0 directly, without laying out the list. Row 0 is the newest day,
        // day 1, showing 02:00 and 500.
        RecyclerView.ViewHolder newest = rows.createViewHolder(list, 0);
        rows.bindViewHolder(newest, 0);
        assertEquals("02:00", text(newest.itemView, R.id.steps));
        assertEquals("500", text(newest.itemView, R.id.calories));

        report.findViewById(R.id.show_all).performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        Activity all = Robolectric.buildActivity(ReportHistoryActivity.class, next).setup().get();
        ExpandableListAdapter weeks = history(all);
        assertEquals(1, weeks.getGroupCount());
        // Thursday 01/01 and Friday 01/02 share one week; the range stops at today, 01/02.
        assertEquals("01/01 - 01/02", ((ReportLoader.ReportWeek) weeks.getGroup(0)).getDateRange());
        // Children are newest first, so index 0 is Friday and index 1 is Thursday, with 01:00 and
        // 1000 steps.
        View thursday = weeks.getChildView(0, 1, true, null, null);
        assertEquals("01:00", text(thursday, R.id.time_text));
        assertEquals("1000", text(thursday, R.id.count_text));
    }

    /** The app without a step sensor. */
    @Test
    @Config(application = TestWorkoutApplication.class)
    public void withoutStepRecordsTheHistoryStillSplitsTheWorkoutsIntoWeeksFromSunday() throws InterruptedException {
        workout(60_000);
        nextDays(3);
        // Workouts fall on day 0, Thursday 01/01, and day 3, Sunday 01/04.
        workout(30_000);

        ReportHistoryActivity all = Robolectric.buildActivity(ReportHistoryActivity.class).setup().get();
        ExpandableListAdapter weeks = history(all);
        // The loading view is hidden once the adapter is set.
        assertEquals(View.GONE, all.findViewById(R.id.common_loading).getVisibility());
        // Sunday 01/04 opens a new week, listed first. The older week runs from Thursday to
        // Saturday with three rows, though only Thursday has a workout.
        assertEquals(2, weeks.getGroupCount());
        assertEquals("01/04 - 01/04", ((ReportLoader.ReportWeek) weeks.getGroup(0)).getDateRange());
        assertEquals("01/01 - 01/03", ((ReportLoader.ReportWeek) weeks.getGroup(1)).getDateRange());
        assertEquals("00:30", text(weeks.getChildView(0, 0, true, null, null), R.id.time_text));
        assertEquals(3, weeks.getChildrenCount(1));
        // Child 2 of the older week is its oldest day, Thursday, with the 01:00 workout.
        assertEquals("01:00", text(weeks.getChildView(1, 2, true, null, null), R.id.time_text));
    }

    /** Behind UTC the app's first start, at 19:00 in New York, falls on Wednesday 1969-12-31. */
    @Test
    @Config(application = TestWorkoutApplication.class)
    public void behindUtcTheHistoryShowsTheLocalDatesAndStillSplitsOnSunday() throws InterruptedException {
        TimeZone saved = TimeZone.getDefault();
        // The default zone is changed for this test only and restored in the finally block, so
        // later tests keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            workout(60_000);
            // Four days after Wednesday 19:00 local time is Sunday 01/04 at 19:00, the start of a
            // new local week.
            nextDays(4);
            workout(30_000);

            ExpandableListAdapter weeks = history(Robolectric.buildActivity(ReportHistoryActivity.class).setup().get());
            assertEquals(2, weeks.getGroupCount());
            assertEquals("01/04 - 01/04", ((ReportLoader.ReportWeek) weeks.getGroup(0)).getDateRange());
            // The older week spans Wednesday 12/31 to Saturday 01/03 in local dates. Child 3 is
            // its oldest row, Wednesday, whose date shows the year 1969.
            assertEquals("12/31 - 01/03", ((ReportLoader.ReportWeek) weeks.getGroup(1)).getDateRange());
            assertEquals("Dec 31, 1969", text(weeks.getChildView(1, 3, true, null, null), R.id.date));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
