/*
 * Binds the adapter_verse row, a LinearLayout holding the TextView verseId. inflate builds the row
 * and passes it to bind. bind throws NullPointerException naming verseId when that view is not
 * found, so any returned instance holds it.
 */
package com.rendavel.freethemsg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freethemsg.R;

public final class AdapterVerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView verseId;

  private AdapterVerseBinding(@NonNull LinearLayout rootView, @NonNull TextView verseId) {
    this.rootView = rootView;
    this.verseId = verseId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the row; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVerseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.verseId;
      TextView verseId = ViewBindings.findChildViewById(rootView, id);
      if (verseId == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new AdapterVerseBinding((LinearLayout) rootView, verseId);
    }
    // verseId is the only required view, so any failure names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
