/*
 * Runs one exercise of a workout day. It reads the day and the current action index from
 * WorkoutProgressStore under workoutId + 100, then starts a countdown whose ticks update the
 * title, the progress bar and the speech player. When the countdown finishes, a callback posted
 * one second later either stores the next index and asks the host activity for the break screen,
 * or resets the index and shows the finish screen. Pausing and resuming follow both the fragment
 * lifecycle and the host activity's state, where state 3 means running. The prev and next buttons
 * write the new index to the store before switching screens.
 */
package com.obbetix.bmi.exercise.home.wlibrary.excercise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.AdInitializer;
import com.biz.adlibs.DialogHelper;
import com.biz.adlibs.SpeechBgmPlayer;
import com.biz.adlibs.CountTimer;
import com.biz.adlibs.AdLoader2;
import com.biz.adlibs.EmptyPopupListener;
import com.biz.adlibs.WorkoutProgressStore;
import com.biz.adlibs.AdFrequency;
import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.ExerciseStateListener;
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

public class MyWorkoutExerciseFragment extends Fragment implements ExerciseStateListener, BackKeyHandler {

    /**
     * Identifier of the loaded day; workoutId + 100 is the store key for its saved action index.
     */
    private int workoutId;
    private Day day;
    /**
     * Target for the current action, used as the denominator in the title and progress bar; for
     * counted actions it is repetitions, otherwise timer ticks of one second.
     */
    private int repeatOrDuration;
    private ActionView actionView;
    private TextView progressTitleText;
    private ProgressBar progressBar;
    private ViewGroup adContainer;

    /**
     * Null until startTimer runs and again after onDestroy, so every use checks for null first.
     */
    private ExerciseCountdown timer;
    /**
     * Main-looper handler that holds the delayed finish callback; pauseWorkoutState clears it with
     * removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView positionText;
    private Action currentAction;
    private View listButton;
    private int actionIndex;
    private boolean measureByCounting;
    /**
     * Set once the finish callback has run for the current countdown, so resumeWorkoutState does
     * not run it a second time; the ExerciseCountdown constructor clears it.
     */
    private boolean timerFinished;
    private View nextButton;
    private Dialog exitDialog;
    private View prevButton;
    private View voiceToggle;
    private View musicToggle;
    private ImageView backButton;

    /**
     * Called from onPause and for every non-running state; it also drops a pending finish
     * callback, which resumeWorkoutState later detects through the timer's finished state.
     */
    private void pauseWorkoutState() {
        // Stop the timer
        cancelTimer();
        // Pause BGM player
        SpeechBgmPlayer.getInstance().pauseBgm();
        // Cancel any pending handler callbacks
        handler.removeCallbacksAndMessages(null);
    }

