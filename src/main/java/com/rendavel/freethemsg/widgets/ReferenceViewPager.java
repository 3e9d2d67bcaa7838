/*
 * A ViewPager that also keeps the currently selected book, chapter and verse, so code holding the
 * pager can share that selection between its pages without other storage.
 */
package com.rendavel.freethemsg.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;

public class ReferenceViewPager extends ViewPager {

    /**
     * All three start as null and change only through the setters. The pager's own paging never
     * reads or updates them.
     */
    private Book selectedBook;
    private Chapter selectedChapter;
    private Verse selectedVerse;

    public ReferenceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Book getSelectedBook() {
        return selectedBook;
    }

    public void setSelectedBook(Book selectedBook) {
        this.selectedBook = selectedBook;
    }

    public Chapter getSelectedChapter() {
        return selectedChapter;
    }

    public void setSelectedChapter(Chapter selectedChapter) {
        this.selectedChapter = selectedChapter;
    }

    public Verse getSelectedVerse() {
        return selectedVerse;
    }

    public void setSelectedVerse(Verse selectedVerse) {
        this.selectedVerse = selectedVerse;
    }
}
