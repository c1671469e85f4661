package com.biz.adlibs;

/**
 * Remembers which of the user's own workouts is current, for the history record written when it
 * is finished (ExerciseHistoryRepo.recordCustomExercise).
 */
public class CustomDayHelper {
    public static void saveCustomDay(int workoutId, String name, int coverId) {
        PreferencesHelper.getGlobalPreferences().edit()
                .putInt("current_exercise_day_id", workoutId)
                .putString("current_custom_name", name)
                .putInt("current_custom_cover_id", coverId)
                .apply();
    }
}
