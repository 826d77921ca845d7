/*
 * Connects the stock diagnosis rank header layout to typed references for its thirteen child
 * views, held alongside the FrameLayout root. The inflate overloads build the view tree and hand
 * it to bind, which looks up each required child by ID in a fixed order, stops at the first one
 * absent, and throws a NullPointerException naming that ID's resource entry. When every lookup
 * succeeds, bind passes all views to the private constructor, so each public field is set once and
 * is never null afterward.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.DiagnoseStockNumberView;
import com.quavivia.yingstock.xigua.widget.StockFractionProgressView;

public final class DiagnoseRankHeaderBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same object passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final StockFractionProgressView fractionProgressView;

  @NonNull
  public final DiagnoseStockNumberView numberView;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final LinearLayout stockContainer;

  @NonNull
  public final LinearLayout topStockContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailFractionText;

  @NonNull
  public final TextView diagnoseStockText;

  @NonNull
  public final TextView launchToDetailText;

  @NonNull
  public final TextView stockNameAndFloatText;

  @NonNull
  public final TextView todayDiagnoseCountText;

  @NonNull
  public final View topBgView;

  /**
   * Private so instances only come from bind, which has already checked every argument for null.
   */
  private DiagnoseRankHeaderBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull StockFractionProgressView fractionProgressView,
      @NonNull DiagnoseStockNumberView numberView, @NonNull LinearLayout detailContainer,
      @NonNull LinearLayout stockContainer, @NonNull LinearLayout topStockContainer,
      @NonNull TextView descriptionText, @NonNull TextView detailFractionText,
      @NonNull TextView diagnoseStockText, @NonNull TextView launchToDetailText,
      @NonNull TextView stockNameAndFloatText, @NonNull TextView todayDiagnoseCountText,
      @NonNull View topBgView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fractionProgressView = fractionProgressView;
    this.numberView = numberView;
    this.detailContainer = detailContainer;
    this.stockContainer = stockContainer;
    this.topStockContainer = topStockContainer;
    this.descriptionText = descriptionText;
    this.detailFractionText = detailFractionText;
    this.diagnoseStockText = diagnoseStockText;
    this.launchToDetailText = launchToDetailText;
    this.stockNameAndFloatText = stockNameAndFloatText;
    this.todayDiagnoseCountText = todayDiagnoseCountText;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * params and the view is left detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DiagnoseRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching, and keeps the return value the layout's own root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.item_diagnose_stock_rank_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and its descendants and takes the first match found
   * in the tree. For example, if card_view is found but cp_fraction_progress is not, id still
   * holds R.id.cp_fraction_progress at the break, so the message names that entry and no later
   * lookup runs.
   */
  @NonNull
  public static DiagnoseRankHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Any break leaves this block early and falls through to the throw below; only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cp_fraction_progress;
      StockFractionProgressView fractionProgressView = rootView.findViewById(R.id.cp_fraction_progress);
      if (fractionProgressView == null) {
        break missingId;
      }

      id = R.id.cp_number_view;
      DiagnoseStockNumberView numberView = rootView.findViewById(R.id.cp_number_view);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.ll_diagnose_detail_container;
      LinearLayout detailContainer = rootView.findViewById(R.id.ll_diagnose_detail_container);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.ll_diagnose_stock;
      LinearLayout stockContainer = rootView.findViewById(R.id.ll_diagnose_stock);
      if (stockContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_stock_container;
      LinearLayout topStockContainer = rootView.findViewById(R.id.ll_top_stock_container);
      if (topStockContainer == null) {
        break missingId;
      }

      // This ID comes from the com.alrevel.share R class, not the app's own R.
      id = com.alrevel.share.R.id.tv_description;
      TextView descriptionText = rootView.findViewById(com.alrevel.share.R.id.tv_description);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_detail_fraction;
      TextView detailFractionText = rootView.findViewById(R.id.tv_detail_fraction);
      if (detailFractionText == null) {
        break missingId;
      }

      id = R.id.tv_diagnose_stock;
      TextView diagnoseStockText = rootView.findViewById(R.id.tv_diagnose_stock);
      if (diagnoseStockText == null) {
        break missingId;
      }

      id = R.id.tv_launch_to_detail;
      TextView launchToDetailText = rootView.findViewById(R.id.tv_launch_to_detail);
      if (launchToDetailText == null) {
        break missingId;
      }

      id = R.id.tv_stock_name_and_float;
      TextView stockNameAndFloatText = rootView.findViewById(R.id.tv_stock_name_and_float);
      if (stockNameAndFloatText == null) {
        break missingId;
      }

      id = R.id.tv_today_diagnose_count;
      TextView todayDiagnoseCountText = rootView.findViewById(R.id.tv_today_diagnose_count);
      if (todayDiagnoseCountText == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View topBgView = rootView.findViewById(R.id.view_top_bg);
      if (topBgView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; a different root type
      // fails here with a ClassCastException before any instance is built.
      return new DiagnoseRankHeaderBinding((FrameLayout) rootView, cardView, fractionProgressView,
          numberView, detailContainer, stockContainer, topStockContainer, descriptionText,
          detailFractionText, diagnoseStockText, launchToDetailText, stockNameAndFloatText,
          todayDiagnoseCountText, topBgView);
    }
    // id holds the last ID tried, which is the one whose lookup returned null; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
