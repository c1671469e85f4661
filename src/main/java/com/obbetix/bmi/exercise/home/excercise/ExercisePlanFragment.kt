/*
 * Shows the exercise plans in a four-column grid backed by ExercisePlanAdapter and keeps them
 * current. initData subscribes the fragment to the default EventBus, each
 * ExerciseProgressChangeEvent makes the adapter refresh its plans, and onDestroyView unsubscribes
 * before the view goes away.
 */
package com.obbetix.bmi.exercise.home.excercise

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.adlibs.ExerciseProgressChangeEvent
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.adapter.ExercisePlanAdapter
import com.obbetix.bmi.exercise.home.base.BaseFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExercisePlanFragment : BaseFragment() {
    private var adapter = ExercisePlanAdapter()

    lateinit var rv: RecyclerView

    override fun setupViews() {
        rv = mRootView.findViewById(R.id.rv)
        val layoutManager = GridLayoutManager(activity, 4)
        rv.apply {
            this.layoutManager = layoutManager
            // Inside apply, the bare name adapter refers to the RecyclerView's own property, so
            // the fragment's field needs the qualified this.
            adapter = this@ExercisePlanFragment.adapter
        }
    }

    override fun getLayoutID2(): Int = R.layout.fragment_exercise_plan

    override fun initData() {
        // From here on, every ExerciseProgressChangeEvent refreshes the plan list.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onExerciseProgressChangeEvent(event: ExerciseProgressChangeEvent) {
        adapter.refreshPlans()
    }

    override fun onDestroyView() {
        // Pairs with the register in initData, so events stop reaching the adapter once the view
        // is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
