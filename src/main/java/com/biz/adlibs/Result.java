/*
 * Immutable holder of either a value or an error; each constructor sets one and leaves the other
 * null.
 */
package com.biz.adlibs;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class Result<V> {
    @Nullable
    private final Throwable error;
    @Nullable
    private final V value;

    public Result(V value2) {
        this.value = value2;
        this.error = null;
    }

    public Result(Throwable error2) {
        this.error = error2;
        this.value = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result<?> other = (Result) obj;
        // Equal non-null values match at once; a null value falls through to the error check.
        if (getValue() != null && getValue().equals(other.getValue())) {
            return true;
        }
        // So two Results with neither a value nor an error are unequal unless they are the same
        // object.
        if (getError() == null || other.getError() == null) {
            return false;
        }
        // Errors match by toString, so two separate new Exception("x") instances compare equal.
        if (getError().toString().equals(other.getError().toString())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the error's toString rather than the Throwable itself, matching equals.
        return Arrays.hashCode(new Object[]{getValue(), getError() == null ? null : getError().toString()});
    }

    @Nullable
    public Throwable getError() {
        return this.error;
    }

    @Nullable
    public V getValue() {
        return this.value;
    }
}
