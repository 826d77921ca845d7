/*
 * Binds a layout with a chart view, an expand row of an icon and a text, and an included section,
 * all under a LinearLayout root. inflate builds the tree and bind looks up each child in order,
 * throwing on the first id absent. The included section is not exposed as a raw view: its root is
 * found by id and wrapped in a nested binding, so its own children are reached through
 * colorIndicator.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.pbase.widget.JPBIconFontTextView;
import com.quavivia.plhb.R;
import com.quavivia.plhb.widget.JPLTotalBuyOrSellChartView;

public final class TotalBuyOrSellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JPLTotalBuyOrSellChartView chartView;

  @NonNull
  public final JPBIconFontTextView expandIcon;

  /**
   * A nested binding rather than a view, built from the view found at layoutColorIndicator.
   */
  @NonNull
  public final TotalBuyOrSellColorIndicatorBinding colorIndicator;

  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final TextView expandText;

  private TotalBuyOrSellBinding(@NonNull LinearLayout rootView,
      @NonNull JPLTotalBuyOrSellChartView chartView, @NonNull JPBIconFontTextView expandIcon,
      @NonNull TotalBuyOrSellColorIndicatorBinding colorIndicator,
      @NonNull LinearLayout expandContainer, @NonNull TextView expandText) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.expandIcon = expandIcon;
    this.colorIndicator = colorIndicator;
    this.expandContainer = expandContainer;
    this.expandText = expandText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalBuyOrSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalBuyOrSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.jpl_component_total_buy_or_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalBuyOrSellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.chartView;
      JPLTotalBuyOrSellChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iftExpandIcon;
      JPBIconFontTextView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      // Only the included root's presence is checked here. It is then handed to the nested
      // binding's bind before llExpandContainer and tvExpand are looked up.
      id = R.id.layoutColorIndicator;
      View layoutColorIndicator = rootView.findViewById(id);
      if (layoutColorIndicator == null) {
        break missingId;
      }
      // The null check comes first, so a missing layoutColorIndicator is reported by this method
      // and the nested bind is never called with null.
      TotalBuyOrSellColorIndicatorBinding colorIndicator = TotalBuyOrSellColorIndicatorBinding.bind(layoutColorIndicator);

      id = R.id.llExpandContainer;
      LinearLayout expandContainer = rootView.findViewById(id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView expandText = rootView.findViewById(id);
      if (expandText == null) {
        break missingId;
      }

      // All four views and the nested binding exist at this point; the cast needs a LinearLayout
      // root.
      return new TotalBuyOrSellBinding((LinearLayout) rootView, chartView, expandIcon,
          colorIndicator, expandContainer, expandText);
    }
    // Only ids checked in this method reach this message; for example, without tvExpand it ends in
    // id/tvExpand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
