/*
 * Binds the component_up_down_analysis layout: an UpDownAnalysisChartView and seven text views
 * named first through seventh, all inside a LinearLayout root. Either inflate overload builds the
 * view tree and hands it to bind. bind looks each view up once, the chart first and then the text
 * views in ordinal order. It throws a NullPointerException naming the first ID it fails to find.
 * Callers then reach each view through the public final fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.chartview.UpDownAnalysisChartView;

public final class UpDownAnalysisBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final UpDownAnalysisChartView upDownChart;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  public final TextView textSixth;

  public final TextView textSeventh;

  /**
   * All seven TextView parameters share a type, so the compiler cannot catch a swapped pair; the
   * order must match the call in bind.
   */
  private UpDownAnalysisBinding(LinearLayout rootView, UpDownAnalysisChartView upDownChart,
      TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
      TextView textFifth, TextView textSixth, TextView textSeventh) {
    this.rootView = rootView;
    this.upDownChart = upDownChart;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static UpDownAnalysisBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpDownAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so parent only provides layout params. When attachToParent
    // is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_up_down_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpDownAnalysisBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // The chart is checked first, so a layout missing both up_down_chart and any text view
      // reports up_down_chart.
      id = R.id.up_down_chart;
      UpDownAnalysisChartView upDownChart = rootView.findViewById(id);
      if (upDownChart == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = rootView.findViewById(id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFifth = rootView.findViewById(id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      TextView textSixth = rootView.findViewById(id);
      if (textSixth == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eight children were found.
      id = R.id.text_seventh;
      TextView textSeventh = rootView.findViewById(id);
      if (textSeventh == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a LinearLayout gives
      // ClassCastException rather than the missing-ID error.
      return new UpDownAnalysisBinding((LinearLayout) rootView, upDownChart, textFirst, textSecond,
          textThird, textFourth, textFifth, textSixth, textSeventh);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the root's
    // resources, and that exception would replace the message built here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
