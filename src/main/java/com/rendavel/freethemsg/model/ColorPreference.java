package com.rendavel.freethemsg.model;

import java.io.Serializable;

/**
 * One of the bookmark colours offered on the main screen, kept as JSON in the preferences.
 */
public class ColorPreference implements Serializable {

    private final int id;
    private final int color;

    public ColorPreference(int id, int color) {
        this.id = id;
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public int getColor() {
        return color;
    }
}
