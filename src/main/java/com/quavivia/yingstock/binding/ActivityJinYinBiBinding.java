/*
 * Wraps the activity_jin_yin_bi layout with typed, final references to its three line charts,
 * three value labels, title, back frame, spacer and status bar view. Callers either inflate, which
 * builds the view tree and then calls bind, or call bind on a tree they already have. bind looks
 * up all ten views by ID in a fixed order. It builds the instance only when every one is present;
 * otherwise it throws, naming the first absent ID. The fields never change after construction.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.quavivia.yingstock.R;

public final class ActivityJinYinBiBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LineChart chartJinpa;

  public final LineChart chartJinyin;

  public final LineChart chartTd;

  public final FrameLayout flBack;

  public final Space space;

  public final TextView tvTitle;

  public final TextView tvValueJpb;

  public final TextView tvValueJyb;

  public final TextView tvValueTd;

  public final View statusBarView;

  /**
   * Private, so an instance comes only from bind, after every lookup has returned a view.
   */
  private ActivityJinYinBiBinding(LinearLayout rootView, LineChart chartJinpa,
      LineChart chartJinyin, LineChart chartTd, FrameLayout flBack, Space space, TextView tvTitle,
      TextView tvValueJpb, TextView tvValueJyb, TextView tvValueTd, View statusBarView) {
    this.rootView = rootView;
    this.chartJinpa = chartJinpa;
    this.chartJinyin = chartJinyin;
    this.chartTd = chartTd;
    this.flBack = flBack;
    this.space = space;
    this.tvTitle = tvTitle;
    this.tvValueJpb = tvValueJpb;
    this.tvValueJyb = tvValueJyb;
    this.tvValueTd = tvValueTd;
    this.statusBarView = statusBarView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityJinYinBiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityJinYinBiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; addView below
    // attaches the view when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_jin_yin_bi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityJinYinBiBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If chart_jinpa and chart_jinyin are found but chart_td is not, the break leaves id at
    // R.id.chart_td, and the message names that resource.
    missingId: {
      id = R.id.chart_jinpa;
      LineChart chartJinpa = rootView.findViewById(id);
      if (chartJinpa == null) {
        break missingId;
      }

      id = R.id.chart_jinyin;
      LineChart chartJinyin = rootView.findViewById(id);
      if (chartJinyin == null) {
        break missingId;
      }

      id = R.id.chart_td;
      LineChart chartTd = rootView.findViewById(id);
      if (chartTd == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // This ID and the status bar ID below come from other modules' R classes, but the views must
      // still lie inside this layout's tree for findViewById to reach them.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_jpb;
      TextView tvValueJpb = rootView.findViewById(id);
      if (tvValueJpb == null) {
        break missingId;
      }

      id = R.id.tv_value_jyb;
      TextView tvValueJyb = rootView.findViewById(id);
      if (tvValueJyb == null) {
        break missingId;
      }

      id = R.id.tv_value_td;
      TextView tvValueTd = rootView.findViewById(id);
      if (tvValueTd == null) {
        break missingId;
      }

      id = com.quavivia.plhb.R.id.view_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type makes bind throw
      // ClassCastException instead of the missing-view error.
      return new ActivityJinYinBiBinding((LinearLayout) rootView, chartJinpa, chartJinyin,
          chartTd, flBack, space, tvTitle, tvValueJpb, tvValueJyb, tvValueTd, statusBarView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
