/*
 * Binds the fragment_book layout: a RelativeLayout root holding a floating action button, a text
 * input and a RecyclerView. inflate builds the view tree and passes it to bind. bind resolves the
 * three children by id in a fixed order and constructs the binding only if all are found. Callers
 * then read the public fields and use getRoot as the view to show.
 */
package com.rendavel.freethemsg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.rendavel.freethemsg.R;

public final class FragmentBookBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabBook;

  @NonNull
  public final TextInputEditText inputTextFilterBooks;

  @NonNull
  public final RecyclerView recyclerViewBook;

  private FragmentBookBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabBook, @NonNull TextInputEditText inputTextFilterBooks,
      @NonNull RecyclerView recyclerViewBook) {
    this.rootView = rootView;
    this.fabBook = fabBook;
    this.inputTextFilterBooks = inputTextFilterBooks;
    this.recyclerViewBook = recyclerViewBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, reports the id that was not found.
    int id;
    missingId: {
      id = R.id.fabBook;
      FloatingActionButton fabBook = ViewBindings.findChildViewById(rootView, id);
      if (fabBook == null) {
        break missingId;
      }

      id = R.id.inputTextFilterBooks;
      TextInputEditText inputTextFilterBooks = ViewBindings.findChildViewById(rootView, id);
      if (inputTextFilterBooks == null) {
        break missingId;
      }

      id = R.id.recyclerViewBook;
      RecyclerView recyclerViewBook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBook == null) {
        break missingId;
      }

      return new FragmentBookBinding((RelativeLayout) rootView, fabBook, inputTextFilterBooks,
          recyclerViewBook);
    }
    // This line is reached only through a break, so id holds whichever lookup failed. If fabBook
    // was found but inputTextFilterBooks was not, the message ends in id/inputTextFilterBooks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
