/*
 * Runs the timed countdown shown before an exercise. After the views are bound, it loads the day's
 * actions and the saved action index, sets a 10-second total, labels the upcoming action and
 * starts a BreakTimer. Each tick stores the remaining time and refreshes the seconds text, the
 * circular progress and the spoken countdown. When the timer finishes, or the user skips, the
 * activity's static helper swaps in the exercise fragment. Pausing clears the timer, and resuming
 * rebuilds it from remainingMillis, so the countdown continues where it stopped.
 */
package com.obbetix.bmi.exercise.home.wlibrary.excercise;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.biz.adlibs.AdCloser;
import com.biz.adlibs.AdFrequency;
import com.biz.adlibs.AdLoader2;
import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.EmptyPopupListener;
import com.biz.adlibs.DialogHelper;
import com.biz.adlibs.SpeechBgmPlayer;
import com.biz.adlibs.WorkoutProgressStore;
import com.lxj.xpopup.core.BasePopupView;
import com.robust.adsource.ad.loader.composed.ComposedAdStrategy;
import com.white.progressview.CircleProgressView;
import com.obbetix.base.Logger;
import com.obbetix.base.R;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.dialogs.QuitDialog;

import org.greenrobot.eventbus.EventBus;

public class MyWorkoutBreakFragment extends Fragment implements BackKeyHandler {

    private View quitButton;
    private TextView stateTitleView;
    private TextView countdownText;
    private ActionView actionView;
    private CircleProgressView progressView;
    private TextView progressLabel;
    private TextView skipButton;
    private ViewGroup adContainer;
    private View pauseButton;
    /**
     * Null whenever no countdown is running: cancelTimer clears it, and startTimer only builds a
     * new one when it is null.
     */
    private BreakTimer breakTimer;
    private Dialog quitDialog;

    private int currentActionIndex;
    private boolean preparePage;
    /**
     * Used as the denominator in updateProgress, so it must be set by showRestState or
     * showPrepareState before the first tick.
     */
    private long totalMillis;
    /**
     * Written by every tick, so a rebuilt timer resumes from the last reported value instead of
     * the full total.
     */
    private long remainingMillis;
    private Day day;

    private void setScreenKeepOn(boolean on) {
        if (actionView != null) {
            actionView.setKeepScreenOn(on);
        }
    }

