/*
 * Abstract ValueBase subclass that stores a fixed key given at construction.
 */
package com.biz.adlibs;

public abstract class KeyedBase<K, T> extends ValueBase<T> {

    /**
     * Set once by the constructor and readable within the package.
     */
    final K key;

    protected KeyedBase(K key) {
        this.key = key;
    }
}
