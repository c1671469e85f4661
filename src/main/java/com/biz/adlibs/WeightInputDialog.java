package com.biz.adlibs;

import android.content.Context;

import com.obbetix.bmi.exercise.home.dialogs.InputBodyDataDialog;

import org.joda.time.DateTime;

/**
 * Asks for a weight through InputBodyDataDialog, which stores it, stores the day's weight row, then
 * lets the listener hear the kg value.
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
        InputBodyDataDialog dialog = new InputBodyDataDialog(context, weight -> {
            // Keyed by whole days since the epoch, as PersonalFragment.onWeightAdded keys it, so
            // both callers redraw from a row that already holds the new weight.
            long day = new DateTime().getMillis() / (24 * 60 * 60 * 1000L);
            WorkoutDbHelper.getInstance().saveWeightRecord(new WeightRecord(weight, day));
            listener.onWeightConfirm(weight);
        }, InputBodyDataDialog.TYPE_WEIGHT);
        new DialogHelper.Builder(context).asCustom(dialog).show();
    }
}
