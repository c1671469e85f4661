/*
 * Runs a suspending block in a new scope built on the caller's continuation and context; the
 * suppression permits the library's internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.biz.adlibs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.experimental.ExperimentalTypeInference

/**
 * [BuilderScope]的协程构建器。
 *
 * @param block 通过[BuilderScope]来执行的代码块
 */
@OptIn(ExperimentalTypeInference::class)
suspend fun <R> buildWithScope(@BuilderInference block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val scope = ScopeCoroutine(uCont.context, uCont)
        // Starts the block at once in this thread and returns its result directly if it never
        // suspends.
        scope.startUndispatchedOrReturn(scope, block)
    }
