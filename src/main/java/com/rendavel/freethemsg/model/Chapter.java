/*
 * Holds one chapter row. The reading screen moves between chapters by following previous and next,
 * not by counting, and shows the book name with chapterNumber as the reference.
 */
package com.rendavel.freethemsg.model;

import java.io.Serializable;

/**
 * A row of capitulos. previous and next hold the ids of the neighbouring chapters, 0 where there
 * is none.
 */
public class Chapter implements Serializable {

    private Integer id;
    private Integer bookId;
    private Integer chapterNumber;
    /**
     * Id of the chapter before. MainActivity enables its previous button only when this is
     * positive.
     */
    private Integer previous;
    private Integer next;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(Integer chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public Integer getPrevious() {
        return previous;
    }

    public void setPrevious(Integer previous) {
        this.previous = previous;
    }

    public Integer getNext() {
        return next;
    }

    public void setNext(Integer next) {
        this.next = next;
    }
}
