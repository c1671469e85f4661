/*
 * Interpolates a value of type T between two ends by a fraction.
 */
package com.biz.adlibs;

public interface Evaluator<T> {
    T evaluate(float fraction, T startValue, T endValue);
}
