package com.biz.adlibs;

/** Type that the library pieces name; declares nothing. */
public interface Layer {
}
