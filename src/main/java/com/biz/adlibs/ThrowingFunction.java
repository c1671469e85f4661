/*
 * Function from T to R whose apply may throw any checked Exception.
 */
package com.biz.adlibs;

public interface ThrowingFunction<T, R> {
   R apply(T input) throws Exception;
}
