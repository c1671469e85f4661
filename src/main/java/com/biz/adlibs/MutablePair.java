/*
 * Two nullable values of one type that can be replaced in place through set, with hashCode and
 * toString based on those values.
 */
package com.biz.adlibs;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {
    @Nullable
    T first;
    @Nullable
    T second;

    private static boolean objectsEqual(Object a, Object b) {
        // The same reference, including both null, counts as equal; otherwise a non-null a decides
        // through its equals.
        if (a != b) {
            if (a == null || !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        // Only an androidx Pair is accepted here, and its elements are compared one by one through
        // objectsEqual.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair k = (Pair) o;
        if (objectsEqual(k.first, this.first) && objectsEqual(k.second, this.second)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        T t = this.first;
        int i = 0;
        int hashCode = t == null ? 0 : t.hashCode();
        T t2 = this.second;
        if (t2 != null) {
            i = t2.hashCode();
        }
        // Null elements count as 0, and equal elements cancel under XOR: with first and second
        // both "a" the hash is 0.
        return hashCode ^ i;
    }

    public void set(T first, T second2) {
        this.first = first;
        this.second = second2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Pair{");
        sb.append(this.first);
        sb.append(" ");
        sb.append(this.second);
        sb.append("}");
        return sb.toString();
    }
}
