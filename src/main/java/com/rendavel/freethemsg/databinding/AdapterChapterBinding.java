/*
 * Binds the adapter_chapter layout, a LinearLayout holding the TextView chapterId. The layout can
 * be inflated, which routes through bind, or an existing row can be bound. bind throws
 * NullPointerException if chapterId is not found, so the field is non-null on every instance it
 * returns.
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

public final class AdapterChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterId;

  private AdapterChapterBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterId) {
    this.rootView = rootView;
    this.chapterId = chapterId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the row view that bind expects; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.adapter_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.chapterId;
      TextView chapterId = ViewBindings.findChildViewById(rootView, id);
      if (chapterId == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new AdapterChapterBinding((LinearLayout) rootView, chapterId);
    }
    // chapterId is the only lookup that can fail, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
