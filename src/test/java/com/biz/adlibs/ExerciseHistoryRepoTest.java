/*
 * Robolectric tests of how finishing a course day becomes an exercise-history row. Each test first
 * empties the ExerciseHistoryBean table. The finish helper stores the day's id under the global
 * preference key and then asks ExerciseHistoryRepo to record the day. Finishing the same course
 * again raises the count on its single row. A different course gets a row of its own, and
 * getRecentHistory returns rows newest first.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;

import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.data.Bean.ExerciseHistoryBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExerciseHistoryRepoTest {

    @Before
    public void setUp() {
        // LitePal needs the application before any query. deleteAll gives each test an empty
        // history, so row counts start at zero.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        LitePal.deleteAll(ExerciseHistoryBean.class);
    }

    private static void finish(Day day) {
        // commit() writes before returning, so the day id is stored by the time recordDayExercise
        // runs.
        PreferencesHelper.getGlobalPreferences().edit().putInt("current_exercise_day_id", day.getId()).commit();
        ExerciseHistoryRepo.INSTANCE.recordDayExercise();
    }

    @Test
    public void firstFinishInsertsTheCourseAndRepeatsCountUp() {
        finish(Day.DAY_ABS2);
        List<ExerciseHistoryBean> rows = LitePal.findAll(ExerciseHistoryBean.class);
        assertEquals(1, rows.size());
        ExerciseHistoryBean row = rows.get(0);
        assertEquals(1, row.getExerciseCount());
        assertEquals(Day.DAY_ABS2.getCourseTitle(), row.getName());
        assertEquals(Day.DAY_ABS2.getDrawableId(), row.getDrawableId());
        // The expected date is today's clock formatted as yyyy-MM-dd text, the same form
        // getDateStr returns.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, row.getDateStr());

        finish(Day.DAY_ABS2);
        rows = LitePal.findAll(ExerciseHistoryBean.class);
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getExerciseCount());
        // The count-up keeps the date in the same form as the insert.
        assertEquals(today, rows.get(0).getDateStr());
    }

    @Test
    public void anotherCourseGetsItsOwnRowAndRecentHistoryIsNewestFirst() throws InterruptedException {
        finish(Day.DAY_LEG1);
        // The short pause gives the two records different millisecond times, so their newest-first
        // order is settled.
        Thread.sleep(5);
        finish(Day.DAY_CORE1);
        assertEquals(2, LitePal.findAll(ExerciseHistoryBean.class).size());
        // With a limit of 1 only the newest row comes back, and it must be the course finished
        // second.
        List<ExerciseHistoryBean> recent = ExerciseHistoryRepo.INSTANCE.getRecentHistory(1);
        assertEquals(1, recent.size());
        assertEquals(Day.DAY_CORE1.getId(), recent.get(0).getDayId());
    }
}
