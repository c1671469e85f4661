package com.obbetix.bmi.exercise.home.steps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.biz.adlibs.SensorHelper;
import com.biz.adlibs.StepCounterManager;
import com.obbetix.bmi.exercise.home.WorkoutApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowSensor;

/**
 * The app with a step-counter sensor, and a fresh StepCounterManager for each test (the singleton
 * outlives one test's application).
 */
public class StepTestApplication extends WorkoutApplication {
    @Override
    public void onCreate() {
        SensorManager sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        freshStepCounter(false);
        super.onCreate();
    }

    /** Drops the step counter of the last start, as a new process would. */
    private static void freshStepCounter(boolean sameApp) {
        try {
            StepCounterManager old = StepCounterManager.getInstance();
            if (EventBus.getDefault().isRegistered(old)) EventBus.getDefault().unregister(old);
            if (sameApp) {
                Field helper = StepCounterManager.class.getDeclaredField("sensorHelper");
                helper.setAccessible(true);
                ((SensorHelper) helper.get(old)).stop();
            }
            Field instance = Class.forName(StepCounterManager.class.getName() + "$SingletonHolder").getDeclaredField("instance");
            instance.setAccessible(true);
            Constructor<StepCounterManager> ctor = StepCounterManager.class.getDeclaredConstructor();
            ctor.setAccessible(true);
            instance.set(null, ctor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the step counter again with the stored prefs and days, as after a reboot. */
    public static void restartStepCounter(Context context) {
        freshStepCounter(true);
        StepCounterManager.getInstance().init(context);
    }
}
