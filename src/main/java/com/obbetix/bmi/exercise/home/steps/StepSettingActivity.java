/*
 * Settings screen for the step counter. It shows the current step target, opens StepGoalDialog
 * from a button, and toggles notifications. The target text is written during setup and again
 * whenever a TargetChangedEvent arrives on the main thread. That depends on the EventBus
 * registration made in onCreate and released in onDestroy. Flipping the toggle saves the new state
 * in the manager, calls one of its notify methods, and posts a NotificationToggleEvent with the
 * new state.
 */
package com.obbetix.bmi.exercise.home.steps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.biz.adlibs.NotificationToggleEvent;
import com.biz.adlibs.StepCounterManager;
import com.biz.adlibs.StepGoalDialog;
import com.biz.adlibs.TargetChangedEvent;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresApi(19)
public class StepSettingActivity extends BaseActivity {
  /**
   * Assigned in setupTargetPicker and read by updateTargetText. It must be assigned before any
   * target event is handled.
   */
  private TextView stepTargetText;

  private void updateTargetText() {
    StepCounterManager manager = StepCounterManager.getInstance();
    String stepTarget = String.valueOf(manager.getStepTarget());
    stepTargetText.setText(stepTarget);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTargetStepsChanged(TargetChangedEvent event) {
    updateTargetText();
  }

  private void setupHeader() {
    TextView title = (TextView) findViewById(2131363470);
    title.setText(2131887444);
    findViewById(2131363464).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  private void setupToggle() {
    final StepCounterManager manager = StepCounterManager.getInstance();
    final View toggle = findViewById(2131363407);
    // The toggle's selected flag mirrors the manager's stored setting, and each click derives the
    // new state from it.
    toggle.setSelected(manager.isNotificationEnable());
    toggle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        boolean selected = !toggle.isSelected();
        toggle.setSelected(selected);
        // The setting is stored before either notify call, so both calls see the new value.
        manager.setNotificationEnable(selected);
        if (selected) {
          manager.notifyIfEnabled();
        } else {
          manager.notifyFirstIfEnabled();
        }
        EventBus.getDefault().post(NotificationToggleEvent.create(selected));
      }
    });
  }

  private void setupTargetPicker() {
    View cancelBtn = findViewById(2131363408);
    cancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is created with this activity as its context each time the view is clicked.
        StepGoalDialog dialog = new StepGoalDialog(StepSettingActivity.this);
        dialog.show();
      }
    });

    stepTargetText = findViewById(2131363432);
    updateTargetText();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558672);
    StatusBarTool.changeStatusBarColor(this, 2131100101);
    // Registration here pairs with the unregister call in onDestroy, covering the target-change
    // handler above.
    EventBus.getDefault().register(this);
    setupHeader();
    setupTargetPicker();
    setupToggle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Same pattern as StepHistoryActivity.createIntent: an "entry" extra, plus
   * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
   */
  public static Intent createIntent(Context context, int entry) {
    Intent intent = new Intent(context, StepSettingActivity.class);
    intent.putExtra("entry", entry);

    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    return intent;
  }
}
