/*
 * Hosts one workout session and switches the single container between break (state 1), exercise
 * (3), pause (4) and finish (5) fragments through static helpers that fragments call with their
 * FragmentManager. Each switch records the new state in the static currentState and tells every
 * ExerciseStateListener fragment the previous and new values. Fragments read the day through
 * static fields and loadDay. Timing is kept in global preferences: onCreate writes the start time,
 * the pause helper writes a pause start, and the finish helper adds the elapsed time to a running
 * total. The back key is passed to every BackKeyHandler fragment along with the current state.
 */
package com.obbetix.bmi.exercise.home.wlibrary.excercise;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.biz.adlibs.NotificationPermissionHelper;
import com.biz.adlibs.BackKeyHandler;
import com.biz.adlibs.CommonDialog;
import com.biz.adlibs.DayExerciseItem;
import com.biz.adlibs.ExerciseHistoryRepo;
import com.biz.adlibs.PermissionPreferences;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.SpeechBgmPlayer;
import com.biz.adlibs.ExerciseStateListener;
import com.biz.adlibs.ActionFactory;
import com.biz.adlibs.VideoPopupManager;
import com.biz.adlibs.WorkoutActionDao;
import com.obbetix.base.R;
import com.obbetix.bmi.exercise.home.BackgroundMusicDownloader;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.obbetix.bmi.exercise.home.events.ExerciseStateChangeEvent;
import com.obbetix.bmi.exercise.home.excercise.FinishFragment;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyWorkoutExerciseActivity extends BaseActivity {

    /**
     * Static values shared with the fragments; they hold whatever the most recent onCreate and
     * state switch wrote.
     */
    private static int dayId;
    public static Day currentDay;
    private static int currentState;

    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this activity.
     * createFragment and the permission dialog depend on it.
     */
    public static Activity instance;

    public static void showBreakFragment(FragmentManager manager, boolean preparePage) {
        FragmentTransaction ft = manager.beginTransaction();
        // The "prepare_page" argument decides which title the break fragment shows.
        MyWorkoutBreakFragment fragment = (MyWorkoutBreakFragment) createFragment(1);
        Bundle bundle = new Bundle();
        bundle.putBoolean("prepare_page", preparePage);
        fragment.setArguments(bundle);
        ft.replace(R.id.container, fragment);
        ft.commitAllowingStateLoss();
        notifyStateChanged(manager, 1);
    }

    public static Day loadDay(int dayId) {
        Action[] actions;
        int[] times;
        List<DayExerciseItem> daoActions = WorkoutActionDao.queryActionsByWorkout(dayId);
        // Builds parallel arrays in DAO order, where times[i] belongs to actions[i]. An empty
        // result gives zero-length arrays.
        times = new int[daoActions.size()];
        actions = new Action[daoActions.size()];
        int i = 0;
        for (DayExerciseItem item : daoActions) {
            actions[i] = ActionFactory.createAction(item.getActionId());
            times[i] = item.getTime();
            i++;
        }
        currentDay = new Day(-1, actions, times, "", "", -1);
        return currentDay;
    }

    private void downloadBgmIfMissing() {
        Application app = getApplication();
        File file = new File(app.getFilesDir(), "workout_bgm.mp3");
        if (!file.exists()) {
            BackgroundMusicDownloader task = new BackgroundMusicDownloader();
            String url = BackgroundMusicDownloader.getUrl(this);
            task.download(url, file);
        }
    }

    private boolean handleBackPress(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        boolean consumed = false;
        for (Fragment fragment : fragments) {
            if (fragment instanceof BackKeyHandler) {
                BackKeyHandler bkh = (BackKeyHandler) fragment;
                // Uses the non-short-circuit operator so every handler gets the key, even after an
                // earlier one consumed it.
                consumed = bkh.onBackKey(currentState) | consumed;
            }
        }
        return consumed;
    }

    public static void showWorkoutFragment(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.container, createFragment(3));
        ft.commitAllowingStateLoss();
        notifyStateChanged(manager, 3);
    }

    public static Intent createIntent(Context context, int dayId, int entry) {
        Intent intent = new Intent(context, MyWorkoutExerciseActivity.class);
        intent.putExtra("entry", entry);
        intent.putExtra("day_id", dayId);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static void notifyStateChanged(FragmentManager manager, int newState) {
        int prevState = currentState;
        // The previous value is saved before overwriting, so listeners receive both the old and
        // new state.
        currentState = newState;
        List<Fragment> fragments = manager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ExerciseStateListener) {
                ExerciseStateListener sl = (ExerciseStateListener) fragment;
                sl.onStateChanged(prevState, currentState);
            }
        }
    }

    private void readDayId() {
        // Falls back to day 1 when the intent has no "day_id" extra.
        dayId = getIntent().getIntExtra("day_id", 1);
    }

    public static void showPauseFragment(FragmentManager manager) {
        PreferencesHelper.getGlobalPreferences().edit().putLong("exercise_start_pause_time", System.currentTimeMillis()).apply();
        FragmentTransaction ft = manager.beginTransaction();
        // Adds on top of the current fragment and puts the change on the back stack, so the
        // exercise fragment underneath stays in place.
        ft.add(R.id.container, createFragment(4));
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        notifyStateChanged(manager, 4);
    }

    /**
     * Maps a state code to a new fragment instance and returns null for any other code. Code 5
     * also requests the notification permission through the static instance.
     */
    private static Fragment createFragment(int state) {
        if (state == 1) {
            return MyWorkoutBreakFragment.newInstance();
        }
        if (state == 3) {
            return MyWorkoutExerciseFragment.newInstance();
        }
        if (state == 4) {
            return MyWorkoutPauseFragment.newInstance();
        }
        if (state == 5) {
            NotificationPermissionHelper.requestPermission(instance);
            return FinishFragment.newInstance();
        }
        return null;
    }

    public static int getCurrentState() {
        return currentState;
    }

    public static void removeFragment(FragmentManager manager, Fragment fragment) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
        // Removing a fragment always returns the state to exercise (3).
        notifyStateChanged(manager, 3);
    }

    public static int getDayId() {
        return dayId;
    }

    public static void showFinishFragment(FragmentManager manager) {
        ExerciseHistoryRepo.INSTANCE.recordCustomExercise();
        SharedPreferences preferences = PreferencesHelper.getGlobalPreferences();
        long now = System.currentTimeMillis();
        long startPauseTime = preferences.getLong("exercise_start_pause_time", 0);
        long finishPauseTime = preferences.getLong("exercise_finish_pause_time", 0);
        // Only one pause interval is stored. With a start time of 0, the current time at 600000,
        // and a pause from 100000 to 160000, addition is 60000, so 540000 ms is added to the
        // total.
        long addition = (finishPauseTime - startPauseTime);
        long startTime = preferences.getLong("exercise_start_time", 0);
        long duration = now - startTime - addition;
        long totalExerciseTime = preferences.getLong("total_exercise_time", 0);
        totalExerciseTime += duration;
        preferences.edit().putLong("total_exercise_time", totalExerciseTime).apply();

        EventBus.getDefault().post(new ExerciseStateChangeEvent(false));
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.container, createFragment(5));
        ft.commitAllowingStateLoss();
        notifyStateChanged(manager, 5);
    }

    @Override
    public void onBackPressed() {
        // The return value is ignored and super is never called, so the back key never closes the
        // activity by itself.
        handleBackPress(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wl_exercise_activity);
        // The day id and instance must be set before the break fragment is created, because it
        // reads getDayId and createFragment may use instance.
        readDayId();
        instance = this;
        // Resets the session start time and clears both pause stamps, so the first finish without
        // a pause subtracts nothing.
        PreferencesHelper.getGlobalPreferences().edit().putLong("exercise_start_time", System.currentTimeMillis())
                .putLong("exercise_start_pause_time", 0).putLong("exercise_finish_pause_time", 0).apply();
        showBreakFragment(getSupportFragmentManager(), true);

        downloadBgmIfMissing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpeechBgmPlayer.getInstance().releaseAll();
        // Clears the static only when it still refers to this activity, so a newer instance is not
        // wiped out.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPopupManager.getInstance().pausePlayer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112) {
            for (int i = 0; i < permissions.length; i++) {
                // A grant sets the flag. On a denial, the settings dialog appears only if the flag
                // is already set; otherwise the flag is set, so the first denial is silent and
                // later ones prompt the user.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    PermissionPreferences.getPreferences()
                            .edit()
                            .putBoolean("SHOW_REQUEST_NOTIFICATION_PERMISSION_DIALOG", true)
                            .apply();
                } else {
                    if (PermissionPreferences.getPreferences().getBoolean("SHOW_REQUEST_NOTIFICATION_PERMISSION_DIALOG", false)) {
                        CommonDialog commonDialog = new CommonDialog(this);
                        commonDialog.inflateView()
                                .setTitle(instance.getString(R.string.common_notification_title))
                                .setPositiveButton(instance.getString(R.string.common_go_to), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NotificationPermissionHelper.openNotificationSettings(MyWorkoutExerciseActivity.instance);
                                    }
                                }).setNegativeButton(instance.getString(R.string.common_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    } else {
                        PermissionPreferences.getPreferences()
                                .edit()
                                .putBoolean("SHOW_REQUEST_NOTIFICATION_PERMISSION_DIALOG", true)
                                .apply();
                    }
                }
            }
        }
    }
}
