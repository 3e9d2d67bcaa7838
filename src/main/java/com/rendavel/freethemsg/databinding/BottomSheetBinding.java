/*
 * Binds the bottom_sheet layout, whose ConstraintLayout root holds a nested button container, a
 * collapse image, a divider, a horizontal scroll view and two buttons. bind looks up six children
 * in order and throws NullPointerException naming the first one missing. The seventh field,
 * persistenteBottomSheet, is the root itself rather than a looked-up child, so it and getRoot
 * return the same object.
 */
package com.rendavel.freethemsg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freethemsg.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsBottomSheet;

  @NonNull
  public final ImageView colapseBottomSheetImage;

  @NonNull
  public final View divider5;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final Button notesButton;

  /**
   * This is the same object as rootView; it is never searched for, so it cannot trigger the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout persistenteBottomSheet;

  @NonNull
  public final Button seeNotesButton;

  /**
   * rootView and persistenteBottomSheet arrive as two parameters but are the same view.
   */
  private BottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsBottomSheet, @NonNull ImageView colapseBottomSheetImage,
      @NonNull View divider5, @NonNull HorizontalScrollView horizontalScroll,
      @NonNull Button notesButton, @NonNull ConstraintLayout persistenteBottomSheet,
      @NonNull Button seeNotesButton) {
    this.rootView = rootView;
    this.buttonsBottomSheet = buttonsBottomSheet;
    this.colapseBottomSheetImage = colapseBottomSheetImage;
    this.divider5 = divider5;
    this.horizontalScroll = horizontalScroll;
    this.notesButton = notesButton;
    this.persistenteBottomSheet = persistenteBottomSheet;
    this.seeNotesButton = seeNotesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The sheet is inflated detached and added by hand, so bind receives the sheet root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The resource id uses the underscore name buttons_bottom_sheet while the field is
      // camel-cased, so a search for the field name will not find the layout id.
      id = R.id.buttons_bottom_sheet;
      ConstraintLayout buttonsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBottomSheet == null) {
        break missingId;
      }

      id = R.id.colapseBottomSheetImage;
      ImageView colapseBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (colapseBottomSheetImage == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.notesButton;
      Button notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      // The root is taken directly because the lookup only searches views below rootView and would
      // never return rootView itself. This step sits between lookups but cannot break out of the
      // block.
      ConstraintLayout persistenteBottomSheet = (ConstraintLayout) rootView;

      // Each lookup must set id before searching: without this line a missing seeNotesButton would
      // be reported under notesButton's name.
      id = R.id.seeNotesButton;
      Button seeNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (seeNotesButton == null) {
        break missingId;
      }

      // The same root goes in twice, once as rootView and once as persistenteBottomSheet; the cast
      // throws ClassCastException for a non-ConstraintLayout root.
      return new BottomSheetBinding((ConstraintLayout) rootView, buttonsBottomSheet,
          colapseBottomSheetImage, divider5, horizontalScroll, notesButton, persistenteBottomSheet,
          seeNotesButton);
    }
    // The message names the first of the six looked-up children that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
