/*
 * Shows the chapter numbers of a fixed list of chapters. Text size comes from the shared font-size
 * setting. There is no filtering or click handling here; callers map a clicked position back to
 * its Chapter through getItem.
 */
package com.rendavel.freethemsg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.utils.Utils;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    private List<Chapter> chapterList;
    private Context context;
    private int selectedItemPosition;
    private int lastItemSelectedPos = -1;

    public ChapterAdapter(List<Chapter> chapterList, Context context) {
        this.chapterList = chapterList;
        this.context = context;
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_chapter, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        Chapter c = chapterList.get(position);
        // The number is shown as plain text via toString, with no prefix.
        holder.chapterTextView.setText(c.getChapterNumber().toString());
        holder.chapterTextView.setTextSize(Utils.getFontSize(context));
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so each row keeps holders of its own type.
        return position;
    }

    public Chapter getItem(int position) {
        return chapterList.get(position);
    }

    /**
     * Non-static inner class, so every holder keeps a reference to its adapter.
     */
    class ChapterViewHolder extends RecyclerView.ViewHolder {

        TextView chapterTextView;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            chapterTextView = itemView.findViewById(R.id.chapterId);
        }
    }


}
