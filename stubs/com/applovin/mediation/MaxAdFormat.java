// Stand-in for the AppLovin MAX ad SDK (not rebuilt; offline: no ad ever loads): ad formats.
package com.applovin.mediation;

public enum MaxAdFormat {
    MREC
}
