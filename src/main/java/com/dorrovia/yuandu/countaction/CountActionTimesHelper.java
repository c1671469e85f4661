/*
 * Keeps per-ad-position counters in the default SharedPreferences, under keys built from a fixed
 * prefix plus the position number, and ties them to a ten-minute window. getInstance is the only
 * place that sets the static preferences field, so it must run before addCount, getCount or init,
 * each of which dereferences that field. init opens a window and zeroes the counters. getCount
 * returns a counter only while the window is open and otherwise resets it to 0. addCount
 * increments a counter by one.
 */
package com.dorrovia.yuandu.countaction;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obbetix.base.Logger;
import com.dorrovia.yuandu.YdAppApplication;

import java.io.Serializable;
import java.util.Date;

public class CountActionTimesHelper implements Serializable {
    /**
     * Shared by all the static methods and set only once, on the first getInstance call.
     */
    private static SharedPreferences preferences;
    private static CountActionTimesHelper instance;

    public static synchronized CountActionTimesHelper getInstance(){
        if (instance == null){
            instance = new CountActionTimesHelper();
            Logger.d("snow","CountActionTimesHelper() new CountActionTimesHelper");
        }
        if (preferences ==null){
            preferences = PreferenceManager.getDefaultSharedPreferences(YdAppApplication.getContext());
            Logger.d("snow","CountActionTimesHelper() new sharedPreferences");
        }
        return instance;
    }

    public static synchronized void addCount(int adPosition){
        String time = "UPLOAD_ACTION_PROTOCOL_TARGET_TIME_AD";
        // A missing key reads as 1, so the first increment stores 2. After getCount has reset a
        // position to 0, the next increment stores 1.
        int organicTimes = preferences.getInt(time+adPosition, 1);
        preferences.edit().putInt(time + adPosition, organicTimes + 1).apply();
        Logger.d("snow","CountActionTimesHelper() addCount position ="+adPosition+" organicTimes="+(organicTimes + 1));
    }

    public static synchronized int getCount(int adPosition){
        long current = System.currentTimeMillis();
        long liveTime = preferences.getLong("UPLOAD_ACTION_PROTOCOL_TARGET_TIME_LIVE",0);

        Logger.d("snow","CountActionTimesHelper() liveTime ="+new Date(liveTime)+" 5 min="+new Date(current));

        String time = "UPLOAD_ACTION_PROTOCOL_TARGET_TIME_AD";
        int organicTimes = 0;
        // The comparison is strict, so at the exact end time the window counts as closed and the
        // position is reset.
        if (liveTime > current){
            Logger.d("snow","CountActionTimesHelper() getCount liveTime "+new Date(liveTime)+" current="+new Date(current));
           // An unset position reads as 1 while the window is open.
           organicTimes = preferences.getInt(time+adPosition,1);
        }else {
            preferences.edit().putInt(time + adPosition, 0).apply();
        }
        Logger.d("snow","CountActionTimesHelper() getCount position ="+adPosition+" organicTimes="+organicTimes);
        return organicTimes;
    }

    public static synchronized void init(){
        long current = System.currentTimeMillis();
        Logger.d("snow","CountActionTimesHelper() init time ="+new Date(current));
        // The window ends 600,000 ms (ten minutes) after this call.
        preferences.edit().putLong("UPLOAD_ACTION_PROTOCOL_TARGET_TIME_LIVE",current+10*60*1000).apply();
        Logger.d("snow","CountActionTimesHelper() init =");
        // Only positions 2 to 19 are zeroed, and positions outside that range keep their old
        // values. Each key is written and applied in a separate edit.
        for (int i=2;i<20;i++) {
            String time = "UPLOAD_ACTION_PROTOCOL_TARGET_TIME_AD";
                preferences.edit().putInt(time+i,0).apply();
        }
    }
}
