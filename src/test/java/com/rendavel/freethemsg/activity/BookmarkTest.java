/*
 * Drives the main screen through Screens. Each test starts from the launcher intent, taps verse
 * rows by position and clicks colour buttons in the bottom sheet's row. It then checks the
 * bookmark repository, the spans on the verse text and the bookmark list screen. The checks rely
 * on no bookmarks and the six default colours at the start, and on the first chapter's verse at
 * position p having id p + 1.
 */
package com.rendavel.freethemsg.activity;

import static com.rendavel.freethemsg.Screens.launcherIntent;
import static com.rendavel.freethemsg.Screens.next;
import static com.rendavel.freethemsg.Screens.row;
import static com.rendavel.freethemsg.Screens.rowText;
import static com.rendavel.freethemsg.Screens.start;
import static com.rendavel.freethemsg.Screens.tap;
import static com.rendavel.freethemsg.Screens.waitForRows;
import static com.rendavel.freethemsg.activity.MainActivityTest.reference;
import static com.rendavel.freethemsg.activity.MainActivityTest.verses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.Screens;
import com.rendavel.freethemsg.model.Bookmark;
import com.rendavel.freethemsg.repository.BookmarkRepository;
import com.rendavel.freethemsg.utils.Utils;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * Selecting verses and bookmarking them in colours on the main screen, and the bookmark list.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    /**
     * Expected colours of the first two default buttons, indexes 0 and 1.
     */
    private static final int GREEN = 0xFFB4FF70;
    private static final int CYAN = 0xFF10FFF5;

    /**
     * The buttons are children of the single row MainActivity puts into horizontalScroll, so index
     * follows the stored colour order.
     */
    private static View colorButton(Activity main, int index) {
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.horizontalScroll)).getChildAt(0);
        return row.getChildAt(index);
    }

    /**
     * Colour of the first BackgroundColorSpan on the verse text, or null when the row has none;
     * the tests read it as the bookmark highlight.
     */
    private static Integer background(RecyclerView verses, int position) {
        Spanned text = (Spanned) ((TextView) row(verses, position).findViewById(R.id.verseTextId)).getText();
        BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        return spans.length == 0 ? null : spans[0].getBackgroundColor();
    }

    /**
     * A verse without a bookmark makes getColor throw, so checks for no bookmark call
     * getBookmarkByVerseId directly.
     */
    private static int bookmarkColor(int verseId) {
        return new BookmarkRepository(Screens.context()).getBookmarkByVerseId(verseId).getColor();
    }

    @Test
    public void coloursBookmarkTheSelectedVersesAndTheSameColourRemovesIt() {
        Activity main = start(launcherIntent());
        RecyclerView verses = verses(main);
        View sheet = main.findViewById(R.id.persistenteBottomSheet);

        // Selects positions 0 and 1.
        tap(verses, 0);
        tap(verses, 1);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        Spanned selected = (Spanned) ((TextView) row(verses, 0).findViewById(R.id.verseTextId)).getText();
        // A selected verse's text carries one ClickableSpan.
        assertEquals(1, selected.getSpans(0, selected.length(), ClickableSpan.class).length);
        // Two more taps toggle position 1 off and on again, so both verses stay selected.
        tap(verses, 1);
        tap(verses, 1);

        colorButton(main, 0).performClick();
        // A colour tap clears the selection, which hides the sheet.
        assertEquals(View.GONE, sheet.getVisibility());
        assertEquals(GREEN, bookmarkColor(1));
        assertEquals(GREEN, bookmarkColor(2));
        assertEquals(Integer.valueOf(GREEN), background(verses, 0));
        // Position 2 was never selected, so it has no highlight.
        assertNull(background(verses, 2));

        // Same verse with another colour: its bookmark turns cyan in place, with no second one
        // added.
        tap(verses, 0);
        colorButton(main, 1).performClick();
        assertEquals(CYAN, bookmarkColor(1));

        // Verse 2 is green, so green again deletes its bookmark. Verse 1 stays cyan, leaving
        // exactly one bookmark.
        tap(verses, 1);
        colorButton(main, 0).performClick();
        assertEquals(CYAN, bookmarkColor(1));
        assertNull(new BookmarkRepository(Screens.context()).getBookmarkByVerseId(2));
        assertNull(background(verses, 1));
        assertEquals(1, new BookmarkRepository(Screens.context()).findAll().size());
    }

    @Test
    public void theCollapseImageClearsTheSelection() {
        Activity main = start(launcherIntent());
        tap(verses(main), 0);

        // Collapsing deselects, so the sheet hides and no ClickableSpan remains.
        main.findViewById(R.id.colapseBottomSheetImage).performClick();

        assertEquals(View.GONE, main.findViewById(R.id.persistenteBottomSheet).getVisibility());
        Spanned text = (Spanned) ((TextView) row(verses(main), 0).findViewById(R.id.verseTextId)).getText();
        assertEquals(0, text.getSpans(0, text.length(), ClickableSpan.class).length);
    }

    @Test
    public void aLongPressChangesAColourAndKeepsIt() {
        Activity main = start(launcherIntent());
        // The defaults were stored on this first start.
        assertEquals(6, Utils.getColorPreferences(main).size());

        // The long press opens the picker at the stored colour of index 2. idle lets the dialog
        // finish showing before its label is read.
        colorButton(main, 2).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Screens.idle();
        assertEquals("#FFFF523D", ((TextView) dialog.findViewById(R.id.chosedTextColor)).getText().toString());
        ((ColorPickerView) dialog.findViewById(R.id.colorPickerView)).fireColorListener(0xFF123456, true);
        // Firing with fromUser true acts as a user pick, so the label follows the new colour.
        assertEquals("#FF123456", ((TextView) dialog.findViewById(R.id.chosedTextColor)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();

        // Saving keeps the entry's id (3 for index 2) and changes only its colour.
        assertEquals(0xFF123456, Utils.getColorPreferences(main).get(2).getColor());
        assertEquals(3, Utils.getColorPreferences(main).get(2).getId());
        // A second start reads the stored list, so the changed colour is kept.
        Activity restarted = start(launcherIntent());
        GradientDrawable circle = (GradientDrawable) colorButton(restarted, 2).getBackground();
        assertEquals(0xFF123456, circle.getColor().getDefaultColor());

        // Position 3 is verse 4, which the changed button bookmarks in the new colour.
        tap(verses(restarted), 3);
        colorButton(restarted, 2).performClick();
        assertEquals(0xFF123456, bookmarkColor(4));
    }

    @Test
    public void theBookmarkListShowsEachBookmarkAndOpensItsVerse() {
        Activity main = start(launcherIntent());
        shadowOf(main).clickMenuItem(R.id.menuBookmarks);
        Activity emptyList = next(main);
        // With no bookmarks the list shows its empty message.
        assertEquals(View.VISIBLE, emptyList.findViewById(R.id.textviewNoDada).getVisibility());

        // Position 4 is verse 5, which gets a cyan bookmark.
        tap(verses(main), 4);
        colorButton(main, 1).performClick();
        shadowOf(main).clickMenuItem(R.id.menuBookmarks);
        Activity list = next(main);

        assertEquals(View.GONE, list.findViewById(R.id.textviewNoDada).getVisibility());
        RecyclerView bookmarks = list.findViewById(R.id.recyclerViewFilterBookmarks);
        assertEquals(1, bookmarks.getAdapter().getItemCount());
        // The row shows the reference as book name, chapter:verse.
        assertEquals("Gênesis 1:5", rowText(bookmarks, 0, R.id.bookmarkMetadata));
        assertTrue(rowText(bookmarks, 0, R.id.bookmarkText).startsWith("E Deus chamou à luz Dia"));

        // Tapping the row starts the main screen on that verse's chapter. Verse 5's bookmark is
        // still the only one.
        tap(bookmarks, 0);
        Activity opened = next(list);
        assertEquals("Gênesis 1", reference(opened));
        List<Bookmark> all = new BookmarkRepository(Screens.context()).findAll();
        assertEquals(Integer.valueOf(5), all.get(0).getVerseId());
    }

    @Test
    public void theBookmarkListShowsOnlyTheFilteredBookmarks() {
        Activity main = start(launcherIntent());
        tap(verses(main), 0);
        tap(verses(main), 4);
        colorButton(main, 1).performClick();
        shadowOf(main).clickMenuItem(R.id.menuBookmarks);
        RecyclerView bookmarks = next(main).findViewById(R.id.recyclerViewFilterBookmarks);
        // Verses 1 and 5 are both bookmarked.
        assertEquals(2, bookmarks.getAdapter().getItemCount());

        ((Filterable) bookmarks.getAdapter()).getFilter().filter("5");
        // The filter result arrives later. The text "5" keeps only the row for verse 5 and drops
        // verse 1.
        waitForRows(bookmarks, 1);
        assertEquals("Gênesis 1:5", rowText(bookmarks, 0, R.id.bookmarkMetadata));
    }
}
