/*
 * Final generic class with an empty body that implements SuspendContinuation.
 */
package com.biz.adlibs;

public final class ContinuationWrapper<T> implements SuspendContinuation {
}
