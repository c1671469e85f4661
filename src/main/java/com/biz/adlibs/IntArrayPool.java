/*
 * An ArrayAdapter for int arrays: it creates int[] of a requested length, reports an array's
 * length, and tags itself IntegerArrayPool.
 */
package com.biz.adlibs;

/**
 * A {@link ArrayPool} implementation for integer arrays.
 */
@SuppressWarnings({ "PMD.MethodNamingConventions" })
public final class IntArrayPool implements ArrayAdapter<int[]> {
  @Override
  public int getUnitSize() {
    // 4 is the byte size of a Java int, so 256 elements make 1024 bytes.
    return 4;
  }

  @Override
  public int getLength(int[] array) {
    return array.length;
  }

  @Override
  public int[] newArray(int length) {
    return new int[length];
  }

  @Override
  public String getTag() {
    return "IntegerArrayPool";
  }
}
