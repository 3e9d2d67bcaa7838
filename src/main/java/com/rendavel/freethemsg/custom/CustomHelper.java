package com.rendavel.freethemsg.custom;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Open helper for a database that ships with the app in assets/ under the same name. The first
 * open copies it to the app's database folder; from then on that copy is used.
 */
public class CustomHelper extends SQLiteOpenHelper {

    private final Context context;
    private final String name;

    public CustomHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        File databaseFile = context.getDatabasePath(name);
        if (!databaseFile.exists()) {
            copyFromAssets(databaseFile);
        }
        return super.getWritableDatabase();
    }

    private void copyFromAssets(File databaseFile) {
        databaseFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(databaseFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            databaseFile.delete();
            throw new IllegalStateException("Banco " + name + " não encontrado", e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the shipped file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one.
    }
}
