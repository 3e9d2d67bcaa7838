/*
 * Exposes the seven views of a note row from adapter_notes: a divider, edit and remove image
 * buttons, an image, and three text views for date, note and verses, under a LinearLayout root.
 * bind looks them up in the order the fields are declared and stops at the first one missing,
 * throwing NullPointerException with that view's resource name. The private constructor runs only
 * when all seven resolve. Both inflate overloads finish in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freethemsg.R;

public final class AdapterNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider8;

  @NonNull
  public final ImageButton editNotesButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton removeNotesButton;

  @NonNull
  public final TextView textNoteDate;

  @NonNull
  public final TextView textNotes;

  @NonNull
  public final TextView textVerses;

  private AdapterNotesBinding(@NonNull LinearLayout rootView, @NonNull View divider8,
      @NonNull ImageButton editNotesButton, @NonNull ImageView imageView,
      @NonNull ImageButton removeNotesButton, @NonNull TextView textNoteDate,
      @NonNull TextView textNotes, @NonNull TextView textVerses) {
    this.rootView = rootView;
    this.divider8 = divider8;
    this.editNotesButton = editNotesButton;
    this.imageView = imageView;
    this.removeNotesButton = removeNotesButton;
    this.textNoteDate = textNoteDate;
    this.textNotes = textNotes;
    this.textVerses = textVerses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and attached by hand, so bind gets the row root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.divider8;
      // The lookup order decides which id is reported: a layout lacking both divider8 and
      // textVerses reports divider8.
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.editNotesButton;
      // The lookup's result type comes from the variable, so a view with this id but of another
      // class fails with ClassCastException instead of the missing-view message.
      ImageButton editNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (editNotesButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.removeNotesButton;
      ImageButton removeNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (removeNotesButton == null) {
        break missingId;
      }

      id = R.id.textNoteDate;
      TextView textNoteDate = ViewBindings.findChildViewById(rootView, id);
      if (textNoteDate == null) {
        break missingId;
      }

      id = R.id.textNotes;
      TextView textNotes = ViewBindings.findChildViewById(rootView, id);
      if (textNotes == null) {
        break missingId;
      }

      id = R.id.textVerses;
      TextView textVerses = ViewBindings.findChildViewById(rootView, id);
      if (textVerses == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterNotesBinding((LinearLayout) rootView, divider8, editNotesButton, imageView,
          removeNotesButton, textNoteDate, textNotes, textVerses);
    }
    // id holds the first of the seven lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
