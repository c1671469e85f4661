package com.biz.adlibs;

import android.content.Context;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * Keeps the body-part ids picked so far (comma-joined), as each toggle leaves them.
 */
public class ExercisePartStore {
    private static final String KEY_SELECTED = "exercise_part_selected";

    public static void saveSelectedPartIds(String ids) {
        YdAppApplication.getContext().getSharedPreferences("global_sp", Context.MODE_PRIVATE).edit().putString(KEY_SELECTED, ids).apply();
    }
}
