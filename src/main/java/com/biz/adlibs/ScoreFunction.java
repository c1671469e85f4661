package com.biz.adlibs;

/**
 * Scores an input against a reference as a float.
 */
public interface ScoreFunction {
    float score(ScoreInput scoreInput, ScoreReference scoreReference);
}
