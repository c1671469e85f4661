package com.biz.adlibs;

import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * @param <T> the value type
 */
public interface FusionRequester<T> extends SimpleQueue<T> {

    /**
     * Requests a fusion mode and returns the accepted mode.
     *
     * @param mode the requested mode
     * @return the accepted mode
     */
    int requestFusion(int mode);
}
