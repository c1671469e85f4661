/*
 * Robolectric tests of WorkoutProgressStore's day and action counters, its rest-day timing and its
 * percentages. Day indexes count from 0, so index 3 is day 4.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 30-day plan's progress rules.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutProgressStoreTest {

    private final WorkoutProgressStore store = new WorkoutProgressStore();

    @Test
    public void advancingADayClearsTheActionAndTheLastDayIsDetected() {
        store.setDayIndex(6);
        store.nextAction();
        store.nextAction();
        // Two actions were taken on day index 6. Advancing moves to index 7 and resets the action
        // index to 0.
        store.advanceDay();
        assertEquals(7, store.getCurrentDayIndex());
        assertEquals(0, store.getCurrentActionIndex());
        // day 30 ends on its last action only
        assertEquals(false, store.isLastDay(29, 3, 5));
        assertEquals(true, store.isLastDay(29, 4, 5));
        assertEquals(false, store.isLastDay(28, 4, 5));
    }

    @Test
    public void aRestDayEndsByItselfAfter24Hours() {
        store.setDayIndex(3); // day 4 is a rest day
        store.startRest();
        store.updateAfterRest();
        assertEquals(3, store.getCurrentDayIndex());
        // Backdating the stored rest start by 24 hours plus 1 ms makes the next updateAfterRest
        // treat the rest as over.
        PreferencesHelper.getGlobalPreferences().edit()
                .putLong("rest_start_millis", System.currentTimeMillis() - 86_400_001L).commit();
        store.updateAfterRest();
        assertEquals(4, store.getCurrentDayIndex());
        // Once the day has advanced, the rest no longer reports as expired.
        assertEquals(false, store.isRestExpired());
    }

    @Test
    public void percentagesOfThePlanAndOfTheDay() {
        store.setDayIndex(7);
        // Index 7 of 30 days is 7 / 30 = 23.3 percent, truncated to 23.
        assertEquals(23, store.getCompletionPercent());
        store.setDayIndex(4); // day 5 has five actions
        store.setActionIndex(2);
        // Action index 2 of five actions is 2 / 5 = 40 percent.
        assertEquals(40, store.getActionProgress());
        store.setDayIndex(3); // day 4 rests
        assertEquals(0, store.getActionProgress());
    }
}
