package com.biz.adlibs

import android.content.Context
import android.graphics.Typeface

/**
 * Typefaces from the app's assets, each file loaded once.
 */
object FontLoader {
    private val cache = HashMap<String, Typeface>()

    @Synchronized
    fun load(path: String, context: Context): Typeface =
        cache.getOrPut(path) { Typeface.createFromAsset(context.applicationContext.assets, path) }
}
