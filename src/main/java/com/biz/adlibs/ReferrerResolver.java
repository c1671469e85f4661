package com.biz.adlibs;

import android.content.Context;
import android.net.Uri;

/**
 * Builds the store URL of this app carrying the install's utm parameters as its referrer.
 */
public class ReferrerResolver {

    public String utmParams;

    private final Context context;

    public ReferrerResolver(Context context) {
        this.context = context;
    }

    public String resolve() {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName()
                + "&referrer=" + Uri.encode(utmParams == null ? "" : utmParams);
    }
}
