/*
 * Binds the header cells of the title_diagnose_chip_stock layout into a parent supplied by the
 * caller. Unlike the detached bindings, inflate adds the layout's views straight into that parent
 * and then binds the parent itself. As a result, getRoot() returns the caller's container and
 * every lookup searches the whole container. bind needs five views and throws a
 * NullPointerException naming the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import java.util.Objects;

public final class TitleDiagnoseChipStockBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passed in, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitleCbPrice;

  @NonNull
  public final TextView tvTitleLastPrice;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleZdf;

  @NonNull
  public final View vContentTab;

  private TitleDiagnoseChipStockBinding(@NonNull View rootView, @NonNull TextView tvTitleCbPrice,
      @NonNull TextView tvTitleLastPrice, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitleZdf, @NonNull View vContentTab) {
    this.rootView = rootView;
    this.tvTitleCbPrice = tvTitleCbPrice;
    this.tvTitleLastPrice = tvTitleLastPrice;
    this.tvTitleName = tvTitleName;
    this.tvTitleZdf = tvTitleZdf;
    this.vContentTab = vContentTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDiagnoseChipStockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here; this check throws a NullPointerException with the message
    // "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so no separate addView
    // step is needed or done.
    inflater.inflate(R.layout.title_diagnose_chip_stock, parent);
    // Binding the parent rather than the inflated view means the lookups can also match any of the
    // parent's other children that use the same ids.
    return bind(parent);
  }

  @NonNull
  public static TitleDiagnoseChipStockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups follow field order; for example, a missing tv_title_zdf is reported only after the
    // first three ids are found.
    missingId: {
      id = R.id.tv_title_cb_price;
      TextView tvTitleCbPrice = rootView.findViewById(id);
      if (tvTitleCbPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_lastPrice;
      TextView tvTitleLastPrice = rootView.findViewById(id);
      if (tvTitleLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_zdf;
      TextView tvTitleZdf = rootView.findViewById(id);
      if (tvTitleZdf == null) {
        break missingId;
      }

      id = R.id.v_cotent_tab;
      View vContentTab = rootView.findViewById(id);
      if (vContentTab == null) {
        break missingId;
      }

      // No cast is applied, so any View type works as the root here.
      return new TitleDiagnoseChipStockBinding(rootView, tvTitleCbPrice, tvTitleLastPrice,
          tvTitleName, tvTitleZdf, vContentTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
