/*
 * Binds the smarttab_books layout, whose LinearLayout root holds a SmartTabLayout tab strip and a
 * ReferenceViewPager. inflate produces the tree, and bind resolves the two children by id, first
 * the tab strip and then the pager. The binding is constructed only if both are found. The binding
 * only stores references; nothing here links the tabs to the pager.
 */
package com.rendavel.freethemsg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.widgets.ReferenceViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class SmarttabBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout viewPagerTab;

  /**
   * Typed as ReferenceViewPager, so the view with this id in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ReferenceViewPager viewpager;

  private SmarttabBooksBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTabLayout viewPagerTab, @NonNull ReferenceViewPager viewpager) {
    this.rootView = rootView;
    this.viewPagerTab = viewPagerTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmarttabBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmarttabBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smarttab_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmarttabBooksBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, reports the id that was not found.
    int id;
    missingId: {
      id = R.id.viewPagerTab;
      SmartTabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ReferenceViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new SmarttabBooksBinding((LinearLayout) rootView, viewPagerTab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
