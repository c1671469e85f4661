/*
 * Runs the countdown screen shown before or between the exercises of a special workout.
 * onActivityCreated loads the Day and action index, reads the "prepare_page" argument, and sets
 * the label and a 10 s total. It then calls setupViews, which wires the buttons, shows the current
 * action and starts the timer. BreakTimer ticks every 20 ms and updates the seconds text, the
 * progress ring and the spoken countdown. When it finishes, it opens the exercise through
 * SpecialExerciseActivity.showExercise. The timer field works as shared state: null means stopped.
 * startTimer rebuilds the timer from remainingMillis, so pausing, leaving the screen or opening
 * the quit dialog all resume from the moment the timer was stopped.
 */
package com.obbetix.bmi.exercise.home.excercise.special;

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
import androidx.fragment.app.FragmentManager;

import com.biz.adlibs.AdLoader2;
import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.AdFrequency;
import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.EmptyPopupListener;
import com.biz.adlibs.InterstitialAds;
import com.biz.adlibs.DialogHelper;
import com.biz.adlibs.SpeechBgmPlayer;
import com.biz.adlibs.WorkoutProgressStore;
import com.lxj.xpopup.core.BasePopupView;
import com.robust.adsource.ad.loader.composed.ComposedAdStrategy;
import com.white.progressview.CircleProgressView;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.dialogs.QuitDialog;

import org.greenrobot.eventbus.EventBus;

public class SpecialBreakFragment extends Fragment implements BackKeyHandler {

    /**
     * Null whenever the countdown is stopped; startTimer only creates a timer while this is null,
     * so stopTimer must clear it.
     */
    private BreakTimer timer;

    private TextView labelView;
    private View quitButton;
    private View pauseButton;
    private TextView skipView;

    private TextView actionTitleView;
    private ActionView actionView;

    private CircleProgressView progressView;
    private TextView countdownView;

    private Dialog dialog;

    private Day day;
    private int actionIndex;
    // 是否准备页面
    private boolean preparePage;
    /**
     * Denominator for the progress ring; it is set to 10000 by setupRest or setupPrepare before
     * setupViews starts the timer.
     */
    private long totalMillis;
    /**
     * Updated on every tick, so a timer cancelled mid-count can be recreated with only the time
     * that was left.
     */
    private long remainingMillis;

    private ViewGroup adContainer;

    private class BreakTimer extends CountDownTimer {
        public BreakTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The next step opens only while the fragment still holds a timer, which stopTimer
            // clears.
            if (timer != null) {
                updateTick(0);
                // The speech counter is reset before moving on, so the next countdown starts
                // counting afresh.
                SpeechBgmPlayer.getInstance().resetCount();
                openNextStep();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;

            updateTick(millisUntilFinished);
        }
    }

    private void keepScreenOn(boolean enabled) {
        if (actionView != null) {
            actionView.setKeepScreenOn(enabled);
        }

    }

