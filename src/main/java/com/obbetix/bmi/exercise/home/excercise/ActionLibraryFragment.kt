/*
 * Presents eight fixed exercise categories, each with a title TextView and a detail FrameLayout
 * whose preview image is the first pose of the first action of the matching catalog day.
 * setupViews finds these views, sets the images, makes the fragment the click listener for all
 * sixteen, and fills two parallel lists in the same category order. Clicking a title calls
 * selectAction with that category's position, which shows only its frame, while clicking a frame
 * opens PartActivity for that category's day. Scrolling the NestedScrollView exactly to its bottom
 * selects the last category.
 */
package com.obbetix.bmi.exercise.home.excercise

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.biz.adlibs.DayCatalog
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.action.Day
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.wlibrary.PartActivity

class ActionLibraryFragment : BaseFragment(), View.OnClickListener {

    /**
     * Detail frames in category order; position i must match position i of actionTitleTvs and the
     * index passed from onClick.
     */
    val detailActionViews = ArrayList<View>()
    /**
     * Title views in the same order as detailActionViews; selectAction reads both lists with the
     * same index, so they must stay the same length.
     */
    private var actionTitleTvs = ArrayList<TextView>()

    /**
     * Builds the start intent from the catalog day id and the localized category name, then starts
     * it through mContext.
     */
    private fun launchPart(dayId: Int, displayName: String) {
        val startIntent = PartActivity.getStartIntent(mContext, 0, dayId, displayName)
        mContext.startActivity(startIntent)
    }

    // Shows only the detail view at [index] and highlights its title.
    private fun selectAction(index: Int) {
        // The loop runs over detailActionViews' size, so an index outside 0 until size hides every
        // frame and greys every title; with eight entries, selectAction(7) shows only the yoga
        // frame.
        val size = detailActionViews.size
        for (i in 0 until size) {
            val view: View = detailActionViews[i]
            // Throws if actionTitleTvs has fewer entries than detailActionViews.
            val tv: TextView = actionTitleTvs[i]
            if (i == index) {
                view.visibility = View.VISIBLE
                tv.setTextColor(mContext.resources.getColor(R.color.purple_200))
            } else {
                view.visibility = View.GONE
                tv.setTextColor(mContext.resources.getColor(R.color.a13))
            }
        }
    }

    /**
     * Kept as lateinit fields, so reading one before setupViews has assigned it throws.
     */
    lateinit var flAbs: FrameLayout
    lateinit var flLegs: FrameLayout
    lateinit var flArms: FrameLayout
    lateinit var flGlutes: FrameLayout
    lateinit var flChest: FrameLayout
    lateinit var flBack: FrameLayout
    lateinit var flWaist: FrameLayout
    lateinit var flYoga: FrameLayout

