/*
 * Both methods ignore the context and return AdPolicy.isSubscribed; isActive simply calls the
 * static isPremium.
 */
package com.biz.adlibs;

import android.content.Context;

/**
 * Subscription check: the purchase state only.
 */
public class SubscriptionChecker {

    public static boolean isPremium(Context context) {
        return AdPolicy.isSubscribed();
    }

    public boolean isActive(Context context) {
        return isPremium(context);
    }
}
