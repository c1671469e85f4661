// Stand-in for the Google Play billing helper library (not rebuilt): kinds of product queried.
package com.yinmiju.google_iab.enums;

public enum ProductType {
    INAPP,
    SUBS
}
