/*
 * Holds typed references to the toolbar, the empty-state text and the notes list of the
 * activity_show_notes layout, whose root is a LinearLayout. Both inflate overloads end in bind,
 * and callers can also pass an existing view to bind directly. bind resolves the three children in
 * a fixed order and builds an instance only when all of them are found, so the public fields are
 * never null.
 */
package com.rendavel.freethemsg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freethemsg.R;

public final class ActivityShowNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar aboutToolbar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerViewNotes;

  private ActivityShowNotesBinding(@NonNull LinearLayout rootView, @NonNull Toolbar aboutToolbar,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerViewNotes) {
    this.rootView = rootView;
    this.aboutToolbar = aboutToolbar;
    this.emptyView = emptyView;
    this.recyclerViewNotes = recyclerViewNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards, so the
    // view given to bind is the layout's own root rather than the parent. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_show_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.aboutToolbar;
      Toolbar aboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerViewNotes;
      RecyclerView recyclerViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityShowNotesBinding((LinearLayout) rootView, aboutToolbar, emptyView,
          recyclerViewNotes);
    }
    // This line is reached only through a break, with id still holding the lookup that failed; a
    // missing toolbar gives a message ending in the package:id/aboutToolbar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
