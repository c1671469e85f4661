package com.biz.adlibs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * The server time synced by NetworkTimeTask, with the boot clock at the sync.
 */
public class AppPrefs {

    private static AppPrefs instance;

    private final Context context;
    private final SharedPreferences prefs;

    private AppPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized AppPrefs getInstance() {
        Context context = YdAppApplication.getContext();
        if (instance == null || instance.context != context) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    /** The last synced server time moved on by the boot clock, or -1 when none holds. */
    public static long getCachedServerTime() {
        AppPrefs p = getInstance();
        long server = p.prefs.getLong("server_time", -1L);
        long elapsed = SystemClock.elapsedRealtime() - p.prefs.getLong("sync_elapsed", 0L);
        if (server == -1L || elapsed < 0) {
            return -1L;
        }
        return server + elapsed;
    }

    public long getFirstServerTime() {
        return prefs.getLong("first_server_time", 0L);
    }

    public void setFirstServerTime(long time) {
        prefs.edit().putLong("first_server_time", time).apply();
    }

    public void setSyncElapsedRealtime(long elapsed) {
        prefs.edit().putLong("sync_elapsed", elapsed).apply();
    }

    public void setServerTime(long time) {
        prefs.edit().putLong("server_time", time).apply();
    }

    /** The app's first start time, which FloatRounder.init stores. */
    public long getFirstStartTime() {
        return FloatRounder.getStartTime();
    }

    public long getCurrentTime() {
        return ServerTime.now();
    }
}
