package com.obbetix.bmi.exercise.home;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.biz.adlibs.FloatRounder;
import com.biz.adlibs.LanguageManager;
import com.biz.adlibs.Prefetcher;
import com.biz.adlibs.PrimaryInitializer;
import com.biz.adlibs.ReminderAlarmScheduler;
import com.biz.adlibs.SdkVersions;
import com.biz.adlibs.SecondaryInitializer;
import com.biz.adlibs.StepCounterManager;
import com.biz.adlibs.WorkoutDbHelper;
import com.dorrovia.yuandu.YdAppApplication;
import com.obbetix.bmi.exercise.home.reminder.notification.NotificationHelper;

import java.util.List;

import org.litepal.LitePal;

public class WorkoutApplication extends YdAppApplication {
    private static WorkoutApplication instance;
    private static Context appContext2;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return appContext2;
    }

    public static WorkoutApplication getInstance() {
        return instance;
    }

    private void initSdkSettings() {
        if (SdkVersions.isKitKatOrLater()) {
            StepCounterManager.getInstance().init(getApplicationContext());

            boolean manualEnabled = StepCounterManager.getInstance().isNotificationEnable();
            boolean isManualSet = StepCounterManager.getInstance().isFirstNotificationEnable();
            // Applies only when the default has not been applied before, and only on API 25 or API
            // 27 and later, which leaves out 26. Both the notification and its "first" marker are
            // then switched on, so this happens once.
            if (!isManualSet && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)) {
                StepCounterManager.getInstance().setFirstNotificationEnable(true);
                StepCounterManager.getInstance().setNotificationEnable(true);
            }

            // manualEnabled was read before the default above, so a default switched on during
            // this start does not notify until the next start.
            if (manualEnabled) {
                StepCounterManager.getInstance().notifyIfEnabled();
            }
        }

        new PrimaryInitializer().init(this);
        // The language is restored between the two initializers, and that order is kept.
        LanguageManager.getInstance().restoreLanguage(this);
        new SecondaryInitializer().init(this);
    }

    @Override
    public String getRunningProcessName(Context context) {
        // The service or the process list may be null. Null is then returned, and isMainProcess
        // treats that as not the main process.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process != null && process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    @Override
    public boolean isMainProcess() {
        // Only the process named exactly as the package counts as main. Other processes skip all
        // initialization in onCreate.
        return "com.obbetix.bmi.exercise.home".equals(this.getRunningProcessName(this));
    }

    public void onCreate() {
        super.onCreate();
        // Both statics are set before any initializer runs, so getContext and getInstance work
        // during initialization.
        instance = (WorkoutApplication) getApplicationContext();
        appContext2 = getApplicationContext();
        boolean isMainProcess = this.isMainProcess();

        if (isMainProcess) {
            FloatRounder.init();
            FloatRounder.start();
            WorkoutDbHelper.init(this);
            initSdkSettings();
            NotificationHelper notify = NotificationHelper.getInstance();
            notify.registerAlarmReceiver(getContext());
            // Cancelling all alarms before restoring them keeps a restart from scheduling any
            // alarm twice.
            ReminderAlarmScheduler.getInstance().cancelAll();
            ReminderAlarmScheduler.getInstance().restoreAlarms();

            Prefetcher.prefetch();
            LitePal.initialize(this);
        }

    }

}
