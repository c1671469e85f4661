/*
 * Shows a centred popup for editing the user's display name: OK stores the trimmed text, or the
 * field's hint when blank, under the "user_name" key in the global preferences, passes the name to
 * the listener and closes, while cancel just closes.
 */
package com.obbetix.bmi.exercise.home.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.biz.adlibs.PreferencesHelper;
import com.lxj.xpopup.core.CenterPopupView;
import com.obbetix.base.R;

public class ChangeNameDialog extends CenterPopupView {

    private NameChangeListener listener;

    public interface NameChangeListener {
        void onNameChanged(String name);
    }

    public ChangeNameDialog(@NonNull Context context, NameChangeListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = PreferencesHelper.getGlobalPreferences();
        // The editor is taken once per onCreate and reused by the OK handler; apply() writes
        // asynchronously, so the listener may run before the value reaches disk.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        findViewById(R.id.exercise_dialog_cancel).setOnClickListener(this::onCancelClick);
        EditText etName = findViewById(R.id.exercise_dialog_custom_et);
        findViewById(R.id.exercise_dialog_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                if (name.isEmpty()) {
                    name = etName.getHint().toString();
                }
                editor.putString("user_name", name).apply();

                // Called without a null check, so callers must supply a non-null listener.
                listener.onNameChanged(name);
                ChangeNameDialog.this.dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_exercise_change_name_dialog;
    }

}
