/*
 * Wraps the activity_dragon_tiger_top_search view tree, holding its ConstraintLayout root and
 * thirteen typed child views so callers reach widgets through fields instead of repeated id
 * lookups. Either inflate overload builds the tree from the layout resource and hands it to bind,
 * or a caller passes an existing tree straight to bind. bind resolves every child by id in a fixed
 * order and builds an instance only when all are found; otherwise it throws, naming the first id
 * it could not find. An instance holds nothing beyond these final references, so each binding maps
 * to exactly one view tree.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.libs.core.common.view.simple.ClearEditText;

@SuppressWarnings("ALL")
public final class DragonTigerTopSearchBinding implements ViewBinding {

  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView backTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout llSearchResultContainer;

  /**
   * Found under the id llSearchTabContainer, not under an id matching this field's name.
   */
  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final RelativeLayout searchEditContainer;

  /**
   * Found under the id rv_title.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ClearEditText searchEdit;

  /**
   * Found under the id tabResultLayout.
   */
  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Found under the id v_line_title.
   */
  @NonNull
  public final View titleLine;

  /**
   * Found under virtual_status_bar from com.libs.core.R, not this module's R.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * it has been found under rootView.
   */
  private DragonTigerTopSearchBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull IconFontTextView backTv, @NonNull TextView cancelTv,
                                      @NonNull LinearLayout llSearchResultContainer, @NonNull LinearLayout searchContainer, @NonNull RelativeLayout searchEditContainer, @NonNull RelativeLayout titleLayout, @NonNull ClearEditText searchEdit, @NonNull LinearLayout resultLayout,
                                      @NonNull TabLayout tabLayout, @NonNull TextView titleTv,
                                      @NonNull View titleLine, @NonNull View statusBarView,
                                      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.cancelTv = cancelTv;
    this.llSearchResultContainer = llSearchResultContainer;
    this.searchContainer = searchContainer;
    this.searchEditContainer = searchEditContainer;
    this.titleLayout = titleLayout;
    this.searchEdit = searchEdit;
    this.resultLayout = resultLayout;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.titleLine = titleLine;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragonTigerTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static DragonTigerTopSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attach is
    // false here because LayoutInflater returns the parent rather than the inflated root when it
    // attaches, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_dragon_tiger_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and the first match wins if an id repeats.
   * rootView must be a ConstraintLayout; any other type only fails at the cast in the return,
   * after every lookup has passed.
   */
  @NonNull
  public static DragonTigerTopSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      // back_tv, title_tv and virtual_status_bar come from com.alrevel.share.R and com.libs.core.R
      // rather than this module's R. Changing those ids there changes what these lookups find.
      id = com.alrevel.share.R.id.back_tv;
      IconFontTextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.llSearchResultContainer;
      LinearLayout llSearchResultContainer = rootView.findViewById(id);
      if (llSearchResultContainer == null) {
        break missingId;
      }

      id = R.id.llSearchTabContainer;
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.rvSearchEditContainer;
      RelativeLayout searchEditContainer = rootView.findViewById(id);
      if (searchEditContainer == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      ClearEditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tabResultLayout;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = com.libs.core.R.id.virtual_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new DragonTigerTopSearchBinding((ConstraintLayout) rootView, backTv, cancelTv,
              llSearchResultContainer, searchContainer, searchEditContainer, titleLayout, searchEdit,
              resultLayout, tabLayout, titleTv, titleLine, statusBarView, viewPager);
    }
    // id still holds the last id tried, which is the first one not found. For example, if
    // tab_layout is absent, the eight lookups before it pass and the message ends with that id's
    // full resource name, in the form package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
