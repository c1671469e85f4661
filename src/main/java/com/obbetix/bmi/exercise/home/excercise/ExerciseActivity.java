/*
 * Runs one workout session as fragments in R.id.fragment_container. The session's state lives in
 * static fields, so its fragments read it through the static getters and change pages through the
 * static show methods. The break, exercise and finish pages replace the container's content, while
 * the pause page is added on top and later removed. Every page change goes through
 * notifyPageChanged, which stores the page code and tells each ExerciseStateListener fragment the
 * old and new codes. Start and pause times are kept in the global preferences, and
 * showFinishFragment turns them into the session's exercise time.
 */
package com.obbetix.bmi.exercise.home.excercise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.ExerciseHistoryRepo;
import com.biz.adlibs.ExerciseProgressChangeEvent;
import com.biz.adlibs.ExerciseStateListener;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.SpeechBgmPlayer;
import com.biz.adlibs.VideoPopupManager;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.obbetix.bmi.exercise.home.events.ExerciseStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs one day's actions: break page, exercise page, pause page over it, finish page.
 */
public class ExerciseActivity extends BaseActivity {

    // Page codes: 1 = break, 3 = exercise, 4 = pause, 5 = finished
    private static int currentPage;

    /**
     * Static so that fragments can read the running day without a reference to the activity. It is
     * set in onCreate from the "day_id" extra.
     */
    private static int dayId;

    /** Pause time of this session, subtracted from the workout time at the finish. */
    private static long pausedMillis;

    public static Intent createIntent(Context context, int dayId, int entry) {
        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("day_id", dayId);
        intent.putExtra("entry", entry);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static int getDayId() {
        return dayId;
    }

    public static int getCurrentPage() {
        return currentPage;
    }

    public static void showBreakFragment(FragmentManager fragmentManager, boolean preparePage) {
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, BreakFragment.newInstance(preparePage))
                .commitAllowingStateLoss();
        notifyPageChanged(fragmentManager, 1);
    }

    public static void showExerciseFragment(FragmentManager fragmentManager) {
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ExerciseFragment.newInstance())
                .commitAllowingStateLoss();
        notifyPageChanged(fragmentManager, 3);
    }

    /**
     * Adds the pause page over the exercise page, which stops its countdown.
     */
    public static void showPauseFragment(FragmentManager fragmentManager) {
        // Stores when the pause began. removeFragment later subtracts this from the time stored
        // under "exercise_finish_pause_time".
        PreferencesHelper.getGlobalPreferences().edit().putLong("exercise_start_pause_time", System.currentTimeMillis()).apply();
        fragmentManager.beginTransaction()
                .add(R.id.fragment_container, PauseFragment.newInstance())
                .commitAllowingStateLoss();
        notifyPageChanged(fragmentManager, 4);
    }

    /**
     * Removes the pause page; the exercise page goes on.
     */
    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (currentPage == 4) {
            SharedPreferences prefs = PreferencesHelper.getGlobalPreferences();
            // Counted only when leaving the pause page. A pause from 1000 to 4000 ms adds 3000. If
            // the finish time is older than the start, max clamps the amount to 0, so no negative
            // time is added.
            pausedMillis += Math.max(0, prefs.getLong("exercise_finish_pause_time", 0) - prefs.getLong("exercise_start_pause_time", 0));
        }
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        notifyPageChanged(fragmentManager, 3);
    }

    /**
     * Adds the session's time to total_exercise_time, records the day in the history when the
     * session was started for the stored current day (PlanExerciseDayActivity), and shows the
     * finish page.
     */
    public static void showFinishFragment(FragmentManager fragmentManager) {
        SharedPreferences prefs = PreferencesHelper.getGlobalPreferences();
        // Wall-clock time since the session start, minus the pauses. A session ended 600000 ms
        // after its start with 60000 ms of pauses adds 540000 ms to total_exercise_time.
        long time = System.currentTimeMillis() - prefs.getLong("exercise_start_time", 0) - pausedMillis;
        prefs.edit().putLong("total_exercise_time", prefs.getLong("total_exercise_time", 0) + time).apply();
        // An unset current_exercise_day_id reads as 0, so the history is written only when the
        // stored day matches the one this session ran.
        if (prefs.getInt("current_exercise_day_id", 0) == dayId) {
            ExerciseHistoryRepo.INSTANCE.recordDayExercise();
        }
        EventBus.getDefault().post(new ExerciseStateChangeEvent(false));
        EventBus.getDefault().post(new ExerciseProgressChangeEvent());

        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, FinishFragment.newInstance())
                .commitAllowingStateLoss();
        notifyPageChanged(fragmentManager, 5);
    }

    private static void notifyPageChanged(FragmentManager fragmentManager, int page) {
        // currentPage is updated before the listeners run, so a listener calling getCurrentPage
        // already sees the new page.
        int oldPage = currentPage;
        currentPage = page;
        // Commits are asynchronous, so the fragments listed here are generally those present
        // before the transaction just committed is executed.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof ExerciseStateListener) {
                ((ExerciseStateListener) fragment).onStateChanged(oldPage, page);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        // Falls back to day 1 if the extra is missing.
        dayId = getIntent().getIntExtra("day_id", 1);
        // pausedMillis is static and outlives an earlier session, so it must be zeroed together
        // with the new start time.
        pausedMillis = 0;
        PreferencesHelper.getGlobalPreferences().edit().putLong("exercise_start_time", System.currentTimeMillis()).apply();
        // The first break of a session is opened with preparePage true, which picks the wait-ready
        // text.
        showBreakFragment(getSupportFragmentManager(), true);
    }

    @Override
    public void onBackPressed() {
        // Each page decides what back does (quit dialog, end of pause, leaving the finish page).
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Stops at the first fragment that handles the key. super is never called, so if no
            // page handles back, the activity stays open.
            if (fragment instanceof BackKeyHandler && ((BackKeyHandler) fragment).onBackKey(currentPage)) {
                return;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPopupManager.getInstance().pausePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the speech and music player's resources when the session's activity is destroyed.
        SpeechBgmPlayer.getInstance().releaseAll();
    }
}
