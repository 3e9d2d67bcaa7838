/*
 * Gives typed access to a bookmark row from adapter_bookmarks_filter: two text views and a divider
 * under a ConstraintLayout root. bind checks the metadata view, then the text, then the divider,
 * and the first one missing stops it with its resource name. A built binding therefore holds all
 * three. divider11 is typed as a plain View, so only View methods apply to it without a cast.
 */
package com.rendavel.freethemsg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freethemsg.R;

public final class AdapterBookmarksFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookmarkMetadata;

  @NonNull
  public final TextView bookmarkText;

  @NonNull
  public final View divider11;

  private AdapterBookmarksFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookmarkMetadata, @NonNull TextView bookmarkText,
      @NonNull View divider11) {
    this.rootView = rootView;
    this.bookmarkMetadata = bookmarkMetadata;
    this.bookmarkText = bookmarkText;
    this.divider11 = divider11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBookmarksFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBookmarksFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned root the ConstraintLayout itself; a true
    // attach flag requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_bookmarks_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBookmarksFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bookmarkMetadata;
      // The search covers the views below rootView but never matches rootView itself.
      TextView bookmarkMetadata = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkMetadata == null) {
        break missingId;
      }

      id = R.id.bookmarkText;
      TextView bookmarkText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkText == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new AdapterBookmarksFilterBinding((ConstraintLayout) rootView, bookmarkMetadata,
          bookmarkText, divider11);
    }
    // If both bookmarkMetadata and bookmarkText are missing, only bookmarkMetadata is reported,
    // because the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
