// Replacement for the LitePal ORM (not served by any registry): stores LitePalSupport models as SQLite rows; tables come from the models' fields.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> ready = new HashSet<>();

    public static synchronized void initialize(Context c) {
        Context app = c.getApplicationContext();
        context = app != null ? app : c;
        if (helper != null) helper.close();
        helper = null;
        ready.clear();
    }

    /** Opens the database named in assets/litepal.xml and creates the tables of its mappings. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            List<String> mappings = new ArrayList<>();
            // Only the dbname, version and mapping tags are read, so LitePal's storage and cases
            // settings have no effect; LitePal fails when litepal.xml is missing, while here a
            // read error keeps the defaults and anything already parsed.
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    String v = p.getAttributeValue(null, "value");
                    if ("dbname".equals(p.getName())) name = v;
                    else if ("version".equals(p.getName())) version = Integer.parseInt(v.trim());
                    else if ("mapping".equals(p.getName())) mappings.add(p.getAttributeValue(null, "class"));
                }
            } catch (Exception ignored) {
                // no litepal.xml: default name, tables made on first use
            }
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // Empty here, while LitePal brings the tables in line with the mapped models when
                // the version rises; this stub adds tables or columns only through table().
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            SQLiteDatabase db = helper.getWritableDatabase();
            for (String m : mappings) {
                try {
                    table(db, Class.forName(m));
                } catch (ClassNotFoundException ignored) {
                }
            }
        }
        return helper.getWritableDatabase();
    }

    /** The table of a model class, created (or given its new columns) on first use. */
    static synchronized String table(SQLiteDatabase db, Class<?> cls) {
        String t = ModelMapper.tableName(cls);
        if (ready.add(cls)) ModelMapper.ensureTable(db, cls);
        return t;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) return new FluentQuery().find(modelClass);
        StringBuilder in = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = in.append(")").toString();
        return new FluentQuery().where(conditions).find(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        SQLiteDatabase db = getDatabase();
        return db.update(table(db, modelClass), values, FluentQuery.clause(conditions), FluentQuery.args(conditions));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = getDatabase();
        return db.delete(table(db, modelClass), FluentQuery.clause(conditions), FluentQuery.args(conditions));
    }
}
