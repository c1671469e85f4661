// Stand-in for the Google Play billing helper library (not rebuilt): kinds of product a purchase is for.
package com.yinmiju.google_iab.enums;

public enum SkuProductType {
    CONSUMABLE,
    NON_CONSUMABLE,
    SUBSCRIPTION
}
