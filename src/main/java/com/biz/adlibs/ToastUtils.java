/*
 * Shows a message string as a short toast through SafeToast, for any caller that has a context.
 */
package com.biz.adlibs;

import android.content.Context;
import android.widget.Toast;

import com.obbetix.base.system.SafeToast;

public class ToastUtils {

    /**
     * A short toast that never throws.
     */
    public static void showToast(Context context, String message) {
        SafeToast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
