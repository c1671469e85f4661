/*
 * Declares an empty generic final class that implements SuspendContinuation and adds no members of
 * its own.
 */
package com.biz.adlibs;

public final class ContinuationAdapter<T> implements SuspendContinuation {
}
