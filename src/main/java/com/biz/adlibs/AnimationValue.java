/*
 * Holds one animated float: a current value, an end value, an optional Interpolator and a flag
 * telling whether a target is set. ofFloatRange builds a FloatValue already marked set. ofFloat
 * builds one that stays unset until setTargetValue receives a Float. clone carries value, end,
 * flag and interpolator over to a new instance.
 */
package com.biz.adlibs;

import android.view.animation.Interpolator;

public abstract class AnimationValue implements Cloneable {
    float value;
    private Interpolator interpolator = null;
    /**
     * False until the two-argument constructor runs or setTargetValue accepts a Float; isValueSet
     * reports it.
     */
    boolean hasValue = false;

    static class FloatValue extends AnimationValue {
        float endValue;

        FloatValue(float value, float endValue) {
            this.value = value;
            this.endValue = endValue;
            this.hasValue = true;
        }

        /**
         * Leaves endValue at 0 and hasValue false, so getTargetValue returns 0f until a target is
         * set.
         */
        FloatValue(float value) {
            this.value = value;
        }

        public float getEndValue() {
            return this.endValue;
        }

        @Override
        public void setTargetValue(Object target) {
            // The class must be exactly Float: null, a Double or any other type leaves endValue
            // and the flag untouched, so passing 2.0 (a Double) changes nothing while 2.0f sets
            // endValue to 2.
            if (target != null && target.getClass() == Float.class) {
                this.endValue = (Float) target;
                this.hasValue = true;
            }
        }

        @Override
        public FloatValue clone() {
            // The two-argument constructor marks the copy as set, so the flag is then copied from
            // this instance.
            FloatValue value = new FloatValue(getValue(), this.endValue);
            value.hasValue = this.hasValue;
            value.setInterpolator(getInterpolator());
            return value;
        }

        @Override
        public Object getTargetValue() {
            return Float.valueOf(this.endValue);
        }
    }

    public static AnimationValue ofFloatRange(float from, float to) {
        FloatValue floatValue;
        floatValue = new FloatValue(from, to);
        return floatValue;
    }

    public static AnimationValue ofFloat(float value) {
        FloatValue floatValue;
        floatValue = new FloatValue(value);
        return floatValue;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public Interpolator getInterpolator() {
        return this.interpolator;
    }

    public abstract void setTargetValue(Object obj);

    @Override
    public abstract AnimationValue clone();

    public boolean isValueSet() {
        return this.hasValue;
    }

    public float getValue() {
        return this.value;
    }

    public abstract Object getTargetValue();
}
