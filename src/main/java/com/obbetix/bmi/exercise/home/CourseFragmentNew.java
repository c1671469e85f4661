/*
 * Builds a course-browsing screen: a horizontal tab strip of six labels sits above a paging view
 * of six course pages, and tapping tab i moves the pager to page i. Because of that, the order of
 * the tab titles and the order of the page fragments must stay the same. Each page selection is
 * passed on to the custom pager through notifyPageSelected. The menu icon asks the host activity
 * to toggle its drawer. The view setup also inflates five sans-serif text labels and keeps them in
 * fields.
 */
package com.obbetix.bmi.exercise.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbetix.bmi.exercise.home.adapter.CourseTypeAdapter;
import com.obbetix.bmi.exercise.home.course.AbsFragment;
import com.obbetix.bmi.exercise.home.course.AllCourseFragment;
import com.obbetix.bmi.exercise.home.course.CoreFragment;
import com.obbetix.bmi.exercise.home.course.GluteFragment;
import com.obbetix.bmi.exercise.home.course.HotFragment;
import com.obbetix.bmi.exercise.home.course.LegFragment;
import com.obbetix.bmi.exercise.home.util.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseFragmentNew extends Fragment implements View.OnClickListener {

    public static final String TAG = CourseFragmentNew.class.getSimpleName();

    private View rootView;
    /**
     * Package-private and shared with the tab callback and with the first five pages, which
     * receive it along with their own index.
     */
    MyViewPager viewPager;
    private TextView titleView;
    private RecyclerView tabRecyclerView;
    private CourseTypeAdapter courseTypeAdapter;

    private TextView firstTabLabel;
    private TextView secondTabLabel;
    private TextView thirdTabLabel;
    private TextView fourthTabLabel;
    private TextView fifthTabLabel;

    /**
     * Becomes true each time the fragment is reported visible, and false again on the first hidden
     * report after that.
     */
    private boolean hasBeenVisible = false;
    /**
     * Index i holds the page for tab i; the list is rebuilt each time the view is created.
     */
    List<Fragment> fragments;


    public CourseFragmentNew() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(2131558774, container, false);
        viewPager = rootView.findViewById(R.id.viewpager);
        titleView = rootView.findViewById(R.id.course_type_title);
        titleView.setText(2131886653);

        View mMenuView = rootView.findViewById(R.id.menu_img);
        // The cast needs the host activity to be a MainActivity; any other host throws
        // ClassCastException on tap.
        mMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)requireActivity()).toggleDrawer();
            }
        });


        tabRecyclerView = rootView.findViewById(R.id.course_type_tab);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tabRecyclerView.setLayoutManager(layoutManager);
        // Position in this list is the pager page index: onItemClick passes the position straight
        // to setCurrentItem, so "Core" at index 5 opens the CoreFragment page.
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add("All");
        tabList.add("Hot");
        tabList.add("Abs");
        tabList.add("Legs");
        tabList.add("Glute");
        tabList.add("Core");
        courseTypeAdapter = new CourseTypeAdapter(requireActivity(), tabList, new CourseTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        tabRecyclerView.setAdapter(courseTypeAdapter);


        fragments = new ArrayList<>();
        // Each page gets the index it sits at in the list (0 to 5); the last one is built through
        // its factory method instead of the pager-taking constructor.
        fragments.add(new AllCourseFragment(viewPager, 0));
        fragments.add(new HotFragment(viewPager, 1));
        fragments.add(new AbsFragment(viewPager, 2));
        fragments.add(new LegFragment(viewPager, 3));
        fragments.add(new GluteFragment(viewPager, 4));
        fragments.add(CoreFragment.newInstance(5));

        // The child fragment manager makes the pages children of this fragment, and getItem hands
        // back the prebuilt instances instead of creating new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selection reaches the custom pager only through this listener, so removing it
                // stops notifyPageSelected from running.
                viewPager.notifyPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // With a limit equal to the page count (6), every page stays attached, so switching tabs
        // never tears down and rebuilds a course page.
        viewPager.setOffscreenPageLimit(fragments.size());


        // Each label inflates its own copy of the layout with no parent and keeps only the text
        // view inside it.
        firstTabLabel = getLayoutInflater().inflate(2131558932, null).findViewById(R.id.text_view);
        firstTabLabel.setText(2131886659);
        firstTabLabel.setTypeface(Typeface.SANS_SERIF);
        secondTabLabel = getLayoutInflater().inflate(2131558932, null).findViewById(R.id.text_view);
        secondTabLabel.setText(2131886654);
        secondTabLabel.setTypeface(Typeface.SANS_SERIF);
        thirdTabLabel = getLayoutInflater().inflate(2131558932, null).findViewById(R.id.text_view);
        thirdTabLabel.setText(2131886660);
        thirdTabLabel.setTypeface(Typeface.SANS_SERIF);
        fourthTabLabel = getLayoutInflater().inflate(2131558932, null).findViewById(R.id.text_view);
        fourthTabLabel.setText(2131886658);
        fourthTabLabel.setTypeface(Typeface.SANS_SERIF);
        fifthTabLabel = getLayoutInflater().inflate(2131558932, null).findViewById(R.id.text_view);
        fifthTabLabel.setText(2131886656);
        fifthTabLabel.setTypeface(Typeface.SANS_SERIF);
        return rootView;
    }


    @Override
    public void onDestroy() {
        // Unregisters this fragment from the default EventBus when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        new StringBuilder().append("setUserVisibleHint ").append(isVisibleToUser);
        if (isVisibleToUser) {
            hasBeenVisible = true;
        } else if (hasBeenVisible) {
            hasBeenVisible = false;

        }
    }

    @Override
    public void onClick(View view) {
    }


}
