/*
 * Binds 27 course cards and 27 buttons from the layout, resizes each card after layout so that its
 * height follows its width, and opens SpecialActivity for one Day when a button is tapped.
 * setupViews does all the wiring: it stores the cards in lateinit fields, registers this fragment
 * as the single click listener for every button, and posts one resize block per card. onClick then
 * maps the clicked button's id to a Day id and starts the resulting intent through hostContext.
 * The card fields are assigned only in setupViews, so nothing may read them before it runs.
 * hintVisible is the only other state, and only setUserVisibleHint touches it.
 */
package com.obbetix.bmi.exercise.home.course

import android.view.View
import android.widget.LinearLayout
import com.biz.adlibs.FloatRounder
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.SpecialActivity
import com.obbetix.bmi.exercise.home.action.Day
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.util.MyViewPager

/**
 * The fragment is its own View.OnClickListener, so one onClick method serves all 27 buttons and
 * tells them apart by view id. The primary constructor takes no arguments, which lets the fragment
 * be built without a bundle.
 */
class AllCourseFragment() : BaseFragment(), View.OnClickListener {

    /**
     * Card container views, assigned once in setupViews and read later inside the posted resize
     * blocks. Because they are lateinit, reading one before setupViews has run throws
     * UninitializedPropertyAccessException. abs1Item to core3Item are bound to course_1_item
     * through course_12_item, in that order.
     */
    lateinit var abs1Item: View
    lateinit var abs2Item: View
    lateinit var abs3Item: View
    lateinit var leg1Item: View
    lateinit var leg2Item: View
    lateinit var leg3Item: View
    lateinit var glute1Item: View
    lateinit var glute2Item: View
    lateinit var glute3Item: View
    lateinit var core1Item: View
    lateinit var core2Item: View
    lateinit var core3Item: View
    /**
     * item13 to item27 are bound to course_13_item through course_27_item, so each field's number
     * matches its layout id.
     */
    lateinit var item13: View
    lateinit var item14: View
    lateinit var item15: View
    lateinit var item16: View
    lateinit var item17: View
    lateinit var item18: View
    lateinit var item19: View
    lateinit var item20: View
    lateinit var item21: View
    lateinit var item22: View
    lateinit var item23: View
    lateinit var item24: View
    lateinit var item25: View
    lateinit var item26: View
    lateinit var item27: View
    /**
     * Last visibility reported through setUserVisibleHint. It starts false, becomes true on any
     * visible call, and goes back to false only when a hidden call follows a visible one.
     */
    private var hintVisible = false

    constructor(mViewPager: MyViewPager, index: Int) : this()

    companion object {
        // Returns a fresh fragment with no arguments attached, the same result as calling the
        // no-arg constructor directly.
        fun newInstance(): AllCourseFragment {
            return AllCourseFragment()
        }
    }

    /**
     * Layout resource for this fragment. Every course_N_item and btn_* id that setupViews looks up
     * has to exist in this layout, so renaming or removing one there means changing setupViews and
     * onClick as well.
     */
    override fun getLayoutID2(): Int {
        return R.layout.fragment_all_course
    }

