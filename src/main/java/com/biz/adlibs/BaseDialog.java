package com.biz.adlibs;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Plain dialog base of the app's own dialogs.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }
}
