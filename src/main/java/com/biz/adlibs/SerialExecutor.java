package com.biz.adlibs;

import java.util.concurrent.Executor;

/** Runs each task on the executor it wraps (ExecutorHelper). */
final class SerialExecutor implements Executor {
    private final Executor delegate;

    SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
