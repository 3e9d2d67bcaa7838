/*
 * Works the same way as the Bible data wrapper, but over the helper for the file from
 * getDataBaseFilename.
 */
package com.rendavel.freethemsg.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rendavel.freethemsg.custom.CustomHelper;

public class DatabaseAccess {

    private CustomHelper openHelper;
    private SQLiteDatabase database;

    public DatabaseAccess(Context context) {
        this.openHelper = new DataBaseAccessHelper(context);
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        // A null or closed handle triggers open, so getDatabase works before open and after close.
        if (database == null || !database.isOpen()) {
            open();
        }
        return database;
    }

    public void close() {
        if (database != null) {
            this.database.close();
        }
    }
}
