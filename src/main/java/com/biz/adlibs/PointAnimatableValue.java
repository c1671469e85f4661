/*
 * Holds the keyframes of an animated point and builds the matching keyframe animation for them.
 */
package com.biz.adlibs;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointAnimatableValue implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public PointAnimatableValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Only the first keyframe decides: non-static uses PathKeyframeAnimation, static uses
        // PointKeyframeAnimation; an empty list throws here.
        if (!keyframes.get(0).isStatic()) {
            return new PathKeyframeAnimation(keyframes);
        }
        return new PointKeyframeAnimation(keyframes);
    }

    @Override public boolean isStatic() {
        // True only for exactly one static keyframe; two static keyframes still count as animated.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }
}
