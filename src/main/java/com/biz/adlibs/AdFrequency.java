package com.biz.adlibs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * Counts the chances to show an ad in a slot; every second one may show, while ads are allowed.
 */
public class AdFrequency {

    private static final int EVERY = 2;

    public static boolean tryShow(int slot) {
        SharedPreferences prefs = YdAppApplication.getContext().getSharedPreferences("ad_frequency", Context.MODE_PRIVATE);
        int count = prefs.getInt("slot_" + slot, 0) + 1;
        prefs.edit().putInt("slot_" + slot, count).apply();
        return !AdPolicy.isAdBlocked() && count % EVERY == 0;
    }
}
