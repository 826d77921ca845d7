/*
 * Binds fragment_day_gold_stock, whose ConstraintLayout root must contain one RecyclerView;
 * inflate() creates the tree, and bind() throws a NullPointerException naming the id if that list
 * is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FragmentDayGoldStockBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final RecyclerView listView;

  private FragmentDayGoldStockBinding(ConstraintLayout rootLayout, RecyclerView listView) {
    this.rootLayout = rootLayout;
    this.listView = listView;
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public static FragmentDayGoldStockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDayGoldStockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_gold_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDayGoldStockBinding bind(View rootView) {
    // With a single required view, bind() checks it directly instead of through a labeled block.
    // The id is an integer literal, and the message below uses the same literal.
    RecyclerView listView = rootView.findViewById(2131298214);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(2131298214);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout only after the list check passes.
    return new FragmentDayGoldStockBinding((ConstraintLayout) rootView, listView);
  }
}
