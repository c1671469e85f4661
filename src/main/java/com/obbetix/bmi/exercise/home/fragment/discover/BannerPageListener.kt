/*
 * Receives banner page events but takes no action on any of them, since every callback body is
 * empty.
 */
package com.obbetix.bmi.exercise.home.fragment.discover

import com.youth.banner.listener.OnPageChangeListener

class BannerPageListener : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {}
}
