/*
 * Keeps one instance per application context, holding nine boolean flags read from the private
 * "volcano_debug" preferences when it is built. Callers pass each check's stored and live answers
 * through pick, which returns the stored one only while both enabled and overridden are true.
 * setEnabled and setTestOverride save their flag at once. The other setters and reset change only
 * the in-memory copy, so apply or commit must follow for the change to survive a new instance.
 */
package com.biz.adlibs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovia.yuandu.YdAppApplication;

/**
 * Debug overrides of the volcano checks (DebugVolcanoActivity). While the service is enabled and
 * the test override is on, each check answers its stored value instead of its live result. None
 * of them touches the purchase state.
 */
public class ServiceHelper {

    private static final String PREFS = "volcano_debug";

    private static ServiceHelper instance;

    private final Context context;
    private final SharedPreferences prefs;
    private boolean enabled;
    private boolean overridden;
    private boolean featureOn;
    private boolean configSwitch;
    private boolean subscribed;
    private boolean vip;
    private boolean deviceOn;
    private boolean timeOverride;
    private boolean passThreeDays;

    /**
     * Each flag reads false when its key was never written, so a fresh install answers every check
     * with its live result.
     */
    private ServiceHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        enabled = prefs.getBoolean("enabled", false);
        overridden = prefs.getBoolean("overridden", false);
        featureOn = prefs.getBoolean("feature", false);
        configSwitch = prefs.getBoolean("config", false);
        subscribed = prefs.getBoolean("subscribed", false);
        vip = prefs.getBoolean("vip", false);
        deviceOn = prefs.getBoolean("device", false);
        timeOverride = prefs.getBoolean("time", false);
        passThreeDays = prefs.getBoolean("pass_three_days", false);
    }

    public static synchronized ServiceHelper getInstance() {
        Context context = YdAppApplication.getContext();
        // A new instance is built when none exists or the application context has changed. In that
        // case any flags set on the old instance but not yet saved are lost.
        if (instance == null || instance.context != context) {
            instance = new ServiceHelper(context);
        }
        return instance;
    }

    /** The stored value while the overrides are in force, else the live one. */
    public boolean pick(boolean stored, boolean live) {
        // With enabled true and overridden false, stored is ignored and live is returned; both
        // must be true for the stored value to win.
        return enabled && overridden ? stored : live;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        prefs.edit().putBoolean("enabled", enabled).apply();
    }

    public boolean isOverridden() {
        return overridden;
    }

    public void setTestOverride(boolean overridden) {
        this.overridden = overridden;
        prefs.edit().putBoolean("overridden", overridden).apply();
    }

    /** Clears the override and every stored value. */
    public void reset() {
        // enabled is left as it is. Nothing is written here, so apply or commit is still needed.
        overridden = false;
        featureOn = false;
        configSwitch = false;
        subscribed = false;
        vip = false;
        deviceOn = false;
        timeOverride = false;
        passThreeDays = false;
    }

    public void apply() {
        // Writes asynchronously; commit below writes on the calling thread and its success result
        // is dropped.
        edit().apply();
    }

    public void commit() {
        edit().commit();
    }

    private SharedPreferences.Editor edit() {
        // Puts all nine flags into one editor, so a single apply or commit saves enabled and
        // overridden along with the stored values.
        return prefs.edit()
                .putBoolean("enabled", enabled)
                .putBoolean("overridden", overridden)
                .putBoolean("feature", featureOn)
                .putBoolean("config", configSwitch)
                .putBoolean("subscribed", subscribed)
                .putBoolean("vip", vip)
                .putBoolean("device", deviceOn)
                .putBoolean("time", timeOverride)
                .putBoolean("pass_three_days", passThreeDays);
    }

    public boolean isFeatureOn() {
        return featureOn;
    }

    public void setFeatureOn(boolean featureOn) {
        // Only the memory copy changes until apply or commit runs.
        this.featureOn = featureOn;
    }

    public boolean isConfigSwitch() {
        return configSwitch;
    }

    public void setConfigSwitch(boolean configSwitch) {
        this.configSwitch = configSwitch;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isDeviceOn() {
        return deviceOn;
    }

    public void setDeviceOn(boolean deviceOn) {
        this.deviceOn = deviceOn;
    }

    public boolean isTimeOverride() {
        return timeOverride;
    }

    public void setTimeOverride(boolean timeOverride) {
        this.timeOverride = timeOverride;
    }

    public boolean isPassThreeDays() {
        return passThreeDays;
    }

    public void setPassThreeDays(boolean passThreeDays) {
        this.passThreeDays = passThreeDays;
    }
}
