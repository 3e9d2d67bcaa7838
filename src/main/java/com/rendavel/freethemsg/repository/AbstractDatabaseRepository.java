/*
 * Base for the annotation and bookmark repositories: it keeps the SQLiteDatabase handle from
 * DatabaseAccess and the Context that openDatabase needs to get a new handle.
 */
package com.rendavel.freethemsg.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rendavel.freethemsg.utils.DatabaseAccess;

public abstract class AbstractDatabaseRepository {

    protected SQLiteDatabase database;
    protected Context context;

    public AbstractDatabaseRepository(Context context) {
        DatabaseAccess dataAccess = new DatabaseAccess(context);
        this.database = dataAccess.getDatabase();
        this.context = context;
    }

    /**
     * Builds a new DatabaseAccess on each call and replaces the shared field, so a subclass whose
     * handle was closed gets a fresh one.
     */
    public SQLiteDatabase openDatabase(){
        DatabaseAccess dataAccess = new DatabaseAccess(context);
        this.database = dataAccess.getDatabase();
        return this.database;
    }
}
