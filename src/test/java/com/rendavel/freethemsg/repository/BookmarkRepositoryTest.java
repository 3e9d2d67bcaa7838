/*
 * Runs save, update and delete on one BookmarkRepository, each right after a read, and checks each
 * by reading back the bookmark for verse 3.
 */
package com.rendavel.freethemsg.repository;

import static com.rendavel.freethemsg.Screens.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rendavel.freethemsg.model.Bookmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bookmark writes on a repository whose reads close the database.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkRepositoryTest {

    @Test
    public void eachWriteWorksAfterAReadClosedTheDatabase() {
        BookmarkRepository repository = new BookmarkRepository(context());
        // The empty read comes first, so every write follows a read.
        assertTrue(repository.findAll().isEmpty());

        Bookmark bookmark = new Bookmark();
        bookmark.setVerseId(3);
        bookmark.setColor(0xFFB4FF70);
        assertNotNull(repository.saveBookmark(bookmark));
        assertEquals(0xFFB4FF70, repository.getBookmarkByVerseId(3).getColor());

        bookmark.setColor(0xFF10FFF5);
        // Update reports success as true, and the changed color is read back.
        assertTrue(repository.updateBookmark(bookmark));
        assertEquals(0xFF10FFF5, repository.getBookmarkByVerseId(3).getColor());

        // Delete reports success as true, and a deleted bookmark reads back as null.
        assertTrue(repository.deleteBookmark(bookmark));
        assertNull(repository.getBookmarkByVerseId(3));
    }
}
