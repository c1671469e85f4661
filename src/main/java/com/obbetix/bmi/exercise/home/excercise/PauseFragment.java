/*
 * Shows a pause screen for the current exercise step. In onCreate, loadAction takes the day id
 * from ExerciseActivity, looks up the Day in DayCatalog and reads the action index from
 * WorkoutProgressStore to pick the Action. onViewCreated then finds the views and binds the
 * looping action animation and the title and description. The continue button, the next button and
 * the back key all go through onContinue. It records the resume time, removes the video popup and
 * asks ExerciseActivity to remove this fragment. The bind methods rely on action being set, so
 * loadAction must run first.
 */
package com.obbetix.bmi.exercise.home.excercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.VideoPopupManager;
import com.biz.adlibs.WorkoutProgressStore;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;

import org.greenrobot.eventbus.EventBus;

public class PauseFragment extends Fragment implements BackKeyHandler {

    private ActionView actionView;
    private View continueButton;
    private View nextButton;
    private TextView titleView;
    private TextView descView;

    /**
     * Position in day.getActions(); it must fall within 0..length-1 or the array lookup in
     * loadAction throws.
     */
    private int actionIndex;
    private Day day;
    private Action action;

    /**
     * Same handler as the next button, so both buttons simply leave the pause screen.
     */
    private void bindContinueClick() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinue();
            }
        });
    }

    private void bindActionView() {
        actionView.setActionData(action);
        actionView.startCycling();
    }

    private void bindText() {
        int titleResId = action.getTitleResId();
        titleView.setText(titleResId);

        int descResId = action.getDescResId();
        descView.setText(descResId);
    }

    private void onContinue() {
        // Stores wall-clock milliseconds since the epoch; apply() writes the preference
        // asynchronously, so this does not block the click.
        PreferencesHelper.getGlobalPreferences().edit().putLong("exercise_finish_pause_time", System.currentTimeMillis()).apply();
        VideoPopupManager.getInstance().removePopupLayout();
        // Removal is delegated to the activity helper, which receives the fragment manager
        // together with this fragment.
        ExerciseActivity.removeFragment(getFragmentManager(), this);
    }

    public static Fragment newInstance() {
        return new PauseFragment();
    }

    private void loadAction() {
        int dayId = ExerciseActivity.getDayId();
        day = DayCatalog.getDay(dayId);
        WorkoutProgressStore progressStore = WorkoutProgressStore.getInstance();
        // The value returned for this day id is used directly as the action position.
        actionIndex = progressStore.getDayId(dayId);
        // If no Day exists for the id, action stays null.
        if (day != null) {
            Action[] actions = day.getActions();
            action = actions[actionIndex];
        }
    }

    private void bindNextClick() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinue();
            }
        });
    }

    /**
     * 返回键监听
     *
     * @param type int
     * @return boolean
     */
    @Override
    public boolean onBackKey(int type) {
        onContinue();
        // The back key is consumed for every type and acts exactly like pressing continue.
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.changeStatusBarColor(getActivity(), R.color.common_window_background);
        // Runs in onCreate so day and action are ready before onViewCreated binds the text and
        // animation.
        loadAction();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pause, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // actionView is assigned in onViewCreated, so this relies on the view having been created
        // before destruction.
        actionView.stopCycling();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        actionView = view.findViewById(R.id.action_view);

        continueButton = view.findViewById(R.id.button_continue);
        nextButton = view.findViewById(R.id.button_next);

        titleView = view.findViewById(R.id.next_action_name);
        descView = view.findViewById(R.id.next_action_desc);
        ViewGroup adContainer = view.findViewById(R.id.iron_ad_container);

        // The fields are assigned above first, because every bind method reads them.
        bindContinueClick();
        bindActionView();
        bindNextClick();
        bindText();
    }
}
