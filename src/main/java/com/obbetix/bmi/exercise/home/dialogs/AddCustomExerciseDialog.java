/*
 * Shows a centred popup where the user names a new custom workout and picks nothing else: on OK it
 * chooses a random cover icon, saves the workout through WorkoutDao, reports the name and icon to
 * the caller's listener and closes, while cancel only closes. The constructor's flag feeds only
 * the default hint, which also serves as the name when the field is left blank.
 */
package com.obbetix.bmi.exercise.home.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.biz.adlibs.WorkoutDao;
import com.lxj.xpopup.core.CenterPopupView;
import com.obbetix.base.R;
import com.obbetix.bmi.exercise.home.data.manager.CoverManager;

import java.util.List;
import java.util.Random;

public class AddCustomExerciseDialog extends CenterPopupView {

    public interface ExerciseAddListener {
        void onExerciseAdded(String name, int iconId);
    }

    private AddCustomExerciseDialog.ExerciseAddListener listener;
    /**
     * Zero-based number used only to build the hint; a flag of 2 gives the hint "New DIY Courses
     * 3".
     */
    private int index = 0;

    public AddCustomExerciseDialog(@NonNull Context context, AddCustomExerciseDialog.ExerciseAddListener listener, int flag) {
        super(context);
        this.listener = listener;
        this.index = flag;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.exercise_dialog_cancel).setOnClickListener(this::onCancelClick);

        EditText etInput = findViewById(R.id.exercise_dialog_custom_et);
        etInput.setHint("New DIY Courses " + (index + 1));

        findViewById(R.id.exercise_dialog_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = etInput.getText().toString().trim();
                if (newName.length() == 0) {
                    // Blank or whitespace-only input falls back to the hint set in onCreate, so
                    // the saved name is never empty.
                    newName = etInput.getHint().toString();
                }

                // Random sample icon
                List<Integer> icons = CoverManager.getCoverDrawableID();
                // nextInt(size) picks an index from 0 to size-1, so the cover list must be
                // non-empty or nextInt throws.
                Integer iconId = icons.get(new Random().nextInt(icons.size()));
                // The workout is saved before the listener is told, so the caller hears about it
                // only after the save call returns.
                WorkoutDao.saveWorkout(newName, iconId);

                if (listener != null) {
                    listener.onExerciseAdded(newName, iconId);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_exercise_add_custom;
    }

}
