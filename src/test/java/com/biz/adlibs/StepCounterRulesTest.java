/*
 * Robolectric tests of StepCounterManager, driven by fake step-counter events on the main looper.
 * Each event goes to the registered listeners, and the looper is then drained so the manager has
 * handled it before any assertion. State is shared through the manager singleton and
 * DayRepository. Before sending events, each test waits for the first snapshot to load.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.obbetix.bmi.exercise.home.steps.StepTestApplication;

import java.time.Duration;
import java.util.SortedMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Counting rules of StepCounterManager: the sensor's running count restarting, steps still unsaved
 * at midnight, and stride and calories from the body data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StepTestApplication.class, instrumentedPackages = {"com.obbetix.base", "com.biz.adlibs"})
public class StepCounterRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    // Sends one step-counter event whose value is the sensor's running total, not an increment.
    private void sensor(int count) {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{count}).setTimestamp(0).build());
        // Draining the main looper runs whatever the listener posted, so the snapshot is current
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void waitForLoad() throws InterruptedException {
        // Polls up to 500 times at 10 ms, idling the looper on each pass, until the snapshot is
        // non-null.
        for (int i = 0; i < 500 && StepCounterManager.getInstance().getCurrentSnapshot() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int today() {
        return StepCounterManager.getInstance().getCurrentSnapshot().getSteps();
    }

    /** The sensor counts 5000, the count is saved, and the step counter starts again. */
    private void saveFiveThousandAndRestart() throws InterruptedException {
        sensor(5000);
        // Moves the looper clock 31 seconds ahead. The test then waits for today's record of 5000
        // to be stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        long day = StepCounterManager.getInstance().getTodayPeriod().getDate();
        // Waits up to about 2 seconds for today's record to appear in DayRepository.
        for (int i = 0; i < 200 && DayRepository.loadRange(day, day).get(day) == null; i++) {
            Thread.sleep(10); // the save is written on a background thread
        }
        // Restarting is done only after the save is stored, so the new manager loads 5000 as
        // today's count.
        StepTestApplication.restartStepCounter(app);
        waitForLoad();
    }

    @Test
    public void aSensorCountBelowTheSavedOneAfterARebootAddsOnToToday() throws InterruptedException {
        saveFiveThousandAndRestart();
        sensor(100);
        // After the restart the sensor reads 100, below the saved 5000. The result 5100 shows that
        // the 100 is added on top.
        assertEquals(5100, today());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        sensor(400);
        assertEquals(5400, today());
        // The snapshot shows 5400, while the saved period holds 5100 from the second 31-second
        // advance. The last 300 steps are not saved yet.
        assertEquals(5100, StepCounterManager.getInstance().getTodayPeriod().getSteps());
    }

    @Test
    public void aSensorCountAboveTheSavedOneAfterTheAppRestartsAddsOnlyTheNewSteps() throws InterruptedException {
        saveFiveThousandAndRestart();
        sensor(5200);
        // A reading of 5200, above the saved 5000, adds only the 200 new steps, giving 5200 rather
        // than 10200.
        assertEquals(5200, today());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(5200, StepCounterManager.getInstance().getTodayPeriod().getSteps());
    }

    @Test
    public void stepsUnsavedAtMidnightStayWithTheDayTheyWereTaken() {
        // Runs the looper 23 h 59 min 50 s ahead, so the 1000 steps are counted shortly before the
        // date change is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(23).plusMinutes(59).plusSeconds(50));
        sensor(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // The date change arrives 15 seconds after the 1000 steps, while they are still unsaved.
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        SortedMap<Long, StepRecord> week = StepCounterManager.getInstance().getLast7Days();
        // Keys are consecutive day numbers with today last, so lastKey - 1 is the day before. The
        // 1000 steps belong to that day, and today starts at 0.
        assertEquals(1000, week.get(week.lastKey() - 1).getSteps());
        assertEquals(0, week.get(week.lastKey()).getSteps());
        assertEquals(0, today());
    }

    @Test
    public void strideAndCaloriesFollowTheStoredHeightAndWeight() {
        // The stride and calorie results below depend on this stored height in cm and weight in
        // kg.
        WeightPrefs.getInstance().saveHeight(180);
        WeightPrefs.getInstance().saveWeight(80);
        StepCounterManager manager = StepCounterManager.getInstance();
        // 180 * 0.413 = 74 cm a step, 7.4 km; 80 kg * 7.4 km * 0.8214
        assertEquals(740000, manager.calculateDistance(10000));
        // calculateDistance returns centimetres: 10000 steps * 74 cm = 740000. The calorie figure
        // is 80 * 7.4 = 592, times 0.8214, giving 486.27.
        assertEquals(486.27f, manager.calculateCalories(10000), 0.01f);
    }
}
