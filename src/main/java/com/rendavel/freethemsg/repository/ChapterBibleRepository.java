/*
 * Reads rows of the capitulos table of the Bible database: id, livro as the book id, referencia as
 * the chapter number, and anterior and proximo, which are mapped to previous and next. Every
 * method closes the handle before returning. findChapterById, findChapterByReference and
 * findFirstChapterByBookId reopen a closed handle first. findChaptersByBookId and
 * findLastChapterByBookId throw instead, so they need a handle that no earlier call on the
 * instance has closed, or a call to openDatabase first.
 */
package com.rendavel.freethemsg.repository;

import android.content.Context;
import android.database.Cursor;

import com.rendavel.freethemsg.model.Chapter;

import java.util.ArrayList;
import java.util.List;

public class ChapterBibleRepository extends AbstractBibleRepository {

    public ChapterBibleRepository(Context context) {
        super(context);
    }

    /**
     * Returns the id and chapter number of each chapter of the book, with the other fields left
     * unset. The list is empty for a book with no chapters.
     */
    public List<Chapter> findChaptersByBookId(int bookNumber) throws Exception {

        if(!database.isOpen()){
            throw new Exception("Banco não está aberto");
        }

        List<Chapter> chapters = new ArrayList<Chapter>();
        Cursor cursor = database.rawQuery(
                "select id, referencia From capitulos where livro = " + bookNumber, null);

        if (cursor.moveToFirst()) {
            do {
                Chapter chapter = new Chapter();
                chapter.setId(cursor.getInt(0));
                chapter.setChapterNumber(cursor.getInt(1));
                chapters.add(chapter);
            } while (cursor.moveToNext());
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }

        return chapters;
    }

    /**
     * If several rows share the id, the loop keeps the last one. Returns null when no row matches.
     */
    public Chapter findChapterById(int id) {

        if(!database.isOpen()){
            openDatabase();
        }

        Chapter chapter = null;
        final String query = "select id, livro, referencia, anterior, proximo " +
                "From capitulos where id = " + id;
        Cursor cursor = database.rawQuery(query, null);


        if (cursor.moveToFirst()) {
            do {
                chapter = new Chapter();
                chapter.setId(cursor.getInt(0));
                chapter.setBookId(cursor.getInt(1));
                chapter.setChapterNumber(cursor.getInt(2));
                chapter.setPrevious(cursor.getInt(3));
                chapter.setNext(cursor.getInt(4));

            } while (cursor.moveToNext());
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }

        return chapter;
    }

    /**
     * Looks up a chapter by book id and chapter number, for example book 1 and reference 3, and
     * returns null when no row matches. VerseBibleRepository.findVerseNumbers uses this to get the
     * chapter id.
     */
    public Chapter findChapterByReference(int bookId, int reference){

        if(!database.isOpen()){
            openDatabase();
        }

        Chapter chapter = null;
        final String query = "select id, livro, referencia, anterior, proximo " +
                "From capitulos where livro = " + bookId + " and referencia = " + reference;
        Cursor cursor = database.rawQuery(query, null);


        if (cursor.moveToFirst()) {
            chapter = new Chapter();
            chapter.setId(cursor.getInt(0));
            chapter.setBookId(cursor.getInt(1));
            chapter.setChapterNumber(cursor.getInt(2));
            chapter.setPrevious(cursor.getInt(3));
            chapter.setNext(cursor.getInt(4));
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }

        return chapter;
    }

    /**
     * max() without GROUP BY always returns one row, so the list has exactly one entry even for a
     * book with no chapters. SQLite takes the bare id column from the row that holds the maximum
     * referencia.
     */
    public List<Chapter> findLastChapterByBookId(int bookNumber) throws Exception {

        if(!database.isOpen()){
            throw new Exception("Banco não está aberto");
        }

        List<Chapter> chapters = new ArrayList<Chapter>();
        Cursor cursor = database.rawQuery(
                "select id, max(referencia) From capitulos where livro = " + bookNumber, null);

        if (cursor.moveToFirst()) {

            Chapter chapter = new Chapter();
            chapter.setId(cursor.getInt(0));
            chapter.setChapterNumber(cursor.getInt(1));
            chapters.add(chapter);
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }

        return chapters;
    }

    /**
     * Same shape as findLastChapterByBookId but with min(). The aggregate returns a row even for
     * an unknown book, so the result is not null as long as the query runs, and in that case its
     * columns come from NULL values.
     */
    public Chapter findFirstChapterByBookId(int bookId){
        if(!database.isOpen()){
            openDatabase();
        }

        Chapter chapter = null;
        final String query = "select id, min(referencia) From capitulos where livro = " + bookId;
        Cursor cursor = database.rawQuery(query, null);


        if (cursor.moveToFirst()) {

            chapter = new Chapter();
            chapter.setId(cursor.getInt(0));
            chapter.setChapterNumber(cursor.getInt(1));
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }

        return chapter;
    }
}
