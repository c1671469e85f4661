package com.biz.adlibs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrovia.yuandu.countaction.CountActionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Counted actions per install day (table count_action): app actions with their two upload flags,
 * and ad actions (is_ad = 1).
 */
public class CountActionDao extends SQLiteOpenHelper {

    private static final String TABLE = "count_action";
    private static CountActionDao instance;

    private final Context context;

    private CountActionDao(Context context) {
        super(context, "count_action.db", null, 1);
        this.context = context;
    }

    public static synchronized CountActionDao getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new CountActionDao(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, function_id INTEGER,"
                + " date_type INTEGER, operation TEXT, operation_code TEXT, operation_result TEXT,"
                + " is_ad INTEGER DEFAULT 0, name_uploaded INTEGER DEFAULT 0, value_uploaded INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private ContentValues values(CountActionBean bean, boolean ad) {
        ContentValues values = new ContentValues();
        values.put("function_id", bean.getFunctionId());
        values.put("date_type", bean.getDateType());
        values.put("operation", bean.getOperation());
        values.put("operation_code", bean.getOperationCode());
        values.put("operation_result", bean.getOperationResult() == null ? "1" : bean.getOperationResult());
        values.put("is_ad", ad ? 1 : 0);
        return values;
    }

    public void insertVisit(CountActionBean bean) {
        getWritableDatabase().insert(TABLE, null, values(bean, false));
    }

    public void insertAdAction(CountActionBean bean) {
        getWritableDatabase().insert(TABLE, null, values(bean, true));
    }

    /** Sets the flags of the day's row of this action, adding the row when there is none. */
    public void insertOrUpdate(CountActionBean bean, boolean isName, boolean isValue) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues flags = new ContentValues();
        flags.put("name_uploaded", isName ? 1 : 0);
        flags.put("value_uploaded", isValue ? 1 : 0);
        int updated = db.update(TABLE, flags, "is_ad = 0 AND date_type = ? AND operation = ? AND operation_code = ?",
                new String[]{String.valueOf(bean.getDateType()), bean.getOperation(), bean.getOperationCode()});
        if (updated == 0) {
            ContentValues values = values(bean, false);
            values.putAll(flags);
            db.insert(TABLE, null, values);
        }
    }

    public List<CountActionBean> getAdActionsByDay(int day) {
        return query("is_ad = 1 AND date_type = ?", day);
    }

    public List<CountActionBean> queryDailyActions(int day) {
        return query("is_ad = 0 AND date_type = ?", day);
    }

    /** The day's actions not uploaded yet. */
    public List<CountActionBean> queryPendingActions(int day) {
        return query("is_ad = 0 AND name_uploaded = 0 AND date_type = ?", day);
    }

    private List<CountActionBean> query(String where, int day) {
        List<CountActionBean> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"function_id", "date_type", "operation",
                "operation_code", "operation_result"}, where, new String[]{String.valueOf(day)}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(CountActionBean.create(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
