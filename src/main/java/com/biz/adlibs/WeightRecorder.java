package com.biz.adlibs;

import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;
import com.obbetix.bmi.exercise.home.util.unit.Weight;

/**
 * Stores a typed weight in the current unit as kg; text that is not a number is ignored.
 */
public class WeightRecorder {

    public static void saveWeight(String text) {
        float value = InputValidator.parse(text);
        if (Float.isNaN(value)) {
            return;
        }
        if (!UnitConfig.getInstance().isWeightMetric()) {
            value = new Weight(value, Weight.Unit.LB).convertTo(Weight.Unit.KG).getValue();
        }
        WeightPrefs.getInstance().saveWeight(value);
    }
}
