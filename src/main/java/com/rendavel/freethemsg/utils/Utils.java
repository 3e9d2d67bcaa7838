/*
 * Static helpers shared across the app: Base64 decoding, hiding the soft keyboard, reading and
 * writing string settings, storing color lists as JSON, theme and font size lookups, a timestamp,
 * and the two database filenames. Every preference method goes through the same private file, so
 * keys such as THEME, TEXT_SIZE, COLORS and the current book and chapter share one namespace.
 */
package com.rendavel.freethemsg.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendavel.freethemsg.model.ColorPreference;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    // Decodes a Base64-encoded string.
    public static String translate(String message) {
        // The decoded bytes are turned into a String using the platform default charset.
        return new String(Base64.decode(message.getBytes(), Base64.DEFAULT));
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // Any failure, such as there being no focused view, is swallowed, so callers need no
            // checks.
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    public static void savePreference(String preferenceName, String preferenceValue, Context context) {
        // Every preference helper here uses this same "PREFERENCES" file.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        final SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString(preferenceName, preferenceValue);
        // apply writes to disk asynchronously, but a read made right after it already sees the new
        // value.
        sharedPreferencesEditor.apply();
    }

    public static void saveColorPreferences(List<ColorPreference> colorPreferences, Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        final SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        final Gson gson = new Gson();
        // The whole list is stored as one JSON string and replaces any earlier list.
        sharedPreferencesEditor.putString("COLORS", gson.toJson(colorPreferences));
        sharedPreferencesEditor.apply();
    }

    public static List<ColorPreference> getColorPreferences(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        final String colorPreferencesJson = sharedPreferences.getString("COLORS", null);
        final Gson gson = new Gson();
        final Type type = new TypeToken<ArrayList<ColorPreference>>() {
        }.getType();
        // If nothing was saved, the JSON is null and Gson returns null rather than an empty list.
        return gson.fromJson(colorPreferencesJson, type);
    }

    public static String getPreference(String preferenceName, Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        return sharedPreferences.getString(preferenceName, null);
    }

    public static void updatePreferencesCurrentData(String bookId, String chapterNumber, Context context) {
        savePreference("CURRENT_BOOK_ID", bookId, context);
        savePreference("CURRENT_CHAPTER_NUMBER", chapterNumber, context);
    }

    public static boolean isDarkTheme(Context context) {
        final String themePreference = getPreference("THEME", context);
        // Only a stored value of exactly 2 counts as dark. A non-numeric value makes parseInt
        // throw.
        return (themePreference != null && Integer.parseInt(themePreference) == 2);
    }

    public static int getFontSize(Context context) {
        final String sizePreference = getPreference("TEXT_SIZE", context);
        if (sizePreference == null) {
            // The first call stores the default of 18, so later calls read it back instead of
            // defaulting again.
            savePreference("TEXT_SIZE", "18", context);
            return 18;
        } else {
            return Integer.parseInt(sizePreference);
        }
    }

    public static String getNowDate() {
        // Puts the day before the month, uses 24-hour time with seconds, and formats with a
        // Brazilian Portuguese locale.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("pt", "BR")).format(new Date());
    }

    public static String getBibleDataFilename() {
        return "db.sqlite";
    }

    public static String getDataBaseFilename() {
        return "msg.sqlite";
    }
}
