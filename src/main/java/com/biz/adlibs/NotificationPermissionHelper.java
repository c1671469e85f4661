/*
 * Two independent entry points for notification access: one asks for the POST_NOTIFICATIONS
 * runtime permission when it is missing, the other opens the system page of this app's
 * notification settings.
 */
package com.biz.adlibs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Asks for the notification permission (request code 112) and opens the app's notification
 * settings.
 */
public class NotificationPermissionHelper {

    public static void requestPermission(Activity activity) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices and a null
        // activity return without asking.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The answer comes back through the activity's onRequestPermissionsResult with request
            // code 112.
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 112);
        }
    }

    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        // If no screen handles the settings intent, the failure is printed and swallowed, so the
        // caller never sees an exception.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
