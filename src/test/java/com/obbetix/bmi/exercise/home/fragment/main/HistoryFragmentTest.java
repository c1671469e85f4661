/*
 * Hosts HistoryFragment in a controller and expects the empty view while there is no history. It
 * then records an exercise day for day id 1019 through ExerciseHistoryRepo. The test checks that
 * one card appears and that clicking it starts PlanExerciseDayActivity with that day. The
 * controller is kept as a field so close can take the activity through pause, stop and destroy
 * after each test.
 */
package com.obbetix.bmi.exercise.home.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.ExerciseHistoryRepo;
import com.biz.adlibs.PreferencesHelper;
import com.obbetix.bmi.exercise.home.PlanExerciseDayActivity;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    private final ActivityController<? extends AppCompatActivity> host = Screens.host(HistoryFragment.class);

    @After
    public void close() {
        // Ends the host's life cycle after each test.
        host.pause().stop().destroy();
    }

    @Test
    public void finishedPlanDayAppearsAndItsCardReopensTheDay() {
        AppCompatActivity activity = host.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty_view).getVisibility());

        // The day under current_exercise_day_id is committed before recording; the card later
        // passes this same id as the "day" extra.
        PreferencesHelper.getGlobalPreferences().edit().putInt("current_exercise_day_id", 1019).commit();
        ExerciseHistoryRepo.INSTANCE.recordDayExercise();
        // Runs the main-looper work that refreshes the list before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlanExerciseDayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1019, next.getIntExtra("day", 0));
    }
}
