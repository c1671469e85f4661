// Stand-in for the ad-source SDK (not rebuilt): the strategies its composed ad loader is given.
package com.robust.adsource.ad.loader.composed;

public enum ComposedAdStrategy {
    AUTO_DECIDE,
    ADMOB_ONLY,
    ADMOB_THEN_FB
}
