/*
 * Binds the finance hot layout into an existing container. Unlike the other bindings here, inflate
 * always attaches the inflated views to the given parent and binds against that parent, so getRoot
 * returns the parent, not a view from the layout. bind then finds five required children (two
 * LinearLayouts, a RecyclerView, a TextView and a ViewPager) and throws with the name of the first
 * one missing. There is no inflate overload without a parent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavivia.yingstock.R;

public final class LayoutFinanceHotBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed in; no cast to a layout class
   * is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager pager;

  private LayoutFinanceHotBinding(@NonNull View rootView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout panel, @NonNull RecyclerView recycler, @NonNull TextView title,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.panel = panel;
    this.recycler = recycler;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinanceHotBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException naming parent before any inflation, despite the non-null
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored,
    // and bind searches from parent instead.
    inflater.inflate(R.layout.layout_finance_hot, parent);
    // Because bind receives the parent, the lookups cover every descendant of parent, not only the
    // views just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutFinanceHotBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the view that was not found.
    missingId: {
      id = R.id.ll_finance_content;
      LinearLayout contentLayout = rootView.findViewById(R.id.ll_finance_content);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_finance_hot_panel;
      LinearLayout panel = rootView.findViewById(R.id.ll_finance_hot_panel);
      if (panel == null) {
        break missingId;
      }

      id = R.id.rlv_finance_hot_list;
      RecyclerView recycler = rootView.findViewById(R.id.rlv_finance_hot_list);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_finance_hot_title;
      TextView title = rootView.findViewById(R.id.tv_finance_hot_title);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp_finance_hot;
      ViewPager pager = rootView.findViewById(R.id.vp_finance_hot);
      if (pager == null) {
        break missingId;
      }

      // rootView is stored uncast, so any view type is accepted as the root.
      return new LayoutFinanceHotBinding(rootView, contentLayout, panel, recycler, title, pager);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
