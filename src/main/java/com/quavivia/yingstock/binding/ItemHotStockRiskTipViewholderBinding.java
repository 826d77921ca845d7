/*
 * Binds the item_hot_stock_risk_tip_viewholder layout: a LinearLayout root and three required
 * TextViews found by the ids tv_risk4, tv_risk5 and tv_risk6. inflate creates the tree and passes
 * it to bind. bind checks the ids in that order and either returns the holder or throws, naming
 * the first id it could not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemHotStockRiskTipViewholderBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView riskFour;

  public final TextView riskFive;

  public final TextView riskSix;

  /**
   * Private, so a holder exists only after bind has found all three views.
   */
  private ItemHotStockRiskTipViewholderBinding(LinearLayout rootView, TextView riskFour,
      TextView riskFive, TextView riskSix) {
    this.rootView = rootView;
    this.riskFour = riskFour;
    this.riskFive = riskFive;
    this.riskSix = riskSix;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotStockRiskTipViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotStockRiskTipViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_stock_risk_tip_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotStockRiskTipViewholderBinding bind(@NonNull View rootView) {
    int id;
    // If tv_risk4 and tv_risk5 are found but tv_risk6 is not, the break leaves id at tv_risk6 and
    // the message below ends with its resource name.
    missingId: {
      id = R.id.tv_risk4;
      TextView riskFour = rootView.findViewById(id);
      if (riskFour == null) {
        break missingId;
      }

      id = R.id.tv_risk5;
      TextView riskFive = rootView.findViewById(id);
      if (riskFive == null) {
        break missingId;
      }

      id = R.id.tv_risk6;
      TextView riskSix = rootView.findViewById(id);
      if (riskSix == null) {
        break missingId;
      }

      return new ItemHotStockRiskTipViewholderBinding((LinearLayout) rootView, riskFour, riskFive,
          riskSix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
