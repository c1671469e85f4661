/*
 * Opens SpecialActivity for the yoga day and follows one path through it. The title and list size
 * must match the day, and tapping an action row shows its detail panel. Back hides that panel, and
 * Start launches the session screen while storing the day and exercise type in the global
 * preferences.
 */
package com.obbetix.bmi.exercise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.ExerciseType;
import com.biz.adlibs.PreferencesHelper;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.excercise.special.SpecialExerciseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpecialActivityTest {

    @Test
    public void detailShowsCourseAndStartOpensItsSession() {
        Day day = Day.DAY_YOGA;
        Intent intent = SpecialActivity.createIntent(RuntimeEnvironment.getApplication(), 0, day.getId());
        SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
        // Runs the work the activity posted during setup before the title and list are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.rcvh_day_title_yoga), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Expects one item more than the day's actions, e.g. 8 actions would give 9 items;
        // position 1 is still expected to show actions[1].
        assertEquals(day.getActions().length + 1, list.getAdapter().getItemCount());

        // A row opens the detail panel, and back closes it before leaving the screen.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        // The holder is created with view type 0 and bound by hand, so the check does not depend
        // on the list having laid out that row.
        list.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        View panel = activity.findViewById(R.id.detail_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(activity.getString(day.getActions()[1].getTitleResId()), ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // Back while the panel shows only hides it (INVISIBLE, not GONE); the isFinishing check at
        // the end confirms the activity stayed open.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, panel.getVisibility());

        activity.findViewById(R.id.button_start).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialExerciseActivity.class.getName(), started.getComponent().getClassName());
        // Start must pass the day id as an extra and also store it, together with the SPECIAL
        // type, in the global preferences.
        assertEquals(day.getId(), started.getIntExtra("day_id", -1));
        assertEquals(day.getId(), PreferencesHelper.getGlobalPreferences().getInt("current_exercise_day_id", 0));
        assertEquals(ExerciseType.SPECIAL, PreferencesHelper.getGlobalPreferences().getInt("current_exercise_type", -1));
        assertTrue(!activity.isFinishing());
    }
}
