// Stand-in for the ByteBrew remote-config SDK (not rebuilt): the listener RemoteConfigUpdater hands to its config load.
package com.biz.adlibs;

public interface RemoteConfigListener {
    void onRetrieved(boolean retrieved);
}
