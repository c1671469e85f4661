/*
 * Wraps a Toast so that both creating and showing it swallow runtime failures. If Toast.makeText
 * throws, the wrapper holds null and show does nothing. A failing show only prints the stack
 * trace.
 */
package com.obbetix.base.system;

import android.content.Context;
import android.widget.Toast;

/**
 * A Toast whose show never throws (a finished window or a missing looper only drops it).
 */
public class SafeToast {
    private final Toast toast;

    private SafeToast(Toast toast) {
        this.toast = toast;
    }

    public static SafeToast makeText(Context context, CharSequence text, int duration) {
        try {
            // Uses the application context, so the toast does not hold on to the caller, such as
            // an activity that may finish before the toast ends.
            return new SafeToast(Toast.makeText(context.getApplicationContext(), text, duration));
        } catch (RuntimeException e) {
            return new SafeToast(null);
        }
    }

    public static SafeToast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getText(resId), duration);
    }

    public void show() {
        if (toast == null) {
            return;
        }
        try {
            toast.show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
