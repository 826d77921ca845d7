/*
 * Binds the eight views of the jpl_component_daily_long_hu_bang layout to public final fields,
 * under a LinearLayout root. Both inflate methods inflate that layout and pass its root to bind,
 * which may also be called on a root inflated elsewhere. bind stops at the first id with no
 * matching view and throws a NullPointerException carrying that id's resource name. When every
 * lookup succeeds, it builds the instance through the private constructor.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;
import com.quavivia.plhb.component.JPLDailyLongHuBangStockListComponent;

public final class DailyLongHuBangBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's root to be a LinearLayout; callers see it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  /**
   * Three fields share this component type, so only the ids in bind decide which view lands in
   * which field.
   */
  @NonNull
  public final JPLDailyLongHuBangStockListComponent cpSHStockList;

  @NonNull
  public final JPLDailyLongHuBangStockListComponent cpSZStockList;

  @NonNull
  public final JPLDailyLongHuBangStockListComponent cpStockList;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvTabList;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  private DailyLongHuBangBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleContainer,
      @NonNull JPLDailyLongHuBangStockListComponent cpSHStockList,
      @NonNull JPLDailyLongHuBangStockListComponent cpSZStockList,
      @NonNull JPLDailyLongHuBangStockListComponent cpStockList, @NonNull FrameLayout flContainer,
      @NonNull RecyclerView rvTabList, @NonNull TextView tvCreateTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleContainer = clTitleContainer;
    this.cpSHStockList = cpSHStockList;
    this.cpSZStockList = cpSZStockList;
    this.cpStockList = cpStockList;
    this.flContainer = flContainer;
    this.rvTabList = rvTabList;
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyLongHuBangBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent to take layout params from, and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyLongHuBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the manual addView below runs before bind, so a
    // bind failure leaves the root already inside parent.
    View root = inflater.inflate(R.layout.jpl_component_daily_long_hu_bang, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyLongHuBangBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so only one missing id is reported even when several are
    // absent. For example, if both flContainer and tvTitle are missing, the message names
    // flContainer, and tvTitle surfaces only once that is fixed.
    missingId: {
      id = R.id.clTitleContainer;
      ConstraintLayout clTitleContainer = rootView.findViewById(id);
      if (clTitleContainer == null) {
        break missingId;
      }

      id = R.id.cpSHStockList;
      JPLDailyLongHuBangStockListComponent cpSHStockList = rootView.findViewById(id);
      if (cpSHStockList == null) {
        break missingId;
      }

      id = R.id.cpSZStockList;
      JPLDailyLongHuBangStockListComponent cpSZStockList = rootView.findViewById(id);
      if (cpSZStockList == null) {
        break missingId;
      }

      id = R.id.cpStockList;
      JPLDailyLongHuBangStockListComponent cpStockList = rootView.findViewById(id);
      if (cpStockList == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rvTabList;
      RecyclerView rvTabList = rootView.findViewById(id);
      if (rvTabList == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local here is non-null because each null case left the block earlier. The argument
      // order must match the constructor's parameter order.
      return new DailyLongHuBangBinding((LinearLayout) rootView, clTitleContainer, cpSHStockList,
          cpSZStockList, cpStockList, flContainer, rvTabList, tvCreateTime, tvTitle);
    }
    // id always names the lookup that failed, since it is set just before each findViewById and
    // nothing changes it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
