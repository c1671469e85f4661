/*
 * Shows the user's DIY workouts in a vertical list and refreshes it whenever an OnAddWorkoutEvent
 * is posted on the EventBus. initData registers for events and creates the adapter, and setupViews
 * then attaches that adapter, so initData must run first. onDestroyView ends the subscription.
 */
package com.obbetix.bmi.exercise.home.fragment.main

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.AdLoader
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.adapter.DIYWorkoutAdapter
import com.obbetix.bmi.exercise.home.base.BaseMainFragment
import com.obbetix.bmi.exercise.home.events.OnAddWorkoutEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DIYWorkoutFragment : BaseMainFragment() {
    lateinit var adapter: DIYWorkoutAdapter
    lateinit var rv: RecyclerView

    override fun getLayoutID2(): Int {
        return R.layout.fragment_diy_workout
    }

    override fun setupViews() {
        super.setupViews()

        mRootView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.diy_workout)
        rv = mRootView.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(hostContext)
        rv.adapter = adapter
    }

    override fun initData() {
        // EventBus throws if an object registers twice, and this check prevents that when initData
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AdLoader.loadItems()

        // The non-null assertion applies to the whole let result, so this throws if hostContext is
        // null.
        adapter = hostContext?.let { DIYWorkoutAdapter(it) }!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddWorkoutEvent(event: OnAddWorkoutEvent) {
        adapter.refreshItems()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
