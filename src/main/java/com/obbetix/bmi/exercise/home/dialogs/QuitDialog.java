/*
 * Builds a centred XPopup dialog from dialog_quit with two buttons. Each button first dismisses
 * the popup and then calls its optional listener. Callers register listeners through the two
 * setters before the popup is shown, since onCreate wires the buttons when the popup builds its
 * content.
 */
package com.obbetix.bmi.exercise.home.dialogs;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.obbetix.bmi.exercise.home.R;

/**
 * Asks whether to quit; cancel and OK close the popup and tell their listener.
 */
public class QuitDialog extends CenterPopupView {

    public interface OnCancelClickListener {
        void onClick();
    }

    public interface OnOkClickListener {
        void onClick();
    }

    private OnCancelClickListener cancelListener;
    private OnOkClickListener okListener;

    public QuitDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        cancelListener = listener;
    }

    public void setOnOKClickListener(OnOkClickListener listener) {
        okListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_quit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.quit_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the popup is already closing when the listener
                // acts, for example when it finishes the activity.
                dismiss();
                // Both listeners are optional; with none set, a button only closes the dialog.
                if (cancelListener != null) {
                    cancelListener.onClick();
                }
            }
        });
        findViewById(R.id.quit_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okListener != null) {
                    okListener.onClick();
                }
            }
        });
    }
}
