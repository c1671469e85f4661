package com.biz.adlibs;

/**
 * @param <T> the value type
 */
public interface FusionRequester<T> extends Requester<T> {

    /**
     * Requests a fusion mode and returns the accepted mode.
     *
     * @param mode the requested mode
     * @return the accepted mode
     */
    int requestFusion(int mode);
}
