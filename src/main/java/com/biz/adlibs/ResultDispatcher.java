package com.biz.adlibs;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

/**
 * Library-internal; deliver takes a nullable callback, so implementations must allow null.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface ResultDispatcher {
    void updateNodes(Node node, int i, List<Node> list, Node node2);

    <T> void deliver(T t, @Nullable ResultCallback2<T> resultCallback2);
}
