package com.biz.adlibs;

import android.content.Context;

import com.dorrovia.yuandu.gameutils.WorkGate;

/**
 * Keeps the install URL of the referrer and reports the install source once.
 */
public class ReferrerHandler {

    public static void start(Context context, String url) {
        if (url == null) {
            return;
        }
        WorkGate.saveString2("install_referrer_url", url);
        if (!PrefHelper.contains("install_referrer_oper")) {
            EventReporter.record(context, 2, "install_referrer_oper", AdPolicy.isPaidInstall() ? "paid" : "organic");
            PrefHelper.mark("install_referrer_oper");
        }
    }
}
