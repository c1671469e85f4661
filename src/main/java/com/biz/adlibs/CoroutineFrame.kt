/*
 * A coroutine stack frame that reports neither a caller frame nor a stack element.
 */
package com.biz.adlibs

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * 不提供调用方帧和堆栈元素的协程堆栈帧。
 */
class CoroutineFrame : CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = null

    override fun getStackTraceElement(): StackTraceElement? = null
}
