/*
 * Debug screen for the action counters of CountActionTimesHelper, read per position. The position
 * comes from a text field, or 2 if it does not parse. The add button increments that position's
 * counter, and the reset button calls init. After each action, showCount reads the counter again
 * so the text shows the value that is now stored.
 */
package com.obbetix.bmi.exercise.home.excercise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorrovia.yuandu.countaction.CountActionTimesHelper;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

/**
 * Debug screen for the per-position ad action counters of CountActionTimesHelper: shows the count
 * of a position, adds one, or restarts the counting window.
 */
public class DebugSetActionTimesActivity extends BaseActivity {

    private EditText positionInput;
    private TextView countView;

    public static Intent createLaunchIntent(Context context, int action) {
        Intent intent = new Intent(context, DebugSetActionTimesActivity.class);
        intent.putExtra("entry", action);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private int readPosition() {
        try {
            return Integer.parseInt(positionInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty or non-numeric input falls back to position 2, so the buttons always act on
            // some position.
            return 2;
        }
    }

    private void showCount() {
        int position = readPosition();
        countView.setText("position " + position + ": " + CountActionTimesHelper.getCount(position));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_set_action_times);
        // Gets the helper's instance before the first showCount reads a counter.
        CountActionTimesHelper.getInstance();

        positionInput = findViewById(R.id.debug_action_position);
        countView = findViewById(R.id.debug_action_count);
        findViewById(R.id.debug_action_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountActionTimesHelper.addCount(readPosition());
                showCount();
            }
        });
        findViewById(R.id.debug_action_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After init, the count shown is re-read for the current position rather than
                // assumed.
                CountActionTimesHelper.init();
                showCount();
            }
        });
        showCount();
    }
}
