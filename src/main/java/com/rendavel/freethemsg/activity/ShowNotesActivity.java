/*
 * Lists the annotations attached to verses passed in under "SELECTED_VERSES", showing each
 * annotation once even when it covers several verses. Editing launches NotesActivity and writes
 * the returned annotation into both the adapter list and every passed verse. Deleting asks for
 * confirmation, removes the note from the repository, reloads the affected verses and drops the
 * row, closing the screen when none remain. Leaving by back or by the toolbar arrow returns the
 * possibly updated verse list as "RESULT" with RESULT_OK.
 */
package com.rendavel.freethemsg.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.adapter.NotesAdapter;
import com.rendavel.freethemsg.model.Annotation;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.AnnotationRepository;
import com.rendavel.freethemsg.repository.VerseBibleRepository;
import com.rendavel.freethemsg.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShowNotesActivity extends AppCompatActivity {

    private RecyclerView recyclerViewNotes;
    private NotesAdapter adapter;
    /**
     * Registered in onCreate, because AndroidX requires result launchers to be registered before
     * the activity is started.
     */
    private ActivityResultLauncher<Intent> mStartForResult;
    private List<Verse> verses;
    /**
     * Kept apart from the adapter's list, which is a separate ArrayList, so deleteNotes must
     * update both.
     */
    private Set<Annotation> annotations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_notes);

        configureToolbar();
        // This list is also mutated by edits and deletions and is what gets returned on exit.
        verses = (List<Verse>) getIntent().getSerializableExtra("SELECTED_VERSES");
        showAnnotations(verses);

        fillAttributes();
    }

    private void fillAttributes() {
        mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    Annotation annotation = (Annotation) intent.getSerializableExtra("RESULT");
                    // Finds the row by Annotation.equals on the returned object, then replaces it
                    // so the row shows the edited text.
                    int pos = adapter.getAnnotationList().indexOf(annotation);
                    adapter.getAnnotationList().set(pos, annotation);
                    adapter.notifyItemChanged(pos);

                    // atualiza verse
                    for (Verse verse : verses) {
                        List<Annotation> annotations = verse.getAnnotations();
                        if (annotations != null) {
                            // Updating the verses too keeps the list returned on exit in step with
                            // the edits shown here.
                            int idx = annotations.indexOf(annotation);
                            if (idx != -1) {
                                annotations.set(idx, annotation);
                            }
                        }
                    }
                }
            });
    }

    private void showAnnotations(List<Verse> verseList) {
        // The set drops duplicates: if verses A and B both hold note N, N is listed once.
        annotations = new HashSet<>();
        for (Verse verse : verseList) {
            if (verse.getAnnotations() != null) {
                annotations.addAll(verse.getAnnotations());
            }
        }

        adapter = new NotesAdapter(new ArrayList<>(annotations), this, getApplicationContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerViewNotes = findViewById(R.id.recyclerViewNotes);
        recyclerViewNotes.setLayoutManager(layoutManager);
        // Keeps up to 180 offscreen rows built instead of rebinding them when scrolling back.
        recyclerViewNotes.setItemViewCacheSize(180);
        recyclerViewNotes.setAdapter(adapter);
    }

    private void configureToolbar() {
        Toolbar toolbar = findViewById(R.id.aboutToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The arrow returns the same result as onBackPressed and also hides the keyboard first.
        toolbar.setNavigationOnClickListener(view -> {
            Utils.hideKeyboard(ShowNotesActivity.this);
            Intent intent = new Intent();
            intent.putExtra("RESULT", (Serializable) verses);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Skips super.onBackPressed and finishes with the verse list as the result, so the caller
        // always receives it.
        Intent intent = new Intent();
        intent.putExtra("RESULT", (Serializable) verses);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void editNotesCallback(Annotation annotation) {
        // The edited annotation comes back through mStartForResult's callback.
        Intent intent = new Intent(this, NotesActivity.class);
        intent.putExtra("SELECTED_ANNOTATION", annotation);
        mStartForResult.launch(intent);
    }

    public void deleteNotesCallback(Annotation annotation) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Deletion runs only on "Confirmar"; cancelling or dismissing leaves everything untouched.
        builder.setMessage("Deseja remover a anotação?")
                .setCancelable(true)
                .setPositiveButton("Confirmar", (dialog, id) -> deleteNotes(annotation))
                .setNegativeButton("Cancelar", (dialog, id) -> {});
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void deleteNotes(Annotation annotation) {
        AnnotationRepository annotationRepository = new AnnotationRepository(getApplicationContext());
        List<Verse> versesForUpdate = new ArrayList<>();
        VerseBibleRepository verseBibleRepository = new VerseBibleRepository(getApplicationContext());

        // The annotation stores its verse ids comma-separated, e.g. "12,13" gives two lookups.
        String[] verseIds = annotation.getVersesId().split(",");
        for (String verseId : verseIds) {
            Verse verse = verseBibleRepository.findVerseById(Integer.parseInt(verseId));
            if (verse != null) {
                // Verses are reloaded with their annotations before the delete, so each list still
                // contains the annotation and can have it removed below.
                verse.setAnnotations(annotationRepository.getVerseAnnotationByVerseId(verse.getVerseId()));
                versesForUpdate.add(verse);
                int pos = verses.indexOf(verse);
                if (pos == -1) {
                    // A verse covered by the note but not passed in is appended so the caller also
                    // receives its new state.
                    verses.add(verse);
                } else {
                    verses.set(pos, verse);
                }
            }
        }
        annotationRepository.deleteAnnotation(annotation);

        for (Verse verse : versesForUpdate) {
            if (verse.getAnnotations().remove(annotation)) {
                List<Annotation> annotations = verse.getAnnotations();
                // A verse left with no annotations gets null, the same value showAnnotations
                // treats as having no notes.
                if (annotations == null || annotations.size() == 0) {
                    verse.setAnnotations(null);
                }
            }
        }

        // The position is taken before the removal so notifyItemRemoved targets the right row.
        int pos = adapter.getAnnotationList().indexOf(annotation);
        boolean close = false;
        annotations.remove(annotation);
        if (annotations == null || annotations.size() <= 0) {
            close = true;
        }

        adapter.getAnnotationList().remove(pos);
        adapter.notifyItemRemoved(pos);

        // When the last annotation is gone, the screen closes through onBackPressed and returns
        // the updated verses.
        if (close) {
            onBackPressed();
        }
    }
}
