/*
 * Declares two ways to register a suspending block that works toward a result of type R:
 * collectFlow passes the block a value from a SelectClause1 source, and runAfterDelay takes a
 * delay in milliseconds.
 */
package com.biz.adlibs;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.selects.SelectClause1;

public interface ScheduledFlowHandler<R> {
    <Q> void collectFlow(SelectClause1<? extends Q> sourceFlow, Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);

    void runAfterDelay(long delayMillis, Function1<? super Continuation<? super R>, ? extends Object> block);
}
