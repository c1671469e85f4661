/*
 * Applies remotely supplied settings to local app state. update passes a RemoteConfigListener to
 * jjjk77k77kjj.jkjjk7jkjjjjk. When onRetrieved runs, it stamps the request time. Only if
 * jjjk77k77kjj() returns true does it read each key through k7k7k7kj7jkjk, whose second argument
 * is null or a literal. The results are stored in AppConfig, AdvertParamConfig and WorkGate.
 */
package com.biz.adlibs;

import com.dorrovia.yuandu.YdAppApplication;
import com.dorrovia.yuandu.gameutils.WorkGate;
import com.obbetix.base.Logger;
import com.obbetix.base.RemoteConfigId;
import com.obbetix.base.ads.AdvertParamConfig;

public class RemoteConfigUpdater {
    public static void update() {
        try {
            Logger.d("rowan", "ByteBrew updateConfig ");
            com.bytebrew.bytebrewlibrary.jjjk77k77kjj.jkjjk7jkjjjjk(new RemoteConfigListener() {
                @Override
                public void onRetrieved(boolean z) {
                    Logger.d("rowan", "ByteBrew RetrievedConfigs ");
                    // Updated on every callback and before the check below, so it advances even
                    // when no values are applied.
                    YdAppApplication.requestConfigTime = System.currentTimeMillis();
                    if (com.bytebrew.bytebrewlibrary.jjjk77k77kjj.jjjk77k77kjj()) {
                        // The last-config time changes only in this branch, unlike
                        // requestConfigTime above.
                        AppConfig.getInstance(YdAppApplication.getContext()).setLastConfigTime(System.currentTimeMillis());
                        AppUpgradeConfig.parse(com.bytebrew.bytebrewlibrary.jjjk77k77kjj.k7k7k7kj7jkjk("app_upgrade_config", null));
                        // Both ad-limit strings go to AdvertParamConfig as read, with no parsing
                        // here.
                        String adMaxTimes = com.bytebrew.bytebrewlibrary.jjjk77k77kjj.k7k7k7kj7jkjk("amb_ad_times_mx", "1,60");
                        AdvertParamConfig.setAdmobAdMaxTimes(adMaxTimes);
                        Logger.d("rowan", "ByteBrew config admob_ad_times_max = " + adMaxTimes);
                        AdvertParamConfig.setAdmobAdClickMaxTimes(com.bytebrew.bytebrewlibrary.jjjk77k77kjj.k7k7k7kj7jkjk("amb_ad_times_click_mx", "20"));
                        // The ban_id_config key name also serves as the AdvertParamConfig key for
                        // its value.
                        String banIdConfig = com.bytebrew.bytebrewlibrary.jjjk77k77kjj.k7k7k7kj7jkjk(RemoteConfigId.ban_id_config, null);
                        AdvertParamConfig.setValue(RemoteConfigId.ban_id_config, banIdConfig);
                        String maxIdConfig = com.bytebrew.bytebrewlibrary.jjjk77k77kjj.k7k7k7kj7jkjk(AppKeys.MAX_ID_CONFIG, null);
                        Logger.d("rowan", "ByteBrew config max_id_config = " + maxIdConfig);
                        // The string is saved as returned, with no null check here; the app ID and
                        // close-rate values below are stored the same way.
                        WorkGate.saveString2(AppKeys.MAX_ID_CONFIG, maxIdConfig);
                        String configInfo = com.bytebrew.bytebrewlibrary.jjjk77k77kjj.k7k7k7kj7jkjk("p_config_infof", null);
                        // The key is "p_config_infof_" followed by the locale code from
                        // LocaleHelper.
                        String localeConfigInfo = com.bytebrew.bytebrewlibrary.jjjk77k77kjj.k7k7k7kj7jkjk("p_config_infof_"
                                + LocaleHelper.getLocaleCode(YdAppApplication.getContext()), null);
                        // A locale-specific config takes precedence over the default one
                        if (localeConfigInfo != null) {
                            configInfo = localeConfigInfo;
                        }
                        // Whenever the locale read gave null, configInfo still holds the base
                        // key's result, which is stored as is.
                        AppConfig.getInstance(YdAppApplication.getContext()).setConfigInfo(configInfo);
                        Logger.d("rowan", "ByteBrew config p_config_infof = " + configInfo);
                        String topOnAppID = com.bytebrew.bytebrewlibrary.jjjk77k77kjj.k7k7k7kj7jkjk(AppKeys.TOP_ON_APP_ID, null);
                        WorkGate.saveString2(AppKeys.TOP_ON_APP_ID, topOnAppID);
                        Logger.d("rowan", "ByteBrew config topOnAppID = " + topOnAppID);
                        String closeRate = com.bytebrew.bytebrewlibrary.jjjk77k77kjj.k7k7k7kj7jkjk(AppKeys.CLOSE_RATE, null);
                        WorkGate.saveString2(AppKeys.CLOSE_RATE, closeRate);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
