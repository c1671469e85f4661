package com.obbetix.base.receiver.event;

/**
 * Posted on EventBus when the device time or time zone was changed.
 */
public class TimeSetEvent {
}
