package com.biz.adlibs;

/**
 * Billing settings. The store's licence key is not part of this tree.
 */
public class BillingConfig {
    public static final String PUBLIC_KEY = "";
}
