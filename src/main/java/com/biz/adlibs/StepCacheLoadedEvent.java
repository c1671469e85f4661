package com.biz.adlibs;

/**
 * Posted once today's steps have been loaded and saved at start.
 */
public class StepCacheLoadedEvent {
    public static final StepCacheLoadedEvent INSTANCE = new StepCacheLoadedEvent();
}
