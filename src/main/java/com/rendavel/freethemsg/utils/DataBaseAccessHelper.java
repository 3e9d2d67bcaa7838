/*
 * Configures the shared helper to open the file named by Utils.getDataBaseFilename at version 1.
 */
package com.rendavel.freethemsg.utils;

import android.content.Context;

import com.rendavel.freethemsg.custom.CustomHelper;

public class DataBaseAccessHelper extends CustomHelper {

    public DataBaseAccessHelper(Context context) {
        super(context, Utils.getDataBaseFilename(), null, 1);
    }

}
