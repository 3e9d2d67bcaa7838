/*
 * Shows notes found by a filter screen. Each note's verses are listed under one heading made of
 * the book name and chapter number of the first verse. The "see context" container, its label and
 * its image all call openMainActivity on AnnotationFilterActivity with the note; edit and remove
 * call the activity's other callbacks. Verse ids come from a comma-separated string, and each id
 * drives verse, chapter and book lookups. Text size follows the TEXT_SIZE preference, defaulting
 * to 18.
 */
package com.rendavel.freethemsg.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.activity.AnnotationFilterActivity;
import com.rendavel.freethemsg.model.Annotation;
import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.BookBibleRepository;
import com.rendavel.freethemsg.repository.ChapterBibleRepository;
import com.rendavel.freethemsg.repository.VerseBibleRepository;
import com.rendavel.freethemsg.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class NotesFilterAdapter extends RecyclerView.Adapter<NotesFilterAdapter.MyViewHolder> implements Serializable {

    private final List<Annotation> annotationList;
    private final Context context;
    private final AnnotationFilterActivity activity;

    public NotesFilterAdapter(List<Annotation> annotations, AnnotationFilterActivity activity, Context context) {
        this.annotationList = annotations;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_notes_filter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Annotation a = annotationList.get(position);

        holder.textNotes.setText(a.getAnnotation());
        holder.textNotes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());

        holder.textNoteDate.setText(a.getDate());
        // All three context views are wired to the same action, so a tap anywhere in that area
        // opens the note's context.
        holder.seeContextContainer.setOnClickListener(v -> activity.openMainActivity(a));
        holder.textViewSeeContext.setOnClickListener(v -> activity.openMainActivity(a));
        holder.imageSeeContext.setOnClickListener(v -> activity.openMainActivity(a));
        holder.removeNotesButton.setOnClickListener(v -> activity.deleteNotesCallback(a));
        holder.editNotesButton.setOnClickListener(v -> activity.editNotesCallback(a));

        StringBuilder sb = new StringBuilder();
        String versesId = a.getVersesId();
        // Holders are recycled, so this is cleared first. Without it, a note with no verse ids
        // would show the previous note's verses.
        holder.textVerses.setText(null);
        if (versesId != null) {
            String[] ids = versesId.split(",");

            VerseBibleRepository verseRepository = new VerseBibleRepository(context);
            BookBibleRepository bookBibleRepository = new BookBibleRepository(context);
            ChapterBibleRepository chapterBibleRepository = new ChapterBibleRepository(context);

            // The heading is written only once, from the first verse's book and chapter; later
            // verses add just their number and text.
            boolean add = false;
            for (String id : ids) {
                Verse verse = verseRepository.findVerseById(Integer.parseInt(id));
                Chapter chapter = chapterBibleRepository.findChapterById(verse.getChapterId());
                Book book = bookBibleRepository.getBookByBookNumber(chapter.getBookId());

                if (!add) {
                    sb.append(book.getBookName());
                    sb.append(" ");
                    sb.append(chapter.getChapterNumber());
                    sb.append("\n");
                    add = true;
                }

                // Each verse line is preceded by a newline, so there is a blank line under the
                // heading. Ids "10,11" produce "<book> <chapter>\n\n10 <text>\n11 <text>".
                sb.append("\n");
                sb.append(verse.getVerseNumber());
                sb.append(" ");
                sb.append(verse.getText());


                // Always true once something is appended. The full text so far is set on each
                // pass, and the last pass leaves every verse shown.
                if (sb.length() > 0) {
                    String result = sb.toString();
                    holder.textVerses.setText(result);
                    holder.textVerses.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());
                }
            }
        }
    }

    public Annotation getItem(int position) {
        return annotationList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return annotationList != null ? annotationList.size() : 0;
    }

    /**
     * Same rule as the notes list: a missing TEXT_SIZE is saved as "18" before parsing.
     */
    private int getFontSize() {
        String fontSize = Utils.getPreference("TEXT_SIZE", context);
        if (fontSize == null) {
            fontSize = "18";
            Utils.savePreference("TEXT_SIZE", fontSize, context);
        }
        return Integer.parseInt(fontSize);
    }

    public List<Annotation> getAnnotationList() {
        return annotationList;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textVerses;
        TextView textViewSeeContext;
        ConstraintLayout seeContextContainer;
        TextView textNotes;
        TextView textNoteDate;
        ImageButton editNotesButton;
        ImageButton removeNotesButton;
        ImageView imageSeeContext;

        public MyViewHolder(View view) {
            super(view);

            textVerses = view.findViewById(R.id.textFilterVerses);
            textViewSeeContext = view.findViewById(R.id.textViewSeeContext);
            seeContextContainer = view.findViewById(R.id.seeContextContainer);
            textNotes = view.findViewById(R.id.textFilterNotes);
            textNoteDate = view.findViewById(R.id.textFilterNoteDate);
            editNotesButton = view.findViewById(R.id.editFilterNotesButton);
            removeNotesButton = view.findViewById(R.id.removeFilterNotesButton);
            imageSeeContext = view.findViewById(R.id.imageSeeContext);
        }
    }
}
