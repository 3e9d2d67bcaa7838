/*
 * Reads verses from the versiculo table of the Bible database and adds bookmarks and annotations
 * through BookmarkRepository and AnnotationRepository, whose handles come from DatabaseAccess.
 * Full rows are mapped by position: column 0 is the id, 1 the chapter id, 2 the verse number as
 * text and 3 the text. Each method closes the Bible handle before returning. findVerseNumbers and
 * findVerseById reopen it first, while findVerses and find expect it already open. Decorating a
 * list costs one bookmark query and one annotation query per verse, and each of those opens and
 * closes its own handle.
 */
package com.rendavel.freethemsg.repository;

import android.content.Context;
import android.database.Cursor;

import com.rendavel.freethemsg.constants.Constants;
import com.rendavel.freethemsg.model.Annotation;
import com.rendavel.freethemsg.model.Bookmark;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;

import java.util.ArrayList;
import java.util.List;

public class VerseBibleRepository extends AbstractBibleRepository {


    public VerseBibleRepository(Context context) {
        super(context);
    }

    /**
     * Resolves the book and chapter number to a chapter id through ChapterBibleRepository, then
     * lists the id and verse number of each verse in that chapter. Rows whose referencia is an
     * empty string are skipped. If no chapter matches, findChapterByReference returns null and
     * chapter.getId() throws NullPointerException.
     */
    public List<Verse> findVerseNumbers(int bookId, int chapterReference) throws Exception {

        ChapterBibleRepository chapterBibleRepository = new ChapterBibleRepository(context);
        Chapter chapter = chapterBibleRepository.findChapterByReference(bookId, chapterReference);

        if(!database.isOpen()){
            openDatabase();
        }

        List<Verse> verses = new ArrayList<Verse>();
        final String query = "select distinct id, referencia  " +
                "From versiculo " +
                "where referencia != \"\"" +
                " AND capitulo = " + chapter.getId();

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {

                Verse verse = new Verse();
                verse.setVerseId(cursor.getInt(0));
                verse.setVerseNumber(cursor.getString(1));

                verses.add(verse);
            } while (cursor.moveToNext());
        }

        if(!cursor.isClosed()){
            cursor.close();
        }


        if(database.isOpen()){
            database.close();
        }
        return verses;
    }

    /**
     * Returns the verse with its bookmark and annotations attached. When no row has this id, verse
     * stays null and fillBookMarks(verse) throws NullPointerException. The decorating calls run
     * while the Bible handle is still open, and they use their own repositories' handles.
     */
    public Verse findVerseById(int verseId){

        if(!database.isOpen()){
            openDatabase();
        }

        final String query = "select * From versiculo where ID = " + verseId;
        Cursor cursor = database.rawQuery(query, null);

        Verse verse = null;

        if (cursor.moveToFirst()) {
                verse = new Verse();
                verse.setVerseId(cursor.getInt(0));
                verse.setChapterId(cursor.getInt(1));
                verse.setVerseNumber(cursor.getString(2));
                verse.setText(cursor.getString(3));
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        fillBookMarks(verse);
        fillAnnotation(verse);

        if(database.isOpen()){
            database.close();
        }

        return verse;
    }

    /**
     * Returns every verse of the chapter with bookmarks and annotations attached. It throws if an
     * earlier call on this instance closed the handle.
     */
    public List<Verse> findVerses(int chapterId) throws Exception {

        if(!database.isOpen()){
            throw new Exception("Banco não está aberto");
        }

        List<Verse> verses = new ArrayList<Verse>();
        final String query = "select ID,  capitulo, referencia, texto " +
                "From versiculo " +
                "where capitulo =" + chapterId;

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {

                Verse verse = new Verse();
                verse.setVerseId(cursor.getInt(0));
                verse.setChapterId(cursor.getInt(1));
                verse.setVerseNumber(cursor.getString(2));
                verse.setText(cursor.getString(3));

                verses.add(verse);
            } while (cursor.moveToNext());
        }

        if(!cursor.isClosed()){
            cursor.close();
        }


        // The Bible handle is closed before decorating, because fillBookMarks and fillAnnotations
        // use only the other repositories' handles.
        if(database.isOpen()){
            database.close();
        }

        fillBookMarks(verses);
        fillAnnotations(verses);

        return verses;
    }

    /**
     * One BookmarkRepository serves the whole loop. This works because getBookmarkByVerseId
     * reopens its handle on each call after the previous call closed it.
     */
    private void fillBookMarks(List<Verse> verses){
        BookmarkRepository bookmarkRepository = new BookmarkRepository(context);


        for(Verse verse : verses){
            Bookmark bookmark = bookmarkRepository.getBookmarkByVerseId(verse.getVerseId());
            if(bookmark != null){
                verse.setBookmark(bookmark);
            }
        }
    }

    private void fillBookMarks(Verse verse){
        BookmarkRepository bookmarkRepository = new BookmarkRepository(context);

        Bookmark bookmark = bookmarkRepository.getBookmarkByVerseId(verse.getVerseId());
        if(bookmark != null){
            verse.setBookmark(bookmark);
        }
    }

    /**
     * getVerseAnnotationByVerseId returns null when nothing matches, and the null check leaves
     * verses without annotations unchanged.
     */
    private void fillAnnotations(List<Verse> verses){
        AnnotationRepository annotationRepository = new AnnotationRepository(context);

        for(Verse verse : verses){
            List<Annotation> annotations = annotationRepository.getVerseAnnotationByVerseId(verse.getVerseId());
            if(annotations != null && !annotations.isEmpty()){
                verse.setAnnotations(annotations);
            }
        }
    }

    /**
     * Single-verse form of fillAnnotations, used by findVerseById.
     */
    private void fillAnnotation(Verse verse){
        AnnotationRepository annotationRepository = new AnnotationRepository(context);

        List<Annotation> annotations =
                annotationRepository.getVerseAnnotationByVerseId(verse.getVerseId());

        if(annotations != null && !annotations.isEmpty()){
            verse.setAnnotations(annotations);
        }
    }


    /**
     * Any scope other than OLD or NEW searches every verse. There is no isOpen check, so the
     * database must already be open, and it is closed on return.
     */
    public List<Verse> find(String phrase, int scope){

        List<Verse> verses = new ArrayList<Verse>();

        // The default query has no chapter filter, and only OLD and NEW replace it.
        String query = "select * From versiculo where texto like ?";

        // OLD limits the search to chapters up to 929, NEW to the chapters after it
        switch (scope){

            case Constants.OLD:{
                query = "select * From versiculo where capitulo <= 929 AND texto like  ?";
                break;
            }

            case Constants.NEW:{
                query = "select * From versiculo where capitulo > 929 AND texto like  ?";
                break;
            }

        }

        // The phrase is bound as a parameter wrapped in %, so 'luz' becomes '%luz%' and matches
        // anywhere in the text. SQLite's LIKE ignores the case of ASCII letters by default.
        Cursor cursor = database.rawQuery(query, new String[]{"%" + phrase + "%"});

        if (cursor.moveToFirst()) {
            do {

                Verse verse = new Verse();
                verse.setVerseId(cursor.getInt(0));
                verse.setChapterId(cursor.getInt(1));
                verse.setVerseNumber(cursor.getString(2));
                verse.setText(cursor.getString(3));

                verses.add(verse);
            } while (cursor.moveToNext());
        }

        if(!cursor.isClosed()){
            cursor.close();
        }


        if(database.isOpen()){
            database.close();
        }

        return verses;
    }
}
