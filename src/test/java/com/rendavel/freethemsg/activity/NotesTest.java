/*
 * Follows a note across screens. Tapped verses on the reading screen bring up a bottom sheet, and
 * the note editor saves the text. A verse-scoped list and an all-notes list from the menu then
 * edit, open or delete the note. Each finished child's result is handed back to its parent with
 * returnResult before the parent's icons and sheet are checked. The tests read
 * AnnotationRepository directly to confirm what was stored. The helpers use next to take the
 * screen that the last click or menu item started, so they must run right after that action.
 */
package com.rendavel.freethemsg.activity;

import static com.rendavel.freethemsg.Screens.context;
import static com.rendavel.freethemsg.Screens.launcherIntent;
import static com.rendavel.freethemsg.Screens.next;
import static com.rendavel.freethemsg.Screens.parceled;
import static com.rendavel.freethemsg.Screens.row;
import static com.rendavel.freethemsg.Screens.rowText;
import static com.rendavel.freethemsg.Screens.start;
import static com.rendavel.freethemsg.Screens.tap;
import static com.rendavel.freethemsg.activity.MainActivityTest.reference;
import static com.rendavel.freethemsg.activity.MainActivityTest.verses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.Screens;
import com.rendavel.freethemsg.model.Annotation;
import com.rendavel.freethemsg.repository.AnnotationRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Notes on verses, written, listed, edited and deleted from the main screen. Intents and results
 * cross between screens through a Parcel, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * One note text is shared so the stored, listed and edited values can all be compared with it.
     */
    private static final String NOTE = "Tudo começa aqui";

    @Test
    public void aNoteOnTheTappedVersesIsStoredAndMarksThem() {
        Activity main = start(launcherIntent());
        tap(verses(main), 0);
        tap(verses(main), 1);
        // Selecting verses makes the bottom sheet visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.persistenteBottomSheet).getVisibility());

        Activity notes = writeNote(main, NOTE);
        // Saving finishes the editor with RESULT_OK and a serializable extra under "RESULT".
        assertTrue(notes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(notes).getResultCode());
        assertNotNull(shadowOf(notes).getResultIntent().getSerializableExtra("RESULT"));
        List<Annotation> stored = new AnnotationRepository(context()).findAll();
        assertEquals(1, stored.size());
        // The tapped rows at positions 0 and 1 are stored as one note whose verse id list is
        // "1,2", joined by commas.
        assertEquals("1,2", stored.get(0).getVersesId());
        assertEquals(NOTE, stored.get(0).getAnnotation());

        // The tapped rows get the icon and the sheet hides only after the result reaches the
        // reading screen; row 2 was not tapped and stays bare.
        returnResult(main, notes);
        assertTrue(hasNoteIcon(main, 0));
        assertTrue(hasNoteIcon(main, 1));
        assertFalse(hasNoteIcon(main, 2));
        assertEquals(View.GONE, main.findViewById(R.id.persistenteBottomSheet).getVisibility());
    }

    @Test
    public void aBlankNoteIsRefusedAndTheScreenStays() {
        Activity main = start(launcherIntent());
        tap(verses(main), 0);

        Activity notes = writeNote(main, "  ");

        // Text made only of spaces counts as blank: a toast is shown, the editor stays open and
        // nothing is stored.
        assertEquals("A anotação não pode ser vazia", ShadowToast.getTextOfLatestToast());
        assertFalse(notes.isFinishing());
        assertTrue(new AnnotationRepository(context()).findAll().isEmpty());
    }

    @Test
    public void theSelectedVersesNoteIsEditedThenDeleted() {
        Activity main = start(launcherIntent());
        tap(verses(main), 0);
        tap(verses(main), 1);
        returnResult(main, writeNote(main, NOTE));

        // Selecting row 0 alone is enough for the verse-scoped list to show the note stored on
        // verses 1 and 2.
        tap(verses(main), 0);
        main.findViewById(R.id.seeNotesButton).performClick();
        Activity shown = next(main);
        RecyclerView notes = shown.findViewById(R.id.recyclerViewNotes);
        assertEquals(1, notes.getAdapter().getItemCount());
        assertEquals(NOTE, rowText(notes, 0, R.id.textNotes));

        row(notes, 0).findViewById(R.id.editNotesButton).performClick();
        Activity editor = next(shown);
        type(editor, "Deus cria");
        editor.findViewById(R.id.buttonSaveNotes).performClick();
        // The list shows the edited text only after the editor's result is passed back to it.
        returnResult(shown, editor);
        assertEquals("Deus cria", rowText(notes, 0, R.id.textNotes));
        assertEquals("Deus cria", new AnnotationRepository(context()).findAll().get(0).getAnnotation());

        row(notes, 0).findViewById(R.id.removeNotesButton).performClick();
        confirmDeleteOfTheNoteOnTheFirstTwoVerses(main, shown);
    }

    @Test
    public void allNotesListsANoteOpensItsChapterAndDeletesIt() {
        Activity main = start(launcherIntent());
        // With no notes yet the all-notes screen shows its empty view. Each openAllNotes call
        // opens a new screen, so the reference taken here is not reused later.
        assertEquals(View.VISIBLE, openAllNotes(main).findViewById(R.id.textviewNoNotesDada).getVisibility());

        tap(verses(main), 0);
        tap(verses(main), 1);
        returnResult(main, writeNote(main, NOTE));
        String secondVerse = rowText(verses(main), 1, R.id.verseTextId);
        main.findViewById(R.id.nextChapterButton).performClick(); // so that "see context" has to come back

        Activity all = openAllNotes(main);
        RecyclerView notes = all.findViewById(R.id.recyclerViewFilterAnnotations);
        assertEquals(View.GONE, all.findViewById(R.id.textviewNoNotesDada).getVisibility());
        assertEquals(NOTE, rowText(notes, 0, R.id.textFilterNotes));
        String listedVerses = rowText(notes, 0, R.id.textFilterVerses);
        // The listed verses begin with the reference and a newline and end with a newline and the
        // second verse's text as the reading screen showed it.
        assertTrue(listedVerses.startsWith("Gênesis 1\n"));
        assertTrue(listedVerses, listedVerses.endsWith("\n" + secondVerse));
        row(notes, 0).findViewById(R.id.textViewSeeContext).performClick();
        // See context starts the reading screen again. That screen becomes the new main and must
        // show Gênesis 1 with the noted verse marked, even though main had moved on a chapter.
        main = next(all);
        assertEquals("Gênesis 1", reference(main));
        assertTrue(hasNoteIcon(main, 1));

        all = openAllNotes(main);
        notes = all.findViewById(R.id.recyclerViewFilterAnnotations);
        row(notes, 0).findViewById(R.id.removeFilterNotesButton).performClick();
        confirmDeleteOfTheNoteOnTheFirstTwoVerses(main, all);
    }

    @Test
    public void aNoteWithoutVersesShowsNoneInARowThatShowedVerses() {
        Activity main = start(launcherIntent());
        tap(verses(main), 0);
        returnResult(main, writeNote(main, NOTE));
        // A bare Annotation with no verse ids is stored beside the real note, so the all-notes
        // list has two rows.
        new AnnotationRepository(context()).saveAnnotation(new Annotation());

        RecyclerView notes = openAllNotes(main).findViewById(R.id.recyclerViewFilterAnnotations);
        // The holder of row 0, which already shows verses, is rebound in place to position 1. The
        // expected empty text shows that the rebind clears what the earlier bind set.
        RecyclerView.ViewHolder holder = notes.getChildViewHolder(row(notes, 0));
        ((RecyclerView.Adapter) notes.getAdapter()).bindViewHolder(holder, 1);

        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.textFilterVerses)).getText().toString());
    }

    /** With verses selected on the main screen, opens the note screen and saves this text. */
    private static Activity writeNote(Activity main, String text) {
        // Verses must already be selected, because the notes button is clicked on the reading
        // screen.
        main.findViewById(R.id.notesButton).performClick();
        Activity notes = next(main);
        type(notes, text);
        notes.findViewById(R.id.buttonSaveNotes).performClick();
        // Called so the save's effects are in place before the caller checks the repository or the
        // result.
        Screens.idle();
        return notes;
    }

    private static Activity openAllNotes(Activity main) {
        // The menu item is clicked through the shadow, so no toolbar view has to be touched.
        shadowOf(main).clickMenuItem(R.id.menuAnnotations);
        return next(main);
    }

    private static void type(Activity notes, String text) {
        ((EditText) notes.findViewById(R.id.notes)).setText(text);
    }

    /** Confirms the delete asked on the list, which then closes and the main screen drops the icons. */
    private static void confirmDeleteOfTheNoteOnTheFirstTwoVerses(Activity main, Activity list) {
        // Deleting goes through a confirmation dialog, and its positive button accepts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(new AnnotationRepository(context()).findAll().isEmpty());
        // The list finishes after the delete. Its result must reach the reading screen before the
        // icons on rows 0 and 1 go away.
        assertTrue(list.isFinishing());
        returnResult(main, list);
        assertFalse(hasNoteIcon(main, 0));
        assertFalse(hasNoteIcon(main, 1));
    }

    /** Hands the result the child finished with to the launcher that started it, found by its intent. */
    private static void returnResult(Activity parent, Activity child) {
        // A child that has not finished has no final result to hand back, so the helper fails here
        // first.
        assertTrue(child.isFinishing());
        // The child's own starting intent tells the shadow which request this result answers.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                parceled(shadowOf(child).getResultIntent()));
        Screens.idle();
    }

    /** Whether the verse at this row shows the note icon. */
    private static boolean hasNoteIcon(Activity main, int position) {
        Spanned text = (Spanned) ((TextView) row(verses(main), position).findViewById(R.id.verseTextId)).getText();
        // The note icon is an ImageSpan in the verse text, and any such span anywhere in the text
        // counts.
        return text.getSpans(0, text.length(), ImageSpan.class).length > 0;
    }
}
