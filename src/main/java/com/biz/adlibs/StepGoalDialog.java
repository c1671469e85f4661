/*
 * Shows the current step target from StepCounterManager in an input field. Cancel only closes the
 * dialog. OK parses the trimmed text and rejects anything that is not a positive number with a
 * toast. Otherwise it saves the target, posts TargetChangedEvent and then closes.
 */
package com.biz.adlibs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obbetix.base.system.SafeToast;
import com.obbetix.bmi.exercise.home.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for the daily step target. An empty or zero value is refused and the dialog stays open.
 */
public class StepGoalDialog extends Dialog {

    public StepGoalDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_target_input_dialog);
        final EditText input = findViewById(R.id.step_target_input);
        input.setText(String.valueOf(StepCounterManager.getInstance().getStepTarget()));
        // Puts the cursor after the prefilled number so typing continues from its end.
        input.setSelection(input.getText().length());
        findViewById(R.id.step_target_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.step_target_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int target = parse(input.getText().toString().trim());
                // Negative input such as "-5" parses to -5 and is rejected here, the same as zero.
                if (target <= 0) {
                    SafeToast.makeText(getContext(), R.string.step_target_invalid, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The target is saved before the event is posted, so subscribers reading
                // StepCounterManager already see the new value.
                StepCounterManager.getInstance().setStepTarget(target);
                EventBus.getDefault().post(new TargetChangedEvent());
                dismiss();
            }
        });
    }

    /**
     * Empty text, non-digits, or a value beyond int range such as "99999999999" throws and yields
     * 0, which the caller rejects.
     */
    private static int parse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
