/*
 * Holds one verse row with its bookmark and notes, plus two flags kept only in memory.
 * MainActivity flips selected on the adapter's objects to track the selection, and matches
 * returned copies to shown verses through equals.
 */
package com.rendavel.freethemsg.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A row of versiculo, with its bookmark and annotations. Two verses are equal when their ids are.
 */
public class Verse implements Serializable {

    private Integer verseId;
    private Integer chapterId;
    private String verseNumber;
    private String text;
    private Bookmark bookmark;
    private List<Annotation> annotations;
    /**
     * Not read from a column. Taps set it and clearSelection resets it. As a plain field it is
     * serialized with the verse when sent in an Intent.
     */
    private boolean selected;
    private boolean hidden;

    public Integer getVerseId() {
        return verseId;
    }

    public void setVerseId(Integer verseId) {
        this.verseId = verseId;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public String getVerseNumber() {
        return verseNumber;
    }

    public void setVerseNumber(String verseNumber) {
        this.verseNumber = verseNumber;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }

    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public List<Annotation> getAnnotations() {
        return annotations;
    }

    public void setAnnotations(List<Annotation> annotations) {
        this.annotations = annotations;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean equals(Object o) {
        // Compares verseId alone, with two null ids equal. Bookmark, annotations and flags are
        // ignored, so a copy sent back by the notes screen matches the verse shown.
        return o instanceof Verse && Objects.equals(verseId, ((Verse) o).verseId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(verseId);
    }
}
