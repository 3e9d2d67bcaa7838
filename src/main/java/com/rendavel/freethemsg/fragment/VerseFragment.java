/*
 * Shows the third pager page: a four-column grid of verse numbers for the selected chapter, and
 * sends the chosen reference to MainActivity. When the shared pager selects page 2, it takes the
 * book and chapter from the pager. If either is missing, it falls back to the ids in the
 * preferences and writes them back to the pager, then loads the verses and titles the page.
 * Tapping a verse stores it on the pager and opens MainActivity at once; the floating button opens
 * it with a new empty verse.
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
import com.rendavel.freethemsg.adapter.RecyclerItemClickListener;
import com.rendavel.freethemsg.adapter.VerseNumberAdapter;
import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.BookBibleRepository;
import com.rendavel.freethemsg.repository.ChapterBibleRepository;
import com.rendavel.freethemsg.repository.VerseBibleRepository;
import com.rendavel.freethemsg.utils.Utils;
import com.rendavel.freethemsg.widgets.ReferenceViewPager;

import java.util.ArrayList;
import java.util.List;

public class VerseFragment extends Fragment {

    private ReferenceViewPager viewPager;
    private Verse selectedVerse;
    private RecyclerView recyclerViewVerses;
    private VerseNumberAdapter verseNumberAdapter;
    /**
     * Starts empty and is replaced each time page 2 is selected.
     */
    private List<Verse> verseList;
    private FloatingActionButton fabVerse;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_verse, container, false);
        this.viewPager = getActivity().findViewById(R.id.viewpager);

        verseList = new ArrayList<Verse>();

        recyclerViewVerses = rootView.findViewById(R.id.recyclerViewVerses);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                // Runs only when the verse page is selected; the grid, its click listener and the
                // title are all built here.
                if(position == 2){

                    fabVerse = getActivity().findViewById(R.id.fabVerse);

                    fabVerse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Verse verse = new Verse();
                            // A new Verse with no fields set is sent in place of a picked one.
                            viewPager.setSelectedVerse(verse);

                            openMainActivity();
                        }
                    });

                    Chapter chapter = viewPager.getSelectedChapter();

                    // Fall back to the book and chapter stored in the preferences, and keep them on
                    // the pager for the intent
                    Book bookSelected = viewPager.getSelectedBook();
                    if (bookSelected == null) {
                        String bookId = Utils.getPreference("CURRENT_BOOK_ID", getContext());
                        bookSelected = new BookBibleRepository(getContext()).getBookByBookNumber(Integer.valueOf(bookId));
                        viewPager.setSelectedBook(bookSelected);
                    }

                    if (chapter == null) {
                        String chapterId = Utils.getPreference("CURRENT_CHAPTER_NUMBER", getContext());
                        // The stored value is used as a chapter id, matching what the book and
                        // chapter pages save; parseInt throws NumberFormatException on a
                        // non-numeric value.
                        chapter = new ChapterBibleRepository(getContext()).findChapterById(Integer.parseInt(chapterId));
                        // Stored back on the pager so openMainActivity sends this chapter rather
                        // than null.
                        viewPager.setSelectedChapter(chapter);
                    }
                    // Verses are queried by book id and chapter number, not by chapter id.
                    verseList = loadListVerses(bookSelected, chapter, rootView.getContext());
                    verseNumberAdapter = new VerseNumberAdapter(verseList, getContext());
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(rootView.getContext(), 4);
                    recyclerViewVerses.setLayoutManager(gridLayoutManager);
                    recyclerViewVerses.setHasFixedSize(true);
                    recyclerViewVerses.setAdapter(verseNumberAdapter);

                    // Added on each selection of page 2, after the adapter it reads has been
                    // assigned.
                    recyclerViewVerses.addOnItemTouchListener(getRecyclerItemClickListener(rootView));


                    TextView textViewBookChapterSelected = rootView.findViewById(R.id.textViewBookChapterSelected);

                    // Joins the book name and chapter number with a space; for example, a book
                    // named "X" at chapter 3 shows "X 3".
                    textViewBookChapterSelected.setText(bookSelected.getBookName() + " " + chapter.getChapterNumber());
                    textViewBookChapterSelected.setTypeface(null, Typeface.BOLD);
                }
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageScrollStateChanged(int state) {

            }
        });

        return rootView;
    }

    private List<Verse> loadListVerses(Book book, Chapter chapter, Context context){
        try{
            // On any exception the message is printed and null returned, so the adapter receives a
            // null list.
            return new VerseBibleRepository(context).findVerseNumbers(book.getId(), chapter.getChapterNumber());
        }catch(Exception e){
            System.out.println(e.getMessage());
            return null;
        }
    }

    private RecyclerItemClickListener getRecyclerItemClickListener(View rootView) {
        return new RecyclerItemClickListener(rootView.getContext(), recyclerViewVerses, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes verseList through the adapter built on the last page selection.
                selectedVerse = verseNumberAdapter.getItem(position);
                Utils.hideKeyboard(getActivity());
                viewPager.setSelectedVerse(selectedVerse);
                // Opens MainActivity straight away; the pager already holds the book and chapter
                // set when this page was selected.
                openMainActivity();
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
        intent.putExtra("SELECTED_BOOK", this.viewPager.getSelectedBook());
        intent.putExtra("SELECTED_CHAPTER", this.viewPager.getSelectedChapter());
        intent.putExtra("SELECTED_VERSE", this.viewPager.getSelectedVerse());
        startActivity(intent);
        // Closes this activity and those below it with the same affinity, so Back does not return
        // to the picker.
        getActivity().finishAffinity();
    }
}
