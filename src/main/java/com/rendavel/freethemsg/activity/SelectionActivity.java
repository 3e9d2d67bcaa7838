/*
 * Shows a tabbed picker with three pages, for books, chapters and verses, each backed by its own
 * fragment, inside a ViewPager bound to a SmartTabLayout strip, under a toolbar titled
 * "Referências" with an up arrow.
 */
package com.rendavel.freethemsg.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.fragment.BookFragment;
import com.rendavel.freethemsg.fragment.ChapterFragment;
import com.rendavel.freethemsg.fragment.VerseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class SelectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        ViewPager viewPager = findViewById(R.id.viewpager);

        // The order of add calls fixes the tab positions: books at 0, chapters at 1, verses at 2.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(),
                FragmentPagerItems.with(getApplicationContext())
                        .add("Livros", BookFragment.class)
                        .add("Capítulos", ChapterFragment.class)
                        .add("Versículos", VerseFragment.class)
                        .create());
        viewPager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = findViewById(R.id.viewPagerTab);
        // Binding the strip to the pager keeps swipes and tab taps in sync.
        viewPagerTab.setViewPager(viewPager);

        Toolbar toolbar = findViewById(R.id.tollbar);
        toolbar.setTitle("Referências");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
