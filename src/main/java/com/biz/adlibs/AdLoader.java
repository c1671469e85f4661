package com.biz.adlibs;

import java.util.ArrayList;
import java.util.List;

/**
 * Despite its name, the list of the user's own (DIY) workouts from t_my_workout. The lists are
 * static and refilled in place, so adapters holding them see a reload after a notify call.
 */
public class AdLoader {
    public static final List<CustomItem> ITEMS = new ArrayList<>();
    public static final List<DiyCourseItem> diyCourses = new ArrayList<>();
    public static final List<Entry> workoutList = new ArrayList<>();

    /**
     * The number of workouts; the next one is offered as "New DIY Courses " + (index + 1).
     */
    public static int defaultCourseIndex = 0;

    public static void loadItems() {
        ITEMS.clear();
        diyCourses.clear();
        for (Workout workout : WorkoutDao.getAllWorkouts()) {
            CustomItem item = new CustomItem();
            item.workout = workout;
            ITEMS.add(item);
            DiyCourseItem course = new DiyCourseItem();
            course.workout = workout;
            diyCourses.add(course);
        }
        defaultCourseIndex = ITEMS.size();
    }

    /**
     * Workout rows (view type 1) with the number of chosen actions and their playing time: a
     * timed action lasts its seconds, a counted one 4 s per repetition, as the player counts.
     */
    public static void reloadData() {
        workoutList.clear();
        for (Workout workout : WorkoutDao.getAllWorkouts()) {
            List<DayExerciseItem> actions = WorkoutActionDao.queryActionsByWorkout(workout.getMyWorkoutId());
            long durationMs = 0;
            for (DayExerciseItem action : actions) {
                boolean counted = ActionFactory.createAction(action.getActionId()).isMeasureByCounting();
                durationMs += counted ? action.getCount() * 4000L : action.getTime() * 1000L;
            }
            workout.setActionCount(actions.size());
            workout.setDurationMs(durationMs);
            Entry entry = new Entry();
            entry.viewType = 1;
            entry.workout = workout;
            workoutList.add(entry);
        }
    }

    public static class MyWorkoutItemViewBean {
        public Workout workout;
    }

    public static class CustomItem extends MyWorkoutItemViewBean {
    }

    public static class DiyCourseItem extends MyWorkoutItemViewBean {
    }

    public static class Entry extends MyWorkoutItemViewBean {
        public int viewType;
    }
}
