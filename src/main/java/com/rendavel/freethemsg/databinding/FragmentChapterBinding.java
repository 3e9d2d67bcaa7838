/*
 * Binds the fragment_chapter layout, whose RelativeLayout root contains a divider, a floating
 * action button, a RecyclerView and a text view. The path runs from inflate to bind to the private
 * constructor. bind stops at the first child it cannot find and throws, so a binding object exists
 * only with every field non-null. The divider is held as a plain View, so callers get no
 * subtype-specific methods on it.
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

public final class FragmentChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fabChapter;

  @NonNull
  public final RecyclerView recyclerViewChapters;

  @NonNull
  public final TextView textViewBookSelected;

  /**
   * Receives the views in the same order that bind looks them up; the fields are final and never
   * reassigned.
   */
  private FragmentChapterBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull FloatingActionButton fabChapter, @NonNull RecyclerView recyclerViewChapters,
      @NonNull TextView textViewBookSelected) {
    this.rootView = rootView;
    this.divider = divider;
    this.fabChapter = fabChapter;
    this.recyclerViewChapters = recyclerViewChapters;
    this.textViewBookSelected = textViewBookSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chapter, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, reports the id that was not found.
    int id;
    missingId: {
      // Checked first, so a layout lacking both the divider and the button reports only the
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fabChapter;
      FloatingActionButton fabChapter = ViewBindings.findChildViewById(rootView, id);
      if (fabChapter == null) {
        break missingId;
      }

      id = R.id.recyclerViewChapters;
      RecyclerView recyclerViewChapters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChapters == null) {
        break missingId;
      }

      id = R.id.textViewBookSelected;
      TextView textViewBookSelected = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSelected == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type makes it
      // throw ClassCastException.
      return new FragmentChapterBinding((RelativeLayout) rootView, divider, fabChapter,
          recyclerViewChapters, textViewBookSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
