/*
 * Holds values by string key in a ConcurrentHashMap and exposes only lookup, which returns null
 * for an absent key.
 */
package com.biz.adlibs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KeyedCache<T> {
    private final Map<String, T> entries = new ConcurrentHashMap<>();

    public T get(String key) {
        return entries.get(key);
    }
}
