/*
 * Decrypts strings with a key returned by a native method, and reports a hash of the app's signing
 * signature. The class's static block loads the native library that backs getS. decrypt fetches
 * the key once through getS, keeps it in a static field, and passes it to CipherUtils.decrypt.
 * getSignatureHash returns the hash code of the first signing signature, or -1 when the package
 * lookup fails.
 */
package com.dorrovia.yuandu.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.biz.adlibs.AppConfig;
import com.biz.adlibs.CipherUtils;

public class CoreUtils {

    static {
        // This runs when the class is first loaded, so getS is bound before any call to it. If the
        // library cannot be loaded, class initialisation fails.
        System.loadLibrary("com.obbetix.bmi.exercise.home");
    }

    public static native String getS(Context context);

    public static int getSignatureHash(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature counts. -1 comes back only when getPackageInfo throws
            // NameNotFoundException.
            return packageInfo.signatures[0].hashCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Filled on the first decrypt call and reused by every later call.
     */
    static String sessionKey;

    public static String decrypt(String data) {
        // The key is fetched before the empty check, so even a null or empty input triggers the
        // native lookup once.
        if (null == sessionKey) {
            sessionKey = CoreUtils.getS(AppConfig.getContext());
        }
        if (TextUtils.isEmpty(data)) {
            return data;
        }
        try {
            data = CipherUtils.decrypt(data, sessionKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
