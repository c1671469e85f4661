package com.biz.adlibs;

/**
 * Posted when the ongoing step notification was switched on or off.
 */
public class NotificationToggleEvent {
    public final boolean enabled;

    private NotificationToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public static NotificationToggleEvent create(boolean enabled) {
        return new NotificationToggleEvent(enabled);
    }
}
