/*
 * Supplies kotlinx.coroutines with an Android main dispatcher: createDispatcher wraps a Handler
 * for the main Looper in a HandlerContext, or throws when there is no main looper, and
 * getLoadPriority ranks this factory.
 */
package com.biz.adlibs;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class AndroidMainDispatcherFactory implements MainDispatcherFactory {
    @Override
    public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> list) {
        Looper looper = Looper.getMainLooper();
        String str = "The main looper is not available";
        if (looper != null) {
            // The true flag requests an asynchronous Handler, whose messages are not held back by
            // sync barriers.
            return new HandlerContext(HandlerDispatcherKt.asHandler(looper, true), null);
        }
        throw new IllegalStateException(str);
    }

    @Override
    public String hintOnError() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }

    @Override
    public int getLoadPriority() {
        // Evaluates to 1073741823.
        return Integer.MAX_VALUE >>> 1;
    }
}
