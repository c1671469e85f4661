/*
 * Checks that a locked course card leads to the subscription screen, and that neither starting a
 * purchase nor restoring purchases unlocks it. The host activity comes from Screens.open with
 * HotFragment. The subscribe activity is built from the intent that the card's click started.
 * Whether a purchase was started is read from INFO entries under the "dev" log tag, not from the
 * UI. The last step taps the card once more to show it still routes to the plans.
 */
package com.obbetix.bmi.exercise.home.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.biz.adlibs.AdPolicy;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.course.HotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {

    /**
     * Clicks course_banner_9_card and asserts the next started activity is SubscribeActivity. The
     * shadow hands each started intent out once, so every call needs its own click.
     */
    private static Intent openLockedCourse(FragmentActivity host) {
        host.findViewById(R.id.course_banner_9_card).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void lockedCourseOpensPlansAndBuyingOrRestoringLeavesItLocked() {
        FragmentActivity host = Screens.open(HotFragment.class);
        // Lets work posted to the main looper by the fragment run before the card is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class, openLockedCourse(host)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The plan buttons start a purchase only once the billing stand-in has listed the plans.
        activity.findViewById(R.id.vPaymentYearly).performClick();
        // Two plan buttons are clicked in turn. The check below only needs one of them to have
        // logged a purchase start.
        activity.findViewById(R.id.vPaymentYear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean purchaseStarted = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("dev")) {
            // The |= keeps the flag true once any matching INFO entry is seen, so later entries
            // cannot clear it.
            purchaseStarted |= item.type == Log.INFO && item.msg.contains("billingConnector purchase");
        }
        assertTrue(purchaseStarted);
        // Starting a purchase alone must not set the subscribed state.
        assertFalse(AdPolicy.isSubscribed());

        activity.findViewById(R.id.restore_tip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A restore with nothing to restore shows the no_restored_purchase toast, leaves the
        // subscription off and keeps the screen open.
        assertEquals(activity.getString(R.string.no_restored_purchase), ShadowToast.getTextOfLatestToast());
        assertFalse(AdPolicy.isSubscribed());
        assertFalse(activity.isFinishing());

        // The helper's own assertion is the check here: the card still opens the subscribe screen.
        openLockedCourse(host);
    }
}
