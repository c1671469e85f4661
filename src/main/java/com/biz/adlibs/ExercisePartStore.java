package com.biz.adlibs;

/**
 * Keeps the body-part ids picked so far (comma-joined), as each toggle leaves them.
 */
public class ExercisePartStore {
    private static final String KEY_SELECTED = "exercise_part_selected";

    public static void saveSelectedPartIds(String ids) {
        PreferencesHelper.getGlobalPreferences().edit().putString(KEY_SELECTED, ids).apply();
    }
}
