package com.dorrovia.yuandu;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Base Application: keeps the application context for static use, knows its process and its
 * install time, and posts work to the main thread.
 */
public class YdAppApplication extends Application {
    private static Context context;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** When the remote config was last requested, in ms (0 = not yet). */
    public static long requestConfigTime;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * The name of the process this runs in (API 28+ from Application, else null).
     */
    public String getRunningProcessName(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    public boolean isMainProcess() {
        return getPackageName().equals(getRunningProcessName(this));
    }

    /**
     * First install time of the app, or 0 when it is unknown.
     */
    public static long getInstallTime() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void postDelayedOnMain(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
