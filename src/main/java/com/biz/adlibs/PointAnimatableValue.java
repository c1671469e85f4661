package com.biz.adlibs;

import android.graphics.PointF;

import java.util.List;

public class PointAnimatableValue implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public PointAnimatableValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override public ValueEvaluator<PointF, PointF> createAnimation() {
        // Only the first keyframe decides the animation type; an empty list throws
        // IndexOutOfBoundsException.
        if (keyframes.get(0).hasPath()) {
            return new PathKeyframeAnimation(keyframes);
        }
        return new PointKeyframeAnimation(keyframes);
    }

    /**
     * Static only when there is exactly one keyframe and it has a path.
     */
    @Override public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).hasPath();
    }

    @Override public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }
}
