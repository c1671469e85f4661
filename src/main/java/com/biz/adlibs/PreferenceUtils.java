/*
 * Stores objects as Gson JSON strings in the private "default_sp" shared preferences file, keyed
 * by the fully qualified class name, and reads them back by class. saveObject keys by the object's
 * runtime class, so getObject finds a value only when given that exact class; an instance of a
 * subclass is stored under the subclass name.
 */
package com.biz.adlibs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public class PreferenceUtils {

  public static String getClassName(Class<?> clz) {
    return clz.getName();
  }

  public static String getString2(Context context, String key, String def) {
    SharedPreferences preferences = context.getSharedPreferences("default_sp", Context.MODE_PRIVATE);
    return preferences.getString(key, def);
  }

  public static void saveObject(Context context, Object object) {
    String fileName = getClassName(object.getClass());
    String value = new Gson().toJson(object);
    putString(context, fileName, value);
  }

  public static void putString(Context context, String key, String value) {
    SharedPreferences preferences = context.getSharedPreferences("default_sp", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    // commit writes synchronously on the calling thread; its success result is ignored.
    editor.commit();
  }

  public static <T> T getObject(Context context, Class<T> clazz) {
    String fileName = getClassName(clazz);
    String params = getString2(context, fileName, null);
    // A missing key returns the null default, which, like an empty string, means nothing was
    // saved.
    if (TextUtils.isEmpty(params)) {
      return null;
    }

    try {
      return new Gson().fromJson(params, clazz);
    } catch (Exception e) {
      return null;
    }
  }
}
