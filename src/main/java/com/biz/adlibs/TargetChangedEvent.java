package com.biz.adlibs;

/**
 * Posted after the daily step target was changed.
 */
public class TargetChangedEvent {
}
