package com.obbetix.bmi.exercise.home;

import android.content.Context;

import com.dorrovia.yuandu.gameutils.WorkGate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the background music to a file on a worker thread. The file only appears once the
 * whole body has arrived; a failed download leaves nothing behind, so the next session tries again.
 */
public class BackgroundMusicDownloader {

    /** The setting "workout_bgm_url" (default R.string.workout_bgm_url, which points at this machine). */
    public static String getUrl(Context context) {
        String url = WorkGate.getPrefString("workout_bgm_url");
        return url.isEmpty() ? context.getString(R.string.workout_bgm_url) : url;
    }

    public void download(final String url, final File dest) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(dest.getPath() + ".part");
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(30000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    if (!part.renameTo(dest)) {
                        part.delete();
                    }
                } catch (IOException e) {
                    part.delete();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "bgm-download").start();
    }
}
