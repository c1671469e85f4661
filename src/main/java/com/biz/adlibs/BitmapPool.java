/*
 * Declares a pool of reusable bitmaps keyed by width, height and config, with removal, logging and
 * size queries.
 */
package com.biz.adlibs;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

interface BitmapPool {

    void put(Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    @Nullable
    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    int getSize(Bitmap bitmap);

    String keyFor(int width, int height, Bitmap.Config config);
}
