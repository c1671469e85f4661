/*
 * Checks the meal plan flow under Robolectric. The plan screen lists thirty days. Tapping a row
 * starts the daily diet screen with the zero-based day in the "diet_day" extra. That screen shows
 * the day's meals and switches to a second menu when diet_egypt is tapped. The intent captured
 * from the plan's shadow is the one used to build the diet activity, so both screens are checked
 * through the same intent the app sends.
 */
package com.obbetix.bmi.exercise.home.meal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbetix.bmi.exercise.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MealplanActivityTest {
    /**
     * Reads a view's text as a String; the id must belong to a TextView or the cast throws.
     */
    private static String text(DailyDietActivity diet, int id) {
        return ((TextView) diet.findViewById(id)).getText().toString();
    }

    @Test
    public void thirtyDaysListedAndDayThreeShowsItsMealsAndTheEgyptPlan() {
        MealplanActivity plan = Robolectric.buildActivity(MealplanActivity.class).setup().get();
        RecyclerView days = plan.findViewById(R.id.recyclerView);
        assertEquals(30, days.getAdapter().getItemCount());
        // The third row must already be laid out after setup(), otherwise
        // findViewHolderForAdapterPosition returns null and the click throws.
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(plan).getNextStartedActivity();
        // The extra is zero-based while the title is one-based: index 2 is shown as "Day 3".
        assertEquals(2, open.getIntExtra("diet_day", -1));

        DailyDietActivity diet = Robolectric.buildActivity(DailyDietActivity.class, open).setup().get();
        assertEquals("Day 3", text(diet, R.id.title));
        String breakfast = text(diet, R.id.breakfast);
        assertTrue(breakfast, breakfast.startsWith("▸ Greek yogurt with honey\n"));
        diet.findViewById(R.id.diet_egypt).performClick();
        // The menu change is handled through the main looper, so it is idled before the breakfast
        // text is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(diet, R.id.breakfast).startsWith("▸ Boiled eggs with baladi bread\n"));
        assertNotEquals(breakfast, text(diet, R.id.breakfast));
    }
}
