package com.biz.adlibs;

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

    public static String getUrl() {
        String url = WorkGate.getPrefString("network_time_url");
        return url.isEmpty() ? YdAppApplication.getContext().getString(R.string.network_time_url) : url;
    }

    /** Blocks; null when the server does not answer. */
    public static Date fetchNow() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getUrl()).openConnection();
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
