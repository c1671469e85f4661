/*
 * Posts delayed Runnables to one static Handler, which is bound to the looper of the thread that
 * initializes the class.
 */
package com.biz.adlibs;

import android.os.Handler;

public class HandlerScheduler {
    static Handler handler = new Handler();

    public static void postDelayed(Runnable r, long time) {
        handler.postDelayed(r, time);
    }
}
