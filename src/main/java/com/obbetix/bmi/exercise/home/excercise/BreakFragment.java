/*
 * Shows the break before the next action of the day that ExerciseActivity is running. The day
 * comes from ExerciseActivity's static getter and the action index from WorkoutProgressStore. A
 * CountTimer drives the countdown text, the progress bar and the spoken countdown, and both its
 * finish and the skip button go through openExercise to reach the exercise page. The pause
 * button's activated state records whether the user wants the countdown to run. onResume and the
 * quit dialog's dismiss check it before resuming the timer. Back and the quit button both go
 * through onBackKey with page 1.
 */
package com.obbetix.bmi.exercise.home.excercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.CountTimer;
import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.DialogHelper;
import com.biz.adlibs.EmptyPopupListener;
import com.biz.adlibs.SpeechBgmPlayer;
import com.biz.adlibs.WorkoutProgressStore;
import com.lxj.xpopup.core.BasePopupView;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.dialogs.QuitDialog;

/**
 * The 10 s countdown before an action: the next action's name and poses, skip, pause and quit. At
 * zero the exercise page opens.
 */
public class BreakFragment extends Fragment implements BackKeyHandler {

    private static final int BREAK_SECONDS = 10;

    private CountTimer timer;
    private TextView countdownView;
    private ProgressBar progressBar;
    private View pauseButton;
    private ActionView actionView;
    private Day day;
    private int actionIndex;
    private boolean preparePage;

    public static BreakFragment newInstance(boolean preparePage) {
        BreakFragment fragment = new BreakFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("prepare_page", preparePage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_break, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments count as false, so the label and the spoken ready text then use the
        // get-ready string.
        preparePage = getArguments() != null && getArguments().getBoolean("prepare_page");
        int dayId = ExerciseActivity.getDayId();
        day = DayCatalog.getDay(dayId);
        // The value read here is used as the index of the next action in this day's actions and
        // times arrays, so it must be below the number of actions.
        actionIndex = WorkoutProgressStore.getInstance().getDayId(dayId);
        Action action = day.getActions()[actionIndex];

        TextView label = view.findViewById(R.id.break_label);
        label.setText(preparePage ? R.string.exercisePageWait_ReadyText : R.string.exercisePageGet_ReadyText);
        TextView title = view.findViewById(R.id.break_action_name);
        // Shows the 1-based position, the count of actions and the title: index 2 in a day of 12
        // actions gives "3/12 " followed by the action's title.
        title.setText((actionIndex + 1) + "/" + day.getActions().length + " " + getString(action.getTitleResId()));
        countdownView = view.findViewById(R.id.break_countdown);
        countdownView.setText(String.valueOf(BREAK_SECONDS));
        progressBar = view.findViewById(R.id.break_progress);
        progressBar.setMax(BREAK_SECONDS);
        actionView = view.findViewById(R.id.break_action_view);
        actionView.setActionData(action);
        actionView.startCycling();

        view.findViewById(R.id.break_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openExercise();
            }
        });
        pauseButton = view.findViewById(R.id.break_pause);
        // Starts activated because the countdown starts running. Every later check of whether to
        // resume reads this state.
        pauseButton.setActivated(true);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activated means running.
                boolean running = !pauseButton.isActivated();
                pauseButton.setActivated(running);
                if (running) {
                    timer.resume();
                } else {
                    timer.pause();
                }
            }
        });
        view.findViewById(R.id.break_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey(1);
            }
        });

        SpeechBgmPlayer.getInstance().resetCount();
        // Each tick shows the seconds left and fills the bar by the seconds elapsed out of
        // BREAK_SECONDS. For example, 4 elapsed and 6 left shows "6" with the bar at 4/10.
        timer = new CountTimer(BREAK_SECONDS, 1000) {
            @Override
            public void onTick(int elapsedSeconds, int secondsLeft) {
                countdownView.setText(String.valueOf(secondsLeft));
                progressBar.setProgress(elapsedSeconds);
                speak(secondsLeft);
            }

            @Override
            public void onFinish() {
                openExercise();
            }
        };
        timer.start();
        // The first spoken count is issued here for the full 10 seconds; the ticks then announce
        // each smaller number.
        speak(BREAK_SECONDS);
    }

    private void speak(int secondsLeft) {
        Action action = day.getActions()[actionIndex];
        int ready = preparePage ? R.string.exercisePageWait_ReadyText : R.string.exercisePageGet_ReadyText;
        // Passes the ready text, the "next" string, this action's entry from the day's times array
        // and the action's title, so the times array must have an entry at actionIndex.
        SpeechBgmPlayer.getInstance().speakCountdown(secondsLeft, new SpeechBgmPlayer.ResourceIds(
                ready, R.string.common_next, day.getTimes()[actionIndex], action.getTitleResId()));
    }

    private void openExercise() {
        // Both skip and the timer's finish lead here, so the countdown is stopped before the page
        // is switched.
        timer.cancel();
        FragmentActivity activity = getActivity();
        // Switches only while this page is still the current break page and the fragment is
        // attached. A skip after the page has moved on does nothing.
        if (activity != null && ExerciseActivity.getCurrentPage() == 1) {
            ExerciseActivity.showExerciseFragment(activity.getSupportFragmentManager());
        }
    }

    /**
     * The countdown holds while the quit dialog is up; OK leaves the workout.
     */
    @Override
    public boolean onBackKey(int page) {
        // Reacts only on the break page; returning false lets ExerciseActivity offer the back key
        // to the other fragments.
        if (page != 1) {
            return false;
        }
        final FragmentActivity activity = getActivity();
        QuitDialog dialog = new QuitDialog(activity);
        dialog.setOnOKClickListener(new QuitDialog.OnOkClickListener() {
            @Override
            public void onClick() {
                activity.finish();
            }
        });
        new DialogHelper.Builder(activity).setListener(new EmptyPopupListener() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                // Resumes only if the user had not paused the countdown before opening the dialog,
                // so a paused break stays paused after cancel.
                if (pauseButton.isActivated()) {
                    timer.resume();
                }
            }
        }).asCustom(dialog).show();
        // Stops the countdown while the dialog is up.
        timer.pause();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops whenever the screen leaves the foreground.
        timer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back resumes only a countdown that the user left running.
        if (pauseButton.isActivated()) {
            timer.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the countdown and stops the pose cycling when the view goes away, since both
        // would otherwise keep running after the page is replaced.
        timer.cancel();
        actionView.stopCycling();
    }
}
