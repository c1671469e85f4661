/*
 * Shows the saved exercise history as a two-column grid with the newest record first, or an
 * empty-state layout when there is none. initData registers with EventBus, creates the backing
 * list and fills it from LitePal. setupViews then binds the grid and the adapter to that list, so
 * initData has to run first. Each ExerciseHistoryChangeEvent reloads the list, updates which view
 * is visible and passes the list to the adapter. The registration is dropped in onDestroyView.
 */
package com.obbetix.bmi.exercise.home.fragment.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.DebugLog
import com.biz.adlibs.DensityUtils
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.adapter.HistoryAdapter
import com.obbetix.bmi.exercise.home.base.BaseMainFragment
import com.obbetix.bmi.exercise.home.data.Bean.ExerciseHistoryBean
import com.obbetix.bmi.exercise.home.events.ExerciseHistoryChangeEvent
import com.obbetix.bmi.exercise.home.view.GridDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class HistoryFragment : BaseMainFragment() {
    private val viewCache = mutableMapOf<Int, View>()

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyDataLayout: LinearLayout

    private lateinit var historyData: MutableList<ExerciseHistoryBean>
    private lateinit var adapter: HistoryAdapter

    /**
     * Exactly one of the grid and the empty layout is visible: a list with 0 items hides the grid,
     * and any other size hides the empty layout.
     */
    private fun updateEmptyState() {
        if (historyData.size != 0) {
            recyclerView.visibility = View.VISIBLE
            emptyDataLayout.visibility = View.GONE
        } else {
            emptyDataLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
    }

    private fun loadHistoryData() {
        // The list is emptied in place rather than replaced, so the instance handed to
        // HistoryAdapter is the one that gets refilled. A list that is already empty is left as it
        // is.
        if (historyData.size != 0) {
            historyData.clear()
        }
        // Sorting by descending timeStamp puts the newest record first.
        val userWorkoutList = LitePal.order("timeStamp desc").find(ExerciseHistoryBean::class.java)
        historyData.addAll(userWorkoutList)
        DebugLog.log("运动历史数据：$historyData")
    }

    override fun setupViews() {
        super.setupViews()
        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.visibility = View.VISIBLE

        emptyDataLayout = rootView.findViewById<LinearLayout>(R.id.ll_empty_view)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.rv)

        recyclerView.layoutManager = GridLayoutManager(hostContext, 2) // 2列表格布局
        // The span count of 2 matches the GridLayoutManager above, and the 12dp value is converted
        // to pixels for the current screen density.
        recyclerView.addItemDecoration(
            GridDecoration(
                2, DensityUtils.dpToPx(hostContext, 12f)
            )
        )
        // historyData is lateinit and is only assigned in initData, so reaching this line before
        // initData throws UninitializedPropertyAccessException.
        adapter = HistoryAdapter(hostContext, historyData)
        recyclerView.adapter = adapter

        updateEmptyState()
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        historyData = mutableListOf<ExerciseHistoryBean>()
        loadHistoryData()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExerciseHistoryDataChange(event: ExerciseHistoryChangeEvent) {
        loadHistoryData()
        updateEmptyState()
        adapter.updateData(historyData)
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun getLayoutID2() = R.layout.fragment_history

    companion object {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the register call in initData. EventBus rejects a second registration of the same
        // subscriber, so this must run before initData registers again.
        EventBus.getDefault().unregister(this)
        clearCachedViews()
    }
}
