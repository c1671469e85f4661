/*
 * Shows today's steps, distance, calories, minutes and progress toward the daily step target.
 * onCreate registers with EventBus and prepares the manager, unit config and number format.
 * onViewCreated finds the views and does a first refresh. After that, cache-loaded, step-changed,
 * reset and target-changed events re-run refreshSteps on the main thread, and a target change also
 * rebinds the goal text. The registration lasts until onDestroy unregisters it.
 */
package com.obbetix.bmi.exercise.home.steps;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.StepResetEvent;
import com.biz.adlibs.StepGoalDialog;
import com.biz.adlibs.StepRecord;
import com.biz.adlibs.StepCounterManager;
import com.biz.adlibs.TargetChangedEvent;
import com.biz.adlibs.StepChangedEvent;
import com.biz.adlibs.StepCacheLoadedEvent;
import com.white.progressview.CircleProgressView;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.util.unit.Length;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresApi(Build.VERSION_CODES.KITKAT)
public class StepCurrDayFragment extends Fragment {
    private UnitConfig unitPreference;
    private StepCounterManager stepData;
    /**
     * The pattern "0.00" with FLOOR rounding cuts extra digits instead of rounding them, so 1.239
     * shows as "1.23".
     */
    private DecimalFormat decimalFormat;
    private CircleProgressView progressView;
    private TextView stepsText;
    private TextView lengthText;
    private TextView caloriesText;
    private TextView unitText;
    private TextView minutesText;
    private TextView targetText;

    private void refreshSteps() {
        StepRecord snapshot = stepData.getCurrentSnapshot();
        // With no snapshot yet the views keep their current text. A later cache-loaded or step
        // event calls this method again.
        if (snapshot == null) return;
        int steps = snapshot.getSteps();
        new StringBuilder().append("refresh steps = ").append(steps);

        // The step count becomes a centimetre distance, which is converted to the user's chosen
        // unit. The number and the unit mark go to separate views.
        int cmDistance = stepData.calculateDistance(steps);
        Length length = new Length(cmDistance, Length.Unit.CM);
        Length targetLength = length.convertTo(unitPreference.getDistanceUnit());
        float distance = targetLength.getValue();
        String distanceText = decimalFormat.format(distance);
        String unitText = targetLength.getUnit().getMark();

        // Integer division by 60000 truncates, so a value of 119999 shows as 1 minute.
        long minutes = snapshot.getDistance() / (1000 * 60);
        float calories = stepData.calculateCalories(steps);
        String caloriesText = decimalFormat.format(calories);

        // Float division avoids truncating before the scaling to a percentage: 2500 steps against
        // a 10000 target gives 25.
        int progress = (int) (steps * 100f / stepData.getStepTarget());
        this.stepsText.setText(String.valueOf(steps));
        this.caloriesText.setText(caloriesText);
        this.minutesText.setText(String.valueOf(minutes));
        this.lengthText.setText(distanceText);
        this.unitText.setText(unitText);
        // Any non-zero step count shows at least 1%. For example, 40 steps of 10000 gives 0.4,
        // which truncates to 0 and is raised to 1.
        if (progress == 0 && steps > 0) {
            progress = 1;
        }
        this.progressView.setProgress(progress);
    }

    private void showGoalDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        StepGoalDialog dialog = new StepGoalDialog(activity);
        dialog.show();
    }

    private void bindTargetText() {
        int target = stepData.getStepTarget();
        String targetText = String.valueOf(target);
        this.targetText.setText(getResources().getString(R.string.set_daily_goal_text, targetText));
        // Each call replaces the previous listener, so rebinding after a target change leaves only
        // one listener.
        this.targetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGoalDialog();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscriptions last for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
        stepData = StepCounterManager.getInstance();
        unitPreference = UnitConfig.getInstance();
        PreferencesHelper.getGlobalPreferences();
        decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_day, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, where the views may be updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepCachedLoaded(StepCacheLoadedEvent event) {
        refreshSteps();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepChanged(StepChangedEvent event) {
        refreshSteps();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepReset(StepResetEvent event) {
        refreshSteps();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetStepChanged(TargetChangedEvent event) {
        // The goal text and the progress both depend on the target, so both are refreshed.
        bindTargetText();
        refreshSteps();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressView = view.findViewById(R.id.step_progress_bar);
        stepsText = view.findViewById(R.id.step_steps);
        lengthText = view.findViewById(R.id.step_length);
        unitText = view.findViewById(R.id.step_length_unit);
        caloriesText = view.findViewById(R.id.step_calories);
        minutesText = view.findViewById(R.id.step_minutes);
        targetText = view.findViewById(R.id.step_target);

        // Called only after every view field is set, because both methods write to those views.
        bindTargetText();
        refreshSteps();
    }
}
