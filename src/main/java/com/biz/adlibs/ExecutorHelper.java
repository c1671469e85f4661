/*
 * Supplies one factory method that wraps a new single-thread executor from Executors in a
 * SerialExecutor.
 */
package com.biz.adlibs;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

abstract class ExecutorHelper {

    static Executor newSerialExecutor() {
        return new SerialExecutor(Executors.newSingleThreadExecutor());
    }
}
