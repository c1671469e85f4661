package com.biz.adlibs;

/**
 * Posted when an action of the regular workout is completed.
 */
public class ActionCompletedEvent {
}
