/*
 * Binds a stock-selection panel from R.layout.diagnose_select_stock_view made of a title, a tip
 * block, a radio group with today and total radio buttons, and a FrameLayout container. Both
 * inflate overloads end in bind, which resolves the six children in a fixed order under the root.
 * It returns a binding only when all are present. The first missing id ends the sequence with a
 * NullPointerException naming it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseSelectStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout selectStockFragmentContainer;

  @NonNull
  public final RadioGroup selectStockRadioGroup;

  @NonNull
  public final LinearLayout selectStockTip;

  @NonNull
  public final TextView selectStockTitle;

  /**
   * Bound from today_select_stock_radio; field and id names differ, as with totalStockRadio, so a
   * rename on one side does not follow the other.
   */
  @NonNull
  public final RadioButton todayStockRadio;

  @NonNull
  public final RadioButton totalStockRadio;

  private DiagnoseSelectStockBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout selectStockFragmentContainer, @NonNull RadioGroup selectStockRadioGroup,
      @NonNull LinearLayout selectStockTip, @NonNull TextView selectStockTitle,
      @NonNull RadioButton todayStockRadio, @NonNull RadioButton totalStockRadio) {
    this.rootView = rootView;
    this.selectStockFragmentContainer = selectStockFragmentContainer;
    this.selectStockRadioGroup = selectStockRadioGroup;
    this.selectStockTip = selectStockTip;
    this.selectStockTitle = selectStockTitle;
    this.todayStockRadio = todayStockRadio;
    this.totalStockRadio = totalStockRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnoseSelectStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseSelectStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the addView call below attaches the root; that call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diagnose_select_stock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseSelectStockBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // Each lookup assigns id first, so the exception after a break names exactly the view that
      // was missing.
      id = R.id.select_stock_fragment_container;
      FrameLayout selectStockFragmentContainer = rootView.findViewById(id);
      if (selectStockFragmentContainer == null) {
        break missingId;
      }

      id = R.id.select_stock_radio_group;
      RadioGroup selectStockRadioGroup = rootView.findViewById(id);
      if (selectStockRadioGroup == null) {
        break missingId;
      }

      id = R.id.select_stock_tip;
      LinearLayout selectStockTip = rootView.findViewById(id);
      if (selectStockTip == null) {
        break missingId;
      }

      id = R.id.select_stock_title;
      TextView selectStockTitle = rootView.findViewById(id);
      if (selectStockTitle == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so this button need not be a direct child of
      // selectStockRadioGroup to be found.
      id = R.id.today_select_stock_radio;
      RadioButton todayStockRadio = rootView.findViewById(id);
      if (todayStockRadio == null) {
        break missingId;
      }

      id = R.id.total_select_stock_radio;
      RadioButton totalStockRadio = rootView.findViewById(id);
      if (totalStockRadio == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups passed; a root of another type
      // throws ClassCastException here.
      return new DiagnoseSelectStockBinding((LinearLayout) rootView, selectStockFragmentContainer,
          selectStockRadioGroup, selectStockTip, selectStockTitle, todayStockRadio, totalStockRadio);
    }
    // With select_stock_tip absent, the lookups for title and both radios never run, and the
    // message ends in id/select_stock_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
