/*
 * Runs one exercise of a workout day on screen. It loads the day and the saved action position,
 * then starts a CountTimer whose ticks drive the count text, the progress bar and the spoken cues.
 * When the timer ends, it records progress in WorkoutProgressStore and switches ExerciseActivity
 * to a break or finish fragment. Lifecycle callbacks, onStateChanged and the quit dialog pause and
 * resume the timer and background music together. Setup in onActivityCreated must begin with
 * loadCurrentDay, because every later step reads the day, action and target that it fills in.
 */
package com.obbetix.bmi.exercise.home.excercise;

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

import com.biz.adlibs.AdLoader2;
import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.ActionCompletedEvent;
import com.biz.adlibs.CountTimer;
import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.EmptyPopupListener;
import com.biz.adlibs.AdFrequency;
import com.biz.adlibs.InterstitialAds;
import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.ExerciseStateListener;
import com.biz.adlibs.DialogHelper;
import com.biz.adlibs.SpeechBgmPlayer;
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

public class ExerciseFragment
        extends Fragment
        implements ExerciseStateListener, BackKeyHandler
{
    private View modeToggle;

    private TextView infoText;
    private TextView counterText;

    private ImageView quitButton;

    private View listButton;
    private View prevButton;
    private View nextButton;
    private View musicToggle;    //手机本地音乐

    private ProgressBar progressBar;

    private ActionView actionView;

    private ViewGroup container;

    /**
     * Zero-based position of the current action within currentDay's actions, read from and written
     * back to WorkoutProgressStore.
     */
    private int actionIndex;

    /**
     * Target for the current action from Day.getRepeatOrDuration, read as repetitions when
     * measureByCounting is true and as seconds otherwise; it is the denominator of the progress
     * bar and the title.
     */
    private int repeatOrDuration;

    private int dayNumber;

    private Day currentDay;

    /**
     * Reset to false whenever an ExerciseTimer is built and set to true once the action is
     * completed. resumeExercise uses it so that it completes an already finished timer only if
     * completion has not yet run.
     */
    private boolean timerFinished;

    private Dialog quitDialog;    //退出dialog

    private ExerciseTimer timer;

    private boolean measureByCounting;

    /**
     * Bound to the main looper so the delayed completion posted by ExerciseTimer.onFinish runs on
     * the UI thread; pauseExercise clears it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Action currentAction;

    public static Fragment newInstance()
    {
        return new ExerciseFragment();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.bmi_fragment_exercise, container, false);
    }

    @Override
    public void onViewCreated(
            @NonNull
            View view,
            @Nullable
            Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        counterText = view.findViewById(R.id.bmi_action_counter);
        infoText = view.findViewById(R.id.bmi_workout_timer_info);
        progressBar = view.findViewById(R.id.bmi_workout_progress_bar);
        actionView = view.findViewById(R.id.bmi_action_view);
        listButton = view.findViewById(R.id.bmi_action_list);
        prevButton = view.findViewById(R.id.bmi_action_prev);
        nextButton = view.findViewById(R.id.bmi_action_next);
        musicToggle = view.findViewById(R.id.bmi_music_toggle);
        modeToggle = view.findViewById(R.id.bmi_mode_toggle);
        container = view.findViewById(R.id.bmi_container);

        quitButton = view.findViewById(R.id.bmi_quit);

        container.setVisibility(View.GONE);
        view.findViewById(R.id.bmi_action_name).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        StatusBarTool.changeStatusBarColor(getActivity(), R.color.bmi_session_status_bar_color);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        // loadCurrentDay must run first: the counter, title, progress, action view and timer set
        // up below all read currentDay, currentAction or repeatOrDuration.
        super.onActivityCreated(savedInstanceState);
        loadCurrentDay();

        updateCounterText();

        updateTitle(0);
        updateProgress(0);

        setupActionView();

        setupListButton();

        setupNextButton();

        setupPreviousButton();

        setActionProgress(0);

        setupMusicToggle();
        setupModeToggle();

        // The interstitial step is skipped entirely once ads are removed; the timer still starts
        // either way.
        if (!AdPolicy.isAdRemoved()) {
            showInterstitialAd();
        }

        startTimer();

        setupQuitButton();
    }

    private void setupPreviousButton()
    {
        // The previous button is hidden on the first action, matching goToPreviousAction, which
        // does nothing at index 0.
        if (actionIndex == 0) {
            prevButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
        }

        prevButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goToPreviousAction();
            }
        });
    }

    private void setupActionView()
    {
        actionView.setActionData(currentAction);
    }

    private void updateCounterText()
    {
        // Shows a one-based position, e.g. index 2 of a 12-action day reads "3/12".
        String count = (getActionIndex() + 1) + "/" + currentDay.getActions().length;
        counterText.setText(count);
    }

    private void goToNextAction()
    {
        int actionCount = currentDay.getActions().length;

        // Past the last action nothing happens; otherwise the new index is saved before the break
        // fragment is shown, so a later loadCurrentDay reads the new position back from the store.
        if (actionIndex + 1 < actionCount) {
            actionIndex++;
            WorkoutProgressStore.getInstance().setDayId(dayNumber, actionIndex);
            refreshActivityFragment();
        }
    }

    private void setupModeToggle()
    {
        SpeechBgmPlayer bgmPlayer = SpeechBgmPlayer.getInstance();
        boolean levelThree = bgmPlayer.isLevelThree();
        modeToggle.setActivated(levelThree);
        modeToggle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An activated toggle selects speak level 3 and an inactive one selects level 2;
                // the starting state comes from isLevelThree.
                boolean activated = !modeToggle.isActivated();
                modeToggle.setActivated(activated);
                int level = activated ? 3 : 2;
                bgmPlayer.setSpeakLevel(level);
            }
        });
    }

    private void setupListButton()
    {
        listButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unlike openActionList, the list button has no null check on getActivity().
                ExerciseActivity.showPauseFragment(getActivity().getSupportFragmentManager());
            }
        });
    }

    private void showQuitDialog(Activity activity)
    {
        // The timer is paused by stopTimer once the dialog is shown. Cancelling or dismissing it
        // calls pauseTimer, which resumes the timer, and OK finishes the whole activity.
        QuitDialog quitDialog = new QuitDialog(activity);

        quitDialog.setOnCancelClickListener(new QuitDialog.OnCancelClickListener()
        {
            @Override
            public void onClick()
            {
                pauseTimer();
            }
        });

        quitDialog.setOnOKClickListener(new QuitDialog.OnOkClickListener()
        {
            @Override
            public void onClick()
            {
                activity.finish();
            }
        });

        new DialogHelper.Builder(activity).setListener(new EmptyPopupListener()
        {
            @Override
            public void onDismiss(BasePopupView popupView)
            {
                super.onDismiss(popupView);
                pauseTimer();
            }
        }).asCustom(quitDialog).show();

        stopTimer();
    }

    private void openActionList()
    {

        FragmentActivity activity = getActivity();

        if (activity != null) {
            // Despite its name, this method shows ExerciseActivity's finish fragment; it is
            // reached only from the two end-of-day branches of onActionFinished.
            ExerciseActivity.showFinishFragment(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void onStateChanged(int oldState, int newState)
    {
        // State 3 resumes the exercise and every other state pauses it; resumeExercise also checks
        // that the activity's current page is 3.
        if (newState == 3) {
            resumeExercise();
        } else {
            pauseExercise();
        }
    }

    private void pauseExercise()
    {
        stopTimer();
        SpeechBgmPlayer.getInstance().pauseBgm();

        // Clearing all callbacks also drops a completion still pending from
        // ExerciseTimer.onFinish, which is why resumeExercise re-checks timer.isFinished().
        handler.removeCallbacksAndMessages(null);
    }

    private void goToPreviousAction()
    {
        int actionCount = currentDay.getActions().length;

        if (actionIndex != 0) {
            actionIndex--;
            WorkoutProgressStore.getInstance().setDayId(dayNumber, actionIndex);
            refreshActivityFragment();
        }
    }

    private void logActionDuration()
    {
        // Records the planned length of the action, not the time actually spent, e.g. 30000 ms for
        // a 30-second action.
        long duration = getActionDurationMillis();
        WorkoutProgressStore.getInstance().recordDayProgress(duration);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        pauseExercise();
    }

    private void resumeExercise()
    {

        // If the timer ran out while the exercise was paused, its posted completion was removed by
        // pauseExercise. In that case the action is completed here, provided timerFinished shows
        // it has not already been completed.
        if (ExerciseActivity.getCurrentPage() == 3) {
            pauseTimer();
            SpeechBgmPlayer.getInstance().resumeBgm();

            if (timer != null && timer.isFinished() && !timerFinished) {
                timerFinished = true;
                completeAction();
            }
        }
    }

    @Override
    public boolean onBackKey(int page)
    {
        // Only page 3 is handled; returning true consumes the back key, and any other page returns
        // false so the caller handles it.
        if (page == 3) {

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

    @Override
    public void onResume()
    {
        super.onResume();

        resumeExercise();
    }

    private int getActionIndex()
    {
        return actionIndex;
    }

    private void pauseTimer()
    {
        if (timer != null) {
            // Despite the method name, this resumes the timer and keeps the screen on; stopTimer
            // is the call that pauses it.
            timer.resume();
        }

        setScreenKeepOn(true);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    private void showInterstitialAd()
    {
        // The interstitial and the following ad load happen only when AdFrequency.tryShow(1)
        // is true.
        if (AdFrequency.tryShow(1)) {
            InterstitialAds.show(getActivity());
            AdLoader2.withStrategy(ComposedAdStrategy.ADMOB_THEN_FB).load(
                    9,
                    true);
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // References are nulled after stopping, so the null checks in setScreenKeepOn and
        // setActionProgress skip any later calls.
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

    private void setupMusicToggle()
    {
        SpeechBgmPlayer bgmPlayer = SpeechBgmPlayer.getInstance();
        // The music toggle is offered only when workout_bgm.mp3 exists in the app's files
        // directory; a null context, e.g. when detached, hides it.
        if (hasBgmFile(getActivity())) {
            musicToggle.setVisibility(View.VISIBLE);
            musicToggle.setActivated(bgmPlayer.isBgmEnabled());
            musicToggle.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    boolean activated = !musicToggle.isActivated();
                    musicToggle.setActivated(activated);
                    bgmPlayer.setBgmEnabled(activated);
                    if (activated) {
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

    private void updateProgress(int count)
    {

        if (getActivity() == null) {
            return;
        }

        // In counting mode the elapsed seconds become repetitions first, e.g. 7 seconds gives 4 of
        // a 10-rep target, which is 40 on a bar with a maximum of 100.
        int adjustCount = getAdjustedCount(count);

        int progress = (int) (1.0f * adjustCount / repeatOrDuration * progressBar.getMax());
        progressBar.setProgress(progress);
    }

    private void stopTimer()
    {
        if (timer != null) {
            // Pauses the timer and lets the screen turn off; with no timer yet, the screen flag is
            // left unchanged.
            timer.pause();
            setScreenKeepOn(false);
        }
    }

    private void startTimer()
    {
        boolean measureByCounting = currentAction.isMeasureByCounting();

        // In counting mode each repetition takes two seconds, so 10 reps become a total of 20 with
        // a 2000 ms tick, while a 30-second action uses 30 with a 1000 ms tick.
        int duration = measureByCounting ? repeatOrDuration * 2 : repeatOrDuration;

        long tickSecond = measureByCounting ? 2 : 1;

        int totalSecond = duration;
        timer = new ExerciseTimer(totalSecond, tickSecond * 1000);
        timer.start();

        actionView.startCycling();
    }

    private void setupNextButton()
    {

        int actionCount = currentDay.getActions().length;

        if (actionIndex + 1 >= actionCount) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goToNextAction();
            }
        });
    }

    private void setActionProgress(int progress)
    {
        if (actionView != null) {
            actionView.selectPose(progress);
        }
    }

    private void loadCurrentDay()
    {
        dayNumber = ExerciseActivity.getDayId();
        currentDay = DayCatalog.getDay(dayNumber);
        // The stored value is the saved action position for this day, and it is used directly as
        // an array index, so it must lie within the day's actions.
        actionIndex = WorkoutProgressStore.getInstance().getDayId(dayNumber);

        currentAction = currentDay.getActions()[actionIndex];

        repeatOrDuration = Day.getRepeatOrDuration(currentDay, actionIndex);

        measureByCounting = currentAction.isMeasureByCounting();
    }

    private void setScreenKeepOn(boolean on)
    {
        if (actionView != null) {
            actionView.setKeepScreenOn(on);
        }
    }

    private void onTick(int elapsedSeconds)
    {
        // The value the timer passes in is treated as elapsed seconds by all three updates.
        updateTitle(elapsedSeconds);
        updateProgress(elapsedSeconds);
        recordActionProgress(elapsedSeconds);
    }

    private void completeAction()
    {
        // Progress and navigation are handled first, then the planned duration is logged, then the
        // speech player's last value is reset for the next action.
        onActionFinished();
        logActionDuration();

        SpeechBgmPlayer.getInstance().resetLastValue();
    }

    private long getActionDurationMillis()
    {
        boolean counting = currentAction.isMeasureByCounting();
        // It repeats startTimer's arithmetic: 10 counted reps give 2 × 20 × 1000 = 40000 ms.
        int repeateDuration = counting ? repeatOrDuration * 2 : repeatOrDuration;
        long tickSecond = counting ? 2 : 1;
        return tickSecond * repeateDuration * 1000;
    }

    private boolean isCurrentDayStarted()
    {
        // Progress in the store moves only when the stored current day index equals this day's
        // zero-based index, so replaying a different day does not advance it.
        return WorkoutProgressStore.getInstance().getCurrentDayIndex() == getDayIndex();
    }

    private void updateTitle(int startSecond)
    {
        if (getActivity() == null) {
            return;
        }

        String actionName = getResources().getString(currentAction.getTitleResId());
        // Counts are capped at the target, e.g. in counting mode, 21 seconds gives (21 + 1) / 2 =
        // 11, which is shown as 10 for a 10-rep target, as in "10/10  Name".
        int adjustCount = Math.min(getAdjustedCount(startSecond), repeatOrDuration);

        String info = adjustCount + "/" + repeatOrDuration + "  " + actionName;

        infoText.setText(info);
    }

    private void refreshActivityFragment()
    {

        FragmentActivity activity = getActivity();
        if (activity != null) {
            ExerciseActivity.showBreakFragment(activity.getSupportFragmentManager(), false);
        }
    }

    private void setupQuitButton()
    {
        quitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackKey(3);
            }
        });
    }

    private void onActionFinished()
    {
        int dayActionCount = currentDay.getActions().length;
        WorkoutProgressStore workoutProgressStore = WorkoutProgressStore.getInstance();
        int dayIndex = getDayIndex();
        int dayActionIndex = getActionIndex();

        new StringBuilder().append("dayIndex : ").append(dayIndex);
        new StringBuilder().append("dayActionIndex : ").append(dayActionIndex);

        // At the end of the last day, the store's day is reset; at the end of any other day, the
        // day is advanced. In both cases the day's saved position returns to 0 and the finish
        // fragment opens. Otherwise the next action index is saved and the break fragment is
        // shown.
        if (workoutProgressStore.isLastDay(dayIndex, dayActionIndex, dayActionCount)) {

            if (isCurrentDayStarted()) {
                workoutProgressStore.resetDay();
            }

            workoutProgressStore.setDayId(currentDay.getId(), 0);
            openActionList();

            SpeechBgmPlayer.getInstance().releaseBgm();
        }
        // Not last day. check if last action inside day
        else if (workoutProgressStore.isLastAction(dayActionIndex, dayActionCount)) {

            if (isCurrentDayStarted()) {
                workoutProgressStore.advanceDay();
            }

            workoutProgressStore.setDayId(currentDay.getId(), 0);
            openActionList();

            SpeechBgmPlayer.getInstance().releaseBgm();
        } else {

            if (isCurrentDayStarted()) {
                workoutProgressStore.nextAction();
            }

            workoutProgressStore.setDayId(currentDay.getId(), actionIndex + 1);

            refreshActivityFragment();
        }

        // Posted on every branch, after the store and the displayed fragment have been updated.
        EventBus.getDefault().post(new ActionCompletedEvent());
    }

    private boolean hasBgmFile(Context context)
    {
        if (context == null) {
            return false;
        }

        File filesDir = context.getApplicationContext().getFilesDir();
        File bgmFile = new File(filesDir, "workout_bgm.mp3");
        return bgmFile.exists();
    }

    private int getAdjustedCount(int seconds)
    {
        if (measureByCounting) {
            // Converts seconds to repetitions with rounding up, since each repetition spans two
            // seconds, e.g. 5 seconds gives (5 + 1) / 2 = 3.
            seconds = (seconds + 1) / 2;
        }
        return seconds;
    }

    private void recordActionProgress(int secondTime)
    {
        int count = getAdjustedCount(secondTime);

        SpeechBgmPlayer speechBgmPlayer = SpeechBgmPlayer.getInstance();
        // Passes both the raw elapsed value and the derived count, together with the current
        // action's entry from the day's times array.
        speechBgmPlayer.playTickOrSpeak(secondTime,
                count,
                measureByCounting,
                currentDay.getTimes()[getActionIndex()]);
    }

    private int getDayIndex()
    {
        // dayNumber is treated as one-based relative to the store's day index, e.g. day 1 maps to
        // index 0.
        return dayNumber - 1;
    }

    private class ExerciseTimer
            extends CountTimer
    {
        public ExerciseTimer(int millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
            timerFinished = false;
        }

        @Override
        public void onTick(int currentMilliseconds, int millisecondsUntilStart)
        {
            ExerciseFragment.this.onTick(currentMilliseconds);
        }

        @Override
        public void onFinish()
        {
            // Completion runs one second after the timer ends, on the main handler; pauseExercise
            // can cancel it before it runs.
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    completeAction();

                    timerFinished = true;
                }
            }, 1000);
        }
    }
}
