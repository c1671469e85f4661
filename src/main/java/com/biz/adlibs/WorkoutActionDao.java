/*
 * Static helpers over the t_my_workout_lib_action table, where each row links a workout id, a lib
 * id and an action id to an action amount. Every call gets the writable database from the
 * WorkoutDbHelper singleton through getDatabase and fills ? placeholders with the ints converted
 * to strings. saveAction works as an upsert keyed on the three ids and then posts an
 * OnAddWorkoutEvent on the default EventBus; the query methods map rows into DayExerciseItem
 * objects and close their cursors before returning.
 */
package com.biz.adlibs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obbetix.base.Logger;
import com.obbetix.bmi.exercise.home.events.OnAddWorkoutEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WorkoutActionDao {

    /**
     * Removes only rows that match all three ids; a combination with no rows deletes nothing and
     * raises no error.
     */
    public static void deleteAction(int workoutId, int libId, int actionId) {
        SQLiteDatabase database = getDatabase();
        String sql = String.format("%s = ? and %s = ? and %s = ? ", "workout_id", "lib_id", "action_id");
        Logger.d("snow", "deleteAction sql is " + sql + " values is ");
        database.delete("t_my_workout_lib_action", sql, new String[]{String.valueOf(workoutId), String.valueOf(libId), String.valueOf(actionId)});
    }

    /**
     * Counts rows by stepping the cursor once per row: three matching rows run the loop three
     * times and return 3, and no rows means moveToFirst is false and the result is 0.
     */
    public static Integer countActions(int workoutId, int libId) {
        Logger.d("aaa", "queryActions : workoutId " + workoutId + "   libId is " + libId);

        List<DayExerciseItem> result = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getDatabase();
        String sql = String.format("%s = ? and %s = ? ", "workout_id", "lib_id");
        Cursor cursor = sqLiteDatabase.query("t_my_workout_lib_action", null, sql, new String[]{String.valueOf(workoutId), String.valueOf(libId)}, null, null, null);
        int count = 0;
        if (cursor.moveToFirst()) {
            do {
                count++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        Logger.d("snow", "queryActions " + sql + "   count is " + count);

        return count;
    }

    /**
     * Returns every action saved under the workout across all libs, each item carrying its action
     * id, lib id and amount; an empty list means none.
     */
    public static List<DayExerciseItem> queryActionsByWorkout(int workoutId) {
        List<DayExerciseItem> result = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getDatabase();
        String sql = String.format("%s = ?   ", "workout_id");
        Cursor cursor = sqLiteDatabase.query("t_my_workout_lib_action", null, sql, new String[]{String.valueOf(workoutId)}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                DayExerciseItem item = new DayExerciseItem();
                // The column names must match the table schema, because the index comes from a
                // lookup by name on each row.
                int actionId = cursor.getInt(cursor.getColumnIndex("action_id"));
                int amount = cursor.getInt(cursor.getColumnIndex("action_amount"));
                int libId = cursor.getInt(cursor.getColumnIndex("lib_id"));
                item.setActionId(actionId);
                item.setLibId(libId);
                item.setActionAmount(amount);
                result.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }

    /**
     * Stores the amount for one workout, lib and action combination, overwriting any earlier
     * amount.
     */
    public static void saveAction(int workoutId, int libId, int actionId, int actionAmount) {
        ContentValues values = new ContentValues();
        values.put("workout_id", workoutId);
        values.put("lib_id", libId);
        values.put("action_id", actionId);
        values.put("action_amount", actionAmount);
        Logger.d("snow", "workoutId = " + workoutId + " libId = " + libId + " actionId = " + actionId + " actionAmount = " + actionAmount);

        SQLiteDatabase sqLiteDatabase = getDatabase();
        // update returns the number of rows changed. For example, saving (1, 2, 3, 10) on an empty
        // table changes 0 rows, so the row is inserted; saving (1, 2, 3, 20) afterwards changes 1
        // row to amount 20 and inserts nothing.
        int update = sqLiteDatabase.update("t_my_workout_lib_action", values, "workout_id=? and lib_id=? and action_id=? ",
                new String[]{String.valueOf(workoutId), String.valueOf(libId), String.valueOf(actionId)});
        if (update < 1) {
            sqLiteDatabase.insert("t_my_workout_lib_action", null, values);
        }
        // The event is posted after both an update and an insert.
        EventBus.getDefault().post(new OnAddWorkoutEvent());
    }

    /**
     * Filters on all three ids, not only workout and lib; items get just the action id and amount,
     * and their lib id is left unset.
     */
    public static List<DayExerciseItem> queryActionsByWorkoutAndLib(int workoutId, int libId, int actionId) {
        List<DayExerciseItem> result = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = getDatabase();
        String sql = String.format("%s = ? and %s = ? and %s = ? ", "workout_id", "lib_id", "action_id");
        Cursor cursor = sqLiteDatabase.query("t_my_workout_lib_action", null, sql, new String[]{String.valueOf(workoutId), String.valueOf(libId), String.valueOf(actionId)}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                DayExerciseItem item = new DayExerciseItem();
                int actionIdInDb = cursor.getInt(cursor.getColumnIndex("action_id"));
                int amount = cursor.getInt(cursor.getColumnIndex("action_amount"));
                item.setActionId(actionIdInDb);
                item.setActionAmount(amount);
                result.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }

    public static SQLiteDatabase getDatabase() {
        return WorkoutDbHelper.getInstance().getWritableDatabase();
    }
}
