package com.biz.adlibs;

/** A cache that callers may lock around several calls (WeakValueCache). */
public interface LockableCache<K, T> {
    T get(K key);

    void put(K key, T element);

    T peek(K key);

    void store(K key, T element);

    void remove(K key);

    void trim(int size);

    void lock();

    void unlock();
}
