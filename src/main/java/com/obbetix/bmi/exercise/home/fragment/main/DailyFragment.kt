/*
 * Builds the daily home tab from five parts: a date title with a tip, a 30-day plan card, a
 * recommended-course card, a card for the user's own courses and a weight card. setupViews finds
 * the views and fills each card in turn, reading preferences, the workout database and the shared
 * AdLoader, WorkoutSchedule and DayCatalog data. setupViews needs sp and dbHelper, which initData
 * sets, so initData has to run first. EventBus events posted elsewhere (a workout added, exercise
 * progress, a new weight, a unit change) re-run the matching refresh method until onDestroyView
 * unregisters the fragment.
 */
package com.obbetix.bmi.exercise.home.fragment.main

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.biz.adlibs.AdLoader
import com.biz.adlibs.ExerciseProgressChangeEvent
import com.biz.adlibs.FloatRounder
import com.biz.adlibs.NewCourseDialog
import com.biz.adlibs.PreferenceUtils
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.RecordWeightTaskBean
import com.biz.adlibs.WeightInputDialog
import com.biz.adlibs.WeightUnitChangeEvent
import com.biz.adlibs.WorkoutActionDao
import com.biz.adlibs.WorkoutDao
import com.biz.adlibs.WorkoutDbHelper
import com.biz.adlibs.DayCatalog
import com.biz.adlibs.DateUtil
import com.biz.adlibs.WorkoutProgressStore
import com.biz.adlibs.WorkoutSchedule
import com.obbetix.bmi.exercise.home.DayActivity
import com.obbetix.bmi.exercise.home.PersonalFragment
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.SpecialActivity
import com.obbetix.bmi.exercise.home.WorkoutApplication
import com.obbetix.bmi.exercise.home.activity.HistoryTaskActivity
import com.obbetix.bmi.exercise.home.base.BaseMainFragment
import com.obbetix.bmi.exercise.home.data.Bean.RecommendCoverBean
import com.obbetix.bmi.exercise.home.data.manager.CoverManager
import com.obbetix.bmi.exercise.home.events.OnAddWorkoutEvent
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig
import com.obbetix.bmi.exercise.home.util.unit.Weight
import com.obbetix.bmi.exercise.home.wlibrary.MyWorkoutActionListActivity
import com.obbetix.bmi.exercise.home.wlibrary.MyWorkoutListActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class DailyFragment : BaseMainFragment() {

    private lateinit var tvTitle: TextView
    lateinit var clDayPlan: ConstraintLayout
    lateinit var clRecordWeight: ConstraintLayout
    /**
     * Global preferences that hold the plan-day counter and the date it last advanced; assigned in
     * initData.
     */
    private lateinit var sp: SharedPreferences
    private lateinit var ivTrainState: ImageView
    private lateinit var tvFinishState: TextView
    private lateinit var tvPlanDay: TextView
    private lateinit var ivRecord: ImageView
    lateinit var tvWeight_1: TextView
    lateinit var tvWeight_2: TextView
    private lateinit var cvRecommendCourse: CardView
    private lateinit var ivCourse: ImageView
    private lateinit var tvRecommendCourseName: TextView
    private lateinit var clUserCourseInfo: ConstraintLayout
    private lateinit var clUserCourse: ConstraintLayout
    private lateinit var tvCourseName: TextView
    lateinit var tvTips: TextView
    /**
     * Assigned only when AdLoader.diyCourses is non-empty, and read by the course card's click
     * only in that same case, so it is never read before assignment.
     */
    private lateinit var myWorkoutItemViewBean: AdLoader.DiyCourseItem
    private lateinit var dbHelper: WorkoutDbHelper

    override fun setupViews() {
        super.setupViews()
        // mRootView must already be inflated from getLayoutID2's layout, because every lookup
        // below depends on it.
        tvTitle = mRootView.findViewById(R.id.tv_title)
        tvTips = mRootView.findViewById(R.id.tv_tips)
        mRootView.findViewById<ImageView>(R.id.ivAll).setOnClickListener {
            val intent = Intent(hostContext, HistoryTaskActivity::class.java)
            hostContext.startActivity(intent)
        }
        val instance = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so the +1 passes a 1–12 month to DateUtil; on 15 March,
        // MONTH is 2, getMonthName(3) is called and the day part is 15.
        tvTitle.text = "${DateUtil.getMonthName(instance.get(Calendar.MONTH) + 1)} ${instance.get(Calendar.DAY_OF_MONTH)}"
        updateTips()

        tvPlanDay = mRootView.findViewById(R.id.tv_day_plan)
        tvFinishState = mRootView.findViewById(R.id.tv_finish_state)
        // clDayPlan must be assigned before initRecommendCourse and refreshUserCourse run, because
        // both post their resizing onto it.
        clDayPlan = mRootView.findViewById(R.id.cl_day_plan)
        ivTrainState = mRootView.findViewById(R.id.iv_train_state)
        updateDayPlan()

        initRecommendCourse()

        tvCourseName = mRootView.findViewById(R.id.tv_course_name)
        clUserCourseInfo = mRootView.findViewById(R.id.cl_user_course_info)
        clUserCourse = mRootView.findViewById(R.id.cl_user_course)
        refreshUserCourse()

        ivRecord = mRootView.findViewById(R.id.iv_record)
        tvWeight_1 = mRootView.findViewById(R.id.tv_weight_1)
        tvWeight_2 = mRootView.findViewById(R.id.tv_weight_2)
        clRecordWeight = mRootView.findViewById(R.id.cl_record_weight)
        initRecordWeight()

    }


    /**
     * Fills the user-course card with a random course from the user's own list and a random cover
     * image; with no such courses it shows the default cover and hides the info block. Re-run
     * after a course is added, through the dialog callback or OnAddWorkoutEvent, so each refresh
     * may show a different course.
     */
    private fun refreshUserCourse() {
        val diyCourses = AdLoader.diyCourses
        val img: Int
        if (diyCourses.size > 0) {
            val coverDrawableID = CoverManager.getCoverDrawableID()
            img = coverDrawableID[(0 until coverDrawableID.size).random()]
            clUserCourseInfo.visibility = View.VISIBLE
            myWorkoutItemViewBean =
                diyCourses[(0 until diyCourses.size).random()]
            tvCourseName.text = myWorkoutItemViewBean.workout.name
        } else {
            img = R.drawable.default_cover
            clUserCourseInfo.visibility = View.GONE
        }
        clUserCourse.background = hostContext.resources.getDrawable(img)
        // Posted to clDayPlan so its measured width is known; the card takes that width and keeps
        // the image's aspect ratio. With width 1000 and a 750x400 image, height = 400*1000/750 =
        // 533 by integer division.
        clDayPlan.post {
            val clWidth = clDayPlan.width
            val options = BitmapFactory.Options()
            BitmapFactory.decodeResource(hostContext.resources, img, options)
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            val lp = LinearLayout.LayoutParams(clWidth, outHeight * clWidth / outWidth)
            clUserCourse.layoutParams = lp
        }
        // diyCourses is the list captured when this method ran, so the branch chosen on click
        // reflects the courses at the last refresh.
        clUserCourse.setOnClickListener {
            if (diyCourses.size > 0) {
                val workout = myWorkoutItemViewBean.workout

                val workoutActions =
                    WorkoutActionDao.queryActionsByWorkout(workout.myWorkoutId)
                // A course that already has actions opens its action list; an empty one opens the
                // workout list for that id so the user can fill it.
                if (workoutActions.size > 0) {
                    StringBuilder().append("DailyFragment 跳转：").append(workout.myWorkoutId)
                    val intent =
                        MyWorkoutActionListActivity.createIntent(
                            hostContext,
                            workout.myWorkoutId,
                            0,
                            0,
                            workout.name,
                            true
                        )
                    hostContext.startActivity(intent)
                    // Only ids and the name go into the intent, so clearing the queried list after
                    // startActivity does not change what the new screen shows.
                    workoutActions.clear()
                } else {
                    val intent =
                        MyWorkoutListActivity.createIntent(hostContext, 0, workout.myWorkoutId)
                    hostContext.startActivity(intent)
                }
            } else {
                // With no own course, the dialog creates one; its callback resolves the new
                // workout id, opens that workout and refreshes this card so the new course
                // appears.
                NewCourseDialog(hostContext, {
                    val workoutId = WorkoutDao.getWorkoutId(it)
                    val intent = MyWorkoutListActivity.createIntent(hostContext, 0, workoutId)
                    hostContext.startActivity(intent)
                    refreshUserCourse()
                }, AdLoader.defaultCourseIndex).show()
            }
        }
    }

    /**
     * Advances the plan-day counter and styles the plan card as complete or still to train, then
     * binds the click to that day's schedule item.
     */
    private fun updateDayPlan() {
        // Advances by one on any calendar day that differs from the stored date, not only on
        // consecutive days. With 4 stored and yesterday's date, today shows 5, and a second call
        // today stays at 5; a first run starts from 0 with an empty date and shows 1.
        var consecutive_days = sp.getInt("day_30_task_index", 0)
        val last_punch_time = sp.getString("day_30_task_finish_time", "")
        val today = DateUtil.getToday()
        if (today != last_punch_time) {
            consecutive_days += 1
            sp.edit().putInt("day_30_task_index", consecutive_days).apply()
            sp.edit().putString("day_30_task_finish_time", DateUtil.getToday()).apply()
        }
        tvPlanDay.text = getString(R.string.day_no, consecutive_days)
        // currentDayIndex + 1, lifted to 1 when the result would be 0 (an index of -1).
        val currentPlanDay = {
            var max = WorkoutProgressStore.getInstance().currentDayIndex + 1
            if (max == 0) {
                max += 1
            }
            max
        }
        AdLoader.loadItems()
        // The card counts as complete when the counter is behind the stored progress day or the
        // day's action progress is 100. With counter 5 and currentDayIndex 5, 5 < 6 marks it
        // complete.
        if (consecutive_days < currentPlanDay() || WorkoutProgressStore.getInstance().actionProgress == 100) {
            tvFinishState.text = getString(R.string.complete)
            clDayPlan.background = hostContext.getDrawable(R.drawable.bg_public_dailycard_complete)
            ivTrainState.setImageResource(R.drawable.ic_check_done)
        } else {
            tvFinishState.text = getString(R.string.train)
            clDayPlan.background = hostContext.getDrawable(R.drawable.bg_public_dailycard)
            ivTrainState.setImageResource(R.drawable.ic_ex)
        }

        WorkoutSchedule.refreshItems()
        var dayItem: WorkoutSchedule.WorkoutItem? = null
        // If several items share the day, the last one wins; if none match, dayItem stays null and
        // the click does nothing.
        for (i in 0 until WorkoutSchedule.items.size) {
            if (WorkoutSchedule.items[i].day == consecutive_days) {
                dayItem = WorkoutSchedule.items[i]
            }
        }

        clDayPlan.setOnClickListener {
            val item = dayItem ?: return@setOnClickListener
            WorkoutApplication.getContext().startActivity(
                DayActivity.newIntent(
                    WorkoutApplication.getContext(), 0, item.day
                )
            )
        }
    }

    /**
     * Shows the newest entry of weightRecords, taken as the last element. A positive weight gives
     * the edit style; an empty list or a non-positive last weight gives the first-record prompt.
     */
    private fun refreshWeightCard() {
        val recordWeights = WorkoutDbHelper.getInstance().weightRecords
        if (recordWeights.size != 0) {
            val recordWeight = recordWeights[recordWeights.size - 1].weight
            if (recordWeight > 0) {
                clRecordWeight.background =
                    hostContext.getDrawable(R.drawable.bg_public_weightreordcard_edit)
                ivRecord.setImageResource(R.drawable.ic_add)
                if (UnitConfig.getInstance().isWeightMetric) {
                    tvWeight_1.text =
                        FloatRounder.round(recordWeight, 1).toString() + " " + UnitConfig.getInstance().weightUnit.mark
                } else {
                    // Stored weights are treated as kilograms and are converted only for display
                    // when the unit setting is not metric.
                    val convertTo = Weight(recordWeight, Weight.Unit.KG).convertTo(Weight.Unit.LB)
                    tvWeight_1.text =
                        FloatRounder.round(convertTo.value, 1).toString() + " " + convertTo.unit.mark
                }
                val recentRecordWeightTime = PreferencesHelper.getGlobalPreferences()
                    .getLong("recent_record_weight_time", 0)
                // Whole days by integer division, so 36 hours since the last record shows 1 day.
                val millis = (System.currentTimeMillis() - recentRecordWeightTime) / 1000 / 60 / 60 / 24
                tvWeight_2.text = "Updated $millis days ago"
            } else {
                ivRecord.setImageResource(R.drawable.ic_add_white)
                clRecordWeight.background =
                    hostContext.getDrawable(R.drawable.bg_public_weightreordcard_first)
                tvWeight_1.text = getString(R.string.record_your_weight)
                tvWeight_2.text = getString(R.string.gonna_be_empty)
            }
        } else {
            ivRecord.setImageResource(R.drawable.ic_add_white)
            clRecordWeight.background =
                hostContext.getDrawable(R.drawable.bg_public_weightreordcard_first)
            tvWeight_1.text = getString(R.string.record_your_weight)
            tvWeight_2.text = getString(R.string.gonna_be_empty)
        }
    }

    /**
     * Keeps one recommended course per calendar day, saving the pick with today's date so every
     * reopen on the same day shows the same course.
     */
    private fun initRecommendCourse() {
        // 推荐课程卡片
        ivCourse = mRootView.findViewById(R.id.ivCourse)
        cvRecommendCourse = mRootView.findViewById(R.id.cv_recommend_course)
        tvRecommendCourseName = mRootView.findViewById(R.id.tv_recommend_course_name)

        var cover = PreferenceUtils.getObject(hostContext, RecommendCoverBean::class.java)
        val today = DateUtil.getToday()
        // A missing cache or one saved on another day triggers a new random pick from
        // DayCatalog.allDays, which replaces the saved object.
        if (cover == null || today != cover.date) {
            cover = RecommendCoverBean(
                DayCatalog.allDays.get(
                    (DayCatalog.allDays.indices).random()
                ), today
            )
            PreferenceUtils.saveObject(hostContext, cover)
        }
        tvRecommendCourseName.text = cover.day.courseTitle
        val recommendDrawable = hostContext.getDrawable(cover.day.drawableId)
        ivCourse.setImageDrawable(recommendDrawable)
        // Same aspect-ratio sizing as the user-course card: the image's height is scaled to
        // clDayPlan's measured width.
        clDayPlan.post {
            val clWidth = clDayPlan.width
            val options = BitmapFactory.Options()
            BitmapFactory.decodeResource(hostContext.resources, cover.day.drawableId, options)
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            val lp = ConstraintLayout.LayoutParams(
                clWidth,
                outHeight * clWidth / outWidth
            )
            ivCourse.layoutParams = lp
        }
        cvRecommendCourse.setOnClickListener {
            val intent = SpecialActivity.createIntent(activity, 0, cover.day.getId())
            hostContext.startActivity(intent)
        }
    }

    /**
     * Counts how many of four tasks (day plan, recommended course, own course, weight record) have
     * a timestamp for yesterday and picks a tip from that count.
     */
    private fun updateTips() {
        val yesterday = DateUtil.getYesterday()
        val timeStamp = dbHelper.getDayPlanTimeStamp(yesterday)
        var cnt = 0
        if (timeStamp > 0) {
            cnt += 1
        }
        val recommendTimeStamp = dbHelper.getRecommendTimeStamp(yesterday)
        if (recommendTimeStamp > 0) {
            cnt += 1
        }
        val diyTimeStamp = dbHelper.getDiyCourseTimeStamp(yesterday)
        if (diyTimeStamp > 0) {
            cnt += 1
        }
        val recordTimeStamp = dbHelper.getRecordWeightTimeStamp(yesterday)
        if (recordTimeStamp > 0) {
            cnt += 1
        }
        // With no stored install time the -1 default formats to a date before 1970, which never
        // equals today. The match also needs DateUtil.getToday() to use the same yyyy.MM.dd
        // pattern.
        var format = SimpleDateFormat("yyyy.MM.dd").format(
            PreferencesHelper.getGlobalPreferences().getLong(
                "first_install_millis", -1
            )
        )
        val today = DateUtil.getToday()
        if (format == today) {
            tvTips.text = "Daily Fitness Routine.\nComplete and catch up everyday!"
        } else if (cnt == 0) {
            tvTips.text = "Haven't finished anything,\nI have to be motivated!"
        } else if (cnt in 1..2) {
            tvTips.text = "Gotta get it all done today!"
        } else {
            tvTips.text = "Daily Fitness Routine.\nComplete and catch up everyday!"
        }
    }

    /**
     * Opens the weight dialog from the record icon; after a weight is entered the card refreshes,
     * a WeightEvent goes out and today's weight task is saved with the current time.
     */
    private fun initRecordWeight() {
        refreshWeightCard()
        ivRecord.setOnClickListener {
            WeightInputDialog(hostContext) {
                refreshWeightCard()
                // This fragment also receives its own WeightEvent through onWeightAdded, so the
                // card refreshes a second time.
                EventBus.getDefault()
                    .post(PersonalFragment.WeightEvent(it))
                WorkoutDbHelper.getInstance().saveRecordWeight(
                    RecordWeightTaskBean(
                        System.currentTimeMillis(),
                        DateUtil.getToday()
                    )
                )
            }.show()
        }
    }

    override fun initData() {
        // Paired with unregister in onDestroyView; EventBus rejects registering the same object
        // twice, so this must run only once per registration cycle.
        EventBus.getDefault().register(this)
        dbHelper = WorkoutDbHelper.getInstance()
        sp = PreferencesHelper.getGlobalPreferences()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddWorkoutEvent(event: OnAddWorkoutEvent) {
        refreshUserCourse()
    }

    /**
     * Uses the default POSTING mode, so it runs on the thread that posts the event. updateDayPlan
     * changes views, so posting must happen on the main thread.
     */
    @Subscribe
    fun onExerciseProgressChangeEvent(event: ExerciseProgressChangeEvent) {
        updateDayPlan()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onWeightAdded(event: PersonalFragment.WeightEvent) {
        refreshWeightCard()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onWeightUnitChange(event: WeightUnitChangeEvent?) {
        refreshWeightCard()
    }

    override fun getLayoutID2(): Int {
        return R.layout.tab_fragment_daily
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
