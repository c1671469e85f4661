package com.biz.adlibs

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.experimental.ExperimentalTypeInference

/**
 * [BuilderScope]的协程构建器。
 *
 * @param block 通过[BuilderScope]来执行的代码块
 */
@OptIn(ExperimentalTypeInference::class)
suspend fun <R> buildWithScope(@BuilderInference block: suspend BuilderScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val scope = ScopedContinuation(uCont.context, uCont)
        // The scope is both receiver and completion and shares the caller's context; a
        // non-suspended result returns directly.
        runUndispatched(scope, scope, block)
    }
