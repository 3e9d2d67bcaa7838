/*
 * Marks a range of text as clickable and draws it in the app's purple_200 color with no underline.
 * It also carries a word and a list of reference strings, which callers set and read back through
 * the accessors. Clicking the span does nothing in this class.
 */
package com.rendavel.freethemsg.style;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.rendavel.freethemsg.R;

import java.util.List;

public class StrongClickableSpan extends ClickableSpan {

    private final Context context;
    private List<String> strongReferences;
    private String word;

    public StrongClickableSpan(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The base call has already applied the default link styling. A null context keeps that
        // default color, but the underline is still removed below.
        if (context != null) {
            ds.setColor(ContextCompat.getColor(context, R.color.purple_200));
        }
        ds.setUnderlineText(false);
    }

    public List<String> getStrongReferences() {
        return strongReferences;
    }

    public void setStrongReferences(List<String> strongReferences) {
        this.strongReferences = strongReferences;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
