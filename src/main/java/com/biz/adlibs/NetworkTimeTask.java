/*
 * Runs in the background to fetch the current time from a web server's HTTP Date header and store
 * it in AppPrefs. fetchServerTime returns -1 on any failure, and doInBackground then falls back to
 * the cached server time. If some time was found, it records the first server time once and saves
 * the current server time together with the elapsedRealtime reading taken at that moment. It also
 * copies the first start time into a named preferences file if that file lacks it. The caller
 * starts it with AsyncTask's execute.
 */
package com.biz.adlibs;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.obbetix.base.Logger;
import com.obbetix.base.preferences.SharedPreferencesUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class NetworkTimeTask extends AsyncTask<Void, Void, Void> {
    private Context appContext;

    public NetworkTimeTask(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Sends a GET to NetworkTime.getUrl() and returns the Date header in epoch milliseconds, or -1
     * for a non-200 status, an I/O error or a date that cannot be parsed.
     */
    private long fetchServerTime(Context context) {
        long serverTime = -1;

        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(NetworkTime.getUrl());

        try {
            HttpResponse response = httpClient.execute(httpGet);
            if (response.getStatusLine().getStatusCode() == 200) {
                String dateStr = response.getFirstHeader("Date").getValue();

                Date date;
                // Locale.ENGLISH keeps the English day and month names parseable on devices using
                // any other locale; the z field reads the zone name, so the result is absolute
                // epoch time.
                date = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH).parse(dateStr);
                new StringBuilder().append("dateStr ").append(date.getTime());
                serverTime = date.getTime();
            } else {
                // Closing the unread body releases the connection when the status is not 200.
                response.getEntity().getContent().close();
            }
        } catch (ParseException e) {

        } catch (IOException e) {

        } finally {
            // Runs on every path, including the silently caught exceptions, so the client's
            // connections are always released.
            httpClient.getConnectionManager().shutdown();
        }

        return serverTime;
    }

    @Override
    protected Void doInBackground(Void... params) {

        long time = fetchServerTime(appContext);

        // -1 is the failure value from fetchServerTime; the cached server time is used in its
        // place.
        if (time == -1) {
            time = AppPrefs.getCachedServerTime();
        }

        if (time != -1) {

            // 0 means no first server time has been stored yet, so only the first successful sync
            // writes it.
            if (AppPrefs.getInstance().getFirstServerTime() == 0) {
                AppPrefs.getInstance().setFirstServerTime(time);
            }

            // Saves the monotonic clock reading from the same moment as the server time, paired
            // with it below.
            AppPrefs.getInstance().setSyncElapsedRealtime(SystemClock.elapsedRealtime());
            AppPrefs.getInstance().setServerTime(time);

            final SharedPreferencesUtil sp = new SharedPreferencesUtil("default_sharepreferences_file_name");
            long firstStartTime = sp.getLong("FIRST_START_TIME", -1L);
            // -1 means the key is missing; the AppPrefs value is copied only when it is non-zero,
            // so a later run retries if it was still 0.
            if (firstStartTime == -1L) {
                firstStartTime = AppPrefs.getInstance().getFirstStartTime();
                if (firstStartTime != 0L) {
                    sp.saveLong("FIRST_START_TIME", firstStartTime);
                }
            }
        }
        // If both sources failed, time is still -1 and the log shows the instant one millisecond
        // before the epoch.
        Date data = new Date(time);
        Logger.d("snow", "web time........" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(data));

        return null;
    }
}
