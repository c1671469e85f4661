/*
 * Exercises the tabs of DiscoverV2Fragment: a training list sized from DayCatalog.allDays, a
 * custom page kept under tag "f1" in the fragment's child manager, a banner of course pages, and
 * an article list whose items open InspireArticleActivity. Other tests check that a course needing
 * payment starts SubscribeActivity. They also check that detaching and reattaching the fragment
 * leaves one TrainingFragment and a working tab switch. idle advances one virtual second after
 * each click so posted work and transactions finish before views are read.
 */
package com.obbetix.bmi.exercise.home.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.DayCatalog;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.activity.InspireArticleActivity;
import com.obbetix.bmi.exercise.home.fragment.discover.TrainingFragment;
import com.obbetix.bmi.exercise.home.fragment.exercise.CustomFragment;
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiscoverV2FragmentTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void fourTabsShowCoursesCustomArticlesAndBannerAndAnArticleOpensTheReader() {
        AppCompatActivity host = Screens.open(DiscoverV2Fragment.class);
        RecyclerView courses = host.findViewById(R.id.rv_training);
        // One row per catalog day.
        assertEquals(DayCatalog.allDays.size(), courses.getAdapter().getItemCount());

        host.findViewById(R.id.program_rl).performClick();
        idle();
        // The custom page is looked up by its tag in the Discover fragment's child manager.
        assertEquals(CustomFragment.class, discover(host).getChildFragmentManager().findFragmentByTag("f1").getClass());

        host.findViewById(R.id.train_rl).performClick();
        idle();
        Banner<?, ?> banner = host.findViewById(R.id.banner);
        assertEquals(8, banner.getAdapter().getItemCount());
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, and that view's
        // holders give access to the banner page views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        assertEquals("Abs", ((TextView) pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());

        host.findViewById(R.id.inspire_rl).performClick();
        idle();
        RecyclerView articles = host.findViewById(R.id.rv_list);
        // The click only records an intent, which is then passed in by hand to build the reader
        // activity.
        articles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        InspireArticleActivity reader = Robolectric.buildActivity(InspireArticleActivity.class, open).setup().get();
        TextView title = reader.findViewById(R.id.tv_title);
        assertEquals("Why rest days matter", title.getText().toString());
        reader.findViewById(R.id.iv_back).performClick();
        // Pressing back must finish the reader.
        assertEquals(true, reader.isFinishing());
    }

    @Test
    public void aPaidCourseOpensTheSubscriptionPage() {
        AppCompatActivity host = Screens.open(DiscoverV2Fragment.class);
        // Finds the index of the first catalog day that needs payment.
        int paid = 0;
        while (!DayCatalog.allDays.get(paid).isNeedPay()) paid++;
        RecyclerView courses = host.findViewById(R.id.rv_training);
        // Scrolling first gives that row a view holder.
        courses.scrollToPosition(paid);
        idle();
        courses.findViewHolderForAdapterPosition(paid).itemView.findViewById(R.id.cv_item).performClick();
        assertEquals(SubscribeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theScreenTakesItsPagesAlongWhenItsViewGoesAndComesBack() {
        AppCompatActivity host = Screens.open(DiscoverV2Fragment.class);
        FragmentManager fragments = host.getSupportFragmentManager();
        Fragment discover = discover(host);

        // commitNow runs the detach at once, taking down the fragment's view while the fragment
        // stays in its manager.
        fragments.beginTransaction().detach(discover).commitNow();
        idle();
        // Pages are searched in both the activity's manager and Discover's child manager, and none
        // may be resumed while detached.
        for (Fragment page : pagesOf(host, TrainingFragment.class)) {
            assertEquals(false, page.isResumed());
        }
        fragments.beginTransaction().attach(discover).commitNow();
        idle();
        // Exactly one TrainingFragment across both managers after reattaching means no second copy
        // was added.
        assertEquals(1, pagesOf(host, TrainingFragment.class).size());
        host.findViewById(R.id.program_rl).performClick();
        idle();
        // Tab clicks must still put CustomFragment into the child manager of the same fragment
        // instance.
        assertEquals(CustomFragment.class, discover.getChildFragmentManager().findFragmentByTag("f1").getClass());
    }

    private static Fragment discover(AppCompatActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Joins the top-level fragments with Discover's children and keeps those of the given type;
     * the list is copied first so the manager's own list is not changed.
     */
    private static List<Fragment> pagesOf(AppCompatActivity host, Class<?> type) {
        List<Fragment> all = new ArrayList<>(host.getSupportFragmentManager().getFragments());
        all.addAll(discover(host).getChildFragmentManager().getFragments());
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : all) {
            if (type.isInstance(f)) pages.add(f);
        }
        return pages;
    }
}
