/*
 * Lists every saved note so the user can open, edit or delete it, and reports the affected verses
 * back to whichever activity launched this screen. onCreate loads all annotations, builds the list
 * when there are any, and registers a result handler for edits. Edits go to NotesActivity and come
 * back through mStartForResult. Deletions go through a confirm dialog. Both paths add the note's
 * verses to resultVerses, which is returned as the RESULT extra when the screen closes.
 */
package com.rendavel.freethemsg.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.adapter.NotesFilterAdapter;
import com.rendavel.freethemsg.model.Annotation;
import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.AnnotationRepository;
import com.rendavel.freethemsg.repository.BookBibleRepository;
import com.rendavel.freethemsg.repository.ChapterBibleRepository;
import com.rendavel.freethemsg.repository.VerseBibleRepository;
import com.rendavel.freethemsg.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnnotationFilterActivity extends AppCompatActivity {

    private RecyclerView recyclerViewFilterAnnotations;
    private TextView textviewNoNotesDada;
    private NotesFilterAdapter adapter;
    /**
     * Collects the verses touched by every edit and deletion made while the screen is open. It is
     * never cleared, so the whole list is returned each time a result is set.
     */
    private List<Verse> resultVerses;
    private ActivityResultLauncher<Intent> mStartForResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annotation_filter);

        textviewNoNotesDada = findViewById(R.id.textviewNoNotesDada);
        configureToolbar();

        AnnotationRepository annotationRepository = new AnnotationRepository(getApplicationContext());
        List<Annotation> annotationList = annotationRepository.findAll();

        // When the list is null or empty, no adapter is created and adapter stays null; only the
        // empty-data message is shown.
        if (annotationList != null && annotationList.size() > 0) {
            configureBookmarkRecyclerView(annotationList);
            textviewNoNotesDada.setVisibility(View.GONE);
        } else {
            textviewNoNotesDada.setVisibility(View.VISIBLE);
        }

        // Registration happens here, inside onCreate, because androidx only allows
        // registerForActivityResult before the activity reaches STARTED.
        configureAttrs();
    }

    private void configureAttrs() {

        resultVerses = new ArrayList<>();

        mStartForResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // In edit mode NotesActivity stores the updated Annotation under RESULT,
                        // replacing the verse list it wrote under the same key.
                        Annotation annotation = (Annotation) result.getData().getSerializableExtra("RESULT");

                        // The returned Annotation is a deserialized copy, so its row is found with
                        // indexOf, which uses Annotation's equals, and then replaced in place.
                        int position = adapter.getAnnotationList().indexOf(annotation);
                        adapter.getAnnotationList().set(position, annotation);
                        adapter.notifyItemChanged(position);

                        // Reload updated Verses
                        AnnotationRepository annotationRepository = new AnnotationRepository(getApplicationContext());
                        annotationRepository.fillVerses(annotation);

                        resultVerses.addAll(annotation.getVerses());
                    }
                });

    }

    private void configureToolbar() {

        Toolbar toolbar = findViewById(R.id.toobarAnnotationFilter);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Navigation goes through onBackPressed instead of finish so that the accumulated verses
        // are still set as the result.
        toolbar.setNavigationOnClickListener(v -> {
            Utils.hideKeyboard(AnnotationFilterActivity.this);
            onBackPressed();
        });
    }

    private void configureBookmarkRecyclerView(List<Annotation> annotations) {
        adapter = new NotesFilterAdapter(annotations, AnnotationFilterActivity.this,
                getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerViewFilterAnnotations = findViewById(R.id.recyclerViewFilterAnnotations);
        recyclerViewFilterAnnotations.setLayoutManager(linearLayoutManager);
        // Keeps up to 180 off-screen row views cached, so scrolling back to them does not rebind
        // them.
        recyclerViewFilterAnnotations.setItemViewCacheSize(180);
        recyclerViewFilterAnnotations.setAdapter(adapter);
    }

    //Open the reading screen at the first verse of the note.
    public void openMainActivity(Annotation annotation) {

        BookBibleRepository bookBibleRepository = new BookBibleRepository(this);
        VerseBibleRepository verseBibleRepository = new VerseBibleRepository(this);

        // versesId holds comma-separated ids; only the first is opened. For example, "12,13,14"
        // opens verse 12.
        int verseId = Integer.parseInt(annotation.getVersesId().split(",")[0]);

        Verse verse = verseBibleRepository.findVerseById(verseId);
        ChapterBibleRepository chapterBibleRepository = new ChapterBibleRepository(getApplicationContext());
        // Resolves verse, then chapter, then book, using the chapter's book id as the book-number
        // key. MainActivity receives all three as extras.
        Chapter chapter = chapterBibleRepository.findChapterById(verse.getChapterId());
        Book book = bookBibleRepository.getBookByBookNumber(chapter.getBookId());

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("SELECTED_BOOK", book);
        intent.putExtra("SELECTED_CHAPTER", chapter);
        intent.putExtra("SELECTED_VERSE", verse);

        startActivity(intent);

        // Closes this list, so backing out of the reading screen does not return to it.
        finish();
    }

    //Change note.
    public void editNotesCallback(Annotation annotation) {

        Intent intent = new Intent(getApplicationContext(), NotesActivity.class);
        intent.putExtra("SELECTED_ANNOTATION", annotation);
        mStartForResult.launch(intent);
    }

    //Deletion requested
    public void deleteNotesCallback(Annotation annotation) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Confirm runs deleteNotes. Cancel, back, or an outside tap only dismisses the dialog.
        builder.setMessage("Deseja remover a anotação?")
                .setCancelable(true)
                .setPositiveButton("Confirmar", (dialog, id) -> deleteNotes(annotation))
                .setNegativeButton("Cancelar", (dialog, id) -> {

                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //Delete.
    private void deleteNotes(Annotation annotation) {

        AnnotationRepository annotationRepository = new AnnotationRepository(getApplicationContext());
        annotationRepository.deleteAnnotation(annotation);

        // Reload Verses
        annotationRepository.fillVerses(annotation);

        resultVerses.addAll(annotation.getVerses());

        // The row is looked up by equality after the repository calls, then removed by index.
        // notifyItemRemoved uses that same index so the RecyclerView stays in step with the list.
        int index = adapter.getAnnotationList().indexOf(annotation);
        adapter.getAnnotationList().remove(index);
        adapter.notifyItemRemoved(index);

        boolean annotationListNullOrZero = adapter.getAnnotationList() == null || adapter.getAnnotationList().size() == 0;

        Intent resultIntent = new Intent();
        resultIntent.putExtra("RESULT", (Serializable) resultVerses);
        setResult(Activity.RESULT_OK, resultIntent);

        // Once the last note is removed the screen closes through onBackPressed, which sets the
        // same result again before finishing.
        if (annotationListNullOrZero) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK, with the possibly empty verse list, even when nothing was
        // edited or deleted.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("RESULT", (Serializable) resultVerses);
        setResult(Activity.RESULT_OK, resultIntent);
        super.onBackPressed();
    }
}
