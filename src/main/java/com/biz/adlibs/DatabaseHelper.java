/*
 * Opens the database through DaoMaster.OpenHelper, passing the context and database name straight
 * to its constructor, and overrides onUpgrade, which receives the old and new schema versions.
 */
package com.biz.adlibs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper extends DaoMaster.OpenHelper {
    public DatabaseHelper(Context context, String database) {
        super(context, database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        StringBuilder sb = new StringBuilder();
        sb.append("Upgrading schema from version ");
        sb.append(oldVersion);
        sb.append(" to ");
        sb.append(newVersion);
        sb.append(" by migrating all tables data");
    }
}
