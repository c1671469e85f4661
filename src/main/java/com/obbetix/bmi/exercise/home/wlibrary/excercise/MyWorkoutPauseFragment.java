/*
 * Shows the paused exercise. onCreate finds the current action from the workout id that
 * MyWorkoutExerciseActivity holds and the progress index stored for it. The view then cycles that
 * action's animation and shows its title and description, and every way out runs onContinue.
 * onContinue records the end of the pause in global preferences, closes any video popup and
 * removes this fragment. The cycling stops when the fragment is destroyed.
 */
package com.obbetix.bmi.exercise.home.wlibrary.excercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.VideoPopupManager;
import com.biz.adlibs.WorkoutProgressStore;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;

/**
 * Pause screen of a user's own workout, over the current action. Continue, next and the back key
 * all resume the exercise.
 */
public class MyWorkoutPauseFragment extends Fragment implements BackKeyHandler {

    private ActionView actionView;
    private Action action;

    public static Fragment newInstance() {
        return new MyWorkoutPauseFragment();
    }

    /**
     * Stores the end of the pause, which showFinishFragment subtracts from the workout time.
     */
    private void onContinue() {
        PreferencesHelper.getGlobalPreferences().edit().putLong("exercise_finish_pause_time", System.currentTimeMillis()).apply();
        VideoPopupManager.getInstance().removePopupLayout();
        // getFragmentManager returns null once the fragment is detached, so this must run while it
        // is still attached.
        MyWorkoutExerciseActivity.removeFragment(getFragmentManager(), this);
    }

    @Override
    public boolean onBackKey(int state) {
        onContinue();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.changeStatusBarColor(getActivity(), R.color.common_window_background);
        int workoutId = MyWorkoutExerciseActivity.getDayId();
        // The progress is read under workoutId + 100, not under workoutId itself. The stored value
        // is used directly as an index into the day's actions, so it must lie within that array.
        int actionIndex = WorkoutProgressStore.getInstance().getDayId(workoutId + 100);
        action = MyWorkoutExerciseActivity.loadDay(workoutId).getActions()[actionIndex];
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pause, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionView = view.findViewById(R.id.action_view);
        actionView.setActionData(action);
        // Cycling started here stops in onDestroy, not onDestroyView, so it keeps running until
        // the fragment itself goes.
        actionView.startCycling();
        ((TextView) view.findViewById(R.id.next_action_name)).setText(action.getTitleResId());
        ((TextView) view.findViewById(R.id.next_action_desc)).setText(action.getDescResId());
        View.OnClickListener resume = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinue();
            }
        };
        view.findViewById(R.id.button_continue).setOnClickListener(resume);
        view.findViewById(R.id.button_next).setOnClickListener(resume);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // actionView is null if the view was never created, so this check covers a fragment
        // destroyed before onViewCreated.
        if (actionView != null) {
            actionView.stopCycling();
        }
    }
}
