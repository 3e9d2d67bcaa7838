/*
 * Binds the tollbar layout, a LinearLayout root holding a MaterialButton, an image view, a text
 * view and an appcompat Toolbar. Callers use inflate, which hands the root to bind. bind checks
 * the four children in order and either builds the binding or throws a NullPointerException naming
 * the id it stopped at. getRoot returns that LinearLayout for placement in a screen.
 */
package com.rendavel.freethemsg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rendavel.freethemsg.R;

public final class TollbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton currentBookButtonId;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Declared as a TextView, the type bind requests for R.id.imageTextSize.
   */
  @NonNull
  public final TextView imageTextSize;

  @NonNull
  public final Toolbar toolbar;

  private TollbarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton currentBookButtonId, @NonNull ImageView imageSearch,
      @NonNull TextView imageTextSize, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.currentBookButtonId = currentBookButtonId;
    this.imageSearch = imageSearch;
    this.imageTextSize = imageTextSize;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TollbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TollbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to derive layout params. The real attach happens below so it can
    // be conditional, and it needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.tollbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TollbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, reports the id that was not found.
    int id;
    missingId: {
      id = R.id.currentBookButtonId;
      MaterialButton currentBookButtonId = ViewBindings.findChildViewById(rootView, id);
      if (currentBookButtonId == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.imageTextSize;
      TextView imageTextSize = ViewBindings.findChildViewById(rootView, id);
      if (imageTextSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, so the layout's view must be of that type rather
      // than the platform android.widget.Toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new TollbarBinding((LinearLayout) rootView, currentBookButtonId, imageSearch,
          imageTextSize, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
