/*
 * Library-internal contract: updateNodes takes two key paths, an int and a key-path list; deliver
 * hands a value to an optional Lottie value callback.
 */
package com.biz.adlibs;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface ResultDispatcher {
    void updateNodes(KeyPath node, int i, List<KeyPath> list, KeyPath node2);

    <T> void deliver(T t, @Nullable LottieValueCallback<T> resultCallback2);
}
