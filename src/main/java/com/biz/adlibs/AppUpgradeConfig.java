package com.biz.adlibs;

import com.dorrovia.yuandu.gameutils.WorkGate;

/**
 * The app upgrade config from the remote config, kept as it came.
 */
public class AppUpgradeConfig {

    public static void parse(String config) {
        WorkGate.saveString2("app_upgrade_config", config);
    }
}
