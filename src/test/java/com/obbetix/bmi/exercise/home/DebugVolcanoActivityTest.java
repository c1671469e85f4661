/*
 * Checks that the debug menu opens the volcano screen and what that screen's switches do. Their
 * effect is read through the static checks of FeatureFlags, DeviceChecker and AdPolicy, not
 * through views. The second test depends on click order: the service is switched on before the
 * combined row shows, and switching it off at the end returns the checks to their defaults.
 */
package com.obbetix.bmi.exercise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.DeviceChecker;
import com.biz.adlibs.FeatureFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugVolcanoActivityTest {

    @Test
    public void debugMenuOpensTheVolcanoScreen() {
        DebugActivity menu = Robolectric.buildActivity(DebugActivity.class).setup().get();
        menu.findViewById(R.id.debug_volcano).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(DebugVolcanoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void switchesChangeTheAdAndFeatureChecksButNeverMakePremium() {
        DebugVolcanoActivity activity = Robolectric.buildActivity(DebugVolcanoActivity.class).setup().get();
        View combined = activity.findViewById(R.id.debug_volcano_combined);
        // Before any switch is touched the combined row is hidden and flag 1 reads off, so the
        // later asserts show the effect of the switches alone.
        assertEquals(View.GONE, combined.getVisibility());
        assertFalse(FeatureFlags.isEnabled(1));

        activity.findViewById(R.id.debug_volcano_option_toggle).performClick();
        activity.findViewById(R.id.debug_volcano_option_enable).performClick();
        // The looper is drained before the visibility check so that any work the clicks posted has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, combined.getVisibility());

        activity.findViewById(R.id.debug_volcano_option_feature_toggle).performClick();
        activity.findViewById(R.id.debug_volcano_option_subscribe_toggle).performClick();
        assertTrue(FeatureFlags.isEnabled(1));
        // The device row's override is off, so the device counts as compromised.
        assertTrue(DeviceChecker.isCompromised());
        activity.findViewById(R.id.debug_volcano_option_device_toggle).performClick();
        assertFalse(DeviceChecker.isCompromised());
        // Even with the feature, subscribe and device overrides all on, the app must report
        // neither a subscription nor removed ads.
        assertFalse(AdPolicy.isSubscribed());
        assertFalse(AdPolicy.isAdRemoved());

        // Switching the service off resets every override.
        activity.findViewById(R.id.debug_volcano_option_disabled).performClick();
        assertFalse(FeatureFlags.isEnabled(1));
        assertFalse(DeviceChecker.isCompromised());
    }
}
