package com.biz.adlibs;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ImageRequestOptions extends com.bumptech.glide.request.BaseRequestOptions<ImageRequestOptions> {
  // Each factory builds fresh options. @CheckResult flags callers that drop the returned value.
  @NonNull
  @CheckResult
  public static ImageRequestOptions transitionOf(@NonNull TransitionOptions transitionOptions) {
    return new ImageRequestOptions().kj7j7j7jjkk7j(transitionOptions);
  }

  @NonNull
  @CheckResult
  public static ImageRequestOptions signatureOf(@NonNull CacheKey signature) {
    return new ImageRequestOptions().kjjj7jj7kj(signature);
  }

  @NonNull
  @CheckResult
  public static ImageRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
    return new ImageRequestOptions().decode(clazz);
  }

}
