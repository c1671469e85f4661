/*
 * Builds or removes one ongoing notification under a fixed id. The choice is fixed at
 * construction, and send does the work; NotificationHelper calls it on the main thread. When
 * shown, the title carries today's step count from StepCounterManager's current snapshot and the
 * text carries the step target.
 */
package com.biz.adlibs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorrovia.yuandu.YdAppApplication;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.steps.StepActivity;

/**
 * Shows today's steps in an ongoing notification (show = true), or removes it (show = false).
 */
public class NotificationSender {
    /**
     * Used as the notification id, as the PendingIntent request code and for cancel, so each call
     * replaces or removes the same notification.
     */
    static final int NOTIFICATION_ID = 1010;
    private static final String CHANNEL_ID = "step_counter";
    /**
     * Fixed per instance: false makes send only cancel, true makes it post.
     */
    private final boolean show;

    public NotificationSender(boolean show) {
        this.show = show;
    }

    public void send() {
        Context context = YdAppApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!show) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // Channels exist from API 26. Creating one whose id already exists does not make a second
        // channel, so this can run on every send.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.step_counter), NotificationManager.IMPORTANCE_LOW));
        }
        StepCounterManager stepManager = StepCounterManager.getInstance();
        StepRecord today = stepManager.getCurrentSnapshot();
        // No snapshot yet shows 0 steps.
        int steps = today != null ? today.getSteps() : 0;
        // FLAG_UPDATE_CURRENT reuses the pending intent under this request code and refreshes its
        // extras. FLAG_IMMUTABLE is required when targeting API 31 and above.
        PendingIntent intent = PendingIntent.getActivity(context, NOTIFICATION_ID, StepActivity.newIntent(context, 1),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing keeps the notification from being swiped away. OnlyAlertOnce keeps later step
        // updates under the same id silent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_step_notification)
                .setContentTitle(context.getString(R.string.step_notification_title, steps))
                .setContentText(context.getString(R.string.step_notification_text, stepManager.getStepTarget()))
                .setContentIntent(intent)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        // Notifying with the same id again updates the shown notification in place.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
