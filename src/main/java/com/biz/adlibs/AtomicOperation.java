/*
 * Declares an abstract lock-free linked list node whose subclasses supply prepare, complete, undo
 * and closed-signal steps.
 */
package com.biz.adlibs;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class AtomicOperation extends LockFreeLinkedListNode {
    public abstract AngleTag prepare(LockFreeLinkedListNode.jkjjk7jkjjjjk op);

    public abstract void complete();

    public abstract Object undo();

    /**
     * Does nothing by default.
     */
    public void onFinish() {
    }

    public abstract void onClosed(ClosedSignal<?> closed);
}
