/*
 * Binds the ranking list layout: a LinearLayout root holding a RangeUpDownListComponent and a
 * RecyclerView. Both inflate overloads end in bind, which resolves the two children by id in that
 * order before building the binding, and throws naming the first one it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.quote.RangeUpDownListComponent;

/**
 * 行情
 * 涨幅榜等排行榜列表
 */
public final class FragmentRangeUpDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RangeUpDownListComponent rangeUpDownComponent;

  @NonNull
  public final RecyclerView rangeList;

  private FragmentRangeUpDownBinding(@NonNull LinearLayout rootLayout,
      @NonNull RangeUpDownListComponent rangeUpDownComponent, @NonNull RecyclerView rangeList) {
    this.rootLayout = rootLayout;
    this.rangeUpDownComponent = rangeUpDownComponent;
    this.rangeList = rangeList;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static FragmentRangeUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRangeUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_range_up_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRangeUpDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.range_up_down_component;
      // Typed as the project's RangeUpDownListComponent, so a view of another class under this id
      // fails with ClassCastException rather than the missing-id error.
      RangeUpDownListComponent rangeUpDownComponent = rootView.findViewById(id);
      if (rangeUpDownComponent == null) {
        break missingId;
      }

      id = R.id.range_list;
      RecyclerView rangeList = rootView.findViewById(id);
      if (rangeList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentRangeUpDownBinding((LinearLayout) rootView, rangeUpDownComponent,
          rangeList);
    }
    // id holds range_up_down_component or range_list, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
