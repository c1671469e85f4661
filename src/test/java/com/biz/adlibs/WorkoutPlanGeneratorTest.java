/*
 * Robolectric tests of the two-week plan that WorkoutPlanGenerator builds from three choices in
 * the global preferences: body parts, weekdays and level. choose commits these choices before
 * generatePlan fills the static planList with one entry per day from the start date. The second
 * argument sets how many leading days fall outside the plan.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbetix.bmi.exercise.home.data.Bean.DayExercisePlanBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutPlanGeneratorTest {
    // 2026-12-13 is a Sunday: the plan's two weeks run Sunday 13th .. Saturday 26th.
    private static final String SUNDAY = "2026-12-13";

    /**
     * Writes the comma-separated choices and commits them, so they are stored before generatePlan
     * runs.
     */
    private static void choose(String parts, String weekdays, String level) {
        PreferencesHelper.getGlobalPreferences().edit().putString("exercise_part", parts)
                .putString("exercise_weed_day", weekdays).putString("exercise_level", level).commit();
    }

    @Test
    public void chosenWeekdaysGetADayOfTheChosenLevelAndTheRestAreRestDays() {
        // Weekdays 1, 3 and 5 are expected to be Monday, Wednesday and Friday. Body part 1 and
        // level 3 are chosen.
        choose("1", "1,3,5", "3");
        WorkoutPlanGenerator.generatePlan(SUNDAY, 0);

        // Fourteen entries, one for each day from Sunday 13th to Saturday 26th.
        assertEquals(14, WorkoutPlanGenerator.planList.size());
        for (DayExercisePlanBean plan : WorkoutPlanGenerator.planList) {
            String weekday = DateUtil.getWeekdayName(plan.getDateStr());
            boolean chosen = weekday.equals("Monday") || weekday.equals("Wednesday") || weekday.equals("Friday");
            assertTrue(plan.isInPlanDate());
            // The date is used as the failure message, so it names the day whose sport flag does
            // not match.
            assertEquals(plan.getDateStr(), chosen, plan.isSportDay());
            if (chosen) {
                assertEquals(3, plan.getDay().getDayLevel());
                assertTrue(DayCatalog.daysByBodyPart.get(1).contains(plan.getDay()));
            } else {
                assertNull(plan.getDay());
            }
        }
    }

    @Test
    public void sportDaysTakeTheChosenPartsInTurnAndDaysBeforeTheFirstEntryAreOutOfPlan() {
        choose("1013,1014", "1,2,3,4,5,6,7", "2");
        // A second argument of 3 leaves Sunday, Monday and Tuesday outside the plan. All seven
        // weekdays are chosen, so every later day is a sport day.
        WorkoutPlanGenerator.generatePlan(SUNDAY, 3);

        for (int i = 0; i < 14; i++) {
            DayExercisePlanBean plan = WorkoutPlanGenerator.planList.get(i);
            if (i < 3) {
                assertFalse(plan.isInPlanDate());
                assertFalse(plan.isSportDay());
                continue;
            }
            // Parts alternate from the first in-plan day. Entry 3 takes index 0 (1013), entry 4
            // index 1 (1014), and entry 5 index 0 again.
            int part = (i - 3) % 2;
            assertEquals(part, plan.getPartIndex());
            assertTrue(DayCatalog.daysByBodyPart.get(part == 0 ? 1013 : 1014).contains(plan.getDay()));
            assertEquals(2, plan.getDay().getDayLevel());
        }
    }
}
