/*
 * Drives the thirty-day plan screens, the action library and the workout player on the main-looper
 * clock. It checks which page the player shows at each point, and the progress the store keeps.
 * The player's current page is read through a static getter. Page 1 is shown at the start and
 * after an action, page 3 while an action counts, page 4 when paused and page 5 when the day is
 * done. Progress lives in a process-wide store, which setUp resets so each test starts on day 1.
 */
package com.obbetix.bmi.exercise.home.excercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.ExerciseHistoryRepo;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.WorkoutProgressStore;
import com.obbetix.bmi.exercise.home.DayActivity;
import com.obbetix.bmi.exercise.home.PlanExerciseDayActivity;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.video.FullScreenVideoActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The plan day screens and the workout player, driven as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayerTest {

    @Before
    public void setUp() {
        // Robolectric's media player needs to be told how long a sound is.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // the store is a process-wide singleton: start each test on day 1
        WorkoutProgressStore.getInstance().resetDay();
        // Day 1 has action position 0, so the player starts at the first action.
        WorkoutProgressStore.getInstance().setDayId(1, 0);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The 0 passed to newIntent sits before the day number, and the day screen is built from that
     * intent.
     */
    private static Activity startDay(int day) {
        Intent intent = DayActivity.newIntent(RuntimeEnvironment.getApplication(), 0, day);
        return Robolectric.buildActivity(DayActivity.class, intent).setup().get();
    }

    private static ActivityController<ExerciseActivity> startPlayer(int day) {
        Intent intent = ExerciseActivity.createIntent(RuntimeEnvironment.getApplication(), day, 0);
        return Robolectric.buildActivity(ExerciseActivity.class, intent).setup();
    }

    /**
     * The timer text changes while the clock runs, so comparing it shows whether the countdown
     * moved.
     */
    private static String info(Activity player) {
        return ((TextView) player.findViewById(R.id.bmi_workout_timer_info)).getText().toString();
    }

    @Test
    public void lockedFutureDayRefusesToStart() {
        // With progress reset to day 1, day 3 is still locked, so start opens nothing.
        Activity day = startDay(3);
        day.findViewById(R.id.start_btn).performClick();
        assertNull(shadowOf(day).getNextStartedActivity());
    }

    @Test
    public void restDayIsCompletedWithComplete() {
        // Day index 3 makes day 4 the current day, and day 4 is a rest day.
        WorkoutProgressStore.getInstance().setDayIndex(3);
        Activity rest = startDay(4);
        rest.findViewById(R.id.complete_btn).performClick();
        // Complete moves the plan index from 3 to 4 and closes the rest screen.
        assertEquals(4, WorkoutProgressStore.getInstance().getCurrentDayIndex());
        assertTrue(rest.isFinishing());
    }

    @Test
    public void breakThenActionsRunOnTheClock() {
        ActivityController<ExerciseActivity> player = startPlayer(1);
        assertEquals(1, ExerciseActivity.getCurrentPage());
        // After 11 s the player leaves page 1 for the first action on page 3.
        idle(11);
        assertEquals(3, ExerciseActivity.getCurrentPage());
        // first action: 10 counted repetitions, 2 s each, then a second before the break
        idle(21);
        assertEquals(1, ExerciseActivity.getCurrentPage());
        // Leaving the first action saves action position 1 for day 1, both in the store and as the
        // current action index.
        assertEquals(1, WorkoutProgressStore.getInstance().getDayId(1));
        assertEquals(1, WorkoutProgressStore.getInstance().getCurrentActionIndex());
        // The player goes through pause, stop and destroy, as it would when a user leaves it.
        player.pause().stop().destroy();
    }

    @Test
    public void pauseStopsTheCountdownAndResumeContinuesIt() {
        Activity player = startPlayer(1).get();
        idle(11);
        // After these 4 s the action is counting, so the timer text taken next is mid-count.
        idle(4);
        String before = info(player);
        player.findViewById(R.id.bmi_action_list).performClick();
        idle(1);
        // Opening the action list pauses the player on page 4.
        assertEquals(4, ExerciseActivity.getCurrentPage());
        idle(6);
        // Six paused seconds leave the timer text unchanged.
        assertEquals(before, info(player));
        player.findViewById(R.id.button_continue).performClick();
        idle(4);
        // Four seconds after continue, the player is back on page 3 and the text has moved on.
        assertEquals(3, ExerciseActivity.getCurrentPage());
        assertNotEquals(before, info(player));
    }

    @Test
    public void quitAsksAndLeaves() {
        Activity player = startPlayer(1).get();
        idle(11);
        player.findViewById(R.id.bmi_quit).performClick();
        // Quit pauses the player and asks for confirmation, so the text stays frozen for the next
        // 4 s and nothing finishes.
        idle(1);
        String paused = info(player);
        idle(4);
        assertEquals(paused, info(player));
        assertFalse(player.isFinishing());
        // The confirmation is a popup in the player's window, so its OK button is found through
        // the decor view.
        player.getWindow().getDecorView().findViewById(R.id.quit_ok).performClick();
        idle(1);
        assertTrue(player.isFinishing());
    }

    @Test
    public void finishingTheDayAdvancesThePlanAndClosesTheDayScreen() {
        Activity day = startDay(1);
        Activity player = startPlayer(1).get();
        // 240 s is long enough to play every action of day 1 to the finish page.
        idle(240);
        assertEquals(5, ExerciseActivity.getCurrentPage());
        WorkoutProgressStore store = WorkoutProgressStore.getInstance();
        assertEquals(1, store.getCurrentDayIndex());
        assertEquals(0, store.getCurrentActionIndex());
        // Finishing the day moves the plan to index 1 and clears day 1's saved action position
        // back to 0.
        assertEquals(0, store.getDayId(1));
        // The played time is added to the global total, so it is above zero after one day.
        assertTrue(PreferencesHelper.getGlobalPreferences().getLong("total_exercise_time", 0) > 0);
        player.findViewById(R.id.btn_finish).performClick();
        idle(1);
        assertTrue(player.isFinishing());
        // The finish button closes both the player and the day screen that started it.
        assertTrue(day.isFinishing());
    }

    @Test
    public void theThirtyDayGridOpensDayOneWhoseStartOpensThePlayer() {
        AppCompatActivity host = Screens.open(ExercisePlanFragment.class);
        RecyclerView grid = host.findViewById(R.id.rv);
        // 32 schedule items and the footer
        assertEquals(33, grid.getAdapter().getItemCount());
        grid.getChildAt(0).findViewById(R.id.item).performClick();
        // This click's intent is read from the application's shadow, not the host activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("day", 0));

        Activity day = Robolectric.buildActivity(DayActivity.class, opened).setup().get();
        RecyclerView list = day.findViewById(R.id.list_action);
        // The idle lets the action list fill before its items are counted.
        idle(1);
        // five actions and the footer row
        assertEquals(Day.DAY_1.getActions().length + 1, list.getAdapter().getItemCount());
        day.findViewById(R.id.start_btn).performClick();
        Intent started = shadowOf(day).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), started.getComponent().getClassName());
        // The player gets the day as "day_id", while the day screen got it as "day".
        assertEquals(1, started.getIntExtra("day_id", 0));
    }

    @Test
    public void theActionLibraryShowsAPartAndOpensItsActions() {
        AppCompatActivity host = Screens.open(ActionLibraryFragment.class);
        host.findViewById(R.id.tvLegs).performClick();
        // Choosing legs shows the legs card and hides the abs card.
        assertEquals(android.view.View.VISIBLE, host.findViewById(R.id.fl_legs).getVisibility());
        assertEquals(android.view.View.GONE, host.findViewById(R.id.fl_abs).getVisibility());
        host.findViewById(R.id.fl_legs).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        // The legs card opens the legs library course by its day id.
        assertEquals(Day.LIB_LEG.getId(), started.getIntExtra("day", 0));
    }

    @Test
    public void theFullScreenVideoWithoutAVideoCloses() {
        ActivityController<FullScreenVideoActivity> video = Robolectric.buildActivity(FullScreenVideoActivity.class).setup();
        // Started with no extras, the video screen finishes at once.
        assertTrue(video.get().isFinishing());
        video.pause().stop().destroy();
    }

    @Test
    public void planDayStartsThePlayerForItsCourseAndTheFinishedDayIsInTheHistory() {
        int dayId = Day.DAY_ABS1.getId();
        Intent intent = PlanExerciseDayActivity.createIntent(RuntimeEnvironment.getApplication(), 0, dayId);
        Activity plan = Robolectric.buildActivity(PlanExerciseDayActivity.class, intent).setup().get();
        plan.findViewById(R.id.start_button).performClick();
        Intent started = shadowOf(plan).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(dayId, started.getIntExtra("day_id", 0));
        // Before starting, the plan screen saves the course's day id as the current exercise day
        // in the global preferences.
        assertEquals(dayId, PreferencesHelper.getGlobalPreferences().getInt("current_exercise_day_id", 0));

        Robolectric.buildActivity(ExerciseActivity.class, started).setup();
        // 1200 s is long enough to play the whole course, so the player ends on page 5.
        idle(1200);
        assertEquals(5, ExerciseActivity.getCurrentPage());
        // The finished course is the newest entry in the recent history.
        assertEquals(dayId, ExerciseHistoryRepo.INSTANCE.getRecentHistory(1).get(0).getDayId());
    }
}
