package com.biz.adlibs;

import android.app.Application;

import com.dorrovia.yuandu.countaction.CountActionTimesHelper;

/**
 * Second part of the ad library's start: opens the ten-minute window of the ad counters.
 */
public class SecondaryInitializer {

    public void init(Application application) {
        CountActionTimesHelper.getInstance();
        CountActionTimesHelper.init();
    }
}
