/*
 * Collects a weight through an EditText kept in step with a RulerView, with a button that switches
 * between kilograms and pounds. It works like the height page, but it also subscribes to EventBus
 * so that a WeightUnitChangeEvent posted by the height page redraws the unit views. Registration
 * happens in initData and is undone in onDestroyView. updateUnitView first re-reads
 * UnitConfig.isWeightMetric, so the display follows the shared setting whether the change came
 * from this page's button or from the height page. The next arrow reports index + 1 only when
 * InputValidator.isValidWeight accepts the text.
 */
package com.obbetix.bmi.exercise.home.fragment.enter

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.biz.adlibs.InputValidator
import com.biz.adlibs.WeightUnitChangeEvent
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig
import com.obbetix.bmi.exercise.home.util.unit.Weight
import com.obbetix.bmi.exercise.home.view.MyFontsTextView
import com.obbetix.bmi.exercise.home.view.RulerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The callback is held only as a constructor argument, so an instance built without it never
 * reports moving to the next page.
 */
class InputWeightFragment(private val callback: InputWeightCallback? = null) : BaseFragment(){

    companion object {
        private const val ARG_INDEX = "index"

        fun newInstance(index: Int, vpEventCallback: InputWeightCallback): InputWeightFragment {
            return InputWeightFragment(vpEventCallback). apply {
                arguments = Bundle().apply {
                    putInt(ARG_INDEX, index)
                }
            }
        }
    }

    interface InputWeightCallback {
        fun onWeightIndexChanged(index: Int)
    }

    /**
     * Position of this page in the caller's sequence; read from the arguments in initData.
     */
    private var index = 0
    override fun setupViews() {
        // Writes the default for the current unit into the label, ruler and text field before the
        // listeners are attached.
        updateUnitView()

        val typeface = Typeface.createFromAsset(hostContext.assets, "fonts/Bold.ttf")
        mRootView.findViewById<EditText>(R.id.etInputWeight).typeface = typeface

        // The arrow is always shown as active; invalid input leaves the page unchanged and shows
        // no message.
        mRootView.findViewById<ImageView>(R.id.ivNextPage).isActivated = true
        mRootView.findViewById<ImageView>(R.id.ivNextPage).setOnClickListener {
            val curInputText = mRootView.findViewById<EditText>(R.id.etInputWeight).text.toString()
            if(InputValidator.isValidWeight(curInputText)) {
                callback?.onWeightIndexChanged(index + 1)
            }
        }

        mRootView.findViewById<RulerView>(R.id.rulerView).setOnValueChangeListener(object : RulerView.OnValueChangeListener {
            override fun onValueChange(weight: Float) {
                // Every ruler move replaces the typed text with the ruler's value as a Float
                // string.
                mRootView.findViewById<EditText>(R.id.etInputWeight).setText(weight.toString())
            }
        })

        mRootView.findViewById<ImageView>(R.id.ivWeightUnit).setOnClickListener {
            // updateUnitView re-reads UnitConfig, so the value stored on the next line is what
            // decides the display.
            useMetric = !useMetric

            // Unlike the height page, this switch sends no event, so the height unit is left as it
            // is.
            UnitConfig.getInstance().isWeightMetric = useMetric
            updateUnitView()
        }
    }

    override fun initData() {
        // requireArguments throws if the fragment was not built through newInstance.
        index = requireArguments().getInt(ARG_INDEX)

        // 注册EventBus
        EventBus.getDefault().register(this)
    }

    /** 更新单位视图 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeightUnitChange(event: WeightUnitChangeEvent) {
        // The event's content is not read; updateUnitView takes the unit from UnitConfig, which
        // the height page sets before posting.
        updateUnitView()
    }

    /** 默认使用的计量单位：true 公制，false 英制 */
    private var useMetric = UnitConfig.getInstance().isWeightMetric
    private val imperialDefault = 176f // 默认体重给一个合理初始值 176磅
    private val metricDefault = 80f // 默认体重给一个合理初始值 80千克

    private fun updateUnitView() {
        // Syncs the local flag with the shared setting so an external change is picked up here.
        useMetric = UnitConfig.getInstance().isWeightMetric
        val defaultValue = if (useMetric) imperialDefault else metricDefault

        // 设置单位(kg或lb)
        if (useMetric) {
            // In metric mode the label comes from UnitConfig's current weight unit mark.
            mRootView.findViewById<MyFontsTextView>(R.id.tvUnit).text = UnitConfig.getInstance().weightUnit.mark
        } else {
            val weight = Weight(defaultValue, Weight.Unit.KG).convertTo(Weight.Unit.LB)
            mRootView.findViewById<MyFontsTextView>(R.id.tvUnit).text = weight.unit.mark
        }

        mRootView.findViewById<ImageView>(R.id.ivWeightUnit).setImageResource(
            if (useMetric) R.drawable.exercise_icon_unit_switch_bg_enter_weight_metric
            else R.drawable.exercise_icon_unit_switch_bg_enter_weight_imperial)

        // 设置尺子刻度
        if(useMetric) {
            // The ruler and the text field both start at 80 in metric mode, with fixed bounds
            // passed alongside.
            mRootView.findViewById<RulerView>(R.id.rulerView).setValue(metricDefault, 30f, 300f, 0.1f)
            mRootView.findViewById<EditText>(R.id.etInputWeight).setText(metricDefault.toString())
        } else {
            // Imperial mode starts both the ruler and the text at 176.
            mRootView.findViewById<RulerView>(R.id.rulerView).setValue(imperialDefault, 66f, 661f, 0.1f)
            mRootView.findViewById<EditText>(R.id.etInputWeight).setText(imperialDefault.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters before clearing, so unit events stop arriving once the views that
        // onWeightUnitChange rewrites are gone.
        EventBus.getDefault().unregister(this)
        clearCachedViews()
    }

    /**
     * 清除缓存VIew
     */
    override fun clearCachedViews() {
        if (this.views.isNotEmpty()) {
            this.views.clear()
        }
    }

    /**
     * This layout must contain every id looked up in setupViews and updateUnitView.
     */
    override fun getLayoutID2(): Int = R.layout.exercise_fragment_enter_weight

    /**
     * 创建缓存集合对象，用于保存View对象
     */
    val views = mutableMapOf<Int, View>()
}
