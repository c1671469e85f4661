/*
 * Runs a NotificationSender's send on the main thread: it runs at once when the caller is already
 * there, otherwise it is posted through one shared main-looper handler.
 */
package com.biz.adlibs;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a step notification sender on the main thread.
 */
public class NotificationHelper {
    /**
     * Bound to the main looper once, so every posted send runs on the UI thread in the order it
     * was posted.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void send(final NotificationSender sender) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sender.send();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    sender.send();
                }
            });
        }
    }
}
