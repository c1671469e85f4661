/*
 * Opens the thirty-day workout list in a host screen on a fresh start. It checks the progress
 * header, then taps the first row and reads the day screen that the tap starts.
 */
package com.obbetix.bmi.exercise.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutFragmentTest {
    @Test
    public void thirtyDayListShowsProgressAndOpensADay() {
        AppCompatActivity host = Screens.open(WorkoutFragment.class);

        // A fresh start has done no days, so all 30 remain and progress is 0%.
        assertEquals("30 days left", ((TextView) host.findViewById(R.id.progress_days)).getText().toString());
        assertEquals("0%", ((TextView) host.findViewById(R.id.progress_percent)).getText().toString());
        RecyclerView list = host.findViewById(R.id.list);
        assertEquals(30, list.getAdapter().getItemCount());
        // Adapter position 0 opens day 1, so the "day" extra counts from one while positions count
        // from zero.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(DayActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("day", 0));
    }
}
