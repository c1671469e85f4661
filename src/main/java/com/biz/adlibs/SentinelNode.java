package com.biz.adlibs;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class SentinelNode extends LockFreeLinkedListNode {
    @Override
    public boolean k7kj7jjkk7j() {return false;}
    /**
     * The list is empty when j7kkk7kkk7kj() returns this head node itself.
     */
    public final boolean isLinkedEmpty() {return j7kkk7kkk7kj() == this;}
    /**
     * Never returns normally; the cast only satisfies the boolean return type.
     */
    @Override
    public boolean kjjj7jj7kj() { return (Boolean) (Object) failRemove(); }
    public final Void failRemove() { throw new IllegalStateException("head cannot be removed".toString()); }
}
