package com.biz.adlibs;

import io.reactivex.internal.observers.InnerQueuedObserver;

/**
 * Receives next, error and complete signals from inner observers, each identifying its sender.
 */
public interface InnerQueueDrainer<T> {

    void innerNext(InnerQueuedObserver<T> sender, T value);

    void innerError(InnerQueuedObserver<T> sender, Throwable e);

    void innerComplete(InnerQueuedObserver<T> sender);

    /**
     * Asks for a drain of inner queues.
     */
    void drain();

}
