/*
 * Configures the shared helper to open the file named by Utils.getBibleDataFilename at version 1.
 */
package com.rendavel.freethemsg.utils;

import android.content.Context;

import com.rendavel.freethemsg.custom.CustomHelper;

public class BibleDataAccessHelper extends CustomHelper {

    public BibleDataAccessHelper(Context context) {
        super(context, Utils.getBibleDataFilename(), null, 1);
    }
}
