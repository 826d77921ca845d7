/*
 * Inflates or wraps quote_stock_min_view and keeps its root ConstraintLayout, an ImageView, a
 * MinChartView and a nested QuoteGearDetailBinding built from the view at gear_detail_lay. Both
 * inflate overloads end in bind. bind looks the views up in a fixed order and builds the nested
 * binding as soon as its container is found. It throws a NullPointerException naming the first
 * missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.MinChartView;

public final class QuoteStockMinBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the subtree found at gear_detail_lay. Views inside that subtree are reached through this
   * object, not through lookups in this class.
   */
  @NonNull
  public final QuoteGearDetailBinding gearDetail;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView minChartFsIv;

  @NonNull
  public final MinChartView minChartView;

  private QuoteStockMinBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuoteGearDetailBinding gearDetail, @NonNull ImageView minChartFsIv,
      @NonNull ConstraintLayout layout, @NonNull MinChartView minChartView) {
    this.rootView = rootView;
    this.gearDetail = gearDetail;
    this.minChartFsIv = minChartFsIv;
    this.layout = layout;
    this.minChartView = minChartView;
  }


  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteStockMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteStockMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root that bind needs. Attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quote_stock_min_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteStockMinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.gear_detail_lay;
      // Fetched as a plain View because only the nested bind uses it. It is null-checked here
      // before that call.
      View gearDetail = rootView.findViewById(id);
      if (gearDetail == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup. If this call throws, the
      // iv_full_screen_fs and min_chart_view checks never run.
      QuoteGearDetailBinding binding_gearDetail = QuoteGearDetailBinding.bind(gearDetail);

      id = R.id.iv_full_screen_fs;
      ImageView minChartFsIv = rootView.findViewById(id);
      if (minChartFsIv == null) {
        break missingId;
      }

      // The root is reused as layout. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.min_chart_view;
      MinChartView minChartView = rootView.findViewById(id);
      if (minChartView == null) {
        break missingId;
      }

      // Arguments follow the constructor order, where minChartFsIv comes before layout. rootView
      // and layout end up as the same object.
      return new QuoteStockMinBinding((ConstraintLayout) rootView, binding_gearDetail, minChartFsIv,
          layout, minChartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
