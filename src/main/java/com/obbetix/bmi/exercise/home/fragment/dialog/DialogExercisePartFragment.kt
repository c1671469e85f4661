/*
 * Shows eight body-part tiles as a multi-select step inside a paged flow. Tapping a tile flips its
 * flag in selectStates and its activated look. The next button stores the chosen part ids and asks
 * the PageNavigator for the following page. The three parallel lists share one slot order, built
 * in setupViews, which onClick, togglePart and buildSelectedIds all rely on. The index read from
 * the arguments in initData decides which page is requested next.
 */
package com.obbetix.bmi.exercise.home.fragment.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.biz.adlibs.ExercisePartStore
import com.biz.adlibs.ExercisePlanConfig
import com.biz.adlibs.PreferencesHelper
import com.biz.adlibs.ToastUtils
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseFragment

/**
 * vpEventCallback is optional; when it is null, a next click still saves the selection but
 * requests no page change, because the call is made with ?.
 */
class DialogExercisePartFragment(
    private val vpEventCallback: PageNavigator? = null,
) : BaseFragment(), View.OnClickListener {
    /**
     * Position of this page in the pager, taken from the "index" argument; a successful next click
     * requests index + 1.
     */
    private var index = 0
    /**
     * One flag per part, in the same slot order as partLayouts and partTextViews; togglePart uses
     * one position for all of them, so the lists must stay equal in length and order.
     */
    private val selectStates = ArrayList<Boolean>()
    private val partTextViews = ArrayList<TextView>()
    private val partLayouts = ArrayList<FrameLayout>()
    private lateinit var nextButton: TextView

    companion object {
        @JvmStatic
        fun newInstance(index: Int, vpEventCallback: PageNavigator): DialogExercisePartFragment {
            val fragment = DialogExercisePartFragment(vpEventCallback)
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Maps each tile id to its slot in the lists built by setupViews; e.g. cl_glute is slot 2
     * because clGlute is the third entry added to partLayouts. Clicks from any other view fall
     * through with no effect.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.cl_full_body ->{
                togglePart(0)
            }
            R.id.cl_abs ->{
                togglePart(1)
            }
            R.id.cl_glute ->{
                togglePart(2)
            }
            R.id.cl_leg ->{
                togglePart(3)
            }
            R.id.cl_upper_body ->{
                togglePart(4)
            }
            R.id.cl_chest ->{
                togglePart(5)
            }
            R.id.cl_back ->{
                togglePart(6)
            }
            R.id.cl_body_slimming ->{
                togglePart(7)
            }
        }
    }

    /**
     * Saves the comma-joined ids under "exercise_part" and moves to page index + 1 only when at
     * least one part is chosen; with none chosen, a toast is shown and the page stays.
     */
    private fun onNextClicked(fragment: DialogExercisePartFragment, view: View) {
        val str = fragment.buildSelectedIds()
        if (str.isNotEmpty()) {
            PreferencesHelper.getGlobalPreferences()
                .edit()
                .putString(
                    "exercise_part",
                    str,
                ).apply()

            fragment.vpEventCallback?.onPageRequested(fragment.index + 1)
        } else {
            ToastUtils.showToast(fragment.hostContext, "please select at least one option!")
        }
    }

    /**
     * interface callback for fragment event to trigger viewpager switch
     */
    interface PageNavigator{
        fun onPageRequested(pos: Int)
    }

    /**
     * Flips one slot and copies the new value onto that tile's activated state. The next button
     * stays activated only while some slot is still selected; e.g. selecting slot 3 and then
     * tapping it again leaves nothing selected and the button deactivated.
     */
    private fun togglePart(index: Int) {
        selectStates[index] = !selectStates[index]
        val isSelected = selectStates[index]
        partLayouts[index].isActivated = isSelected
        nextButton.isActivated = buildSelectedIds().isNotEmpty()
    }

    /**
     * Walks the slots in order and appends the ExercisePlanConfig.exerciseAllPartIds entry for
     * each selected slot, adding a comma only before the second and later ids. With slots 1 and 3
     * selected, the result is those two ids separated by one comma; with none selected, it is
     * empty.
     */
    private fun buildSelectedIds(): String {
        var selectIds = StringBuffer()
        partTextViews.forEachIndexed { index, _ ->
            if (selectStates[index]) {
                if (selectIds.isNotEmpty()) {selectIds.append(",")}
                selectIds.append(ExercisePlanConfig.exerciseAllPartIds[index])
            }
        }
        // Every call, including each toggle, also hands the current list to ExercisePartStore, so
        // the stored value follows the tiles even before next is pressed.
        ExercisePartStore.saveSelectedPartIds(selectIds.toString())
        return selectIds.toString()
    }

    override fun setupViews() {
        // Clearing first keeps each list at exactly eight entries if setupViews runs again, and
        // resets every part to unselected.
        partLayouts.clear()
        partTextViews.clear()
        selectStates.clear()
        val tvFullBody = mRootView.findViewById<TextView>(R.id.tv_full_body)
        val tvGlute = mRootView.findViewById<TextView>(R.id.tv_glute)
        val tvAbs = mRootView.findViewById<TextView>(R.id.tv_abs)
        val tvLeg = mRootView.findViewById<TextView>(R.id.tv_leg)
        val tvUpperBody = mRootView.findViewById<TextView>(R.id.tv_upper_body)
        val tvChest = mRootView.findViewById<TextView>(R.id.tv_chest)
        val tvBack = mRootView.findViewById<TextView>(R.id.tv_back)
        val tvBodySlinming = mRootView.findViewById<TextView>(R.id.tv_body_slimming)

        val clFullBody = mRootView.findViewById<FrameLayout>(R.id.cl_full_body)
        val clGlute = mRootView.findViewById<FrameLayout>(R.id.cl_glute)
        val clAbs = mRootView.findViewById<FrameLayout>(R.id.cl_abs)
        val clLeg = mRootView.findViewById<FrameLayout>(R.id.cl_leg)
        val clUpperBody = mRootView.findViewById<FrameLayout>(R.id.cl_upper_body)
        val clChest = mRootView.findViewById<FrameLayout>(R.id.cl_chest)
        val clBack = mRootView.findViewById<FrameLayout>(R.id.cl_back)
        val clBodySlinming = mRootView.findViewById<FrameLayout>(R.id.cl_body_slimming)

        // This add order defines the slot numbers used in onClick and in the id lookup; changing
        // it changes which id each tile saves.
        partLayouts.add(clFullBody)
        partLayouts.add(clAbs)
        partLayouts.add(clGlute)
        partLayouts.add(clLeg)
        partLayouts.add(clUpperBody)
        partLayouts.add(clChest)
        partLayouts.add(clBack)
        partLayouts.add(clBodySlinming)

        partTextViews.add(tvFullBody)
        partTextViews.add(tvAbs)
        partTextViews.add(tvGlute)
        partTextViews.add(tvLeg)
        partTextViews.add(tvUpperBody)
        partTextViews.add(tvChest)
        partTextViews.add(tvBack)
        partTextViews.add(tvBodySlinming)

        // Starts every part unselected, with one flag added per text view.
        partTextViews.forEachIndexed { index, textView ->
            selectStates.add(false)
            textView.isActivated = selectStates[index]
        }

        clFullBody.setOnClickListener(this)
        clAbs.setOnClickListener(this)
        clGlute.setOnClickListener(this)
        clLeg.setOnClickListener(this)
        clUpperBody.setOnClickListener(this)
        clChest.setOnClickListener(this)
        clBack.setOnClickListener(this)
        clBodySlinming.setOnClickListener(this)

        nextButton = mRootView.findViewById(R.id.tv_next)
        nextButton.setOnClickListener {
            onNextClicked(this, it)
        }
    }

    override fun initData() {
        // index identify this fragment index
        index = requireArguments().getInt("index")
    }

    override fun getLayoutID2(): Int {
        return R.layout.fragment_dialog_exercise_part
    }
}
