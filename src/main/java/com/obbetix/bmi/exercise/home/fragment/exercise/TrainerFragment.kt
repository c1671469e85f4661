/*
 * Builds a tabbed course screen: a horizontal strip of titles sits above a ViewPager2 whose pages
 * are CourseListFragment instances, one per body-part id. initData must run before setupViews,
 * because it creates the title adapter and fills the page list that setupViews attaches to the
 * views. Tapping a title moves the pager, and a page change marks that title and scrolls the strip
 * to it, which keeps the two in step.
 */
package com.obbetix.bmi.exercise.home.fragment.exercise

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.biz.adlibs.DayCatalog
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.adapter.CourseTypeAdapter
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.base.CommonViewPager2Adapter
import kotlinx.android.synthetic.main.fragment_trainer.view.*

class TrainerFragment : BaseFragment() {

    // The pager adapter is given this same list, so initData fills it and clears it first on every
    // run.
    private val fragments = ArrayList<Fragment>()
    private lateinit var courseTypeAdapter: CourseTypeAdapter

    override fun getLayoutID2(): Int {
        return R.layout.fragment_trainer
    }

    override fun setupViews() {
        mRootView.rvCourseTitle.layoutManager =
            LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
        mRootView.rvCourseTitle.adapter = courseTypeAdapter

        // When the fragment has no activity, no adapter is set and the pager stays empty.
        mRootView.vpCourse.adapter = activity?.let { CommonViewPager2Adapter(this, fragments) }
        mRootView.vpCourse.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swiping to page 3 marks title 3 as selected and scrolls the strip until it is
                // visible.
                courseTypeAdapter.selectedPosition = position
                mRootView.rvCourseTitle.scrollToPosition(position)
            }
        })
    }

    override fun initData() {
        val titleList = ArrayList<String>()
        titleList.add("Full Body")
        titleList.add("Abs")
        titleList.add("All")
        titleList.add("Arm")
        titleList.add("Glute")
        titleList.add("Legs")
        titleList.add("Waist")
        titleList.add("Back")
        titleList.add("Chest")
        titleList.add("Core")
        titleList.add("Yoga")
        courseTypeAdapter = CourseTypeAdapter(hostContext, titleList, object : CourseTypeAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                mRootView.vpCourse.currentItem = position
            }
        })
        // One page per id in DayCatalog.bodyPartIds; page i pairs with title i, so the title
        // order above must follow the id order.
        fragments.clear()
        DayCatalog.bodyPartIds.forEach { fragments.add(CourseListFragment.newInstance(it)) }
    }
}
