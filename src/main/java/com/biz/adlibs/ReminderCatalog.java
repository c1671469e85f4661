/*
 * Fixed registry of the seven reminder kinds, keyed by each kind's reminder id. It is filled once
 * in a static block, and callers walk the map to get list order.
 */
package com.biz.adlibs;

import com.obbetix.bmi.exercise.home.reminder.notification.ReminderType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seven kinds of reminder by id, in list order.
 */
public class ReminderCatalog {
    /**
     * LinkedHashMap keeps insertion order, so iteration follows the array below. If two kinds had
     * the same id, the later one would replace the earlier one and keep its position.
     */
    private static final Map<Integer, ReminderType> TYPES = new LinkedHashMap<>();

    static {
        ReminderType[] types = {ReminderType.generalReminder, ReminderType.restReminder,
                ReminderType.warmupReminder, ReminderType.yogaReminder, ReminderType.absReminder,
                ReminderType.legReminder, ReminderType.stepReminder};
        for (ReminderType type : types) {
            TYPES.put(type.getReminderId(), type);
        }
    }

    /**
     * Returns the map itself, not a copy, so every caller shares one instance.
     */
    public static Map<Integer, ReminderType> getTypeMap() {
        return TYPES;
    }

    /**
     * A new list each call, so callers may change it freely.
     */
    public static List<Integer> getReminderIds() {
        return new ArrayList<>(TYPES.keySet());
    }

    /**
     * Null for an unknown id.
     */
    public static ReminderType getReminder(int id) {
        return TYPES.get(id);
    }
}
