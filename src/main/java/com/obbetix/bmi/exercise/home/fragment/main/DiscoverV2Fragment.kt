/*
 * Shows a four-tab screen in which each tab header switches a ViewPager2 between four child
 * fragments and highlights the chosen header. initData creates the fragment list and the empty
 * title and indicator lists. setupViews then fills the title and indicator lists from the layout
 * and builds the adapter, so initData must run first or the lateinit lists throw on access. Header
 * clicks and the pager's page callback both lead into updateTabs, which recolors every header and
 * shows one indicator line.
 */
package com.obbetix.bmi.exercise.home.fragment.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseMainFragment
import com.obbetix.bmi.exercise.home.base.CommonViewPager2Adapter
import com.obbetix.bmi.exercise.home.fragment.discover.DiscoverExerciseFragment
import com.obbetix.bmi.exercise.home.fragment.discover.InspireFragment
import com.obbetix.bmi.exercise.home.fragment.discover.TrainingFragment
import com.obbetix.bmi.exercise.home.fragment.exercise.CustomFragment

class DiscoverV2Fragment : BaseMainFragment(), View.OnClickListener {

    lateinit var viewPager: ViewPager2
    private lateinit var tvTitles: ArrayList<TextView>
    private lateinit var indicators: ArrayList<View>
    private lateinit var fragmentList: ArrayList<Fragment>
    override fun setupViews() {
        super.setupViews()
        // Titles and indicators are added in the same order as fragmentList, so index i in each
        // list is the same tab: curriculum is 0 and shows TrainingFragment, and train is 3 and
        // shows DiscoverExerciseFragment.
        tvTitles.add(mRootView.findViewById(R.id.curriculum_tv))
        tvTitles.add(mRootView.findViewById(R.id.program_tv))
        tvTitles.add(mRootView.findViewById(R.id.inspire_tv))
        tvTitles.add(mRootView.findViewById(R.id.train_tv))

        indicators.add(mRootView.findViewById(R.id.line_curr))
        indicators.add(mRootView.findViewById(R.id.line_program))
        indicators.add(mRootView.findViewById(R.id.line_inspire))
        indicators.add(mRootView.findViewById(R.id.line_train))

        mRootView.findViewById<LinearLayout>(R.id.curriculum_rl).setOnClickListener(this)
        mRootView.findViewById<LinearLayout>(R.id.program_rl).setOnClickListener(this)
        mRootView.findViewById<LinearLayout>(R.id.inspire_rl).setOnClickListener(this)
        mRootView.findViewById<LinearLayout>(R.id.train_rl).setOnClickListener(this)

        viewPager = mRootView.findViewById(R.id.vp)
        // The adapter is built only when the fragment has an activity; with no activity the pager
        // gets a null adapter.
        viewPager.adapter = activity?.let { CommonViewPager2Adapter(this, fragmentList) }
        // Swiping is off, so pages change only through setCurrentItem calls from header clicks.
        viewPager.isUserInputEnabled = false

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateTabs(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


    }


    override fun initData() {
        fragmentList = ArrayList()
        tvTitles = ArrayList()
        indicators = ArrayList()

        fragmentList.add(TrainingFragment())
        fragmentList.add(CustomFragment())
        fragmentList.add(InspireFragment())
        fragmentList.add(DiscoverExerciseFragment())
    }

    /**
     * Loops over every fragmentList position and expects tvTitles and indicators to hold at least
     * as many entries. For position 2, the inspire title turns c_00BCFF and line_inspire shows,
     * while the other titles turn c_8A92A0 and their lines go INVISIBLE, which keeps their space.
     * Repeating the call with the same position gives the same state.
     */
    private fun updateTabs(position: Int) {
        val n: Int = fragmentList.size
        for (i in 0 until n) {
            val isChecked = position == i
            var color: Int? = 0
            if (isChecked) color =
                context?.resources?.getColor(R.color.c_00BCFF) else color =
                context?.resources?.getColor(R.color.c_8A92A0)
            // Color is null when there is no context; text colors then stay unchanged, but
            // indicators still update.
            if (color != null) {
                tvTitles[i].setTextColor(color)
            }
            indicators[i].visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.curriculum_rl -> {
                // onPageSelected also calls updateTabs, so the headers are set both here and from
                // the callback.
                viewPager.setCurrentItem(0)
                updateTabs(0)
            }
            R.id.program_rl -> {
                viewPager.setCurrentItem(1)
                updateTabs(1)
            }
            R.id.inspire_rl -> {
                viewPager.setCurrentItem(2)
                updateTabs(2)
            }
            R.id.train_rl -> {
                viewPager.setCurrentItem(3)
                updateTabs(3)
            }
        }
    }


    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun getLayoutID2(): Int {
        return R.layout.fragment_discover_v2
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf<Int, View>()

    companion object DiscoverV2Companion {

    }
}
