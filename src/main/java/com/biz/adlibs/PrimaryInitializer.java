package com.biz.adlibs;

import android.app.Application;

/**
 * First part of the ad library's start: the remote config.
 */
public class PrimaryInitializer {

    public void init(Application application) {
        RemoteConfigUpdater.update();
    }
}
