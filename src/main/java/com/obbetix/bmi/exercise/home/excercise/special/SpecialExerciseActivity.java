/*
 * Runs one day's workout in a single fragment container, switching between break, exercise, pause
 * and finish screens through static helpers that fragments can call with their own
 * FragmentManager. Each switch commits a transaction with state loss allowed, then
 * notifyPhaseChanged stores the new phase code in a static field and passes the old and new codes
 * to every attached ExerciseStateListener fragment. Session timing lives in global preferences:
 * onCreate stamps the start time and clears the pause window, showPause stamps the pause start,
 * and showFinish adds the elapsed time minus the pause window to a running total.
 */
package com.obbetix.bmi.exercise.home.excercise.special;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.biz.adlibs.EventTracker;
import com.biz.adlibs.VideoPopupManager;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.ExerciseHistoryRepo;
import com.biz.adlibs.SpeechBgmPlayer;
import com.biz.adlibs.NotificationPermissionHelper;
import com.biz.adlibs.DateUtil;
import com.biz.adlibs.CommonDialog;
import com.biz.adlibs.ExerciseStateListener;
import com.biz.adlibs.PermissionPreferences;
import com.biz.adlibs.BackKeyHandler;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.SpecialActivity;
import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.obbetix.bmi.exercise.home.events.ExerciseStateChangeEvent;
import com.obbetix.bmi.exercise.home.excercise.FinishFragment;
import com.obbetix.bmi.exercise.home.BackgroundMusicDownloader;

