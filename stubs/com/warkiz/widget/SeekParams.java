package com.warkiz.widget;

/**
 * Stand-in (see IndicatorSeekBar): the progress a seek bar moved to.
 */
public class SeekParams {

    public final int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
