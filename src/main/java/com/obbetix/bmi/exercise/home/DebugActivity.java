/*
 * Debug menu screen. onCreate inflates the layout and then wires three buttons, each of which
 * opens another debug screen. The first two build launch intents through the target screen's
 * createLaunchIntent with action 0, and the reminder button hands off to
 * ReminderDebugActivity.start.
 */
package com.obbetix.bmi.exercise.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.obbetix.bmi.exercise.home.excercise.DebugSetActionTimesActivity;

public class DebugActivity extends BaseActivity {

    private void bindSetActionTimesButton() {
        findViewById(R.id.debug_actions_times_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent
                        = DebugSetActionTimesActivity.createLaunchIntent(getApplicationContext(), 0);
                startActivity(intent);
            }
        });
    }

    private void bindVolcanoButton() {
        findViewById(R.id.debug_volcano).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the activity itself rather than the application context means
                // createLaunchIntent adds no FLAG_ACTIVITY_NEW_TASK, so the volcano screen opens
                // in the current task.
                Intent intent = DebugVolcanoActivity.createLaunchIntent(DebugActivity.this, 0);
                startActivity(intent);
            }
        });
    }

    private void bindReminderButton() {
        findViewById(R.id.debug_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReminderDebugActivity.start(DebugActivity.this);
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_home);
        // The binders look up views with findViewById, so they must run after setContentView;
        // before it the lookups return null and setOnClickListener would throw.
        bindSetActionTimesButton();
        bindVolcanoButton();
        bindReminderButton();
    }

}
