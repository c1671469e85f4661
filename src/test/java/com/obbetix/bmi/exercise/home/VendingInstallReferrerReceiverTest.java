/*
 * Sends the Play Store install-referrer broadcast to the app's own package, then checks how the
 * received referrer sets the ad policy flags and the stored referrer URL. An organic referrer
 * leaves ads off and blocked. A paid referrer allows ads and marks a paid install without marking
 * a subscription. In that case the stored value is a full store link whose referrer part is not
 * the one that was sent.
 */
package com.obbetix.bmi.exercise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.biz.adlibs.AdPolicy;
import com.dorrovia.yuandu.YdAppApplication;
import com.dorrovia.yuandu.gameutils.WorkGate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VendingInstallReferrerReceiverTest {

    /**
     * Each call delivers one broadcast and runs it to the end before the caller asserts on
     * anything.
     */
    private void broadcast(String referrer) {
        Context context = YdAppApplication.getContext();
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(context.getPackageName()).putExtra("referrer", referrer));
        // Broadcasts are delivered on the main looper, so without this idle the receiver would not
        // have run yet when the assertions read the policy.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void organicReferrerKeepsAdsOff() {
        broadcast("utm_source=google-play&utm_medium=organic");
        assertFalse(AdPolicy.isAdsAllowed());
        assertTrue(AdPolicy.isAdBlocked());
        // The stored URL carries the referrer percent-encoded, so "=" is stored as %3D.
        assertTrue(WorkGate.getPrefString("install_referrer_url").contains("utm_medium%3Dorganic"));
    }

    @Test
    public void paidReferrerTurnsAdsOnButNotPremium() {
        broadcast("utm_source=adw&utm_campaign=spring");
        assertTrue(AdPolicy.isAdsAllowed());
        assertTrue(AdPolicy.isPaidInstall());
        assertFalse(AdPolicy.isAdBlocked());
        assertFalse(AdPolicy.isSubscribed());
        assertEquals("https://play.google.com/store/apps/details?id=com.obbetix.bmi.exercise.home&referrer="
                        + "utm_source%3Dadw%26utm_medium%3Dbanner%26utm_campaign%3DYDAD66_BR_010719%26key_channel%3D13-65US-women%26key_click_id%3D05",
                WorkGate.getPrefString("install_referrer_url"));
    }
}
