/*
 * Final marker type that ties GenericMarker to Integer and adds nothing.
 */
package com.biz.adlibs;

public final class IntegerContinuation implements GenericMarker<Integer> {
}
