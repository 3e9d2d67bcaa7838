package com.warkiz.widget;

/**
 * Stand-in (see IndicatorSeekBar): told of each new progress of the seek bar.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);
}
