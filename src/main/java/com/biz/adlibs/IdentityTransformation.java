package com.biz.adlibs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTransformation<Z> implements Transformation<Z, Z> {
  /**
   * One shared instance serves every type, because transform holds no state and returns its input.
   */
  private static final IdentityTransformation<?> INSTANCE = new IdentityTransformation<>();

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <Z> Transformation<Z, Z> get() {
    return (Transformation<Z, Z>) INSTANCE;
  }

  @Override
  public @Nullable Resource<Z> transform(
      @NonNull Resource<Z> resource, @NonNull Options options) {
    return resource;
  }

}
