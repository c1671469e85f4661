/*
 * Checks the debug screen that counts ad actions for a typed position. Reset sets the count to
 * zero, and each add raises it by one.
 */
package com.obbetix.bmi.exercise.home.excercise;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.obbetix.bmi.exercise.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugSetActionTimesActivityTest {

    @Test
    public void countsAdActionsOfAPositionInsideTheWindow() {
        DebugSetActionTimesActivity activity = Robolectric.buildActivity(DebugSetActionTimesActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.debug_action_position)).setText("5");
        TextView count = activity.findViewById(R.id.debug_action_count);
        // Resetting first makes the count start at 0 whatever an earlier run left stored.
        activity.findViewById(R.id.debug_action_reset).performClick();
        assertEquals("position 5: 0", count.getText().toString());
        // Two adds give 2.
        activity.findViewById(R.id.debug_action_add).performClick();
        activity.findViewById(R.id.debug_action_add).performClick();
        assertEquals("position 5: 2", count.getText().toString());
    }
}
