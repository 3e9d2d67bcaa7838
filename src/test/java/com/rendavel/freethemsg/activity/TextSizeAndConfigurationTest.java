/*
 * Checks the text size popup opened from the reading screen, and the configuration screen opened
 * from its menu. verseTextSize reads the size of row 0's verse back in the same units as the seek
 * bar's progress and the stored TEXT_SIZE preference.
 */
package com.rendavel.freethemsg.activity;

import static com.rendavel.freethemsg.Screens.launcherIntent;
import static com.rendavel.freethemsg.Screens.next;
import static com.rendavel.freethemsg.Screens.row;
import static com.rendavel.freethemsg.Screens.start;
import static com.rendavel.freethemsg.activity.MainActivityTest.verses;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The text size popup of the main screen, and the configuration screen from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TextSizeAndConfigurationTest {

    /**
     * getTextSize returns pixels, so dividing by the display density gives the size as set, for
     * example 18 before any change.
     */
    private static float verseTextSize(Activity main) {
        return ((TextView) row(verses(main), 0).findViewById(R.id.verseTextId)).getTextSize()
                / main.getResources().getDisplayMetrics().density;
    }

    @Test
    public void theSeekBarSetsTheTextSizeWithinItsBoundsAndARestartKeepsIt() {
        Activity main = start(launcherIntent());
        assertEquals(18f, verseTextSize(main), 0.01f);

        main.findViewById(R.id.imageTextSize).performClick();
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        SeekBar seekBar = popup.getContentView().findViewById(R.id.seekbarTextSize);
        // The bar runs from 15 to 30 and starts at the current size of 18.
        assertEquals(15, seekBar.getMin());
        assertEquals(30, seekBar.getMax());
        assertEquals(18, seekBar.getProgress());

        // SeekBar clamps progress to its range, so 10 becomes 15, and both the stored preference
        // and the verse text follow. Likewise 40 becomes 30.
        seekBar.setProgress(10);
        assertEquals("15", Utils.getPreference("TEXT_SIZE", main));
        assertEquals(15f, verseTextSize(main), 0.01f);
        seekBar.setProgress(24);
        assertEquals(24f, verseTextSize(main), 0.01f);
        seekBar.setProgress(40);
        assertEquals("30", Utils.getPreference("TEXT_SIZE", main));

        // A new launch reads the stored 30 back.
        assertEquals(30f, verseTextSize(start(launcherIntent())), 0.01f);
    }

    @Test
    public void theMenuOpensTheConfigurationScreen() {
        Activity main = start(launcherIntent());
        shadowOf(main).clickMenuItem(R.id.menuConfiguration);

        Activity configuration = next(main);

        assertEquals(ConfigurationActivity.class, configuration.getClass());
        ViewGroup content = configuration.findViewById(android.R.id.content);
        // The configuration text is the first child of the first view inside the content frame.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(configuration.getString(R.string.configuration_text), text.getText().toString());
    }
}
