/*
 * A Glide transcoder whose output is its input: transcode hands back the same Resource, for cases
 * where the decoded type and the wanted type match.
 */
package com.biz.adlibs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class IdentityTransformation<Z> implements ResourceTranscoder<Z, Z> {
  private static final IdentityTransformation<?> INSTANCE = new IdentityTransformation<>();

  /**
   * One stateless instance serves every Z, since transcode never inspects or builds a Z.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <Z> ResourceTranscoder<Z, Z> get() {
    return (ResourceTranscoder<Z, Z>) INSTANCE;
  }

  @Override
  public @Nullable Resource<Z> transcode(
      @NonNull Resource<Z> resource, @NonNull Options options) {
    return resource;
  }

}
