// Stand-in for the app's string cipher (not rebuilt): no decoder is written, so decrypt refuses and callers keep the data as it is.
package com.biz.adlibs;

public class CipherUtils {

    public static String decrypt(String data, String key) throws Exception {
        throw new UnsupportedOperationException("no decoder in this build");
    }
}
