/*
 * Returns a random UUID kept in the private "device_id" preferences, made and stored on the first
 * call.
 */
package com.biz.adlibs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An id of this install, made once and kept.
 */
public class DeviceIdHelper {

    public static String getId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background, but the preferences in memory already hold the id,
            // so a call right after gets the same one.
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
