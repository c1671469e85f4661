// Stand-in for the analytics event upload of the ad policy: the event is only logged.
package com.biz.adlibs;

import android.content.Context;

public class EventReporter {

    public static void record(Context context, int type, String name, String value) {
        android.util.Log.d("EventReporter", type + " " + name + "=" + value);
    }
}
