/*
 * Binds the reference_adapter layout, a ConstraintLayout root with one divider and six text views.
 * inflate creates the tree and hands it to bind, which checks the seven children one at a time and
 * builds the binding only when every one exists. Any missing child ends in a NullPointerException
 * naming that id. The public fields are final, so one binding stays tied to one inflated tree for
 * its whole life.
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

public final class ReferenceAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewLanguage;

  @NonNull
  public final TextView textViewMeaning;

  @NonNull
  public final TextView textViewTranslation;

  @NonNull
  public final TextView textViewWord;

  @NonNull
  public final TextView textviewOriginal;

  /**
   * Takes the seven children in the order bind finds them. Most arguments share the TextView type,
   * so swapping two of them here would still compile but would mislabel the fields.
   */
  private ReferenceAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
      @NonNull TextView textViewCode, @NonNull TextView textViewLanguage,
      @NonNull TextView textViewMeaning, @NonNull TextView textViewTranslation,
      @NonNull TextView textViewWord, @NonNull TextView textviewOriginal) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.textViewCode = textViewCode;
    this.textViewLanguage = textViewLanguage;
    this.textViewMeaning = textViewMeaning;
    this.textViewTranslation = textViewTranslation;
    this.textViewWord = textViewWord;
    this.textviewOriginal = textviewOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferenceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferenceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a non-null parent only shapes the root's layout params;
    // adding the root to parent is then decided by attachToParent.
    View root = inflater.inflate(R.layout.reference_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferenceAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, reports the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each one, which lets the message
      // below name the exact child that failed.
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewLanguage;
      TextView textViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanguage == null) {
        break missingId;
      }

      id = R.id.textViewMeaning;
      TextView textViewMeaning = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeaning == null) {
        break missingId;
      }

      id = R.id.textViewTranslation;
      TextView textViewTranslation = ViewBindings.findChildViewById(rootView, id);
      if (textViewTranslation == null) {
        break missingId;
      }

      id = R.id.textViewWord;
      TextView textViewWord = ViewBindings.findChildViewById(rootView, id);
      if (textViewWord == null) {
        break missingId;
      }

      id = R.id.textviewOriginal;
      TextView textviewOriginal = ViewBindings.findChildViewById(rootView, id);
      if (textviewOriginal == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the bound view to be a
      // ConstraintLayout.
      return new ReferenceAdapterBinding((ConstraintLayout) rootView, divider2, textViewCode,
          textViewLanguage, textViewMeaning, textViewTranslation, textViewWord, textviewOriginal);
    }
    // If only textviewOriginal is absent, the six earlier checks pass, id is left as
    // R.id.textviewOriginal, and the message ends in id/textviewOriginal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
