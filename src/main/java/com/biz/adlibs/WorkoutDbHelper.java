/*
 * Keeps one SQLite database of workout progress. It stores per-date completion timestamps for
 * weight recording, day plans, recommended plans and DIY courses, plus a table of weight values.
 * The app calls init once with a context to build the shared instance, and getInstance then
 * returns it. Every read and write goes through the single writable connection opened during
 * construction. Schema steps beyond the base tables live in private methods tagged with Update,
 * which onCreate and onUpgrade find by reflection and run in ascending version order.
 */
package com.biz.adlibs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obbetix.base.Logger;
import com.obbetix.bmi.exercise.home.storage.annotation.Update;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WorkoutDbHelper extends SQLiteOpenHelper {

    public WorkoutDbHelper(Context context) {
        // Passing null as the factory makes queries return the default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * When an existing file is at a lower version, onUpgrade gets this value as newVersion, so
     * only Update steps numbered up to 4 can run there.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "workout_db";
    public static final String logTag = WorkoutDbHelper.class.getSimpleName();

    private static WorkoutDbHelper instance;

    /**
     * Wrapping the application context keeps the shared instance from holding an activity. Calling
     * init again replaces the instance and opens another connection through the db field.
     */
    public static void init(Context context) {
        instance = new WorkoutDbHelper(context.getApplicationContext());
    }

    /**
     * Throwing null raises a NullPointerException, so init must run before the first call; the
     * error log line is written just before that.
     */
    public static WorkoutDbHelper getInstance() {
        if (instance == null) {
            Log.e(logTag, "需要先初始化操作");
            throw null;
        } else {
            return instance;
        }
    }

    /**
     * Keyed by version so the arbitrary order of getDeclaredMethods does not matter. If two
     * methods carry the same version, only the one seen last is kept.
     */
    private TreeMap<Integer, Method> createMethods = new TreeMap<Integer, Method>(); // 只记录需要在onCreate中执行的方法
    private TreeMap<Integer, Method> upgradeMethods = new TreeMap<Integer, Method>(); // 只记录需要在onUpgrade中执行的方法

    /**
     * Update methods are never called directly, only through the reflection loops in onCreate and
     * onUpgrade, which pass in the database being opened.
     */
    @Update(version = 2)
    private void version2(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS t_step (date INTEGER PRIMARY KEY,step_count INTEGER,step_time INTEGER)");
    }

    @Update(version = 3)
    private void version3(SQLiteDatabase db) {
        //运动记录
        db.execSQL("CREATE TABLE IF NOT EXISTS t_exercise (date INTEGER PRIMARY KEY,exercise_time INTEGER)");
    }

    @Update(version = 4)
    private void version4(SQLiteDatabase db) {
        //体重记录
        db.execSQL("CREATE TABLE record_weight (id INTEGER PRIMARY KEY,record_weight_time_stamp LONG,record_weight_date TEXT)");
        //记录完成的日计划
        db.execSQL("CREATE TABLE day_plan (id INTEGER PRIMARY KEY,day_plan_time_stamp LONG,day_plan_date TEXT)");
        //推荐计划
        db.execSQL("CREATE TABLE recommend (id INTEGER PRIMARY KEY,recommend_time_stamp LONG,recommend_date TEXT)");
        //diy课程
        db.execSQL("CREATE TABLE diy_course (id INTEGER PRIMARY KEY,diy_course_time_stamp LONG,diy_course_date TEXT)");
    }

    /**
     * onCreate runs this step too, since it collects every annotated method whatever its version.
     * onUpgrade reaches it only when newVersion is at least 5.
     */
    @Update(version = 5)
    private void version5(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS t_my_workout (workout_id INTEGER PRIMARY KEY AUTOINCREMENT,workout_cover_id INTEGER,workout_name VARCHAR)");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_my_workout_lib (id INTEGER PRIMARY KEY AUTOINCREMENT,workout_id INTEGER,lib_id INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_my_workout_lib_action (id INTEGER PRIMARY KEY AUTOINCREMENT,workout_id INTEGER,lib_id INTEGER,action_id INTEGER,action_amount INTEGER)");
        Logger.d("version5");
    }

    /**
     * Declared after the two TreeMaps because getWritableDatabase may call onCreate or onUpgrade
     * right here during construction, and those fill the maps. Moving this field above them would
     * leave the maps null at that moment.
     */
    private SQLiteDatabase db = this.getWritableDatabase();

    /**
     * Returns the recommend timestamp stored for the given date, or 0 when no row matches. With
     * several matching rows, the first row the query returns wins. A null date is bound as the
     * text null through String.valueOf.
     */
    public long getRecommendTimeStamp(String date) {
        List<RecordWeightTaskBean> records = getRecommendPlans();
        new StringBuilder().append("推荐课程完成历史记录：").append(records.toString());
        String sql = "select * from recommend where recommend_date = ?";
        new StringBuilder().append("sql :").append(sql);
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(date)});
        cursor.moveToNext();
        long timeStamp = 0;
        // moveToFirst is false on an empty result, which leaves timeStamp at 0.
        if (cursor.moveToFirst()) {
            timeStamp = cursor.getLong(cursor.getColumnIndex("recommend_time_stamp"));
        }
        new StringBuilder().append("查询到").append(date).append("：").append(timeStamp);
        cursor.close();
        return timeStamp;
    }

    /**
     * Updates the row for this date and inserts only when no row matched, so repeated saves for
     * one date keep a single row. If several rows already share the date, all of them are
     * overwritten.
     */
    public void saveRecordWeight(RecordWeightTaskBean record) {
        ContentValues values = new ContentValues();
        values.put("record_weight_time_stamp", record.getTimestamp());
        values.put("record_weight_date", record.getDate());
        int rows = db.update("record_weight", values, "record_weight_date=?", new String[]{record.getDate()});
        if (rows < 1) {
            db.insert("record_weight", null, values);
        }
    }

    /**
     * Looks up the record_weight table in the same way, returning 0 when the date has no row.
     */
    public long getRecordWeightTimeStamp(String date) {
        List<RecordWeightTaskBean> records = getRecommendPlans();
        new StringBuilder().append("记录体重完成历史记录：").append(records.toString());
        String sql = "select * from record_weight where record_weight_date = ?";
        new StringBuilder().append("sql :").append(sql);
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(date)});
        cursor.moveToNext();
        long timeStamp = 0;
        if (cursor.moveToFirst()) {
            timeStamp = cursor.getLong(cursor.getColumnIndex("record_weight_time_stamp"));
        }
        new StringBuilder().append("查询到").append(date).append("：").append(timeStamp);
        cursor.close();
        return timeStamp;
    }

    /**
     * Reads every day_plan row, oldest timestamp first, and reuses RecordWeightTaskBean as a
     * timestamp and date pair. An empty table gives an empty list.
     */
    public List<RecordWeightTaskBean> getDayPlans() {
        List<RecordWeightTaskBean> list = new ArrayList<RecordWeightTaskBean>();
        Cursor cursor = db.rawQuery("select * from day_plan order by day_plan_time_stamp ASC", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                long time_stamp = cursor.getLong(cursor.getColumnIndex("day_plan_time_stamp"));
                String date = cursor.getString(cursor.getColumnIndex("day_plan_date"));
                list.add(new RecordWeightTaskBean(time_stamp, date));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Same walk over the recommend table, ordered by recommend_time_stamp.
     */
    public List<RecordWeightTaskBean> getRecommendPlans() {
        List<RecordWeightTaskBean> list = new ArrayList<RecordWeightTaskBean>();
        Cursor cursor = db.rawQuery("select * from recommend order by recommend_time_stamp ASC", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                long time_stamp = cursor.getLong(cursor.getColumnIndex("recommend_time_stamp"));
                String date = cursor.getString(cursor.getColumnIndex("recommend_date"));
                list.add(new RecordWeightTaskBean(time_stamp, date));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Same walk over the diy_course table, ordered by diy_course_time_stamp.
     */
    public List<RecordWeightTaskBean> getDiyCourses() {
        List<RecordWeightTaskBean> list = new ArrayList<RecordWeightTaskBean>();
        Cursor cursor = db.rawQuery("select * from diy_course order by diy_course_time_stamp ASC", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                long time_stamp = cursor.getLong(cursor.getColumnIndex("diy_course_time_stamp"));
                String date = cursor.getString(cursor.getColumnIndex("diy_course_date"));
                list.add(new RecordWeightTaskBean(time_stamp, date));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Upserts by the numeric date like saveRecordWeight, then stores the current wall-clock time
     * under recent_record_weight_time in the global preferences. apply writes that preference
     * asynchronously, and it is written whether or not the insert succeeded.
     */
    public void saveWeightRecord(WeightRecord record) {
        ContentValues values = new ContentValues();
        values.put("weight", record.getWeight());
        values.put("date", record.getDate());
        int rows = db.update("weight_record", values, "date=?", new String[]{String.valueOf(record.getDate())});
        if (rows < 1) {
            db.insert("weight_record", null, values);
        }
        PreferencesHelper.getGlobalPreferences().edit().putLong("recent_record_weight_time", System.currentTimeMillis()).apply();
    }

    /**
     * Returns the diy_course timestamp for the date, or 0 when there is no row; the first matching
     * row wins.
     */
    public long getDiyCourseTimeStamp(String date) {
        List<RecordWeightTaskBean> records = getDiyCourses();
        new StringBuilder().append("DIY课程完成历史记录：").append(records.toString());
        String sql = "select * from diy_course where diy_course_date = ?";
        new StringBuilder().append("sql :").append(sql);
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(date)});
        cursor.moveToNext();
        long timeStamp = 0;
        if (cursor.moveToFirst()) {
            timeStamp = cursor.getLong(cursor.getColumnIndex("diy_course_time_stamp"));
        }
        new StringBuilder().append("查询到").append(date).append("：").append(timeStamp);
        cursor.close();
        return timeStamp;
    }

    /**
     * Rows come back in ascending date order. weight is read as a float and date as a long,
     * matching how saveWeightRecord writes them.
     */
    public List<WeightRecord> getWeightRecords() {
        List<WeightRecord> list = new ArrayList<WeightRecord>();
        Cursor cursor = db.rawQuery("select * from weight_record order by date ASC", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                float weight = cursor.getFloat(cursor.getColumnIndex("weight"));
                long date = cursor.getLong(cursor.getColumnIndex("date"));
                list.add(new WeightRecord(weight, date));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the day_plan timestamp for the date, or 0 when there is no row; the first matching
     * row wins.
     */
    public long getDayPlanTimeStamp(String date) {
        List<RecordWeightTaskBean> records = getDayPlans();
        new StringBuilder().append("日计划完成历史记录：").append(records.toString());
        String sql = "select * from day_plan where day_plan_date = ?";
        new StringBuilder().append("sql :").append(sql);
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(date)});
        cursor.moveToNext();
        long timeStamp = 0;
        if (cursor.moveToFirst()) {
            timeStamp = cursor.getLong(cursor.getColumnIndex("day_plan_time_stamp"));
        }
        new StringBuilder().append("查询到").append(date).append("：").append(timeStamp);
        cursor.close();
        return timeStamp;
    }

    /**
     * Runs only when the database file does not exist yet. It creates the five base tables and
     * then invokes every Update method in ascending version order, here version2, version3,
     * version4 and then version5.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e(logTag, "db onCreate");
        createMethods.clear();
        //体重记录
        db.execSQL("CREATE TABLE weight_record (id INTEGER PRIMARY KEY,weight FLOAT,date INTEGER)");
        //体重记录
        db.execSQL("CREATE TABLE record_weight (id INTEGER PRIMARY KEY,record_weight_time_stamp LONG,record_weight_date TEXT)");
        //记录完成的日计划
        db.execSQL("CREATE TABLE day_plan (id INTEGER PRIMARY KEY,day_plan_time_stamp LONG,day_plan_date TEXT)");
        //推荐计划
        db.execSQL("CREATE TABLE recommend (id INTEGER PRIMARY KEY,recommend_time_stamp LONG,recommend_date TEXT)");
        //diy课程
        db.execSQL("CREATE TABLE diy_course (id INTEGER PRIMARY KEY,diy_course_time_stamp LONG,diy_course_date TEXT)");

        Class cls = WorkoutDbHelper.class;
        Method[] methods = cls.getDeclaredMethods(); // methods的排序只考虑注解中的version
        for (Method method : methods) {
            Update annotation = method.getAnnotation(Update.class);
            if (annotation != null) {
                int version = annotation.version();
                createMethods.put(version, method);
            }
        }
        for (Map.Entry<Integer, Method> entry : createMethods.entrySet()) {
            Integer key = entry.getKey();
            Method method = entry.getValue();
            try {
                // invoke can reach these private methods without setAccessible because the call
                // comes from inside WorkoutDbHelper. A step that throws is wrapped in
                // InvocationTargetException, printed and passed over, so later steps still run and
                // the open still completes.
                method.invoke(this, db);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only the Update steps whose version lies above oldVersion and at most newVersion, in
     * ascending order.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeMethods.clear();

        Class cls = WorkoutDbHelper.class;
        Method[] methods = cls.getDeclaredMethods(); // methods的排序只考虑注解中的version
        for (Method method : methods) {
            Update annotation = method.getAnnotation(Update.class);
            if (annotation != null) {
                int version = annotation.version();
                // For example, upgrading from 2 to 4 keeps version3 and version4. version2 is
                // already applied, and version5 lies above newVersion.
                if (version > oldVersion && version <= newVersion) {
                    upgradeMethods.put(version, method);
                }
            }
        }
        for (Map.Entry<Integer, Method> entry : upgradeMethods.entrySet()) {
            Integer key = entry.getKey();
            Method method = entry.getValue();
            try {
                // Uses the same failure handling as onCreate: an exception is printed and the next
                // version still runs.
                method.invoke(this, db);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


}
