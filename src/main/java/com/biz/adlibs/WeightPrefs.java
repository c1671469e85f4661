/*
 * Stores height and weight as floats in the "weight_prefs" preferences of the application context,
 * and getBmi combines the two. The preferences are looked up on every call, so each read sees the
 * latest applied value.
 */
package com.biz.adlibs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * The user's height (cm) and weight (kg) in their own preferences; negative while unset.
 */
public class WeightPrefs {
    private static final String KEY_HEIGHT = "body_height_cm";
    private static final String KEY_WEIGHT = "body_weight_kg";

    private static final WeightPrefs instance = new WeightPrefs();

    public static WeightPrefs getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Needs YdAppApplication's context to be set before any getter or setter runs.
        return YdAppApplication.getContext().getSharedPreferences("weight_prefs", Context.MODE_PRIVATE);
    }

    public float getHeight() {
        return prefs().getFloat(KEY_HEIGHT, -1f);
    }

    public float getWeight() {
        return prefs().getFloat(KEY_WEIGHT, -1f);
    }

    public void saveHeight(float cm) {
        // apply saves in the background, but a later read on this process already returns the new
        // value.
        prefs().edit().putFloat(KEY_HEIGHT, cm).apply();
    }

    public void saveWeight(float kg) {
        prefs().edit().putFloat(KEY_WEIGHT, kg).apply();
    }

    /** kg / m², or -1 while height or weight is unset. */
    public float getBmi() {
        float height = getHeight();
        float weight = getWeight();
        // A zero or negative value, including the -1 default for a missing one, gives -1 rather
        // than dividing by zero.
        if (height <= 0 || weight <= 0) {
            return -1f;
        }
        // For example, 175 cm becomes 1.75 m, and 70 kg / 3.0625 gives about 22.86.
        float m = height / 100f;
        return weight / (m * m);
    }
}
