/*
 * Wraps the inflated push-setup layout, a LinearLayout root holding three ToggleButtons, so
 * callers reach the toggles through final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up each required child by id and then builds the instance. If
 * a child is missing, construction stops with an exception that names that id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FragmentPushSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ToggleButton chaosTradeToggle;

  @NonNull
  public final ToggleButton pushToggle;

  @NonNull
  public final ToggleButton selectStockToggle;

  private FragmentPushSetupBinding(@NonNull LinearLayout rootLayout,
      @NonNull ToggleButton chaosTradeToggle, @NonNull ToggleButton pushToggle,
      @NonNull ToggleButton selectStockToggle) {
    this.rootLayout = rootLayout;
    this.chaosTradeToggle = chaosTradeToggle;
    this.pushToggle = pushToggle;
    this.selectStockToggle = selectStockToggle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static FragmentPushSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root receives that parent's layout
    // parameters. Attaching is done by addView below instead, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_push_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushSetupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id holds the id
    // of the lookup that failed, because it is reassigned just before each findViewById.
    missingId: {
      id = R.id.chaos_trade_toggle;
      ToggleButton chaosTradeToggle = rootView.findViewById(id);
      if (chaosTradeToggle == null) {
        break missingId;
      }

      id = R.id.push_toggle;
      ToggleButton pushToggle = rootView.findViewById(id);
      if (pushToggle == null) {
        break missingId;
      }

      id = R.id.select_stock_toggle;
      ToggleButton selectStockToggle = rootView.findViewById(id);
      if (selectStockToggle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentPushSetupBinding((LinearLayout) rootView, chaosTradeToggle, pushToggle,
          selectStockToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
