/*
 * Gives an object a settable int index and a settable IndexedMinHeap reference.
 */
package com.biz.adlibs;

public interface RequestHolder {
    int getIndex();

    void setIndex(int index);

    IndexedMinHeap<?> getRequest();

    void setRequest(IndexedMinHeap<?> request);
}
