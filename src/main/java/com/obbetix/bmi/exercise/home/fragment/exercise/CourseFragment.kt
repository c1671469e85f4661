/*
 * Hosts two tabs over a ViewPager2 whose pages are a TrainerFragment and a CustomFragment.
 * initData fills the fragments list, and setupViews hands that same list to
 * CommonViewPager2Adapter, so the list's order fixes which page each tab index selects. Tapping
 * either tab text view calls updateTabSelection. That method gives the chosen tab the highlight
 * drawable, colour and medium font, clears the other tab, and then moves the pager. Swiping is
 * disabled, so the tabs are the only way to change page.
 */
package com.obbetix.bmi.exercise.home.fragment.exercise

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.obbetix.bmi.exercise.home.base.CommonViewPager2Adapter
import com.obbetix.bmi.exercise.home.view.MyFontsTextView

class CourseFragment : BaseFragment() {
    /**
     * Tab indices double as ViewPager2 page positions: 0 is the first fragment added in initData
     * and 1 the second.
     */
    private val trainerTabIndex = 0
    private val customTabIndex = 1

    private fun onCustomTabClicked(view: View) {
        updateTabSelection(customTabIndex)
    }

    private fun onTrainerTabClicked(view: View) {
        updateTabSelection(trainerTabIndex)
    }

    private fun updateTabSelection(i: Int) {
        // Both typefaces are built from the app's assets on every call, before the branch decides
        // which tab gets which.
        val boldFont = Typeface.createFromAsset(hostContext.assets, "fonts/Medium.ttf")
        val regularFont = Typeface.createFromAsset(hostContext.assets, "fonts/Light.ttf")

        // Any index other than trainerTabIndex takes the else branch and highlights the custom
        // tab. That holds for 1, and would hold equally for 5.
        if(i == trainerTabIndex){
            rootView.findViewById<MyFontsTextView>(R.id.tvTrainer).run {
                background = activity?.getDrawable(2131232427)
                setTextColor(hostContext.resources.getColor(2131099771))
                typeface = boldFont
            }
            rootView.findViewById<MyFontsTextView>(R.id.tvCustom).run {
                background = null
                setTextColor(hostContext.resources.getColor(2131100087))
                typeface = regularFont
            }
        } else {
            rootView.findViewById<MyFontsTextView>(R.id.tvTrainer).run {
                background = null
                setTextColor(hostContext.resources.getColor(2131100087))
                typeface = regularFont
            }
            rootView.findViewById<MyFontsTextView>(R.id.tvCustom).run {
                background = activity?.getDrawable(2131232427)
                setTextColor(hostContext.resources.getColor(2131099771))
                typeface = boldFont
            }
        }

        // The page moves only after both tabs are restyled, so the visible page matches the
        // highlighted tab.
        rootView.findViewById<ViewPager2>(R.id.course_vp).currentItem = i
    }

    private val fragments = ArrayList<Fragment>()

    override fun setupViews() {
        rootView.findViewById<MyFontsTextView>(R.id.tvTrainer)
            .setOnClickListener { onTrainerTabClicked(it) }
        rootView.findViewById<MyFontsTextView>(R.id.tvCustom)
            .setOnClickListener { onCustomTabClicked(it) }

        // With swiping off, page changes come only from updateTabSelection, so the highlight
        // cannot drift from the page shown.
        rootView.findViewById<ViewPager2>(R.id.course_vp).isUserInputEnabled = false
        // The adapter is set only while an activity is attached, and otherwise becomes null. It
        // shares the fragments list, which must already hold both pages.
        rootView.findViewById<ViewPager2>(R.id.course_vp).adapter =
            activity?.let { CommonViewPager2Adapter(this, fragments) }
    }

    override fun initData() {
        fragments.add(TrainerFragment())
        fragments.add(CustomFragment())
    }

    override fun getLayoutID2(): Int {
        return 2131558784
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
