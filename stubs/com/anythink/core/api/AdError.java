// Stand-in for the AnyThink (TopOn) ad SDK (not rebuilt; offline: no ad ever loads): a load or play error.
package com.anythink.core.api;

public class AdError {

    private final String info;

    public AdError(String info) {
        this.info = info;
    }

    public String getFullErrorInfo() {
        return info;
    }
}
