package com.biz.adlibs;

import android.content.Context;

import com.obbetix.bmi.exercise.home.dialogs.InputBodyDataDialog;

/**
 * Asks for a weight through InputBodyDataDialog, which stores it; the listener hears the kg value.
 */
public class WeightInputDialog {

    public interface OnWeightConfirmListener {
        void onWeightConfirm(float weight);
    }

    private final Context context;
    private final OnWeightConfirmListener listener;

    public WeightInputDialog(Context context, OnWeightConfirmListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        InputBodyDataDialog dialog = new InputBodyDataDialog(context, listener::onWeightConfirm, InputBodyDataDialog.TYPE_WEIGHT);
        new DialogHelper.Builder(context).asCustom(dialog).show();
    }
}
