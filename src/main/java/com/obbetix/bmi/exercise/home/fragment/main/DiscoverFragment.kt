/*
 * Builds the discover screen: a horizontal strip of six course titles above a ViewPager with six
 * course pages, each driving the other. Everything is built in setupViews, and initData does
 * nothing. Tapping a title sets the pager's current item, and selecting a page marks the matching
 * title, so a title index and a page index must refer to the same course.
 */
package com.obbetix.bmi.exercise.home.fragment.main

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.adapter.CourseTypeAdapter
import com.obbetix.bmi.exercise.home.base.BaseMainFragment
import com.obbetix.bmi.exercise.home.course.AbsFragment
import com.obbetix.bmi.exercise.home.course.AllCourseFragment
import com.obbetix.bmi.exercise.home.course.CoreFragment
import com.obbetix.bmi.exercise.home.course.GluteFragment
import com.obbetix.bmi.exercise.home.course.HotFragment
import com.obbetix.bmi.exercise.home.course.LegFragment

class DiscoverFragment : BaseMainFragment() {
    lateinit var rvCourseType: RecyclerView
    lateinit var vp: ViewPager
    private var courseTypeAdapter: CourseTypeAdapter? = null
    private lateinit var fragmentList : ArrayList<Fragment>
    lateinit var tvTitle: TextView

    override fun getLayoutID2(): Int {
        return R.layout.fragment_discover
    }

    override fun setupViews() {
        super.setupViews()

        vp = mRootView.findViewById(R.id.vp)
        tvTitle = mRootView.findViewById(R.id.tv_title)
        tvTitle.setText(R.string.find_course)
        rvCourseType = mRootView.findViewById(R.id.rv_course)
        // Inside rvCourseType.run, adapter and layoutManager belong to the RecyclerView. After
        // that block closes, adapter and addOnPageChangeListener act on vp.
        vp.run {
            rvCourseType.run {
                layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
                val strings = ArrayList<String>().apply {
                    add("All")
                    add("Hot")
                    add("Abs")
                    add("Legs")
                    add("Glute")
                    add("Core")
                }
                // requireActivity throws if the fragment is not attached at this point.
                courseTypeAdapter = CourseTypeAdapter(requireActivity(), strings, object : CourseTypeAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // A title index goes straight to the pager, so the titles follow the
                        // order of the six pages below.
                        vp.currentItem = position
                    }
                })
                adapter = courseTypeAdapter
            }
            fragmentList = ArrayList<Fragment>()
            fragmentList.add(AllCourseFragment.newInstance())
            fragmentList.add(HotFragment.newInstance())
            fragmentList.add(AbsFragment.newInstance())
            fragmentList.add(LegFragment.newInstance())
            fragmentList.add(GluteFragment.newInstance())
            fragmentList.add(CoreFragment.newInstance(5))
            // childFragmentManager holds the pages, so they live under this fragment rather than
            // under the activity.
            adapter = MyPagerAdapter(childFragmentManager, fragmentList)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // courseTypeAdapter is assigned earlier in this method, before the listener is
                    // added, so it is already set when a page is selected. For example, selecting
                    // page 3 marks "Legs".
                    courseTypeAdapter!!.selectedPosition = position
                }

            })
        }
    }

    override fun initData() {

    }

    /**
     * Serves the prebuilt fragments by index, and the count is the list size, six here.
     * FragmentPagerAdapter calls getItem only for positions whose fragment is not already in the
     * manager.
     */
    class MyPagerAdapter(fragmentManager: FragmentManager, private var fragmentList : ArrayList<Fragment>) : FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int{
            return fragmentList.size
        }
        override fun getItem(position: Int): Fragment{
            return fragmentList[position]
        }
    }
}
