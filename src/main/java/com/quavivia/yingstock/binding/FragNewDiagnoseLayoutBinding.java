/*
 * Inflates or wraps the frag_new_diagnose_layout layout and exposes its LinearLayout root with
 * twelve child views. The children are a Banner, a SmartRefreshLayout, a NestedScrollView, three
 * RecyclerViews, three ImageViews, two LinearLayouts, a FrameLayout and a status bar View. Each
 * inflate path ends in bind, which resolves all twelve IDs in a fixed order and builds the holder
 * only when every lookup succeeds. Otherwise bind throws a NullPointerException naming the first
 * missing ID. One ID comes from another module's R, but that view must still be a descendant of
 * this root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

@SuppressWarnings("unchecked")
public final class FragNewDiagnoseLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final FrameLayout customer;

  @NonNull
  public final LinearLayout diagnoseLiangzi;

  @NonNull
  public final LinearLayout diagnoseMingxing;

  @NonNull
  public final ImageView liangziMore;

  @NonNull
  public final ImageView mingxingMore;

  @NonNull
  public final RecyclerView liangziList;

  @NonNull
  public final RecyclerView starList;

  @NonNull
  public final RecyclerView extraList;

  @NonNull
  public final NestedScrollView scrollDiagnose;

  @NonNull
  public final View statusBar;

  /**
   * Parameters are not in field order. Several share a type, three RecyclerViews, three ImageViews
   * and two LinearLayouts, so swapping two of them in bind's call still compiles but binds the
   * wrong views. Match by position when adding or moving a view.
   */
  private FragNewDiagnoseLayoutBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView liangziMore, @NonNull ImageView mingxingMore,
      @NonNull FrameLayout customer, @NonNull LinearLayout diagnoseLiangzi,
      @NonNull LinearLayout diagnoseMingxing, @NonNull NestedScrollView scrollDiagnose,
      @NonNull ImageView redPoint, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView liangziList, @NonNull RecyclerView starList,
      @NonNull RecyclerView extraList, @NonNull View statusBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.redPoint = redPoint;
    this.refresh = refresh;
    this.customer = customer;
    this.diagnoseLiangzi = diagnoseLiangzi;
    this.diagnoseMingxing = diagnoseMingxing;
    this.liangziMore = liangziMore;
    this.mingxingMore = mingxingMore;
    this.liangziList = liangziList;
    this.starList = starList;
    this.extraList = extraList;
    this.scrollDiagnose = scrollDiagnose;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNewDiagnoseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNewDiagnoseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, and parent only supplies layout params. If attachToParent
    // is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.frag_new_diagnose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNewDiagnoseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null breaks out with id still set. For example, if refresh
      // and rv_diagnose_star are both missing, the loop stops at refresh and the message names
      // refresh.
      id = R.id.banner_new_diagnose;
      // The result is assigned to a Banner, so a view of another class under this ID throws
      // ClassCastException instead of taking the missing-ID path. The same holds for every typed
      // lookup below.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_liangzi_more;
      ImageView liangziMore = rootView.findViewById(id);
      if (liangziMore == null) {
        break missingId;
      }

      id = R.id.iv_mingxing_more;
      ImageView mingxingMore = rootView.findViewById(id);
      if (mingxingMore == null) {
        break missingId;
      }

      id = R.id.layout_customer;
      FrameLayout customer = rootView.findViewById(id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.ll_diagnose_liangzi;
      LinearLayout diagnoseLiangzi = rootView.findViewById(id);
      if (diagnoseLiangzi == null) {
        break missingId;
      }

      id = R.id.ll_diagnose_mingxing;
      LinearLayout diagnoseMingxing = rootView.findViewById(id);
      if (diagnoseMingxing == null) {
        break missingId;
      }

      id = R.id.nest_scroll_diagnose;
      NestedScrollView scrollDiagnose = rootView.findViewById(id);
      if (scrollDiagnose == null) {
        break missingId;
      }

      id = R.id.red_point_view;
      ImageView redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_diagnose_liangzi;
      RecyclerView liangziList = rootView.findViewById(id);
      if (liangziList == null) {
        break missingId;
      }

      id = R.id.rv_diagnose_star;
      RecyclerView starList = rootView.findViewById(id);
      if (starList == null) {
        break missingId;
      }

      id = R.id.rv_diagnose_extra;
      RecyclerView extraList = rootView.findViewById(id);
      if (extraList == null) {
        break missingId;
      }

      // The status bar ID comes from com.quavivia.plhb.R, not the app's R. The view must still sit
      // under this root.
      id = com.quavivia.plhb.R.id.view_status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // Argument order follows the constructor signature: banner, then the two "more" ImageViews,
      // then the containers, with the red point, refresh and lists after the scroll view. The root
      // is cast to LinearLayout only once all lookups have passed.
      return new FragNewDiagnoseLayoutBinding((LinearLayout) rootView, banner, liangziMore,
          mingxingMore, customer, diagnoseLiangzi, diagnoseMingxing, scrollDiagnose, redPoint,
          refresh, liangziList, starList, extraList, statusBar);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
