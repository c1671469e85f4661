package com.biz.adlibs;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import java.io.File;

/** An interface for writing data to a file. */
public interface FileEncoder<T> {
  /**
   * Writes the given data to the given file and returns whether the write succeeded.
   *
   * @param data The data to write.
   * @param file The File to write the data to.
   * @param options The options to apply during encoding.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
