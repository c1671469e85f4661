package com.obbetix.bmi.exercise.home.fragment.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.biz.adlibs.WeightPrefs;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The onboarding pages in the order ExercisePlanInfoActivity shows them; each reports the next step. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPagesTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private int next = -1;

    private void host(Fragment page) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void heightPageTakesCentimetresOrDecimalFeetWithinTheRulerRange() {
        host(InputHeightFragment.Companion.newInstance(1, index -> next = index));
        assertEquals("cm", ((TextView) activity.findViewById(R.id.tvUnit)).getText().toString());
        type(R.id.etInputHeight, "251");
        click(R.id.ivNextPage);
        assertEquals(-1, next);
        type(R.id.etInputHeight, "180");
        click(R.id.ivNextPage);
        assertEquals(2, next);
        assertEquals(180f, WeightPrefs.getInstance().getHeight(), 0.001f);

        click(R.id.ivHeightUnit);
        assertFalse(UnitConfig.getInstance().isHeightMetric());
        assertEquals("ft", ((TextView) activity.findViewById(R.id.tvUnit)).getText().toString());
        assertEquals("5.5", ((EditText) activity.findViewById(R.id.etInputHeight)).getText().toString());
        type(R.id.etInputHeight, "6");
        click(R.id.ivNextPage);
        assertEquals(182.88f, WeightPrefs.getInstance().getHeight(), 0.01f);
    }

    @Test
    public void weightPageTakesKilogramsOrPoundsWithinTheRulerRange() {
        host(InputWeightFragment.Companion.newInstance(2, index -> next = index));
        type(R.id.etInputWeight, "75");
        click(R.id.ivNextPage);
        assertEquals(3, next);
        assertEquals(75f, WeightPrefs.getInstance().getWeight(), 0.001f);

        next = -1;
        click(R.id.ivWeightUnit);
        assertEquals("lb", ((TextView) activity.findViewById(R.id.tvUnit)).getText().toString());
        type(R.id.etInputWeight, "662");
        click(R.id.ivNextPage);
        assertEquals(-1, next);
        type(R.id.etInputWeight, "220.46");
        click(R.id.ivNextPage);
        assertEquals(3, next);
        assertEquals(100f, WeightPrefs.getInstance().getWeight(), 0.01f);
    }

    @Test
    public void draggingTheRulerWritesItsValueIntoTheField() {
        host(InputHeightFragment.Companion.newInstance(1, index -> next = index));
        View ruler = activity.findViewById(R.id.rulerView);
        float density = activity.getResources().getDisplayMetrics().density;
        drag(ruler, 100 * density);
        assertEquals("171.0", ((EditText) activity.findViewById(R.id.etInputHeight)).getText().toString());
        drag(ruler, -10000 * density);
        assertEquals("100.0", ((EditText) activity.findViewById(R.id.etInputHeight)).getText().toString());
    }

    private static void drag(View view, float leftwards) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20000, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 20000 - leftwards, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20000 - leftwards, 10, 0));
    }
}
