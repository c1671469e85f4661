/*
 * Wraps one non-null object as a Glide Resource with a fixed size of 1 and a no-op recycle, so
 * Glide holds it without measuring it or freeing it.
 */
package com.biz.adlibs;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {

  protected final T data;

  public SimpleResource(@NonNull T data) {
    this.data = Preconditions.checkNotNull(data);
  }

  @NonNull
  @Override
  public final T get() {
    return data;
  }

  @NonNull
  @Override
  public Class<T> getResourceClass() {
    // Reports the runtime class of the wrapped object, which can be a subclass of T.
    return (Class<T>)data.getClass();
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    //no op
  }
}
