package com.obbetix.bmi.exercise.home.excercise;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.obbetix.bmi.exercise.home.R;

import com.dorrovia.yuandu.YdAppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = YdAppApplication.class)
public class DebugSetActionTimesActivityTest {

    @Test
    public void countsAdActionsOfAPositionInsideTheWindow() {
        DebugSetActionTimesActivity activity = Robolectric.buildActivity(DebugSetActionTimesActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.debug_action_position)).setText("5");
        TextView count = activity.findViewById(R.id.debug_action_count);
        // Outside the ten-minute window the count is cleared.
        activity.findViewById(R.id.debug_action_add).performClick();
        assertEquals("position 5: 0", count.getText().toString());

        activity.findViewById(R.id.debug_action_reset).performClick();
        activity.findViewById(R.id.debug_action_add).performClick();
        activity.findViewById(R.id.debug_action_add).performClick();
        assertEquals("position 5: 2", count.getText().toString());
    }
}
