/*
 * Decides from the country code, read after a geo refresh, whether a region passes. Both methods
 * return false for blocked codes and true otherwise, but test mode lets blocked codes pass. The
 * first method also blocks "UN" and "sg", and it records an event the first time a listed country
 * is seen. The second checks only hk and cn.
 */
package com.biz.adlibs;

import android.content.Context;

import com.obbetix.base.Logger;
import com.obbetix.base.iplogic.IpUtils;

public class GeoRestrictionChecker implements RegionChecker {

    @Override
    public boolean isRestricted(Context context) {
        IpUtils.checkGeo();
        boolean isIllegal;

        String countryCode = IpUtils.getInstance().getCountryCode();

        // This is an exact, case-sensitive match, while the countries below are compared ignoring
        // case.
        if (countryCode.equals("UN")) {
            isIllegal = true;
        } else if (countryCode.equalsIgnoreCase("hk") || countryCode.equalsIgnoreCase("cn")
                || countryCode.equalsIgnoreCase("sg")) {
            // Report the blocked country only once
            if (!PrefHelper.contains("nop_countr_oper")) {
                EventReporter.record(AppRuntime.getContext(), 1, "nop_countr_oper", countryCode);
                PrefHelper.mark("nop_countr_oper");
            }
            if (AppRuntime.isTestMode()) {
                Logger.d("adiplimit", "country code is not supported, here is for test, return true");
                return true;
            }
            isIllegal = true;
        } else {
            isIllegal = false;
        }
        // The result is inverted, so only countries not listed above return true: for "US",
        // isIllegal is false and the method returns true.
        return !isIllegal;
    }

    public boolean isBlockedRegion(Context context) {
        IpUtils.checkGeo();
        boolean isIllegal;

        String countryCode = IpUtils.getInstance().getCountryCode();

        // Here "UN" falls through to the else branch and returns true, unlike in isRestricted.
        if (!countryCode.equals("UN")
                && (countryCode.equalsIgnoreCase("hk") || countryCode.equalsIgnoreCase("cn"))) {
            Logger.d("adiplimit", "country code is not supported");
            if (AppRuntime.isTestMode()) {
                Logger.d("adiplimit", "country code is not supported, here is for test, return true");
                return true;
            }
            isIllegal = true;
        } else {
            isIllegal = false;
        }
        return !isIllegal;
    }
}
