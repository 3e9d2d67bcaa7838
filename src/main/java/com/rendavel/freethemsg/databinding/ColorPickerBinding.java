/*
 * Gives typed access to the views of the color_picker layout: a text view and a ColorPickerView
 * under a ConstraintLayout root. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id and calls the private constructor only when all of
 * them are present; otherwise it throws a NullPointerException naming the missing id. getRoot
 * returns the root for use as a screen's content or as a child view.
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
import com.skydoves.colorpickerview.ColorPickerView;

public final class ColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chosedTextColor;

  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Private, so bind is the only way to create an instance, and every field is set from a view
   * that was actually found.
   */
  private ColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chosedTextColor, @NonNull ColorPickerView colorPickerView) {
    this.rootView = rootView;
    this.chosedTextColor = chosedTextColor;
    this.colorPickerView = colorPickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens below and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, reports the id that was not found.
    int id;
    missingId: {
      id = R.id.chosedTextColor;
      TextView chosedTextColor = ViewBindings.findChildViewById(rootView, id);
      if (chosedTextColor == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      return new ColorPickerBinding((ConstraintLayout) rootView, chosedTextColor, colorPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
