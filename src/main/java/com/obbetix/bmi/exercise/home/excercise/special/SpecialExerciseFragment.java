/*
 * Runs one timed or counted action of a workout day. It loads the day and the action index to
 * start from, then starts a countdown whose ticks drive the progress label, the progress bar and
 * the spoken cues. When the countdown ends it records the planned duration and either stores the
 * next action index or shows the finish screen. Lifecycle callbacks and the activity's phase (3
 * means running) pause and resume the timer and background music together. Previous and next
 * buttons change the shared action index, store it, and ask the activity for its break screen.
 */
package com.obbetix.bmi.exercise.home.excercise.special;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.biz.adlibs.AdLoader2;
import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.AdPreloader;
import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.EmptyPopupListener;
import com.biz.adlibs.ExerciseStateListener;
import com.biz.adlibs.AdFrequency;
import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.DialogHelper;
import com.biz.adlibs.SpeechBgmPlayer;
import com.biz.adlibs.CountTimer;
import com.biz.adlibs.WorkoutProgressStore;
import com.lxj.xpopup.core.BasePopupView;
import com.robust.adsource.ad.loader.composed.ComposedAdStrategy;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.dialogs.QuitDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ExerciseStateListener so phase changes reach onStateChanged, and BackKeyHandler so
 * key code 3 opens or closes the quit dialog.
 */
public class SpecialExerciseFragment extends Fragment implements ExerciseStateListener, BackKeyHandler {

    private View                      helpButton;
    private ViewGroup                 adContainer;
    private ImageView                 closeButton;
    private ActionView                actionView;
    /**
     * Runs on the main looper and posts the delayed finish step; pauseExercise clears it, which
     * drops any pending advance.
     */
    private Handler                   handler;
    private ProgressBar               progressBar;
    private CountdownTimer            timer;
    private TextView                  progressLabel;
    private TextView                  counterText;
    private Day                       day;
    /**
     * True when the action is counted in repetitions; each repetition then spans two ticks of 2000
     * ms.
     */
    private boolean                   isMeasureByCounting;
    private int                       dayIndex;// 1-based
    /**
     * Static, so the value is shared by every instance of this fragment; loadDayState overwrites
     * it each time from the activity flag or stored progress.
     */
    private static int                currentActionIndex;// 0-based
    /**
     * Repetition count or seconds from Day.getRepeatOrDuration; the progress bar divides by it, so
     * it is expected to be positive.
     */
    private int                       repeatOrDuration;
    private Dialog                    quitDialog;
    private Action                    currentAction;
    private View                      previousButton;
    private View                      nextButton;
    private View                      musicToggle;
    private View                      modeToggle;
    /**
     * Becomes true once advanceAfterTimer has run for the current timer. Both the delayed finish
     * callback and resumeExercise can trigger the advance, and this flag lets it happen only once.
     */
    private boolean                   timerFinished;

