package com.biz.adlibs;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells listeners that a day's workout time changed: posts its DayRecord.
 */
public class ProgressBroadcaster {
    public static void broadcast(DayRecord record) {
        EventBus.getDefault().post(record);
    }
}
