/*
 * Binds the signal chart panel under a LinearLayout root. The panel holds a chart view, a frame
 * container, two image views, a setup text and five rows named ene, kdj, liangzi, macd and rsi,
 * each with a layout, a label and a number. It also holds an explain area, a signal area with duo,
 * kong and details texts, a placeholder label and two lines. inflate creates the panel from its
 * layout, and bind resolves all 28 child views by id in a fixed order, throwing with the name of
 * the first one absent. Because every field is final and non-null, a binding either has every view
 * or is never created.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.DKKLineSignalChartView;

public final class DkKlineSignalChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView dkImage;

  /**
   * chartView must be the app's DKKLineSignalChartView, found under dkKLineChartView.
   * chartContainer is a separate FrameLayout bound from f_chart_view.
   */
  @NonNull
  public final DKKLineSignalChartView chartView;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final ImageView fullScreenImage;

  @NonNull
  public final TextView setupText;

  /**
   * The five ConstraintLayout row fields share name stems with the label and number texts below:
   * layout_ene goes with rb_ene and rb_ene_num, and the same holds for kdj, liangzi, macd and rsi.
   */
  @NonNull
  public final ConstraintLayout eneLayout;

  @NonNull
  public final ConstraintLayout kdjLayout;

  @NonNull
  public final ConstraintLayout liangziLayout;

  @NonNull
  public final ConstraintLayout macdLayout;

  @NonNull
  public final ConstraintLayout rsiLayout;

  @NonNull
  public final LinearLayout explainLayout;

  @NonNull
  public final TextView eneLabel;

  @NonNull
  public final TextView eneNum;

  @NonNull
  public final TextView kdjLabel;

  @NonNull
  public final TextView kdjNum;

  /**
   * liangziLabel and liangziNum come from the rb_liangziduokong and rb_liangziduokong_num ids,
   * which are longer than the field stem. Search by id, not by field name.
   */
  @NonNull
  public final TextView liangziLabel;

  @NonNull
  public final TextView liangziNum;

  @NonNull
  public final TextView macdLabel;

  @NonNull
  public final TextView macdNum;

  /**
   * placeholderLabel has no matching number text or row layout; it is bound from rb_placeholder
   * alone.
   */
  @NonNull
  public final TextView placeholderLabel;

  @NonNull
  public final TextView rsiLabel;

  @NonNull
  public final TextView rsiNum;

  /**
   * signalLayout is bound from rg_stock_details_signal and cast to ConstraintLayout on assignment,
   * so that view must be a ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout signalLayout;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView duoText;

  @NonNull
  public final TextView kongText;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. With 29 views, most of
   * them TextView, swapping two arguments of the same type still compiles but silently binds the
   * wrong view, so keep the three orders aligned.
   */
  private DkKlineSignalChartViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView dkImage, @NonNull DKKLineSignalChartView chartView,
      @NonNull FrameLayout chartContainer, @NonNull ImageView fullScreenImage,
      @NonNull TextView setupText, @NonNull ConstraintLayout eneLayout,
      @NonNull ConstraintLayout kdjLayout, @NonNull ConstraintLayout liangziLayout,
      @NonNull ConstraintLayout macdLayout, @NonNull ConstraintLayout rsiLayout,
      @NonNull LinearLayout explainLayout, @NonNull TextView eneLabel, @NonNull TextView eneNum,
      @NonNull TextView kdjLabel, @NonNull TextView kdjNum, @NonNull TextView liangziLabel,
      @NonNull TextView liangziNum, @NonNull TextView macdLabel, @NonNull TextView macdNum,
      @NonNull TextView placeholderLabel, @NonNull TextView rsiLabel, @NonNull TextView rsiNum,
      @NonNull ConstraintLayout signalLayout, @NonNull TextView detailsText,
      @NonNull TextView duoText, @NonNull TextView kongText, @NonNull View line1,
      @NonNull View line2) {
    this.rootLayout = rootLayout;
    this.dkImage = dkImage;
    this.chartView = chartView;
    this.chartContainer = chartContainer;
    this.fullScreenImage = fullScreenImage;
    this.setupText = setupText;
    this.eneLayout = eneLayout;
    this.kdjLayout = kdjLayout;
    this.liangziLayout = liangziLayout;
    this.macdLayout = macdLayout;
    this.rsiLayout = rsiLayout;
    this.explainLayout = explainLayout;
    this.eneLabel = eneLabel;
    this.eneNum = eneNum;
    this.kdjLabel = kdjLabel;
    this.kdjNum = kdjNum;
    this.liangziLabel = liangziLabel;
    this.liangziNum = liangziNum;
    this.macdLabel = macdLabel;
    this.macdNum = macdNum;
    this.placeholderLabel = placeholderLabel;
    this.rsiLabel = rsiLabel;
    this.rsiNum = rsiNum;
    this.signalLayout = signalLayout;
    this.detailsText = detailsText;
    this.duoText = duoText;
    this.kongText = kongText;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DkKlineSignalChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkKlineSignalChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens after, through
    // addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.component_dk_kline_signal_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkKlineSignalChartViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order, so when several ids are missing, the one reported is the
    // earliest in this list. For example, if both tv_duo and view_line2 are absent, the lookup
    // stops at tv_duo and the message names tv_duo.
    missingId: {
      id = R.id.dk_image;
      ImageView dkImage = rootView.findViewById(id);
      if (dkImage == null) {
        break missingId;
      }

      id = R.id.dkKLineChartView;
      DKKLineSignalChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.f_chart_view;
      FrameLayout chartContainer = rootView.findViewById(id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.iv_full_screen_kline_signal;
      ImageView fullScreenImage = rootView.findViewById(id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = R.id.kline_setup_tv;
      TextView setupText = rootView.findViewById(id);
      if (setupText == null) {
        break missingId;
      }

      id = R.id.layout_ene;
      ConstraintLayout eneLayout = rootView.findViewById(id);
      if (eneLayout == null) {
        break missingId;
      }

      id = R.id.layout_kdj;
      ConstraintLayout kdjLayout = rootView.findViewById(id);
      if (kdjLayout == null) {
        break missingId;
      }

      id = R.id.layout_liangzi;
      ConstraintLayout liangziLayout = rootView.findViewById(id);
      if (liangziLayout == null) {
        break missingId;
      }

      id = R.id.layout_macd;
      ConstraintLayout macdLayout = rootView.findViewById(id);
      if (macdLayout == null) {
        break missingId;
      }

      id = R.id.layout_rsi;
      ConstraintLayout rsiLayout = rootView.findViewById(id);
      if (rsiLayout == null) {
        break missingId;
      }

      id = R.id.ll_explain;
      LinearLayout explainLayout = rootView.findViewById(id);
      if (explainLayout == null) {
        break missingId;
      }

      // Each rb_ id is read as a TextView, so a TextView subclass placed in the layout also passes
      // the cast.
      id = R.id.rb_ene;
      TextView eneLabel = rootView.findViewById(id);
      if (eneLabel == null) {
        break missingId;
      }

      id = R.id.rb_ene_num;
      TextView eneNum = rootView.findViewById(id);
      if (eneNum == null) {
        break missingId;
      }

      id = R.id.rb_kdj;
      TextView kdjLabel = rootView.findViewById(id);
      if (kdjLabel == null) {
        break missingId;
      }

      id = R.id.rb_kdj_num;
      TextView kdjNum = rootView.findViewById(id);
      if (kdjNum == null) {
        break missingId;
      }

      id = R.id.rb_liangziduokong;
      TextView liangziLabel = rootView.findViewById(id);
      if (liangziLabel == null) {
        break missingId;
      }

      id = R.id.rb_liangziduokong_num;
      TextView liangziNum = rootView.findViewById(id);
      if (liangziNum == null) {
        break missingId;
      }

      id = R.id.rb_macd;
      TextView macdLabel = rootView.findViewById(id);
      if (macdLabel == null) {
        break missingId;
      }

      id = R.id.rb_macd_num;
      TextView macdNum = rootView.findViewById(id);
      if (macdNum == null) {
        break missingId;
      }

      id = R.id.rb_placeholder;
      TextView placeholderLabel = rootView.findViewById(id);
      if (placeholderLabel == null) {
        break missingId;
      }

      id = R.id.rb_rsi;
      TextView rsiLabel = rootView.findViewById(id);
      if (rsiLabel == null) {
        break missingId;
      }

      id = R.id.rb_rsi_num;
      TextView rsiNum = rootView.findViewById(id);
      if (rsiNum == null) {
        break missingId;
      }

      id = R.id.rg_stock_details_signal;
      ConstraintLayout signalLayout = rootView.findViewById(id);
      if (signalLayout == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView detailsText = rootView.findViewById(id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.tv_duo;
      TextView duoText = rootView.findViewById(id);
      if (duoText == null) {
        break missingId;
      }

      id = R.id.tv_kong;
      TextView kongText = rootView.findViewById(id);
      if (kongText == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the arguments must follow the constructor's
      // parameter order exactly.
      return new DkKlineSignalChartViewBinding((LinearLayout) rootView, dkImage, chartView,
          chartContainer, fullScreenImage, setupText, eneLayout, kdjLayout, liangziLayout,
          macdLayout, rsiLayout, explainLayout, eneLabel, eneNum, kdjLabel, kdjNum, liangziLabel,
          liangziNum, macdLabel, macdNum, placeholderLabel, rsiLabel, rsiNum, signalLayout,
          detailsText, duoText, kongText, line1, line2);
    }
    // At this point id holds the last value assigned before the break, which is the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
