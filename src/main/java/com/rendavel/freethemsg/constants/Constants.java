/*
 * Holds shared constants: string keys and table names whose values match their constant names,
 * text size limits, three distinct codes ALL, OLD and NEW, and the default highlight color
 * palette.
 */
package com.rendavel.freethemsg.constants;

import com.rendavel.freethemsg.model.ColorPreference;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    public static final String PREFERENCES = "PREFERENCES";
    public static final String TEXT_SIZE = "TEXT_SIZE";
    public static final String THEME = "THEME";
    public static final String CURRENT_BOOK_ID = "CURRENT_BOOK_ID";
    public static final String CURRENT_CHAPTER_NUMBER = "CURRENT_CHAPTER_NUMBER";
    public static final String BOOKMARK_TABLE = "BOOKMARK";
    public static final String COLORS = "COLORS";
    public static final String YES = "YES";
    public static final String NO = "NO";

    /**
     * The adapters' default size of 18 lies between these two limits.
     */
    public static final int MIN_TEXT_SIZE = 15;
    public static final int MAX_TEXT_SIZE = 30;

    /**
     * Not final, so any code can reassign this shared value.
     */
    public static int REMOVED_OK = 1000;

    /**
     * Three distinct codes, 1, 2 and 3.
     */
    public static final int ALL = 1;
    public static final int OLD = 2;
    public static final int NEW = 3;

    public static final String AD_KEY = "YOUR_AD_UNIT_ID";
    public static final String ANNOTATION_TABLE = "ANNOTATION";
    public static final String ANNOTATION_VERSE_TABLE = "ANNOTATION_VERSE";

    public static final String KEEP_TEXT_SIZE_POPUP_OPEN = "KEEP_TEXT_SIZE_POPUP_OPEN";

    /**
     * Built once when the class initializes; the list is a plain ArrayList, so any change made
     * through this field is seen by every reader.
     */
    public static final List<ColorPreference> DEFAULT_COLORS = getDefaultColors();

    public static final String SELECTED_BOOK = "SELECTED_BOOK";
    public static final String SELECTED_CHAPTER = "SELECTED_CHAPTER";
    public static final String SELECTED_VERSES = "SELECTED_VERSES";
    public static final String SELECTED_VERSE = "SELECTED_VERSE";
    public static final String SELECTED_ANNOTATION = "SELECTED_ANNOTATION";

    /**
     * Returns a new list on each call, with six entries numbered 1 to 6, each paired with a fixed
     * ARGB color value.
     */
    public static List<ColorPreference> getDefaultColors(){

        List<ColorPreference> ret = new ArrayList<>();
        ret.add(new ColorPreference(1, 0xFFB4FF70));
        ret.add(new ColorPreference(2, 0xFF10FFF5));
        ret.add(new ColorPreference(3, 0xFFFF523D));
        ret.add(new ColorPreference(4, 0xFFFFFC20));
        ret.add(new ColorPreference(5, 0xFFFF8111));
        ret.add(new ColorPreference(6, 0xFFED36F9));

        return ret;
    }

}
