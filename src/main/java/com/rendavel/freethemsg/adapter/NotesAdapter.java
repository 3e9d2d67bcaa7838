/*
 * Shows a user's notes, each with its text, its date and the verses it refers to. A note's verses
 * are stored as a comma-separated string of verse ids; each id is looked up in
 * VerseBibleRepository and added as one line. The edit and remove buttons pass the note straight
 * to ShowNotesActivity callbacks. Text size comes from the TEXT_SIZE preference, which is filled
 * in with 18 the first time it is missing.
 */
package com.rendavel.freethemsg.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.activity.ShowNotesActivity;
import com.rendavel.freethemsg.model.Annotation;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.VerseBibleRepository;
import com.rendavel.freethemsg.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.MyViewHolder> implements Serializable {

    private final List<Annotation> annotationList;
    private Context context;
    private ShowNotesActivity showNotesActivity;

    public NotesAdapter(List<Annotation> annotations, ShowNotesActivity showNotesActivity, Context context) {
        this.annotationList = annotations;
        this.context = context;
        this.showNotesActivity = showNotesActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_notes, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Annotation a = annotationList.get(position);

        holder.textNotes.setText(a.getAnnotation());
        holder.textNotes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());

        holder.textNoteDate.setText(a.getDate());

        StringBuilder sb = new StringBuilder();
        String versesId = a.getVersesId();
        if (versesId != null) {
            // The ids must be bare integers. "5,6,7" gives three lookups, but a space after a
            // comma makes parseInt throw.
            String[] ids = versesId.split(",");

            VerseBibleRepository verseRepository = new VerseBibleRepository(context);

            for (String id : ids) {
                Verse verse = verseRepository.findVerseById(Integer.parseInt(id));
                // Each verse adds one line of the form "number text" followed by a newline.
                sb.append(verse.getVerseNumber());
                sb.append(" ");
                sb.append(verse.getText());
                sb.append("\n");

                // The check always passes after an append. The text is set on every pass, so the
                // last pass shows all lines. substring drops the final newline: ids "3,4" show "3
                // <text>\n4 <text>".
                if (sb.length() > 0) {
                    String result = sb.substring(0, sb.length() - 1);
                    holder.textVerses.setText(result);
                    holder.textVerses.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());
                }
            }
        }

        // Listeners are set again on each bind and capture this row's note, so a recycled holder
        // acts on the note it now shows.
        holder.editNotesButton.setOnClickListener(v -> showNotesActivity.editNotesCallback(a));
        holder.removeNotesButton.setOnClickListener(v -> {
            showNotesActivity.deleteNotesCallback(a);
        });
    }

    public Annotation getItem(int position) {
        return annotationList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return annotationList != null ? annotationList.size() : 0;
    }

    /**
     * Reads the saved size as a string. When none is saved, "18" is stored so later reads agree. A
     * non-numeric stored value makes parseInt throw.
     */
    private int getFontSize() {
        String fontSize = Utils.getPreference("TEXT_SIZE", context);
        if (fontSize == null) {
            fontSize = "18";
            Utils.savePreference("TEXT_SIZE", fontSize, context);
        }
        return Integer.parseInt(fontSize);
    }

    /**
     * Returns the adapter's own list object, so changes to it change what is shown once the
     * adapter is notified.
     */
    public List<Annotation> getAnnotationList() {
        return annotationList;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textVerses;
        TextView textNotes;
        TextView textNoteDate;
        ImageButton editNotesButton;
        ImageButton removeNotesButton;

        public MyViewHolder(View view) {
            super(view);

            textVerses = view.findViewById(R.id.textVerses);
            textNotes = view.findViewById(R.id.textNotes);
            textNoteDate = view.findViewById(R.id.textNoteDate);
            editNotesButton = view.findViewById(R.id.editNotesButton);
            removeNotesButton = view.findViewById(R.id.removeNotesButton);
        }
    }
}
