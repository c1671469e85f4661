/*
 * Creates, for each mask, a path animation and an opacity animation from its keyframe data, stored
 * in two lists parallel to the mask list, so index i of each list refers to the same mask. The
 * getters hand out these lists directly rather than copies.
 */
package com.biz.adlibs;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimation {

  private final List<Mask> masks;
  private final List<BaseKeyframeAnimation<ShapeData, Path>> maskPaths;
  private final List<BaseKeyframeAnimation<Integer, Integer>> maskOpacities;

  public MaskAnimation(List<Mask> masks) {
    this.masks = masks;

    maskPaths = new ArrayList<>(masks.size());
    maskOpacities = new ArrayList<>(masks.size());
    for (int i = 0; i < masks.size(); i++) {
      maskPaths.add(masks.get(i).getMaskPath().createAnimation());
      maskOpacities.add(masks.get(i).getOpacity().createAnimation());
    }
  }

  public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskPaths() {
    return maskPaths;
  }

  public List<BaseKeyframeAnimation<Integer, Integer>> getMaskOpacities() {
    return maskOpacities;
  }

  public List<Mask> getMasks() {
    return masks;
  }
}
