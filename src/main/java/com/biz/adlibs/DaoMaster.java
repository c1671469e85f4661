package com.biz.adlibs;

import android.content.Context;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

/** The part of a greenDAO-generated DaoMaster that DatabaseHelper extends. */
public class DaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
    }
}
