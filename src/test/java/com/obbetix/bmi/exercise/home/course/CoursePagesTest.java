/*
 * Opens the course pages (hot, trainer and muscle bank) in host screens and taps their cards. For
 * each page, a free course must open the course screen with its day id, and a paid course must
 * open the subscribe screen. Taps are checked through the next activity each screen starts. The
 * helpers find the showing list page, pick the first free or paid course in a list, and bind and
 * tap that course's card.
 */
package com.obbetix.bmi.exercise.home.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.biz.adlibs.DayCatalog;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.SpecialActivity;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.activity.BodyPartListActivity;
import com.obbetix.bmi.exercise.home.fragment.exercise.CourseListFragment;
import com.obbetix.bmi.exercise.home.fragment.exercise.MuscleBankFragment;
import com.obbetix.bmi.exercise.home.fragment.exercise.TrainerFragment;
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoursePagesTest {

    /**
     * Returns null when the click started nothing, so callers that expect a screen fail on the
     * null.
     */
    private Intent clickAndGetStarted(FragmentActivity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> screen, int dayId) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A dayId of 0 means "do not check the extra". It is used for the subscribe screen and the
        // body-part list, which are not opened for a single day.
        if (dayId != 0) {
            assertEquals(dayId, intent.getIntExtra("day", -1));
        }
    }

    @Test
    public void hotPageCardOpensItsCourseAndPaidCardOpensSubscribe() {
        FragmentActivity activity = Screens.open(HotFragment.class);
        // Card 7 is a free course and opens DAY_GLUTE2, while card 9 is a paid course and opens
        // the subscribe screen instead.
        assertOpens(clickAndGetStarted(activity, activity.findViewById(R.id.course_banner_7_card)), SpecialActivity.class, Day.DAY_GLUTE2.getId());
        assertOpens(clickAndGetStarted(activity, activity.findViewById(R.id.course_banner_9_card)), SubscribeActivity.class, 0);
    }

    @Test
    public void trainerPageListsPartCoursesAndPaidOneOpensSubscribe() {
        FragmentActivity activity = Screens.open(TrainerFragment.class);
        ViewPager2 pager = activity.findViewById(R.id.vpCourse);
        // There is one pager page for each body-part id in the catalog.
        assertEquals(DayCatalog.bodyPartIds.size(), pager.getAdapter().getItemCount());
        // The pager switches without animation, and the idle lets it create and resume the new
        // page before the list is searched.
        pager.setCurrentItem(1, false);
        idle();
        // Page 1 shows the days listed under the second body-part id.
        List<Day> abs = DayCatalog.daysByBodyPart.get(DayCatalog.bodyPartIds.get(1));
        RecyclerView list = findCourseList(activity);
        assertEquals(abs.size(), list.getAdapter().getItemCount());
        // The free card opens the first free day of the list, while the paid card goes to
        // subscribe with no day check.
        assertOpens(clickCard(activity, list, abs, false), SpecialActivity.class, firstDay(abs, false).getId());
        assertOpens(clickCard(activity, list, abs, true), SubscribeActivity.class, 0);
    }

    @Test
    public void muscleBankPartOpensBodyPartListWhoseCardsOpenCourses() {
        FragmentActivity activity = Screens.open(MuscleBankFragment.class);
        // The abs entry opens the body-part list rather than a course.
        Intent open = clickAndGetStarted(activity, activity.findViewById(R.id.llAbs));
        assertOpens(open, BodyPartListActivity.class, 0);
        // The abs entry is passed as index 3 under "body_id_index".
        assertEquals(3, open.getIntExtra("body_id_index", -1));

        BodyPartListActivity list = Robolectric.buildActivity(BodyPartListActivity.class, open).setup().get();
        List<Day> courses = list.getCourses();
        // The list screen holds exactly the catalog's days for key 1101.
        assertEquals(DayCatalog.daysByBodyPart.get(1101), courses);
        RecyclerView grid = list.findViewById(R.id.rvCourse);
        assertOpens(clickCard(list, grid, courses, false), SpecialActivity.class, firstDay(courses, false).getId());
        assertOpens(clickCard(list, grid, courses, true), SubscribeActivity.class, 0);
    }

    /**
     * 100 ms of main-looper time is enough here for the pager's page change to finish.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The showing course list page, which the trainer page holds in its own fragment manager. */
    private static RecyclerView findCourseList(FragmentActivity activity) {
        // The course list pages live in the trainer fragment's child manager, not the activity's
        // manager, so both levels are walked.
        for (Fragment trainer : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : trainer.getChildFragmentManager().getFragments()) {
                // Other list pages can be created at the same time, so the isResumed check picks
                // the one on screen.
                if (f instanceof CourseListFragment && f.isResumed()) {
                    return f.getView().findViewById(R.id.rv_course_list);
                }
            }
        }
        throw new AssertionError("no course list page is showing");
    }

    /**
     * Returns the first day in list order whose paid flag matches, so the tapped card is always
     * the earliest one of its kind.
     */
    private static Day firstDay(List<Day> days, boolean paid) {
        for (Day day : days) {
            if (day.isNeedPay() == paid) {
                return day;
            }
        }
        throw new AssertionError("no course with paid=" + paid);
    }

    @SuppressWarnings("unchecked")
    private static Intent clickCard(FragmentActivity activity, RecyclerView list, List<Day> days, boolean paid) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding at the chosen day's index gives the holder that day's data, so the tap acts for
        // that course.
        adapter.bindViewHolder(holder, days.indexOf(firstDay(days, paid)));
        // cv_item is the clickable card inside the row, and the test taps that view rather than
        // the row itself.
        holder.itemView.findViewById(R.id.cv_item).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
