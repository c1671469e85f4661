/*
 * Shows a two-tab screen, course and muscle bank, over a NoScrollViewPager that holds two child
 * fragments. initData appends both fragments to fragmentList, and setupViews hands that list to
 * MyPagerAdapter, so initData must run before setupViews for the pager to have pages. Tapping a
 * tab only changes currentItem. The page listener then calls updateTabColors, so the tab colors
 * follow page selection rather than the click itself.
 */
package com.obbetix.bmi.exercise.home.fragment.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseMainFragment
import com.obbetix.bmi.exercise.home.fragment.exercise.CourseFragment
import com.obbetix.bmi.exercise.home.fragment.exercise.MuscleBankFragment
import com.obbetix.bmi.exercise.home.view.NoScrollViewPager

class ExerciseFragment : BaseMainFragment() {

    private lateinit var tvCourse: TextView
    private lateinit var viewPager: NoScrollViewPager
    private lateinit var courseFragment: CourseFragment
    private lateinit var muscleBankFragment: MuscleBankFragment
    private lateinit var tvMuscleBank: TextView


    /**
     * Pager positions match the order in initData: the course fragment is 0 and the muscle bank
     * fragment is 1.
     */
    private var courseIndex: Int = 0
    private val muscleBankIndex: Int = 1

    /**
     * A position equal to courseIndex highlights the course tab, and any other value highlights
     * muscle bank. For position 1, tvCourse gets c_999999 and tvMuscleBank gets tab_selected. With
     * no activity, nothing is recolored.
     */
    private fun updateTabColors(position: Int) {
        if (position == courseIndex) {
            activity?.resources?.let { tvCourse.setTextColor(it.getColor(R.color.tab_selected)) }
            activity?.resources?.let { tvMuscleBank.setTextColor(it.getColor(R.color.c_999999)) }
        } else {
            activity?.resources?.let { tvCourse.setTextColor(it.getColor(R.color.c_999999)) }
            activity?.resources?.let { tvMuscleBank.setTextColor(it.getColor(R.color.tab_selected)) }
        }
    }

    override fun setupViews() {
        super.setupViews()
        tvCourse = mRootView.findViewById(R.id.tv_course)




        viewPager = mRootView.findViewById(R.id.vp)
        tvMuscleBank = mRootView.findViewById(R.id.tv_muscle_bank)
        tvCourse.setOnClickListener {
            viewPager.currentItem = courseIndex
        }
        tvMuscleBank.setOnClickListener {
            viewPager.currentItem = muscleBankIndex
        }
        // The pages are managed by childFragmentManager, so they belong to this fragment rather
        // than to the activity.
        viewPager.adapter = MyPagerAdapter(childFragmentManager, fragmentList)


        // Turns swiping off, so tab taps are the only way to change page.
        viewPager.setNoScroll(true)




        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateTabColors(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


    }

    /**
     * Created along with the fragment, so it exists before initData runs; each initData call
     * appends two more entries.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    override fun initData() {

        courseFragment = CourseFragment()
        muscleBankFragment = MuscleBankFragment()
        fragmentList.add(courseFragment)
        fragmentList.add(muscleBankFragment)
    }


    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun getLayoutID2(): Int {
        return R.layout.fragment_muscle
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf<Int, View>()

    companion object ExerciseCompanion {

        // Puts index under the key "index" in the arguments bundle of a new ExerciseFragment.
        fun newInstance(index: Int): ExerciseFragment {
            val bundle = Bundle()
            bundle.putInt("index", index)
            val myFragment = ExerciseFragment()
            myFragment.arguments = bundle
            return myFragment
        }
    }

    class MyPagerAdapter(fragmentManager: FragmentManager, private var fragmentList: ArrayList<Fragment>) :
        FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * Returns the prebuilt instance at that position. FragmentPagerAdapter asks for it only
         * when the manager holds no fragment for that position yet.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

    }

}
