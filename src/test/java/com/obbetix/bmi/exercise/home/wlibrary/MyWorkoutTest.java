/*
 * Drives the custom-workout screens under Robolectric: naming a workout, choosing actions and
 * counts per category, previewing and starting it, running the player to the finish screen, and
 * pausing it. Each test seeds the stores through WorkoutDao, WorkoutActionDao or CustomDayHelper
 * and builds the activity under test. It clicks rows reached through WorkoutLibraryTest.row, then
 * reads back the started intent, the stores, the preferences or the shown text. The main looper is
 * advanced by fixed spans so that dialog work and the player's countdowns run without real
 * waiting.
 */
package com.obbetix.bmi.exercise.home.wlibrary;

import static com.obbetix.bmi.exercise.home.wlibrary.WorkoutLibraryTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.CustomDayHelper;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.WorkoutActionDao;
import com.biz.adlibs.WorkoutDao;
import com.biz.adlibs.WorkoutProgressStore;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.data.Bean.ExerciseHistoryBean;
import com.obbetix.bmi.exercise.home.excercise.FinishFragment;
import com.obbetix.bmi.exercise.home.fragment.exercise.CustomFragment;
import com.obbetix.bmi.exercise.home.wlibrary.excercise.MyWorkoutExerciseActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MyWorkoutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric removes the intent it returns from its record of started activities, so each
     * call sees the next start; it gives null when nothing was started.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Fills and confirms the custom-name dialog; the one-second idle runs work posted to the main
     * looper, so the save and any navigation are done before the caller checks them.
     */
    private void saveName(View root, String name) {
        ((EditText) root.findViewById(R.id.exercise_dialog_custom_et)).setText(name);
        root.findViewById(R.id.exercise_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aWorkoutIsCreatedByItsNameAndASecondListsBesideIt() {
        AppCompatActivity host = Screens.open(CustomFragment.class);
        View root = host.getWindow().getDecorView();
        // The empty-state add button opens the name dialog that saveName fills.
        root.findViewById(R.id.fl_no_custom_add).performClick();
        saveName(root, "Morning");
        // The id is looked up by name, so the dialog must have saved the workout by now; the list
        // screen it opens carries this id in the workout_id extra.
        int morning = WorkoutDao.getWorkoutId("Morning");
        Intent list = nextStarted();
        assertEquals(MyWorkoutListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(morning, list.getIntExtra("workout_id", -1));
        assertEquals("Morning", PreferencesHelper.getGlobalPreferences().getString("current_custom_name", ""));

        // an empty name is replaced by the numbered default
        RecyclerView workouts = root.findViewById(R.id.rv_custom);
        // Row 1, after the one saved workout, opens the name dialog again; a name of one space is
        // handled as empty.
        row(workouts, 1).performClick();
        saveName(root, " ");
        assertTrue(WorkoutDao.getWorkoutId("New DIY Courses 2") > morning);
        // Three rows after two saves, with Morning first and the new workout last.
        assertEquals(3, workouts.getAdapter().getItemCount());
        assertEquals("Morning", ((TextView) row(workouts, 0).findViewById(R.id.workoutName)).getText().toString());
        assertEquals("New DIY Courses 2", ((TextView) row(workouts, 2).findViewById(R.id.workoutName)).getText().toString());
    }

    @Test
    public void actionsArePickedWithAmountsPerCategory() {
        WorkoutDao.saveWorkout("Morning", 0);
        int id = WorkoutDao.getWorkoutId("Morning");
        MyWorkoutListActivity categories = Robolectric.buildActivity(MyWorkoutListActivity.class,
                MyWorkoutListActivity.createIntent(app, 0, id)).setup().get();
        RecyclerView rows = categories.findViewById(R.id.list);
        // Eight category rows; row 0 belongs to the abs library, as the queries below on
        // Day.LIB_ABS show.
        assertEquals(8, rows.getAdapter().getItemCount());
        row(rows, 0).performClick();

        // The editor is built from the intent the category click started, so it gets that workout
        // and library.
        MyWorkoutActionListActivity edit = Robolectric.buildActivity(MyWorkoutActionListActivity.class, nextStarted()).setup().get();
        RecyclerView actions = edit.findViewById(R.id.my_workout_action_list);
        // Tapping a container picks the action; the queries below show rows 0 and 1 hold actions 1
        // and 4. One increase and one decrease step then leave counts of 11 and 59.
        row(actions, 0).findViewById(R.id.mw_action_container).performClick();
        row(actions, 1).findViewById(R.id.mw_action_container).performClick();
        row(actions, 0).findViewById(R.id.mw_action_increase).performClick();
        row(actions, 1).findViewById(R.id.mw_action_decrease).performClick();
        int lib = Day.LIB_ABS.getId();
        // The third argument selects the action, as in saveAction; the count of the first stored
        // row is what the steppers wrote.
        assertEquals(11, WorkoutActionDao.queryActionsByWorkoutAndLib(id, lib, 1).get(0).getCount());
        assertEquals(59, WorkoutActionDao.queryActionsByWorkoutAndLib(id, lib, 4).get(0).getCount());
        // the library's own amounts are left as they were
        assertEquals(15, Day.LIB_ABS.getTimes()[0]);
        // a row bound again (scrolled away and back) shows the stored count
        actions.getAdapter().notifyItemChanged(0);
        assertEquals("x 11", ((TextView) row(actions, 0).findViewById(R.id.mw_action_count)).getText().toString());

        // Calling onResume makes the category row recount, and it now shows the two picked
        // actions.
        categories.onResume();
        assertEquals("2 " + app.getString(R.string.my_workout_action_amount),
                ((TextView) row(rows, 0).findViewById(R.id.count_text)).getText().toString());
    }

    @Test
    public void previewListsTheChosenActionsAndStarts() {
        // Two actions are saved straight into the store for workout 7. The preview shows three
        // rows, and the second row shows the count of 30 as seconds.
        WorkoutActionDao.saveAction(7, Day.LIB_ABS.getId(), 1, 12);
        WorkoutActionDao.saveAction(7, Day.LIB_ABS.getId(), 4, 30);
        // The final true opens the screen as a preview, the same is_preview extra that a workout
        // row with actions sets.
        MyWorkoutActionListActivity preview = Robolectric.buildActivity(MyWorkoutActionListActivity.class,
                MyWorkoutActionListActivity.createIntent(app, 7, 0, 0, "Morning", true)).setup().get();
        RecyclerView actions = preview.findViewById(R.id.my_workout_action_list);
        assertEquals(3, actions.getAdapter().getItemCount());
        assertEquals("30s", ((TextView) row(actions, 1).findViewById(R.id.mw_action_count)).getText().toString());
        // Start hands workout 7 to the player in the day_id extra.
        preview.findViewById(R.id.my_workout_start_button).performClick();
        Intent player = nextStarted();
        assertEquals(MyWorkoutExerciseActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(7, player.getIntExtra("day_id", -1));
    }

    @Test
    public void thePlayerRunsTheWorkoutAndTheHistoryRecordsIt() {
        // Counts of 1 and 2 keep the run short enough for forty seconds of idle to reach the
        // finish screen. The custom day saved for 7 gives the history row its name Morning.
        WorkoutActionDao.saveAction(7, Day.LIB_ABS.getId(), 1, 1);
        WorkoutActionDao.saveAction(7, Day.LIB_ABS.getId(), 4, 2);
        CustomDayHelper.saveCustomDay(7, "Morning", 0);
        // Every media source reports a 100 ms length and no preparation delay; the shadow media
        // player rejects a data source it has no info for, so the player's sounds need this
        // provider.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MyWorkoutExerciseActivity player = Robolectric.buildActivity(MyWorkoutExerciseActivity.class,
                MyWorkoutExerciseActivity.createIntent(app, 7, 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(player.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment);
        List<ExerciseHistoryBean> history = LitePal.where("customDayId = ?", "7").find(ExerciseHistoryBean.class);
        assertEquals(1, history.size());
        assertEquals("Morning", history.get(0).getName());
        // Only a positive total is checked, since the exact time follows from the idle spans.
        assertTrue(PreferencesHelper.getGlobalPreferences().getLong("total_exercise_time", 0) > 0);
        assertEquals(0, WorkoutProgressStore.getInstance().getDayId(107));
    }

    @Test
    public void myWorkoutsShowTheirLengthAndOpenPreviewOrCategories() {
        WorkoutDao.saveWorkout("Morning", 0);
        WorkoutDao.saveWorkout("Evening", 0);
        int morning = WorkoutDao.getWorkoutId("Morning");
        // A count of 90 for this timed action shows as "1 min 30 sec". Morning has actions and
        // opens as a preview; Evening has none and opens the category list.
        WorkoutActionDao.saveAction(morning, Day.LIB_ABS.getId(), 4, 90);
        MyWorkoutActivity mine = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.my_workout_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1 min 30 sec", ((TextView) row(list, 0).findViewById(R.id.tv_duration_header_text)).getText().toString());
        row(list, 0).performClick();
        assertTrue(nextStarted().getBooleanExtra("is_preview", false));
        row(list, 1).performClick();
        assertEquals(MyWorkoutListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void thePauseScreenHoldsTheCountdownUntilContinued() {
        WorkoutActionDao.saveAction(7, Day.LIB_ABS.getId(), 4, 5);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MyWorkoutExerciseActivity player = Robolectric.buildActivity(MyWorkoutExerciseActivity.class,
                MyWorkoutExerciseActivity.createIntent(app, 7, 0)).setup().get();
        // After eleven seconds the list button is pressed. State 4 then holds through thirty more
        // seconds, and continuing gives state 3, whose remaining countdown reaches the finish
        // screen within ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        player.findViewById(R.id.workout_list_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(4, MyWorkoutExerciseActivity.getCurrentState());
        player.findViewById(R.id.button_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, MyWorkoutExerciseActivity.getCurrentState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(player.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment);
    }
}
