/*
 * Static helpers over table t_my_workout, using WorkoutDbHelper's shared writable database. A
 * workout's name serves as its key. Saving updates the cover of rows with that name or inserts a
 * new row, lookup by name returns the stored id, and listing maps every row into a Workout.
 */
package com.biz.adlibs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class WorkoutDao {

    public static SQLiteDatabase getDatabase() {
        return WorkoutDbHelper.getInstance().getWritableDatabase();
    }

    public static List<Workout> getAllWorkouts() {
        List<Workout> result = new ArrayList<Workout>();
        // Null columns, selection and order fetch every column of every row, in the order SQLite
        // returns them.
        Cursor cursor = getDatabase().query("t_my_workout", null, null, null, null, null, null);
        // On an empty table moveToFirst is false, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                String courseName = cursor.getString(cursor.getColumnIndex("workout_name"));
                int coverId = cursor.getInt(cursor.getColumnIndex("workout_cover_id"));
                int workoutId = cursor.getInt(cursor.getColumnIndex("workout_id"));

                Workout workout = new Workout();
                workout.setWorkoutId(workoutId);
                workout.setWorkoutName(courseName);
                workout.setCoverId(coverId);
                result.add(workout);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }

    public static void saveWorkout(String name, int coverId) {
        ContentValues values = new ContentValues();
        values.put("workout_name", name);
        values.put("workout_cover_id", coverId);

       SQLiteDatabase database=getDatabase();

        // The update touches every row with this name; for example, saving "Legs" twice leaves one
        // row whose cover is the latest.
        int rowNum = database.update("t_my_workout", values, "workout_name=?", new String[]{String.valueOf(name)});
        if (rowNum < 1) {
            // Reached only when no row had the name, which makes the save an upsert.
            database.insert("t_my_workout", null, values);
        }
    }

    public static int getWorkoutId(String name) {
        // Stays -1 when no row has this name.
        int workoutId = -1;
        String sql = "select * from t_my_workout where workout_name = ?";
        new StringBuilder().append("sql :").append(sql);
        Cursor cursor = getDatabase().rawQuery(sql, new String[]{String.valueOf(name)});
        cursor.moveToNext();
        // moveToFirst repositions to the first row whatever the earlier moveToNext did.
        if (cursor.moveToFirst()) {
            workoutId = cursor.getInt(cursor.getColumnIndex("workout_id"));
        }
        new StringBuilder().append("查询到").append(name).append("  id：").append(workoutId);
        cursor.close();
        return workoutId;
    }
}
