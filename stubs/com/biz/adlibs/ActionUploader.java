// Stand-in for the analytics upload service (not rebuilt; offline): queued requests are logged and dropped, nothing leaves the device.
package com.biz.adlibs;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ActionUploader {

    private static final List<ActionUploadRequest> queue = new ArrayList<>();

    public static synchronized void addRequest(Context context, ActionUploadRequest request) {
        queue.add(request);
    }

    public static synchronized void sendRequests(Context context) {
        for (ActionUploadRequest request : queue) {
            Log.d("ActionUploader", "not sent (offline stand-in): " + request);
        }
        queue.clear();
    }
}
