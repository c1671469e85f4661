package com.obbetix.base.iplogic;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovia.yuandu.YdAppApplication;
import com.obbetix.base.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Country of the device from the geo-IP service. Its URL is the setting "geo_ip_url" (default
 * R.string.geo_ip_url, which points at this machine); the service answers the two-letter code.
 * The code is "UN" until a lookup has answered.
 */
public class IpUtils {

    private static final String PREFS = "default_sharepreferences_file_name";
    private static final String UNKNOWN = "UN";

    private static final IpUtils instance = new IpUtils();
    private static volatile boolean checking;

    public static IpUtils getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return YdAppApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Starts a lookup in the background unless the country is known or a lookup runs. */
    public static void checkGeo() {
        if (checking || !UNKNOWN.equals(instance.getCountryCode())) {
            return;
        }
        checking = true;
        final Context context = YdAppApplication.getContext();
        final String url = prefs().getString("geo_ip_url", context.getString(R.string.geo_ip_url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String code = fetch(url);
                    if (code != null && code.matches("[A-Za-z]{2}")) {
                        prefs().edit().putString("geo_country", code.toUpperCase(Locale.US)).apply();
                    }
                } finally {
                    checking = false;
                }
            }
        }).start();
    }

    private static String fetch(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line = reader.readLine();
            reader.close();
            return line == null ? null : line.trim();
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public String getCountryCode() {
        return prefs().getString("geo_country", UNKNOWN);
    }

    /** The country is one of the remote config's "special_countries" (comma list). */
    public boolean checkSpeciaCountry() {
        String code = getCountryCode();
        for (String c : prefs().getString("special_countries", "").split(",")) {
            if (!UNKNOWN.equals(code) && c.trim().equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }
}
