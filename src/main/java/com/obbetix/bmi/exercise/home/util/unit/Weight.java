/*
 * Holds an immutable float weight in kilograms or pounds. It converts by scaling through
 * kilograms, the same way Length goes through centimetres.
 */
package com.obbetix.bmi.exercise.home.util.unit;

/**
 * A weight in kilograms or pounds.
 */
public class Weight {

    public enum Unit {
        KG("kg", 1f),
        LB("lb", 0.45359237f);

        private final String mark;
        private final float kg;

        Unit(String mark, float kg) {
            this.mark = mark;
            this.kg = kg;
        }

        public String getMark() {
            return mark;
        }
    }

    private final float value;
    private final Unit unit;

    public Weight(float value, Unit unit) {
        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public Unit getUnit() {
        return unit;
    }

    public Weight convertTo(Unit target) {
        // For example, 10 lb to KG is 10 × 0.45359237 / 1 ≈ 4.536 kg. KG to LB divides by the same
        // factor.
        return new Weight(value * unit.kg / target.kg, target);
    }
}