    public SpecialExerciseFragment() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates and returns a new instance of SpecialExerciseFragment.
     *
     * @return New instance of SpecialExerciseFragment.
     */
    public static Fragment newInstance() {
        return new SpecialExerciseFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadDayState must come first because initializeUI and startCountdown read day,
        // currentAction and repeatOrDuration. The views are already bound, because onViewCreated
        // runs before this callback.
        loadDayState();
        initializeUI();
        startCountdown();
        setupCloseButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.changeStatusBarColor(getActivity(), 2131099683);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131558783, container, false);
    }

    // release some res
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (actionView != null) {
            actionView.stopCycling();
        }
        // cancel is called before the reference is cleared, because afterwards nothing can reach
        // the timer to stop its ticks.
        if (timer != null) {
            timer.cancel();
        }
        // After these are cleared, setKeepScreenOn and updateActionViewProgress do nothing,
        // because of their null checks.
        actionView = null;
        timer = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the countdown, the music and any pending delayed advance.
        pauseExercise();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The exercise restarts only when the activity's phase is 3, so returning to a paused or
        // break screen does not restart the timer.
        resumeExercise();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        counterText = view.findViewById(R.id.counter_text);
        progressLabel = view.findViewById(R.id.bottom_progress_text);
        progressBar = view.findViewById(R.id.progress_bar);
        actionView = view.findViewById(R.id.action_view);
        helpButton = view.findViewById(R.id.help_button);
        previousButton = view.findViewById(R.id.previous_button);
        nextButton = view.findViewById(R.id.next_button);
        musicToggle = view.findViewById(R.id.music_toggle);
        modeToggle = view.findViewById(R.id.mode_toggle);
        closeButton = view.findViewById(R.id.close_btn);
        adContainer = view.findViewById(R.id.banner_container);
        // The banner area starts hidden.
        adContainer.setVisibility(View.GONE);
        
        // Consumes clicks so they do not reach the views underneath
        view.findViewById(R.id.ad_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Draws the initial state for tick 0 and wires the buttons; ads are loaded only for users who
     * are not subscribed.
     */
    private void initializeUI() {
        updateCounterText();
        updateProgressLabel(0);
        updateProgressBar(0);
        updateActionView();
        setupHelpButton();
        updateNextButton();
        setupPreviousButton();
        updateActionViewProgress(0);
        setupBgmToggle();
        setupModeToggle();
        if (!AdPolicy.isSubscribed()) {
            loadAds();
        }
    }

    /**
     * The toggle is shown only when the music file exists in the app's files directory. Its
     * activated state mirrors the player's enabled flag, and a tap flips the flag and resumes or
     * pauses the music at once.
     */
    private void setupBgmToggle() {
        Activity activity = getActivity();
        SpeechBgmPlayer player = SpeechBgmPlayer.getInstance();
        if (isBgmDownloaded(activity)) {
            musicToggle.setVisibility(View.VISIBLE);
            musicToggle.setActivated(player.isBgmEnabled());
            musicToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean activated = !musicToggle.isActivated();
                    musicToggle.setActivated(activated);
                    player.setBgmEnabled(activated);
                    if (activated) {
                        player.resumeBgm();
                    } else {
                        player.pauseBgm();
                    }
                }
            });
        } else {
            musicToggle.setVisibility(View.GONE);

        }

    }

    private void loadAds() {
        AdFrequency.tryShow(1);
        // Preloading and the ad load run only when this tryShow call returns true.
        if (AdFrequency.tryShow(1)) {
            AdPreloader.preload(getActivity());
            AdLoader2.withStrategy(ComposedAdStrategy.ADMOB_THEN_FB)
                    .load(24, 10, true);
        }
    }

    /**
     * Activated means speak level 3 and inactive means level 2; the starting state comes from
     * isLevelThree.
     */
    private void setupModeToggle() {
        SpeechBgmPlayer player = SpeechBgmPlayer.getInstance();
        boolean isModeThree = player.isLevelThree();
        modeToggle.setActivated(isModeThree);
        modeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean activated = !modeToggle.isActivated();
                modeToggle.setActivated(activated);
                int mode = activated ? 3 : 2;
                player.setSpeakLevel(mode);
            }
        });
    }

    private boolean isBgmDownloaded(Context context) {
        // With no context, for example when the fragment is detached, the file counts as absent
        // and the toggle stays hidden.
        if (context == null) {
            return false;
        }
        File bgmFile = new File(context.getApplicationContext().getFilesDir(), "workout_bgm.mp3");
        return bgmFile.exists();
    }

    private void loadDayState() {
        // The day id is 1-based and is used both to look up the day and as the progress key.
        dayIndex = SpecialExerciseActivity.getDayId();
        day = DayCatalog.getDay(dayIndex);

        // A fresh start from the activity begins at action 0. The flag is cleared so that later
        // reloads, such as after a break, read the stored index instead.
        if (SpecialExerciseActivity.isActive) { // start again from the first action
            currentActionIndex = 0;
            SpecialExerciseActivity.isActive = false;
        } else {
            currentActionIndex = WorkoutProgressStore.getInstance().getDayId(dayIndex);
        }

        // The index must fall inside the day's action array, or this throws
        // ArrayIndexOutOfBoundsException.
        currentAction = day.getActions()[currentActionIndex];
        repeatOrDuration = Day.getRepeatOrDuration(day, currentActionIndex);
        isMeasureByCounting = currentAction.isMeasureByCounting();
    }

    private int getZeroBasedDayId() {
        // Converts the 1-based day id, so day 1 gives 0.
        return dayIndex - 1;
    }

    /**
     * Hands control to the activity's break screen; this does nothing when the fragment is
     * detached.
     */
    private void refreshActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SpecialExerciseActivity.showBreak(activity.getSupportFragmentManager(), false);
        }
    }

    /**
     * A counted action with 10 repetitions runs 20 ticks of 2000 ms, which is 40 s. A timed action
     * of 30 runs 30 ticks of 1000 ms.
     */
    private void startCountdown() {
        boolean isMeasureByTime = currentAction.isMeasureByCounting();
        int duration = 1;
        if (isMeasureByTime) {
            duration = repeatOrDuration * 2;
        } else {
            duration = repeatOrDuration;
        }
        long interval = isMeasureByTime ? 2000 : 1000;
        timer = new CountdownTimer(duration, interval);
        timer.start();
        // Pose cycling starts together with the countdown and is stopped in onDestroy.
        actionView.startCycling();
    }

    private void setupHelpButton() {
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the activity's pause screen and passes this fragment so it can be reached
                // from there.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                SpecialExerciseActivity.showPause(SpecialExerciseFragment.this, fragmentManager);
            }
        });
    }

    private void setupPreviousButton() {
        // Previous is hidden on the first action and next on the last; the goTo methods check the
        // same bounds again.
        if (currentActionIndex == 0) {
            previousButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPreviousAction();
            }
        });
    }

    private void updateNextButton() {
        int totalActions = day.getActions().length;
        if (currentActionIndex + 1 >= totalActions) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextAction();
            }
        });
    }

    /**
     * Each tick refreshes the label and the bar, then triggers the spoken tick or count.
     */
    private void onTimerTick(int tickSinceStart) {
        updateProgressLabel(tickSinceStart);
        updateProgressBar(tickSinceStart);
        saveActionProgress(tickSinceStart);
    }

    /**
     * Stores the next position (or finishes the day) first, then records the duration and resets
     * the speech player's last spoken value.
     */
    private void advanceAfterTimer() {
        advanceRepetition();
        recordElapsedTime();
        SpeechBgmPlayer.getInstance().resetLastValue();
    }

    private void saveActionProgress(int tickSinceStart) {
        // The player gets both the raw tick and the repetition count derived from it, along with
        // the day's time entry for the current action.
        int ticksSinceStart = getAdjustedCount(tickSinceStart);
        SpeechBgmPlayer.getInstance().playTickOrSpeak(tickSinceStart, ticksSinceStart, isMeasureByCounting,
                day.getTimes()[getActionIndex()]);
    }

    /**
     * For counted actions, ticks become repetitions, rounded up: tick 1 gives 1, tick 2 gives 1
     * and tick 3 gives 2. Timed actions return the tick unchanged.
     */
    private int getAdjustedCount(int tickSinceStart) {
        if (isMeasureByCounting) {
            tickSinceStart++;
            tickSinceStart = tickSinceStart / 2;
        }
        return tickSinceStart;
    }

    /**
     * Uses the same formula as startCountdown, so it returns the planned length rather than the
     * time measured: 10 repetitions give 20 × 2000 = 40000 ms. The long interval keeps the product
     * in long arithmetic.
     */
    private long getDurationMillis() {
        boolean isMeasureByTime = currentAction.isMeasureByCounting();
        int duration = isMeasureByTime ? repeatOrDuration * 2 : repeatOrDuration;
        long timeMs = isMeasureByTime ? 2000 : 1000;
        return duration * timeMs;
    }

    private void recordElapsedTime() {
        long durationMs = getDurationMillis();
        WorkoutProgressStore.getInstance().recordDayProgress(durationMs);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.pause();
            // Keep-screen-on is cleared only when a timer exists, while startTimer sets it in
            // every case.
            setKeepScreenOn(false);
        }
    }

    private void startTimer() {
        if (timer != null) {
            timer.resume();
        }
        setKeepScreenOn(true);
    }

    private void pauseExercise() {
        stopTimer();
        SpeechBgmPlayer.getInstance().pauseBgm();
        // Removing all callbacks drops a pending finish advance; resumeExercise then performs that
        // advance if the timer has already finished.
        handler.removeCallbacksAndMessages(null);
    }

    private void resumeExercise() {
        // Phase 3 is the same value that onStateChanged treats as running.
        if (SpecialExerciseActivity.getPhase() == 3) {
            startTimer();
            SpeechBgmPlayer.getInstance().resumeBgm();
            // This advances only when the timer reports finished and the finish callback has not yet
            // completed its advance.
            if (timer != null && timer.isFinished() && !timerFinished) {
                advanceAfterTimer();
                timerFinished = true;
            }
        }
    }

    private void setKeepScreenOn(boolean on) {
        if (actionView != null) {
            actionView.setKeepScreenOn(on);
        }
    }

    private void updateCounterText() {
        // Shows a 1-based position, so index 2 of 8 actions reads "3/8".
        int currentIndex = getActionIndex() + 1;
        int total = day.getActions().length;
        String counterStr = currentIndex + "/" + total;
        counterText.setText(counterStr);
    }

    private void updateProgressBar(int tickSinceStart) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // With 10 repetitions, tick 5 gives 3 repetitions and a fraction of 0.3, which is 30 on a
        // bar with max 100. A timed 30 s action at tick 15 gives 50.
        float progress = 1f * getAdjustedCount(tickSinceStart) / repeatOrDuration;
        int progressBarTick = (int) (progress * progressBar.getMax());
        progressBar.setProgress(progressBarTick);
    }

    public int getActionIndex() {
        return currentActionIndex;
    }

    private void updateActionViewProgress(int tickSinceStart) {
        if (actionView != null) {
            actionView.selectPose(tickSinceStart);
        }
    }

    private void updateActionView() {
        actionView.setActionData(currentAction);
    }

    private void updateProgressLabel(int tickSinceStart) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Resources res = getResources();
        String title = res.getString(currentAction.getTitleResId());
        // Math.min keeps the shown count from going past the total; for example, a computed 11 of
        // 10 is shown as 10.
        String text = Math.min(getAdjustedCount(tickSinceStart), repeatOrDuration) + "/" + repeatOrDuration
                + "  " + title;
        progressLabel.setText(text);
    }

    @Override
    public void onStateChanged(int preState, int currentState) {
        // Any state other than 3 pauses the exercise.
        if (currentState == 3) {
            resumeExercise();
        } else {
            pauseExercise();
        }
    }

    private void finishExercise() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SpecialExerciseActivity.showFinish(activity.getSupportFragmentManager());
        }
    }

    /**
     * Checks whether the current index is the last action. If it is, the stored index is reset to
     * 0, the finish screen is shown and the music is released; otherwise the next index is stored
     * under day.getId() and the break screen is shown.
     */
    private void advanceRepetition() {
        int totalDays = day.getActions().length;
        WorkoutProgressStore progress = WorkoutProgressStore.getInstance();
        int zeroBasedId = getZeroBasedDayId();
        int nextActionId = getActionIndex();
        if (progress.isLastAction(nextActionId, totalDays)) {
            // day finished: reset day progress to start (next time begin at 0)
            progress.setDayId(day.getId(), 0);
            finishExercise();
            SpeechBgmPlayer.getInstance().releaseBgm();
        } else {
            // advance to next action within the same day
            progress.setDayId(day.getId(), nextActionId + 1);
            refreshActivity();
        }
    }

    private void goToNextAction() {
        int totalActions = day.getActions().length;
        // Stores the new index under dayIndex before switching screens, so the next load starts
        // from it.
        if (currentActionIndex + 1 < totalActions) {
            currentActionIndex = currentActionIndex + 1;
            WorkoutProgressStore.getInstance().setDayId(dayIndex, currentActionIndex);
            refreshActivity();
        }
    }

    private void goToPreviousAction() {
        int totalActions = day.getActions().length;
        // Does nothing on the first action, so the index never goes below 0.
        if (currentActionIndex != 0) {
            currentActionIndex = currentActionIndex - 1;
            WorkoutProgressStore.getInstance().setDayId(dayIndex, currentActionIndex);
            refreshActivity();
        }
    }

    private void setupCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button reuses the back-key path with code 3, so it toggles the quit
                // dialog.
                onBackKey(3);
            }
        });
    }

    /**
     * Inner class, so it shares timerFinished and handler with the fragment.
     */
    private class CountdownTimer extends CountTimer {
        public CountdownTimer(int ticksFuture, long tickIntervalMs) {
            super(ticksFuture, tickIntervalMs);
            // Each new timer may advance once, so the flag is reset here.
            timerFinished = false;
        }

        @Override
        public void onTick(int ticksSinceStart, int ticksLeft) {
            onTimerTick(ticksSinceStart);
        }

        @Override
        public void onFinish() {
            // The advance is posted 1000 ms after the last tick. If the fragment pauses before
            // then, the post is removed and resumeExercise performs the advance instead.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    advanceAfterTimer();
                    timerFinished = true;
                }
            }, 1000);
        }
    }

    @Override
    public boolean onBackKey(int keyCode) {
        // Key code 3 dismisses the dialog if it is showing and otherwise opens it, and the key
        // counts as handled; other codes are passed on by returning false.
        if (keyCode == 3) {
            if (quitDialog != null && quitDialog.isShowing()) {
                quitDialog.dismiss();
                quitDialog = null;
            } else {
                showQuitDialog(getActivity());
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Cancel restarts the timer and OK finishes the activity. Dismissing the popup also restarts
     * the timer, and the timer is paused right after the dialog is shown so the countdown waits
     * while the user decides.
     */
    private void showQuitDialog(Activity activity) {
        QuitDialog dialog = new QuitDialog(activity);
        dialog.setOnCancelClickListener(new QuitDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                startTimer();
            }
        });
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
                startTimer();
            }
        }).asCustom(dialog).show();
        stopTimer();
    }

}
