package com.biz.adlibs;

/**
 * An operation upon two operands that produces a result where an exception may be thrown.
 *
 * @param <T1> the type of the first argument to the operation
 * @param <T2> the type of the second argument to the operation
 */
public interface ThrowingBiPredicate<T1, T2> {

    /**
     * Callers must handle any checked Exception, not only runtime ones.
     */
    boolean test(T1 a, T2 b) throws Exception;
}
