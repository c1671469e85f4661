/*
 * Keyframe animation over AnimatableValue keyframes, evaluated by a FloatKeyframeEvaluator.
 */
package com.biz.adlibs;

import java.util.List;

public class KeyframeAnimation extends BaseKeyframeAnimation<AnimatableValue, AnimatableValue> {
    @Override
    public ValueEvaluator<AnimatableValue, AnimatableValue> createEvaluator() {
        // Each call builds a new evaluator over the inherited keyframes.
        return new FloatKeyframeEvaluator(keyframes);
    }

    public KeyframeAnimation(List<Keyframe<AnimatableValue>> list) {
        super(list);
    }
}
