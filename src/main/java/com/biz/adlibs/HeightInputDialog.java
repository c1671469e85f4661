/*
 * Opens InputBodyDataDialog in height mode through DialogHelper and calls the listener when the
 * dialog's callback fires.
 */
package com.biz.adlibs;

import android.content.Context;

import com.obbetix.bmi.exercise.home.dialogs.InputBodyDataDialog;

/**
 * Asks for a height through InputBodyDataDialog, which stores it, then tells the listener.
 */
public class HeightInputDialog {

    public interface OnHeightConfirmListener {
        void onHeightConfirm();
    }

    private final Context context;
    private final OnHeightConfirmListener listener;

    public HeightInputDialog(Context context, OnHeightConfirmListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        // The value passed to the callback is dropped, so the listener receives no height and only
        // learns that a height was confirmed.
        InputBodyDataDialog dialog = new InputBodyDataDialog(context, value -> listener.onHeightConfirm(), InputBodyDataDialog.TYPE_HEIGHT);
        new DialogHelper.Builder(context).asCustom(dialog).show();
    }
}
