/*
 * Reads and writes the BOOKMARK table as Bookmark objects. Every method reopens the shared handle
 * when it is closed. The two readers close the handle before returning, while saveBookmark,
 * deleteBookmark and updateBookmark leave it open. Rows are read by position: column 0 is the
 * verse id, 1 the color and 3 the id, and column 2 is not read.
 */
package com.rendavel.freethemsg.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.rendavel.freethemsg.model.Bookmark;

import java.util.ArrayList;
import java.util.List;

public class BookmarkRepository extends AbstractDatabaseRepository{

    public BookmarkRepository(Context context) {
        super(context);
    }


    /**
     * Returns the bookmark for this verse, or null when there is none. VerseBibleRepository calls
     * this once for each verse it decorates.
     */
    public Bookmark getBookmarkByVerseId(Integer verseId){
        if(!database.isOpen()){
            openDatabase();
        }

        Bookmark bookmark = null;
        final String query = "SELECT * FROM BOOKMARK WHERE verse_id = "+verseId;
        Cursor cursor = database.rawQuery(query, null);


        // Only the first matching row is mapped, so any further bookmarks for the same verse are
        // ignored.
        if (cursor.moveToFirst()) {
            bookmark = new Bookmark();
            bookmark.setVerseId(cursor.getInt(0));
            bookmark.setColor(cursor.getInt(1));
            bookmark.setId(cursor.getInt(3));
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }

        return bookmark;
    }

    /**
     * Returns all bookmarks, or an empty list when the table is empty.
     */
    public List<Bookmark> findAll() {
        if(!database.isOpen()){
            openDatabase();
        }

        List<Bookmark> bookmarks = new ArrayList<Bookmark>();
        Cursor cursor = database.rawQuery(
                "SELECT * FROM BOOKMARK", null);

        if (cursor.moveToFirst()) {
            do {

                Bookmark bookmark = new Bookmark();

                // Read columns data
                bookmark.setVerseId(cursor.getInt(0));
                bookmark.setColor(cursor.getInt(1));
                bookmark.setId(cursor.getInt(3));

                bookmarks.add(bookmark);
            } while (cursor.moveToNext());
        }


        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }

        return bookmarks;
    }

    /**
     * Reopens the database when a read has closed it, and leaves it open. Returns the bookmark with
     * its new row id, or null when insert returns -1 or throws.
     */
    public Bookmark saveBookmark(Bookmark bookmark){
        ContentValues values = getContentValues(bookmark);
        try {
            if(!database.isOpen()){
                openDatabase();
            }
            long id = database.insert("BOOKMARK", null, values);
            if(id != -1){
                bookmark.setId(id);
            }else{
                bookmark = null;
            }
        } catch (Exception e) {
            bookmark = null;
        }
        return bookmark;
    }

    /**
     * Reopens the database when a read has closed it. Returns false only when delete throws, and a
     * missing row still gives true.
     */
    public boolean deleteBookmark(Bookmark bookmark){
        try {
            if(!database.isOpen()){
                openDatabase();
            }
            database.delete("BOOKMARK",  " ID = " + bookmark.getId(), null);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns false only when update throws, and an id that matches no row still returns true. The
     * verse id and color are written, and the id only selects the row.
     */
    public boolean updateBookmark(Bookmark bookmark) {
        ContentValues values = getContentValues(bookmark);
        try {
            if(!database.isOpen()){
                openDatabase();
            }
            database.update("BOOKMARK", values, " ID = " + bookmark.getId(), null);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * No ID column is put, so insert takes an id assigned by the database and update keeps the
     * existing one.
     */
    private ContentValues getContentValues(Bookmark bookmark) {
        ContentValues values = new ContentValues();
        values.put("VERSE_ID", bookmark.getVerseId());
        values.put("COLOR", bookmark.getColor());
        return values;
    }
}
