/*
 * Reads and writes rows of the ANNOTATION table as Annotation objects. Every method calls
 * openDatabase when the shared handle is closed, and each reader closes it before returning, so
 * calls can follow one another on one instance. Rows are read by position: column 0 is the id, 1
 * the date, 2 the annotation text and 3 the comma-separated verse ids. fillVerses goes into the
 * Bible database through VerseBibleRepository to turn those ids into Verse objects.
 */
package com.rendavel.freethemsg.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.rendavel.freethemsg.model.Annotation;
import com.rendavel.freethemsg.model.Verse;

import java.util.ArrayList;
import java.util.List;

public class AnnotationRepository extends AbstractDatabaseRepository{


    public AnnotationRepository(Context context) {
        super(context);
    }

    /**
     * Returns the annotations whose verse-id list contains verseId, or null rather than an empty
     * list when none do.
     */
    public List<Annotation> getVerseAnnotationByVerseId(Integer verseId){

        if(!database.isOpen()){
            openDatabase();
        }
        // LIKE narrows the rows first. For verseId 12 it also returns rows such as '112,5', and
        // the exact check below drops those.
        final String query = "SELECT * FROM ANNOTATION WHERE verses_id like '%"+verseId+"%'";
        Cursor cursor = database.rawQuery(query, null);

        List<Annotation> resultList = new ArrayList<>();


        if (cursor.moveToFirst()) {
            do {
                // The LIKE filter also matches partial ids, so check the exact id list
                boolean containVerse = false;
                // Splitting '112,5' gives ['112','5'], and neither equals '12'. Entries are
                // compared exactly, so a list stored as '5, 12' yields ' 12' and does not match.
                String[] versesIds = cursor.getString(3).split(",");

                for (String vId : versesIds){
                    if(vId.equals(verseId.toString())){
                        containVerse = true;
                        break;
                    }
                }

                if(containVerse){
                    Annotation annotation = new Annotation();
                    annotation.setId(cursor.getInt(0));
                    annotation.setDate(cursor.getString(1));
                    annotation.setAnnotation(cursor.getString(2));
                    annotation.setVersesId(cursor.getString(3));

                    resultList.add(annotation);
                }

            } while (cursor.moveToNext());
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }

        if(resultList.size() == 0){
            return null;
        }

        return resultList;
    }

    /**
     * Returns every annotation, or an empty list when the table has none.
     */
    public List<Annotation> findAll(){

        if(!database.isOpen()){
            openDatabase();
        }

        List<Annotation> resultList = new ArrayList<>();

        final String query = "SELECT * FROM ANNOTATION";
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {

                Annotation annotation = new Annotation();
                annotation.setId(cursor.getInt(0));
                annotation.setDate(cursor.getString(1));
                annotation.setAnnotation(cursor.getString(2));
                annotation.setVersesId(cursor.getString(3));

                resultList.add(annotation);
            } while (cursor.moveToNext());
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }

        return resultList;
    }

    /**
     * Returns the annotation with this id, or null when no row matches.
     */
    public Annotation getVerseAnnotationById(Long id){

        if(!database.isOpen()){
            openDatabase();
        }

        Annotation annotation = null;
        final String query = "SELECT * FROM ANNOTATION WHERE id = "+id;
        Cursor cursor = database.rawQuery(query, null);


        if (cursor.moveToFirst()) {
            annotation = new Annotation();
            annotation.setId(cursor.getInt(0));
            annotation.setDate(cursor.getString(1));
            annotation.setAnnotation(cursor.getString(2));
            annotation.setVersesId(cursor.getString(3));
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }


        return annotation;
    }

    /**
     * Reopens the database when a read has closed it, as the readers do, and does not close it.
     * Returns the annotation with its new row id, or null when the insert fails.
     */
    public Annotation saveAnnotation(Annotation annotation){
        ContentValues values = getContentValues(annotation);
        try {
            if(!database.isOpen()){
                openDatabase();
            }
            long id = database.insert("ANNOTATION", null, values);
            if(id != -1){
                annotation.setId(id);
            }else{
                annotation = null;
            }
        } catch (Exception e) {
            annotation = null;
        }
        return annotation;
    }

    /**
     * Writes the date, text and verse ids to the row with the annotation's id. Exceptions are
     * printed, not rethrown, and the handle is closed either way.
     */
    public void updateAnnotation(Annotation annotation) {
        ContentValues values = getContentValues(annotation);
        try {

            if(!database.isOpen()){
                openDatabase();
            }

            database.update("ANNOTATION", values, " ID = " + annotation.getId(), null);
        } catch (Exception e) {

            System.out.println(e);

        }finally {
            if(database.isOpen()){
                database.close();
            }
        }
    }

    /**
     * Returns false only when delete throws, and a delete that removes no row still returns true.
     * The finally block closes the handle on both paths.
     */
    public boolean deleteAnnotation(Annotation annotation){
        try {

            if(!database.isOpen()){
                openDatabase();
            }

            database.delete("ANNOTATION",  " ID = " + annotation.getId(), null);

        } catch (Exception e) {
            return false;
        }finally {
            if(database.isOpen()){
                database.close();
            }
        }
        return true;
    }

    /**
     * Turns the comma-separated verse ids into Verse objects with one findVerseById call per id,
     * and each call also loads that verse's bookmark and annotations. An entry that is not a
     * number, such as the single entry of an empty string, makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void fillVerses(Annotation annotation){
        VerseBibleRepository verseBibleRepository = new VerseBibleRepository(context);

        String versesIds = annotation.getVersesId();
        String[] verseIds = versesIds.split(",");

        List<Verse> verses = new ArrayList<>();
        for(String id : verseIds){
            Verse verse = verseBibleRepository.findVerseById(Integer.parseInt(id));
            verses.add(verse);
        }

        // The list is empty only when split returns no entries, as for ','. In that case the
        // verses field is left as it was.
        if(!verses.isEmpty()){
            annotation.setVerses(verses);
        }
    }

    /**
     * No id is put, so insert lets the database assign one and update keeps the existing one.
     */
    private ContentValues getContentValues(Annotation annotation) {
        ContentValues values = new ContentValues();
        values.put("DATE", annotation.getDate());
        values.put("ANNOTATION", annotation.getAnnotation());
        values.put("VERSES_ID", annotation.getVersesId());
        return values;
    }
}
