package com.obbetix.bmi.exercise.home.steps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.biz.adlibs.StepCounterManager;
import com.obbetix.bmi.exercise.home.TestWorkoutApplication;

import org.robolectric.shadows.ShadowSensor;

/**
 * The app on a device with a step-counter sensor.
 */
public class StepTestApplication extends TestWorkoutApplication {
    @Override
    public void onCreate() {
        SensorManager sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        super.onCreate();
    }

    /** Starts the step counter again with the stored prefs and days, as after a reboot or a new start of the app. */
    public static void restartStepCounter(Context context) {
        freshStepCounter(true);
        StepCounterManager.getInstance().init(context);
    }
}
