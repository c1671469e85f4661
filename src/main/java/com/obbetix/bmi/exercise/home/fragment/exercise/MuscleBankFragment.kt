/*
 * Shows a body-muscle image with one tappable view per body part. Each tap opens
 * BodyPartListActivity with that part's index. The fragment is its own click listener, and onClick
 * maps each view id to an index equal to that part's position in MuscleNames.getMuscleNames, from
 * Full Body at 0 through Chest at 7. Once the container has been laid out, adjustImageHeight
 * resizes the image to the container width at the drawable's aspect ratio.
 */
package com.obbetix.bmi.exercise.home.fragment.exercise

import android.graphics.BitmapFactory
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.activity.BodyPartListActivity
import com.obbetix.bmi.exercise.home.base.BaseFragment

class MuscleBankFragment : BaseFragment(), View.OnClickListener {

    // Sizes the image to the container width while keeping the drawable's aspect ratio
    private fun adjustImageHeight() {
        // This runs from the posted runnable, after layout. Before layout the width is 0, and the
        // image would get a height of 0.
        val containerWidth = rootView.findViewById<FrameLayout>(R.id.fl).width

        val options = BitmapFactory.Options()
        // Without inJustDecodeBounds this decodes the whole bitmap, but only the outWidth and
        // outHeight it leaves in options are used.
        BitmapFactory.decodeResource(
            resources,
            2131232298, options
        )

        val imageWidth = options.outWidth
        val imageHeight = options.outHeight

        // Multiplying before dividing keeps integer precision: a 540x720 image in a 1080px
        // container gives 720*1080/540 = 1440px. Despite its name, the value is a height.
        val ratio = imageHeight * containerWidth / imageWidth

        val layoutParams =
            FrameLayout.LayoutParams(containerWidth, ratio)

        rootView.findViewById<ImageView>(R.id.iv).layoutParams = layoutParams
    }

    override fun setupViews() {
        rootView.findViewById<ImageView>(R.id.iv)
            .setOnClickListener { onImageClick(it) }

        // post defers the call until after the current layout pass, when fl has a measured width.
        rootView.findViewById<FrameLayout>(R.id.fl).post { adjustImageHeight() }

        rootView.findViewById<TextView>(R.id.tvFullBody).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llBack).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llArms).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llChest).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llWaist).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llAbs).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llGlutes).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llLegs).setOnClickListener(this)
    }

    // Swallows clicks on the image; it has no action of its own
    private fun onImageClick(view: View) {

    }

    private fun openBodyPartList(i: Int) {
        BodyPartListActivity.start(
            hostContext,
            i
        )
    }

    override fun onClick(v: View?) {
        // A null view, or any id not listed here, falls through the when and does nothing.
        when (v?.id) {
            R.id.tvFullBody -> {
                openBodyPartList(0)
            }
            R.id.llBack -> {
                openBodyPartList(6)
            }
            R.id.llArms -> {
                openBodyPartList(2)
            }
            R.id.llChest -> {
                openBodyPartList(7)
            }
            R.id.llWaist -> {
                openBodyPartList(1)
            }
            R.id.llAbs -> {
                openBodyPartList(3)
            }
            R.id.llGlutes -> {
                openBodyPartList(4)
            }
            R.id.llLegs -> {
                openBodyPartList(5)
            }
        }
    }

    object MuscleNames {
        /**
         * Each position here is the index onClick sends for that part, so reordering the names
         * breaks the mapping unless onClick changes with it.
         */
        fun getMuscleNames(): ArrayList<String> {
            val items = ArrayList<String>()
            items.add("Full Body")
            items.add("Waist")
            items.add("Arm")
            items.add("Abs")
            items.add("Glute")
            items.add("Legs")
            items.add("Back")
            items.add("Chest")

            return items
        }
    }

    override fun getLayoutID2(): Int {
        return 2131558797
    }

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }
}
