/*
 * Binds the fragment_verse layout: a RelativeLayout root with a divider, a floating action button,
 * a RecyclerView and a text view. Inflation and binding are split, so a view tree built elsewhere
 * can be passed straight to bind; both paths end in the same checks. bind resolves the four
 * children by id in field order. It either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package com.rendavel.freethemsg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rendavel.freethemsg.R;

public final class FragmentVerseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fabVerse;

  @NonNull
  public final RecyclerView recyclerViewVerses;

  @NonNull
  public final TextView textViewBookChapterSelected;

  private FragmentVerseBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull FloatingActionButton fabVerse, @NonNull RecyclerView recyclerViewVerses,
      @NonNull TextView textViewBookChapterSelected) {
    this.rootView = rootView;
    this.divider = divider;
    this.fabVerse = fabVerse;
    this.recyclerViewVerses = recyclerViewVerses;
    this.textViewBookChapterSelected = textViewBookChapterSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attaching, so the caller must
    // add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent create layout params for the
    // root without adding it yet.
    View root = inflater.inflate(R.layout.fragment_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, reports the id that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fabVerse;
      FloatingActionButton fabVerse = ViewBindings.findChildViewById(rootView, id);
      if (fabVerse == null) {
        break missingId;
      }

      id = R.id.recyclerViewVerses;
      RecyclerView recyclerViewVerses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVerses == null) {
        break missingId;
      }

      id = R.id.textViewBookChapterSelected;
      TextView textViewBookChapterSelected = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookChapterSelected == null) {
        break missingId;
      }

      return new FragmentVerseBinding((RelativeLayout) rootView, divider, fabVerse,
          recyclerViewVerses, textViewBookChapterSelected);
    }
    // getResourceName returns the package:type/entry form, so a missing
    // textViewBookChapterSelected yields a name ending in id/textViewBookChapterSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
