/*
 * Reads Book rows from the livros table of the Bible database, with column 0 as the id and column
 * 1 as the name. getBookByBookNumber neither checks nor closes the handle, while findAllBooks
 * requires an open handle and closes it. Calling findAllBooks first therefore leaves
 * getBookByBookNumber with a closed handle.
 */
package com.rendavel.freethemsg.repository;

import android.content.Context;
import android.database.Cursor;

import com.rendavel.freethemsg.model.Book;

import java.util.ArrayList;
import java.util.List;

public class BookBibleRepository extends AbstractBibleRepository {

    public BookBibleRepository(Context context) {
        super(context);
    }

    /**
     * Returns a Book with unset fields, never null, when no row has this id.
     */
    public Book getBookByBookNumber(Integer bookNumber){
        Book book = new Book();
        Cursor cursor = database.rawQuery(
                "SELECT * FROM livros WHERE id = " + bookNumber, null);

        if (cursor.moveToFirst()) {
            // Read columns data
            book.setId(cursor.getInt(0));
            book.setBookName(cursor.getString(1));
        }

        cursor.close();

        return book;
    }

    /**
     * Throws instead of reopening when the handle is closed, so a second call on the same instance
     * throws unless openDatabase is called in between.
     */
    public List<Book> findAllBooks() throws Exception {

        if(!database.isOpen()){
            throw new Exception("Banco não está aberto");
        }

        List<Book> books = new ArrayList<Book>();
        Cursor cursor = database.rawQuery(
                "SELECT * FROM livros", null);

        if (cursor.moveToFirst()) {
            do {

                Book book = new Book();

                // Read columns data
                book.setId(cursor.getInt(0));
                book.setBookName(cursor.getString(1));

                books.add(book);
            } while (cursor.moveToNext());
        }


        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }

        return books;
    }
}
