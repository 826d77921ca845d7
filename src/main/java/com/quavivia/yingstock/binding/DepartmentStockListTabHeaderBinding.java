/*
 * Binds the department stock list's header bar under a ConstraintLayout root. The bar holds a
 * horizontally scrolling tab container, an IconFontTextView on the right, a text under tv_bianji
 * and two gap lines. inflate creates the bar from its layout and hands it to bind, which resolves
 * each id in order and throws with the name of the first one not found. The binding only holds
 * references; it adds no listeners and keeps no other state.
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
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

public final class DepartmentStockListTabHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SyncHScrollView scrollView;

  @NonNull
  public final IconFontTextView rightIcon;

  @NonNull
  public final LinearLayout tabHeaderContainer;

  @NonNull
  public final TextView editText;

  @NonNull
  public final View gapLine;

  @NonNull
  public final View gapLineBottom;

  private DepartmentStockListTabHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SyncHScrollView scrollView, @NonNull IconFontTextView rightIcon,
      @NonNull LinearLayout tabHeaderContainer, @NonNull TextView editText, @NonNull View gapLine,
      @NonNull View gapLineBottom) {
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.rightIcon = rightIcon;
    this.tabHeaderContainer = tabHeaderContainer;
    this.editText = editText;
    this.gapLine = gapLine;
    this.gapLineBottom = gapLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DepartmentStockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentStockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done afterwards with addView when
    // requested, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.component_department_stock_list_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentStockListTabHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This header's scroll view is bound from hs_tab_header, while the department list rows use
      // hs_stock_data. Both are typed SyncHScrollView.
      id = R.id.hs_tab_header;
      SyncHScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // rightIcon must be the app's IconFontTextView or a subclass; a different view class under
      // iftv_right fails the cast on assignment.
      id = R.id.iftv_right;
      IconFontTextView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ll_tab_header_container;
      LinearLayout tabHeaderContainer = rootView.findViewById(id);
      if (tabHeaderContainer == null) {
        break missingId;
      }

      // editText is typed as a plain TextView, so any TextView under tv_bianji satisfies it.
      id = R.id.tv_bianji;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // This id is taken from the com.alrevel.share module's R class, not this app's R.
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

      // Casting the root to ConstraintLayout ties this binding to a layout whose top element is a
      // ConstraintLayout.
      return new DepartmentStockListTabHeaderBinding((ConstraintLayout) rootView, scrollView,
          rightIcon, tabHeaderContainer, editText, gapLine, gapLineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
