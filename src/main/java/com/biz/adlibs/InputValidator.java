package com.biz.adlibs;

import com.obbetix.bmi.exercise.home.util.unit.Length;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;
import com.obbetix.bmi.exercise.home.util.unit.Weight;

/**
 * Checks a typed height or weight in the current unit against the onboarding rulers' ranges
 * (100-250 cm or 3-7.5 ft; 30-300 kg or 66-661 lb) and, when it fits, stores it in cm or kg.
 */
public class InputValidator {

    static float parse(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return Float.NaN;
        }
    }

    public static boolean isValidHeight(String text) {
        float value = parse(text);
        boolean metric = UnitConfig.getInstance().isHeightMetric();
        if (!(metric ? value >= 100f && value <= 250f : value >= 3f && value <= 7.5f)) {
            return false;
        }
        float cm = metric ? value : new Length(value, Length.Unit.FT).convertTo(Length.Unit.CM).getValue();
        WeightPrefs.getInstance().saveHeight(cm);
        return true;
    }

    public static boolean isValidWeight(String text) {
        float value = parse(text);
        boolean metric = UnitConfig.getInstance().isWeightMetric();
        if (!(metric ? value >= 30f && value <= 300f : value >= 66f && value <= 661f)) {
            return false;
        }
        float kg = metric ? value : new Weight(value, Weight.Unit.LB).convertTo(Weight.Unit.KG).getValue();
        WeightPrefs.getInstance().saveWeight(kg);
        return true;
    }
}
