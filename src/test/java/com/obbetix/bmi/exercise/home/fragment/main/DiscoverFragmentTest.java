/*
 * Checks that a strip of six course-type titles drives a ViewPager of six course pages, on both
 * DiscoverFragment and CourseFragmentNew. One shared assertion clicks every title and compares the
 * class of the page shown. TITLES and PAGES are parallel arrays: entry i in one goes with entry i
 * in the other.
 */
package com.obbetix.bmi.exercise.home.fragment.main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbetix.bmi.exercise.home.CourseFragmentNew;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.course.AbsFragment;
import com.obbetix.bmi.exercise.home.course.AllCourseFragment;
import com.obbetix.bmi.exercise.home.course.CoreFragment;
import com.obbetix.bmi.exercise.home.course.GluteFragment;
import com.obbetix.bmi.exercise.home.course.HotFragment;
import com.obbetix.bmi.exercise.home.course.LegFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
    /**
     * The order must match PAGES entry for entry and the strip adapter's order.
     */
    private static final String[] TITLES = {"All", "Hot", "Abs", "Legs", "Glute", "Core"};
    private static final Class<?>[] PAGES = {AllCourseFragment.class, HotFragment.class, AbsFragment.class,
            LegFragment.class, GluteFragment.class, CoreFragment.class};

    @Test
    public void typeStripSwitchesTheCoursePages() {
        AppCompatActivity host = Screens.open(DiscoverFragment.class);

        assertEquals(host.getString(R.string.find_course), ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
        assertEachTitleOpensItsPage(host.findViewById(R.id.rv_course), host.findViewById(R.id.vp));
    }

    @Test
    public void courseScreenTabsOpenThePagesTheyName() {
        AppCompatActivity host = Screens.open(CourseFragmentNew.class);

        assertEachTitleOpensItsPage(host.findViewById(R.id.course_type_tab), host.findViewById(R.id.viewpager));
    }

    /**
     * Checks the item counts, then walks from the last title down to the first, clicking each one
     * and checking the page it brings up.
     */
    private static void assertEachTitleOpensItsPage(RecyclerView types, ViewPager pages) {
        assertEquals(TITLES.length, types.getAdapter().getItemCount());
        assertEquals(PAGES.length, pages.getAdapter().getCount());
        for (int i = TITLES.length - 1; i >= 0; i--) {
            // A view holder exists only for rows that have been laid out, so each row is scrolled
            // into view and the layout is run before it is looked up.
            types.scrollToPosition(i);
            Screens.idle();
            TextView title = types.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv);
            assertEquals(TITLES[i], title.getText().toString());
            Screens.click(title);
            // Only the class is compared, with the title as the failure message; getItem may build
            // a new fragment rather than return the one on screen.
            assertEquals(TITLES[i], PAGES[i], ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getClass());
        }
    }
}
