package com.biz.adlibs;

import android.app.Activity;

/**
 * Closes a full-screen ad left over the activity before the next one loads. The ad SDK stand-in
 * never shows one, so there is nothing to close.
 */
public class AdCloser {

    public static void close(Activity activity) {
    }
}
