/*
 * Lists verse numbers only, one RecyclerView row per verse, each sized by Utils.getFontSize on
 * every bind. Items, ids and view types are all indexed by position.
 */
package com.rendavel.freethemsg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.utils.Utils;

import java.util.List;

public class VerseNumberAdapter extends RecyclerView.Adapter<VerseNumberAdapter.VerseViewHolder> {

    private List<Verse> verseList;
    private int selectedItemPosition;
    private Context context;
    private int lastItemSelectedPos = -1;

    public VerseNumberAdapter(List<Verse> verseList, Context context){
        this.verseList = verseList;
        this.context = context;
    }

    @Override
    public VerseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_verse, parent, false);
        return new VerseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VerseViewHolder holder, int position) {

        Verse verse = verseList.get(position);

        holder.verseTextView.setText(verse.getVerseNumber());

        // The single-argument setTextSize reads the value in scaled pixels (sp).
        holder.verseTextView.setTextSize(Utils.getFontSize(context));

    }

    /**
     * Holds the one text view that shows the verse number.
     */
    class VerseViewHolder extends RecyclerView.ViewHolder {

        TextView verseTextView;

        public VerseViewHolder(View itemView) {
            super(itemView);
            verseTextView = itemView.findViewById(R.id.verseId);
        }
    }

    public Verse getItem(int position) {
        return verseList.get(position);
    }

    @Override
    public int getItemCount() {
        return verseList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not tied to a particular verse if the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps each holder tied to the position it was created
        // for.
        return position;
    }
}
