/*
 * Binds a header strip whose root is a ConstraintLayout, holding a horizontally scrolling
 * container, an icon-font view, a text view and two plain views. inflate builds it, and bind looks
 * up six children in a fixed order, throwing on the first id that is absent. getRoot is typed
 * ConstraintLayout here, unlike the LinearLayout roots of the other bindings in this package.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.pbase.widget.JPBSyncHScrollView;
import com.quavivia.plhb.R;
import com.quavivia.plhb.widget.JPLIconFontTextView;

public final class StockListTabHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JPBSyncHScrollView tabHeaderScroll;

  /**
   * rightIcon uses JPLIconFontTextView from this module's widget package, not JPBIconFontTextView,
   * so the view at iftv_right must be of that class.
   */
  @NonNull
  public final JPLIconFontTextView rightIcon;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * A plain TextView, not an EditText, found under id tv_bianji.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final View gapLine;

  @NonNull
  public final View shadow;

  private StockListTabHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull JPBSyncHScrollView tabHeaderScroll, @NonNull JPLIconFontTextView rightIcon,
      @NonNull LinearLayout headerContainer, @NonNull TextView editText, @NonNull View gapLine,
      @NonNull View shadow) {
    this.rootView = rootView;
    this.tabHeaderScroll = tabHeaderScroll;
    this.rightIcon = rightIcon;
    this.headerContainer = headerContainer;
    this.editText = editText;
    this.gapLine = gapLine;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.jpl_component_stock_list_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListTabHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Checks run hs_tab_header, iftv_right, ll_tab_header_container, tv_bianji, view_gap_line,
    // view_shadow; only the first absent id is reported.
    missingId: {
      id = R.id.hs_tab_header;
      JPBSyncHScrollView tabHeaderScroll = rootView.findViewById(id);
      if (tabHeaderScroll == null) {
        break missingId;
      }

      id = R.id.iftv_right;
      JPLIconFontTextView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ll_tab_header_container;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tv_bianji;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.view_gap_line;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new StockListTabHeaderBinding((ConstraintLayout) rootView, tabHeaderScroll, rightIcon,
          headerContainer, editText, gapLine, shadow);
    }
    // getResourceName gives the full package:id/name of the first missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
