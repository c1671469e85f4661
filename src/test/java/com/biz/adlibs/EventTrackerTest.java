/*
 * Robolectric test checking that each of two tracking calls changes only the training row for the
 * date it names. It saves one LitePal row for each of two dates and stores a height. It then logs
 * a weight for the second date and marks the first as a training date. Finally it reads each row
 * back by date to check its BMI and finished flag.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obbetix.bmi.exercise.home.data.Bean.UserTrainingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    /**
     * Takes the first row for the date. Only one row is saved per date, so get(0) is that day's
     * row.
     */
    private static UserTrainingBean day(String date) {
        return LitePal.where("date = ?", date).find(UserTrainingBean.class).get(0);
    }

    @Test
    public void onlyTheNamedDayChanges() {
        for (String date : new String[] {"2020.01.01", "2020.01.02"}) {
            UserTrainingBean row = new UserTrainingBean();
            row.setDate(date);
            row.save();
        }
        // 200 cm is 2 m, so logging 80 kg gives 80 / (2 * 2) = 20, the BMI expected for the
        // weighed day.
        WeightPrefs.getInstance().saveHeight(200f);

        EventTracker.INSTANCE.logWeight("2020.01.02", 80f);
        EventTracker.INSTANCE.trackTrainingDate("2020.01.01");

        assertEquals(20f, day("2020.01.02").getBmiValue(), 0.001f);
        assertFalse(day("2020.01.02").isFinished());
        // The day that was only marked as trained keeps a BMI of 0, because no weight was logged
        // for it.
        assertEquals(0f, day("2020.01.01").getBmiValue(), 0.001f);
        assertTrue(day("2020.01.01").isFinished());
    }
}
