/*
 * Binary min-heap of RequestHolder elements, where each element stores its own slot index and a
 * reference to the heap that owns it. The stored index lets remove take out any element directly
 * without a search. Every move goes through swap, which keeps both array slots and the stored
 * indexes in step. Public remove, peek and poll hold the heap's monitor, but add and removeAt take
 * no lock themselves.
 */
package com.biz.adlibs

open class IndexedMinHeap<T> where T : RequestHolder, T : Comparable<in T>  {
    /**
     * The array is created lazily with 4 slots, and live elements occupy [0, size).
     */
    private var items: Array<T?>? = null

    @Volatile
    private var _size = 0

    private fun swap(i: Int, j: Int) {
        val table = items!!
        val jItem = table[j]!!
        val iItem = table[i]!!

        table[i] = jItem
        table[j] = iItem

        jItem.index = i
        iItem.index = j
    }

    private fun setSize(newSize: Int) {
        _size = newSize
    }

    private fun ensureCapacity(): Array<T?> {
        var table = items
        if (table == null) {
            @Suppress("UNCHECKED_CAST")
            table = arrayOfNulls<RequestHolder>(4) as Array<T?>
            items = table
        } else if (size() >= table!!.size) {
            table = items!!.copyOf(size() * 2)
            items = table
        }
        return table
    }

    private fun siftDown(index: Int) {
        var i = index
        while (true) {
            // The children of slot i are at 2i+1 and 2i+2. The loop stops once the parent is less
            // than or equal to the smaller child, so equal keys stay where they are.
            var smallest = i * 2 + 1
            if (smallest >= size()) return
            val table = items!!
            val right = smallest + 1
            if (right < size() && table[right]!!.compareTo(table[smallest]!!) < 0) {
                smallest = right
            }
            if (table[i]!!.compareTo(table[smallest]!!) <= 0) return
            swap(i, smallest)
            i = smallest
        }
    }

    private fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val table = items!!
            // Integer division gives the parent slot; for example, slot 5 or 6 goes to 2.
            val parent = (i - 1) / 2
            if (table[parent]!!.compareTo(table[i]!!) <= 0) return
            swap(i, parent)
            i = parent
        }
    }

    @PublishedApi
    internal fun removeAt(index: Int): T {
        if (DebugFlags.isEnabled && !(size() > 0)) throw AssertionError()
        val table = items!!
        setSize(size() - 1)
        // When the removed slot is not the last one, the last element moves into it. It then rises
        // if it is smaller than its new parent, and sinks otherwise.
        if (index < size()) {
            swap(index, size())
            val parentIndex = (index - 1) / 2
            if (index > 0 && table[index]!!.compareTo(table[parentIndex]!!) < 0) {
                swap(index, parentIndex)
                siftUp(parentIndex)
            } else {
                siftDown(index)
            }
        }

        // After the swaps the removed element sits in the old last slot. Its owner and index are
        // cleared so that it can be added again.
        val result = table[size()]!!
        if (DebugFlags.isEnabled && !(result.request === this)) throw AssertionError()
        result.request = null
        result.index = -1
        table[size()] = null
        return result
    }

    @PublishedApi
    internal fun add(requestHolder: T) {
        if (DebugFlags.isEnabled && !(requestHolder.request === null)) throw AssertionError()

        // Marking the owner here is what later lets remove tell whether the holder is still
        // queued.
        requestHolder.request = this

        val table = ensureCapacity()
        val pos = size()
        setSize(size() + 1)
        table[pos] = requestHolder
        requestHolder.index = pos
        siftUp(pos)
    }

    fun remove(requestHolder: T): Boolean {
        var removed = false
        synchronized(this) {
            // A holder with no owning heap is reported as not removed, and the heap is left
            // unchanged.
            removed = requestHolder.request !== null
            if (removed) {
                val index = requestHolder.index
                if (DebugFlags.isEnabled && !(index >= 0)) throw AssertionError()
                removeAt(index)
            }
        }
        return removed
    }

    fun size(): Int {
        return _size
    }

    fun isEmpty(): Boolean {
        return size() == 0
    }

    fun peek(): T? {
        synchronized(this) {
            return peekUnsafe()
        }
    }

    @PublishedApi
    internal fun peekUnsafe(): T? {
        // This returns null both before the first add and after the last removal, because removeAt
        // nulls slot 0 when size drops to 0.
        return items?.get(0)
    }

    fun poll(): T? {
        synchronized(this) {
            return if (size() > 0) removeAt(0) else null
        }
    }
}