    /**
     * Fills the circle with the elapsed share. With totalMillis 10000 and remain 2500, progress is
     * 0.25, so a max of 100 gives 75.
     */
    private void updateProgress(long remain) {
        float progress = (remain * 1.0f / totalMillis);
        int value = (int) ((1.0f - progress) * progressView.getMax());
        progressView.setProgress(value);
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            preparePage = bundle.getBoolean("prepare_page");
        }
    }

    private void showExerciseFragment() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MyWorkoutExerciseActivity.showWorkoutFragment(activity.getSupportFragmentManager());
        }
    }

    private void showPrepareState() {
        stateTitleView.setText(R.string.wl_label_prepare_exercise);
        // The same 10-second length as the rest state; only the title differs.
        totalMillis = 10 * 1000;
    }

    /**
     * Called from both onTick and onFinish, so the text, the ring and the speech stay in step for
     * every remaining value, including the final 0.
     */
    private void updateCountdown(long remain) {
        updateSecondsText(remain);
        updateProgress(remain);
        showNextAction(remain);
    }

    /**
     * Cancels first so the pending timer cannot also call showExerciseFragment from onFinish.
     */
    private void skipBreak() {
        cancelTimer();
        showExerciseFragment();
    }

    private boolean isPreparePage() {
        return preparePage;
    }

    /**
     * The activated flag on the pause button means "running": turning it on rebuilds the timer
     * from remainingMillis, and turning it off stops and clears it.
     */
    private void toggleTimer() {
        boolean newValue = !pauseButton.isActivated();
        pauseButton.setActivated(newValue);
        if (newValue) {
            startTimer();
        } else {
            cancelTimer();
        }
    }

    private void updateSecondsText(long remain) {
        // Integer division drops the fraction, so 9999 ms shows "9" and anything under 1000 ms
        // shows "0".
        long secs = remain / 1000;
        countdownText.setText(String.valueOf(secs));
    }

    private void showQuitDialog(Activity activity) {
        QuitDialog content = new QuitDialog(activity);
        // Cancel and dismiss can both run startTimer, but the null check there means only the
        // first call creates a timer.
        content.setOnCancelClickListener(new QuitDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                startTimer();
            }
        });
        content.setOnOKClickListener(new QuitDialog.OnOkClickListener() {
            @Override
            public void onClick() {
                activity.finish();
            }
        });
        new DialogHelper.Builder(activity)
                .setListener(new EmptyPopupListener() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        startTimer();
                    }
                })
                .asCustom(content)
                .show();
        // The timer stops only after the dialog is shown, and dismissing the dialog restarts it.
        cancelTimer();
    }

    private void requestAd() {
        AdFrequency.tryShow(1);
        // Existing ads are closed and a new load starts only when this second tryShow(1) call
        // returns true.
        if (AdFrequency.tryShow(1)) {
            AdCloser.close(getActivity());
            AdLoader2.withStrategy(ComposedAdStrategy.ADMOB_THEN_FB)
                    .load(24, 10, true);
        }
    }

    public static MyWorkoutBreakFragment newInstance() {
        MyWorkoutBreakFragment fragment = new MyWorkoutBreakFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.changeStatusBarColor(getActivity(), R.color.color_main_page_background);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wl_fragment_break, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels without clearing the field; after this point nothing in the fragment restarts
        // the timer.
        actionView.stopCycling();
        if (breakTimer != null) {
            breakTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display the timer already exists from setupViews, so this call only keeps the
        // screen on. After onPause cleared the timer, this call rebuilds it.
        startTimer();
    }

    private void startTimer() {
        // Clamps a negative leftover to zero, so the timer will not start with a negative
        // duration.
        remainingMillis = Math.max(remainingMillis, 0);
        if (breakTimer == null) {
            // Ticks every 20 ms, which keeps the progress ring smooth. The seconds text only
            // changes once per whole second.
            breakTimer = new BreakTimer(remainingMillis, 20);
            breakTimer.start();
            if (pauseButton != null) {
                pauseButton.setActivated(true);
            }
        }
        setScreenKeepOn(true);
    }

    private void showNextAction(long remain) {
        final long seconds = remain / 1000;
        final Action[] actions = day.getActions();
        final int[] times = day.getTimes();
        // Reads the action at the saved index and its time from the parallel arrays. Both arrays
        // must be longer than currentActionIndex.
        Action action = actions[currentActionIndex];
        int time = times[currentActionIndex];
        // When the "prepare_page" argument is true, the spoken title is the rest label; otherwise
        // it is the prepare label, matching the on-screen title chosen in onActivityCreated.
        final int titleId = preparePage ? R.string.wl_label_rest : R.string.wl_label_prepare_exercise;
        SpeechBgmPlayer.ResourceIds resource = new SpeechBgmPlayer.ResourceIds(titleId, R.string.common_next, time, action.getTitleResId());
        SpeechBgmPlayer.getInstance().speakCountdown(seconds, resource);
    }

    private void setupViews() {
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuitDialog(getActivity());
            }
        });
        String skip = getResources().getString(R.string.common_skip);
        skipButton.setText(skip.toUpperCase());
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipBreak();
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTimer();
            }
        });
        // update progress label.
        int curr = currentActionIndex + 1;
        Action[] actions = day.getActions();
        Logger.d("snow", "actions size is " + actions.length);
        Logger.d("snow", "mCurrActionIndex is " + currentActionIndex);
        Action action = actions[currentActionIndex];
        // A zero-based index of 2 in a five-action day produces "3/5 " followed by the action
        // title.
        String currLabel = curr + "/" + actions.length + " ";
        String actionTitle = getResources().getString(action.getTitleResId());
        progressLabel.setText(currLabel + actionTitle);
        actionView.setActionData(action);
        actionView.startCycling();

        // Copies the total set by the state method just before, so the countdown starts full.
        remainingMillis = totalMillis;
        startTimer();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: day data and the index must be loaded, and totalMillis set, before
        // setupViews reads them. The views used here were already bound in onViewCreated.
        loadDayData();
        loadArguments();
        if (isPreparePage()) {
            showRestState();
        } else {
            showPrepareState();
        }
        setupViews();
        if (!AdPolicy.isAdRemoved()) {
            requestAd();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // views
        stateTitleView = view.findViewById(R.id.wl_state_title);
        quitButton = view.findViewById(R.id.quit_button);
        pauseButton = view.findViewById(R.id.pause_button);
        // Starts in the running state, matching the timer that setupViews starts right after.
        pauseButton.setActivated(true);
        skipButton = view.findViewById(R.id.skip_button);
        progressLabel = view.findViewById(R.id.wl_progress_label);
        actionView = view.findViewById(R.id.action_image);
        progressView = view.findViewById(R.id.progress_view);
        countdownText = view.findViewById(R.id.countdown);
        adContainer = view.findViewById(R.id.ad_container);
        adContainer.setVisibility(View.GONE);
    }

    private void showRestState() {
        stateTitleView.setText(R.string.wl_label_rest);
        totalMillis = 10 * 1000;
    }

    private void cancelTimer() {
        if (breakTimer != null) {
            breakTimer.cancel();
        }
        // Clearing the field lets startTimer build a fresh timer and makes a pending onFinish do
        // nothing.
        breakTimer = null;
        setScreenKeepOn(false);
    }

    private void loadDayData() {
        int id = MyWorkoutExerciseActivity.getDayId();
        Logger.d("snow", "dayId is " + id);
        day = MyWorkoutExerciseActivity.loadDay(id);
        Logger.d("snow", "dayId is " + id);
        Logger.d("snow", "actions size is " + day.getActions().length);
        // The saved index is read under the day id plus 100, so day 3 reads key 103.
        currentActionIndex = WorkoutProgressStore.getInstance().getDayId(id + 100);
    }

    @Override
    public boolean onBackKey(int currentState) {
        // State 1 is the one the activity sets when it shows this fragment. Returning true tells
        // the activity that the back press was handled.
        if (currentState == 1) {
            if (quitDialog != null && quitDialog.isShowing()) {
                quitDialog.dismiss();
                quitDialog = null;
            } else {
                showQuitDialog(getActivity());
            }
            return true;
        }
        return false;
    }

    private class BreakTimer extends CountDownTimer {


        public BreakTimer(long millisInFuture, long countdownInterval) {
            super(millisInFuture, countdownInterval);
        }

        @Override
        public void onFinish() {
            // Does nothing once cancelTimer has cleared the outer field, so a cancelled countdown
            // never switches fragments.
            if (breakTimer != null) {
                updateCountdown(0);
                // Forces a final zero update and resets the speech counter before moving to the
                // exercise screen.
                SpeechBgmPlayer.getInstance().resetCount();
                showExerciseFragment();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
            updateCountdown(millisUntilFinished);
        }
    }
}