import java.io.File;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class SpecialExerciseActivity extends BaseActivity {

    public static boolean isActive = true;

    // Phase codes: 1 = break, 3 = exercise, 4 = pause, 5 = finished
    private static int phase;

    /**
     * Read from the "day_id" extra in onCreate, defaulting to 1 when it is absent, and kept static
     * so fragments can read it through getDayId.
     */
    private static int dayId;

    /**
     * Set in onCreate and read by the finish path and the permission dialog, so those paths need a
     * live instance to have been created first.
     */
    public static Activity activity;

    public static void showExercise(FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SpecialExerciseFragment exerciseFragment = (SpecialExerciseFragment) createFragment(3);
        fragmentTransaction.replace(R.id.fragment_container, exerciseFragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Commits are asynchronous, so the listener loop runs over the fragments attached right
        // now, which may still include the outgoing one and not yet the new one.
        notifyPhaseChanged(fragmentManager, 3);
    }

    public static int getDayId() {
        return dayId;
    }

    /**
     * An existing file is reused, so the download is started only while no file by that name is
     * present.
     */
    private void downloadBgm() {
        File file = new File(getApplication().getFilesDir(), "workout_bgm.mp3");
        if (!file.exists()) {
            new BackgroundMusicDownloader().download(BackgroundMusicDownloader.getUrl(this), file);
        }
    }

    public static void showBreak(FragmentManager fragmentManager, boolean preparePage) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SpecialBreakFragment specialBreakFragment = (SpecialBreakFragment) createFragment(1);
        Bundle bundle = new Bundle();
        // Passed as the "prepare_page" argument; onCreate passes true for the first break screen.
        bundle.putBoolean("prepare_page", preparePage);
        specialBreakFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fragment_container, specialBreakFragment);
        fragmentTransaction.commitAllowingStateLoss();
        notifyPhaseChanged(fragmentManager, 1);
    }

    public static void showFinish(FragmentManager fragmentManager) {
        SharedPreferences preference = PreferencesHelper.getGlobalPreferences();

        ExerciseHistoryRepo.INSTANCE.recordDayExercise();

        if (SpecialActivity.isSpecialFlagSet()) {
            String dateStr = preference.getString("training_exercise_date", DateUtil.getToday());
            EventTracker.INSTANCE.trackTrainingDate(dateStr);
        }


        long currentTime = System.currentTimeMillis();
        long startPauseTime = preference.getLong("exercise_start_pause_time", 0);
        long finishPauseTime = preference.getLong("exercise_finish_pause_time", 0);
        // Elapsed time minus one pause window; for example, start 1000, now 61000, pause 20000 to
        // 30000 gives 60000 - 10000 = 50000 ms. With no pause, both stamps are 0 and nothing is
        // subtracted.
        long duration = (currentTime - preference.getLong("exercise_start_time", 0)) - (finishPauseTime - startPauseTime);
        long exerciseShowtimeLong = preference.getLong("total_exercise_time", 0);
        preference.edit().putLong("total_exercise_time", exerciseShowtimeLong + duration).apply();


        // The event carries the flag's value from before it is cleared just below.
        EventBus.getDefault().post(new ExerciseStateChangeEvent(SpecialActivity.specialOpened));
        if (SpecialActivity.specialOpened) {
            SpecialActivity.specialOpened = false;
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.fragment_container, createFragment(5));
        beginTransaction.commitAllowingStateLoss();
        notifyPhaseChanged(fragmentManager, 5);
    }

    public static int getPhase() {
        return phase;
    }

    private static void notifyPhaseChanged(FragmentManager fragmentManager, int newPhase) {
        int oldPhase = phase;
        phase = newPhase;
        // Listeners get the old and new codes in that order, after the static phase is already
        // updated.
        Iterator it = fragmentManager.getFragments().iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            if (fragment instanceof ExerciseStateListener) {
                ((ExerciseStateListener) fragment).onStateChanged(oldPhase, phase);
            }
        }
    }

    private void loadDayId() {
        dayId = getIntent().getIntExtra("day_id", 1);
    }

    /**
     * Only codes 1, 3 and 5 map to fragments; any other code, including pause code 4, returns
     * null, because showPause builds its fragment directly.
     */
    private static Fragment createFragment(int phaseCode) {
        if (phaseCode == 1) {
            return SpecialBreakFragment.newInstance();
        }
        if (phaseCode == 3) {
            return SpecialExerciseFragment.newInstance();
        }
        if (phaseCode == 5) {
            // Requesting permission here is a side effect of building the finish screen, and it
            // uses the static activity reference.
            NotificationPermissionHelper.requestPermission(activity);
            return FinishFragment.newInstance();
        }
        return null;
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Whatever fragment is removed, the phase goes back to exercise (3).
        notifyPhaseChanged(fragmentManager, 3);
    }

    /**
     * Every BackKeyHandler is called, with no early exit. The result is true if any of them
     * handled the press.
     */
    private boolean handleBack(FragmentManager fragmentManager) {
        boolean handled = false;
        for (Fragment fragment : fragmentManager.getFragments()) {
            if ((fragment instanceof BackKeyHandler) && ((BackKeyHandler) fragment).onBackKey(phase)) {
                handled = true;
            }
        }
        return handled;
    }

    /**
     * dayId goes into the "day_id" extra and entry into the "entry" extra.
     */
    public static Intent createIntent(Context context, int dayId, int entry) {
        Intent intent = new Intent(context, SpecialExerciseActivity.class);
        intent.putExtra("entry", entry);
        intent.putExtra("day_id", dayId);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void showPause(SpecialExerciseFragment exerciseFragment, FragmentManager fragmentManager) {
        PreferencesHelper.getGlobalPreferences().edit().putLong("exercise_start_pause_time", System.currentTimeMillis()).apply();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // Added on top, not replaced, so the exercise fragment stays underneath, and the
        // back-stack entry lets a pop remove the pause screen.
        beginTransaction.add(R.id.fragment_container, SpecialPauseFragment.newInstance(exerciseFragment));
        beginTransaction.addToBackStack(null);
        beginTransaction.commitAllowingStateLoss();
        notifyPhaseChanged(fragmentManager, 4);
    }

    @Override
    public void onBackPressed() {
        // The result is ignored and super is not called, so the back key never closes the activity
        // by itself; only BackKeyHandler fragments react.
        handleBack(getSupportFragmentManager());
    }



    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sp_exercise_activity);

        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.layout_exercise_status_bar));
        }

        isActive = true;
        loadDayId();

        activity = this;


        // The start time is reset on every onCreate, including recreation, and so is the pause window.
        PreferencesHelper.getGlobalPreferences().edit().putLong("exercise_start_time", System.currentTimeMillis())
                .putLong("exercise_start_pause_time", 0).putLong("exercise_finish_pause_time", 0).apply();
        showBreak(getSupportFragmentManager(), true);
        downloadBgm();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this instance, so a newer
        // instance created before this one is destroyed keeps its reference.
        if (activity == this) {
            activity = null;
        }
        // Releases the shared speech and music player when the session screen goes away.
        SpeechBgmPlayer.getInstance().releaseAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPopupManager.getInstance().handleResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // For each returned permission, a grant (0 is PERMISSION_GRANTED) sets the preference
        // flag. The first denial also only sets the flag, and each later denial with the flag set
        // shows a dialog pointing to the notification settings.
        if (requestCode == 112) {
            int i = 0;
            while (i < permission.length) {
                if (grantResults[i] == 0) {
                    PermissionPreferences.getPreferences().edit().putBoolean("SHOW_REQUEST_NOTIFICATION_PERMISSION_DIALOG", true).apply();
                } else if (PermissionPreferences.getPreferences()
                        .getBoolean("SHOW_REQUEST_NOTIFICATION_PERMISSION_DIALOG", false)) {
                    CommonDialog commonDialog = new CommonDialog(this);
                    // Title, button texts and the settings call all go through the static
                    // activity, and the negative button does nothing.
                    commonDialog.inflateView().setTitle(activity.getString(R.string.notification_set)).setPositiveButton(activity.getString(R.string.get), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NotificationPermissionHelper.openNotificationSettings(activity);
                        }
                    }).setNegativeButton(activity.getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
                } else {
                    PermissionPreferences.getPreferences().edit().putBoolean("SHOW_REQUEST_NOTIFICATION_PERMISSION_DIALOG", true).apply();
                }
                i++;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
