/*
 * Glide request options with static shortcuts. Each shortcut creates new, empty options, applies
 * one setting (a transformation, a cache signature or a decoded resource class) and returns the
 * options for further chaining.
 */
package com.biz.adlibs;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ImageRequestOptions extends com.bumptech.glide.request.BaseRequestOptions<ImageRequestOptions> {
  @NonNull
  @CheckResult
  public static ImageRequestOptions transitionOf(@NonNull Transformation transitionOptions) {
    return new ImageRequestOptions().transform(transitionOptions);
  }

  @NonNull
  @CheckResult
  public static ImageRequestOptions signatureOf(@NonNull Key signature) {
    return new ImageRequestOptions().signature(signature);
  }

  @NonNull
  @CheckResult
  public static ImageRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
    return new ImageRequestOptions().decode(clazz);
  }

}