    /**
     * Runs in three phases that depend on mRootView already holding the layout: bind the 27 card
     * views, attach the click listener to the 27 buttons, then queue a resize for each card. The
     * buttons are separate views from the cards, so taps are handled on the btn_* views and not on
     * the course_*_item containers.
     */
    override fun setupViews() {
        abs1Item = mRootView.findViewById(R.id.course_1_item)
        abs2Item = mRootView.findViewById(R.id.course_2_item)
        abs3Item = mRootView.findViewById(R.id.course_3_item)
        leg1Item = mRootView.findViewById(R.id.course_4_item)
        leg2Item = mRootView.findViewById(R.id.course_5_item)
        leg3Item = mRootView.findViewById(R.id.course_6_item)
        glute1Item = mRootView.findViewById<View>(R.id.course_7_item)
        glute2Item = mRootView.findViewById<View>(R.id.course_8_item)
        glute3Item = mRootView.findViewById<View>(R.id.course_9_item)
        core1Item = mRootView.findViewById<View>(R.id.course_10_item)
        core2Item = mRootView.findViewById<View>(R.id.course_11_item)
        core3Item = mRootView.findViewById<View>(R.id.course_12_item)
        item13 = mRootView.findViewById<View>(R.id.course_13_item)
        item14 = mRootView.findViewById<View>(R.id.course_14_item)
        item15 = mRootView.findViewById<View>(R.id.course_15_item)
        item16 = mRootView.findViewById<View>(R.id.course_16_item)
        item17 = mRootView.findViewById<View>(R.id.course_17_item)
        item18 = mRootView.findViewById<View>(R.id.course_18_item)
        item19 = mRootView.findViewById<View>(R.id.course_19_item)
        item20 = mRootView.findViewById<View>(R.id.course_20_item)
        item21 = mRootView.findViewById<View>(R.id.course_21_item)
        item22 = mRootView.findViewById<View>(R.id.course_22_item)
        item23 = mRootView.findViewById<View>(R.id.course_23_item)
        item24 = mRootView.findViewById<View>(R.id.course_24_item)
        item25 = mRootView.findViewById<View>(R.id.course_25_item)
        item26 = mRootView.findViewById<View>(R.id.course_26_item)
        item27 = mRootView.findViewById<View>(R.id.course_27_item)
        // Each button gets this fragment as its listener, and onClick dispatches on the button id.
        // Adding a course therefore needs a line here, a branch in onClick, and a card field with
        // its own resize block.
        mRootView.findViewById<View>(R.id.btn_abs_1).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_abs_2).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_abs_3).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_leg_1).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_leg_2).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_leg_3).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_glute_1).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_glute_2).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_glute_3).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_core_1).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_core_2).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_core_3).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_13).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_14).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_15).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_16).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_17).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_18).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_19).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_20).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_21).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_22).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_23).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_24).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_25).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_26).setOnClickListener(this)
        mRootView.findViewById<View>(R.id.btn_27).setOnClickListener(this)

        // Once laid out, give each card a 1025:441 aspect ratio and a bottom margin
        abs1Item.post {
            // Height is width times 441 over 1025, truncated by toInt. For example, width 1025
            // gives 441, and width 1080 gives 476280 / 1025 ≈ 464.66, which becomes 464. If the
            // width is still 0 when the block runs, the height comes out as 0.
            val height = (abs1Item.width * 441f / 1025f).toInt()
            // A new LinearLayout.LayoutParams replaces whatever params the card got from XML. Any
            // other margins, weight or gravity set there are therefore dropped, and only the
            // width, height and bottom margin below remain. These params only make sense when the
            // card's parent is a LinearLayout.
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            // FloatRounder.dpToPx turns 16f into the Int that bottomMargin takes as pixels, which
            // spaces consecutive cards apart.
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            // Assigning layoutParams requests a new layout, so the card is measured again with the
            // computed height on the next pass.
            abs1Item.layoutParams = layoutParam
        }
        // Every card repeats the same computation using its own width, so cards of different
        // widths get proportionally different heights. Changing the ratio or the margin means
        // editing all 27 blocks consistently.
        abs2Item.post {
            val height = (abs2Item.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            abs2Item.layoutParams = layoutParam
        }
        abs3Item.post {
            val height = (abs3Item.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            abs3Item.layoutParams = layoutParam
        }
        leg1Item.post {
            val height = (leg1Item.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            leg1Item.layoutParams = layoutParam
        }
        leg2Item.post {
            val height = (leg2Item.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            leg2Item.layoutParams = layoutParam
        }
        leg3Item.post {
            val height = (leg3Item.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            leg3Item.layoutParams = layoutParam
        }
        glute1Item.post {
            val height = (glute1Item.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            glute1Item.layoutParams = layoutParam
        }
        glute2Item.post {
            val height = (glute2Item.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            glute2Item.layoutParams = layoutParam
        }
        glute3Item.post {
            val height = (glute3Item.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            glute3Item.layoutParams = layoutParam
        }
        core1Item.post {
            val height = (core1Item.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            core1Item.layoutParams = layoutParam
        }
        core2Item.post {
            val height = (core2Item.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            core2Item.layoutParams = layoutParam
        }
        core3Item.post {
            val height = (core3Item.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            core3Item.layoutParams = layoutParam
        }
        // The numbered cards item13 to item27 are sized exactly like the twelve named cards above
        // them.
        item13.post {
            val height = (item13.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item13.layoutParams = layoutParam
        }
        item14.post {
            val height = (item14.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item14.layoutParams = layoutParam
        }
        item15.post {
            val height = (item15.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item15.layoutParams = layoutParam
        }
        item16.post {
            val height = (item16.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item16.layoutParams = layoutParam
        }
        item17.post {
            val height = (item17.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item17.layoutParams = layoutParam
        }
        item18.post {
            val height = (item18.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item18.layoutParams = layoutParam
        }
        item19.post {
            val height = (item19.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item19.layoutParams = layoutParam
        }
        item20.post {
            val height = (item20.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item20.layoutParams = layoutParam
        }
        item21.post {
            val height = (item21.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item21.layoutParams = layoutParam
        }
        item22.post {
            val height = (item22.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item22.layoutParams = layoutParam
        }
        item23.post {
            val height = (item23.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item23.layoutParams = layoutParam
        }
        item24.post {
            val height = (item24.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item24.layoutParams = layoutParam
        }
        item25.post {
            val height = (item25.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item25.layoutParams = layoutParam
        }
        item26.post {
            val height = (item26.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item26.layoutParams = layoutParam
        }
        item27.post {
            val height = (item27.width * 441f / 1025f).toInt()
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layoutParam.bottomMargin = FloatRounder.dpToPx(16f)
            item27.layoutParams = layoutParam
        }
    }

    /**
     * v is nullable. When it is null, v?.id is null and matches no branch, and any id without a
     * branch is also ignored, so in both cases nothing starts. Each branch builds an intent with
     * SpecialActivity.createIntent, passing activity, 0 and a Day id; only the Day id differs
     * between branches.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_abs_1 -> {
                // activity is the Fragment's host activity and can be null once the fragment is
                // detached. The safe call on hostContext skips startActivity when hostContext is
                // null, so a tap arriving while hostContext is null launches nothing.
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_ABS1.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_abs_2 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_ABS2.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_abs_3 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_ABS3.id)
                hostContext?.startActivity(intent)
            }
            // The leg, glute and core branches follow the same pattern, each pairing btn_x_N with
            // the matching DAY_XN entry.
            R.id.btn_leg_1 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_LEG1.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_leg_2 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_LEG2.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_leg_3 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_LEG3.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_glute_1 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_GLUTE1.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_glute_2 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_GLUTE2.id)
                hostContext.startActivity(intent)
            }
            R.id.btn_glute_3 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_GLUTE3.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_core_1 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_CORE1.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_core_2 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_CORE2.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_core_3 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_CORE3.id)
                hostContext?.startActivity(intent)
            }
            // From btn_13 onward, buttons map to named Day entries instead of numbered ones. This
            // pairing exists only in this when block, so moving a card in the layout requires
            // moving its Day here too, or the wrong workout opens.
            R.id.btn_13 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_ACTIVE_BURNING.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_14 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_FAT_BURNING_ABS.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_15 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_STRENGTH_IMPROVE.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_16 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_STRETCH_RELAX.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_17 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_VEST_LINE.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_18 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_PEACH_HIPS.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_19 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_SWAN_NECK.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_20 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_BACK_TRAIN.id)
                hostContext?.startActivity(intent)
            }
            // btn_21 and btn_22 open two separate Day entries that differ only in their trailing
            // number.
            R.id.btn_21 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_MOLD_BALLET_LIMBS_1.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_22 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_MOLD_BALLET_LIMBS_2.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_23 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_ABDOMINAL_MUSCLE.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_24 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_FAT_BURNING_28_DAYS.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_25 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_CORE_STRENGTHENING.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_26 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_ABS_TRAIN.id)
                hostContext?.startActivity(intent)
            }
            R.id.btn_27 -> {
                var intent = SpecialActivity.createIntent(activity, 0, Day.DAY_ABS_FAT_BURNING.id)
                hostContext?.startActivity(intent)
            }
        }
    }

    override fun initData() {

    }

    /**
     * super is called first so the base Fragment records the new hint before the local flag
     * changes. A visible call sets hintVisible to true. A hidden call clears it only if it was
     * true, so repeated hidden calls leave it false without entering the inner block again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            if (hintVisible) {
                hintVisible = false
                val tag = AbsFragment.TAG
            }
        } else {
            hintVisible = true
            val tag = AbsFragment.TAG
        }
    }
}
