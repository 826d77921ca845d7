/*
 * Binds the science board layout, whose root is itself a SmartRefreshLayout containing a
 * ScienceComponent, a ScienceTimeChartComponent, an UpDownBalProportionView, a RecyclerView and
 * three TextViews. bind looks up seven children by id and also exposes the root under a second
 * name, so rootLayout and refreshLayout refer to one object. The SmartRefreshLayout here is the
 * com.scwang.smart.refresh.layout class, a different class from
 * com.scwang.smartrefresh.layout.SmartRefreshLayout. The layout's root must therefore be this one,
 * or the casts in bind fail.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.ScienceComponent;
import com.quavivia.yingstock.business.quote.views.ScienceTimeChartComponent;
import com.quavivia.yingstock.xigua.widget.UpDownBalProportionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentScienceBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootLayout;

  @NonNull
  public final ScienceComponent scienceComponent;

  @NonNull
  public final ScienceTimeChartComponent scienceTimeChartComponent;

  /**
   * The field name differs from its id, updownbal_view, so searching the layout for the field name
   * will not find it.
   */
  @NonNull
  public final UpDownBalProportionView upDownBalProportionView;

  /**
   * Bound from the id rv_science, not from an id matching the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView midText;

  @NonNull
  public final TextView bottomText;

  private FragmentScienceBinding(@NonNull SmartRefreshLayout rootLayout,
      @NonNull ScienceComponent scienceComponent,
      @NonNull ScienceTimeChartComponent scienceTimeChartComponent,
      @NonNull UpDownBalProportionView upDownBalProportionView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView topText, @NonNull TextView midText, @NonNull TextView bottomText) {
    this.rootLayout = rootLayout;
    this.scienceComponent = scienceComponent;
    this.scienceTimeChartComponent = scienceTimeChartComponent;
    this.upDownBalProportionView = upDownBalProportionView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topText = topText;
    this.midText = midText;
    this.bottomText = bottomText;
  }

  @NonNull
  public SmartRefreshLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static FragmentScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; addView performs the attach, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.science_component;
      ScienceComponent scienceComponent = rootView.findViewById(id);
      if (scienceComponent == null) {
        break missingId;
      }

      id = R.id.science_time_chart_component;
      ScienceTimeChartComponent scienceTimeChartComponent = rootView.findViewById(id);
      if (scienceTimeChartComponent == null) {
        break missingId;
      }

      id = R.id.updownbal_view;
      UpDownBalProportionView upDownBalProportionView = rootView.findViewById(id);
      if (upDownBalProportionView == null) {
        break missingId;
      }

      // Lookups before this point run in order, so a missing science_component is reported ahead
      // of any later missing id.
      id = R.id.rv_science;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // the root view itself is the refresh layout
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The cast above does not change id, so lookups resume with top_text and a later failure
      // still reports the correct id.
      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.mid_text;
      TextView midText = rootView.findViewById(id);
      if (midText == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout; this cast and the earlier one give the same object
      // that is passed as refreshLayout.
      return new FragmentScienceBinding((SmartRefreshLayout) rootView, scienceComponent,
          scienceTimeChartComponent, upDownBalProportionView, recyclerView, refreshLayout, topText,
          midText, bottomText);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
