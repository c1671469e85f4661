package com.biz.adlibs;

/**
 * Posted by SensorHelper with the step sensor's running count since the device booted.
 */
public class StepChangedEvent {
    private final int steps;

    public StepChangedEvent(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }
}
