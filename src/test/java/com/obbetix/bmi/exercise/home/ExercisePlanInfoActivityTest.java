/*
 * Walks the onboarding pager of ExercisePlanInfoActivity through body parts, then height, then
 * weight. Each step presses a page's next button through Screens.click, which runs the looper for
 * a second after the click. Pages are found as the views of the fragments the ViewPager2 adapter
 * tags "f" plus their position, so a page must exist before it is looked up.
 */
package com.obbetix.bmi.exercise.home;

import static com.obbetix.bmi.exercise.home.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.biz.adlibs.WeightPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExercisePlanInfoActivityTest {
    private ExercisePlanInfoActivity activity;

    /**
     * Reads the activity field, so each test must assign it before the first call.
     */
    private View page(int position) {
        return Screens.page(activity, position);
    }

    @Test
    public void partsThenHeightInFeetThenWeightAreStoredAndTheMainScreenOpens() {
        activity = Robolectric.buildActivity(ExercisePlanInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Next with no part selected keeps the pager on page 0 and shows the toast instead.
        click(page(0).findViewById(R.id.iv_next_page));
        assertEquals(0, activity.vp.getCurrentItem());
        assertEquals("please select at least one option!", ShadowToast.getTextOfLatestToast());
        // Chest is tapped twice, selecting and then deselecting it, so two parts remain and the
        // stored list at the end holds two comma-separated codes.
        click(page(0).findViewById(R.id.tvFullBody));
        click(page(0).findViewById(R.id.tvChest));
        click(page(0).findViewById(R.id.tvLower));
        click(page(0).findViewById(R.id.tvChest));
        click(page(0).findViewById(R.id.iv_next_page));
        assertEquals(1, activity.vp.getCurrentItem());

        // Switches the height input to feet. 8 is rejected and the pager stays on page 1. 5.9 is
        // taken as decimal feet: 5.9 × 30.48 = 179.832 cm, the 179.83 checked below.
        click(page(1).findViewById(R.id.ivHeightUnit));
        ((EditText) page(1).findViewById(R.id.etInputHeight)).setText("8");
        click(page(1).findViewById(R.id.ivNextPage));
        assertEquals(1, activity.vp.getCurrentItem());
        ((EditText) page(1).findViewById(R.id.etInputHeight)).setText("5.9");
        click(page(1).findViewById(R.id.ivNextPage));
        assertEquals(2, activity.vp.getCurrentItem());

        ((EditText) page(2).findViewById(R.id.etInputWeight)).setText("70");
        click(page(2).findViewById(R.id.ivNextPage));

        // The last next stores the parts, the flag, height and weight, starts MainActivity and
        // finishes the onboarding.
        SharedPreferences global = activity.getSharedPreferences("global_sp", Context.MODE_PRIVATE);
        assertEquals("1101,1015", global.getString("exercise_part", null));
        assertTrue(global.getBoolean("exercise_plan_info", false));
        assertEquals(179.83f, WeightPrefs.getInstance().getHeight(), 0.01f);
        assertEquals(70f, WeightPrefs.getInstance().getWeight(), 0.01f);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRotationRebuildsTheOnboardingPages() {
        ActivityController<ExercisePlanInfoActivity> controller = Robolectric.buildActivity(ExercisePlanInfoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a rotation does; the rebuilt pager must
        // start again at page 0 with the parts page on screen.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        assertEquals(0, activity.vp.getCurrentItem());
        assertTrue(page(0).findViewById(R.id.tvFullBody).isShown());
    }
}
