/*
 * Runs the main training screen: today's date, a weight-input card that switches to a BMI card
 * once a valid weight is saved, the weight unit label, and a vertical list of training days.
 * initData registers with EventBus and loads the training list from TrainingRepository. setupViews
 * then hands that list to TrainingDayAdapter, so initData must come first. Saving a weight posts
 * ExerciseStateChangeEvent(true), which this fragment also receives; its handler refreshes the BMI
 * text and reloads the adapter. WeightUnitChangeEvent only refreshes the unit label.
 */
package com.obbetix.bmi.exercise.home.fragment.main

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.adlibs.DayCatalog
import com.biz.adlibs.DateUtil
import com.biz.adlibs.EventTracker
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.ToastUtils
import com.biz.adlibs.TrainingRepository
import com.biz.adlibs.WeightUnitChangeEvent
import com.biz.adlibs.WeightPrefs
import com.biz.adlibs.WeightRecorder
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.adapter.TrainingDayAdapter
import com.obbetix.bmi.exercise.home.base.BaseMainFragment
import com.obbetix.bmi.exercise.home.data.Bean.UserTrainingBean
import com.obbetix.bmi.exercise.home.events.ExerciseStateChangeEvent
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig
import com.obbetix.bmi.exercise.home.util.unit.Weight
import com.obbetix.bmi.exercise.home.view.MyFontsTextView
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainTrainingFragment : BaseMainFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    // Evaluated eagerly when the fragment is constructed
    val firstDayNumber = DayCatalog.firstDayNumber
    private val todayDate = DateUtil.getToday()
    private val sp = PreferencesHelper.getGlobalPreferences()

    private lateinit var adapter: TrainingDayAdapter
    private lateinit var userTrainingData: List<UserTrainingBean>

    /**
     * With a positive stored weight, metric mode shows the configured unit mark. Otherwise the
     * stored value is read as kilograms and converted to pounds, and only the resulting unit's
     * mark is shown. A stored weight of 0 or less falls back to the configured unit mark.
     */
    private fun updateWeightUnit() {
        val weightValue = WeightPrefs.getInstance().weight
        if (weightValue > 0) {
            if (UnitConfig.getInstance().isWeightMetric()) {
                rootView.findViewById<TextView>(R.id.tvWeightUnit).text = UnitConfig.getInstance().weightUnit.mark
            } else {
                val convert = Weight(weightValue, Weight.Unit.KG).convertTo(Weight.Unit.LB)
                rootView.findViewById<TextView>(R.id.tvWeightUnit).text = convert.unit.mark
            }
        }else{
            rootView.findViewById<TextView>(R.id.tvWeightUnit).text = UnitConfig.getInstance().weightUnit.mark
        }
    }

    private fun updateBmiValue() {
        // Locale.US keeps the decimal separator a dot on any device locale, and one decimal place
        // is kept, so a BMI of 22.857 is shown as "22.9".
        val bmiResult =  String.format(Locale.US, "%.1f", WeightPrefs.getInstance().bmi)
        rootView.findViewById<MyFontsTextView>(R.id.tvBMIValue).text = bmiResult
    }

    override fun setupViews() {
        super.setupViews()
        rootView.findViewById<MyFontsTextView>(R.id.tvDate).text = DateUtil.getTodayMonthDay()
        updateWeightUnit()
        updateBmiValue()
        rootView.findViewById<MyFontsTextView>(R.id.tvCal).setOnClickListener {
            // An empty field is rejected before anything is saved. Otherwise the raw text goes to
            // WeightRecorder, and validity is judged on the stored weight that results, which must
            // be greater than 1.0.
            if (rootView.findViewById<EditText>(R.id.etInputWeight).text.isNotEmpty()) {
                val inputStr = rootView.findViewById<EditText>(R.id.etInputWeight).text.toString()
                WeightRecorder.saveWeight(inputStr)
                if (WeightPrefs.getInstance().weight > 1.0f) {
                    // For a valid weight, the screen switches to the BMI card, shows the new BMI
                    // and records it against today's date. It then notifies subscribers, including
                    // this fragment's own onExerciseFinishEvent.
                    rootView.findViewById<ConstraintLayout>(R.id.clInputWeightView).visibility = View.GONE
                    rootView.findViewById<ConstraintLayout>(R.id.clBmiView).visibility = View.VISIBLE
                    updateBmiValue()
                    EventTracker.recordBmi(DateUtil.getToday(),WeightPrefs.getInstance().bmi)
                    EventBus.getDefault().post(ExerciseStateChangeEvent(true))
                } else {
                    ToastUtils.showToast(hostContext, "please input a valid weight value!")
                }
            } else {
                ToastUtils.showToast(hostContext, "please input a valid weight value!")
            }
        }
        rootView.findViewById<MyFontsTextView>(R.id.tvRefreshBMI).setOnClickListener {
            // Only the input field is reset and the input card brought back. The stored weight and
            // BMI stay as they are until the next save.
            rootView.findViewById<EditText>(R.id.etInputWeight).setText("")
            rootView.findViewById<ConstraintLayout>(R.id.clBmiView).visibility=View.GONE
            rootView.findViewById<ConstraintLayout>(R.id.clInputWeightView).visibility = View.VISIBLE
        }
        // userTrainingData is lateinit and is set only in initData, so reaching this line before
        // initData throws UninitializedPropertyAccessException.
        adapter = TrainingDayAdapter(hostContext, userTrainingData)
        rootView.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(hostContext)
        rootView.findViewById<RecyclerView>(R.id.rv).adapter = adapter
    }

    override fun initData() {
        EventBus.getDefault().register(this)

       userTrainingData = TrainingRepository.loadUserTraining()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExerciseFinishEvent(event: ExerciseStateChangeEvent) {
        // Events with isRefreshData set to false are ignored.
        if (event.isRefreshData) {
            updateBmiValue()
            adapter.reloadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeightUnitChange(event: WeightUnitChangeEvent) {
        updateWeightUnit()
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun getLayoutID2() = R.layout.fragment_main_training

    companion object {
        /**
         * Stores the given index in the arguments bundle under the key "index".
         */
        fun newInstance(index: Int) = MainTrainingFragment().apply {
            arguments = Bundle().apply {
                putInt("index", index)
            }
        }
    }

    override fun onDestroyView() {
        // Undoes the register call in initData. EventBus rejects a second registration of the same
        // subscriber, so this must run before initData registers again.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        clearCachedViews()
    }
}
