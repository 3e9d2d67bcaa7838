/*
 * Binds the reference_popup layout, a LinearLayout root around a single RecyclerView. inflate
 * builds the tree and passes it to bind. bind looks up that one child and either wraps both views
 * in a binding or throws a NullPointerException naming the missing id.
 */
package com.rendavel.freethemsg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freethemsg.R;

public final class ReferencePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPopupId;

  private ReferencePopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPopupId) {
    this.rootView = rootView;
    this.recyclerViewPopupId = recyclerViewPopupId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferencePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferencePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reference_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferencePopupBinding bind(@NonNull View rootView) {
    // Only one lookup happens, so on failure id always equals R.id.recyclerViewPopupId.
    int id;
    missingId: {
      id = R.id.recyclerViewPopupId;
      // findChildViewById searches the root's descendants, so the root view itself never counts as
      // the match, even if it carries this id.
      RecyclerView recyclerViewPopupId = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPopupId == null) {
        break missingId;
      }

      return new ReferencePopupBinding((LinearLayout) rootView, recyclerViewPopupId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
