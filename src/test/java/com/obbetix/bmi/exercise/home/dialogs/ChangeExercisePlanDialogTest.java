/*
 * Drives the plan wizard that the workout page's right icon opens. The wizard has three pages:
 * body parts, week days and level. Each page is reached by index and moved on with its next
 * button. The test checks that a missing level shows a toast and keeps the wizard open. It also
 * checks the values written to the "global_sp" preferences, and that the popup leaves the window.
 * A second test recreates the host while the wizard is showing and checks that the workout
 * fragment is rebuilt.
 */
package com.obbetix.bmi.exercise.home.dialogs;

import static com.obbetix.bmi.exercise.home.Screens.click;
import static com.obbetix.bmi.exercise.home.Screens.page;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.activity.FragmentHostActivity;
import com.obbetix.bmi.exercise.home.fragment.dialog.DialogExercisePartFragment;
import com.obbetix.bmi.exercise.home.fragment.main.WorkoutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChangeExercisePlanDialogTest {

    @Test
    public void wizardSavesPartsDaysAndLevelThenCloses() {
        FragmentActivity activity = Screens.open(WorkoutFragment.class);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The child count before the wizard opens is the baseline for the last check, which shows
        // the popup was removed.
        int shown = decor.getChildCount();
        click(activity.findViewById(R.id.right_iv));

        click(page(activity, 0).findViewById(R.id.cl_abs));
        click(page(activity, 0).findViewById(R.id.cl_chest));
        click(page(activity, 0).findViewById(R.id.tv_next));
        RecyclerView days = page(activity, 1).findViewById(R.id.rvDate);
        // Rows 1 and 3 are tapped, and these positions come back as the saved week-day string.
        click(days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDate));
        click(days.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvDate));
        click(page(activity, 1).findViewById(R.id.tv_next));
        // Pressing next with no level chosen must not advance. It shows the toast instead.
        click(page(activity, 2).findViewById(R.id.tv_next));
        assertEquals("please select one option!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(page(activity, 2).findViewById(R.id.tvLevel2));
        click(page(activity, 2).findViewById(R.id.tv_next));

        SharedPreferences prefs = activity.getSharedPreferences("global_sp", android.content.Context.MODE_PRIVATE);
        // The parts are stored comma-joined in the order they were tapped, abs first and then
        // chest.
        assertEquals("1016,1014", prefs.getString("exercise_part", null));
        assertEquals("1,3", prefs.getString("exercise_weed_day", null));
        assertEquals("2", prefs.getString("exercise_level", null));
        // The same child count as before means the wizard popup is gone from the window.
        assertEquals(shown, decor.getChildCount());
    }

    @Test
    public void theHostRebuildsAfterTheWizardWasShown() {
        // A controller is used here instead of an open activity, because recreate is called on it.
        ActivityController<FragmentHostActivity> host = Screens.host(WorkoutFragment.class);
        click(host.get().findViewById(R.id.right_iv));
        // The wizard's first page sits in the host's fragment manager under the tag "f0".
        assertEquals(DialogExercisePartFragment.class, host.get().getSupportFragmentManager().findFragmentByTag("f0").getClass());
        host.recreate();
        // The recreated activity restores its fragments on the main looper, so it is idled before
        // the container is read.
        Screens.idle();
        assertEquals(WorkoutFragment.class, host.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
    }
}
