/*
 * Serves a prebuilt list of fragments to ViewPager2 through FragmentStateAdapter, taking the page
 * count and each page directly from that list.
 */
package com.obbetix.bmi.exercise.home.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonViewPager2Adapter(
    fragment: Fragment,
    fragmentList: ArrayList<Fragment>
) : FragmentStateAdapter(fragment) {
    private val fragmentList = fragmentList

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
