/*
 * Binds the adapter_notes_filter row under a LinearLayout root. The row holds the note text, date
 * and verse views, edit and remove buttons, an image, a divider and a see-context group: a
 * ConstraintLayout container with its own image and label. bind resolves the ten children one by
 * one in the order the fields are declared. The first one missing ends the search with
 * NullPointerException naming its id. Only when all are found does it call the private
 * constructor, so every public field is non-null.
 */
package com.rendavel.freethemsg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freethemsg.R;

public final class AdapterNotesFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerFilter;

  @NonNull
  public final ImageButton editFilterNotesButton;

  @NonNull
  public final ImageView imageFilterView;

  @NonNull
  public final ImageView imageSeeContext;

  @NonNull
  public final ImageButton removeFilterNotesButton;

  /**
   * This container is a nested ConstraintLayout found below the root, and it is a different object
   * from getRoot.
   */
  @NonNull
  public final ConstraintLayout seeContextContainer;

  @NonNull
  public final TextView textFilterNoteDate;

  @NonNull
  public final TextView textFilterNotes;

  @NonNull
  public final TextView textFilterVerses;

  @NonNull
  public final TextView textViewSeeContext;

  /**
   * The constructor takes the root and the ten children in field order; only bind calls it, after
   * every lookup has succeeded.
   */
  private AdapterNotesFilterBinding(@NonNull LinearLayout rootView, @NonNull View dividerFilter,
      @NonNull ImageButton editFilterNotesButton, @NonNull ImageView imageFilterView,
      @NonNull ImageView imageSeeContext, @NonNull ImageButton removeFilterNotesButton,
      @NonNull ConstraintLayout seeContextContainer, @NonNull TextView textFilterNoteDate,
      @NonNull TextView textFilterNotes, @NonNull TextView textFilterVerses,
      @NonNull TextView textViewSeeContext) {
    this.rootView = rootView;
    this.dividerFilter = dividerFilter;
    this.editFilterNotesButton = editFilterNotesButton;
    this.imageFilterView = imageFilterView;
    this.imageSeeContext = imageSeeContext;
    this.removeFilterNotesButton = removeFilterNotesButton;
    this.seeContextContainer = seeContextContainer;
    this.textFilterNoteDate = textFilterNoteDate;
    this.textFilterNotes = textFilterNotes;
    this.textFilterVerses = textFilterVerses;
    this.textViewSeeContext = textViewSeeContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNotesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView afterwards means parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_notes_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotesFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // If several views are missing, the one looked up earliest is the one reported:
      // dividerFilter is reported before any of the others.
      id = R.id.dividerFilter;
      View dividerFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFilter == null) {
        break missingId;
      }

      id = R.id.editFilterNotesButton;
      ImageButton editFilterNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (editFilterNotesButton == null) {
        break missingId;
      }

      id = R.id.imageFilterView;
      ImageView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.imageSeeContext;
      ImageView imageSeeContext = ViewBindings.findChildViewById(rootView, id);
      if (imageSeeContext == null) {
        break missingId;
      }

      id = R.id.removeFilterNotesButton;
      ImageButton removeFilterNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFilterNotesButton == null) {
        break missingId;
      }

      id = R.id.seeContextContainer;
      // The lookup is typed as ConstraintLayout, so a view with this id of another class raises
      // ClassCastException rather than the missing-view error.
      ConstraintLayout seeContextContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeContextContainer == null) {
        break missingId;
      }

      id = R.id.textFilterNoteDate;
      TextView textFilterNoteDate = ViewBindings.findChildViewById(rootView, id);
      if (textFilterNoteDate == null) {
        break missingId;
      }

      id = R.id.textFilterNotes;
      TextView textFilterNotes = ViewBindings.findChildViewById(rootView, id);
      if (textFilterNotes == null) {
        break missingId;
      }

      id = R.id.textFilterVerses;
      TextView textFilterVerses = ViewBindings.findChildViewById(rootView, id);
      if (textFilterVerses == null) {
        break missingId;
      }

      // textViewSeeContext is checked last, so reaching the return below means all ten lookups
      // passed.
      id = R.id.textViewSeeContext;
      TextView textViewSeeContext = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeContext == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new AdapterNotesFilterBinding((LinearLayout) rootView, dividerFilter,
          editFilterNotesButton, imageFilterView, imageSeeContext, removeFilterNotesButton,
          seeContextContainer, textFilterNoteDate, textFilterNotes, textFilterVerses,
          textViewSeeContext);
    }
    // The message carries the full resource name of the first missing view, for example one ending
    // in id/seeContextContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
