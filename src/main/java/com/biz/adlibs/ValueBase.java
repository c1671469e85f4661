package com.biz.adlibs;

/** Base that the library pieces extend; declares nothing. */
public abstract class ValueBase<T> {
}
