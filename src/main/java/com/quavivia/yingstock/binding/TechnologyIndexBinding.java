/*
 * Binds fcomponent_stock_picker_technology_index, a LinearLayout root holding a title area, a
 * LinearLayout found under ll_tab_list_container, a RecyclerView, a TabLayout and a gap view.
 * Callers go through inflate or bind. bind looks up seven children by id in a fixed order, wraps
 * the gap view in its own GapViewBinding, and returns only when all lookups succeed. Lookups start
 * from rootView, so only ids inside this tree count.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class TechnologyIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final IconFontTextView iconFont;

  @NonNull
  public final LinearLayout tabListContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  /**
   * A nested binding rather than a View; it is built from the view found under view_gap_view.
   */
  @NonNull
  public final GapViewBinding gapView;

  private TechnologyIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout titleContainer, @NonNull IconFontTextView iconFont,
      @NonNull LinearLayout tabListContainer, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TextView titleView, @NonNull GapViewBinding gapView) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.iconFont = iconFont;
    this.tabListContainer = tabListContainer;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.gapView = gapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnologyIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnologyIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fcomponent_stock_picker_technology_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnologyIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is cl_quote_index_title, icon_font, ll_tab_list_container, tab_list, tab_layout,
      // tv_index_title, view_gap_view; a tree lacking tab_layout reports tab_layout once the first
      // four are found.
      id = R.id.cl_quote_index_title;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.icon_font;
      IconFontTextView iconFont = rootView.findViewById(id);
      if (iconFont == null) {
        break missingId;
      }

      id = R.id.ll_tab_list_container;
      LinearLayout tabListContainer = rootView.findViewById(id);
      if (tabListContainer == null) {
        break missingId;
      }

      id = R.id.tab_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_index_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_gap_view;
      // Only presence is checked here; any further checks on the view's contents are left to
      // GapViewBinding.bind, and exceptions it throws are not caught in this method.
      View view_gap_view = rootView.findViewById(id);
      if (view_gap_view == null) {
        break missingId;
      }
      GapViewBinding gapView = GapViewBinding.bind(view_gap_view);

      // Requires a LinearLayout root, or this cast throws ClassCastException.
      return new TechnologyIndexBinding((LinearLayout) rootView, titleContainer, iconFont,
          tabListContainer, recyclerView, tabLayout, titleView, gapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
