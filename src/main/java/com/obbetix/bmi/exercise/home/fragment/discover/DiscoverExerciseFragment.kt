/*
 * Fills a gallery-style banner with eight fixed workout days looked up in DayCatalog, each shown
 * through DiscoverExerciseAdapter together with AdRecordSource.records. initData builds the list
 * and setupViews hands it to the adapter. initData has to run first, or reading the lateinit days
 * field throws.
 */
package com.obbetix.bmi.exercise.home.fragment.discover

import com.biz.adlibs.AdRecordSource
import com.biz.adlibs.DayCatalog
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.action.Day
import com.obbetix.bmi.exercise.home.adapter.DiscoverExerciseAdapter
import com.obbetix.bmi.exercise.home.base.BaseFragment
import com.youth.banner.Banner

class DiscoverExerciseFragment : BaseFragment() {
    private lateinit var banner: Banner<Day, DiscoverExerciseAdapter>
    private lateinit var days: java.util.ArrayList<Day>

    override fun setupViews() {
        banner = mRootView.findViewById(R.id.banner)
        // The adapter gets the same list instance, so the banner pages follow the order of the
        // adds in initData.
        banner.setAdapter(DiscoverExerciseAdapter(hostContext, days, AdRecordSource.records))
        banner.setBannerGalleryEffect(10, 10) //轮播图切换特效，比如放大效果等
        banner.addOnPageChangeListener(BannerPageListener())
    }

    override fun initData() {
        // Add order is the banner page order: abs first, yoga last.
        days = ArrayList<Day>()
        days.add(DayCatalog.getDay(Day.LIB_ABS.getId()))
        days.add(DayCatalog.getDay(Day.LIB_LEG.getId()))
        days.add(DayCatalog.getDay(Day.LIB_ARM.getId()))
        days.add(DayCatalog.getDay(Day.LIB_GLUTE.getId()))
        days.add(DayCatalog.getDay(Day.LIB_CHEST.getId()))
        days.add(DayCatalog.getDay(Day.LIB_BACK.getId()))
        days.add(DayCatalog.getDay(Day.LIB_WAIST.getId()))
        days.add(DayCatalog.getDay(Day.LIB_YOGA.getId()))
    }

    override fun getLayoutID2(): Int {
        return R.layout.fragment_exercise_home_discover_exercise
    }
}
