package com.biz.adlibs

/** Whether IndexedMinHeap checks its invariants: on when the JVM runs with assertions. */
internal object DebugFlags {
    val isEnabled: Boolean = IndexedMinHeap::class.java.desiredAssertionStatus()
}
