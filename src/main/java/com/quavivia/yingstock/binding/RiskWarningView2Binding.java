/*
 * Gives typed access to the views of item_risk_warning_view2: a stock row LinearLayout and seven
 * text views. inflate builds the tree and passes it to bind, which resolves eight IDs in order.
 * title_tv comes from com.alrevel.share.R and the rest from this module's R. Any absent ID stops
 * the process with an exception, so a returned binding always holds non-null references.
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

public final class RiskWarningView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView latestPrice;

  @NonNull
  public final LinearLayout stock;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView zdfText;

  /**
   * Parameter order is the contract with bind's final call. With seven TextView parameters,
   * swapping two still compiles but wires up the wrong views.
   */
  private RiskWarningView2Binding(@NonNull LinearLayout root, @NonNull TextView contentText,
      @NonNull TextView dateText, @NonNull TextView latestPrice, @NonNull LinearLayout stock,
      @NonNull TextView stockCode, @NonNull TextView stockNameText, @NonNull TextView titleText,
      @NonNull TextView zdfText) {
    this.root = root;
    this.contentText = contentText;
    this.dateText = dateText;
    this.latestPrice = latestPrice;
    this.stock = stock;
    this.stockCode = stockCode;
    this.stockNameText = stockNameText;
    this.titleText = titleText;
    this.zdfText = zdfText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RiskWarningView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskWarningView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_risk_warning_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskWarningView2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_tv;
      // Each step reassigns id before searching, which lets the message below name the view that
      // was not found.
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.latest_price_tv;
      TextView latestPrice = rootView.findViewById(id);
      if (latestPrice == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      // The found view is assigned as a LinearLayout. A different class under ll_stock throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout stock = rootView.findViewById(id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCode = rootView.findViewById(id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameText = rootView.findViewById(id);
      if (stockNameText == null) {
        break missingId;
      }

      // title_tv comes from com.alrevel.share.R, not this module's R. The layout must declare that ID,
      // or this lookup returns null.
      id = com.alrevel.share.R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.zdf_tv;
      TextView zdfText = rootView.findViewById(id);
      if (zdfText == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed, and rootView must itself be a
      // LinearLayout.
      return new RiskWarningView2Binding((LinearLayout) rootView, contentText, dateText, latestPrice,
          stock, stockCode, stockNameText, titleText, zdfText);
    }
    // Example: a layout lacking zdf_tv passes the first seven lookups, leaves id at R.id.zdf_tv,
    // and the message ends in "id/zdf_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
