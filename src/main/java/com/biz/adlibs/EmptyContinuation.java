/*
 * A final continuation over Object that adds no members of its own.
 */
package com.biz.adlibs;

public final class EmptyContinuation implements SuspendContinuation<Object> {
}
