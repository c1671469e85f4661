package com.biz.adlibs;

import com.obbetix.bmi.exercise.home.action.Day;

import java.util.ArrayList;
import java.util.List;

/**
 * The eight category rows of one user's workout, each with the number of actions chosen from
 * that library. The list is static and refilled in place.
 */
public class WorkoutRepository {
    public static final List<WorkoutItem> workoutList = new ArrayList<>();

    /**
     * Row types 1 to 8 in this order.
     */
    private static final Day[] LIBRARIES = {Day.LIB_ABS, Day.LIB_GLUTE, Day.LIB_ARM, Day.LIB_LEG,
            Day.LIB_CHEST, Day.LIB_WAIST, Day.LIB_BACK, Day.LIB_YOGA};

    public static void loadWorkout(int workoutId) {
        workoutList.clear();
        for (int i = 0; i < LIBRARIES.length; i++) {
            Workout workout = new Workout();
            workout.setWorkoutId(workoutId);
            workout.setActionCount(WorkoutActionDao.countActions(workoutId, LIBRARIES[i].getId()));
            workoutList.add(new WorkoutItem(1, i + 1, workout));
        }
    }

    public static class WorkoutItem {
        public int viewType;
        public int type;
        public Workout workout;

        public WorkoutItem(int viewType, int type, Workout workout) {
            this.viewType = viewType;
            this.type = type;
            this.workout = workout;
        }
    }
}
