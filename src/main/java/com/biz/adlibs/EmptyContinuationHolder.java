/*
 * Final class with an empty body that implements GenericMarker over Object.
 */
package com.biz.adlibs;

public final class EmptyContinuationHolder implements GenericMarker<Object> {
}
