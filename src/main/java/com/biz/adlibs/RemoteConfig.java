/*
 * Lazily created singleton that reads an ad display policy as a comma-separated string from shared
 * preferences and turns it into a ConfigEntry. loadConfig reads one of two stored strings:
 * volcano_config for paid installs or countries flagged by IpUtils, and volcano_org_config
 * otherwise. It parses the chosen string and falls back to the built-in string "1,40,1,5,2" when
 * parsing throws.
 */
package com.biz.adlibs;

import com.obbetix.base.iplogic.IpUtils;
import com.obbetix.base.preferences.SharedPreferencesUtil;

public class RemoteConfig {

    private static final String PREFERENCE_NAME = "default_sharepreferences_file_name";

    /**
     * Holder idiom: the instance is created the first time getInstance loads this class, and JVM
     * class initialization makes that happen only once.
     */
    private static final class InstanceHolder {
        private static RemoteConfig instance = new RemoteConfig();
    }

    public static RemoteConfig getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns "" rather than null when the key is absent.
     */
    public static String getPrefString(String name) {
        return SharedPreferencesUtil.get(PREFERENCE_NAME).getString(name, "");
    }

    private RemoteConfig() {

    }

    /**
     * Expects at least five fields: a flag that is on only when the field is exactly "1", two hour
     * counts, a count, and a day count. Fewer fields throw ArrayIndexOutOfBoundsException and
     * non-integers throw NumberFormatException; multiplying by long literals keeps the millisecond
     * values from overflowing int.
     */
    private ConfigEntry parseConfig(String config) {
        String[] array = config.split(",");

        boolean enable;
        long timeInterval;
        long waitingTime;
        long showTimeCount;
        long showInterval;
        enable = "1".equals(array[0]);
        timeInterval = Integer.parseInt(array[1]) * 3600000L;
        waitingTime = Integer.parseInt(array[2]) * 3600000L;
        showTimeCount = Integer.parseInt(array[3]);
        showInterval = Integer.parseInt(array[4]) * 86400000L;

        return new ConfigEntry(config, enable, timeInterval, waitingTime, (int) showTimeCount, showInterval);
    }

    public ConfigEntry loadConfig() {
        String volcanoConfig = getPrefString("volcano_config");
        String volcanoOrgConfig = getPrefString("volcano_org_config");

        String config;
        if (AdPolicy.isPaidInstall() || IpUtils.getInstance().checkSpeciaCountry()) {
            config = volcanoConfig;

            new StringBuilder().append(" remote config use buy config :").append(config);
        } else {
            config = volcanoOrgConfig;

            new StringBuilder().append(" remote config use orgnic config :").append(config);
        }

        ConfigEntry configEntry = null;

        // getPrefString returns "" for a missing key, and "" splits into a single field, so
        // parsing throws and the default below is used.
        if (config != null) {
            try {
                configEntry = parseConfig(config);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (configEntry == null) {
            try {
                // Default traced: flag 1 gives enabled true, 40 hours gives 144,000,000 ms, 1 hour
                // gives 3,600,000 ms, count 5, and 2 days gives 172,800,000 ms.
                configEntry = parseConfig("1,40,1,5,2");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return configEntry;
    }

    /**
     * Field names do not match their contents; go by the accessors: isEnabled gives the flag,
     * getFirstIntervalMs the first hour field and getSecondIntervalMs the second, both already in
     * milliseconds.
     */
    public static class ConfigEntry {
        private String rawConfig;
        // on/off flag from the first config value
        private boolean firstIntervalMs;
        // first interval, in milliseconds
        private long secondIntervalMs;
        // second interval, in milliseconds
        private long enabled;

        /**
         * Keeps the raw string, the flag and the two hour-based intervals.
         */
        public ConfigEntry(String rawConfigValue, boolean enable, long firstIntervalMsVal,
                           long secondIntervalMsVal, int enableCountVal, long enableIntervalVal) {
            rawConfig = rawConfigValue;
            firstIntervalMs = enable;
            secondIntervalMs = firstIntervalMsVal;
            enabled = secondIntervalMsVal;
        }

        public String getRawConfig() {
            return rawConfig;
        }

        /**
         * For the default config this returns 3,600,000, taken from the third field.
         */
        public long getSecondIntervalMs() {
            return enabled;
        }

        public boolean isEnabled() {
            return firstIntervalMs;
        }

        public long getFirstIntervalMs() {
            return secondIntervalMs;
        }
    }

}
