/*
 * Wraps the search stock list row, whose RelativeLayout root holds an image, a FrameLayout and two
 * text views. inflate expands it unattached and optionally adds it to the parent. bind then finds
 * the four views in field order. The first one not found stops the chain and is reported by
 * resource name in a NullPointerException. The root is cast to RelativeLayout, unlike the
 * LinearLayout roots of the neighbouring bindings.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemSearchStockListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionImg;

  @NonNull
  public final FrameLayout actionImgLay;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockTypeDesc;

  private ItemSearchStockListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionImg, @NonNull FrameLayout actionImgLay,
      @NonNull TextView tvStockName, @NonNull TextView tvStockTypeDesc) {
    this.rootView = rootView;
    this.actionImg = actionImg;
    this.actionImgLay = actionImgLay;
    this.tvStockName = tvStockName;
    this.tvStockTypeDesc = tvStockTypeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStockListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.action_img;
      ImageView actionImg = rootView.findViewById(id);
      if (actionImg == null) {
        break missingId;
      }

      id = R.id.action_img_lay;
      // findViewById searches the root's whole subtree, so these views need not be direct children
      // of the RelativeLayout.
      FrameLayout actionImgLay = rootView.findViewById(id);
      if (actionImgLay == null) {
        break missingId;
      }

      // These two ids are integer literals, different from the literals bound to tvStockName and
      // tvStockTypeDesc in the liangzi binding, so the two layouts use different ids for fields
      // with the same names.
      id = 2131298412;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      id = 2131298416;
      TextView tvStockTypeDesc = rootView.findViewById(id);
      if (tvStockTypeDesc == null) {
        break missingId;
      }

      return new ItemSearchStockListBinding((RelativeLayout) rootView, actionImg, actionImgLay,
          tvStockName, tvStockTypeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
