/*
 * Gson factory that serializes and deserializes any Map type. create resolves the map's key and
 * value types, picks adapters for both, and builds a MapTypeAdapter that shares the factory's
 * complexMapKeySerialization flag. When writing, the adapter emits a JSON object keyed by strings,
 * or, if the flag is on and any key serializes to an array or object, an array of [key, value]
 * pairs. When reading, it accepts either shape whatever the flag, filling a map from the factory's
 * ObjectConstructor and rejecting repeated keys.
 */
package com.biz.adlibs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Streams;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapTypeAdapterFactory implements TypeAdapterFactory {
  private final ConstructorConstructor constructor;
  /**
   * Read by every MapTypeAdapter this factory creates; when false, keys are always written with
   * String.valueOf.
   */
  final boolean complexMapKeySerialization;

  public MapTypeAdapterFactory(ConstructorConstructor constructor, boolean complexMapKeySerialization) {
    this.constructor = constructor;
    this.complexMapKeySerialization = complexMapKeySerialization;
  }

  /**
   * Boolean keys use Gson's built-in BOOLEAN adapter, which also reads string tokens, so an object
   * name such as "true" that has been promoted to a value still parses as a boolean.
   */
  private TypeAdapter<?> selectAdapter(Gson gson, Type type) {
    return (type == boolean.class || type == Boolean.class)
      ? TypeAdapters.BOOLEAN
      : gson.getAdapter(TypeToken.get(type));
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    Type type = typeToken.getType();
    Class<? super T> rawType = typeToken.getRawType();

    // Returning null tells Gson this factory does not handle the type, so it asks the next
    // factory.
    if (!Map.class.isAssignableFrom(rawType)) {
      return null;
    }

    // Index 0 is the key type and index 1 the value type; a raw Map yields Object for both.
    Type[] keyAndValueTypes = $Gson$Types.getMapKeyAndValueTypes(type, $Gson$Types.getRawType(type));
    TypeAdapter<?> keyAdapter = selectAdapter(gson, keyAndValueTypes[0]);
    TypeAdapter<?> valueAdapter = gson.getAdapter(TypeToken.get(keyAndValueTypes[1]));
    // Supplies a new empty map of the requested concrete type for each read call.
    ObjectConstructor<T> constructor = this.constructor.get(typeToken);

    @SuppressWarnings({"unchecked", "rawtypes"})
    TypeAdapter<T> result = new MapTypeAdapter(gson,keyAndValueTypes[0], keyAdapter, keyAndValueTypes[1], valueAdapter, constructor);
    return result;
  }

  /**
   * Writes maps as JSON objects, or as arrays of key/value entries when complex keys are present.
   */
  private final class MapTypeAdapter<K, V> extends TypeAdapter<Map<K, V>> {
    private final TypeAdapter<K> keyAdapter;
    private final TypeAdapter<V> valueAdapter;
    private final ObjectConstructor<? extends Map<K, V>> constructorFactory;

    public MapTypeAdapter(Gson context, Type keyType, TypeAdapter<K> keyAdapter,
        Type valueType, TypeAdapter<V> valueAdapter,
        ObjectConstructor<? extends Map<K, V>> constructorFactory) {
      // Both adapters are wrapped together with their declared types before use in read and write.
      this.keyAdapter = new TypeAdapterRuntimeTypeWrapper<K>(context, keyAdapter, keyType);
      this.valueAdapter = new TypeAdapterRuntimeTypeWrapper<V>(context, valueAdapter, valueType);
      this.constructorFactory = constructorFactory;
    }

    /**
     * Turns a primitive key tree back into an object name: a numeric key 1 becomes "1", a boolean
     * becomes "true" or "false", a JSON null becomes "null". Arrays and objects never reach here,
     * because write only calls this when no key was complex.
     */
    private String keyToString(JsonElement keyElement) {
      if (keyElement.isJsonPrimitive()) {
        JsonPrimitive primitive = keyElement.getAsJsonPrimitive();
        if (primitive.isNumber()) {
          return String.valueOf(primitive.getAsNumber());
        } else if (primitive.isBoolean()) {
          return Boolean.toString(primitive.getAsBoolean());
        } else if (primitive.isString()) {
          return primitive.getAsString();
        } else {
          throw new AssertionError();
        }
      } else if (keyElement.isJsonNull()) {
        return "null";
      } else {
        throw new AssertionError();
      }
    }

    @Override
    public void write(JsonWriter out, Map<K, V> map) throws IOException {
      if (map == null) {
        out.nullValue();
        return;
      }

      // Simple mode: each key is written through String.valueOf, so a null key becomes the name
      // "null" and the key adapter is not used.
      if (!complexMapKeySerialization) {
        out.beginObject();
        for (Map.Entry<K, V> entry : map.entrySet()) {
          out.name(String.valueOf(entry.getKey()));
          valueAdapter.write(out, entry.getValue());
        }
        out.endObject();
        return;
      }

      // All keys are converted to trees before anything is written, because whether any key is an
      // array or object decides the shape of the whole output.
      boolean hasComplexKeys = false;
      List<JsonElement> keys = new ArrayList<JsonElement>(map.size());

      List<V> values = new ArrayList<V>(map.size());
      for (Map.Entry<K, V> entry : map.entrySet()) {
        JsonElement keyElement = keyAdapter.toJsonTree(entry.getKey());
        keys.add(keyElement);
        values.add(entry.getValue());
        hasComplexKeys |= keyElement.isJsonArray() || keyElement.isJsonObject();
      }

      // For example, a key whose tree is the object {"x":1} with the value "a" is written as
      // [[{"x":1},"a"]]; one complex key switches every entry to this pair form.
      if (hasComplexKeys) {
        out.beginArray();
        for (int i = 0, size = keys.size(); i < size; i++) {
          out.beginArray(); // entry array
          Streams.write(keys.get(i), out);
          valueAdapter.write(out, values.get(i));
          out.endArray();
        }
        out.endArray();
      } else {
        out.beginObject();
        for (int i = 0, size = keys.size(); i < size; i++) {
          JsonElement keyElement = keys.get(i);
          out.name(keyToString(keyElement));
          valueAdapter.write(out, values.get(i));
        }
        out.endObject();
      }
    }

    @Override
    public Map<K, V> read(JsonReader in) throws IOException {
      // Peeking first chooses among null, the pair-array form and the object form without
      // consuming a token.
      JsonToken peek = in.peek();
      if (peek == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      Map<K, V> map = constructorFactory.construct();

      // The pair-array form is accepted even when complexMapKeySerialization is false, so maps
      // written in either mode can be read back.
      if (peek == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          in.beginArray(); // entry array
          K key = keyAdapter.read(in);
          V value = valueAdapter.read(in);
          V replaced = map.put(key, value);
          // map.put returns the earlier value for that key; a non-null earlier value means the key
          // appeared twice, so reading fails rather than silently keeping the last value.
          if (replaced != null) {
            throw new JsonSyntaxException("duplicate key: " + key);
          }
          in.endArray();
        }
        in.endArray();
      } else {
        in.beginObject();
        while (in.hasNext()) {
          // Turns the pending object name into a value token, so the key adapter can read a name
          // like "42" as a number.
          JsonReaderInternalAccess.INSTANCE.promoteNameToValue(in);
          K key = keyAdapter.read(in);
          V value = valueAdapter.read(in);
          V replaced = map.put(key, value);
          if (replaced != null) {
            throw new JsonSyntaxException("duplicate key: " + key);
          }
        }
        in.endObject();
      }
      return map;
    }
  }
}
