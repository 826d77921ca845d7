/*
 * Binds the last price, name, change and content-tab views of the title_diagnose_technology_stock
 * layout into a parent supplied by the caller. inflate adds the layout's content directly to that
 * parent and then binds the parent. getRoot() is therefore the caller's container. bind requires
 * all four views and throws a NullPointerException naming the first missing id.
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

public final class TitleDiagnoseTechnologyStockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitleLastPrice;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleZdf;

  @NonNull
  public final View vContentTab;

  private TitleDiagnoseTechnologyStockBinding(@NonNull View rootView,
      @NonNull TextView tvTitleLastPrice, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitleZdf, @NonNull View vContentTab) {
    this.rootView = rootView;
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
  public static TitleDiagnoseTechnologyStockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent" when no container is
    // given.
    Objects.requireNonNull(parent, "parent");
    // The inflated content is attached to parent by this call itself, so nothing else adds it.
    inflater.inflate(R.layout.title_diagnose_technology_stock, parent);
    // Because the parent is bound, other views already in it that share these ids can be found
    // instead of this layout's views.
    return bind(parent);
  }

  @NonNull
  public static TitleDiagnoseTechnologyStockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The order is lastPrice, name, zdf, then the content tab; the first id whose lookup fails is
    // the one reported.
    missingId: {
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

      // No cast is applied, so the parent's concrete type does not matter.
      return new TitleDiagnoseTechnologyStockBinding(rootView, tvTitleLastPrice, tvTitleName,
          tvTitleZdf, vContentTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
