package com.rendavel.freethemsg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.adapter.VerseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start under Robolectric, not part of the test suite: README's start command runs it.
 * Starts the launcher activity on a fresh install (with -Dverse=ID, with the extras of that
 * verse, as the search and bookmark screens send them), prints the reference and the verses it
 * shows and saves a picture of the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        String verse = System.getProperty("verse", "");
        Intent intent = verse.isEmpty() ? Screens.launcherIntent() : Screens.verseIntent(Integer.parseInt(verse));
        Activity main = Screens.start(intent);

        System.out.println("Reference: " + ((TextView) main.findViewById(R.id.currentBookButtonId)).getText());
        RecyclerView verses = main.findViewById(R.id.recyclerViewMain);
        VerseAdapter adapter = (VerseAdapter) verses.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            System.out.println("  " + adapter.getItem(i).getVerseNumber() + " " + adapter.getItem(i).getText());
        }
        System.out.println("Shown from row " + verses.getChildAdapterPosition(verses.getChildAt(0)));

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/screen.png");
    }
}