    override fun setupViews() {
        val tvAbs = mRootView.findViewById<TextView>(R.id.tvAbs)
        val tvLegs = mRootView.findViewById<TextView>(R.id.tvLegs)
        val tvArms = mRootView.findViewById<TextView>(R.id.tvArms)
        val tvGlutes = mRootView.findViewById<TextView>(R.id.tvGlutes)
        val tvChest = mRootView.findViewById<TextView>(R.id.tvChest)
        val tvBack = mRootView.findViewById<TextView>(R.id.tvBack)
        val tvWaist = mRootView.findViewById<TextView>(R.id.tvWaist)
        val tvYoga = mRootView.findViewById<TextView>(R.id.tvYoga)
        val ivAbs = mRootView.findViewById<ImageView>(R.id.ivAbs)
        val ivLegs = mRootView.findViewById<ImageView>(R.id.ivLegs)
        val ivArms = mRootView.findViewById<ImageView>(R.id.ivArms)
        val ivGlutes = mRootView.findViewById<ImageView>(R.id.ivGlutes)
        val ivChest = mRootView.findViewById<ImageView>(R.id.ivChest)
        val ivBack = mRootView.findViewById<ImageView>(R.id.ivBack)
        val ivWaist = mRootView.findViewById<ImageView>(R.id.ivWaist)
        val ivYoga = mRootView.findViewById<ImageView>(R.id.ivYoga)

        // Each preview uses the first pose of the first action of its catalog day, so every listed
        // day needs at least one action with at least one pose, or the indexing throws.
        ivAbs.setImageResource(DayCatalog.getDay(Day.LIB_ABS.id).actions[0].actionPoseResIds[0])
        ivLegs.setImageResource(DayCatalog.getDay(Day.LIB_LEG.id).actions[0].actionPoseResIds[0])
        ivArms.setImageResource(DayCatalog.getDay(Day.LIB_ARM.id).actions[0].actionPoseResIds[0])
        ivGlutes.setImageResource(DayCatalog.getDay(Day.LIB_GLUTE.id).actions[0].actionPoseResIds[0])
        ivChest.setImageResource(DayCatalog.getDay(Day.LIB_CHEST.id).actions[0].actionPoseResIds[0])
        ivBack.setImageResource(DayCatalog.getDay(Day.LIB_BACK.id).actions[0].actionPoseResIds[0])
        ivWaist.setImageResource(DayCatalog.getDay(Day.LIB_WAIST.id).actions[0].actionPoseResIds[0])
        ivYoga.setImageResource(DayCatalog.getDay(Day.LIB_YOGA.id).actions[0].actionPoseResIds[0])

        tvAbs.setOnClickListener(this)
        tvLegs.setOnClickListener(this)
        tvArms.setOnClickListener(this)
        tvGlutes.setOnClickListener(this)
        tvChest.setOnClickListener(this)
        tvBack.setOnClickListener(this)
        tvWaist.setOnClickListener(this)
        tvYoga.setOnClickListener(this)

        // The add order fixes each title's index (abs 0, legs 1, arms 2, glutes 3, chest 4, back
        // 5, waist 6, yoga 7), which must match the selectAction calls in onClick.
        actionTitleTvs.add(tvAbs)
        actionTitleTvs.add(tvLegs)
        actionTitleTvs.add(tvArms)
        actionTitleTvs.add(tvGlutes)
        actionTitleTvs.add(tvChest)
        actionTitleTvs.add(tvBack)
        actionTitleTvs.add(tvWaist)
        actionTitleTvs.add(tvYoga)

        flAbs = mRootView.findViewById(R.id.fl_abs)
        flLegs = mRootView.findViewById(R.id.fl_legs)
        flArms = mRootView.findViewById(R.id.fl_arms)
        flGlutes = mRootView.findViewById(R.id.fl_glutes)
        flChest = mRootView.findViewById(R.id.fl_chest)
        flBack = mRootView.findViewById(R.id.fl_back)
        flWaist = mRootView.findViewById(R.id.fl_waist)
        flYoga = mRootView.findViewById(R.id.fl_yoga)

        flAbs.setOnClickListener(this)
        flLegs.setOnClickListener(this)
        flArms.setOnClickListener(this)
        flGlutes.setOnClickListener(this)
        flChest.setOnClickListener(this)
        flBack.setOnClickListener(this)
        flWaist.setOnClickListener(this)
        flYoga.setOnClickListener(this)
        // Frames are added in the same order as the titles so that selectAction can pair them by
        // index.
        detailActionViews.add(flAbs)
        detailActionViews.add(flLegs)
        detailActionViews.add(flArms)
        detailActionViews.add(flGlutes)
        detailActionViews.add(flChest)
        detailActionViews.add(flBack)
        detailActionViews.add(flWaist)
        detailActionViews.add(flYoga)
        val sn = mRootView.findViewById<NestedScrollView>(R.id.sn)
        sn.setOnScrollChangeListener(
            object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int,
                ) {
                    // These three checks only log the scroll direction or the top position, and
                    // none of them changes the selection.
                    if (scrollY > oldScrollY) {
                        Log.e("jordan", "下滑")
                    }
                    if (scrollY < oldScrollY) {
                        Log.e("jordan", "上滑")
                    }
                    if (scrollY == 0) {
                        Log.e("jordan", "滑到顶部")
                    }
                    // The bottom is reached when scrollY equals child height minus viewport
                    // height; for example, a 3000 px child in a 1200 px viewport gives 1800. The
                    // test is exact, so a scroll that skips that value selects nothing.
                    val view = v.getChildAt(0)
                    // Reaching the bottom selects the last category.
                    if (view != null && scrollY == view.measuredHeight - v.measuredHeight) {
                        Log.e("jordan", "滑到底部")
                        selectAction(detailActionViews.size - 1)
                    }
                }
            },
        )
    }

    override fun getLayoutID2(): Int  = R.layout.fragment_action_library

    override fun initData() {
    }

    /**
     * Title ids select a category in place and frame ids open PartActivity; a null view or any
     * other id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvAbs -> {
                selectAction(0)
            }

            R.id.tvLegs -> {
                selectAction(1)
            }

            R.id.tvArms -> {
                selectAction(2)
            }

            R.id.tvGlutes -> {
                selectAction(3)
            }

            R.id.tvChest -> {
                selectAction(4)
            }

            R.id.tvBack -> {
                selectAction(5)
            }

            R.id.tvWaist -> {
                selectAction(6)
            }

            R.id.tvYoga -> {
                selectAction(7)
            }

            // Each frame passes its catalog day id with its localized title, the same day whose
            // first pose setupViews showed as its preview.
            R.id.fl_abs -> {
                launchPart(Day.LIB_ABS.id, getString(R.string.library_abs))
            }

            R.id.fl_legs -> {
                launchPart(Day.LIB_LEG.id, getString(R.string.library_leg))
            }

            R.id.fl_arms -> {
                launchPart(Day.LIB_ARM.id, getString(R.string.library_arm))
            }

            R.id.fl_glutes -> {
                launchPart(Day.LIB_GLUTE.id, getString(R.string.library_glute))
            }

            R.id.fl_chest -> {
                launchPart(Day.LIB_CHEST.id, getString(R.string.library_chest))
            }

            R.id.fl_back -> {
                launchPart(Day.LIB_BACK.id, getString(R.string.library_back))
            }

            R.id.fl_waist -> {
                launchPart(Day.LIB_WAIST.id, getString(R.string.library_waist))
            }

            R.id.fl_yoga -> {
                launchPart(Day.LIB_YOGA.id, getString(R.string.library_yoga))
            }
        }
    }
}
