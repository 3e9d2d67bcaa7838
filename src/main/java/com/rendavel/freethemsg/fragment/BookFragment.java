/*
 * Shows the first page of a three-page pager: a filterable list of every book, whose choice is
 * handed to the pager it shares with the chapter and verse fragments. The book list is read from
 * the repository before the views are wired. Typing in the search field filters the adapter, and
 * any page change clears that field. Tapping a book stores its first chapter in the preferences
 * and moves the pager to page 1. The page-0 floating button instead opens MainActivity at the
 * first book, chapter 1.
 */
package com.rendavel.freethemsg.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.activity.MainActivity;
import com.rendavel.freethemsg.adapter.BooksAdapter;
import com.rendavel.freethemsg.adapter.RecyclerItemClickListener;
import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.BookBibleRepository;
import com.rendavel.freethemsg.repository.ChapterBibleRepository;
import com.rendavel.freethemsg.utils.Utils;
import com.rendavel.freethemsg.widgets.ReferenceViewPager;

import java.util.List;

public class BookFragment extends Fragment {

    private RecyclerView recyclerViewBook;
    private BooksAdapter booksAdapter;
    /**
     * Last book tapped in the list; set only by the item click handler.
     */
    private Book selectedBook;
    /**
     * Full, unfiltered book list from the repository; the floating button reads index 0 of this
     * list, not of the filtered adapter.
     */
    private List<Book> allBooks;
    /**
     * Pager looked up on the host activity; it carries the selected book, chapter and verse that
     * the three fragments read and write.
     */
    private ReferenceViewPager viewPager;
    private FloatingActionButton fabBook;
    private TextInputEditText editText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_book, container, false);

        // Must run before initAttributes, because the adapter is built from allBooks and would
        // otherwise receive null.
        this.loadBookList(rootView.getContext());

        // Assigns recyclerViewBook, editText and viewPager, which the lines below dereference.
        this.initAttributes(rootView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(rootView.getContext());
        recyclerViewBook.setLayoutManager(mLayoutManager);
        recyclerViewBook.setHasFixedSize(true);
        recyclerViewBook.setAdapter(booksAdapter);

        editText.addTextChangedListener(this.getTextWatcher());

        // The listener goes on the activity's pager, so it fires for page changes on every page,
        // not only while this one is shown.
        viewPager.addOnPageChangeListener(this.getOnPageChangeListener());

        recyclerViewBook.addOnItemTouchListener(this.getRecyclerItemClickListener(rootView));
        return rootView;
    }

    private void initAttributes(View rootView) {
        booksAdapter = new BooksAdapter(allBooks, rootView.getContext());
        editText = rootView.findViewById(R.id.inputTextFilterBooks);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        recyclerViewBook = rootView.findViewById(R.id.recyclerViewBook);
        // Found through the activity rather than rootView, so the fragment must already be
        // attached when its view is created.
        viewPager = getActivity().findViewById(R.id.viewpager);
    }

    private void loadBookList(Context context) {
        try {
            // Any failure is rethrown as an Error, so a repository problem ends view creation
            // instead of leaving an empty list.
            allBooks = new BookBibleRepository(context).findAllBooks();
        } catch (Exception e) {
            throw new Error(e);
        }
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters with the whole current text on every change; clearing the field passes
                // an empty string.
                booksAdapter.getFilter().filter(s.toString());
            }

            public void afterTextChanged(Editable s) { }
        };
    }

    private ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clearing the field runs the text watcher with empty text, so the list is
                // unfiltered when the user comes back to this page.
                editText.setText(null);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // In onPageScrolled, position is the left-hand visible page, so this runs on each
                // scroll callback touching page 0 and sets the button's listener again each time.
                if(position == 0){
                    fabBook = getActivity().findViewById(R.id.fabBook);

                    fabBook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Takes the first book of the full list, a chapter built here with
                            // number 1 and id 1, and a new empty Verse, so MainActivity opens at
                            // the start of that book.
                            Book book = allBooks.get(0);
                            viewPager.setSelectedBook(book);

                            Chapter chapter = new Chapter();
                            chapter.setChapterNumber(1);
                            chapter.setId(1);
                            viewPager.setSelectedChapter(chapter);

                            Verse verse = new Verse();
                            viewPager.setSelectedVerse(verse);

                            openMainActivity();
                        }
                    });
                }

            }
        };
    }

    private RecyclerItemClickListener getRecyclerItemClickListener(View rootView) {
        return new RecyclerItemClickListener(rootView.getContext(), recyclerViewBook, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's items, which may be a filtered subset of
                // allBooks.
                selectedBook = booksAdapter.getItem(position);
                // The first chapter is fetched only so its id can be saved alongside the book id.
                Chapter chapter = new ChapterBibleRepository(getContext()).findFirstChapterByBookId(selectedBook.getId());
                Utils.hideKeyboard(getActivity());
                viewPager.setSelectedBook(selectedBook);
                // The chapter and verse pages read these ids back from the preferences when the
                // pager holds no book or chapter.
                Utils.updatePreferencesCurrentData(selectedBook.getId().toString(), chapter.getId().toString(), view.getContext());
                // Page 1 is the chapter page; selecting it makes ChapterFragment load this book's
                // chapters.
                viewPager.setCurrentItem(1);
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
        // Extras are read from the pager, so whatever the last handler stored there is what
        // MainActivity receives.
        intent.putExtra("SELECTED_BOOK", this.viewPager.getSelectedBook());
        intent.putExtra("SELECTED_CHAPTER", this.viewPager.getSelectedChapter());
        intent.putExtra("SELECTED_VERSE", this.viewPager.getSelectedVerse());
        startActivity(intent);
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, leaving the new MainActivity.
        getActivity().finishAffinity();
    }
}
