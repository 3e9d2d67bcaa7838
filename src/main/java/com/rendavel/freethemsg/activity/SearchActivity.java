/*
 * Runs a text search over Bible verses, limited to the testaments picked with two checkboxes, and
 * lists the matches. The search button, the keyboard action and either checkbox change all run the
 * same search with the mode built from the checkboxes. Each search loads a new verse list from the
 * repository and installs a fresh adapter. A flag then makes the list's layout manager show a
 * toast with per-testament counts once the new rows are laid out. Tapping a result resolves its
 * chapter and book and reopens MainActivity at that verse, closing this screen.
 */
package com.rendavel.freethemsg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.adapter.RecyclerItemClickListener;
import com.rendavel.freethemsg.adapter.SearchAdapter;
import com.rendavel.freethemsg.constants.Constants;
import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.BookBibleRepository;
import com.rendavel.freethemsg.repository.ChapterBibleRepository;
import com.rendavel.freethemsg.repository.VerseBibleRepository;
import com.rendavel.freethemsg.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    private ImageButton fireSearch;
    private TextInputEditText inputTextFilterWord;
    private RecyclerView recyclerViewResultFilter;
    private SearchAdapter adapter;
    /**
     * Holds the latest results: the repository's list after each search, emptied when no testament
     * is checked; fillMetadataFilterResult counts from it.
     */
    private List<Verse> verseList;
    private CheckBox checkBoxNew;
    private CheckBox checkBoxOld;

    /**
     * Set by search and read in onLayoutCompleted, so the counts toast waits until the rows from
     * the new adapter have been laid out.
     */
    private boolean showResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        configureToolbar();
        init();
        bindListener();

        // The anonymous subclass lets the toast fire after layout instead of straight after
        // setAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);

                if (showResult) {
                    fillMetadataFilterResult();
                    // Clearing the flag keeps later layouts, such as scrolling or a rotation-free
                    // re-layout, from showing the same toast again.
                    showResult = false;
                }
            }
        };
        recyclerViewResultFilter.setLayoutManager(layoutManager);
        recyclerViewResultFilter.setHasFixedSize(true);
    }

    private void init() {
        fireSearch = findViewById(R.id.fireSearch);
        inputTextFilterWord = findViewById(R.id.inputTextFilterWord);
        inputTextFilterWord.setFocusableInTouchMode(true);
        // Focus goes to the search field so the user can type at once.
        inputTextFilterWord.requestFocus();
        recyclerViewResultFilter = findViewById(R.id.recyclerViewResultFilter);
        verseList = new ArrayList<>();
        checkBoxOld = findViewById(R.id.checkBoxOld);
        checkBoxNew = findViewById(R.id.checkBoxNew);
    }

    private void bindListener() {
        // Every trigger reads the checkboxes at the moment of the event, so toggling a box reruns
        // the current word against the new mode.
        fireSearch.setOnClickListener(v -> {
            search(getSearchMode());
        });

        inputTextFilterWord.setOnEditorActionListener((v, actionId, event) -> {
            search(getSearchMode());
            // Returning true consumes the editor action for any action id.
            return true;
        });

        checkBoxOld.setOnCheckedChangeListener((buttonView, isChecked) -> {
            search(getSearchMode());
        });

        checkBoxNew.setOnCheckedChangeListener((buttonView, isChecked) -> {
            search(getSearchMode());
        });
    }

    private void search(int selected) {
        // With no testament checked the list is emptied and shown with a null highlight word;
        // showResult is left unset, so no toast follows.
        if (selected == -1) {
            verseList.clear();
            adapter = new SearchAdapter(null, verseList, this);
            recyclerViewResultFilter.setAdapter(adapter);
            return;
        }

        VerseBibleRepository verseBibleRepository = new VerseBibleRepository(this);
        String word = inputTextFilterWord.getText().toString();
        String regexPattern = "/[^a-zA-Z0-9_-]/g";
        word = word.replace(regexPattern, "");
        // Spaces become '%' in the word sent to the repository, so "amor de" is passed as
        // "amor%de".
        word = word.replace(" ", "%");

        // An empty word skips the query and leaves the previous results and adapter in place.
        if (word.length() > 0) {
            verseList = verseBibleRepository.find(word, selected);

            // The adapter gets the word with spaces restored, e.g. "amor%de" back to "amor de".
            word = word.replace("%", " ");
            adapter = new SearchAdapter(word, verseList, this);
            recyclerViewResultFilter.setAdapter(adapter);
            recyclerViewResultFilter.addOnItemTouchListener(getListener());
            Utils.hideKeyboard(this);
        }

        // This is also reached when the word is empty, so the next layout reports counts for
        // whatever verseList still holds.
        showResult = true;
    }

    private void fillMetadataFilterResult() {
        StringBuilder stringBuilder = new StringBuilder();

        int qt_verse_old_testament = 0;
        int qt_verse_new_testament = 0;

        // Hidden verses are skipped, so the counts can be lower than verseList.size().
        for (Verse verse : verseList) {
            // verse ids up to 10868 belong to the Old Testament
            if (verse.getVerseId() <= 10868) {
                if (!verse.isHidden()) {
                    qt_verse_old_testament++;
                }
            } else if (!verse.isHidden()) {
                qt_verse_new_testament++;
            }
        }

        // Ends true only when both testaments have matches, so a total line is added only when it
        // adds something beyond one count.
        boolean addTotal = true;

        if (qt_verse_old_testament == 0 && qt_verse_new_testament == 0) {
            stringBuilder.append("Nenhum registro encontrado.");
            addTotal = false;
        } else {

            if (qt_verse_old_testament > 0) {
                stringBuilder.append("Antigo Testamento: ").append(qt_verse_old_testament);
                addTotal = true;
            } else {
                addTotal = false;
            }

            if (qt_verse_new_testament > 0) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append("Novo Testamento: ").append(qt_verse_new_testament);
            } else {
                addTotal = false;
            }

            // Example: 3 old and 2 new hidden-free matches give "Antigo Testamento: 3", "Novo
            // Testamento: 2", "Total: 5"; 0 old and 4 new give only "Novo Testamento: 4".
            if (addTotal) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\n");
                }

                stringBuilder.append("Total: ").append(qt_verse_old_testament + qt_verse_new_testament);
            }
        }

        Toast.makeText(getApplicationContext(), stringBuilder.toString(), Toast.LENGTH_SHORT)
                .show();
    }

    private RecyclerItemClickListener getListener() {
        return new RecyclerItemClickListener(getApplicationContext(), recyclerViewResultFilter,
                new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The item comes from the adapter at the tapped position, so it matches the list
                // that is currently shown.
                Verse verse = adapter.getItem(position);
                BookBibleRepository bookBibleRepository = new BookBibleRepository(getApplicationContext());
                ChapterBibleRepository chapterBibleRepository = new ChapterBibleRepository(getApplicationContext());
                // The chapter is fetched by the verse's chapter id, and its book id is then used
                // as the book number to fetch the book.
                Chapter chapter = chapterBibleRepository.findChapterById(verse.getChapterId());
                Book book = bookBibleRepository.getBookByBookNumber(chapter.getBookId());

                openMainActivityWithSpecificPath(book, chapter, verse);
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        });
    }

    private void openMainActivityWithSpecificPath(Book book, Chapter chapter, Verse verse) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("SELECTED_BOOK", book);
        intent.putExtra("SELECTED_CHAPTER", chapter);
        intent.putExtra("SELECTED_VERSE", verse);
        startActivity(intent);
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so MainActivity, started just above, is left as the screen to return to.
        finishAffinity();
    }

    private void configureToolbar() {
        Toolbar toolbar = findViewById(R.id.tollbarSearch);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when a bar is
        // present.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Mode codes passed to the repository: ALL for both testaments, OLD for Old only, NEW for New
     * only, and -1 when nothing is checked.
     */
    private int getSearchMode() {
        int selected;
        boolean oldTestament = checkBoxOld.isChecked();
        boolean newTestament = checkBoxNew.isChecked();

        if (oldTestament && newTestament) {
            selected = Constants.ALL;
        } else if (!oldTestament && newTestament) {
            selected = Constants.NEW;
        } else if (oldTestament) {
            // Reached only with old checked and new unchecked, since the both-checked case is
            // tested first.
            selected = Constants.OLD;
        } else {
            // nothing selected
            selected = -1;
        }

        return selected;
    }
}
