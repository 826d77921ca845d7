/*
 * Wraps item_risk_warning_view1 with typed fields for its stock row LinearLayout and seven text
 * views: content, date, latest price, code, name, title and zdf. bind looks up all eight children
 * in order and throws on the first one absent. Seven of the IDs come from this module's R, and
 * title_tv comes from com.alrevel.share.R. inflate always ends in bind, and the private
 * constructor receives only a fully resolved set.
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

public final class RiskWarningView1Binding implements ViewBinding {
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
   * The nine parameters come in a fixed order, and the call in bind must pass them in that order.
   * Most share the TextView type, so a swap would still compile.
   */
  private RiskWarningView1Binding(@NonNull LinearLayout root, @NonNull TextView contentText,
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
  public static RiskWarningView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskWarningView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null unless attachToParent is true, in which case the addView below needs it.
    View root = inflater.inflate(R.layout.item_risk_warning_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskWarningView1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_tv;
      // Lookups run top to bottom and stop at the first null, so later IDs are never searched when
      // an earlier one fails.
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
      // The result is typed as LinearLayout, so a view with this ID of another class fails with
      // ClassCastException.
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

      // title_tv resolves through com.alrevel.share.R instead of this module's R. The layout must use
      // that same ID, or the lookup returns null and the binding fails.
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

      // The root is cast to LinearLayout, and the arguments follow the constructor's parameter
      // order exactly.
      return new RiskWarningView1Binding((LinearLayout) rootView, contentText, dateText, latestPrice,
          stock, stockCode, stockNameText, titleText, zdfText);
    }
    // Example: if date_tv is missing, content_tv has already been found, id holds R.id.date_tv,
    // and the message ends in "id/date_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
