/*
 * Lists all bookmarks and, on a tap, opens the reading screen at the bookmarked verse. onCreate
 * loads every bookmark and builds the list only when there is at least one; otherwise it shows an
 * empty-data message. A touch listener maps the tapped position to a bookmark. openMainActivity
 * then resolves verse, chapter and book and starts MainActivity. Unlike the notes list, this
 * screen never sets a result.
 */
package com.rendavel.freethemsg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.adapter.BookmarkFilterAdapter;
import com.rendavel.freethemsg.adapter.RecyclerItemClickListener;
import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.model.Bookmark;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.BookBibleRepository;
import com.rendavel.freethemsg.repository.BookmarkRepository;
import com.rendavel.freethemsg.repository.ChapterBibleRepository;
import com.rendavel.freethemsg.repository.VerseBibleRepository;
import com.rendavel.freethemsg.utils.Utils;

import java.util.List;

public class BookmarkFilterActivity extends AppCompatActivity {

    private RecyclerView recyclerViewFilterBookmarks;
    private TextView textviewNoDada;
    private BookmarkFilterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_filter);

        textviewNoDada = findViewById(R.id.textviewNoDada);
        configureToolbar();

        BookmarkRepository bookmarkRepository =
                new BookmarkRepository(getApplicationContext());

        List<Bookmark> bookmarkList = bookmarkRepository.findAll();

        // With a null or empty list, adapter and the RecyclerView field stay unset, and only the
        // empty message is shown.
        if (bookmarkList != null && bookmarkList.size() > 0) {
            configureBookmarkRecyclerView(bookmarkList);
            textviewNoDada.setVisibility(View.GONE);
        } else {
            textviewNoDada.setVisibility(View.VISIBLE);
        }

    }

    private void configureToolbar() {

        Toolbar toolbar = findViewById(R.id.toobarBookmarksFilter);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Navigation just finishes. No result is set, so a caller waiting for one gets
        // RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(v -> {
            Utils.hideKeyboard(BookmarkFilterActivity.this);
            finish();
        });
    }

    private void configureBookmarkRecyclerView(List<Bookmark> bookmarks) {
        adapter = new BookmarkFilterAdapter(bookmarks, getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerViewFilterBookmarks = findViewById(R.id.recyclerViewFilterBookmarks);
        recyclerViewFilterBookmarks.setLayoutManager(linearLayoutManager);
        recyclerViewFilterBookmarks.setItemViewCacheSize(180);
        recyclerViewFilterBookmarks.setAdapter(adapter);
        // Attached only after the adapter exists, because the click callback reads rows from it.
        recyclerViewFilterBookmarks.addOnItemTouchListener(getVerseTouchListener());
    }

    /**
     * Only the single-tap callback does anything. The AdapterView variant and the long-press
     * callback are empty, so a long press on a bookmark has no effect.
     */
    private RecyclerItemClickListener getVerseTouchListener() {
        return new RecyclerItemClickListener(getApplicationContext(),
                recyclerViewFilterBookmarks,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        Bookmark bookmark = adapter.getItem(position);
                        openMainActivity(bookmark);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }

                });
    }

    private void openMainActivity(Bookmark bookmark) {

        BookBibleRepository bookBibleRepository = new BookBibleRepository(this);
        VerseBibleRepository verseBibleRepository = new VerseBibleRepository(this);

        // A bookmark carries a single verse id, unlike an annotation's comma-separated list.
        Verse verse = verseBibleRepository.findVerseById(bookmark.getVerseId());
        ChapterBibleRepository chapterBibleRepository = new ChapterBibleRepository(getApplicationContext());
        Chapter chapter = chapterBibleRepository.findChapterById(verse.getChapterId());
        // The chapter's book id is used as the book number when looking up the book.
        Book book = bookBibleRepository.getBookByBookNumber(chapter.getBookId());

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("SELECTED_BOOK", book);
        intent.putExtra("SELECTED_CHAPTER", chapter);
        intent.putExtra("SELECTED_VERSE", verse);

        startActivity(intent);

        // finishAffinity closes this activity and every activity below it in the task with the
        // same affinity. MainActivity is left as the only screen, and back leaves the app instead
        // of returning to earlier screens.
        finishAffinity();
    }
}
