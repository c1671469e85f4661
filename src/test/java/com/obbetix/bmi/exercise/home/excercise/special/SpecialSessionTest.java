/*
 * Drives SpecialExerciseActivity under Robolectric's paused main looper, using idle to advance
 * virtual time through a warm-up session's break, exercise, pause and finish pages. It then checks
 * the saved history row and the total exercise time. A second test serves a three-byte body from a
 * local HTTP server at the URL saved under workout_bgm_url. It waits on the real clock for the
 * activity to write that body into the app's files directory. The two tests share only setUp,
 * which binds LitePal and fixes media durations.
 */
package com.obbetix.bmi.exercise.home.excercise.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.biz.adlibs.PreferencesHelper;
import com.dorrovia.yuandu.gameutils.WorkGate;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.data.Bean.ExerciseHistoryBean;
import com.obbetix.bmi.exercise.home.excercise.FinishFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpecialSessionTest {

    @Before
    public void setUp() {
        // LitePal must be bound to the test application before the session stores its
        // ExerciseHistoryBean or the test reads rows back.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Every media source the activity opens reports a 500 ms length, so audio playback never
        // stalls the simulated timeline.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Runs the main-looper tasks due within the given span of virtual time; e.g. idle(11_000)
     * fires a timer set 10 s ahead at once, with no real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Fragment showing(SpecialExerciseActivity activity) {
        // Returns whichever fragment fills the activity's container; the tests compare its class
        // to see which page the session is on.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void sessionRunsBreakExercisePauseAndFinishThenRecordsIt() {
        int dayId = Day.DAY_WARMUP.getId();
        SharedPreferences prefs = PreferencesHelper.getGlobalPreferences();
        // commit rather than apply puts the day id and a zero total on disk before the activity
        // reads them; starting from zero lets the final "> 0" check show that this session added
        // time.
        prefs.edit().putInt("current_exercise_day_id", dayId).putLong("total_exercise_time", 0).commit();
        SpecialExerciseActivity activity = Robolectric.buildActivity(SpecialExerciseActivity.class,
                SpecialExerciseActivity.createIntent(RuntimeEnvironment.getApplication(), dayId, 0)).setup().get();
        // A short idle lets the first fragment transaction run so the break page is showing.
        idle(100);
        assertTrue(showing(activity) instanceof SpecialBreakFragment);

        // Eleven virtual seconds are enough for the break countdown to hand over to the exercise
        // page.
        idle(11_000);
        assertTrue(showing(activity) instanceof SpecialExerciseFragment);

        // The pause page stops the countdown; resuming continues it.
        idle(3_000);
        activity.findViewById(R.id.help_button).performClick();
        idle(100);
        assertTrue(showing(activity) instanceof SpecialPauseFragment);
        // The bar comes from the first fragment in the pause fragment's manager; the reference is
        // kept so its value can still be read after the pause page is gone.
        ProgressBar progress = showing(activity).getFragmentManager().getFragments().get(0).getView().findViewById(R.id.progress_bar);
        int paused = progress.getProgress();
        // Twenty virtual seconds pass while paused; unchanged progress shows that no timer
        // advanced it.
        idle(20_000);
        assertEquals(paused, progress.getProgress());
        activity.findViewById(R.id.button_pause_primary).performClick();
        idle(3_000);
        assertTrue(showing(activity) instanceof SpecialExerciseFragment);
        // Three seconds after resuming, the same bar must have moved past the paused value.
        assertTrue(progress.getProgress() > paused);

        // At most 100 steps of 5 s, i.e. 500 virtual seconds, for the remaining exercises; the
        // loop stops as soon as the finish page shows.
        for (int i = 0; i < 100 && !(showing(activity) instanceof FinishFragment); i++) {
            idle(5_000);
        }
        assertTrue(showing(activity) instanceof FinishFragment);
        List<ExerciseHistoryBean> rows = LitePal.findAll(ExerciseHistoryBean.class);
        assertEquals(1, rows.size());
        assertEquals(dayId, rows.get(0).getDayId());
        assertTrue(prefs.getLong("total_exercise_time", 0) > 0);
    }

    @Test
    public void sessionFetchesTheBackgroundMusicFromTheConfiguredServer() throws Exception {
        // Port 0 lets the OS choose a free port, which getAddress().getPort() reads back when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/workout_bgm.mp3", exchange -> {
            byte[] body = {1, 2, 3};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            WorkGate.saveString2("workout_bgm_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/workout_bgm.mp3");
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "workout_bgm.mp3");
            // Deleting first makes the existence and size checks reflect only this run's download.
            file.delete();
            Robolectric.buildActivity(SpecialExerciseActivity.class,
                    SpecialExerciseActivity.createIntent(RuntimeEnvironment.getApplication(), Day.DAY_WARMUP.getId(), 0)).setup();
            // The download runs on another thread, so this polls in real time: up to 100 waits of
            // 50 ms, about 5 s.
            for (int i = 0; i < 100 && !file.exists(); i++) {
                Thread.sleep(50);
            }
            // Three bytes match the served body; a file that was never written reports length 0.
            assertEquals(3, file.length());
        } finally {
            // A zero delay frees the port at once, even when an assertion above has failed.
            server.stop(0);
        }
    }
}
