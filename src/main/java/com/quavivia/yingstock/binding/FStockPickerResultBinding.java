/*
 * Binds the f_activity_stock_picker_result layout, a ConstraintLayout screen, to typed fields. The
 * screen has a result factor component, a stock list component, a top bar, a close icon, bottom
 * and extra containers, a refresh layout, two text views and an included empty-state layout.
 * inflate builds the tree and passes its root to bind, which resolves each id in field order. The
 * included layout is wrapped in its own FLayoutStockListEmptyBinding, so emptyView is a binding
 * rather than a view. A binding is only created when every lookup and the nested bind succeed.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.select.FStockPickerResultFactorComponent;
import com.quavivia.yingstock.xigua.select.FStockPickerStockListComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FStockPickerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FStockPickerResultFactorComponent resultFactorComponent;

  @NonNull
  public final FStockPickerStockListComponent stockListComponent;

  @NonNull
  public final CommonTopBarComponent topBarComponent;

  /**
   * Typed IconFontTextView, the same widget class as the close icon in
   * FComponentPickStockResultFactorBinding.
   */
  @NonNull
  public final IconFontTextView iconFontClose;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * This and the two extra containers below are typed ConstraintLayout. Each must be that class in
   * the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutCpEtfStockList;

  @NonNull
  public final ConstraintLayout layoutExtraOne;

  @NonNull
  public final ConstraintLayout layoutExtraTwo;

  /**
   * Holds the binding of the included empty-state layout, not a View.
   */
  @NonNull
  public final FLayoutStockListEmptyBinding emptyView;

  /**
   * Looked up only after the nested empty-view bind. If that bind throws, this view is never
   * checked.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSaveCondition;

  @NonNull
  public final TextView tvExtra;

  private FStockPickerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FStockPickerResultFactorComponent resultFactorComponent,
      @NonNull FStockPickerStockListComponent stockListComponent,
      @NonNull CommonTopBarComponent topBarComponent, @NonNull IconFontTextView iconFontClose,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutCpEtfStockList,
      @NonNull ConstraintLayout layoutExtraOne, @NonNull ConstraintLayout layoutExtraTwo,
      @NonNull FLayoutStockListEmptyBinding emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvSaveCondition, @NonNull TextView tvExtra) {
    this.rootView = rootView;
    this.resultFactorComponent = resultFactorComponent;
    this.stockListComponent = stockListComponent;
    this.topBarComponent = topBarComponent;
    this.iconFontClose = iconFontClose;
    this.layoutBottom = layoutBottom;
    this.layoutCpEtfStockList = layoutCpEtfStockList;
    this.layoutExtraOne = layoutExtraOne;
    this.layoutExtraTwo = layoutExtraTwo;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.tvSaveCondition = tvSaveCondition;
    this.tvExtra = tvExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FStockPickerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FStockPickerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_activity_stock_picker_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FStockPickerResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.result_factor_component;
      FStockPickerResultFactorComponent resultFactorComponent = rootView.findViewById(id);
      if (resultFactorComponent == null) {
        break missingId;
      }

      id = R.id.stock_list_component;
      FStockPickerStockListComponent stockListComponent = rootView.findViewById(id);
      if (stockListComponent == null) {
        break missingId;
      }

      id = 2131296706;
      CommonTopBarComponent topBarComponent = rootView.findViewById(id);
      if (topBarComponent == null) {
        break missingId;
      }

      id = 2131297058;
      IconFontTextView iconFontClose = rootView.findViewById(id);
      if (iconFontClose == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_cp_etf_stock_list;
      ConstraintLayout layoutCpEtfStockList = rootView.findViewById(id);
      if (layoutCpEtfStockList == null) {
        break missingId;
      }

      id = R.id.layout_extra_one;
      ConstraintLayout layoutExtraOne = rootView.findViewById(id);
      if (layoutExtraOne == null) {
        break missingId;
      }

      id = R.id.layout_extra_two;
      ConstraintLayout layoutExtraTwo = rootView.findViewById(id);
      if (layoutExtraTwo == null) {
        break missingId;
      }

      // Only the include's root is checked here. A view missing inside it makes
      // FLayoutStockListEmptyBinding.bind throw, naming the nested id, not one of this layout's.
      id = R.id.layout_stock_empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs at once, so a failure inside the include surfaces before refresh_layout,
      // tv_save_condition and tv_extra are looked up.
      FLayoutStockListEmptyBinding binding_emptyView = FLayoutStockListEmptyBinding.bind(emptyView);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_save_condition;
      TextView tvSaveCondition = rootView.findViewById(id);
      if (tvSaveCondition == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      // binding_emptyView, not the raw emptyView View, goes into the emptyView field.
      return new FStockPickerResultBinding((ConstraintLayout) rootView, resultFactorComponent,
          stockListComponent, topBarComponent, iconFontClose, layoutBottom, layoutCpEtfStockList,
          layoutExtraOne, layoutExtraTwo, binding_emptyView, refreshLayout, tvSaveCondition, tvExtra
          );
    }
    // Reached only by a break, with id naming the view not found; for example, it is
    // tv_save_condition when every earlier view was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
