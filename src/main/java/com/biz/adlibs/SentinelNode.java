package com.biz.adlibs;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class SentinelNode extends LockFreeLinkedListNode {
    @Override
    public boolean isRemoved() {return false;}
    /**
     * The list is empty when getNext() returns this head node itself.
     */
    public final boolean isLinkedEmpty() {return getNext() == this;}
    /**
     * Never returns normally; the cast only satisfies the boolean return type.
     */
    @Override
    public boolean remove() { return (Boolean) (Object) failRemove(); }
    public final Void failRemove() { throw new IllegalStateException("head cannot be removed".toString()); }
}
