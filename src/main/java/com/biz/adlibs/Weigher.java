package com.biz.adlibs;

/**
 * Assigns a relative weight to a key-value pair.
 */
public interface Weigher<K, V> {

    /**
     * Returns the weight of the given entry.
     *
     * @return the weight of {@code value}
     */
    int weigh(K key, V value);
}
