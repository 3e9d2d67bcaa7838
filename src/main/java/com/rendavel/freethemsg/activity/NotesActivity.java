/*
 * Creates a new note for the verses passed in, or edits an existing annotation, and returns the
 * outcome to its caller. In create mode the caller supplies SELECTED_VERSES. In edit mode it
 * supplies SELECTED_ANNOTATION, and the verses are reloaded from the annotation's comma-separated
 * ids. The save button trims the text, rejects an empty note, and creates or updates through
 * AnnotationRepository. It then finishes with RESULT_OK. The back arrow finishes without setting a
 * result.
 */
package com.rendavel.freethemsg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.model.Annotation;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.AnnotationRepository;
import com.rendavel.freethemsg.repository.VerseBibleRepository;
import com.rendavel.freethemsg.utils.Utils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotesActivity extends AppCompatActivity {

    private EditText notes;
    private TextView textViewVersesSelected;
    /**
     * The verses the note belongs to: the caller's selection in create mode, or the ones reloaded
     * from the annotation's ids in edit mode.
     */
    private List<Verse> verses;
    /**
     * Null means create mode and non-null means edit mode. After an update it holds the refreshed
     * copy that is sent back.
     */
    private Annotation annotation;
    private Button buttonSaveNotes;

    @Override
    protected void onCreate(Bundle savedInstancesState) {
        super.onCreate(savedInstancesState);
        setContentView(R.layout.activity_notes);

        configureToolbar();

        verses = (List<Verse>) getIntent().getSerializableExtra("SELECTED_VERSES");
        annotation = (Annotation) getIntent().getSerializableExtra("SELECTED_ANNOTATION");

        // Looked up before attachListeners and fillAttributes, because both use it; fillAttributes
        // relabels it in edit mode.
        buttonSaveNotes = findViewById(R.id.buttonSaveNotes);

        attachListeners();
        fillAttributes();
    }

    private void attachListeners() {

        buttonSaveNotes.setOnClickListener(v -> {

            boolean success = saveNote();

            if (success) {
                Utils.hideKeyboard(this);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("RESULT", (Serializable) verses);
                if (annotation != null) {
                    // In edit mode this second putExtra replaces the verse list under the same key
                    // with the Annotation, which is what the notes list reads back. In create mode
                    // the caller receives the verses with the new annotation attached.
                    resultIntent.putExtra("RESULT", annotation);
                }
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });

    }

    private void fillAttributes() {

        int fontSize = Utils.getFontSize(this);

        textViewVersesSelected = findViewById(R.id.textViewVersesSelected);
        notes = findViewById(R.id.notes);
        notes.setTextSize(Utils.getFontSize(this));
        notes.requestFocus(View.FOCUS_FORWARD);

        StringBuilder builder = new StringBuilder();

        if (annotation != null) {
            verses = getVersesByAnnotation(annotation);
            notes.setText(annotation.getAnnotation());
            // Places the cursor after the existing text so typing continues at the end.
            notes.setSelection(annotation.getAnnotation().length());
            buttonSaveNotes.setText("Atualizar");
        }

        if (verses != null) {
            for (Verse verse : verses) {
                String verseNumber = verse.getVerseNumber();
                String text = verse.getText();
                builder.append(verseNumber).append(" ").append(text).append("\n");
            }
        }

        textViewVersesSelected.setTextSize(fontSize);
        // Drops the final newline. For example, verses 1 "A" and 2 "B" build "1 A\n2 B\n", which
        // is shown as "1 A\n2 B".
        textViewVersesSelected.setText(builder.substring(0, builder.length() - 1));
    }

    private List<Verse> getVersesByAnnotation(Annotation annotation) {

        VerseBibleRepository bibleRepository;
        Verse verse;

        String versesId = annotation.getVersesId();
        List<Verse> verses = new ArrayList<>();

        if (versesId != null) {
            bibleRepository = new VerseBibleRepository(getApplicationContext());

            // For example, "3,7" loads verses 3 and 7. Ids with no matching verse are skipped.
            for (String id : versesId.split(",")) {
                verse = bibleRepository.findVerseById(Integer.parseInt(id));
                if (verse != null) verses.add(verse);
            }
        }

        return verses;
    }

    /**
     * Toolbar with back button.
     */
    private void configureToolbar() {

        Toolbar toolbar = findViewById(R.id.aboutToolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(v -> {
            Utils.hideKeyboard(NotesActivity.this);
            finish();
        });
    }

    private boolean saveNote() {

        boolean success = true;
        EditText notesText = findViewById(R.id.notes);
        // Trimming makes a whitespace-only note count as empty.
        String notes = notesText.getText().toString().trim();

        // Non-empty text with no annotation creates a note. Non-empty text with an annotation
        // updates it. Empty text shows a toast and returns false, which keeps the screen open.
        if (notes.length() > 0 && annotation == null) {
            createNewNotes(notes);
        } else {

            if (notes.length() > 0) {
                updateNotes(notes, annotation);
            } else {
                success = false;
                Toast.makeText(getApplicationContext(), "A anotação não pode ser vazia",
                        Toast.LENGTH_LONG).show();
            }

        }

        return success;
    }

    /**
     * Update the verse note that already exists.
     *
     * @param notes      Note to be added to the verses.
     * @param annotation Annotation being updated.
     */
    private void updateNotes(String notes, Annotation annotation) {

        AnnotationRepository annotationRepository = new AnnotationRepository(this);

        // Edits a fresh copy read by id rather than the object passed in, then stores it in
        // this.annotation so the result carries the saved text and date.
        Annotation updateAnnotation = annotationRepository.getVerseAnnotationById(annotation.getId());
        updateAnnotation.setAnnotation(notes);
        updateAnnotation.setDate(Utils.getNowDate());

        annotationRepository.updateAnnotation(updateAnnotation);

        this.annotation = updateAnnotation;
    }

    private void createNewNotes(String notes) {

        AnnotationRepository annotationRepository = new AnnotationRepository(this);

        StringBuilder stringBuilderIds = new StringBuilder();

        for (Verse verse : verses) {
            // For example, verse ids 5 and 6 build "5,6,", and the substring below trims it to
            // "5,6".
            stringBuilderIds.append(verse.getVerseId().toString()).append(",");
        }

        String ids = stringBuilderIds.substring(0, stringBuilderIds.length() - 1);
        Annotation annotation = new Annotation();
        // Produces day/month/year with a 24-hour time, using Brazilian Portuguese locale
        // conventions.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("pt", "BR"));
        String formattedDate = df.format(new Date());

        annotation.setAnnotation(notes);
        annotation.setVersesId(ids);
        annotation.setDate(formattedDate);

        annotationRepository.saveAnnotation(annotation);

        // Create reference on Verses
        for (Verse verse : verses) {
            List<Annotation> annotationList = verse.getAnnotations();

            // A verse with no annotation list gets a new one. Only these in-memory Verse objects
            // change here, and they are returned under RESULT in create mode.
            if (annotationList == null) {
                annotationList = new ArrayList<>();
            }

            annotationList.add(annotation);

            verse.setAnnotations(annotationList);
        }

    }

}
