package com.biz.adlibs;

/**
 * Posted after the day rolled over (midnight or a change of the clock).
 */
public class StepResetEvent {
    public static final StepResetEvent INSTANCE = new StepResetEvent();
}
