/*
 * Lists every day from DayCatalog.allDays in a two-column grid of DiscoverTrainingAdapter items,
 * spaced by a GridDecoration. courses is lateinit and set only in initData, so setupViews depends
 * on initData having run first.
 */
package com.obbetix.bmi.exercise.home.fragment.discover

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.DayCatalog
import com.biz.adlibs.DensityUtils
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.action.Day
import com.obbetix.bmi.exercise.home.adapter.DiscoverTrainingAdapter
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.view.GridDecoration

class TrainingFragment : BaseFragment() {
    private lateinit var courses: List<Day>

    override fun setupViews() {
        val rvTraining = mRootView.findViewById<RecyclerView>(R.id.rv_training)
        rvTraining.layoutManager = GridLayoutManager(hostContext, 2)
        // The 12 dp spacing is converted to pixels, and the decoration is given the same column
        // count of 2 as the layout manager above.
        val px = DensityUtils.dpToPx(hostContext, 12F)
        rvTraining.addItemDecoration(GridDecoration(2, px))
        rvTraining.adapter = DiscoverTrainingAdapter(hostContext, courses)
    }

    override fun initData() {
        courses = DayCatalog.allDays
    }

    override fun getLayoutID2(): Int {
        return R.layout.fragment_exercise_home_discover_training
    }
}
