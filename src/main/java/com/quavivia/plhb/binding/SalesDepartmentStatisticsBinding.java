/*
 * Binds a layout holding a title area with its text, a RecyclerView and a FrameLayout container,
 * giving callers direct fields for these four views. inflate builds the tree from its layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind checks each id in
 * turn and throws, naming the first one missing. The root must be a LinearLayout.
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

public final class SalesDepartmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * The field name differs from its id, flContainer, so trace it in the layout by the id.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView titleText;

  private SalesDepartmentStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout titleContainer, @NonNull FrameLayout contentContainer,
      @NonNull RecyclerView tabList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.contentContainer = contentContainer;
    this.tabList = tabList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesDepartmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesDepartmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.jpl_component_sales_department_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesDepartmentStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Checks run clTitleContainer, flContainer, rvTabList, tvTitle; the first absent one ends the
    // search.
    missingId: {
      id = R.id.clTitleContainer;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.rvTabList;
      RecyclerView tabList = rootView.findViewById(id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all four views exist; the cast needs a LinearLayout root.
      return new SalesDepartmentStatisticsBinding((LinearLayout) rootView, titleContainer,
          contentContainer, tabList, titleText);
    }
    // For example, a layout without rvTabList throws with a message ending in id/rvTabList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
