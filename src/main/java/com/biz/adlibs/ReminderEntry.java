/*
 * Changeable value for one reminder's setting. The time is stored as milliseconds since midnight,
 * and days is a seven-slot array. clone is the only member that copies the array; the constructor
 * and setDays keep the array they are given.
 */
package com.biz.adlibs;

/**
 * One reminder's setting: enabled, added to the list (state 1), time of day in millis and seven
 * days, index 0 being Sunday.
 */
public class ReminderEntry implements Cloneable {
    private final int id;
    private boolean enabled;
    private int state;
    private long timeMillis;
    /**
     * Shared with whoever passed it in until clone makes a separate copy.
     */
    private boolean[] days;

    public ReminderEntry(int id, boolean enabled, int state, long timeMillis, boolean[] days) {
        this.id = id;
        this.enabled = enabled;
        this.state = state;
        this.timeMillis = timeMillis;
        this.days = days;
    }

    public int getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only state 1 counts as added; any other value counts as not added.
     */
    public boolean isScheduled() {
        return state == 1;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTime(int hour, int minute) {
        // Converts to milliseconds since midnight. For example, 7:30 gives (7*60+30)*60000 =
        // 27,000,000.
        timeMillis = (hour * 60L + minute) * 60000L;
    }

    public boolean[] getDays() {
        return days;
    }

    public void setDays(boolean[] days) {
        this.days = days;
    }

    @Override
    public ReminderEntry clone() {
        // Copies the days array, so editing the clone's days leaves this entry unchanged.
        return new ReminderEntry(id, enabled, state, timeMillis, days.clone());
    }
}
