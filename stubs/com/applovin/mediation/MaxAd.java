// Stand-in for the AppLovin MAX ad SDK (not rebuilt; offline: no ad ever loads): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
}
