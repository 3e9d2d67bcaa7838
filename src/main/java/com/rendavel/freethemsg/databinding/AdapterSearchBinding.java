/*
 * Wraps a search result row from adapter_search: a reference label, the matched text and a divider
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves divider7,
 * searchReference and searchText in that order and builds the binding only when all three exist. A
 * row lacking any of them fails with NullPointerException naming the first missing id.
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

public final class AdapterSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView searchReference;

  @NonNull
  public final TextView searchText;

  private AdapterSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider7,
      @NonNull TextView searchReference, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.divider7 = divider7;
    this.searchReference = searchReference;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This form is the same as calling the three-argument form with no parent and no attachment;
    // the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept detached during inflation so the returned binding's root is the row itself;
    // a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.divider7;
      // divider7 is held as a plain View; any narrower type needs a cast by the caller.
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.searchReference;
      TextView searchReference = ViewBindings.findChildViewById(rootView, id);
      if (searchReference == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterSearchBinding((ConstraintLayout) rootView, divider7, searchReference,
          searchText);
    }
    // If only searchText is missing, divider7 and searchReference have already passed and the
    // message names searchText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
