/*
 * Holds an immutable float length and its unit. Every conversion scales the value up to
 * centimetres by the source unit's factor, then down by the target's factor. The km-or-mile
 * choice, the feet-and-inches split and addition are all built on convertTo.
 */
package com.obbetix.bmi.exercise.home.util.unit;

/**
 * A length in one unit; conversions go through centimetres.
 */
public class Length {

    public enum Unit {
        CM("cm", 1f),
        IN("in", 2.54f),
        FT("ft", 30.48f),
        KM("km", 100000f),
        MILE("mile", 160934.4f);

        private final String mark;
        private final float cm;

        Unit(String mark, float cm) {
            this.mark = mark;
            this.cm = cm;
        }

        public String getMark() {
            return mark;
        }
    }

    private final float value;
    private final Unit unit;

    public Length(float value, Unit unit) {
        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public Unit getUnit() {
        return unit;
    }

    public Length convertTo(Unit target) {
        // For example, 5 ft to IN is 5 × 30.48 / 2.54 = 60 in. Float arithmetic may leave a small
        // rounding error.
        return new Length(value * unit.cm / target.cm, target);
    }

    /** km when metric, else miles. */
    public Length toSystem(boolean metric) {
        return convertTo(metric ? Unit.KM : Unit.MILE);
    }

    /** Whole feet and the remaining inches. */
    public Length[] toFeetAndInches() {
        float inches = convertTo(Unit.IN).getValue();
        // The cast truncates toward zero, so 70 in gives 5 ft and 10 in. For a negative length the
        // inch remainder is negative too.
        int feet = (int) (inches / 12);
        return new Length[]{new Length(feet, Unit.FT), new Length(inches - feet * 12, Unit.IN)};
    }

    public static Length add(Length a, Length b, Unit target) {
        // Both operands are converted to target before adding, so a and b may be in different
        // units.
        return new Length(a.convertTo(target).value + b.convertTo(target).value, target);
    }
}
