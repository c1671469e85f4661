/*
 * Runs a setup step where the user picks one of three training levels. Each option is a TextView
 * with a matching flag at the same index, and at most one is flagged at a time. All clicks go
 * through one onClick that dispatches by view id. On Next, the chosen level is stored as "1" to
 * "3" under "exercise_level" and the step listener gets stepIndex + 1. Back sends stepIndex - 1.
 */
package com.obbetix.bmi.exercise.home.fragment.enter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.ToastUtils
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseFragment

class ExerciseLevelFragment(private var stepListener: OnLevelStepListener? = null) : BaseFragment(),View.OnClickListener{
    private var stepIndex: Int = 0

    /**
     * Parallel to selectState. Index i is level i + 1, in the order setupViews adds the views.
     */
    private val levelViews: MutableList<TextView> = mutableListOf()
    private val selectState: MutableList<Boolean> = mutableListOf()
    private lateinit var nextButton: TextView

    /**
     * Returns the first flagged index as a 1-based string, or "" when none is flagged. Index 2
     * gives "3".
     */
    private fun getSelectedLevel(): String{
        for(i in 0 until levelViews.size){
            if(selectState[i]){
                return (i + 1).toString()
            }
        }
        return ""
    }

    private fun selectLevel(index: Int){
        // Tapping the selected level unflags it, which leaves no level chosen.
        selectState[index] = !selectState[index]
        levelViews[index].isActivated = selectState[index]
        // Selecting a level clears every other flag and view, so at most one stays set.
        if(selectState[index]){
            for(i in 0 until levelViews.size){
                if(i != index){
                    selectState[i] = false
                    levelViews[i].isActivated = false
                }
            }
        }
        // Only the button's look changes. The Next handler checks the selection again before
        // saving.
        nextButton.isActivated = getSelectedLevel().isNotEmpty()
    }


    override fun setupViews() {
        // Clearing first keeps both lists at three entries if setupViews runs again for a new
        // view. It also drops views from an earlier layout.
        levelViews.clear()
        selectState.clear()
        var levelTextView = this@ExerciseLevelFragment.mRootView.findViewById<TextView>(R.id.tv_level_one)
        levelTextView.setOnClickListener(this)
        levelViews.add(levelTextView)
        levelTextView = this@ExerciseLevelFragment.mRootView.findViewById<TextView>(R.id.tv_level_two)
        levelTextView.setOnClickListener(this)
        levelViews.add(levelTextView)
        levelTextView = this@ExerciseLevelFragment.mRootView.findViewById<TextView>(R.id.tv_level_three)
        levelTextView.setOnClickListener(this)
        levelViews.add(levelTextView)

        for(i in 0 until levelViews.size){
            selectState.add(false)
            levelViews[i].isActivated = false
        }

        this@ExerciseLevelFragment.mRootView.findViewById<ImageView>(R.id.iv_enter_back).setOnClickListener(this)
        nextButton = this@ExerciseLevelFragment.mRootView.findViewById<TextView>(R.id.tv_next)
        nextButton.setOnClickListener(this)
    }

    override fun getLayoutID2(): Int {
        return R.layout.fragment_exercise_level
    }

    override fun initData() {
        this@ExerciseLevelFragment.apply {
            stepIndex = requireArguments().getInt("index")
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_enter_back ->{
                stepListener?.onStepChanged(stepIndex - 1)
            }
            R.id.tv_next -> {
                val selectedLevel = getSelectedLevel()
                // An empty level means nothing is selected. Nothing is saved, a toast is shown and
                // the step does not change.
                if(selectedLevel.isNotEmpty()){
                    PreferencesHelper.getGlobalPreferences().edit()
                        .putString("exercise_level",selectedLevel)
                        .apply()
                    stepListener?.onStepChanged(stepIndex + 1)
                }else{
                    ToastUtils.showToast(hostContext, "please select one option!")
                }
            }
            R.id.tv_level_one ->{
                selectLevel(0)
            }
            R.id.tv_level_two ->{
                selectLevel(1)
            }
            R.id.tv_level_three ->{
                selectLevel(2)
            }
        }
    }

    override fun clearCachedViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    interface OnLevelStepListener{
        fun onStepChanged(index: Int)
    }

    companion object {

    }
}
