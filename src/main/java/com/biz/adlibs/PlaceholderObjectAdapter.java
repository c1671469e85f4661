/*
 * Final empty class implementing GenericMarker for Object, adding nothing.
 */
package com.biz.adlibs;

public final class PlaceholderObjectAdapter implements GenericMarker<Object> {
}
