/*
 * Keeps the user's height, weight and distance unit choices as booleans in the "unit_config"
 * preferences file. Each choice reads true (metric) when unset, and the getters map the choices
 * onto Length and Weight units. The single instance holds no state: every call fetches the
 * preferences from the application context. Setters write with apply, so a later read in the same
 * process sees the new value while the disk write happens in the background.
 */
package com.obbetix.bmi.exercise.home.util.unit;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * The user's unit choices (metric by default), kept in their own preferences. "First" is the
 * first row of the unit lists: cm, kg, km.
 */
public class UnitConfig {
    private static final String KEY_HEIGHT_METRIC = "unit_height_metric";
    private static final String KEY_WEIGHT_METRIC = "unit_weight_metric";
    private static final String KEY_DISTANCE_METRIC = "unit_distance_metric";
    private static final String KEY_HEIGHT_SET = "unit_height_set";
    private static final String KEY_WEIGHT_SET = "unit_weight_set";

    private static final UnitConfig instance = new UnitConfig();

    public static UnitConfig getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Because this is fetched on each call, YdAppApplication.getContext() must be available by
        // the first read or write.
        return YdAppApplication.getContext().getSharedPreferences("unit_config", Context.MODE_PRIVATE);
    }

    private void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean isHeightMetric() {
        return prefs().getBoolean(KEY_HEIGHT_METRIC, true);
    }

    public void setHeightMetric(boolean metric) {
        put(KEY_HEIGHT_METRIC, metric);
    }

    public boolean isWeightMetric() {
        return prefs().getBoolean(KEY_WEIGHT_METRIC, true);
    }

    public void setWeightMetric(boolean metric) {
        put(KEY_WEIGHT_METRIC, metric);
    }

    public boolean isDistanceFirst() {
        // The distance key stores the "first" choice, and true maps to KM in getDistanceUnit.
        return prefs().getBoolean(KEY_DISTANCE_METRIC, true);
    }

    public void setDistanceFirst(boolean metric) {
        put(KEY_DISTANCE_METRIC, metric);
    }

    /** Height in feet and inches. */
    public boolean isImperial() {
        // Only the height choice decides this; the weight and distance choices do not affect it.
        return !isHeightMetric();
    }

    public Length.Unit getHeightUnit() {
        // Non-metric height is FT, matching the feet-and-inches view that isImperial describes.
        return isHeightMetric() ? Length.Unit.CM : Length.Unit.FT;
    }

    public Weight.Unit getWeightUnit() {
        return isWeightMetric() ? Weight.Unit.KG : Weight.Unit.LB;
    }

    public Length.Unit getDistanceUnit() {
        return isDistanceFirst() ? Length.Unit.KM : Length.Unit.MILE;
    }

    public void setHeightUnitSet(boolean set) {
        put(KEY_HEIGHT_SET, set);
    }

    public void setWeightUnitSet(boolean set) {
        put(KEY_WEIGHT_SET, set);
    }
}
