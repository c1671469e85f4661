/*
 * Builds the step-history list from StepCounterManager's daily records. It returns null when no
 * record has steps. Otherwise it walks the records in ascending key order and starts a new week at
 * each Sunday. Each week and the list of weeks are built by inserting at the front, so the newest
 * week and the newest day come first. newGroup titles each week with its earliest and latest
 * dates, formatted in UTC.
 */
package com.obbetix.bmi.exercise.home.steps;

import android.os.Build;
import android.text.format.DateUtils;

import androidx.annotation.RequiresApi;

import com.biz.adlibs.StepCounterManager;
import com.biz.adlibs.StepRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TimeZone;

/**
 * Step history from the first start through today in weeks from Sunday to Saturday, newest week
 * and newest day first.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
public class StepHistoryRepository {

    public static class DayGroup {
        private final String title;
        private final List<StepRecord> children;

        DayGroup(String title, List<StepRecord> children) {
            this.title = title;
            this.children = children;
        }

        public String getTitle() {
            return title;
        }

        public List<StepRecord> getChildren() {
            return children;
        }
    }

    private final SimpleDateFormat formatter = new SimpleDateFormat("MM/dd", Locale.CHINA);

    {
        // getDate() is a day count since the epoch, so multiplying by DAY_IN_MILLIS gives UTC
        // midnight. Formatting in UTC keeps that on the same calendar day whatever the device
        // zone, so day 3 prints as 01/04.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Null when no day has any step.
     */
    public List<DayGroup> loadHistory() {
        SortedMap<Long, StepRecord> history = StepCounterManager.getInstance().getHistoryWithToday();
        // A history whose records all have zero steps returns null, the same as an empty map, so
        // callers must handle null.
        boolean anySteps = false;
        for (StepRecord record : history.values()) {
            anySteps |= record.getSteps() > 0;
        }
        // Returning here also keeps the final newGroup call from getting an empty week, where
        // days.get(-1) would throw.
        if (!anySteps) return null;

        List<DayGroup> groups = new ArrayList<>();
        List<StepRecord> week = new ArrayList<>();
        for (StepRecord record : history.values()) {
            // day 3 (1970-01-04) was a Sunday
            if (Math.floorMod(record.getDate() - 3, 7) == 0 && !week.isEmpty()) {
                // A Sunday closes the week built so far, and the isEmpty check stops a leading
                // Sunday from making an empty group. Day 10 gives (10 - 3) mod 7 = 0, a Sunday.
                // floorMod keeps days before the epoch right, where % would give a negative
                // remainder.
                groups.add(0, newGroup(week));
                week = new ArrayList<>();
            }
            // Inserting at index 0 leaves each week newest day first, so get(0) is the latest day
            // and the last element is the earliest.
            week.add(0, record);
        }
        // The last week may be partial; it holds the newest records, so it goes to the front.
        groups.add(0, newGroup(week));
        return groups;
    }

    private DayGroup newGroup(List<StepRecord> days) {
        // from is the earliest day, which is last in the list, and to is the latest day. For
        // example, days 3 to 9 give "01/04 - 01/10".
        String from = formatter.format(new Date(days.get(days.size() - 1).getDate() * DateUtils.DAY_IN_MILLIS));
        String to = formatter.format(new Date(days.get(0).getDate() * DateUtils.DAY_IN_MILLIS));
        return new DayGroup(from + " - " + to, days);
    }
}
