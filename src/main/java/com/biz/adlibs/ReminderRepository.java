package com.biz.adlibs;

import android.content.SharedPreferences;

/**
 * Keeps each reminder's entry in the reminder preferences, under keys ending in its id. A reminder
 * never saved is off, not added, at 20:00 on every day.
 */
public class ReminderRepository {

    public ReminderEntry getEntry(int id) {
        SharedPreferences sp = PreferencesHelper.getReminderPreferences();
        String dayStr = sp.getString("days_" + id, "1111111");
        boolean[] days = new boolean[7];
        for (int i = 0; i < 7; i++) {
            days[i] = dayStr.charAt(i) == '1';
        }
        return new ReminderEntry(id, sp.getBoolean("enabled_" + id, false), sp.getInt("state_" + id, 0),
                sp.getLong("time_" + id, 20 * 3600000L), days);
    }

    public void save(ReminderEntry entry) {
        StringBuilder dayStr = new StringBuilder();
        for (boolean day : entry.getDays()) {
            dayStr.append(day ? '1' : '0');
        }
        int id = entry.getId();
        PreferencesHelper.getReminderPreferences().edit()
                .putBoolean("enabled_" + id, entry.isEnabled())
                .putInt("state_" + id, entry.isScheduled() ? 1 : 0)
                .putLong("time_" + id, entry.getTimeMillis())
                .putString("days_" + id, dayStr.toString())
                .apply();
    }
}
