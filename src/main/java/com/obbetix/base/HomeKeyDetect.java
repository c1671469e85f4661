package com.obbetix.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Tells its listener when the user leaves with the Home or Recents key or the screen is locked,
 * from the system's ACTION_CLOSE_SYSTEM_DIALOGS broadcast. Registered on construction.
 */
public class HomeKeyDetect {
    private static final String KEY_REASON = "reason";
    private static final String REASON_HOME = "homekey";
    private static final String REASON_RECENT_APPS = "recentapps";
    private static final String REASON_LOCK = "lock";

    public interface OnHomeKeyListener {
        void onHome();

        void onRecentApps();

        void onLock();
    }

    private final Context context;
    private final BroadcastReceiver receiver;

    public HomeKeyDetect(Context context, final OnHomeKeyListener listener) {
        this.context = context;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                    return;
                }
                String reason = intent.getStringExtra(KEY_REASON);
                if (REASON_HOME.equals(reason)) {
                    listener.onHome();
                } else if (REASON_RECENT_APPS.equals(reason)) {
                    listener.onRecentApps();
                } else if (REASON_LOCK.equals(reason)) {
                    listener.onLock();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The broadcast comes from the system, so the receiver must be exported on API 33+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregisterReceiver() {
        context.unregisterReceiver(receiver);
    }
}
