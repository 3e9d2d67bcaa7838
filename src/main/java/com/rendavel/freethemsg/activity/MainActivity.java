/*
 * Drives the reading screen. onCreate binds the toolbar and bottom sheet, registers the result
 * launcher and the verse tap listener, builds the colour buttons, then opens the start chapter
 * through showChapter. showChapter replaces the adapter and records the chapter in the
 * preferences. The selection lives as flags on the Verse objects in the adapter's list, so
 * getSelectedVerses, clearSelection, the colour buttons and the note screens all read and reset
 * that one list. The field colors is shared by the buttons, their tap and long-press handlers and
 * the picker dialog, which saves it back and rebuilds the buttons.
 */
package com.rendavel.freethemsg.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.adapter.RecyclerItemClickListener;
import com.rendavel.freethemsg.adapter.VerseAdapter;
import com.rendavel.freethemsg.constants.Constants;
import com.rendavel.freethemsg.databinding.BottomSheetBinding;
import com.rendavel.freethemsg.databinding.ColorPickerBinding;
import com.rendavel.freethemsg.databinding.TextSizePopupBinding;
import com.rendavel.freethemsg.databinding.TollbarBinding;
import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.model.Bookmark;
import com.rendavel.freethemsg.model.Chapter;
import com.rendavel.freethemsg.model.ColorPreference;
import com.rendavel.freethemsg.model.Verse;
import com.rendavel.freethemsg.repository.BookBibleRepository;
import com.rendavel.freethemsg.repository.BookmarkRepository;
import com.rendavel.freethemsg.repository.ChapterBibleRepository;
import com.rendavel.freethemsg.repository.VerseBibleRepository;
import com.rendavel.freethemsg.utils.Utils;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading screen: the verses of one chapter, its reference on the toolbar button, previous and
 * next chapter. Tapped verses are selected, and while any is, the bottom sheet offers the bookmark
 * colours and the notes.
 */
public class MainActivity extends AppCompatActivity {

    private TollbarBinding toolbarBinding;
    private BottomSheetBinding bottomSheetBinding;
    private RecyclerView recyclerViewMain;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced by showChapter on every chapter change, so selection flags set on the old chapter's
     * verses are dropped with it.
     */
    private VerseAdapter adapter;
    /**
     * Set by showChapter. The previous and next listeners read its ids when tapped, which is after
     * openStartChapter has set it.
     */
    private Chapter currentChapter;
    /**
     * Bookmark colours in button order. Each button keeps its index into this list, not a colour,
     * so it reads whatever entry is stored there when tapped.
     */
    private List<ColorPreference> colors;
    private ActivityResultLauncher<Intent> versesResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbarBinding = TollbarBinding.bind(findViewById(R.id.toolbarInclude));
        bottomSheetBinding = BottomSheetBinding.bind(findViewById(R.id.persistenteBottomSheet));
        setSupportActionBar(toolbarBinding.toolbar);
        // The reference is shown on currentBookButtonId, so the bar's own title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        layoutManager = new LinearLayoutManager(this);
        recyclerViewMain = findViewById(R.id.recyclerViewMain);
        recyclerViewMain.setLayoutManager(layoutManager);
        // Taps reach the list through one item touch listener that toggles selection by adapter
        // position, not through click listeners on the rows.
        recyclerViewMain.addOnItemTouchListener(getVerseTouchListener());

