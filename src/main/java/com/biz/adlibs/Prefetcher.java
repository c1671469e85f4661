package com.biz.adlibs;

import com.obbetix.base.iplogic.IpUtils;

/**
 * Fetches ahead what the ad checks need: the country of the device.
 */
public class Prefetcher {

    public static void prefetch() {
        IpUtils.checkGeo();
    }
}
