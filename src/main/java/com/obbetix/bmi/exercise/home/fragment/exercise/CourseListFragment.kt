/*
 * Shows a two-column grid of workout days for one body-part type. The type travels as the "type"
 * argument set by newInstance and is read into courseType by initData. setupViews then indexes
 * DayCatalog.daysByBodyPart with it to feed TrainerCourseListAdapter.
 */
package com.obbetix.bmi.exercise.home.fragment.exercise

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.DayCatalog
import com.biz.adlibs.DensityUtils
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.action.Day
import com.obbetix.bmi.exercise.home.adapter.TrainerCourseListAdapter
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.view.GridDecoration

class CourseListFragment : BaseFragment() {
    private var courseType = 0

    /**
     * i indexes DayCatalog.daysByBodyPart directly, so a type outside that list throws.
     */
    private fun getDayList2(i: Int): ArrayList<Day> {
        return DayCatalog.daysByBodyPart[i]
    }

    override fun setupViews() {
        rootView.findViewById<RecyclerView>(R.id.rv_course_list).run {
            // The span count of 2 matches the 2 given to GridDecoration, which also receives a
            // 12dp spacing converted to pixels for the current density.
            layoutManager = GridLayoutManager(hostContext, 2)
            addItemDecoration(
                GridDecoration(
                    2,
                    DensityUtils.dpToPx(hostContext, 12f)
                )
            )
            adapter = TrainerCourseListAdapter(
                hostContext, getDayList2(courseType)
            )
        }
    }

    override fun initData() {
        // If the fragment was created without arguments, the !! throws. If the bundle exists but
        // lacks the key, getInt returns its default of 0.
        courseType = arguments?.getInt("type")!!
    }

    companion object {
        /**
         * Use this factory rather than the constructor so the type travels in the arguments
         * bundle, which Android restores when it recreates the fragment.
         */
        fun newInstance(type: Int): CourseListFragment {
            var args = Bundle()
            args.putInt("type", type)
            var fragment = CourseListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutID2(): Int {
        return 2131558773
    }

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }
}
