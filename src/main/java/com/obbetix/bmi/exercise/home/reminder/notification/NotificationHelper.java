/*
 * Posts reminder notifications on one channel, "workout_reminder". registerAlarmReceiver registers
 * a ReminderAlarmReceiver and creates that channel, on API 26 and up only. showNotification reads
 * the icon, text and optional tap target from a ReminderType and posts under a fixed notification
 * id. A single lazily created instance is shared through getInstance.
 */
package com.obbetix.bmi.exercise.home.reminder.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obbetix.bmi.exercise.home.R;

public class NotificationHelper {
    /**
     * The holder class is loaded on the first getInstance call, so the instance is built once and
     * lazily, without locking.
     */
    private static final class InstanceHolder {
        private static NotificationHelper instance = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return InstanceHolder.instance;
    }

    private NotificationHelper() {}

    /**
     * The channel id must match the one passed to NotificationCompat.Builder in showNotification;
     * on API 26 and up, notifications posted to a channel that does not exist are not shown.
     */
    static void createChannel(Context context) {
        // 注意在API 26，须在API 26设置打开才能推送通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "workout_reminder",
                    "workout",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Workout Reminder");

            // 注册channel到系统
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public void registerAlarmReceiver(Context context) {
        // 注意在API 26，须在API 26设置打开才能推送通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntentFilter intentFilter = new IntentFilter();
            ReminderAlarmReceiver receiver = new ReminderAlarmReceiver();
            // The overload taking the exported flag exists only from API 33; older versions use
            // the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, intentFilter);
            }

            // Creating the channel here means it exists before the first reminder is posted, as
            // long as this runs at startup.
            createChannel(context);
        }
    }

    // 弹出提示框
    public void showNotification(Context context, ReminderType reminder) {
        int iconRes = reminder.getIconRes();
        int titleRes = reminder.getTitleRes();
        int summaryRes = reminder.getSummaryRes();

        // A reminder may have no target, and then the notification is posted with no tap action.
        Intent intent = reminder.getIntentProvider().getIntent();
        PendingIntent pendingIntent;
        if (intent != null) {
            // The target starts in a fresh task, replacing whatever task it had. The reminder id
            // is the request code, and FLAG_UPDATE_CURRENT keeps the extras current.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Using the reminder id as the request code keeps a separate PendingIntent for each
            // reminder type, instead of one shared slot.
            pendingIntent = PendingIntent.getActivity(context, reminder.getReminderId(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = null;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "workout_reminder")
                .setSmallIcon(R.drawable.ic_stat_app)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconRes))
                .setContentTitle(context.getString(titleRes))
                .setContentText(context.getString(summaryRes))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);

        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // The fixed id 88 means each new reminder replaces the one still showing, so at most one
        // is visible.
        notificationManagerCompat.notify(88, builder.build());
    }

}
