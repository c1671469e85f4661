/*
 * Shows a pause screen in the special exercise flow, with the current action's looping animation,
 * title and description. newInstance stores the parent's action index in the arguments. onCreate
 * uses that index with the activity's day id to look up the Day and its Action, and onViewCreated
 * binds the views and fills them from that Action. Both buttons and the back key end the pause
 * through finishPause. It records the end time in global preferences, removes the video popup
 * layout and asks the activity to remove this fragment.
 */
package com.obbetix.bmi.exercise.home.excercise.special;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.VideoPopupManager;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;

import org.greenrobot.eventbus.EventBus;

public class SpecialPauseFragment extends Fragment implements BackKeyHandler {
    private ActionView actionView;
    private View primaryButton;
    private View secondaryButton;
    private TextView titleView;
    private TextView descView;
    private int actionIndex;
    private Day day;
    private Action action;

    /**
     * Instances are made through newInstance, which passes the parent's action index as an
     * argument, so the fragment can also be recreated by the system.
     */
    public SpecialPauseFragment() {
    }

    /**
     * Gives the primary button the same exit path as the secondary button and the back key.
     */
    private void setupPrimaryButton() {
        View.OnClickListener OnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPause();
            }
        };
        primaryButton.setOnClickListener(OnClickListener);
    }

    /**
     * Depends on action having been set in onCreate; the cycling started here is stopped in
     * onDestroy.
     */
    private void setupActionView() {
        actionView.setActionData(action);
        actionView.startCycling();
    }

    /**
     * Both values are string resource ids, so setText(int) resolves them in the current locale.
     */
    private void bindActionText() {
        int titleResId = action.getTitleResId();
        titleView.setText(titleResId);
        int description = action.getDescResId();
        descView.setText(description);
    }

    private void finishPause() {
        // Saves the wall-clock time the pause ended under "exercise_finish_pause_time"; apply
        // writes it asynchronously, so the call does not block the click.
        long time = System.currentTimeMillis();
        PreferencesHelper.getGlobalPreferences().edit().putLong("exercise_finish_pause_time", time).apply();

        VideoPopupManager.getInstance().removePopupLayout();
        SpecialExerciseActivity.removeFragment(getFragmentManager(), this);
    }

    /**
     * Only the index goes into the arguments Bundle, so a fragment recreated by the system
     * rebuilds its Action from the day id and this index.
     */
    public static SpecialPauseFragment newInstance(SpecialExerciseFragment parent) {
        SpecialPauseFragment fragment = new SpecialPauseFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("action_index", parent.getActionIndex());
        fragment.setArguments(arguments);
        return fragment;
    }

    private void loadActionData() {
        day = DayCatalog.getDay(SpecialExerciseActivity.getDayId());
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance; the index must lie within the day's action array, where 2 selects the third
        // action.
        actionIndex = requireArguments().getInt("action_index");
        action = day.getActions()[actionIndex];
    }

    private void setupSecondaryButton() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPause();
            }
        };
        secondaryButton.setOnClickListener(listener);
    }

    @Override
    public boolean onBackKey(int keyCode) {
        finishPause();
        // Always reports the key as handled after ending the pause.
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.changeStatusBarColor(getActivity(), R.color.actiity_status_bar);
        // Loading here guarantees action is set before onViewCreated and the setup methods read
        // it.
        loadActionData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_special_pause, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        // All views must be found before the setup calls below, which dereference them.
        actionView = view.findViewById(R.id.action_view);
        primaryButton = view.findViewById(R.id.button_pause_primary);
        secondaryButton = view.findViewById(R.id.button_pause_secondary);
        titleView = view.findViewById(R.id.title);
        descView = view.findViewById(R.id.desc);
        ViewGroup viewGroup = view.findViewById(R.id.exercise_ad_container);

        setupPrimaryButton();
        setupActionView();
        setupSecondaryButton();
        bindActionText();
    }
}
