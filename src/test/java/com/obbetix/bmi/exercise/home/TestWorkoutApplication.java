package com.obbetix.bmi.exercise.home;

import com.biz.adlibs.SensorHelper;
import com.biz.adlibs.StepCounterManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * The app as Robolectric starts it for each test (it picks Test + the manifest's application class):
 * each test is a new process, so the step counter of the last test's start is dropped first.
 */
public class TestWorkoutApplication extends WorkoutApplication {
    @Override
    public void onCreate() {
        freshStepCounter(false);
        super.onCreate();
    }

    /** Drops the step counter of the last start, as a new process would. */
    public static void freshStepCounter(boolean sameApp) {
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
}
