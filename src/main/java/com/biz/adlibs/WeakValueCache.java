/*
 * Maps long keys to values held through weak references in a greenDAO LongHashMap, so a value can
 * be garbage-collected once nothing else refers to it, and after that lookups return null. The
 * locked methods wrap each map access in the ReentrantLock. The unlocked store and peek variants
 * take no lock and are meant for callers that already hold it through lock() and unlock() around a
 * batch of calls.
 */
package com.biz.adlibs;

import org.greenrobot.greendao.internal.LongHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public class WeakValueCache<T> implements LockableCache<Long, T> {
   private final LongHashMap<Reference<T>> refs = new LongHashMap<>();
   private final ReentrantLock mutex = new ReentrantLock();

   @Override
   public void trim(int size) {
      // Only reserves room for size entries and removes nothing.
      this.refs.reserveRoom(size);
   }

   public void putLocked(final long key, final T value) {
      this.mutex.lock();

      try {
         this.putUnlocked(key, value);
      } finally {
         this.mutex.unlock();
      }

   }

   public void putUnlocked(final long key, final T value) {
      this.refs.put(key, new WeakReference<>(value));
   }

   public T getLocked(final long key) {
      Reference<T> ref;
      this.mutex.lock();

      try {
         ref = this.refs.get(key);
      } finally {
         this.mutex.unlock();
      }

      // ref.get() runs after unlocking, and a null result means either that no entry exists or
      // that the value was already collected.
      return ref == null ? null : ref.get();
   }

   public T peekUnlocked(final long key) {
      Reference<T> ref = this.refs.get(key);
      return ref == null ? null : ref.get();
   }

   @Override
   public void remove(Long key) {
      this.mutex.lock();

      try {
         this.refs.remove(key);
      } finally {
         this.mutex.unlock();
      }

   }

   @Override
   public void put(Long key, T element) {
      this.putLocked(key, element);
   }

   @Override
   public T get(Long key) {
      return this.getLocked(key);
   }

   @Override
   public void store(Long key, T element) {
      this.putUnlocked(key, element);
   }

   @Override
   public T peek(Long key) {
      return this.peekUnlocked(key);
   }

   @Override
   public void lock() {
      this.mutex.lock();
   }

   @Override
   public void unlock() {
      this.mutex.unlock();
   }
}
