/*
 * Offers three mutually exclusive difficulty levels as one page of a step-by-step flow and saves
 * the chosen level to global preferences. The fragment is its own click listener, and onClick
 * routes each view id either to navigation or to toggleLevel. setupViews fills levelViews and
 * levelSelectState as parallel lists, one entry per level button. On next, the 1-based level from
 * getSelectedLevel is stored under "exercise_level" and index + 1 is reported; with no level
 * chosen, a toast is shown instead.
 */
package com.obbetix.bmi.exercise.home.fragment.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.ToastUtils
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseFragment

class DialogExerciseLevelFragment(private val callback: PageCallback? = null) : BaseFragment(), View.OnClickListener {
    private var index = 0
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Index i here pairs with index i in levelSelectState; both lists are fields of the fragment,
     * not of the view.
     */
    private val levelViews = ArrayList<TextView>()
    private val levelSelectState = ArrayList<Boolean>()
    private lateinit var tvNext: TextView

    companion object {
        @JvmStatic
        fun newInstance(index: Int, callback: PageCallback) =DialogExerciseLevelFragment(callback).apply{
            arguments = Bundle().apply {
                putInt("index", index)
            }
        }
    }
    // Toggles one level; selecting it clears the other levels
    private fun toggleLevel(index: Int) {
        // Clicking the level that is already selected clears it, which leaves nothing selected and
        // deactivates the next button.
        levelSelectState[index] = !levelSelectState[index]
        levelViews[index].isActivated = levelSelectState[index]
        if (levelSelectState[index]) {
            for (i in levelViews.indices) {
                if (i != index) {
                    levelSelectState[i] = false
                    levelViews[i].isActivated = false
                }
            }
        }
        tvNext.isActivated = getSelectedLevel().isNotEmpty()
    }

    private fun getSelectedLevel(): String {
        for (i in levelViews.indices) {
            if (levelSelectState[i]) {
                // Levels are saved 1-based, so tvLevel2, at index 1, gives "2".
                return (i + 1).toString()
            }
        }
        // An empty string means no selection, and both callers test it with isNotEmpty.
        return ""
    }

    override fun setupViews() {
        // Cleared first so that a repeat call rebuilds the lists instead of appending a second set
        // of entries, which would break the index pairing.
        levelViews.clear()
        levelSelectState.clear()
        levelViews.add(mRootView.findViewById<TextView>(R.id.tvLevel1).apply { setOnClickListener(this@DialogExerciseLevelFragment) })
        levelViews.add(mRootView.findViewById<TextView>(R.id.tvLevel2).apply { setOnClickListener(this@DialogExerciseLevelFragment) })
        levelViews.add(mRootView.findViewById<TextView>(R.id.tvLevel3).apply { setOnClickListener(this@DialogExerciseLevelFragment) })

        for (i in levelViews.indices){
            levelSelectState.add(false)
            levelViews[i].isActivated = false
        }

        mRootView.findViewById<ImageView>(R.id.ivPre).setOnClickListener(this)
        tvNext = mRootView.findViewById<TextView>(R.id.tv_next)
        tvNext.setOnClickListener(this)
    }

    override fun initData() {
        // Reads the step number set by newInstance; requireArguments throws when the fragment has
        // no arguments.
        index = requireArguments().getInt("index")
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivPre -> {
                callback?.onStepChanged(index-1)
            }
            R.id.tv_next -> {
                val selectedLevel = getSelectedLevel()
                if (selectedLevel.isNotEmpty()) {
                    // Only reached with a non-empty level, so the key never receives an empty
                    // string.
                    PreferencesHelper.getGlobalPreferences().edit().putString("exercise_level", selectedLevel).apply()
                    callback?.onStepChanged(index+1)
                } else {
                    ToastUtils.showToast(hostContext,"please select one option!")
                }
            }
            R.id.tvLevel1 -> {
                toggleLevel(0)
            }
            R.id.tvLevel2 -> {
                toggleLevel(1)
            }
            R.id.tvLevel3 -> {
                toggleLevel(2)
            }
        }
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun getLayoutID2(): Int {
        return R.layout.dialog_exercise_level_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    interface PageCallback {
        fun onStepChanged(index: Int)
    }

}
