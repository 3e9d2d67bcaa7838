/*
 * Base for the Bible-text repositories: it keeps the SQLiteDatabase handle from BibliaDataAccess
 * and the Context that openDatabase needs to get a new handle.
 */
package com.rendavel.freethemsg.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rendavel.freethemsg.utils.BibliaDataAccess;

public abstract class AbstractBibleRepository {

    protected SQLiteDatabase database;
    protected Context context;

    public AbstractBibleRepository(Context context) {
        BibliaDataAccess dataAccess = new BibliaDataAccess(context);
        this.database = dataAccess.getDatabase();
        this.context = context;
    }

    /**
     * Builds a new BibliaDataAccess on each call and replaces the shared field, so a subclass
     * whose handle was closed gets a fresh one.
     */
    public SQLiteDatabase openDatabase(){
        BibliaDataAccess dataAccess = new BibliaDataAccess(context);
        this.database = dataAccess.getDatabase();
        return this.database;
    }
}
