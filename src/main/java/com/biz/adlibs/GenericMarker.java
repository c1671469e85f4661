package com.biz.adlibs;

/** Marker type of the continuation pieces; declares nothing. */
public interface GenericMarker<T> {
}
