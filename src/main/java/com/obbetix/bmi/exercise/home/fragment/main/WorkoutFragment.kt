/*
 * Shows the current week's workout plan as a seven-column day grid above a gallery banner, with
 * both adapters built on the same dayPlans list. initData reads or creates the stored first-visit
 * date and calculation date, then refreshData refills dayPlans with the generated plans that fall
 * in this week. setupViews links the two views, so tapping a day or swiping a page selects the
 * same position in both, and then opens on today's position. Data is rebuilt and pushed to both
 * adapters after the plan-change dialog reports a change and on each ExerciseStateChangeEvent. The
 * fragment registers with EventBus in initData and unregisters in onDestroyView.
 */
package com.obbetix.bmi.exercise.home.fragment.main

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.DateUtil
import com.biz.adlibs.DensityUtils
import com.biz.adlibs.DialogHelper
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.WorkoutPlanGenerator
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.adapter.Workout7dayAdapter
import com.obbetix.bmi.exercise.home.adapter.WorkoutDateContentAdapter
import com.obbetix.bmi.exercise.home.base.BaseMainFragment
import com.obbetix.bmi.exercise.home.data.Bean.DayExercisePlanBean
import com.obbetix.bmi.exercise.home.dialogs.ChangeExercisePlanDialog
import com.obbetix.bmi.exercise.home.events.ExerciseStateChangeEvent
import com.obbetix.bmi.exercise.home.view.GridDecoration
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkoutFragment : BaseMainFragment() {
    /**
     * Cleared in onDestroyView; nothing else in this class reads or writes it.
     */
    val viewCache = mutableMapOf<Int, View>()
    private lateinit var dates: java.util.ArrayList<String>
    private lateinit var currentDate: String
    /**
     * Stays 0 when today's date is not found in dates.
     */
    private var currentIndex = 0
    private lateinit var dateAdapter: Workout7dayAdapter
    private lateinit var banner: Banner<DayExercisePlanBean, WorkoutDateContentAdapter>
    private lateinit var workoutDateContentAdapter: WorkoutDateContentAdapter
    /**
     * Start of the week that contains the first visit, as returned by DateUtil.getWeekStart; it is
     * read back from preferences on later visits.
     */
    private var exerciseCalculateDate: String? = ""
    private var firstEnterTime: String? = ""
    /**
     * Refilled in place by refreshData, so the list given to both adapters is the same one that
     * gets rebuilt.
     */
    private val dayPlans = ArrayList<DayExercisePlanBean>()

    private val DATE_FORMAT by lazy { "yyyy-MM-dd" }
    override fun setupViews() {
        super.setupViews()

        val ssView: ImageView = mRootView.findViewById(R.id.right_iv)

        ssView.visibility = View.VISIBLE

        ssView.setImageResource(R.drawable.settings)

        ssView.setOnClickListener {
            showChangeDialog(this, it)
        }

        val dateWeek = mRootView.findViewById<RecyclerView>(R.id.rv_week)
        dateWeek.layoutManager = GridLayoutManager(hostContext, 7) // 7天
        dateWeek.addItemDecoration(
            GridDecoration(
                7,
                DensityUtils.dpToPx(hostContext, 10f)
            )
        ) // 间距
        // Grid positions and banner pages both index dayPlans, so a tapped day maps directly to
        // the matching page.
        dateAdapter = Workout7dayAdapter(hostContext, dayPlans, object : Workout7dayAdapter.OnDayClickListener {
            override fun onDayClick(position: Int) {
                // 点击日期 -> 联动轮播
                banner.setCurrentItem(position)
            }
        })
        dateWeek.adapter = dateAdapter

        banner = mRootView.findViewById(R.id.banner)
        workoutDateContentAdapter = WorkoutDateContentAdapter(hostContext, dayPlans)
        workoutDateContentAdapter.setOnDateClickListener(object : WorkoutDateContentAdapter.OnDateClickListener {
            override fun onDateSelected(position: Int) {
                scrollToPage(position, true)
            }
        })
        banner.setAdapter(workoutDateContentAdapter)
        banner.setBannerGalleryEffect(10, 10)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Swiping the banner moves the grid highlight to match.
            override fun onPageSelected(position: Int) {
                dateAdapter.setSelectedPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        dates = DateUtil.getWeekDates(DateUtil.formatNow(DATE_FORMAT))
        currentDate = DateUtil.formatNow(DATE_FORMAT)
        // 找到当前日期位置
        for (i in dates.indices) {
            if (dates[i] == currentDate) {
                currentIndex = i
            }
        }

        // Passes false as the banner's scroll flag, while date taps on the banner pass true.
        scrollToPage(currentIndex, false)
    }

    private fun scrollToPage(position: Int, isLeft: Boolean) {
        banner.setCurrentItem(position, isLeft)
        dateAdapter.setSelectedPosition(position)
    }

    private fun refreshData() {
        // The day offset between the stored calculation date and the first visit is handed to the
        // generator along with the calculation date.
        val days = DateUtil.daysBetween(exerciseCalculateDate, firstEnterTime)
        WorkoutPlanGenerator.generatePlan(exerciseCalculateDate, days)
        val dates = DateUtil.getWeekDates(DateUtil.formatNow(DATE_FORMAT))
        if (!dayPlans.isEmpty()) {
            dayPlans.clear()
        }

        // Entries are kept in week order, and every plan for a date is added. A date with no plan
        // adds nothing, so the list can hold fewer than seven entries.
        for(date in dates) {
            for (plan in WorkoutPlanGenerator.planList) {
                if (date == plan.dateStr) {
                    dayPlans.add(plan)
                }
            }
        }
    }
    override fun initData() {
        EventBus.getDefault().register(this)

        val prefs = PreferencesHelper.getGlobalPreferences()

        firstEnterTime = prefs.getString("first_enter_main_page_time", "")
        // Runs only on the first visit: it stores today and its week start, which stay fixed on
        // later visits.
        if(firstEnterTime!!.isEmpty()) {
            firstEnterTime = DateUtil.formatNow(DATE_FORMAT)
            exerciseCalculateDate = DateUtil.getWeekStart(firstEnterTime)
            prefs.edit().putString("exercise_calculate_date", exerciseCalculateDate).apply()

            prefs.edit().putString("first_enter_main_page_time", firstEnterTime).apply()

        } else {
            exerciseCalculateDate = prefs.getString("exercise_calculate_date", "")
        }

        // Re-read so both branches end with the stored value; after the first-visit branch it
        // equals the value just saved.
        firstEnterTime = prefs.getString("first_enter_main_page_time", "")

        refreshData()
    }

    private fun showChangeDialog(fragment: WorkoutFragment, view: View) {
        // Assumes the host context is a FragmentActivity; the cast throws otherwise.
        val changeDialog = ChangeExercisePlanDialog(fragment.hostContext as FragmentActivity, object : ChangeExercisePlanDialog.PlanChangeListener {
            override fun onPlanChanged() {
                updateAdapters(fragment)
            }
        })

        DialogHelper.Builder(fragment.hostContext)
            .setCornerRadius(DensityUtils.dpToPx(fragment.hostContext, 20f))
            .asCustom(changeDialog)
            .show()
    }

    private fun updateAdapters(fragment: WorkoutFragment) {
        // Rebuilds dayPlans first, then hands the refreshed list to both adapters so they show the
        // same data.
        fragment.refreshData()
        fragment.dateAdapter.setItems(fragment.dayPlans)
        fragment.workoutDateContentAdapter.setData(fragment.dayPlans)
    }

    /**
     * Delivered on the main thread, so the adapters are updated on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkoutFinishEvent(event: ExerciseStateChangeEvent) {
        refreshData()
        dateAdapter.setItems(dayPlans)
        workoutDateContentAdapter.setData(dayPlans)
    }

    override fun getLayoutID2(): Int = R.layout.fragment_workout

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initData; without it, events could still reach this
        // fragment after its view is gone.
        EventBus.getDefault().unregister(this)
        viewCache.clear()
    }

}
