/*
 * Seeds the saved plan choices (body part, weekdays and level) in global preferences, then hosts
 * WorkoutFragment, which builds this week's plan into WorkoutPlanGenerator.planList along with a
 * banner of day pages. The first test checks that the plan is dated from the week start and that
 * today is a sport day at the saved level. It also checks that today's page opens
 * PlanExerciseDayActivity and stores the day id and date. The second test runs the three-page plan
 * wizard to leave today out, then checks that today becomes a rest day whose page starts nothing.
 * Results depend on the real current date, read through DateUtil.
 */
package com.obbetix.bmi.exercise.home.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.DateUtil;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.WorkoutPlanGenerator;
import com.obbetix.bmi.exercise.home.PlanExerciseDayActivity;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.data.Bean.DayExercisePlanBean;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkoutFragmentTest {
    private final SharedPreferences prefs = PreferencesHelper.getGlobalPreferences();
    private AppCompatActivity host;

    private void open(String parts, String weekdays, String level) {
        // The keys are spelled as the fragment reads them, including exercise_weed_day, and are
        // committed before the fragment opens.
        prefs.edit().putString("exercise_part", parts).putString("exercise_weed_day", weekdays)
                .putString("exercise_level", level).commit();
        host = Screens.open(WorkoutFragment.class);
    }

    private int todayIndex() {
        // Today's position in the week's date list, which also indexes the banner pages; the list
        // starts on Sunday, so Sunday is 0.
        return DateUtil.getWeekDates(DateUtil.formatNow("yyyy-MM-dd")).indexOf(DateUtil.formatNow("yyyy-MM-dd"));
    }

    private View page(int position) {
        Banner<?, ?> banner = host.findViewById(R.id.banner);
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void weekPlanFromSavedChoicesOpensTodaysDay() {
        // Listing all seven weekdays makes every day a sport day, so today has a plan at level 2.
        open("1014", "1,2,3,4,5,6,7", "2");
        String today = DateUtil.formatNow("yyyy-MM-dd");
        assertEquals(DateUtil.getWeekStart(today), prefs.getString("exercise_calculate_date", null));
        assertEquals(7, ((RecyclerView) host.findViewById(R.id.rv_week)).getAdapter().getItemCount());

        DayExercisePlanBean plan = null;
        // Picks today's entry from the generated plan; if none matches, plan stays null and the
        // next line throws.
        for (DayExercisePlanBean p : WorkoutPlanGenerator.planList) if (today.equals(p.getDateStr())) plan = p;
        assertTrue(plan.isSportDay());
        assertEquals(2, plan.getDay().getDayLevel());

        page(todayIndex()).findViewById(R.id.linearLayout).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlanExerciseDayActivity.class.getName(), started.getComponent().getClassName());
        // Opening the day stores its id and date in preferences.
        assertEquals(plan.getDay().getId(), prefs.getInt("current_exercise_day_id", -1));
        assertEquals(today, prefs.getString("current_workout_date", null));
    }

    @Test
    public void planWizardTurnsTodayIntoARestDay() {
        open("1", "1,2,3,4,5,6,7", "1");
        host.findViewById(R.id.right_iv).performClick();
        Screens.idle();
        View part = Screens.page(host, 0);
        part.findViewById(R.id.cl_abs).performClick();
        part.findViewById(R.id.tv_next).performClick();
        Screens.idle();
        // pick every weekday but today's (1 = Monday .. 7 = Sunday; the week list starts on Sunday)
        int todayRow = todayIndex() == 0 ? 7 : todayIndex();
        RecyclerView days = Screens.page(host, 1).findViewById(R.id.rvDate);
        // Picker rows 1 to 7 stand for Monday to Sunday, and today's row is skipped; e.g. on a
        // Sunday todayIndex is 0, todayRow is 7 and rows 1 to 6 are clicked.
        for (int row = 1; row <= 7; row++) {
            if (row == todayRow) continue;
            // Idling after each click lets the list redraw before the next holder is read.
            days.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvDate).performClick();
            Screens.idle();
        }
        Screens.page(host, 1).findViewById(R.id.tv_next).performClick();
        Screens.idle();
        View level = Screens.page(host, 2);
        // Level 3 is picked here and checked on every sport day below.
        level.findViewById(R.id.tvLevel3).performClick();
        level.findViewById(R.id.tv_next).performClick();
        Screens.idle();

        List<DayExercisePlanBean> week = WorkoutPlanGenerator.planList;
        String today = DateUtil.formatNow("yyyy-MM-dd");
        for (DayExercisePlanBean p : week) {
            // Days outside the plan's date range are not checked.
            if (!p.isInPlanDate()) continue;
            // A day is a sport day exactly when its weekday name differs from today's.
            boolean sport = !DateUtil.getWeekdayName(p.getDateStr()).equals(DateUtil.getWeekdayName(today));
            assertEquals(p.getDateStr(), sport, p.isSportDay());
            if (sport) assertEquals(3, p.getDay().getDayLevel());
        }
        page(todayIndex()).findViewById(R.id.linearLayout).performClick();
        // Today is a rest day, so its page starts no activity.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
