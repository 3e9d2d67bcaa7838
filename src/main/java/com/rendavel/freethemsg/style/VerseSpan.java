/*
 * Replaces a range of text with a filled box in one color and draws the text inside it in another,
 * widening the range by a fixed padding. getSize reserves the width that draw then fills.
 */
package com.rendavel.freethemsg.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class VerseSpan extends ReplacementSpan {

    private static final float PADDING = 10F;

    private final RectF mRect = new RectF();
    private final int mBackgroundColor;
    private final int mForegroundColor;

    public VerseSpan(int backgroundColor, int foregroundColor) {
        super();
        mBackgroundColor = backgroundColor;
        mForegroundColor = foregroundColor;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {

        // The box spans the full line height. For example, text measuring 40.0 px drawn at x=0
        // gives a box from 0 to 50.
        mRect.set(x, top, x + paint.measureText(text, start, end) + PADDING, bottom);
        paint.setColor(mBackgroundColor);
        canvas.drawRect(mRect, paint);
        paint.setColor(mForegroundColor);
        // The text is shifted right by half the padding and its baseline is raised by the full
        // padding.
        canvas.drawText(text, start, end, Math.round(x + (PADDING / 2)), Math.round(y - PADDING), paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line height stays that of the paint.
        return Math.round(paint.measureText(text, start, end) + PADDING);
    }
}
