/*
 * Shows verse search results in a RecyclerView, one row per verse holding the verse text and its
 * book, chapter and verse reference. Each bind looks up the verse's chapter and then that
 * chapter's book through the repositories. Rows whose cleaned text does not contain the search
 * sentence, compared without regard to case, are collapsed. Matching rows get every occurrence
 * highlighted with a background chosen by theme, and both text and reference use the stored text
 * size preference.
 */
package com.rendavel.freethemsg.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.constants.Constants;
import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.BookBibleRepository;
import com.rendavel.freethemsg.repository.ChapterBibleRepository;
import com.rendavel.freethemsg.utils.Utils;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchTextViewHolder>  {

    /**
     * Binding can set the hidden flag on these verses, so the caller's own Verse objects change
     * too.
     */
    private final List<Verse> verseList;
    private BookBibleRepository bookRepository;
    private final Context context;

    private String sentence;

    public SearchAdapter(String sentence, List<Verse> verseList, Context context){
        this.verseList = verseList;
        this.context = context;
        bookRepository = new BookBibleRepository(context);
        this.sentence = sentence;
    }

    @Override
    public SearchTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_search, parent, false);
        return new SearchTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchTextViewHolder holder, int position) {

        Verse verse = verseList.get(position);

        // A new chapter repository is built on every bind, while the book repository is kept in a
        // field.
        ChapterBibleRepository chapterRepository = new ChapterBibleRepository(context);
        Chapter chapter = chapterRepository.findChapterById(verse.getChapterId());

        Book book = bookRepository.getBookByBookNumber(chapter.getBookId());

        String text = verse.getText().trim();

        // One pass that turns each pair of spaces into one: three spaces become two, so longer
        // runs are only shortened.
        text = text.replaceAll("  "," ");

        // Rows without a match hide all three views and set the verse's hidden flag; the item
        // still counts in getItemCount but takes no space.
        if (!text.toUpperCase().contains(sentence.toUpperCase())) {
            verse.setHidden(true);
            holder.text.setVisibility(View.GONE);
            holder.reference.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            return;
        }

        int startPos = 0;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);

        boolean darkTheme = Utils.isDarkTheme(context);

        int color = darkTheme ? 0xFF3300FF : 0xFF83FBFB ;

        // Highlight every case-insensitive occurrence of the searched sentence
        while ((startPos = text.toUpperCase().indexOf(sentence.toUpperCase(), startPos)) >= 0) {
            spannableStringBuilder.setSpan(new BackgroundColorSpan(color), startPos, startPos + sentence.length(),0);
            // Advancing by one rather than by the match length also highlights overlapping
            // matches: searching "aa" in "aaa" spans [0,2) and [1,3).
            startPos++;
        }

        int fontSize = 18;

        String curFontSize = Utils.getPreference(Constants.TEXT_SIZE, context);

        // With no stored size, 18 is used and saved so later reads find it; a stored value must
        // parse as an integer or parseInt throws.
        if (curFontSize == null) {
            Utils.savePreference(Constants.TEXT_SIZE, "18", context);

        } else {
            fontSize = Integer.parseInt(curFontSize);
        }

        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);

        StringBuilder ref = new StringBuilder();

        ref.append(book.getBookName()).append(" ").append(chapter.getChapterNumber());

        // The verse number is added only when present: book "John", chapter 3 and verse "16" give
        // "John 3:16", while an empty number gives "John 3".
        if (verse.getVerseNumber() != null && !verse.getVerseNumber().isEmpty()) {
            ref.append(":").append(verse.getVerseNumber());
        }

        SpannableStringBuilder refSpan = new SpannableStringBuilder();

        refSpan.append(ref);

        refSpan.setSpan(new UnderlineSpan(), 0, ref.length(), 0);

        holder.reference.setText(refSpan);

        holder.reference.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);

        holder.text.setText(spannableStringBuilder);

    }

    @Override
    public int getItemCount() {
        return verseList.size();
    }

    public Verse getItem(int position) {
        return verseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id follows the position rather than the verse if the list
        // changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so RecyclerView only reuses a holder for the
        // position it was built for.
        return position;
    }

    class SearchTextViewHolder extends RecyclerView.ViewHolder {

        TextView reference;
        TextView text;
        View divider;

        public SearchTextViewHolder(View itemView) {
            super(itemView);
            reference = itemView.findViewById(R.id.searchReference);
            text = itemView.findViewById(R.id.searchText);
            divider = itemView.findViewById(R.id.divider7);
        }

    }

}
