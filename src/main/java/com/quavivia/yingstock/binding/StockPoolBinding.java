/*
 * Binds the stock pool layout, fragment_stock_pool, which has a LinearLayout root holding a tab
 * bar, a view pager, a special message area and two plain views. The inflate overloads inflate
 * that layout and delegate to bind. bind resolves the six views in a fixed order, and the first
 * one missing ends the lookups with a NullPointerException carrying its resource name. Otherwise
 * bind builds the binding through the private constructor.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public final class StockPoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final TextView specialMessageTv;

  /**
   * The FrameLayout container found by special_message_view, kept apart from the TextView found by
   * special_message_tv.
   */
  @NonNull
  public final FrameLayout specialMessageView;

  /**
   * Held as a plain View, like indicatorView.
   */
  @NonNull
  public final View splitLineView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private StockPoolBinding(@NonNull LinearLayout rootLayout, @NonNull View indicatorView,
      @NonNull TextView specialMessageTv, @NonNull FrameLayout specialMessageView,
      @NonNull View splitLineView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.indicatorView = indicatorView;
    this.specialMessageTv = specialMessageTv;
    this.specialMessageView = specialMessageView;
    this.splitLineView = splitLineView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StockPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater use the parent for layout params. A
    // non-null parent is required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_stock_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPoolBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw, so the return runs only
    // when all six views are found.
    missingId: {
      id = R.id.indicator_view;
      View indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.special_message_tv;
      TextView specialMessageTv = rootView.findViewById(id);
      if (specialMessageTv == null) {
        break missingId;
      }

      id = R.id.special_message_view;
      FrameLayout specialMessageView = rootView.findViewById(id);
      if (specialMessageView == null) {
        break missingId;
      }

      id = R.id.split_line_view;
      View splitLineView = rootView.findViewById(id);
      if (splitLineView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id belongs to the com.alrevel.share resource class, not to this module's R.
      id = com.alrevel.share.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must follow the constructor: indicatorView and splitLineView are both
      // plain Views, so swapping them would still compile.
      return new StockPoolBinding((LinearLayout) rootView, indicatorView, specialMessageTv,
          specialMessageView, splitLineView, tabLayout, viewPager);
    }
    // id holds the id of the first missing view, because the lookups stop at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
