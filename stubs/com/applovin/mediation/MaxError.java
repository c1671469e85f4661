// Stand-in for the AppLovin MAX ad SDK (not rebuilt; offline: no ad ever loads): a load or display error.
package com.applovin.mediation;

public class MaxError {
}
