package com.obbetix.bmi.exercise.home.fragment.enter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrovia.yuandu.YdAppApplication;
import com.obbetix.bmi.exercise.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The first onboarding page: the parts are stored on Next, an empty choice is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YdAppApplication.class)
public class OnboardingPartsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private int next = -1;

    private void host(Fragment page) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void partsPageStoresTheChosenPartIdsAndRefusesAnEmptyChoice() {
        host(ExercisePartFragment.newInstance(0, index -> next = index));
        click(R.id.iv_next_page);
        assertEquals(-1, next);
        assertEquals("please select at least one option!", ShadowToast.getTextOfLatestToast());
        click(R.id.tvChest);
        click(R.id.tvBack);
        click(R.id.tvLower);
        click(R.id.tvBack);
        click(R.id.iv_next_page);
        assertEquals(1, next);
        assertEquals("1,1015", activity.getSharedPreferences("global_sp", Context.MODE_PRIVATE).getString("exercise_part", null));
    }
}
