/*
 * Empty final class implementing GenericMarker with Object as its type argument.
 */
package com.biz.adlibs;

public final class EmptyContinuation2 implements GenericMarker<Object> {
}
