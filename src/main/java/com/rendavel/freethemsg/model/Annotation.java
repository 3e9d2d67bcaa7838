/*
 * Holds one note row. versesId is the comma-separated id list kept with the row, while verses
 * holds Verse objects for it where a caller fills them in.
 */
package com.rendavel.freethemsg.model;

import java.io.Serializable;
import java.util.List;

/**
 * A row of ANNOTATION: a note on one or more verses, whose ids versesId holds comma-separated.
 * Two annotations are equal when their ids are.
 */
public class Annotation implements Serializable {

    private long id;
    private String date;
    private String annotation;
    private String versesId;
    private List<Verse> verses;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public String getVersesId() {
        return versesId;
    }

    public void setVersesId(String versesId) {
        this.versesId = versesId;
    }

    public List<Verse> getVerses() {
        return verses;
    }

    public void setVerses(List<Verse> verses) {
        this.verses = verses;
    }

    @Override
    public boolean equals(Object o) {
        // Only id decides, so an unsaved annotation with the default id 0 equals any other unsaved
        // one. Text, date and verses are ignored.
        return o instanceof Annotation && id == ((Annotation) o).id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
