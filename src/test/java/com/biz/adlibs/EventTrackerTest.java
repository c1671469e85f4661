package com.biz.adlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrovia.yuandu.YdAppApplication;
import com.obbetix.bmi.exercise.home.data.Bean.UserTrainingBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = YdAppApplication.class)
public class EventTrackerTest {

    @Before
    public void openDatabase() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private static UserTrainingBean day(String date) {
        return LitePal.where("date = ?", date).find(UserTrainingBean.class).get(0);
    }

    @Test
    public void onlyTheNamedDayChanges() {
        for (String date : new String[] {"2026.12.15", "2026.12.16"}) {
            UserTrainingBean row = new UserTrainingBean();
            row.setDate(date);
            row.save();
        }
        WeightPrefs.getInstance().saveHeight(200f);

        EventTracker.recorder.logWeight("2026.12.16", 80f);
        EventTracker.INSTANCE.trackTrainingDate("2026.12.15");

        assertEquals(20f, day("2026.12.16").getBmiValue(), 0.001f);
        assertFalse(day("2026.12.16").isFinished());
        assertEquals(0f, day("2026.12.15").getBmiValue(), 0.001f);
        assertTrue(day("2026.12.15").isFinished());
    }
}
