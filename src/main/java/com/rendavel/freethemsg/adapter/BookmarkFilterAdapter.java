/*
 * Shows saved bookmarks in a RecyclerView, each row holding the bookmarked verse's styled text and
 * a "book chapter:verse" label. Every bind follows the bookmark's verse id to
 * VerseBibleRepository, then to the chapter and book repositories. The adapter keeps the full list
 * and a shown list: getFilter replaces the shown list with bookmarks whose verse id, written as
 * text, contains the query. getItemCount, onBindViewHolder and getItem all read the shown list, so
 * positions always refer to the filtered view.
 */
package com.rendavel.freethemsg.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.model.Bookmark;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.BookBibleRepository;
import com.rendavel.freethemsg.repository.ChapterBibleRepository;
import com.rendavel.freethemsg.repository.VerseBibleRepository;
import com.rendavel.freethemsg.utils.Utils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class BookmarkFilterAdapter extends RecyclerView.Adapter<BookmarkFilterAdapter.BookmarkViewHolder>
        implements Filterable {

    private final List<Bookmark> bookmarkList;
    /**
     * Starts as the same object as bookmarkList. publishResults replaces it with that full list
     * again (empty query) or with a newly built list.
     */
    private List<Bookmark> bookmarkFilteredList;
    private final Context context;

    public BookmarkFilterAdapter(List<Bookmark> listBookmarks, Context context) {
        this.bookmarkList = listBookmarks;
        // Plain assignment, so the shown list and the full list are one object until a filter
        // publishes.
        this.bookmarkFilteredList = listBookmarks;
        this.context = context;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_bookmarks_filter, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        Bookmark bookmark = bookmarkFilteredList.get(position);
        // New repositories are made on each bind. The chapter is fetched here and fetched again
        // inside getBookName, so each bind does four lookups.
        Verse verse = new VerseBibleRepository(context).findVerseById(bookmark.getVerseId());

        SpannableStringBuilder spannableStringBuilder = createSpannableStringNormalVerse(verse);
        holder.bookmarkText.setText(spannableStringBuilder);
        // Font size is applied in dip and re-read on every bind, so a changed setting shows on the
        // next rebind.
        holder.bookmarkText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Utils.getFontSize(context));

        Chapter chapter = new ChapterBibleRepository(context).findChapterById(verse.getChapterId());
        holder.bookmarkMetadata.setText(getBookName(verse) + " " + chapter.getChapterNumber() + ":" + verse.getVerseNumber());
        holder.bookmarkMetadata.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Utils.getFontSize(context));
    }

    /**
     * Resolves the name through two lookups: verse to chapter by chapter id, then chapter's book
     * id to a Book via getBookByBookNumber.
     */
    private String getBookName(Verse verse) {
        ChapterBibleRepository chapterBibleRepository = new ChapterBibleRepository(context);
        Chapter chapter = chapterBibleRepository.findChapterById(verse.getChapterId());
        BookBibleRepository bookBibleRepository = new BookBibleRepository(context);
        Book book = bookBibleRepository.getBookByBookNumber(chapter.getBookId());
        return book.getBookName();
    }

    /**
     * Builds the row text. With annotations, a space is put in front of the text and an ImageSpan
     * over character 0 draws the note icon there. With a bookmark, a background color span covers
     * the whole text, including that icon position.
     */
    private SpannableStringBuilder createSpannableStringNormalVerse(Verse verse) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String verseText = verse.getText();
        spannableStringBuilder.append(verseText);

        if (verse.getAnnotations() != null) {
            // the leading space is replaced by the note icon
            int id = context.getResources().getIdentifier("ic_baseline_text_snippet_24", "drawable", context.getPackageName());
            ImageSpan imageSpan = new ImageSpan(context, id, ImageSpan.ALIGN_BASELINE);
            // Clearing and re-appending shifts the verse text right by one, so the icon span at
            // 0..1 never covers a real letter.
            spannableStringBuilder.clear();
            spannableStringBuilder.append(" " + verseText);
            spannableStringBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (verse.getBookmark() != null) {
            int colorHex = verse.getBookmark().getColor();
            // The length grows by one for the icon space. For example, 10 characters with
            // annotations gives 11 characters and a span over 0..11; without annotations the span
            // is 0..10.
            int length = verseText.length();
            if (verse.getAnnotations() != null)
                length++;
            spannableStringBuilder.setSpan(new BackgroundColorSpan(colorHex), 0, length, 0);
        }
        return spannableStringBuilder;
    }
    @Override
    public int getItemCount() {
        return bookmarkFilteredList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a bookmark when filtering reorders or
        // removes rows.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    public Bookmark getItem(int position) {
        return bookmarkFilteredList.get(position);
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                // Built on the filter's worker thread; only publishResults replaces the shown list
                List<Bookmark> result;

                if (charString.isEmpty()) {
                    // An empty query returns the full list object itself rather than a copy.
                    result = bookmarkList;
                } else {
                    List<Bookmark> filteredList = new ArrayList<>();
                    for (Bookmark bookmark : bookmarkList) {
                        // The numeric verse id is turned into a string, accent-stripped and
                        // upper-cased; the query is only upper-cased. For example, query "12"
                        // matches ids 12, 112 and 1203.
                        if (Normalizer.normalize(String.valueOf(bookmark.getVerseId()), Normalizer.Form.NFD)
                                .replaceAll("[^\\p{ASCII}]", "").toUpperCase().contains(charString.toUpperCase())) {
                            filteredList.add(bookmark);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter calls this on the UI thread, so swapping the list and notifying here is
                // ordered with binding.
                bookmarkFilteredList = (List<Bookmark>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    static class BookmarkViewHolder extends RecyclerView.ViewHolder {

        TextView bookmarkText;
        TextView bookmarkMetadata;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            bookmarkText = itemView.findViewById(R.id.bookmarkText);
            bookmarkMetadata = itemView.findViewById(R.id.bookmarkMetadata);
        }
    }
}
