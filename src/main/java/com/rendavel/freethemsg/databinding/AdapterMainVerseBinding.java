/*
 * Provides a typed handle to the verse text view of the adapter_main_verse layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes it to bind. bind finds verseTextId below
 * the root and, if it is absent, throws NullPointerException naming it.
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

public final class AdapterMainVerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView verseTextId;

  private AdapterMainVerseBinding(@NonNull LinearLayout rootView, @NonNull TextView verseTextId) {
    this.rootView = rootView;
    this.verseTextId = verseTextId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root is returned without any.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind always receives the inflated root; a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_main_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainVerseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.verseTextId;
      TextView verseTextId = ViewBindings.findChildViewById(rootView, id);
      if (verseTextId == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new AdapterMainVerseBinding((LinearLayout) rootView, verseTextId);
    }
    // A failure here can only name verseTextId, the single required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
