/*
 * Turns step-counter sensor readings and clock broadcasts into EventBus posts. start registers
 * both once, and stop undoes both. A started flag makes repeated calls harmless and keeps the two
 * calls paired.
 */
package com.biz.adlibs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.dorrovia.yuandu.YdAppApplication;
import com.obbetix.base.receiver.event.TimeSetEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to the step-counter sensor (posts StepChangedEvent) and to the clock broadcasts (posts
 * MidnightEvent when the date changes, TimeSetEvent when the time or time zone is set).
 */
public class SensorHelper implements SensorEventListener {
    /**
     * Taken from the application when the object is built, so registration does not hold on to an
     * activity.
     */
    private final Context context = YdAppApplication.getContext();
    /**
     * Records whether the listener and receiver are registered, so start and stop each act only
     * once in turn.
     */
    private boolean started;

    private final BroadcastReceiver clockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A date change becomes MidnightEvent; the other two registered actions, time set and
            // time zone change, become TimeSetEvent.
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                EventBus.getDefault().post(new MidnightEvent());
            } else {
                EventBus.getDefault().post(new TimeSetEvent());
            }
        }
    };

    public void start() {
        // A repeated start returns early, so nothing is registered twice.
        if (started) return;
        started = true;
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // On a device without a step counter, only the clock broadcasts are registered.
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // RECEIVER_NOT_EXPORTED exists from API 33. The clock actions are system broadcasts, which
        // still reach a receiver that is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(clockReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(clockReceiver, filter);
        }
    }

    public void stop() {
        // Returns early unless start ran, because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        if (!started) return;
        started = false;
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            manager.unregisterListener(this);
        }
        context.unregisterReceiver(clockReceiver);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A step-counter reading is the total number of steps since the last reboot, not the steps
        // since the previous event; the float is cut to an int.
        EventBus.getDefault().post(new StepChangedEvent((int) event.values[0]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
