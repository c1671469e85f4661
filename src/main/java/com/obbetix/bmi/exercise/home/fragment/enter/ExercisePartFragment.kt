/*
 * Shows eight body-part toggles and lets the user move on only after at least one is picked.
 * onClick maps each view id to a fixed position, and toggleSelect flips that position in
 * selectState and the matching view's activated state. collectSelectedIds turns the selected
 * positions into a comma-joined list of ids from ExercisePlanConfig.exerciseAllPartIds and saves
 * it through ExercisePartStore each time it runs. The next arrow writes the same list under
 * "exercise_part" and reports index + 1 through the callback; index is read from the arguments in
 * initData.
 */
package com.obbetix.bmi.exercise.home.fragment.enter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.biz.adlibs.ExercisePlanConfig
import com.biz.adlibs.ExercisePartStore
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.ToastUtils
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseFragment

/**
 * The callback is held only as a constructor argument, not in the arguments bundle, so an instance
 * built without it gets null and the next arrow then only saves the selection.
 */
class ExercisePartFragment(private val callback: ExercisePartCallback? = null) : BaseFragment() ,
    View.OnClickListener {

    companion object {
        private const val ARG_INDEX = "index"


        @JvmStatic
        fun newInstance(index: Int, vpEventCallback: ExercisePartCallback): ExercisePartFragment {
            return ExercisePartFragment(vpEventCallback).apply {
                arguments = Bundle().apply {
                    putInt(ARG_INDEX, index)
                }
            }
        }
    }

    interface ExercisePartCallback {
        fun onPageIndexChanged(index: Int)
    }
    /**
     * Position of this page in the caller's sequence; the next arrow reports index + 1.
     */
    private var index = 0
    private lateinit var nextImage: ImageView

    /**
     * Parallel lists: entry i of selectState, entry i of partViews and entry i of
     * exerciseAllPartIds all describe the same part, so their orders must stay aligned.
     */
    private val selectState = arrayListOf<Boolean>()
    private val partViews = arrayListOf<TextView>()

    /**
     * Expects setupViews to have filled both lists and set nextImage; an index outside 0..7
     * throws.
     */
    private fun toggleSelect(index: Int) {
        selectState[index] = !selectState[index]
        val textView = partViews[index]
        textView.isActivated = selectState[index]

        // Because collectSelectedIds also saves, every toggle persists the current selection.
        nextImage.isActivated = collectSelectedIds().isNotEmpty()
    }

    /** 返回已选部位的id，以逗号分隔 */
    private fun collectSelectedIds(): String {
        // Example: with positions 0 and 2 selected the result is the first id, a comma, then the
        // third id; with nothing selected it is an empty string.
        val res = StringBuffer()
        for (index in partViews.indices) {
            if (selectState[index]) {
                if (res.isNotEmpty()) {
                    res.append(",")
                }
                res.append(ExercisePlanConfig.exerciseAllPartIds[index])
            }
        }
        // An empty selection also saves an empty string, replacing any earlier list.
        ExercisePartStore.saveSelectedPartIds(res.toString())
        return res.toString()
    }


    override fun setupViews() {
        // Clearing first keeps both lists at exactly eight entries when the view is rebuilt;
        // otherwise the old views would stay at positions 0 to 7.
        partViews.clear()
        selectState.clear()
        val tvChest = mRootView.findViewById<TextView>(R.id.tvChest)
        val tvBack = mRootView.findViewById<TextView>(R.id.tvBack)
        val tvButtock = mRootView.findViewById<TextView>(R.id.tvButtock)
        val tvFullBody = mRootView.findViewById<TextView>(R.id.tvFullBody)
        val tvShoulders = mRootView.findViewById<TextView>(R.id.tvShoulders)
        val tvArms = mRootView.findViewById<TextView>(R.id.tvArms)
        val tvUpper = mRootView.findViewById<TextView>(R.id.tvUpper)
        val tvLower = mRootView.findViewById<TextView>(R.id.tvLower)

        // This order must match the positions used in onClick and the order of exerciseAllPartIds.
        partViews.add(tvChest)
        partViews.add(tvBack)
        partViews.add(tvButtock)
        partViews.add(tvFullBody)
        partViews.add(tvShoulders)
        partViews.add(tvArms)
        partViews.add(tvUpper)
        partViews.add(tvLower)

        // Every part starts unselected, so a rebuilt view does not show an earlier selection.
        for (index in partViews.indices) {
            selectState.add(false)
            partViews[index].isActivated = false
        }

        tvChest.setOnClickListener(this)
        tvBack.setOnClickListener(this)
        tvButtock.setOnClickListener(this)
        tvFullBody.setOnClickListener(this)
        tvShoulders.setOnClickListener(this)
        tvArms.setOnClickListener(this)
        tvUpper.setOnClickListener(this)
        tvLower.setOnClickListener(this)

        nextImage = mRootView.findViewById<ImageView>(R.id.iv_next_page)
        nextImage.setOnClickListener {
            val ids = collectSelectedIds()

            // An empty string means nothing is selected, so a toast is shown and the page stays.
            if(ids.isNotEmpty()) {
                // The list ends up stored in two places: through ExercisePartStore inside
                // collectSelectedIds and here in the global preferences.
                PreferencesHelper.getGlobalPreferences().edit().putString("exercise_part",
                    ids
                ).apply()
                callback?.onPageIndexChanged(index + 1)
            } else {
                ToastUtils.showToast(hostContext, "please select at least one option!")
            }
        }


    }

    override fun initData() {
        // requireArguments throws if the fragment was not built through newInstance.
        index = requireArguments().getInt(ARG_INDEX)
    }


    override fun onClick(view: View?) {
        // A null view or any other id falls through without changing the selection.
        when(view?.id) {
            R.id.tvChest -> toggleSelect(0)
            R.id.tvBack -> toggleSelect(1)
            R.id.tvButtock -> toggleSelect(2)
            R.id.tvFullBody -> toggleSelect(3)
            R.id.tvShoulders -> toggleSelect(4)
            R.id.tvArms -> toggleSelect(5)
            R.id.tvUpper -> toggleSelect(6)
            R.id.tvLower -> toggleSelect(7)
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
     * This layout must contain every id looked up in setupViews and matched in onClick.
     */
    override fun getLayoutID2(): Int = R.layout.exercise_fragment_enter_exercise_part

    /**
     * 创建缓存集合对象，用于保存View对象
     */
    val views = mutableMapOf<Int, View>()
}
