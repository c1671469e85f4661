/*
 * An IntentService that handles each intent on its worker thread and may trigger
 * CountActionManage's per-minute upload. It reads a stored timestamp and continues only when that
 * time lies before now. It then reads a stored organic count and uploads only while that count is
 * below the limit of 10. Neither preference value is written here.
 */
package com.dorrovia.yuandu.countaction;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obbetix.base.Logger;

public class CountActionScheduleService extends IntentService {
    /**
     * Static and shared by all instances. A stored count of 10 or more suppresses the upload.
     */
    private static int uploadTimesLimit = 10;

    public CountActionScheduleService() {
        super(CountActionScheduleService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        long currentTime = System.currentTimeMillis();

        long lastUploadTime = getLastUploadTime();
        // The stored time defaults to 0 when the key is absent, so a fresh install passes. Only a
        // stored time that is now or later blocks the upload.
        if (lastUploadTime < currentTime) {
                uploadIfDue();
        }
    }

    private long getLastUploadTime() {
        long lastUploadTime = 0;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final String time = "UPLOAD_ACTION_PROTOCOL_TARGET_FIRST";
        if (preferences != null) {
            lastUploadTime = preferences.getLong(time, 0);
        }
        return lastUploadTime;
    }

    /**
     * Uploads the pending actions while the organic upload count is below the limit
     */
    private void uploadIfDue()  {

        // A missing key reads as 1, which is below the limit, so the upload runs.
        int organicTimes = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt(
                "UPLOAD_ACTION_PROTOCOL_TARGET_TIME_ORGANIC", 1);
        Logger.d("scheduleupload", "action uploadStaticProtocol organicTimes = " + organicTimes);
        if (organicTimes < uploadTimesLimit) {
            CountActionManage.getInstance().uploadStatByPerMin();
        }
    }
}
