package com.rendavel.freethemsg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.BookBibleRepository;
import com.rendavel.freethemsg.repository.ChapterBibleRepository;
import com.rendavel.freethemsg.repository.VerseBibleRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests do on the screens: start the app as the launcher does, tap list rows, read them.
 */
public final class Screens {

    private Screens() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent the launcher sends, as the manifest declares it. */
    public static Intent launcherIntent() {
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    /** Starts the activity the intent names, with the intent, through to resumed. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent with the extras that the search, bookmark and note screens send for a verse. */
    public static Intent verseIntent(int verseId) {
        Verse verse = new VerseBibleRepository(context()).findVerseById(verseId);
        Chapter chapter = new ChapterBibleRepository(context()).findChapterById(verse.getChapterId());
        Intent intent = new Intent(launcherIntent());
        intent.putExtra("SELECTED_BOOK", new BookBibleRepository(context()).getBookByBookNumber(chapter.getBookId()));
        intent.putExtra("SELECTED_CHAPTER", chapter);
        intent.putExtra("SELECTED_VERSE", verse);
        return intent;
    }

    /** Starts the next activity the given one started, with the intent as it arrives on a device. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing was started");
        }
        return start(parceled(intent));
    }

    /** The intent written to a Parcel and read back, so that no screen shares another's objects. */
    public static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap on the row at this adapter position. */
    public static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long downTime = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The text of the first TextView with this id in the row at this adapter position. */
    public static String rowText(RecyclerView list, int position, int textViewId) {
        View row = row(list, position);
        return ((TextView) row.findViewById(textViewId)).getText().toString();
    }

    /** The row at this adapter position, scrolled into view and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Waits for a list filter, which runs on a worker thread, to leave this many rows. */
    public static void waitForRows(RecyclerView list, int rows) {
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != rows; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