    private void initializeBgmToggle() {
        SpeechBgmPlayer bgmPlayer = SpeechBgmPlayer.getInstance();
        Context context = getActivity();

        // With no BGM file the toggle is hidden, so neither its click handler nor the player's
        // enabled flag is touched.
        boolean hasBgm = hasBgmFile(context);
        if (hasBgm) {
            musicToggle.setVisibility(View.VISIBLE);
            // The activated state mirrors the player's saved flag; each click flips both and
            // starts or pauses playback to match.
            musicToggle.setActivated(bgmPlayer.isBgmEnabled());
            musicToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean newState = !musicToggle.isActivated();
                    musicToggle.setActivated(newState);
                    bgmPlayer.setBgmEnabled(newState);
                    if (newState) {
                        bgmPlayer.resumeBgm();
                    } else {
                        bgmPlayer.pauseBgm();
                    }
                }
            });
        } else {
            musicToggle.setVisibility(View.GONE);
        }
    }

    private void initializeAds() {
        AdFrequency.tryShow(1);
        boolean showAd = AdFrequency.tryShow(1);
        // Ads are initialised and loaded only when the frequency gate returns true on this call.
        if (showAd) {
            AdInitializer.initialize(getActivity());
            ComposedAdStrategy adSource = ComposedAdStrategy.ADMOB_THEN_FB;
            AdLoader2 adLoader = AdLoader2.withStrategy(adSource);
            adLoader.load(24, 10, true);
        }
    }

    private void initializeVoiceToggle() {
        SpeechBgmPlayer bgmPlayer = SpeechBgmPlayer.getInstance();
        // The toggle starts on only when the player is currently at level three.
        boolean isVoiceEnabled = bgmPlayer.isLevelThree();
        voiceToggle.setActivated(isVoiceEnabled);
        voiceToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean newState = !voiceToggle.isActivated();
                voiceToggle.setActivated(newState);
                // Mode 3 when voice is on, 2 when off
                int playMode = newState ? 3 : 2;
                bgmPlayer.setSpeakLevel(playMode);
            }
        });
    }

    private void navigateToNextAction() {
        Action[] actions = day.getActions();
        int actionCount = actions.length;
        // On the last action this does nothing, which matches the next button being hidden there.
        boolean canAdvance = actionIndex + 1 < actionCount;
        if (canAdvance) {
            actionIndex++;
            WorkoutProgressStore progress = WorkoutProgressStore.getInstance();
            // Progress of a workout is stored under workoutId + 100
            int dayProgressKey = workoutId + 100;
            // loadWorkoutData reads the index from the store, so it must be saved before the
            // screen switches.
            progress.setDayId(dayProgressKey, actionIndex);
            showActionFragment();
        }
    }

    private void initializePrevButton() {
        // The button is hidden on the first action, but the listener is attached anyway;
        // navigateToPreviousAction also returns early at index 0.
        if (actionIndex == 0) {
            prevButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
        }
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToPreviousAction();
            }
        });
    }

    private void setKeepScreenOn(boolean keep) {
        if (actionView != null) {
            actionView.setKeepScreenOn(keep);
        }
    }

    /**
     * Renders "count/target  name". Example: a counted action with a target of 10 and a raw tick
     * of 9 gives (9+1)/2 = 5, shown as "5/10  " followed by the name. The count is clamped so it
     * never exceeds the target.
     */
    private void updateTitleDisplay(int elapsedValue) {
        FragmentActivity activity = getActivity();
        // Skipped once the fragment is detached, because getResources needs an attached host.
        if (activity == null) {
            return;
        }
        int titleResId = currentAction.getTitleResId();
        String actionName = getResources().getString(titleResId);
        int currentCount = getDisplayCount(elapsedValue);
        int clampedCount = Math.min(currentCount, repeatOrDuration);
        String titleFormat = clampedCount + "/" + repeatOrDuration;
        String separator = "  ";
        String displayText = titleFormat + separator + actionName;
        progressTitleText.setText(displayText);
    }

    /**
     * Opens the quit confirmation and pauses the timer right after showing it. Cancel and
     * dismissal both resume the timer; OK finishes the host activity.
     */
    private void displayQuitDialog(Activity activity) {
        QuitDialog quitDialog = new QuitDialog(activity);
        final Activity act = activity;
        quitDialog.setOnCancelClickListener(new QuitDialog.OnCancelClickListener() {
            @Override
            public void onClick() {
                resumeTimer();
            }
        });
        quitDialog.setOnOKClickListener(new QuitDialog.OnOkClickListener() {
            @Override
            public void onClick() {
                act.finish();

            }
        });

        new DialogHelper.Builder(act)
                .setListener(new EmptyPopupListener() {
                    @Override
                    public void onDismiss(BasePopupView page) {
                        super.onDismiss(page);
                        resumeTimer();
                    }
                })
                .asCustom(quitDialog)
                .show();
        cancelTimer();
    }

    /**
     * Pauses rather than cancels, so resumeTimer continues the same countdown from where it
     * stopped. The screen-on flag is released only when a timer exists.
     */
    private void cancelTimer() {
        CountTimer activeTimer = timer;
        if (activeTimer != null) {
            activeTimer.pause();
            setKeepScreenOn(false);
        }
    }

    private void navigateToPreviousAction() {
        Action[] actions = day.getActions();
        int actionCount = actions.length;
        if (actionIndex == 0) {
            return;
        }
        actionIndex--;
        WorkoutProgressStore progress = WorkoutProgressStore.getInstance();
        int dayProgressKey = workoutId + 100;
        progress.setDayId(dayProgressKey, actionIndex);
        showActionFragment();
    }

    private void updateActionViewContent() {
        actionView.setActionData(currentAction);
    }

    /**
     * Keeps the screen on even when no timer exists yet.
     */
    private void resumeTimer() {
        CountTimer activeTimer = timer;
        if (activeTimer != null) {
            activeTimer.resume();
        }
        setKeepScreenOn(true);
    }

    private int getCurrentIndex() {
        return actionIndex;
    }

    /**
     * Uses currentAction and repeatOrDuration, which advanceToNextAction leaves unchanged, so it
     * records the planned duration of the action that just finished.
     */
    private void recordExerciseDuration() {
        long timerDuration = getTimerDuration();

        // Update exercise statistics
        WorkoutProgressStore statsManager = WorkoutProgressStore.getInstance();

        statsManager.recordDayProgress(timerDuration);
    }

    private void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back arrow through the same path as key code 3.
                int keyOnBack = 3;
                onBackKey(keyOnBack);
            }
        });
    }

    private void initializeNextButton() {
        Action[] actions = day.getActions();
        int actionCount = actions.length;
        // Example: with 8 actions, index 7 is the last one (7 + 1 < 8 is false), so the button is
        // hidden.
        boolean hasNextAction = actionIndex + 1 < actionCount;
        if (hasNextAction) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToNextAction();
            }
        });
    }

    /**
     * Hands the speech player the raw tick, the displayed count, the counting mode and this
     * action's entry from day.getTimes(); that array must have an entry for every action index.
     */
    private void handleTimeProgress(int elapsedValue) {
        int currentCount = getDisplayCount(elapsedValue);

        final SpeechBgmPlayer player = SpeechBgmPlayer.getInstance();
        player.playTickOrSpeak(elapsedValue, currentCount, measureByCounting, day.getTimes()[getCurrentIndex()]);
    }

    private void resumeWorkoutState() {
        // Only state 3 resumes. Any other state leaves everything paused, even when called from
        // onResume.
        if (MyWorkoutExerciseActivity.getCurrentState() == 3) {
            resumeTimer();
            SpeechBgmPlayer player = SpeechBgmPlayer.getInstance();
            player.resumeBgm();
            CountTimer activeTimer = timer;

            // The countdown ended while the delayed finish callback was cancelled
            if (activeTimer != null && activeTimer.isFinished() && !timerFinished) {
                onActionFinished();
                timerFinished = true;
            }
        }
    }

    private void updatePositionDisplay() {
        // One-based for display. Example: index 2 of 8 actions shows "3/8".
        String positionText = (getCurrentIndex() + 1) + "/" + day.getActions().length;
        this.positionText.setText(positionText);
    }

    private void initializeListButton() {
        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the fragment still being attached when the button is clicked.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                MyWorkoutExerciseActivity.showPauseFragment(fragmentManager);
            }
        });
    }

    /**
     * Called by ExerciseCountdown for each tick, with the raw tick value before any halving for
     * counted actions.
     */
    private void onTimerTick(int time) {
        updateTitleDisplay(time);
        updateProgressBar(time);
        handleTimeProgress(time);
    }

    /**
     * Takes no arguments; the day and index come from the host activity's statics and the progress
     * store in loadWorkoutData.
     */
    public static Fragment newInstance() {
        MyWorkoutExerciseFragment fragment = new MyWorkoutExerciseFragment();
        return fragment;
    }

    private void showActionFragment() {
        FragmentActivity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
        boolean isRestDay = false;
        // Both navigation and normal completion go through the break screen, always with false.
        MyWorkoutExerciseActivity.showBreakFragment(fragmentManager, isRestDay);
    }

    private void advanceToNextAction() {
        Action[] actions = day.getActions();
        int actionCount = actions.length;
        WorkoutProgressStore progress = WorkoutProgressStore.getInstance();
        int previousWorkoutId = getPreviousWorkoutId();
        int actionIndex = getCurrentIndex();
        // The local actionIndex comes from getCurrentIndex and shadows the field with the same
        // value.
        boolean isLastAction = progress.isLastAction(actionIndex, actionCount);

        if (isLastAction) {
            int dayProgressKey = workoutId + 100;
            // Resetting the saved index to 0 makes the next run of this day start from its first
            // action.
            progress.setDayId(dayProgressKey, 0);
            showFinishScreen();

            // Release BGM when workout completes
            SpeechBgmPlayer.getInstance().releaseBgm();
        } else {
            int dayProgressKey = workoutId + 100;
            int newActionIndex = actionIndex + 1;
            // Only the store is updated; the fields of this fragment keep describing the finished
            // action.
            progress.setDayId(dayProgressKey, newActionIndex);
            showActionFragment();
        }
    }

    /**
     * Mirrors the arithmetic in startTimer. Example: 10 counted repetitions give 20 ticks × 2000
     * ms = 40000 ms; a 30-second timed action gives 30 × 1000 ms = 30000 ms.
     */
    private long getTimerDuration() {
        boolean byCount = currentAction.isMeasureByCounting();
        int duration = repeatOrDuration;
        int total;
        if (byCount) {
            total = duration * 2;
        } else {
            total = duration;
        }
        long step = byCount ? 2000L : 1000L;
        long stepsPerTick = total;
        return stepsPerTick * step;
    }

    private void loadWorkoutData() {
        workoutId = MyWorkoutExerciseActivity.getDayId();
        day = MyWorkoutExerciseActivity.loadDay(workoutId);
        int dayProgressKey = workoutId + 100;

        // The stored index must be inside the day's action array, or the next line throws.
        actionIndex = WorkoutProgressStore.getInstance().getDayId(dayProgressKey);
        currentAction = day.getActions()[actionIndex];
        // Must run after actionIndex is set, because the target depends on the action's position
        // in the day.
        repeatOrDuration = Day.getRepeatOrDuration(day, actionIndex);
        measureByCounting = currentAction.isMeasureByCounting();
    }

    private void setActionViewProgress(int progress) {
        if (actionView != null) {
            actionView.selectPose(progress);
        }
    }

    private void showFinishScreen() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        MyWorkoutExerciseActivity.showFinishFragment(fragmentManager);
    }

    /**
     * Must run after loadWorkoutData, since it reads currentAction and repeatOrDuration; each call
     * replaces the timer field with a new countdown.
     */
    private void startTimer() {
        boolean byCount = currentAction.isMeasureByCounting();
        int duration = repeatOrDuration;
        int total;
        // Counted exercises tick twice per repetition, every 2 seconds
        if (byCount) {
            total = duration * 2;
        } else {
            total = duration;
        }
        long step = byCount ? 2000L : 1000L;
        timer = new ExerciseCountdown(total, step);
        timer.start();
        actionView.startCycling();
    }

    private class ExerciseCountdown extends CountTimer {

        public ExerciseCountdown(int countdownSeconds, long intervalMillis) {
            super(countdownSeconds, intervalMillis);
            // Each new countdown clears the flag, so its finish can be handled once.
            timerFinished = false;
        }

        @Override
        public void onTick(int currentSecond, int totalSeconds) {
            onTimerTick(currentSecond);
        }

        @Override
        public void onFinish() {
            Handler handler = MyWorkoutExerciseFragment.this.handler;
            // The one-second delay keeps the final tick on screen before advancing; the callback
            // is lost if the handler is cleared first, which resumeWorkoutState makes up for.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onActionFinished();
                    // Set the finished flag
                    timerFinished = true;
                }
            }, 1000L);
        }
    }

    private void onActionFinished() {
        // Advancing comes first so the next index is saved even if recording the duration fails
        // afterwards.
        advanceToNextAction();
        recordExerciseDuration();

        // Reset last spoken values for next exercise
        SpeechBgmPlayer.getInstance().resetLastValue();
    }

    // Checks for the BGM file in the app's files directory
    private boolean hasBgmFile(Context context) {
        // Returns false when the fragment is not attached, because getActivity is then null.
        if (context == null) return false;
        File musicDir = context.getApplicationContext().getFilesDir();
        File bgmFile = new File(musicDir, "workout_bgm.mp3");
        return bgmFile.exists();
    }

    /**
     * Counted actions tick twice per repetition, so the raw tick is halved, rounding up. Example:
     * ticks 0, 1, 2, 3 show as 0, 1, 1, 2. Timed actions pass through unchanged.
     */
    private int getDisplayCount(int rawCount) {
        if (measureByCounting) {
            rawCount++;
            rawCount /= 2;
        }
        return rawCount;
    }

    private int getPreviousWorkoutId() {
        return workoutId - 1;
    }

    private void updateProgressBar(int timeRemaining) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Example: a displayed count of 5 with a target of 10 and a bar maximum of 100 sets the
        // progress to 50.
        int progress = getDisplayCount(timeRemaining);
        float percentage = progress * 1.0f / repeatOrDuration;
        int progressValue = (int) (percentage * progressBar.getMax());
        progressBar.setProgress(progressValue);
    }

    @Override
    public void onStateChanged(int broadcastType, int state) {

        if (state == 3) {
            resumeWorkoutState();
        } else {
            pauseWorkoutState();
        }
    }

    @Override
    public boolean onBackKey(int keyCode) {
        // Only key code 3 is consumed (return true); any other code returns false so the caller
        // can handle it.
        if (keyCode == 3) {
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
                exitDialog = null;
            } else {
                displayQuitDialog(getActivity());
            }
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Load workout data
        loadWorkoutData();

        // Initialize UI components
        updatePositionDisplay();
        updateTitleDisplay(0);
        updateProgressBar(0);
        updateActionViewContent();

        // Initialize buttons
        initializeListButton();
        initializeNextButton();
        initializePrevButton();

        setActionViewProgress(0);

        // Initialize BGM and voice toggles
        initializeBgmToggle();
        initializeVoiceToggle();

        if (!AdPolicy.isAdRemoved()) {
            initializeAds();
        }
        // The countdown starts only after the displays and buttons are set up, so the first tick
        // finds everything ready.
        startTimer();
        setupBackButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Change status bar color
        StatusBarTool.changeStatusBarColor(getActivity(), R.color.colorWorkoutRun);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_workout_run, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops view animation and the countdown, then nulls both so any later callbacks that
        // check for null do nothing.
        if (actionView != null) {
            actionView.stopCycling();
        }
        if (timer != null) {
            timer.cancel();
        }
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
        // Leaving the foreground always pauses, whatever the host activity's state is.
        pauseWorkoutState();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWorkoutState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        positionText = view.findViewById(R.id.workout_progress_text);
        progressTitleText = view.findViewById(R.id.workout_progress_title);
        progressBar = view.findViewById(R.id.workout_progressBar);
        actionView = view.findViewById(R.id.action_view);
        listButton = view.findViewById(R.id.workout_list_button);
        prevButton = view.findViewById(R.id.prev_button);
        nextButton = view.findViewById(R.id.next_button);
        musicToggle = view.findViewById(R.id.music_toggle);
        voiceToggle = view.findViewById(R.id.voice_toggle);
        backButton = view.findViewById(R.id.back_button);

        adContainer = view.findViewById(R.id.ad_container);
        // Nothing in this fragment makes the container visible again.
        adContainer.setVisibility(View.GONE); // Hide ad container by default

        // Swallow clicks on the root view
        View parent = view.findViewById(R.id.workout_break_root);
        // An empty listener makes the root clickable, so taps on it are consumed here and do not
        // reach views beneath the fragment.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
