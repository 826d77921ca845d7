/*
 * Wraps the liangzi search result row, which holds an icon font view, an image, three text views
 * and a price-or-change text view under a LinearLayout root. inflate expands the layout unattached
 * and optionally adds it to the parent. bind then looks the six views up in field order. The first
 * lookup that returns null stops the chain, and its id is reported through getResourceName in a
 * NullPointerException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

public final class ItemSearchPageLiangziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView iconFont;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockTypeDesc;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final StockPriceOrZdfTextView tvZdf;

  private ItemSearchPageLiangziBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView iconFont, @NonNull ImageView ivImg, @NonNull TextView tvStockName,
      @NonNull TextView tvStockTypeDesc, @NonNull TextView tvTimeDesc,
      @NonNull StockPriceOrZdfTextView tvZdf) {
    this.rootView = rootView;
    this.iconFont = iconFont;
    this.ivImg = ivImg;
    this.tvStockName = tvStockName;
    this.tvStockTypeDesc = tvStockTypeDesc;
    this.tvTimeDesc = tvTimeDesc;
    this.tvZdf = tvZdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPageLiangziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPageLiangziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_page_liangzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPageLiangziBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.icon_font;
      // Generic findViewById casts to IconFontTextView at this assignment, so a view of another
      // class under this id throws ClassCastException rather than returning null.
      IconFontTextView iconFont = rootView.findViewById(id);
      if (iconFont == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The next three ids are integer literals, not R.id fields; the layout's views must carry
      // exactly these values for the lookups to succeed.
      id = 2131298679;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      id = 2131298719;
      TextView tvStockTypeDesc = rootView.findViewById(id);
      if (tvStockTypeDesc == null) {
        break missingId;
      }

      // The same literal is bound as tvTotalDesc in the hot stock and smart diagnose bindings, so
      // this layout uses for its time text the id those layouts use for their total text.
      id = 2131298722;
      TextView tvTimeDesc = rootView.findViewById(id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_zdf;
      StockPriceOrZdfTextView tvZdf = rootView.findViewById(id);
      if (tvZdf == null) {
        break missingId;
      }

      return new ItemSearchPageLiangziBinding((LinearLayout) rootView, iconFont, ivImg, tvStockName,
          tvStockTypeDesc, tvTimeDesc, tvZdf);
    }
    // Example: if only tv_zdf is missing, the five earlier lookups succeed, id holds R.id.tv_zdf,
    // and the message names that resource instead of the constructor being reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
