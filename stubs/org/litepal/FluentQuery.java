// Replacement for the LitePal ORM: a query built by where/order/limit and run by find/count (values as SQL parameters).
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private String[] conditions = new String[0];
    private String order;
    private String limit;

    FluentQuery() {
    }

    /** conditions[0] is the where clause with ? marks, the rest are its values. */
    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query(LitePal.table(db, modelClass), null, clause(conditions), args(conditions),
                null, null, order, limit)) {
            while (c.moveToNext()) list.add(ModelMapper.read(c, modelClass));
        }
        return list;
    }

    public int count(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        try (Cursor c = db.query(LitePal.table(db, modelClass), new String[]{"count(1)"}, clause(conditions),
                args(conditions), null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
