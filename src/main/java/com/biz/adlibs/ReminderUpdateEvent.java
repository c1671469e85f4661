package com.biz.adlibs;

/**
 * Posted after a reminder was saved.
 */
public class ReminderUpdateEvent {
    private final ReminderHost reminder;

    public ReminderUpdateEvent(ReminderHost reminder) {
        this.reminder = reminder;
    }

    public ReminderHost getReminder() {
        return reminder;
    }
}
