/*
 * Defines a base activity that finishes itself when the user presses the home key or opens recent
 * apps, and that takes its resources from a localized context when one exists. onCreate builds a
 * HomeKeyDetect listener whose home and recent-apps callbacks call finishActivity, and onDestroy
 * unregisters that detector's receiver. Exceptions from both steps are caught, so a detector
 * failure does not interrupt the lifecycle. getResources looks for a context in three places in
 * turn: LanguageManager, WorkoutApplication, and finally the activity itself.
 */
package com.obbetix.bmi.exercise.home.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.biz.adlibs.LanguageManager;
import com.obbetix.base.HomeKeyDetect;
import com.obbetix.bmi.exercise.home.WorkoutApplication;

public class BaseActivity extends AppCompatActivity {
    /**
     * Stays null if building the detector throws; onDestroy checks for null before unregistering.
     */
    private HomeKeyDetect homeKeyDetect = null;

    // Closes the activity when the user leaves via the home or recent-apps key.
    private void registerHomeKeyListener() {
        try {
            this.homeKeyDetect = new HomeKeyDetect(this, new HomeKeyDetect.OnHomeKeyListener() {
                @Override
                public void onHome() {
                    BaseActivity.finishActivity(BaseActivity.this);
                }

                @Override
                public void onRecentApps() {
                    BaseActivity.finishActivity(BaseActivity.this);
                }

                // Screen lock leaves the activity open.
                @Override
                public void onLock() {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * A null activity is ignored. From Lollipop on, finishAndRemoveTask also removes the task from
     * recent apps; older versions only call finish. Failures are printed, not rethrown.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.finishAndRemoveTask();
                } else {
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    // Resources come from the localized context if available, then the application, then this activity.
    @Override
    public Resources getResources() {
        Context localContext = LanguageManager.getInstance().getLocalizedContext();
        if (localContext == null) {
            localContext = WorkoutApplication.getContext();
            if (localContext == null) {
                localContext = this;
            }
        }

        return localContext.getResources();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.registerHomeKeyListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregister errors are swallowed so onDestroy still completes.
        try {
            if (this.homeKeyDetect != null) {
                this.homeKeyDetect.unregisterReceiver();
            }
        } catch (Exception e) {
        }
    }
}
