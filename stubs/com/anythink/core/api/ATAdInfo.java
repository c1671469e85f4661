// Stand-in for the AnyThink (TopOn) ad SDK (not rebuilt; offline: no ad ever loads): info on a shown ad.
package com.anythink.core.api;

public class ATAdInfo {
}
