/*
 * Binds the text_size_popup layout: a ConstraintLayout root holding a divider, an IndicatorSeekBar
 * and three text views. inflate turns the layout into views and passes the root to bind. bind
 * resolves the five children by id in field order and throws on the first one that is absent. Only
 * a fully resolved set reaches the private constructor, so callers can read any public field
 * without a null check.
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
import com.warkiz.widget.IndicatorSeekBar;

public final class TextSizePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider3;

  /**
   * The view with this id in the layout must be an IndicatorSeekBar, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final IndicatorSeekBar seekbarTextSize;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  private TextSizePopupBinding(@NonNull ConstraintLayout rootView, @NonNull View divider3,
      @NonNull IndicatorSeekBar seekbarTextSize, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.seekbarTextSize = seekbarTextSize;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached, and its own layout_ attributes
    // have no container to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_size_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizePopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, reports the id that was not found.
    int id;
    missingId: {
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.seekbarTextSize;
      IndicatorSeekBar seekbarTextSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextSize == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      return new TextSizePopupBinding((ConstraintLayout) rootView, divider3, seekbarTextSize,
          textView5, textView6, textView8);
    }
    // For example, if divider3, seekbarTextSize and textView5 are found but textView6 is not, the
    // break leaves id at R.id.textView6, and textView8 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
