// Stand-in for the Google Play billing helper library (not rebuilt): why a billing call failed.
package com.biz.adlibs;

public enum BillingError {
    BILLING_UNAVAILABLE
}
