package com.biz.adlibs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dorrovia.yuandu.YdAppApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small app helpers: rounding, dp to px, the screen width, links, and the app's first start time
 * and start count (kept in "global_sp").
 */
public class FloatRounder {
    private static final String KEY_FIRST_START_TIME = "first_start_time";
    private static final String KEY_START_TIMES = "app_start_times";
    /** The first start time under the name the history screens read. */
    private static final String KEY_FIRST_INSTALL_MILLIS = "first_install_millis";

    private static SharedPreferences prefs() {
        return YdAppApplication.getContext().getSharedPreferences("global_sp", Context.MODE_PRIVATE);
    }

    /**
     * Stores the first start time once.
     */
    public static void init() {
        if (!prefs().contains(KEY_FIRST_START_TIME)) {
            prefs().edit().putLong(KEY_FIRST_START_TIME, System.currentTimeMillis()).apply();
        }
        if (!prefs().contains(KEY_FIRST_INSTALL_MILLIS)) {
            prefs().edit().putLong(KEY_FIRST_INSTALL_MILLIS, getStartTime()).apply();
        }
    }

    /**
     * Counts this start of the app.
     */
    public static void start() {
        prefs().edit().putInt(KEY_START_TIMES, getAppOpenTimes() + 1).apply();
    }

    public static int getAppOpenTimes() {
        return prefs().getInt(KEY_START_TIMES, 0);
    }

    /**
     * The first start time in ms, or now when init has not stored one.
     */
    public static long getStartTime() {
        return prefs().getLong(KEY_FIRST_START_TIME, System.currentTimeMillis());
    }

    /**
     * value rounded half up to the given number of decimal places.
     */
    public static float round(float value, int places) {
        return new BigDecimal(Float.toString(value)).setScale(places, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Sets nothing: round takes its decimal places from each call.
     */
    public static void setDecimals(int places) {
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dpToPx(YdAppApplication.getContext(), dp);
    }

    public static int getScreenWidth() {
        return DensityUtils.getScreenWidth(YdAppApplication.getContext());
    }

    /**
     * Opens the store link, or the web link when no store app takes it.
     */
    public static void openLink(Context context, String marketUrl, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
