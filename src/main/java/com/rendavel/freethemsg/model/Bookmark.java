/*
 * Holds one bookmark row. MainActivity builds one with verseId and color, keeps the saved one on
 * the Verse and compares color to decide between delete and update.
 */
package com.rendavel.freethemsg.model;

import java.io.Serializable;

/**
 * A row of BOOKMARK: a verse marked in a colour (ARGB).
 */
public class Bookmark implements Serializable {

    private long id;
    private Integer verseId;
    private int color;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getVerseId() {
        return verseId;
    }

    public void setVerseId(Integer verseId) {
        this.verseId = verseId;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
