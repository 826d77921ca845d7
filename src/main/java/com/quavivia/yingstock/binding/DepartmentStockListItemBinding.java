/*
 * Binds one row of the department stock list: a horizontal scroll view, a data container and an
 * item container, two value texts and two gap lines. Both inflate forms build the row from its
 * layout and pass it to bind, and bind can also wrap a row inflated elsewhere. Each view is found
 * by id in a fixed order. The first absent id stops the search and is reported by name in a
 * NullPointerException, so a returned binding holds every view.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

public final class DepartmentStockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SyncHScrollView scrollView;

  @NonNull
  public final LinearLayout stockDataContainer;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final View gapLine;

  @NonNull
  public final View gapLineBottom;

  private DepartmentStockListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull SyncHScrollView scrollView, @NonNull LinearLayout stockDataContainer,
      @NonNull LinearLayout itemContainer, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull View gapLine, @NonNull View gapLineBottom) {
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.stockDataContainer = stockDataContainer;
    this.itemContainer = itemContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.gapLine = gapLine;
    this.gapLineBottom = gapLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DepartmentStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row layout params from that
    // parent. Attaching, when requested, happens afterwards through addView, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.component_department_stock_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentStockListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The scroll view's id here is hs_stock_data, not the scrollView id that the daily
      // longhubang row uses, so layouts for the two rows cannot be swapped under these bindings.
      id = R.id.hs_stock_data;
      SyncHScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ll_stock_data_container;
      LinearLayout stockDataContainer = rootView.findViewById(id);
      if (stockDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      // Both value texts must be AppCompatTextView or a subclass. The assignment casts the found
      // view and throws ClassCastException otherwise.
      id = R.id.tv_value1;
      AppCompatTextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      AppCompatTextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // This id belongs to the com.alrevel.share module's R class, unlike the others.
      id = com.alrevel.share.R.id.view_gap_line;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.view_gap_line_bottom;
      View gapLineBottom = rootView.findViewById(id);
      if (gapLineBottom == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DepartmentStockListItemBinding((LinearLayout) rootView, scrollView,
          stockDataContainer, itemContainer, firstText, secondText, gapLine, gapLineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
