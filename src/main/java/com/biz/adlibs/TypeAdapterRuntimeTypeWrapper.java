/*
 * Wraps a Gson adapter for a declared type. Reading always goes straight to the wrapped adapter.
 * Writing switches to the adapter Gson provides for the value's runtime class, but only when the
 * value is non-null and the declared type is Object or a type variable.
 */
package com.biz.adlibs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/** Reads with the declared type's adapter; writes a value declared as Object or T with its runtime type's adapter. */
final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson context;
    private final TypeAdapter<T> delegate;
    private final Type type;

    TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        // A null value, or any more concrete declared type, keeps the wrapped adapter.
        if (value != null && (type == Object.class || type instanceof TypeVariable)) {
            // For example, a field declared as T that holds a String is written with the String
            // adapter from the same Gson instance.
            chosen = (TypeAdapter<T>) context.getAdapter(TypeToken.get(value.getClass()));
        }
        chosen.write(out, value);
    }
}
