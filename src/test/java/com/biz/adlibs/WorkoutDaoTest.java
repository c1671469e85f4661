/*
 * Robolectric tests of the workout tables. WorkoutActionDao keeps one row per workout id, library
 * id and action id, and that row carries an amount. WorkoutDao keeps workouts keyed by name.
 * AdLoader.loadItems and reloadData read these tables into static lists, so each test opens the
 * database first and reads the lists only after loading them.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkoutDaoTest {

    @Before
    public void openDatabase() {
        WorkoutDbHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savingAnActionTwiceUpdatesItsAmount() {
        WorkoutActionDao.saveAction(1, 1011, 5, 10);
        // Same workout, library and action as the line above, so the amount 12 replaces 10 instead
        // of adding a row.
        WorkoutActionDao.saveAction(1, 1011, 5, 12);
        List<DayExerciseItem> rows = WorkoutActionDao.queryActionsByWorkout(1);
        assertEquals(1, rows.size());
        assertEquals(12, rows.get(0).getCount());
        // A single amount fills both count and time.
        assertEquals(12, rows.get(0).getTime());
        assertEquals(1011, rows.get(0).getLibId());
    }

    @Test
    public void deleteRemovesOnlyThatActionOfThatWorkoutAndLibrary() {
        WorkoutActionDao.saveAction(1, 1011, 5, 10);
        WorkoutActionDao.saveAction(1, 1011, 6, 10);
        WorkoutActionDao.saveAction(1, 1012, 5, 10);
        WorkoutActionDao.saveAction(2, 1011, 5, 10);
        // Only the row that matches all three ids is removed. Each of the other three rows differs
        // in exactly one id.
        WorkoutActionDao.deleteAction(1, 1011, 5);
        assertEquals(0, WorkoutActionDao.queryActionsByWorkoutAndLib(1, 1011, 5).size());
        assertEquals(2, WorkoutActionDao.queryActionsByWorkout(1).size());
        assertEquals(1, WorkoutActionDao.queryActionsByWorkout(2).size());
    }

    @Test
    public void actionsAreCountedPerWorkoutAndCategory() {
        WorkoutActionDao.saveAction(1, 1011, 5, 10);
        WorkoutActionDao.saveAction(1, 1011, 6, 10);
        WorkoutActionDao.saveAction(1, 1012, 7, 10);
        WorkoutActionDao.saveAction(2, 1011, 8, 10);
        // countActions counts one workout's rows in one library: workout 1 has two in 1011, one in
        // 1012 and none in 1013.
        assertEquals(2, (int) WorkoutActionDao.countActions(1, 1011));
        assertEquals(1, (int) WorkoutActionDao.countActions(1, 1012));
        assertEquals(0, (int) WorkoutActionDao.countActions(1, 1013));
    }

    @Test
    public void workoutsAreKeyedByNameAndListedWithTheirActions() {
        WorkoutDao.saveWorkout("Morning", 7);
        WorkoutDao.saveWorkout("Evening", 8);
        // Saving Morning again keeps a single Morning row, and its cover becomes 9, as loadItems
        // shows.
        WorkoutDao.saveWorkout("Morning", 9);
        int morning = WorkoutDao.getWorkoutId("Morning");
        // An unknown name gives -1.
        assertEquals(-1, WorkoutDao.getWorkoutId("Noon"));
        // a counted action plays 4 s a repetition, a timed one its seconds
        WorkoutActionDao.saveAction(morning, 1011, 1, 10);
        WorkoutActionDao.saveAction(morning, 1011, 4, 30);

        AdLoader.loadItems();
        assertEquals(2, AdLoader.ITEMS.size());
        // With two saved workouts, loadItems also sets defaultCourseIndex, here to 2.
        assertEquals(2, AdLoader.defaultCourseIndex);
        assertEquals("Morning", AdLoader.ITEMS.get(0).workout.getName());
        assertEquals(9, AdLoader.ITEMS.get(0).workout.getCoverRes());
        AdLoader.reloadData();
        // reloadData fills workoutList with each workout's id, action count and duration, with
        // Morning first.
        assertEquals(morning, AdLoader.workoutList.get(0).workout.getMyWorkoutId());
        assertEquals(2, AdLoader.workoutList.get(0).workout.getActionCount());
        // Duration: 10 repetitions * 4 s + 30 s = 70 s, or 70000 ms.
        assertEquals(70000L, AdLoader.workoutList.get(0).workout.getDurationMs());
        assertEquals("Evening", AdLoader.workoutList.get(1).workout.getName());
    }
}
