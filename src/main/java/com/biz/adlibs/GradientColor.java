/*
 * Holds a gradient as parallel arrays of stop positions and colors, which interpolate overwrites
 * in place with a blend of two other gradients at a given progress.
 */
package com.biz.adlibs;

import com.airbnb.lottie.utils.MiscUtils;

public class GradientColor {
  private final float[] positions;
  private final int[] colors;

  public GradientColor(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }

  public int[] getColors() {
    return colors;
  }

  public int getColorCount() {
    return colors.length;
  }

  /**
   * Interpolates between gradients.
   */
  public void interpolate(GradientColor gc1, GradientColor gc2, float progress) {
    // Only color counts are compared; this object's arrays and both position arrays need at least
    // that many entries.
    if (gc1.colors.length != gc2.colors.length) {
      throw new IllegalArgumentException(
          "Cannot interpolate between gradients. Lengths vary (" + gc1.colors.length
              + " vs " + gc2.colors.length + ")");
    }
    for (int i = 0; i < gc1.colors.length; i++) {
      // Positions move linearly: at progress 0.5, stops at 0.2 and 0.6 give 0.4.
      positions[i] = MiscUtils.lerp(gc1.positions[i], gc2.positions[i], progress);
      colors[i] = ColorUtils.blendColors(progress, gc1.colors[i], gc2.colors[i]);
    }
  }

  public float[] getPositions() {
    return positions;
  }
}
