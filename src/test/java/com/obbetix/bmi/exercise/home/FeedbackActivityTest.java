/*
 * Tests the feedback screen's send button with typed and blank input, and the two rows of the
 * rating dialog, each by reading the intent that the click starts.
 */
package com.obbetix.bmi.exercise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.obbetix.bmi.exercise.home.dialogs.RateV2Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void feedbackWithTextStartsMailto() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_input)).setText("  More yoga please ");
        activity.findViewById(R.id.send_feedback).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@workout.example", mail.getDataString());
        assertEquals("More yoga please", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFeedbackShowsAlert() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_input)).setText("   ");
        activity.findViewById(R.id.send_feedback).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.common_empty_alert), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateDialogOpensStoreOrFeedback() {
        // The dialog is shown over a bare AppCompatActivity, so its rows are tested apart from the
        // main screen. The rate row's store link carries the host's package name, and the feedback
        // row starts FeedbackActivity from the host.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RateV2Dialog dialog = new RateV2Dialog(host);
        dialog.show();
        dialog.findViewById(R.id.layout_out_rate).performClick();
        assertEquals("market://details?id=" + host.getPackageName(),
                shadowOf(host).getNextStartedActivity().getDataString());

        dialog.findViewById(R.id.layout_out_feed).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
