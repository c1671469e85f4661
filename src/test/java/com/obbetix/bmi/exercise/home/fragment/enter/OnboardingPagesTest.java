/*
 * Opens ExercisePlanInfoActivity for each test and drives its height and weight pages through
 * goToStep, typing into fields and pressing next. Each test then checks the pager position, the
 * value stored in WeightPrefs and whether the next activity was started. The unit toggles are
 * checked for what the field shows after switching, and drag sends raw touch events to show that
 * the ruler writes its value into the height field. The helpers all read the page field set by
 * open, so open must run first.
 */
package com.obbetix.bmi.exercise.home.fragment.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.adlibs.WeightPrefs;
import com.obbetix.bmi.exercise.home.ExercisePlanInfoActivity;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The onboarding pages of ExercisePlanInfoActivity; each reports the next step, which the activity shows. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPagesTest {
    /**
     * Built during construction, so each test method gets a new activity that has already been
     * through setup.
     */
    private final ExercisePlanInfoActivity activity = Robolectric.buildActivity(ExercisePlanInfoActivity.class).setup().get();
    private View page;

    /**
     * goToStep followed by idle lets the pager settle before page looks up the view for that step,
     * which every other helper then reads from.
     */
    private void open(int step) {
        activity.goToStep(step);
        Screens.idle();
        page = Screens.page(activity, step);
    }

    private void click(int id) {
        Screens.click(page.findViewById(id));
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private boolean mainOpened() {
        // Any started activity counts; null means the weight page did not move on.
        return shadowOf(activity).getNextStartedActivity() != null;
    }

    @Test
    public void heightPageTakesCentimetresOrDecimalFeetWithinTheRulerRange() {
        open(1);
        assertEquals("cm", text(R.id.tvUnit));
        // 251 cm is past the ruler range, so pressing next leaves the pager on item 1.
        type(R.id.etInputHeight, "251");
        click(R.id.ivNextPage);
        assertEquals(1, activity.vp.getCurrentItem());
        type(R.id.etInputHeight, "180");
        click(R.id.ivNextPage);
        assertEquals(2, activity.vp.getCurrentItem());
        assertEquals(180f, WeightPrefs.getInstance().getHeight(), 0.001f);

        click(R.id.ivHeightUnit);
        assertFalse(UnitConfig.getInstance().isHeightMetric());
        assertEquals("ft", text(R.id.tvUnit));
        assertEquals("5.5", text(R.id.etInputHeight));
        type(R.id.etInputHeight, "6");
        click(R.id.ivNextPage);
        // Six decimal feet are stored in centimetres: 6 × 30.48 = 182.88.
        assertEquals(182.88f, WeightPrefs.getInstance().getHeight(), 0.01f);
    }

    @Test
    public void weightPageTakesKilogramsOrPoundsWithinTheRulerRange() {
        open(2);
        type(R.id.etInputWeight, "75");
        click(R.id.ivNextPage);
        assertTrue(mainOpened());
        assertEquals(75f, WeightPrefs.getInstance().getWeight(), 0.001f);

        click(R.id.ivWeightUnit);
        assertEquals("lb", text(R.id.tvUnit));
        // 662 lb is past the ruler range, so next is refused and no activity starts.
        type(R.id.etInputWeight, "662");
        click(R.id.ivNextPage);
        assertFalse(mainOpened());
        // 220.46 lb ÷ 2.2046 ≈ 100 kg, the value the assertion expects in WeightPrefs.
        type(R.id.etInputWeight, "220.46");
        click(R.id.ivNextPage);
        assertTrue(mainOpened());
        assertEquals(100f, WeightPrefs.getInstance().getWeight(), 0.01f);
    }

    @Test
    public void draggingTheRulerWritesItsValueIntoTheField() {
        open(1);
        View ruler = page.findViewById(R.id.rulerView);
        // Drag distances are scaled by density so they cover the same dp span on any screen.
        float density = activity.getResources().getDisplayMetrics().density;
        // A 100 dp leftward drag must leave the field at 171.0; the much larger opposite drag
        // after it must stop at the ruler's 100.0.
        drag(ruler, 100 * density);
        assertEquals("171.0", text(R.id.etInputHeight));
        drag(ruler, -10000 * density);
        assertEquals("100.0", text(R.id.etInputHeight));
    }

    /**
     * Sends one down, move and up sequence at a fixed y, starting at x = 20000 and ending
     * leftwards pixels to the left; a negative value drags to the right.
     */
    private static void drag(View view, float leftwards) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20000, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 20000 - leftwards, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20000 - leftwards, 10, 0));
    }
}
