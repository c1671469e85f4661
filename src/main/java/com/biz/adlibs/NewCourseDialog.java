/*
 * Dialog for creating a named course, where cancel only dismisses. Confirm trims the typed name,
 * falls back to the hint when it is blank, and picks a random cover id. It then saves the name and
 * cover through WorkoutDao, passes the final name to the listener and dismisses.
 */
package com.biz.adlibs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.data.manager.CoverManager;

import java.util.List;
import java.util.Random;

public class NewCourseDialog extends BaseDialog {

    private OnConfirmListener listener;
    private EditText nameInput;
    private int courseIndex = 0;

    public NewCourseDialog(@NonNull Context context, OnConfirmListener listener, int index) {
        super(context);

        setContentView(R.layout.dialog_new_course);

        this.listener = listener;
        courseIndex = index;

        nameInput = findViewById(R.id.new_course_input);
        // The hint doubles as the default name, so index 0 gives "New DIY Courses 1".
        nameInput.setHint("New DIY Courses " + (courseIndex + 1));

        findViewById(R.id.new_course_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.new_course_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String courseNAme = nameInput.getText().toString().trim();
                // Whitespace-only input trims to empty, so it also falls back to the hint text.
                if (courseNAme.length() == 0) {
                    courseNAme = nameInput.getHint().toString();
                }

                List<Integer> coverIds = CoverManager.getCoverDrawableID();
                // nextInt throws if the cover list is empty.
                int coverId = coverIds.get(new Random().nextInt(coverIds.size()));

                // Saving an existing name overwrites that row's cover instead of adding a second
                // row.
                WorkoutDao.saveWorkout(courseNAme, coverId);


                if (listener != null) {
                    listener.onConfirm(courseNAme);
                }

                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm(String courseName);
    }
}