        // NotesActivity, ShowNotesActivity and AnnotationFilterActivity return under "RESULT" the
        // verses whose notes changed.
        versesResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled screen, or one that returns no data, leaves the shown verses and
                    // the selection as they are.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        // updateVerses also clears the selection, so coming back with data
                        // deselects the verses that were sent.
                        updateVerses((List<Verse>) result.getData().getSerializableExtra("RESULT"));
                    }
                });

        // Order matters: fillColorButtons needs bottomSheetBinding, and openStartChapter needs
        // recyclerViewMain and layoutManager set up. The listeners use currentChapter only when
        // tapped.
        attachListeners();
        fillColorButtons();
        openStartChapter();
    }

    /**
     * The chapter in the extras, else the last one shown, else the first book's first chapter.
     */
    private void openStartChapter() {
        Chapter chapter = (Chapter) getIntent().getSerializableExtra(Constants.SELECTED_CHAPTER);
        Verse verse = (Verse) getIntent().getSerializableExtra(Constants.SELECTED_VERSE);
        String storedChapterId = Utils.getPreference(Constants.CURRENT_CHAPTER_NUMBER, this);

        // A chapter in the extras wins over the stored one. Only the extras can bring a verse to
        // scroll to.
        if (chapter != null) {
            showChapter(chapter.getId(), verse);
        } else if (storedChapterId != null) {
            // parseInt throws on a stored value that is not a whole number.
            showChapter(Integer.parseInt(storedChapterId), null);
        } else {
            showChapter(getFirstChapterId(), null);
        }
    }

    /**
     * Id of the first chapter of the first book in findAllBooks order. Any failure, including an
     * empty book list (get(0) throws), is rethrown as an Error, which ends the start.
     */
    private int getFirstChapterId() {
        try {
            Book firstBook = new BookBibleRepository(this).findAllBooks().get(0);
            return new ChapterBibleRepository(this).findFirstChapterByBookId(firstBook.getId()).getId();
        } catch (Exception e) {
            throw new Error(e);
        }
    }

    /**
     * Shows the chapter, scrolled to the verse when one is given, and stores it as the current one.
     */
    private void showChapter(int chapterId, Verse selectedVerse) {
        currentChapter = new ChapterBibleRepository(this).findChapterById(chapterId);
        Book book = new BookBibleRepository(this).getBookByBookNumber(currentChapter.getBookId());

        try {
            // A fresh adapter with this chapter's verses. A failure while loading them is rethrown
            // as an Error.
            adapter = new VerseAdapter(new VerseBibleRepository(this).findVerses(chapterId), this, this);
        } catch (Exception e) {
            throw new Error(e);
        }
        recyclerViewMain.setAdapter(adapter);
        if (selectedVerse != null) {
            // Offset 0 puts the chosen verse's row at the top of the list rather than just in
            // view.
            layoutManager.scrollToPositionWithOffset(adapter.getItemPosition(selectedVerse), 0);
        }

        // Book name, a space and the chapter number, e.g. "Gênesis 1" for chapter 1 of Gênesis.
        toolbarBinding.currentBookButtonId.setText(book.getBookName() + " " + currentChapter.getChapterNumber());
        // 0 marks a missing neighbour, so only a positive id enables the button: the first chapter
        // disables previous and the last disables next.
        findViewById(R.id.previousChapterButton).setEnabled(currentChapter.getPrevious() > 0);
        findViewById(R.id.nextChapterButton).setEnabled(currentChapter.getNext() > 0);
        // A new chapter starts with nothing selected, so the sheet is hidden.
        bottomSheetBinding.persistenteBottomSheet.setVisibility(View.GONE);

        Utils.updatePreferencesCurrentData(book.getId().toString(), currentChapter.getId().toString(), this);
    }

    private void attachListeners() {
        toolbarBinding.currentBookButtonId.setOnClickListener(
                v -> startActivity(new Intent(this, SelectionActivity.class)));
        toolbarBinding.imageSearch.setOnClickListener(
                v -> startActivity(new Intent(this, SearchActivity.class)));
        toolbarBinding.imageTextSize.setOnClickListener(v -> showTextSizePopup());

        // showChapter replaces currentChapter, so each tap moves one step from the chapter now
        // shown.
        findViewById(R.id.previousChapterButton).setOnClickListener(
                v -> showChapter(currentChapter.getPrevious(), null));
        findViewById(R.id.nextChapterButton).setOnClickListener(
                v -> showChapter(currentChapter.getNext(), null));

        bottomSheetBinding.colapseBottomSheetImage.setOnClickListener(v -> clearSelection());
        bottomSheetBinding.notesButton.setOnClickListener(v -> openWithSelectedVerses(NotesActivity.class));
        bottomSheetBinding.seeNotesButton.setOnClickListener(v -> openWithSelectedVerses(ShowNotesActivity.class));
    }

    private RecyclerItemClickListener getVerseTouchListener() {
        return new RecyclerItemClickListener(this, recyclerViewMain,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // Flips the flag on the adapter's own Verse object and rebinds only that
                        // row. The sheet then shows while at least one verse in the whole list is
                        // selected.
                        Verse verse = adapter.getItem(position);
                        verse.setSelected(!verse.isSelected());
                        adapter.notifyItemChanged(position);
                        bottomSheetBinding.persistenteBottomSheet.setVisibility(
                                getSelectedVerses().isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    // Does nothing; only the RecyclerView tap above acts.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                });
    }

    /**
     * Selected verses in list order, as the same objects the adapter holds, so changing them
     * changes the shown list.
     */
    private List<Verse> getSelectedVerses() {
        List<Verse> selectedVerses = new ArrayList<>();
        for (Verse verse : adapter.getVerseList()) {
            if (verse.isSelected()) {
                selectedVerses.add(verse);
            }
        }
        return selectedVerses;
    }

    /**
     * Every flag is reset, so all rows are rebound, since any of them may have been selected.
     */
    private void clearSelection() {
        for (Verse verse : adapter.getVerseList()) {
            verse.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        bottomSheetBinding.persistenteBottomSheet.setVisibility(View.GONE);
    }

    private void openWithSelectedVerses(Class<? extends Activity> activity) {
        Intent intent = new Intent(this, activity);
        // The list goes as a Serializable extra. The started screen gets its own copies once the
        // Intent is marshalled, so its changes reach this list only through the result that
        // updateVerses handles.
        intent.putExtra(Constants.SELECTED_VERSES, (Serializable) getSelectedVerses());
        versesResultLauncher.launch(intent);
    }

    /**
     * Takes the notes of the returned verses into the ones shown, then clears the selection.
     */
    private void updateVerses(List<Verse> changedVerses) {
        List<Verse> verses = adapter.getVerseList();
        for (Verse changedVerse : changedVerses) {
            // indexOf uses Verse.equals, which compares verseId, so a returned copy finds its
            // shown counterpart. A verse not in this chapter gives -1 and is skipped.
            int position = verses.indexOf(changedVerse);
            if (position != -1) {
                // Only the annotations are taken from the returned copy; its other fields are
                // ignored.
                verses.get(position).setAnnotations(changedVerse.getAnnotations());
            }
        }
        // clearSelection calls notifyDataSetChanged, which also redraws the rows with the new
        // annotations.
        clearSelection();
    }

    /**
     * One round button per bookmark colour: a tap marks the selected verses, a long press changes
     * the colour.
     */
    private void fillColorButtons() {
        colors = Utils.getColorPreferences(this);
        if (colors == null) {
            // First run: nothing is stored yet, so the defaults are copied into a list the picker
            // can change, then saved.
            colors = new ArrayList<>(Constants.DEFAULT_COLORS);
            Utils.saveColorPreferences(colors, this);
        }

        // 40 dp in pixels. On a density 2.0 screen size is 80 px, and the margins of size / 4 come
        // to 20 px on each side.
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(this);
        for (int i = 0; i < colors.size(); i++) {
            final int index = i;
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(colors.get(i).getColor());
            // Stroke width in pixels, not dp.
            circle.setStroke(2, Color.DKGRAY);

            View colorButton = new View(this);
            colorButton.setBackground(circle);
            // Reads colors when clicked, so after a colour change the same button uses the new
            // value.
            colorButton.setOnClickListener(v -> bookmarkSelectedVerses(colors.get(index).getColor()));
            colorButton.setOnLongClickListener(v -> {
                openColorPicker(index);
                return true;
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 4, 0, size / 4, 0);
            row.addView(colorButton, params);
        }
        // Emptying first makes a rebuild after a colour change replace the row instead of adding a
        // second one.
        bottomSheetBinding.horizontalScroll.removeAllViews();
        bottomSheetBinding.horizontalScroll.addView(row);
    }

    /**
     * Marks each selected verse in the colour; a verse already in that colour loses its bookmark.
     */
    private void bookmarkSelectedVerses(int color) {
        BookmarkRepository bookmarkRepository = new BookmarkRepository(this);
        for (Verse verse : getSelectedVerses()) {
            // Three cases per verse, e.g. with green: an unmarked verse gets a new green bookmark,
            // a green one loses its bookmark, and a cyan one turns green in place.
            Bookmark bookmark = verse.getBookmark();
            if (bookmark == null) {
                bookmark = new Bookmark();
                bookmark.setVerseId(verse.getVerseId());
                bookmark.setColor(color);
                // The verse keeps the bookmark that saveBookmark returns, and that object is the
                // one later given to delete and update.
                verse.setBookmark(bookmarkRepository.saveBookmark(bookmark));
            } else if (bookmark.getColor() == color) {
                bookmarkRepository.deleteBookmark(bookmark);
                verse.setBookmark(null);
            } else {
                bookmark.setColor(color);
                bookmarkRepository.updateBookmark(bookmark);
            }
        }
        // The rebind done by clearing shows the new highlights.
        clearSelection();
    }

    private void openColorPicker(int index) {
        ColorPickerBinding binding = ColorPickerBinding.inflate(getLayoutInflater());
        // A one-element array lets the picker listener and the Save handler, both lambdas, share
        // and change the chosen colour.
        int[] chosenColor = {colors.get(index).getColor()};
        showChosenColor(binding, chosenColor[0]);
        // The picker also reports its own starting point; only a colour the user picks counts.
        binding.colorPickerView.setColorListener((ColorEnvelopeListener) (envelope, fromUser) -> {
            if (fromUser) {
                chosenColor[0] = envelope.getColor();
                showChosenColor(binding, chosenColor[0]);
            }
        });

        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_color)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.save, (dialog, which) -> {
                    // ColorPreference is immutable, so the entry is replaced, keeping its id and
                    // taking the new colour. Bookmarks already made keep their stored colour.
                    colors.set(index, new ColorPreference(colors.get(index).getId(), chosenColor[0]));
                    Utils.saveColorPreferences(colors, this);
                    // Rebuilds the buttons so the circle shows the new colour.
                    fillColorButtons();
                })
                .setNegativeButton("Cancelar", null)
                .show();
    }

    private void showChosenColor(ColorPickerBinding binding, int color) {
        // %08X prints all four ARGB bytes in upper case; 0xFF123456 gives "#FF123456".
        binding.chosedTextColor.setText(String.format("#%08X", color));
        binding.chosedTextColor.setBackgroundColor(color);
        // Black text on colours with luminance above 0.5, white otherwise, so the code stays
        // readable on its own colour.
        binding.chosedTextColor.setTextColor(ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE);
    }

    private void showTextSizePopup() {
        TextSizePopupBinding binding = TextSizePopupBinding.inflate(getLayoutInflater());
        binding.seekbarTextSize.setMin(Constants.MIN_TEXT_SIZE);
        binding.seekbarTextSize.setMax(Constants.MAX_TEXT_SIZE);
        binding.seekbarTextSize.setProgress(Utils.getFontSize(this));
        binding.seekbarTextSize.setOnSeekChangeListener(seekParams -> {
            // Each move saves the size as a string and rebinds every row, so the new size shows at
            // once.
            Utils.savePreference(Constants.TEXT_SIZE, String.valueOf(seekParams.progress), this);
            adapter.notifyDataSetChanged();
        });

        // 280 dp wide, converted to pixels with the screen density.
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(),
                Math.round(280 * getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(toolbarBinding.imageTextSize);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuBookmarks) {
            startActivity(new Intent(this, BookmarkFilterActivity.class));
        } else if (id == R.id.menuAnnotations) {
            // Only the annotation list is started through versesResultLauncher, so notes changed
            // there come back to updateVerses. Bookmarks and settings are started plainly.
            versesResultLauncher.launch(new Intent(this, AnnotationFilterActivity.class));
        } else if (id == R.id.menuConfiguration) {
            startActivity(new Intent(this, ConfigurationActivity.class));
        } else {
            // Any other item is left to the superclass.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
