/*
 * Puts the horizontal date strip into a bare activity and drives it through a tap, a jump and the
 * previous button. Its listener reports whether the selected day may be used. The strip holds 120
 * days, with today at index 7 and selected at start. Choosing any other day shows the previous
 * button. Choosing one of the last three days disables it and leaves that row with no click
 * listener. The previous button then goes back to today.
 */
package com.obbetix.bmi.exercise.home.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.biz.adlibs.PickerListener;
import com.obbetix.bmi.exercise.home.R;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HorizontalPickerTest {

    @Test
    public void stripSelectsTodayThenATappedDayAndKeepsTheLastThreeOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener is an anonymous class and cannot assign a local variable, so it writes into
        // a one-slot array.
        final boolean[] enabled = {false};
        HorizontalPicker picker = new HorizontalPicker(activity, null);
        picker.setListener(new PickerListener() {
            @Override
            public void onEnabledChanged(boolean isEnabled) {
                enabled[0] = isEnabled;
            }
        });
        // The views are set up before the picker is placed on screen, and the second of idle
        // afterwards lets the first scroll and selection settle.
        picker.setupViews();
        activity.setContentView(picker);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        HorizontalPickerRecyclerView strip = picker.findViewById(R.id.picker_day_list);
        HorizontalPickerAdapter adapter = (HorizontalPickerAdapter) strip.getAdapter();
        assertEquals(120, adapter.getItemCount());
        // Index 7 is today, so the strip starts seven days before today.
        assertTrue(adapter.getItem(7).isToday() && adapter.getItem(7).isSelected());
        TextView label = picker.findViewById(R.id.picker_month_label);
        assertEquals(new DateTime().toString("MMMM yyyy"), label.getText().toString());
        // The previous button stays hidden while today is the selected day.
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.picker_prev_button).getVisibility());
        assertTrue(enabled[0]);

        // Position 9 is two days after today.
        strip.findViewHolderForAdapterPosition(9).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(adapter.getItem(9).isSelected());
        assertFalse(adapter.getItem(7).isSelected());
        // Once a day other than today is selected, the previous button appears.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.picker_prev_button).getVisibility());

        // Index 118 is one of the last three of the 120 days, which the test name says are kept
        // out.
        picker.setDateWithoutAnim(adapter.getItem(118).getDate());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(enabled[0]);
        // Besides reporting disabled, a day in the last three also gets no click listener on its
        // row.
        assertFalse(strip.findViewHolderForAdapterPosition(118).itemView.hasOnClickListeners());

        picker.findViewById(R.id.picker_prev_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // From index 118, one press returns to today at index 7 rather than moving back one day.
        assertTrue(adapter.getItem(7).isSelected());
    }
}
