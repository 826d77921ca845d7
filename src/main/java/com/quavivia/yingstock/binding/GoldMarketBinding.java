/*
 * Turns the gold-market layout, whose root is a RelativeLayout, into a binding with five typed
 * views: three text views, a grid and a SmartRefreshLayout. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing root to bind. Both routes meet in
 * bind, which checks each view and throws if any is absent. After construction the fields never
 * change, and getRoot returns the same RelativeLayout that bind received.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class GoldMarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deferredDirectionTv;

  @NonNull
  public final TextView etfTv;

  @NonNull
  public final TextView goldSilverPremiumTv;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final SmartRefreshLayout refreshComexMarket;

  private GoldMarketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deferredDirectionTv, @NonNull TextView etfTv,
      @NonNull TextView goldSilverPremiumTv, @NonNull GridView gridView,
      @NonNull SmartRefreshLayout refreshComexMarket) {
    this.rootView = rootView;
    this.deferredDirectionTv = deferredDirectionTv;
    this.etfTv = etfTv;
    this.goldSilverPremiumTv = goldSilverPremiumTv;
    this.gridView = gridView;
    this.refreshComexMarket = refreshComexMarket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only resolves the root's layout params, since the inflater is told
    // not to attach. A true attachToParent relies on parent being non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_gold_market_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldMarketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.deferred_direction_tv;
      TextView deferredDirectionTv = rootView.findViewById(id);
      if (deferredDirectionTv == null) {
        break missingId;
      }

      id = R.id.etf_tv;
      TextView etfTv = rootView.findViewById(id);
      if (etfTv == null) {
        break missingId;
      }

      id = R.id.gold_silver_premium_tv;
      TextView goldSilverPremiumTv = rootView.findViewById(id);
      if (goldSilverPremiumTv == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // The refresh layout here is a child found by id rather than the root itself, so it goes
      // through the same null check as the other views.
      id = R.id.refresh_comex_market;
      SmartRefreshLayout refreshComexMarket = rootView.findViewById(id);
      if (refreshComexMarket == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException rather than the missing-view error.
      return new GoldMarketBinding((RelativeLayout) rootView, deferredDirectionTv, etfTv,
          goldSilverPremiumTv, gridView, refreshComexMarket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
