/*
 * Keeps one lazily created SQLiteOpenHelper for diet.db behind the static open and close methods.
 * When the file is first created, the results table is filled with days 1 to 30.
 */
package com.biz.adlibs;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The meal plan's database: table results(diet), one row per diet day (1..30).
 */
public class DietDatabase {
    private static final int DAYS = 30;
    private static Helper helper;

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Uses the application context, so the static helper does not hold on to an activity.
            super(context.getApplicationContext(), "diet.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE results (diet INTEGER)");
            // Adds one row for each day from 1 through DAYS, which gives 30 rows.
            for (int day = 1; day <= DAYS; day++) {
                ContentValues values = new ContentValues();
                values.put("diet", day);
                db.insert("results", null, values);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Synchronized together with close, so two threads cannot both create a helper; later calls
     * reuse the first helper whatever context they pass.
     */
    public static synchronized SQLiteDatabase open(Context context) {
        if (helper == null) {
            helper = new Helper(context);
        }
        return helper.getReadableDatabase();
    }

    public static synchronized void close() {
        if (helper != null) {
            helper.close();
            // Cleared, so the next open call builds a new helper and reopens the file.
            helper = null;
        }
    }
}
