// Stand-in for the ByteBrew remote-config SDK (not rebuilt), under the names RemoteConfigUpdater calls; offline: no configs arrive.
package com.bytebrew.bytebrewlibrary;

import com.biz.adlibs.RemoteConfigListener;

public class jjjk77k77kjj {

    /** Loads the remote configs; offline, the listener hears that none were retrieved. */
    public static void jkjjk7jkjjjjk(RemoteConfigListener listener) {
        listener.onRetrieved(false);
    }

    /** Whether remote configs are held. */
    public static boolean jjjk77k77kjj() {
        return false;
    }

    /** The config value for a key, or the default. */
    public static String k7k7k7kj7jkjk(String key, String defaultValue) {
        return defaultValue;
    }
}
