/*
 * Robolectric tests of WorkoutDbHelper's schema and its weight records. A fresh database and one
 * upgraded from a version-3 file are both checked by the table names read from sqlite_master.
 * Weight records are checked to keep one row per date and to come back in date order.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkoutDbHelperTest {
    /**
     * The tables a fresh workout_db is expected to hold. A TreeSet compares as a set and prints
     * sorted when an assertion fails.
     */
    private static final Set<String> ALL_TABLES = new TreeSet<>(Set.of("weight_record", "record_weight",
            "day_plan", "recommend", "diy_course", "t_step", "t_exercise", "t_my_workout", "t_my_workout_lib",
            "t_my_workout_lib_action"));

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void freshDatabaseHasEveryTable() {
        // Deleting the file first makes the helper create the database instead of opening one left
        // by an earlier test.
        context.deleteDatabase("workout_db");
        assertEquals(ALL_TABLES, tables(new WorkoutDbHelper(context).getReadableDatabase()));
    }

    @Test
    public void databaseOfVersionThreeGetsTheLaterTablesOnUpgrade() {
        context.deleteDatabase("workout_db");
        // Writes a version-3 workout_db holding only t_step and t_exercise, so that opening it
        // with WorkoutDbHelper takes the upgrade path.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "workout_db", null, 3) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE t_step (date INTEGER PRIMARY KEY,step_count INTEGER,step_time INTEGER)");
                db.execSQL("CREATE TABLE t_exercise (date INTEGER PRIMARY KEY,exercise_time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening the writable database creates the file at version 3. close releases it before
        // WorkoutDbHelper opens it.
        old.getWritableDatabase();
        old.close();
        // After the upgrade, four more tables exist. weight_record and the t_my_workout tables are
        // absent, unlike in a fresh database.
        assertEquals(Set.of("record_weight", "day_plan", "recommend", "diy_course", "t_step", "t_exercise"),
                tables(new WorkoutDbHelper(context).getReadableDatabase()));
    }

    @Test
    public void weightRecordIsOnePerDayInDateOrder() {
        WorkoutDbHelper helper = new WorkoutDbHelper(context);
        helper.saveWeightRecord(new WeightRecord(71.5f, 20002));
        helper.saveWeightRecord(new WeightRecord(70f, 20001));
        // A second save for date 20002 replaces 71.5 with 72, leaving two rows. Date 20001 comes
        // first even though it was saved second.
        helper.saveWeightRecord(new WeightRecord(72f, 20002));
        assertEquals(2, helper.getWeightRecords().size());
        assertEquals(20001, helper.getWeightRecords().get(0).getDate());
        assertEquals(72f, helper.getWeightRecords().get(1).getWeight(), 0.001f);
    }

    private static Set<String> tables(SQLiteDatabase db) {
        Set<String> names = new TreeSet<>();
        // Skips tables ending in metadata here, and tables starting with sqlite_ below, which
        // SQLite and Android add themselves.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?",
                new String[] {"table", "%metadata"})) {
            while (c.moveToNext()) {
                if (!c.getString(0).startsWith("sqlite_")) {
                    names.add(c.getString(0));
                }
            }
        }
        return names;
    }
}