    private void updateProgress(long remainingMillis) {
        // Example: totalMillis 10000 and 2500 left gives a fraction of 0.25; with a max of 100 the
        // progress is (int)(100 * 0.75) = 75, so the ring fills as time runs out.
        float fraction = remainingMillis * 1.0f / totalMillis;
        int max = progressView.getMax();
        int value = (int) (max * (1 - fraction));
        progressView.setProgress(value);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getBoolean returns false when the key is absent, so a missing argument is treated as
            // not a prepare page.
            preparePage = arguments.getBoolean("prepare_page");
        }
    }

    private void openNextStep() {
        FragmentActivity activity = getActivity();
        // If the fragment is detached, there is no activity and the step change is skipped.
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            SpecialExerciseActivity.showExercise(fm);
        }
    }

    private void setupPrepare() {
        labelView.setText(R.string.exercisePageGet_ReadyText);
        // 10s
        totalMillis = 10000L;
    }

    private void updateTick(long millisUntilFinished) {
        updateSeconds(millisUntilFinished);
        updateProgress(millisUntilFinished);
        updateActionUi(millisUntilFinished);
    }

    private void skipRest() {
        stopTimer();
        openNextStep();
    }

    private boolean isPrepare() {
        return preparePage;
    }

    private void togglePause() {
        // The activated state means running: a click flips it and then starts or stops the
        // countdown to match.
        final boolean activated = !pauseButton.isActivated();
        pauseButton.setActivated(activated);
        if (activated) {
            startTimer();
        } else {
            stopTimer();
        }

    }

    private void updateSeconds(long remainingMillis) {
        // Integer division truncates, so 2999 ms shows "2" and the last second reads "0".
        long seconds = remainingMillis / 1000;
        countdownView.setText(String.valueOf(seconds));
    }

    private void showQuitDialog(final Activity activity) {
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

        // Both the cancel click and the dismiss listener call startTimer; because startTimer only
        // builds a timer while the field is null, the second call does not create a duplicate.
        new DialogHelper.Builder(activity).setListener(new EmptyPopupListener() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                startTimer();
            }
        }).asCustom(dialog).show();
        // Stopping after show freezes the countdown while the dialog is open; remainingMillis
        // keeps the value reached, so closing the dialog resumes from it.
        stopTimer();
    }

    private void showInterstitialAd() {
        AdFrequency.tryShow(1);
        if (AdFrequency.tryShow(1)) {
            InterstitialAds.show(getActivity());
            AdLoader2.withStrategy(ComposedAdStrategy.ADMOB_THEN_FB).load(24, 10, true);
        }
    }

    public static SpecialBreakFragment newInstance() {
        return new SpecialBreakFragment();
    }

    private void startTimer() {
        // Clamps to zero, so a negative remainder starts a timer that finishes at once.
        remainingMillis = Math.max(remainingMillis, 0);
        if (timer == null) {
            // A 20 ms interval keeps the progress ring smooth.
            timer = new BreakTimer(remainingMillis, 20);
            timer.start();
            if (pauseButton != null) {
                pauseButton.setActivated(true);
            }
        }
        // The screen is kept on even when a timer was already running.
        keepScreenOn(true);
    }

    private void updateActionUi(long tick) {
        // Ticks arrive every 20 ms, so speakCountdown receives the same truncated second many
        // times and is handed the whole value each time.
        long second = tick / 1000;
        Action[] actions = day.getActions();
        int[] times = day.getTimes();
        Action currentAction = actions[actionIndex];
        int currentTime = times[actionIndex];
        int readyGetResId = R.string.exercisePageGet_ReadyText;
        // preparePage selects the wait text; otherwise the get-ready text is spoken.
        if (preparePage) {
            readyGetResId = R.string.exercisePageWait_ReadyText;
        }
        int rest = com.obbetix.base.R.string.common_next;
        // The time value for the current action is passed along unchanged as the "prepare in"
        // resource argument.
        int prepareIn = currentTime;
        int actionName = currentAction.getTitleResId();

        SpeechBgmPlayer.ResourceIds resourceIds = new SpeechBgmPlayer.ResourceIds(readyGetResId, rest, prepareIn, actionName);

        SpeechBgmPlayer.getInstance().speakCountdown(second, resourceIds);
    }

    private void setupViews() {
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuitDialog(getActivity());
            }
        });

        String skip = getResources().getString(com.obbetix.base.R.string.common_skip);
        skipView.setText(skip.toUpperCase());
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRest();
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePause();
            }
        });

        // Shown 1-based: index 2 of 8 actions gives "3/8 " in front of the name.
        final int actionId = actionIndex + 1;
        final Action[] actions = day.getActions();
        final Action action = actions[actionIndex];
        final int actionCount = actions.length;

        String actionIndexCount = actionId + "/" + actionCount + " ";
        String actionName = getResources().getString(action.getTitleResId());
        actionTitleView.setText(actionIndexCount + actionName);

        actionView.setActionData(action);
        actionView.startCycling();

        // The remainder is reset to the full 10 s before the first start.
        remainingMillis = totalMillis;
        startTimer();
    }

    private void setupRest() {
        labelView.setText(R.string.exercisePageWait_ReadyText);
        // 10s
        totalMillis = 10000L;
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        keepScreenOn(false);
    }

    private void loadExerciseData() {
        int dayId = SpecialExerciseActivity.getDayId();
        day = DayCatalog.getDay(dayId);
        // While the static isActive flag is set, the workout starts from the first action instead
        // of the stored progress.
        if (SpecialExerciseActivity.isActive) {
            actionIndex = 0;
        } else {
            WorkoutProgressStore progressStore = WorkoutProgressStore.getInstance();
            actionIndex = progressStore.getDayId(dayId);
        }

    }

    /**
     * 返回键监听
     *
     * @param type int
     * @return boolean
     */
    @Override
    public boolean onBackKey(int type) {
        // Only type 1 is handled; other types return false and are left to the host.
        if (type == 1) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            } else {
                showQuitDialog(getActivity());
            }
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: setupViews reads day and actionIndex, and the branch below needs
        // preparePage from the arguments.
        loadExerciseData();
        readArguments();
        if (isPrepare()) {
            // 准备阶段
            setupRest();
        } else {
            // 休息阶段
            setupPrepare();
        }
        // Must follow the branch, because it copies totalMillis into remainingMillis before
        // starting.
        setupViews();
        if (!AdPolicy.isAdRemoved()) {
            showInterstitialAd();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.changeStatusBarColor(getActivity(), R.color.common_window_background);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special_break, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        actionView.stopCycling();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The remainder is kept, so onResume can continue the countdown from it.
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume, setupViews has already started a timer, so no second one is
        // created.
        startTimer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        labelView = view.findViewById(R.id.rest_label);
        quitButton = view.findViewById(R.id.exercise_finish);
        pauseButton = view.findViewById(R.id.btn_action_pause);
        // Starts in the running state to match the countdown that setupViews starts.
        pauseButton.setActivated(true);

        skipView = view.findViewById(R.id.btn_rest_skip);

        actionTitleView = view.findViewById(R.id.txt_actionName);
        actionView = view.findViewById(R.id.img_actionPic);
        progressView = view.findViewById(R.id.rest_progress);
        countdownView = view.findViewById(R.id.txt_coundown);
        adContainer = view.findViewById(R.id.ad_container);
        adContainer.setVisibility(View.GONE);
    }
}
