/*
 * Gives typed access to the headline variant of the express item: the same count, express,
 * image_share, line and time children as ExpressBinding, plus two ConstraintLayouts and four
 * TextViews for stock names and prices, numbered 1 and 2 to match the IDs they are looked up by.
 * inflate builds the view tree and defers to bind, which resolves all eleven children one by one
 * and throws a NullPointerException naming the first absent ID. On success every public field is
 * final and non-null.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ExpressHeadLineBinding implements ViewBinding {
  /**
   * Returned by getRoot; inflate hands this same view to bind, so it is the top of the inflated
   * layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView expressText;

  @NonNull
  public final ImageView imageShareView;

  /**
   * Declared as ConstraintLayout, so the assignment from findViewById in bind expects that class
   * or a subclass at layout_stock_view1; a different class fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout stockView1Layout;

  @NonNull
  public final ConstraintLayout stockView2Layout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView stockName1Text;

  @NonNull
  public final TextView stockName2Text;

  @NonNull
  public final TextView stockPrice1Text;

  @NonNull
  public final TextView stockPrice2Text;

  private ExpressHeadLineBinding(@NonNull RelativeLayout rootView, @NonNull TextView countText,
      @NonNull TextView expressText, @NonNull ImageView imageShareView,
      @NonNull ConstraintLayout stockView1Layout, @NonNull ConstraintLayout stockView2Layout,
      @NonNull View lineView, @NonNull TextView timeText, @NonNull TextView stockName1Text,
      @NonNull TextView stockName2Text, @NonNull TextView stockPrice1Text,
      @NonNull TextView stockPrice2Text) {
    this.rootView = rootView;
    this.countText = countText;
    this.expressText = expressText;
    this.imageShareView = imageShareView;
    this.stockView1Layout = stockView1Layout;
    this.stockView2Layout = stockView2Layout;
    this.lineView = lineView;
    this.timeText = timeText;
    this.stockName1Text = stockName1Text;
    this.stockName2Text = stockName2Text;
    this.stockPrice1Text = stockPrice1Text;
    this.stockPrice2Text = stockPrice2Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressHeadLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent true must also pass a parent, since addView is called on it;
   * with false, parent may be null and only affects layout params.
   */
  @NonNull
  public static ExpressHeadLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_express_head_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressHeadLineBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Checks run in the order written; a layout missing both tv_stock_name2 and tv_stock_price1
    // reports only tv_stock_name2, the earlier of the two.
    missingId: {
      id = R.id.count;
      TextView countText = rootView.findViewById(R.id.count);
      if (countText == null) {
        break missingId;
      }

      id = R.id.express;
      TextView expressText = rootView.findViewById(R.id.express);
      if (expressText == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShareView = rootView.findViewById(R.id.image_share);
      if (imageShareView == null) {
        break missingId;
      }

      id = R.id.layout_stock_view1;
      ConstraintLayout stockView1Layout = rootView.findViewById(R.id.layout_stock_view1);
      if (stockView1Layout == null) {
        break missingId;
      }

      id = R.id.layout_stock_view2;
      ConstraintLayout stockView2Layout = rootView.findViewById(R.id.layout_stock_view2);
      if (stockView2Layout == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = rootView.findViewById(R.id.line);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = rootView.findViewById(R.id.time);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_stock_name1;
      TextView stockName1Text = rootView.findViewById(R.id.tv_stock_name1);
      if (stockName1Text == null) {
        break missingId;
      }

      id = R.id.tv_stock_name2;
      TextView stockName2Text = rootView.findViewById(R.id.tv_stock_name2);
      if (stockName2Text == null) {
        break missingId;
      }

      id = R.id.tv_stock_price1;
      TextView stockPrice1Text = rootView.findViewById(R.id.tv_stock_price1);
      if (stockPrice1Text == null) {
        break missingId;
      }

      id = R.id.tv_stock_price2;
      TextView stockPrice2Text = rootView.findViewById(R.id.tv_stock_price2);
      if (stockPrice2Text == null) {
        break missingId;
      }

      // All eleven views are non-null at this point, so the private constructor can store them
      // without further checks.
      return new ExpressHeadLineBinding((RelativeLayout) rootView, countText, expressText,
          imageShareView, stockView1Layout, stockView2Layout, lineView, timeText, stockName1Text,
          stockName2Text, stockPrice1Text, stockPrice2Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
