/*
 * Shows the second pager page: a four-column grid of the chapters of the selected book. The grid
 * is built only when the shared pager selects page 1. The book comes from the pager or, if none is
 * set, from the book id in the preferences. Tapping a chapter stores it on the pager and in the
 * preferences, then moves to page 2. The page-1 floating button instead opens MainActivity at the
 * book's first chapter with an empty verse, passing book, chapter and verse as intent extras.
 */
package com.rendavel.freethemsg.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.activity.MainActivity;
import com.rendavel.freethemsg.adapter.ChapterAdapter;
import com.rendavel.freethemsg.adapter.RecyclerItemClickListener;
import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.BookBibleRepository;
import com.rendavel.freethemsg.repository.ChapterBibleRepository;
import com.rendavel.freethemsg.utils.Utils;
import com.rendavel.freethemsg.widgets.ReferenceViewPager;

import java.util.ArrayList;
import java.util.List;

public class ChapterFragment extends Fragment {

    private RecyclerView recyclerViewChapter;
    private ChapterAdapter chapterAdapter;
    private Chapter selectedChapter;
    /**
     * Starts empty and is replaced each time page 1 is selected.
     */
    private List<Chapter> chapterList;
    private ReferenceViewPager viewPager;
    private TextView textViewBookSelected;
    private FloatingActionButton fabChapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chapter, container, false);
        // The pager is shared with the book and verse fragments and holds the current selection.
        this.viewPager = getActivity().findViewById(R.id.viewpager);
        this.chapterList = new ArrayList<Chapter>();
        recyclerViewChapter = rootView.findViewById(R.id.recyclerViewChapters);

        // Attached once here; the adapter it reads is assigned later, when page 1 is selected.
        recyclerViewChapter.addOnItemTouchListener(this.getRecyclerItemClickListener(rootView));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {

                // Pages are indexed 0 book, 1 chapter, 2 verse. The chapter list is rebuilt each
                // time page 1 is shown, so it follows the latest book chosen.
                if(position == 1){

                    fabChapter = getActivity().findViewById(R.id.fabChapter);

                    fabChapter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fetches the selected book's first chapter; setChapterNumber(1) then
                            // overwrites the number on that object before it goes on the pager.
                            Chapter chapter = new ChapterBibleRepository(getContext()).findFirstChapterByBookId(viewPager.getSelectedBook().getId());
                            chapter.setChapterNumber(1);

                            viewPager.setSelectedChapter(chapter);

                            Verse verse = new Verse();
                            viewPager.setSelectedVerse(verse);

                            openMainActivity();
                        }
                    });

                    Book bookSelected = viewPager.getSelectedBook();

                    // Fall back to the book stored in the preferences
                    if (bookSelected == null) {
                        String bookId = Utils.getPreference("CURRENT_BOOK_ID", getContext());
                        // The stored id is passed to getBookByBookNumber; a non-numeric value
                        // makes Integer.valueOf throw NumberFormatException.
                        bookSelected = new BookBibleRepository(getContext()).getBookByBookNumber(Integer.valueOf(bookId));

                    }
                    // A new adapter is created for each list rather than updating the old one, and
                    // the grid shows four chapters per row.
                    chapterList = loadListChapter(bookSelected, rootView.getContext());
                    chapterAdapter = new ChapterAdapter(chapterList, rootView.getContext());
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(rootView.getContext(), 4);

                    recyclerViewChapter.setLayoutManager(gridLayoutManager);
                    recyclerViewChapter.setHasFixedSize(true);
                    recyclerViewChapter.setAdapter(chapterAdapter);

                    textViewBookSelected = rootView.findViewById(R.id.textViewBookSelected);
                    // Titles the page with the name of the book whose chapters are listed, in
                    // bold.
                    textViewBookSelected.setText(bookSelected.getBookName());
                    textViewBookSelected.setTypeface(null, Typeface.BOLD);
                }
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        return rootView;
    }

    private List<Chapter> loadListChapter(Book book, Context context){
        try{
            // Any exception is rethrown as an Error, which propagates out of the page listener
            // instead of leaving an empty grid.
            return new ChapterBibleRepository(context).findChaptersByBookId(book.getId());
        }catch(Exception e){
            throw new Error(e);
        }
    }

    private RecyclerItemClickListener getRecyclerItemClickListener(View rootView) {
        return new RecyclerItemClickListener(rootView.getContext(), recyclerViewChapter, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter built on the last selection of page 1.
                selectedChapter = chapterAdapter.getItem(position);
                Utils.hideKeyboard(getActivity());

                viewPager.setSelectedChapter(selectedChapter);
                Book bookSelected = viewPager.getSelectedBook();
                // Same preference fallback as on page selection, for when the pager holds no book.
                if (bookSelected == null) {
                    String bookId = Utils.getPreference("CURRENT_BOOK_ID", getContext());
                    bookSelected = new BookBibleRepository(getContext()).getBookByBookNumber(Integer.valueOf(bookId));
                }

                // The second value stored is the chapter id, as BookFragment stores it and
                // VerseFragment reads it.
                Utils.updatePreferencesCurrentData(bookSelected.getId().toString(), selectedChapter.getId().toString(), view.getContext());

                // Moving to page 2 makes VerseFragment load the verses of this chapter.
                viewPager.setCurrentItem(2);
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        });
    }

    private void openMainActivity() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        // Extras are read from the pager at click time, so the book and chapter must already be
        // set there.
        intent.putExtra("SELECTED_BOOK", this.viewPager.getSelectedBook());
        intent.putExtra("SELECTED_CHAPTER", this.viewPager.getSelectedChapter());
        intent.putExtra("SELECTED_VERSE", this.viewPager.getSelectedVerse());
        startActivity(intent);
        // Closes this activity and those below it with the same affinity, leaving MainActivity.
        getActivity().finishAffinity();
    }
}
