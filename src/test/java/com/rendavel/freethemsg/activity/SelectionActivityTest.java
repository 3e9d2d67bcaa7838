/*
 * Drives the reference picker opened from the reading screen's toolbar button. The picker has a
 * book list filtered by typed text, a chapter list and a verse list, which the ViewPager shows as
 * page 2. openPickerAtPsalm119 walks through book and chapter and leaves the picker at Salmos 119
 * for the tests that continue from there. Each way out is checked by the reference the reading
 * screen then shows: a tapped verse, the back key, or one of the two jump buttons.
 */
package com.rendavel.freethemsg.activity;

import static com.rendavel.freethemsg.Screens.launcherIntent;
import static com.rendavel.freethemsg.Screens.next;
import static com.rendavel.freethemsg.Screens.rowText;
import static com.rendavel.freethemsg.Screens.start;
import static com.rendavel.freethemsg.Screens.tap;
import static com.rendavel.freethemsg.Screens.waitForRows;
import static com.rendavel.freethemsg.activity.MainActivityTest.reference;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reference picker, from the main screen's toolbar button and back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionActivityTest {

    private Activity openPickerAtPsalm119() {
        Activity main = start(launcherIntent());
        main.findViewById(R.id.currentBookButtonId).performClick();
        Activity picker = next(main);

        RecyclerView books = picker.findViewById(R.id.recyclerViewBook);
        // All 66 books are listed before any filter is applied.
        assertEquals(66, books.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.inputTextFilterBooks)).setText("exo");
        // waitForRows is given the expected row count before the filtered row is read.
        waitForRows(books, 1);
        assertEquals("Êxodo", rowText(books, 0, R.id.bookNameId));
        ((EditText) picker.findViewById(R.id.inputTextFilterBooks)).setText("salm");
        waitForRows(books, 1);
        // Tapping a book moves the picker to its chapters and names the book in the header.
        tap(books, 0);

        RecyclerView chapters = picker.findViewById(R.id.recyclerViewChapters);
        assertEquals("Salmos", ((TextView) picker.findViewById(R.id.textViewBookSelected)).getText().toString());
        assertEquals(150, chapters.getAdapter().getItemCount());
        // Position 118 is chapter 119, since positions count from 0.
        tap(chapters, 118);
        return picker;
    }

    @Test
    public void aPickedVerseOpensTheMainScreenThere() {
        Activity picker = openPickerAtPsalm119();

        RecyclerView verses = picker.findViewById(R.id.recyclerViewVerses);
        assertEquals("Salmos 119", ((TextView) picker.findViewById(R.id.textViewBookChapterSelected)).getText().toString());
        // Salmos 119 lists 16 verses, so positions run from 0 to 15.
        assertEquals(16, verses.getAdapter().getItemCount());
        // Position 13 is verse 14, which must be visible after the reading screen opens.
        tap(verses, 13);

        Activity main = next(picker);
        assertEquals("Salmos 119", reference(main));
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) main.findViewById(R.id.recyclerViewMain)).getLayoutManager();
        assertTrue(layoutManager.findLastVisibleItemPosition() >= 13);
    }

    @Test
    public void aPickedChapterIsStoredByIdWhenThePickerIsLeft() {
        // Leaving with back, without picking a verse, still saves the picked chapter, as the next
        // launch shows.
        openPickerAtPsalm119().onBackPressed();

        assertEquals("Salmos 119", reference(start(launcherIntent())));
    }

    @Test
    public void theJumpButtonsOpenTheFirstBookOrTheBooksFirstChapter() {
        Activity main = start(launcherIntent());
        main.findViewById(R.id.currentBookButtonId).performClick();
        Activity picker = next(main);
        // With nothing picked, the book jump opens Gênesis 1.
        picker.findViewById(R.id.fabBook).performClick();
        assertEquals("Gênesis 1", reference(next(picker)));

        picker = openPickerAtPsalm119();
        // After a chapter is picked, the verse jump opens that chapter.
        picker.findViewById(R.id.fabVerse).performClick();
        assertEquals("Salmos 119", reference(next(picker)));
    }

    @Test
    public void theVersesTabAloneOpensTheLastChapterAtThePickedVerse() {
        // Starting on Salmos 119 by verse id 30 makes it the last read chapter before the picker
        // opens.
        Activity main = start(Screens.verseIntent(30));
        main.findViewById(R.id.currentBookButtonId).performClick();
        Activity picker = next(main);
        ((ViewPager) picker.findViewById(R.id.viewpager)).setCurrentItem(2);
        Screens.idle();

        assertEquals("Salmos 119", ((TextView) picker.findViewById(R.id.textViewBookChapterSelected)).getText().toString());
        // Position 15 is verse 16, the last of the chapter.
        tap(picker.findViewById(R.id.recyclerViewVerses), 15);

        Activity opened = next(picker);
        assertEquals("Salmos 119", reference(opened));
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) opened.findViewById(R.id.recyclerViewMain)).getLayoutManager();
        assertTrue(layoutManager.findLastVisibleItemPosition() >= 15);
    }
}
