/*
 * Drives the reading screen under Robolectric from intents built by the Screens helpers. It checks
 * the reference on the toolbar button, the verse rows, the chapter buttons and the stored
 * preferences. The readers reference and verses are static and package-visible, and the other
 * screen tests in this package import them. Each test starts its own activity; some tests start a
 * second one to check that the saved position is still there.
 */
package com.rendavel.freethemsg.activity;

import static com.rendavel.freethemsg.Screens.launcherIntent;
import static com.rendavel.freethemsg.Screens.rowText;
import static com.rendavel.freethemsg.Screens.start;
import static com.rendavel.freethemsg.Screens.verseIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reading screen as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the book-and-chapter label from the toolbar button, for example "Gênesis 1", which the
     * tests compare against.
     */
    static String reference(Activity main) {
        return ((TextView) main.findViewById(R.id.currentBookButtonId)).getText().toString();
    }

    static RecyclerView verses(Activity main) {
        return main.findViewById(R.id.recyclerViewMain);
    }

    @Test
    public void freshInstallOpensTheFirstBooksFirstChapter() {
        Activity main = start(launcherIntent());

        assertEquals("Gênesis 1", reference(main));
        // The opened chapter shows six verse rows, so this checks the whole chapter was loaded,
        // not only its first verse.
        assertEquals(6, verses(main).getAdapter().getItemCount());
        assertEquals("1 No princípio criou Deus os céus e a terra.", rowText(verses(main), 0, R.id.verseTextId));
        // Nothing comes before the first chapter, so the previous button must be disabled.
        assertFalse(main.findViewById(R.id.previousChapterButton).isEnabled());
        // The chapter preference is read back as the string "1", not as a number.
        assertEquals("1", Utils.getPreference("CURRENT_CHAPTER_NUMBER", main));
    }

    @Test
    public void extrasOpenTheirChapterScrolledToTheVerse() {
        // Salmos 119:14, verse id 30
        Activity main = start(verseIntent(30));

        assertEquals("Salmos 119", reference(main));
        LinearLayoutManager layoutManager = (LinearLayoutManager) verses(main).getLayoutManager();
        // A first visible row past 0 shows the list was scrolled. A last visible position of 13 or
        // more shows verse 14 on screen, since positions count from 0.
        assertTrue(layoutManager.findFirstVisibleItemPosition() > 0);
        assertTrue(layoutManager.findLastVisibleItemPosition() >= 13);
    }

    @Test
    public void nextCrossesIntoTheNextBookAndTheNextStartKeepsIt() {
        // Gênesis 50:1, verse id 7
        Activity main = start(verseIntent(7));
        assertEquals("Gênesis 50", reference(main));

        main.findViewById(R.id.nextChapterButton).performClick();
        assertEquals("Êxodo 1", reference(main));
        // Book id 2 is stored after the crossing.
        assertEquals("2", Utils.getPreference("CURRENT_BOOK_ID", main));
        // The chapter preference is 51 for Êxodo 1, one past Gênesis 50, so this value runs on
        // across books rather than restarting at 1.
        assertEquals("51", Utils.getPreference("CURRENT_CHAPTER_NUMBER", main));

        // Going back and forward again checks that the round trip ends on Êxodo 1 and leaves that
        // as the stored position.
        main.findViewById(R.id.previousChapterButton).performClick();
        assertEquals("Gênesis 50", reference(main));
        main.findViewById(R.id.nextChapterButton).performClick();

        // A fresh launch with no extras must reopen where the previous screen left off.
        assertEquals("Êxodo 1", reference(start(launcherIntent())));
    }

    @Test
    public void theLastChapterHasNoNext() {
        // Apocalipse 22:1, verse id 10885
        Activity main = start(verseIntent(10885));

        assertEquals("Apocalipse 22", reference(main));
        // On the last chapter only the previous button stays enabled.
        assertFalse(main.findViewById(R.id.nextChapterButton).isEnabled());
        assertTrue(main.findViewById(R.id.previousChapterButton).isEnabled());
    }
}
