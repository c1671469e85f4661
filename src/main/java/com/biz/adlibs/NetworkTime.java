package com.biz.adlibs;

import android.content.Context;

import com.dorrovia.yuandu.YdAppApplication;
import com.dorrovia.yuandu.gameutils.WorkGate;
import com.obbetix.bmi.exercise.home.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * The time of the time server, read from its Date header. Its URL is the setting
 * "network_time_url" (default R.string.network_time_url, which points at this machine).
 */
public class NetworkTime {

    /** Blocks; null when the server does not answer. */
    public static Date fetchNow() {
        Context context = YdAppApplication.getContext();
        String url = WorkGate.getPrefString("network_time_url");
        if (url.isEmpty()) {
            url = context.getString(R.string.network_time_url);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            long date = connection.getHeaderFieldDate("Date", 0L);
            return date > 0 ? new Date(date) : null;
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
