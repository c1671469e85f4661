/*
 * Returns two app-private SharedPreferences files, "global_sp" and "reminder_sp", looked up by
 * name through the application-wide context on each call.
 */
package com.biz.adlibs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obbetix.bmi.exercise.home.WorkoutApplication;

public class PreferencesHelper {

    public static SharedPreferences getGlobalPreferences() {
        return WorkoutApplication.getContext().getSharedPreferences("global_sp", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getReminderPreferences() {
        return WorkoutApplication.getContext().getSharedPreferences("reminder_sp", Context.MODE_PRIVATE);
    }
}
