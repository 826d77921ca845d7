/*
 * Binds the component_self_index_bottom layout, whose LinearLayout root holds two nested bindings
 * plus a set of containers and text views. inflate builds the tree and calls bind. bind resolves
 * each child in order, and for two of them it wraps the found view in the nested binding type. It
 * throws with the resource name of the first id it cannot find. Callers reach the nested views
 * through the nested bindings, not through direct fields on this class.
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
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * Read-only holder; every field is final and set only by the private constructor that bind calls.
 */
public final class SelfIndexBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built by QuoteStockMinViewBinding.bind from the child
   * found under R.id.cp_min_chart_lay.
   */
  @NonNull
  public final QuoteStockMinViewBinding minChartLayout;

  @NonNull
  public final FrameLayout timeChartLayout;

  @NonNull
  public final LinearLayout marketChangeContainer;

  /**
   * Also a nested binding, built by QuoteMinCrossViewBinding.bind from the child found under
   * R.id.min_cross_float_view.
   */
  @NonNull
  public final QuoteMinCrossViewBinding crossFloatView;

  @NonNull
  public final TextView indexCyText;

  @NonNull
  public final TextView indexShText;

  @NonNull
  public final TextView indexSzText;

  @NonNull
  public final TextView timeChartIndexName;

  @NonNull
  public final TextView timeChartIndexNum;

  @NonNull
  public final TextView timeChartPercent;

  @NonNull
  public final TextView timeChartUp;

  @NonNull
  public final TextView tradingVolume;

  @NonNull
  public final TextView tradingVolumeNum;

  @NonNull
  public final TextView volumeOfTransaction;

  @NonNull
  public final TextView volumeOfTransactionNum;

  /**
   * Takes the two nested bindings in the positions where the other bindings take plain views, so
   * argument order must match the field list.
   */
  private SelfIndexBottomBinding(@NonNull LinearLayout rootView,
      @NonNull QuoteStockMinViewBinding minChartLayout, @NonNull FrameLayout timeChartLayout,
      @NonNull LinearLayout marketChangeContainer, @NonNull QuoteMinCrossViewBinding crossFloatView,
      @NonNull TextView indexCyText, @NonNull TextView indexShText, @NonNull TextView indexSzText,
      @NonNull TextView timeChartIndexName, @NonNull TextView timeChartIndexNum,
      @NonNull TextView timeChartPercent, @NonNull TextView timeChartUp,
      @NonNull TextView tradingVolume, @NonNull TextView tradingVolumeNum,
      @NonNull TextView volumeOfTransaction, @NonNull TextView volumeOfTransactionNum) {
    this.rootView = rootView;
    this.minChartLayout = minChartLayout;
    this.timeChartLayout = timeChartLayout;
    this.marketChangeContainer = marketChangeContainer;
    this.crossFloatView = crossFloatView;
    this.indexCyText = indexCyText;
    this.indexShText = indexShText;
    this.indexSzText = indexSzText;
    this.timeChartIndexName = timeChartIndexName;
    this.timeChartIndexNum = timeChartIndexNum;
    this.timeChartPercent = timeChartPercent;
    this.timeChartUp = timeChartUp;
    this.tradingVolume = tradingVolume;
    this.tradingVolumeNum = tradingVolumeNum;
    this.volumeOfTransaction = volumeOfTransaction;
    this.volumeOfTransactionNum = volumeOfTransactionNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfIndexBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfIndexBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside inflate itself; the addView below performs it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.component_self_index_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfIndexBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cp_min_chart_lay;
      // Fetched as a plain View because only the nested binding below needs its concrete type.
      View minChartLayout = rootView.findViewById(id);
      if (minChartLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately after its view is found and before any later id is
      // checked, so an exception from it propagates out of this method without reaching the
      // missing-id message.
      QuoteStockMinViewBinding binding_minChartLayout = QuoteStockMinViewBinding.bind(minChartLayout);

      id = R.id.layout_time_chart;
      FrameLayout timeChartLayout = rootView.findViewById(id);
      if (timeChartLayout == null) {
        break missingId;
      }

      id = R.id.ll_market_change_container;
      LinearLayout marketChangeContainer = rootView.findViewById(id);
      if (marketChangeContainer == null) {
        break missingId;
      }

      id = R.id.min_cross_float_view;
      // The second nested binding follows the same pattern: first a null check on the outer id,
      // then delegation to the nested type's bind.
      View crossFloatView = rootView.findViewById(id);
      if (crossFloatView == null) {
        break missingId;
      }
      // Any failure here happens after the outer lookup succeeded, so it is reported by
      // QuoteMinCrossViewBinding, not by this method's missing-id path.
      QuoteMinCrossViewBinding binding_crossFloatView = QuoteMinCrossViewBinding.bind(crossFloatView);

      id = R.id.tv_index_cy;
      TextView indexCyText = rootView.findViewById(id);
      if (indexCyText == null) {
        break missingId;
      }

      id = R.id.tv_index_sh;
      TextView indexShText = rootView.findViewById(id);
      if (indexShText == null) {
        break missingId;
      }

      id = R.id.tv_index_sz;
      TextView indexSzText = rootView.findViewById(id);
      if (indexSzText == null) {
        break missingId;
      }

      id = R.id.tv_time_chart_index_name;
      TextView timeChartIndexName = rootView.findViewById(id);
      if (timeChartIndexName == null) {
        break missingId;
      }

      id = R.id.tv_time_chart_index_num;
      TextView timeChartIndexNum = rootView.findViewById(id);
      if (timeChartIndexNum == null) {
        break missingId;
      }

      id = R.id.tv_time_chart_percent;
      TextView timeChartPercent = rootView.findViewById(id);
      if (timeChartPercent == null) {
        break missingId;
      }

      id = R.id.tv_time_chart_up;
      TextView timeChartUp = rootView.findViewById(id);
      if (timeChartUp == null) {
        break missingId;
      }

      id = R.id.tv_trading_volume;
      TextView tradingVolume = rootView.findViewById(id);
      if (tradingVolume == null) {
        break missingId;
      }

      id = R.id.tv_trading_volume_num;
      TextView tradingVolumeNum = rootView.findViewById(id);
      if (tradingVolumeNum == null) {
        break missingId;
      }

      id = R.id.tv_volume_of_transaction;
      TextView volumeOfTransaction = rootView.findViewById(id);
      if (volumeOfTransaction == null) {
        break missingId;
      }

      id = R.id.tv_volume_of_transaction_num;
      TextView volumeOfTransactionNum = rootView.findViewById(id);
      if (volumeOfTransactionNum == null) {
        break missingId;
      }

      // Receives the wrapped bindings, not the raw views found under their ids; the root must be a
      // LinearLayout for the cast to pass.
      return new SelfIndexBottomBinding((LinearLayout) rootView, binding_minChartLayout,
          timeChartLayout, marketChangeContainer, binding_crossFloatView, indexCyText, indexShText,
          indexSzText, timeChartIndexName, timeChartIndexNum, timeChartPercent, timeChartUp,
          tradingVolume, tradingVolumeNum, volumeOfTransaction, volumeOfTransactionNum);
    }
    // This path covers only ids looked up directly in this method. For example, a missing
    // R.id.tv_trading_volume_num breaks with id set to that value, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
