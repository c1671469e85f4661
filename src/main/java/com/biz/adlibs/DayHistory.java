package com.biz.adlibs;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Workout time per day, keyed by the day number since 1970, kept in the global preferences.
 */
public class DayHistory {

    /**
     * Returns null for a day without a record unless create is set.
     */
    public DayRecord getOrCreate(long day, boolean create) {
        if (!create && !PreferencesHelper.getGlobalPreferences().contains(DayRecord.key(day))) {
            return null;
        }
        return new DayRecord(day);
    }

    /**
     * Days from..to inclusive, in ascending order; with create, days without a workout give a
     * record of 0 ms.
     */
    public SortedMap<Long, DayRecord> range(long from, long to, boolean create) {
        SortedMap<Long, DayRecord> map = new TreeMap<>();
        for (long day = from; day <= to; day++) {
            DayRecord record = getOrCreate(day, create);
            if (record != null) {
                map.put(day, record);
            }
        }
        return map;
    }
}
