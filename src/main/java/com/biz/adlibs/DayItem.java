/*
 * Wraps one Joda DateTime with the selected and enabled flags that the date strip toggles, and
 * formats that date as a month title, a short weekday name or a day-of-month number.
 */
package com.biz.adlibs;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * One day of the horizontal date strip.
 */
public class DayItem {
    private final DateTime date;
    private boolean selected;
    /**
     * Items start enabled, and only setEnabled turns one off.
     */
    private boolean enabled = true;

    public DayItem(DateTime date) {
        this.date = date;
    }

    public DateTime getDate() {
        return date;
    }

    /**
     * An empty pattern gives month and year, e.g. "December 2026".
     */
    public String format(String pattern) {
        // A null pattern gets the same default as an empty one.
        return date.toString(pattern == null || pattern.isEmpty() ? "MMMM yyyy" : pattern);
    }

    public boolean isToday() {
        // Compares calendar dates only, so any time of today matches, e.g. 23:59 today is true and
        // 00:00 tomorrow is false.
        return date.toLocalDate().equals(new LocalDate());
    }

    public String getDayName() {
        return date.dayOfWeek().getAsShortText();
    }

    public String getDateText() {
        // Gives the day of the month without padding, e.g. "7" rather than "07".
        return String.valueOf(date.getDayOfMonth());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
