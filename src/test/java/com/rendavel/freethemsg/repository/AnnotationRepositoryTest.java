/*
 * Checks AnnotationRepository directly. It covers how a verse id is matched against the
 * comma-separated id list of each stored note, and that a save still works after a read.
 */
package com.rendavel.freethemsg.repository;

import static com.rendavel.freethemsg.Screens.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rendavel.freethemsg.model.Annotation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule the note icon rests on: a verse shows the notes whose id list holds its own id.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnotationRepositoryTest {

    @Test
    public void aVerseGetsOnlyTheNotesListingItsExactId() {
        Annotation annotation = new Annotation();
        annotation.setAnnotation("Salmo do pastor");
        annotation.setVersesId("12,13");
        new AnnotationRepository(context()).saveAnnotation(annotation);

        AnnotationRepository repository = new AnnotationRepository(context());
        // Ids 1 and 3 appear as digits inside "12,13" but are not whole entries, so each lookup
        // returns null rather than an empty list.
        assertNull(repository.getVerseAnnotationByVerseId(1));
        assertNull(repository.getVerseAnnotationByVerseId(3));
        // Ids 13 and 12 are whole entries in the list, so each finds the one stored note.
        assertEquals("Salmo do pastor", repository.getVerseAnnotationByVerseId(13).get(0).getAnnotation());
        assertEquals(1, repository.getVerseAnnotationByVerseId(12).size());
    }

    @Test
    public void aNoteIsSavedAfterAReadClosedTheDatabase() {
        AnnotationRepository repository = new AnnotationRepository(context());
        // findAll runs first so the save below has to succeed after a read on the same repository.
        assertTrue(repository.findAll().isEmpty());

        Annotation annotation = new Annotation();
        annotation.setVersesId("3");
        // A non-null return marks the save as done. A verse list of "3" with no text is enough.
        assertNotNull(repository.saveAnnotation(annotation));
        assertEquals(1, repository.findAll().size());
    }
}
