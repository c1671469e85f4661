/*
 * Robolectric tests, run with YdAppApplication as the application, of how the ad and feature gates
 * react to several inputs. The inputs are ServiceHelper's test overrides, purchases, the two
 * stored configs, and install age on the synced clock. State set through AdPolicy setters,
 * ServiceHelper, WorkGate and preferences drives the assertions, and the order of steps within
 * each test matters.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorrovia.yuandu.YdAppApplication;
import com.dorrovia.yuandu.gameutils.WorkGate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = YdAppApplication.class)
public class AdPolicyGateTest {

    /**
     * Enables the helper and its test override so the stored values take effect. Every flag gets
     * value except subscribed, which gets the opposite, and then the changes are committed.
     */
    private void overrideAll(boolean value) {
        ServiceHelper helper = ServiceHelper.getInstance();
        helper.setEnabled(true);
        helper.setTestOverride(true);
        helper.setFeatureOn(value);
        helper.setConfigSwitch(value);
        helper.setDeviceOn(value);
        helper.setVip(value);
        helper.setPassThreeDays(value);
        helper.setTimeOverride(value);
        helper.setSubscribed(!value);
        helper.commit();
    }

    @Test
    public void debugOverridesDriveTheAdAndFeatureChecksButNeverPremium() {
        // Allowing ads alone makes the user eligible, but feature 5 and the tip stay off until the
        // overrides are turned on.
        AdPolicy.setAdsAllowed(true);
        assertTrue(AdPolicy.isEligible());
        assertFalse(FeatureFlags.isEnabled(5));
        assertFalse(AdPolicy.shouldShowTip());

        overrideAll(true);
        assertTrue(FeatureFlags.isEnabled(5));
        assertFalse(DeviceChecker.isCompromised());
        assertTrue(AdPolicy.shouldShowTip());

        // A subscribed override only hides the tip. The real subscription, ad-removal and premium
        // checks all stay false.
        ServiceHelper.getInstance().setSubscribed(true);
        assertFalse(AdPolicy.shouldShowTip());
        assertFalse(AdPolicy.isSubscribed());
        assertFalse(AdPolicy.isAdRemoved());
        assertFalse(SubscriptionChecker.isPremium(YdAppApplication.getContext()));

        // Without the test override the stored values count for nothing.
        ServiceHelper.getInstance().setTestOverride(false);
        assertFalse(FeatureFlags.isEnabled(5));
    }

    @Test
    public void onlyAPurchaseUnlocksAndRemovesAds() {
        AdPolicy.setAdsAllowed(true);
        // This is the setup before the purchase setters are checked. With no purchase yet, the
        // user is neither subscribed nor ad-blocked.
        AdPolicy.setTestMode(true);
        AdPolicy.apply();
        assertFalse(AdPolicy.isSubscribed());
        assertFalse(AdPolicy.isAdBlocked());

        // A subscription both marks the user subscribed and blocks ads.
        AdPolicy.setSubscription(true, "com.obbetix.bmi.exercise.home.week");
        assertTrue(AdPolicy.isSubscribed());
        assertTrue(AdPolicy.isAdBlocked());
        AdPolicy.setSubscription(false, null);
        // Removing ads is separate from subscribing: it sets isAdRemoved while isSubscribed stays
        // false.
        AdPolicy.setRemoveAds(true);
        assertFalse(AdPolicy.isSubscribed());
        assertTrue(AdPolicy.isAdRemoved());
    }

    @Test
    public void organicInstallsKeepAdsOffAndUseTheOrganicConfig() {
        // The two stored configs differ only in their first field, and ConfigChecker's result
        // follows whichever of them applies.
        WorkGate.saveString2("volcano_config", "1,40,1,5,2");
        WorkGate.saveString2("volcano_org_config", "0,40,1,5,2");
        Context context = YdAppApplication.getContext();
        // Before setAdsAllowed, ads count as blocked and the config check reads inactive. After
        // it, both flip.
        assertTrue(AdPolicy.isAdBlocked());
        assertFalse(new ConfigChecker().isActive(context));

        AdPolicy.setAdsAllowed(true);
        assertFalse(AdPolicy.isAdBlocked());
        assertTrue(new ConfigChecker().isActive(context));
    }

    @Test
    public void installAgeCountsFromTheFirstStartOnTheSyncedClock() {
        Context context = YdAppApplication.getContext();
        long now = System.currentTimeMillis();
        // The first start is two days ago by the device clock, and no server time has been synced
        // yet, so the install is not yet three days old.
        context.getSharedPreferences("global_sp", Context.MODE_PRIVATE).edit()
                .putLong("first_start_time", now - 2 * 86400000L).commit();
        assertFalse(new PassThreeDaysChecker().isActive(context));
        assertFalse(ServerTime.isValid());

        // A server time synced a day ahead of the device clock: three days have passed, but
        // the device clock is not to be trusted.
        AppPrefs prefs = AppPrefs.getInstance();
        // The server time plus the elapsed-realtime stamp of the sync make ServerTime.now() about
        // one day past the device clock. The install therefore counts as three days old, while
        // isValid still reads false.
        prefs.setServerTime(now + 86400000L);
        prefs.setSyncElapsedRealtime(android.os.SystemClock.elapsedRealtime());
        assertTrue(new PassThreeDaysChecker().isActive(context));
        assertFalse(ServerTime.isValid());
        // The 1000 ms delta allows for the time that passes between the sync and the read.
        assertEquals(now + 86400000L, ServerTime.now(), 1000);
    }
}
