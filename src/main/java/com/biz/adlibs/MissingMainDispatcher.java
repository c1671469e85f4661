/*
 * Stands in for the coroutine Main dispatcher when it is not available: every dispatch, timeout
 * and delay-scheduling entry point calls throwMissingMain, so any attempt to run work on it fails
 * with an exception. The cause and message given at construction decide which exception is thrown
 * and also appear in toString. delay itself is handed to Delay's default implementation.
 */
package com.biz.adlibs;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatchersKt;

final class MissingMainDispatcher extends MainCoroutineDispatcher implements Delay {
    private final Throwable cause;
    private final String message;

    public MissingMainDispatcher(Throwable cause, String message) {
        this.cause = cause;
        this.message = message;
    }

    /**
     * With no cause, the library helper is expected to throw, and the throw after it keeps the
     * method from returning if it does not. With a cause and message "x", the text becomes "Module
     * with the Main dispatcher had failed to initialize. x", with the cause chained.
     */
    private final Void throwMissingMain() {
        if (cause == null) {
            MainDispatchersKt.throwMissingMainDispatcherException();
            throw new KotlinNothingValueException();
        } else {
            StringBuilder builder = (new StringBuilder()).append("Module with the Main dispatcher had failed to initialize");
            String suffix = this.message != null ? ". " + this.message : "";
            throw new IllegalStateException(builder.append(suffix).toString(), this.cause);
        }
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // throwMissingMain never returns normally, so the trailing throw only ends the method.
        this.throwMissingMain();
        throw new KotlinNothingValueException();
    }

    public Void dispatchMissing(CoroutineContext context, Runnable block) {
        this.throwMissingMain();
        throw new KotlinNothingValueException();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // dispatch must return void, so it delegates to dispatchMissing, whose Void return type
        // marks a call that never completes.
        this.dispatchMissing(context, block);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        this.throwMissingMain();
        throw new KotlinNothingValueException();
    }

    public Void throwOnDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        this.throwMissingMain();
        throw new KotlinNothingValueException();
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        this.throwOnDelay(timeMillis, continuation);
    }

    @Override
    public Object delay(long time, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    public String toString() {
        // With no cause this gives "Dispatchers.Main[missing]".
        String causeText = this.cause != null ? ", cause=" + this.cause : "";
        return "Dispatchers.Main[missing" + causeText + ']';
    }

    /**
     * Returning itself means the immediate variant fails in the same way when it is used.
     */
    @Override
    public MainCoroutineDispatcher getImmediate() {
        return this;
    }
}
