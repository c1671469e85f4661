/*
 * Hosts DailyFragment through Screens.open before each test and checks the day-plan counter,
 * today's recommended course card and the weight card. The first test follows the card clicks to
 * the activities they start. It then advances the shared WorkoutProgressStore and posts an
 * ExerciseProgressChangeEvent to see the finish label change. The second test fills in
 * InputBodyDataDialog and checks WeightPrefs, the labels and the stored weight record.
 */
package com.obbetix.bmi.exercise.home.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.biz.adlibs.DateUtil;
import com.biz.adlibs.ExerciseProgressChangeEvent;
import com.biz.adlibs.PreferenceUtils;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.WeightPrefs;
import com.biz.adlibs.WorkoutDbHelper;
import com.biz.adlibs.WorkoutProgressStore;
import com.obbetix.bmi.exercise.home.DayActivity;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.SpecialActivity;
import com.obbetix.bmi.exercise.home.data.Bean.RecommendCoverBean;
import com.obbetix.bmi.exercise.home.dialogs.InputBodyDataDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyFragmentTest {
    private AppCompatActivity host;

    private String text(int id) {
        return Screens.text(host, id);
    }

    @Before
    public void openDaily() {
        host = Screens.open(DailyFragment.class);
    }

    @Test
    public void counterAndCourseOfTheDayOpenTheirScreens() {
        assertEquals("Day 1", text(R.id.tv_day_plan));
        // Opening the screen leaves the 30-day task index at 1, matching the "Day 1" label.
        assertEquals(1, PreferencesHelper.getGlobalPreferences().getInt("day_30_task_index", 0));
        assertEquals(host.getString(R.string.train), text(R.id.tv_finish_state));
        // The recommended cover is cached with today's date, and the card shows the title of that
        // cover's day course.
        RecommendCoverBean cover = PreferenceUtils.getObject(host, RecommendCoverBean.class);
        assertEquals(DateUtil.getToday(), cover.getDate());
        assertEquals(cover.getDay().getCourseTitle(), text(R.id.tv_recommend_course_name));

        host.findViewById(R.id.cv_recommend_course).performClick();
        assertEquals(SpecialActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.cl_day_plan).performClick();
        // The day-plan start is read from the application's shadow, not from the activity's
        // shadow.
        assertEquals(DayActivity.class.getName(),
                shadowOf(host.getApplication()).getNextStartedActivity().getComponent().getClassName());

        WorkoutProgressStore.getInstance().advanceDay();
        EventBus.getDefault().post(new ExerciseProgressChangeEvent());
        // After the posted event the label must read complete, showing the fragment picked up the
        // advanced day.
        assertEquals(host.getString(R.string.complete), text(R.id.tv_finish_state));
        WorkoutProgressStore.getInstance().resetDay(); // the store outlives this test
    }

    @Test
    public void weightCardRecordsAWeight() {
        assertEquals(host.getString(R.string.record_your_weight), text(R.id.tv_weight_1));
        host.findViewById(R.id.iv_record).performClick();
        Screens.idle();
        ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
        // The dialog is added as the last child of the window's decor view, so it is taken from
        // there.
        InputBodyDataDialog dialog = (InputBodyDataDialog) decor.getChildAt(decor.getChildCount() - 1);
        ((EditText) dialog.findViewById(R.id.exercise_dialog_custom_et)).setText("72.5");
        dialog.findViewById(R.id.exercise_dialog_ok).performClick();
        Screens.idle();

        assertEquals(72.5f, WeightPrefs.getInstance().getWeight(), 0f);
        assertEquals("72.5 kg", text(R.id.tv_weight_1));
        // The weight was recorded today, so the age label reads 0 days.
        assertEquals("Updated 0 days ago", text(R.id.tv_weight_2));
        assertEquals(1, WorkoutDbHelper.getInstance().getWeightRecords().size());
        // A positive timestamp for today shows the record was saved under today's date.
        assertTrue(WorkoutDbHelper.getInstance().getRecordWeightTimeStamp(DateUtil.getToday()) > 0);
    }
}
