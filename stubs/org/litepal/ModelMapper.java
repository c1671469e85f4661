// Replacement for the LitePal ORM: maps a model's fields to table columns by reflection (field "id" is the row id).
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ModelMapper {

    private ModelMapper() {
    }

    static String tableName(Class<?> cls) {
        return cls.getSimpleName().toLowerCase(Locale.ROOT);
    }

    static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    /** Stored fields: not static or transient, of a type SQLite can hold, declared below LitePalSupport. */
    static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Any field whose type is not String, a numeric primitive or wrapper, or boolean
                // is skipped here. Such a field is never given a column, written or read. This
                // differs from LitePal, which also stores types such as java.util.Date.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "text";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "integer";
        return null;
    }

    static void ensureTable(SQLiteDatabase db, Class<?> cls) {
        String table = tableName(cls);
        db.execSQL("create table if not exists " + table + " (id integer primary key autoincrement)");
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
            while (c.moveToNext()) have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
        }
        for (Field f : fields(cls)) {
            if (have.add(column(f))) {
                db.execSQL("alter table " + table + " add column " + column(f) + " " + sqlType(f.getType()));
            }
        }
    }

    static ContentValues values(Object model) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                String col = column(f);
                if (col.equals("id")) continue;
                Object o = f.get(model);
                if (o == null) v.putNull(col);
                else if (o instanceof Boolean) v.put(col, (Boolean) o ? 1 : 0);
                else if (o instanceof String) v.put(col, (String) o);
                else if (o instanceof Float || o instanceof Double) v.put(col, ((Number) o).doubleValue());
                else v.put(col, ((Number) o).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    public static long insert(LitePalSupport model) {
        SQLiteDatabase db = LitePal.getDatabase();
        long id = db.insert(LitePal.table(db, model.getClass()), null, values(model));
        if (id > 0) setId(model, id);
        return id;
    }

    public static int update(LitePalSupport model, long id) {
        SQLiteDatabase db = LitePal.getDatabase();
        return db.update(LitePal.table(db, model.getClass()), values(model), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Writes the row id into the model's own id field, if it has one. */
    static void setId(Object model, long id) {
        try {
            for (Field f : fields(model.getClass())) {
                if (column(f).equals("id")) set(f, model, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T read(Cursor c, Class<T> cls) {
        try {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            for (Field f : fields(cls)) {
                int i = c.getColumnIndex(column(f));
                if (i < 0) continue;
                Class<?> t = f.getType();
                if (c.isNull(i)) {
                    if (!t.isPrimitive()) f.set(model, null);
                } else if (t == String.class) {
                    f.set(model, c.getString(i));
                } else if (t == float.class || t == Float.class) {
                    f.set(model, c.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(model, c.getDouble(i));
                } else {
                    set(f, model, c.getLong(i));
                }
            }
            if (model instanceof LitePalSupport) {
                ((LitePalSupport) model).assignBaseObjId(c.getLong(c.getColumnIndexOrThrow("id")));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal cannot build " + cls.getName(), e);
        }
    }

    private static void set(Field f, Object model, long n) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) f.set(model, (int) n);
        else if (t == long.class || t == Long.class) f.set(model, n);
        else if (t == short.class || t == Short.class) f.set(model, (short) n);
        else if (t == boolean.class || t == Boolean.class) f.set(model, n != 0);
    }
}
