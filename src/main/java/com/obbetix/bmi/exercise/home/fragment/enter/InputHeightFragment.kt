/*
 * Collects a height through an EditText kept in step with a RulerView, with a button that switches
 * between metric and imperial units. Moving the ruler writes its value into the text field. The
 * unit button flips useMetric, stores it in the shared UnitConfig, and when switching to metric
 * also makes the weight unit metric and posts a WeightUnitChangeEvent for the weight page.
 * updateUnitView then resets the label, icon, ruler and text to the default for the chosen unit,
 * so a typed value is discarded rather than converted. The next arrow reports index + 1 only when
 * InputValidator.isValidHeight accepts the text.
 */
package com.obbetix.bmi.exercise.home.fragment.enter

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.biz.adlibs.FloatRounder
import com.biz.adlibs.InputValidator
import com.biz.adlibs.WeightUnitChangeEvent
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.util.unit.Length
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig
import com.obbetix.bmi.exercise.home.view.MyFontsTextView
import com.obbetix.bmi.exercise.home.view.RulerView
import org.greenrobot.eventbus.EventBus

/**
 * The callback is held only as a constructor argument, so an instance built without it never
 * reports moving to the next page.
 */
class InputHeightFragment(private val callback: InputHeightCallback? = null) : BaseFragment(){

    companion object {
        private const val ARG_INDEX = "index"

        fun newInstance(index: Int, vpEventCallback: InputHeightCallback): InputHeightFragment {
            return InputHeightFragment(vpEventCallback). apply {
                arguments = Bundle().apply {
                    putInt(ARG_INDEX, index)
                }
            }
        }
    }

    interface InputHeightCallback {
        fun onHeightIndexChanged(index: Int)
    }

    /**
     * Position of this page in the caller's sequence; read from the arguments in initData.
     */
    private var index = 0
    override fun setupViews() {



        // Runs before the listeners are attached, writing the default for the current unit into
        // the label, ruler and text field.
        updateUnitView()

        // The font is loaded from assets each time setupViews runs.
        val typeface = Typeface.createFromAsset(hostContext.assets, "fonts/Bold.ttf")
        mRootView.findViewById<EditText>(R.id.etInputHeight).typeface = typeface

        // The arrow is always shown as active; invalid input just leaves the page where it is,
        // with no message.
        mRootView.findViewById<ImageView>(R.id.ivNextPage).isActivated = true
        mRootView.findViewById<ImageView>(R.id.ivNextPage).setOnClickListener {
            val curInputText = mRootView.findViewById<EditText>(R.id.etInputHeight).text.toString()
            if(InputValidator.isValidHeight(curInputText)) {
                callback?.onHeightIndexChanged(index + 1)
            }
        }

        // Every ruler move replaces whatever was typed with the ruler's value as a Float string,
        // such as 170.5.
        mRootView.findViewById<RulerView>(R.id.rulerView).setOnValueChangeListener { height ->
            mRootView.findViewById<EditText>(R.id.etInputHeight).setText(height.toString())
        }

        mRootView.findViewById<ImageView>(R.id.ivHeightUnit).setOnClickListener {
            useMetric = !useMetric
            // Writes to the shared UnitConfig so other screens reading isHeightMetric see the
            // choice.
            UnitConfig.getInstance().isHeightMetric = useMetric

            // Only a switch to metric is passed on to weight; switching to imperial leaves the
            // weight unit unchanged.
            if(useMetric) {
                // 如果更换到公制单位，同时设置体重的单位也要更改为公制单位
                UnitConfig.getInstance().isWeightMetric = true
                // 发送更换体重单位消息
                EventBus.getDefault().post(WeightUnitChangeEvent.of(useMetric))
            }

            updateUnitView()
        }

    }

    override fun initData() {
        // requireArguments throws if the fragment was not built through newInstance.
        index = requireArguments().getInt(ARG_INDEX)
    }

    /** 默认使用的计量单位：true 公制，false 英制 */
    private var useMetric = UnitConfig.getInstance().isHeightMetric
    private val imperialDefault = 5.5f // 默认身高给一个合理初始值 5.5英尺
    private val metricDefault = 170f // 默认身高给一个合理初始值 170厘米

    /**
     * 更新单位view
     */
    private fun updateUnitView() {
        val defaultValue = if (useMetric) imperialDefault else metricDefault

        // 设置默认单位
        if (useMetric) {
            // In metric mode the label comes from UnitConfig's current height unit mark.
            mRootView.findViewById<MyFontsTextView>(R.id.tvUnit).text = UnitConfig.getInstance().heightUnit.mark
        } else {
            val lengths = Length(defaultValue, Length.Unit.CM).toFeetAndInches()
            val length1 = lengths[0].value
            val unit1 = lengths[0].unit.mark
            val length2 = FloatRounder.round(lengths[1].value, 1)
            val unit2 = lengths[1].unit.mark

            mRootView.findViewById<MyFontsTextView>(R.id.tvUnit).text = lengths[0].unit.mark
        }

        mRootView.findViewById<ImageView>(R.id.ivHeightUnit).setImageResource(
            if (useMetric) R.drawable.exercise_icon_unit_switch_bg_enter_height_metric
            else R.drawable.exercise_icon_unit_switch_bg_enter_height_imperial)

        // 更新尺子
        if(useMetric) {
            // The ruler and the text field get the same default, so they agree before the user
            // moves the ruler; the bounds passed with it are fixed for each unit.
            mRootView.findViewById<RulerView>(R.id.rulerView).setValue(metricDefault, 100f, 250f, 0.1f)
            mRootView.findViewById<EditText>(R.id.etInputHeight).setText(metricDefault.toString())
        } else {
            // Imperial mode sets both the ruler and the text to 5.5.
            mRootView.findViewById<RulerView>(R.id.rulerView).setValue(imperialDefault, 3f, 7.5f, 0.1f)
            mRootView.findViewById<EditText>(R.id.etInputHeight).setText(imperialDefault.toString())
        }
    }





    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the views map after the base class finishes tearing down the view.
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
    override fun getLayoutID2(): Int = R.layout.exercise_fragment_enter_height

    /**
     * 创建缓存集合对象，用于保存View对象
     */
    val views = mutableMapOf<Int, View>()
}
