/*
 * Checks the search screen opened from the reading screen's search icon. A word yields verse rows
 * and a toast with counts per testament, the old and new testament boxes filter the rows, and a
 * tapped row opens the reading screen. openSearch sets the search and results fields, which search
 * and the tests then read, so every test calls it first.
 */
package com.rendavel.freethemsg.activity;

import static com.rendavel.freethemsg.Screens.launcherIntent;
import static com.rendavel.freethemsg.Screens.next;
import static com.rendavel.freethemsg.Screens.row;
import static com.rendavel.freethemsg.Screens.rowText;
import static com.rendavel.freethemsg.Screens.start;
import static com.rendavel.freethemsg.Screens.tap;
import static com.rendavel.freethemsg.activity.MainActivityTest.reference;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The search screen, from the main screen's search icon and back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private Activity search;
    private RecyclerView results;

    private void openSearch() {
        Activity main = start(launcherIntent());
        main.findViewById(R.id.imageSearch).performClick();
        search = next(main);
        results = search.findViewById(R.id.recyclerViewResultFilter);
    }

    private void search(String word) {
        ((EditText) search.findViewById(R.id.inputTextFilterWord)).setText(word);
        search.findViewById(R.id.fireSearch).performClick();
        Screens.idle();
        // Row 0 is fetched here so the first result row exists before the tests read the list.
        row(results, 0);
    }

    @Test
    public void aWordListsItsVersesInBothTestamentsAndOpensOne() {
        openSearch();
        search("luz");

        // "luz" matches five verses, three in the old and two in the new testament. The toast
        // lists those counts and then the total, in that order.
        assertEquals(5, results.getAdapter().getItemCount());
        assertEquals("Antigo Testamento: 3\nNovo Testamento: 2\nTotal: 5", ShadowToast.getTextOfLatestToast());
        assertEquals("Gênesis 1:3", rowText(results, 0, R.id.searchReference));
        Spanned text = (Spanned) ((TextView) row(results, 0).findViewById(R.id.searchText)).getText();
        BackgroundColorSpan[] highlights = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        // Gênesis 1:3 carries two highlight spans, and the first covers exactly the searched word.
        assertEquals(2, highlights.length);
        assertEquals("luz", text.subSequence(text.getSpanStart(highlights[0]), text.getSpanEnd(highlights[0])).toString());

        // Row 4, the last of the five, is in João 1, and tapping it opens the reading screen
        // there.
        tap(results, 4);
        Activity main = next(search);
        assertEquals("João 1", reference(main));
    }

    @Test
    public void theTestamentBoxesNarrowTheSearch() {
        openSearch();
        search("luz");

        ((CheckBox) search.findViewById(R.id.checkBoxOld)).setChecked(false);
        Screens.idle();
        row(results, 0);
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("Novo Testamento: 2", ShadowToast.getTextOfLatestToast());

        ((CheckBox) search.findViewById(R.id.checkBoxNew)).setChecked(false);
        // With both boxes unchecked the list holds no rows.
        assertEquals(0, results.getAdapter().getItemCount());

        ((CheckBox) search.findViewById(R.id.checkBoxOld)).setChecked(true);
        Screens.idle();
        row(results, 0);
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("Antigo Testamento: 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyWordRunsNoQuery() {
        openSearch();
        search.findViewById(R.id.fireSearch).performClick();

        // With the field left empty no adapter is ever set, which shows no query ran.
        assertNull(results.getAdapter());
    }
}
