/*
 * Binds the quote screen layout, whose RelativeLayout root contains a fragment container, a tab
 * bar, search and customer icon areas with a red-point ImageView, a background view and a
 * status-bar view. Inflation goes through bind, which checks ten child ids one after another and
 * hands the found views to the private constructor. Nine of those ids come from this module's R
 * and one comes from com.quavivia.plhb.R. The resulting fields are final and stay fixed for the
 * life of the binding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

/**
 * 行情界面
 */
public final class FragmentQuoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Both icon fields use the project's IconFontTextView type. findViewById's generic result is
   * cast to that class on assignment, so a different view class under these ids fails with
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final IconFontTextView ivCustomerIcon;

  @NonNull
  public final IconFontTextView ivSearchIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutCustomer;

  @NonNull
  public final ConstraintLayout layoutImgSearchBtn;

  @NonNull
  public final ImageView redPointView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * vBg and viewStatusBar are bound as plain View, so any view class with those ids is accepted.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View viewStatusBar;

  private FragmentQuoteBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull IconFontTextView ivCustomerIcon,
      @NonNull IconFontTextView ivSearchIcon, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutCustomer, @NonNull ConstraintLayout layoutImgSearchBtn,
      @NonNull ImageView redPointView, @NonNull TabLayout tabLayout, @NonNull View vBg,
      @NonNull View viewStatusBar) {
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivCustomerIcon = ivCustomerIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutContent = layoutContent;
    this.layoutCustomer = layoutCustomer;
    this.layoutImgSearchBtn = layoutImgSearchBtn;
    this.redPointView = redPointView;
    this.tabLayout = tabLayout;
    this.vBg = vBg;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so the exception names the earliest absent id. For
    // example, with both tab_layout and v_bg missing, the message reports tab_layout.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_customer_icon;
      IconFontTextView ivCustomerIcon = rootView.findViewById(id);
      if (ivCustomerIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      IconFontTextView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_customer;
      ConstraintLayout layoutCustomer = rootView.findViewById(id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = R.id.layout_img_search_btn;
      ConstraintLayout layoutImgSearchBtn = rootView.findViewById(id);
      if (layoutImgSearchBtn == null) {
        break missingId;
      }

      id = R.id.red_point_view;
      ImageView redPointView = rootView.findViewById(id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // This id comes from com.quavivia.plhb.R, not this module's R. The layout must still contain
      // a view whose id matches that value.
      id = com.quavivia.plhb.R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another top element type throws
      // ClassCastException here instead of producing a binding.
      return new FragmentQuoteBinding((RelativeLayout) rootView, fragmentContainer, ivCustomerIcon,
          ivSearchIcon, layoutContent, layoutCustomer, layoutImgSearchBtn, redPointView, tabLayout,
          vBg, viewStatusBar);
    }
    // The name is resolved from whichever id failed, including the one taken from
    // com.quavivia.plhb.R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
