/*
 * Renders the verses of a passage as styled text, one RecyclerView row per verse. onBindViewHolder
 * picks a normal or a selected style from the verse's selected flag. Both styles shrink and
 * restyle the verse number, add a background for a bookmark and put a note icon after the number
 * when the verse has annotations. The selected style also underlines the whole verse. Text size is
 * read from the stored preference on every bind, and getItemPosition maps a verse back to its row
 * by verse id.
 */
package com.rendavel.freethemsg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.activity.MainActivity;
import com.rendavel.freethemsg.constants.Constants;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.style.VerseSpan;
import com.rendavel.freethemsg.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class VerseAdapter extends RecyclerView.Adapter<VerseAdapter.VerseViewHolder> implements Serializable{

    private final List<Verse> verseList;
    private Context context;
    private MainActivity mainActivity;

    public VerseAdapter(List<Verse> verseList, MainActivity mainActivity, Context context){
        this.verseList = verseList;
        this.context = context;
        this.mainActivity = mainActivity;
    }

    @Override
    public VerseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_main_verse, parent, false);
        return new VerseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VerseViewHolder holder, int position) {

        Verse verse = verseList.get(position);

        SpannableStringBuilder spannableStringBuilder = null;

        // The selected flag is read only at bind time, so a toggled verse changes style only when
        // its row is bound again.
        if (!verse.isSelected()) {

            spannableStringBuilder = createSpannableStringNormalVerse(verse);

        } else {

            spannableStringBuilder = createSpannableStringSelectedVerse(verse);

        }

        holder.verseText.setText(spannableStringBuilder);
        holder.verseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());

    }

    private SpannableStringBuilder createSpannableStringNormalVerse(Verse verse) {
        String verseFinal = "";

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String verseNumber = verse.getVerseNumber();

        // An empty verse number puts the text on a new line instead of a number prefix: "5" and
        // "Text" give "5 Text", while "" gives a newline followed by "Text".
        if (verseNumber.equals("")) {
            verseFinal = "\n" + verse.getText();
        } else {
            verseFinal = verseNumber + " " + verse.getText();
        }

        spannableStringBuilder.append(verseFinal);

        if (verseNumber.equals("")) {
            // Here the string is a newline plus the text, so this black span of text length plus
            // one covers all of it.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, verse.getText().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The number is drawn at 70% size and styled by VerseSpan over exactly its own
            // characters, [0,1) for "5".
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.7f), 0, verse.getVerseNumber().length(), 0);
            spannableStringBuilder.setSpan(new VerseSpan(0, Color.BLACK), 0, verse.getVerseNumber().length(), 0);
        }

        if (verse.getAnnotations() != null) {

            // The icon is found by resource name at run time; getIdentifier yields 0 if no
            // drawable of that name exists.
            int drawableId = context.getResources().getIdentifier("ic_baseline_text_snippet_24", "drawable", context.getPackageName());

            // The image replaces the one character right after the number: the space at index 1 in
            // "5 Text", or the leading newline at index 0 when the number is empty.
            spannableStringBuilder.setSpan(new ImageSpan(context, drawableId, ImageSpan.ALIGN_BASELINE), verseNumber.length(), verseNumber.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (verse.getBookmark() != null) {
            int color = verse.getBookmark().getColor();
            // The bookmark background covers the full string, number included.
            spannableStringBuilder.setSpan(new BackgroundColorSpan(color), 0, verseFinal.length(), 0);
        }
        return spannableStringBuilder;
    }

    private SpannableStringBuilder createSpannableStringSelectedVerse(Verse verse) {
        String verseFinal;
        String verseNumber = verse.getVerseNumber();

        // The click handler does nothing; updateDrawState does not call super, so only the
        // underline is applied and the text keeps its color instead of taking the link color.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };

        // Unlike the normal style, an empty number still yields a leading space and no newline, so
        // the icon span at [0,1) replaces that space.
        verseFinal = verseNumber + " " + verse.getText();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(verseFinal);

        if (verseNumber.equals("")) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, verse.getText().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.7f), 0, verse.getVerseNumber().length(), 0);
            spannableStringBuilder.setSpan(new VerseSpan(0, Color.BLACK), 0, verse.getVerseNumber().length(), 0);
        }

        // Spans the whole verse, so every character is underlined.
        spannableStringBuilder.setSpan(clickableSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (verse.getBookmark() != null) {
            int color = verse.getBookmark().getColor();
            spannableStringBuilder.setSpan(new BackgroundColorSpan(color), 0, verseFinal.length(), 0);
        }

        if (verse.getAnnotations() != null) {

            int drawableId = context.getResources().getIdentifier("ic_baseline_text_snippet_24", "drawable", context.getPackageName());
            spannableStringBuilder.setSpan(new ImageSpan(context, drawableId, ImageSpan.ALIGN_BASELINE), verseNumber.length(), verseNumber.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    public Verse getItem(int position) {
        return verseList.get(position);
    }

    /**
     * Linear search by verse id; a verse not in the list yields 0, the same result as a match at
     * the first row.
     */
    public int getItemPosition(Verse selectedVerse) {
        int pos = 0;
        for (int i = 0; i <= verseList.size() - 1; i++) {
            if (verseList.get(i).getVerseId().equals(selectedVerse.getVerseId())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return verseList != null ? verseList.size() : 0;
    }

    /**
     * The row's only looked-up view is the text view, which carries number and text as one styled
     * string.
     */
    static class VerseViewHolder extends RecyclerView.ViewHolder {

        TextView verseNumberId;
        TextView verseText;

        public VerseViewHolder(View itemView) {
            super(itemView);
            verseText = itemView.findViewById(R.id.verseTextId);
        }

    }

    private int getFontSize() {
        int fontSize = 18;
        // With no stored preference, 18 is returned and saved; a stored value must be a decimal
        // integer or parseInt throws.
        String curFontSize = Utils.getPreference(Constants.TEXT_SIZE, context);

        if (curFontSize == null) {
            Utils.savePreference(Constants.TEXT_SIZE, "18", context);

        } else {
            fontSize = Integer.parseInt(curFontSize);
        }
        return fontSize;
    }

    public List<Verse> getVerseList(){
        // Returns the adapter's own list, so changes made through it alter what is shown once the
        // adapter is notified.
        return verseList;
    }
}
