/*
 * Reads and writes per-day step rows through the shared WorkoutDbHelper: loadRange queries an
 * inclusive date range into a map keyed by date, and save writes one row. On a constraint
 * conflict, save replaces the existing row instead of failing.
 */
package com.biz.adlibs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-day step rows in t_step (date, step_count, step_time) of the workout database.
 */
public class DayRepository {

    /**
     * The stored days from dateFrom through dateTo, keyed by day.
     */
    public static Map<Long, StepRecord> loadRange(long dateFrom, long dateTo) {
        Map<Long, StepRecord> result = new HashMap<>();
        SQLiteDatabase db = WorkoutDbHelper.getInstance().getReadableDatabase();
        // Both bounds are inclusive and are passed as text arguments, so dateFrom equal to dateTo
        // loads at most that one day; days without a row are absent from the map.
        Cursor cursor = db.rawQuery("select date, step_count, step_time from t_step where date >= ? and date <= ?",
                new String[]{String.valueOf(dateFrom), String.valueOf(dateTo)});
        try {
            while (cursor.moveToNext()) {
                long date = cursor.getLong(0);
                // Columns are read by their position in the select list: 0 is date, 1 is
                // step_count, 2 is step_time.
                result.put(date, new StepRecord(date, cursor.getInt(1), cursor.getLong(2)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return result;
    }

    public static void save(StepRecord record) {
        ContentValues values = new ContentValues();
        values.put("date", record.getDate());
        values.put("step_count", record.getSteps());
        values.put("step_time", record.getDistance());
        WorkoutDbHelper.getInstance().getWritableDatabase()
                .insertWithOnConflict("t_step", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
