/*
 * Lists the user's custom workouts, or shows an empty-state card when there are none. initData
 * registers with EventBus and loads AdLoader.ITEMS into customData. setupViews wraps that list in
 * CustomAdapter and sets visibility. The add button opens AddCustomExerciseDialog, whose callback
 * reloads the list, saves the new day under the id WorkoutDao returns for its text, and launches
 * MyWorkoutListActivity for that id. OnAddWorkoutEvent posts refresh the list on the main thread,
 * and the subscription is dropped in onDestroyView.
 */
package com.obbetix.bmi.exercise.home.fragment.exercise

import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.AdLoader
import com.biz.adlibs.DialogHelper
import com.biz.adlibs.CustomDayHelper
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.WorkoutDao
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.adapter.CustomAdapter
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.dialogs.AddCustomExerciseDialog
import com.obbetix.bmi.exercise.home.events.OnAddWorkoutEvent
import com.obbetix.bmi.exercise.home.wlibrary.MyWorkoutListActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomFragment : BaseFragment() {
    /**
     * Because this is lateinit, reading it before reloadCustomData has run throws; setupViews
     * therefore relies on initData having loaded it first.
     */
    private lateinit var customData: List<AdLoader.CustomItem>

    private lateinit var adapter: CustomAdapter
    private val spEditor by lazy { PreferencesHelper.getGlobalPreferences().edit() }

    private fun onCustomItemAdded(text: String, coverId: Int) {
        reloadCustomData()
        updateEmptyState()
        adapter.refreshItems()

        // The id is looked up from the entered text, so the saved custom day and the started
        // screen both refer to the same workout.
        val workoutId = WorkoutDao.getWorkoutId(text)

        CustomDayHelper.saveCustomDay(
            workoutId,
            text,
            coverId
        )

        val intent = MyWorkoutListActivity.createIntent(
            hostContext,
            0,
            workoutId
        )

        hostContext.startActivity(intent)
    }

    private fun showAddExerciseDialog() {
        // The dialog reports back through this lambda with the entered text and the chosen cover
        // id, which onCustomItemAdded then uses.
        val dialogView = AddCustomExerciseDialog(
            hostContext,
            { text, coverId -> onCustomItemAdded(text, coverId) },
            AdLoader.defaultCourseIndex
        )

        DialogHelper.Builder(hostContext)
            .asCustom(dialogView)
            .show()
    }

    private fun reloadCustomData() {
        // customData is reassigned to whatever list AdLoader exposes as ITEMS once loadItems has
        // run.
        AdLoader.loadItems()
        customData = AdLoader.ITEMS
    }

    private fun updateEmptyState() {
        // The card and the list are toggled opposite each other, so exactly one is visible: an
        // empty list shows the card, and any item shows the list.
        val isEmpty = customData.isEmpty()
        rootView.findViewById<CardView>(R.id.cl_empty_course).visibility =
            if (isEmpty) View.VISIBLE else View.GONE

        rootView.findViewById<RecyclerView>(R.id.rv_custom).visibility =
            if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun setupViews() {
        adapter = CustomAdapter(
            hostContext,
            customData
        )

        rootView.findViewById<RecyclerView>(R.id.rv_custom).run {
            layoutManager = LinearLayoutManager(hostContext)
            this.adapter = this@CustomFragment.adapter
        }

        updateEmptyState()

        rootView.findViewById<FrameLayout>(R.id.fl_no_custom_add)
            .setOnClickListener { onAddButtonClicked(it) }
    }

    private fun onAddButtonClicked(view: View) {
        showAddExerciseDialog()
    }

    override fun initData() {
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // initData calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        reloadCustomData()
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which the view updates below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddWorkoutEvent(event: OnAddWorkoutEvent) {
        adapter.refreshItems()
        reloadCustomData()
        updateEmptyState()
    }


    override fun getLayoutID2(): Int {
        return 2131558776
    }

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        // Unregistering before the view is torn down stops later events from calling
        // updateEmptyState against a destroyed view hierarchy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
        clearCachedViews()
    }
}
