package com.biz.adlibs;

import android.app.Activity;
import android.content.Intent;

import com.obbetix.bmi.exercise.home.R;

/**
 * Sharing of the app from the finish page.
 */
public class AdUtils {
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
